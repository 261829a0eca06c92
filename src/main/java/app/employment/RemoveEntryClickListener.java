/*
 * Delete-icon listener that RegistrationQualificationAdapter gives each bound row. It removes the
 * entry and its check flag at the captured index, may reset registration_form's static counter
 * label, and makes the adapter rebind all rows.
 */
package app.employment;

import android.annotation.SuppressLint;
import android.view.View;

import com.lanberio.cge_rozgarapp.registration_form;

/**
 * Removes the item at a fixed index from the adapter's list when its view is tapped.
 */
public final class RemoveEntryClickListener implements View.OnClickListener {
    public final RegistrationQualificationAdapter owner;
    /**
     * Fixed at construction; after a removal, items and their flags after it shift down by one.
     */
    public final int index;

    public RemoveEntryClickListener(RegistrationQualificationAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onClick(View v) {
        // items goes first, so an index past its end throws before check changes.
        owner.items.remove(index);
        owner.check.remove(index);
        long count = owner.items.stream().count();
        // The label is reset only when exactly one item is left, not when the list becomes empty.
        if (count == 1) {
            registration_form.selectionCountView.setText("उच्चतम योग्यता चुनाव की संख्या :- 0");
        }
        // A full refresh rebinds every row, so each row gets listeners that carry its new
        // position.
        owner.notifyDataSetChanged();
    }
}
