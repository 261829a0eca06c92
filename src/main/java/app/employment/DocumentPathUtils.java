/*
 * Offers one static method taking an activity that never returns a path: it asks DocumentsContract
 * about a null URI, then throws on both branches.
 */
package app.employment;

import android.provider.DocumentsContract;

import androidx.appcompat.app.AppCompatActivity;

public final class DocumentPathUtils {
    public static String getDocumentPath(AppCompatActivity activity) {
        // Always ends in a NullPointerException.
        if (DocumentsContract.isDocumentUri(activity, null)) {
            throw null;
        }
        throw null;
    }
}
