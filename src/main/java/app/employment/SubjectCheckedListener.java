/*
 * Checkbox listener for one qualification row. Checking sets that item's isMain to "Y" and
 * unchecking sets it to "N". The row's checkText then shows the new value.
 */
package app.employment;

import android.widget.CompoundButton;
import android.widget.TextView;

public final class SubjectCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final JobRenewalQualificationAdapter adapter;
    public final int position;
    public final JobRenewalQualificationAdapter.QualificationViewHolder holder;


    /**
     * The position and holder are fixed at construction, so this listener always writes to that
     * index of adapter.items and that holder's text.
     */
    public SubjectCheckedListener(JobRenewalQualificationAdapter adapter, int position, JobRenewalQualificationAdapter.QualificationViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TextView textView;
        QualificationEntry qualificationEntry;
        if (isChecked) {
            adapter.items.get(position).isMain = "Y";
            textView = holder.checkText;
            qualificationEntry = adapter.items.get(position);
        } else {
            adapter.items.get(position).isMain = "N";
            textView = holder.checkText;
            qualificationEntry = adapter.items.get(position);
        }
        // Both branches pick the same view and item; only the flag differs, so the text always
        // matches the stored isMain.
        textView.setText(qualificationEntry.isMain);
    }

}
