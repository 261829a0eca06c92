package app.employment;

import android.widget.CompoundButton;
import android.widget.TextView;

public final class SubjectCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SubjectAdapter adapter;
    public final int position;
    public final SubjectAdapter.SubjectViewHolder holder;


    public SubjectCheckedListener(SubjectAdapter subjectAdapter, int i, SubjectAdapter.SubjectViewHolder subjectViewHolder) {
        this.adapter = subjectAdapter;
        this.position = i;
        this.holder = subjectViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TextView textView;
        QualificationEntry qualificationEntry;
        SubjectAdapter subjectAdapter = this.adapter;
        // The position is fixed when the row is bound. Items must not shift before the change
        // arrives, or another entry is edited.
        int i2 = this.position;
        SubjectAdapter.SubjectViewHolder subjectViewHolder = this.holder;

        if (z) {
            subjectAdapter.items.get(i2).isMain = "Y";
            textView = subjectViewHolder.checkText;
            qualificationEntry = subjectAdapter.items.get(i2);
        } else {
            subjectAdapter.items.get(i2).isMain = "N";
            textView = subjectViewHolder.checkText;
            qualificationEntry = subjectAdapter.items.get(i2);
        }
        // Reads the value back from the item, so the label always matches what was stored.
        textView.setText(qualificationEntry.isMain);
    }

}
