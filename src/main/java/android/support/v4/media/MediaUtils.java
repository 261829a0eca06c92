/*
 * Static helpers that the request classes and screens call directly. Three of them chain to build
 * request headers: newHashMap starts a map, putEntries adds two more entries and hands back an
 * empty StringBuilder, and putBase64Header fills that builder and stores it as one more header.
 * The rest inflate a view into a dialog builder, paint a window background, or compare a spinner
 * selection or a trimmed text field with a string. No method keeps anything between calls.
 */
package android.support.v4.media;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;

/**
 * The app's shared static helpers for request headers, dialogs and form checks. Keeps no state.
 */
public final class MediaUtils {

    /**
     * Entries go in the order given, so if key1 equals key2 the map ends up with a single entry
     * holding value2.
     */
    public static HashMap<String, String> newHashMap(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * Puts both entries into map and returns a new, empty StringBuilder, which callers hand to
     * putBase64Header together with the same map.
     */
    public static StringBuilder putEntries(HashMap<String, String> map, String key1, String value1, String key2,
                                           String value2) {
        map.put(key1, value1);
        map.put(key2, value2);
        return new StringBuilder();
    }

    /**
     * Appends prefix and the Base64 of credentials to sb, and puts the result into map under key,
     * for example "Authorization" -> "Basic dXNlcjpwYXNz".
     */
    public static void putBase64Header(StringBuilder sb, String prefix, String credentials, int base64Flags,
                                       HashMap<String, String> map, String key) {
        sb.append(prefix);
        // getBytes() uses the platform default charset. Base64.NO_WRAP leaves out line breaks,
        // which keeps the result on one header line.
        sb.append(Base64.encodeToString(credentials.getBytes(), base64Flags));
        map.put(key, sb.toString());
    }

    public static View inflateDialogView(LayoutInflater inflater, int layoutRes, ViewGroup root,
                                         AlertDialog.Builder builder, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params. The returned view is the one
        // given to the builder.
        View view = inflater.inflate(layoutRes, root, attachToRoot);
        builder.setView(view);
        return view;
    }

    public static void setWindowBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static boolean selectedItemEquals(Spinner spinner, String text) {
        // A spinner with no selected item gives null here, and the toString call then throws.
        return spinner.getSelectedItem().toString().equals(text);
    }

    public static boolean trimmedTextEquals(TextView view, String text) {
        // Only the field text is trimmed. For example, "  abc " matches "abc", but "abc" does not
        // match " abc".
        return view.getText().toString().trim().equals(text);
    }

    /**
     * Plain Java concatenation, so a null argument appears as the text "null".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }
}
