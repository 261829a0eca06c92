/*
 * Shows a fixed array of names, one per row, drawn with the simple_spinner_item layout.
 */
package app.employment;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lanberio.cge_rozgarapp.R;

/**
 * Spinner rows for a list of names: row i shows items[i], so a selected position indexes the
 * caller's list directly and getSelectedItem() is the name itself. The server's lists already
 * begin with the "चयन करें" row; the prompt argument adds no row.
 */
public final class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(Context context, String[] items, String prompt) {
        // The array goes to ArrayAdapter as given, so its order and length are the spinner's.
        super(context, R.layout.simple_spinner_item, items);
    }
}
