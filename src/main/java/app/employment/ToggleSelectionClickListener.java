/*
 * Row click handler that makes the qualification adapter's check list single-select: it writes 1
 * at the tapped index and 0 everywhere else, then redraws every row.
 */
package app.employment;

import android.view.View;

public final class ToggleSelectionClickListener implements View.OnClickListener {
    public final RegistrationQualificationAdapter owner;
    public final int index;

    public ToggleSelectionClickListener(RegistrationQualificationAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Only the tapped position is marked as selected
        for (int i = 0; i < owner.check.size(); i++) {
            // If the index is past the end of the list, every entry becomes 0.
            owner.check.set(i, i == index ? 1 : 0);
        }
        owner.notifyDataSetChanged();
    }
}
