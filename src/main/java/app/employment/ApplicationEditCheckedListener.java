/*
 * Registered on a row's priority checkbox during bind. It writes the new state into the entry's
 * isMain, copies that value into checkView, and then forces the box to match selectedPositions.
 * Because setChecked fires this same listener again, one toggle can run it twice.
 */
package app.employment;

import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Keeps an entry's Y/N flag in step with its checkbox, then re-syncs the priority box.
 */
public final class ApplicationEditCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ApplicationEditQualificationAdapter adapter;
    public final ApplicationEditQualificationAdapter.QualificationViewHolder holder;
    /**
     * position is the row index captured when the row was bound.
     */
    public final int position;

    public ApplicationEditCheckedListener(ApplicationEditQualificationAdapter adapter, int position, ApplicationEditQualificationAdapter.QualificationViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The flag is stored on the entry and echoed in checkView, so the two stay equal.
            this.adapter.items.get(this.position).isMain = "Y";
            this.holder.checkView.setText(this.adapter.items.get(this.position).isMain);
        } else {
            this.adapter.items.get(this.position).isMain = "N";
            this.holder.checkView.setText(this.adapter.items.get(this.position).isMain);
        }
        // The priority box follows selectedPositions rather than this toggle. It shows whether
        // this row is the single selected one.
        if (this.adapter.selectedPositions.get(this.position).intValue() == 1) {
            this.holder.priorityCheckBox.setChecked(true);
        } else {
            this.holder.priorityCheckBox.setChecked(false);
        }
    }
}
