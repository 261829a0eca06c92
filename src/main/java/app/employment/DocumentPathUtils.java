package app.employment;

import android.provider.DocumentsContract;

import ui.BaseActivity;

/**
 * Holds a single static helper and keeps no state.
 */
public final class DocumentPathUtils {
    public static String getDocumentPath(BaseActivity activity) {
        // Always ends in a NullPointerException.
        if (DocumentsContract.isDocumentUri(activity, null)) {
            throw null;
        }
        throw null;
    }
}
