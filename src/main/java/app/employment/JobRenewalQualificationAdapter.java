/*
 * Shows up to five highest-qualification entries of the renewal form in a RecyclerView. Each row
 * has the qualification and subject names, a delete icon and a priority checkbox. items and
 * selections are parallel lists, and each flag marks whether the entry at the same index is the
 * priority one. Each bind refreshes the form's static count label, and if more than five entries
 * are present it trims the last one. Row actions go to RemoveItemClick, SubjectCheckedListener and
 * SingleSelectClickListener, each built with this adapter and the bound position.
 */
package app.employment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.job_renewal_form;

import java.util.ArrayList;
import java.util.List;

public final class JobRenewalQualificationAdapter extends RecyclerView.Adapter {
    /**
     * 1 marks the priority entry and 0 the rest. It must stay the same length as items, which is
     * why both lists are trimmed together.
     */
    public ArrayList<Integer> selections;

    public List<QualificationEntry> items;

    /**
     * Keeps the passed list itself, not a copy, and starts one flag per item: 1 where its isMain
     * is "Y", else 0. Both lists are indexed by the same position.
     */
    public JobRenewalQualificationAdapter(ArrayList<QualificationEntry> items) {
        this.selections = new ArrayList<>();
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            // Example: isMain values Y, N and null give flags 1, 0 and 0. Putting the constant
            // first keeps a null isMain from throwing.
            this.selections.add("Y".equals(items.get(i).isMain) ? 1 : 0);
        }
    }

    @Override
    public final int getItemCount() {
        // At most five rows: a sixth entry has no row and is dropped when a row is bound.
        return Math.min(this.items.size(), 5);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        QualificationViewHolder viewHolder = (QualificationViewHolder) holder;
        viewHolder.contactText.setText(items.get(position).qualificationName);
        viewHolder.subjectText.setText(items.get(position).subjectName);
        // The remove handler gets the position at bind time, not a live index.
        viewHolder.deleteButton.setOnClickListener(new RemoveItemClick(this, position));
        // Only up to five entries are kept.
        if (items.stream().count() <= 5) {
            // stream().count() equals items.size(). For example, three entries show 3 after the
            // fixed prefix.
            String count = Long.toString(items.stream().count());
            // qualificationCountText is static on job_renewal_form, so this adapter always writes
            // to that form's label.
            job_renewal_form.qualificationCountText.setText(android.support.v4.media.MediaUtils.concat("उच्चतम योग्यता चुनाव की संख्या :- ", count));
        } else if (items.stream().count() > 5) {
            // Trace: with six entries, binding any row removes the sixth item and its flag,
            // leaving five, and the label then shows 5. Only one entry goes per bind, so seven
            // entries need two binds.
            items.remove(items.size() - 1);
            selections.remove(selections.size() - 1);
            String count = Long.toString(items.stream().count());
            job_renewal_form.qualificationCountText.setText(android.support.v4.media.MediaUtils.concat("उच्चतम योग्यता चुनाव की संख्या :- ", count));
        }
        // This row's checked listener replaces a reused holder's earlier one before the box is set
        // from its flag, so the flag reaches this row's isMain and no other row's.
        viewHolder.priorityCheckBox.setOnCheckedChangeListener(new SubjectCheckedListener(this, position, viewHolder));
        // setChecked fires the listener just attached when the state changes, so
        // SubjectCheckedListener also runs during binding.
        viewHolder.priorityCheckBox.setChecked(selections.get(position) == 1);
        // The click clears every other flag, so at most one row holds priority 1.
        viewHolder.priorityCheckBox.setOnClickListener(new SingleSelectClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new QualificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_list_row, parent, false));
    }


    /**
     * Caches the contact_list_row views. Each id must exist in that layout, or binding throws on
     * the null view.
     */
    public final class QualificationViewHolder extends RecyclerView.ViewHolder {
        public TextView contactText;
        public TextView subjectText;
        public ImageView deleteButton;
        public CheckBox priorityCheckBox;
        public TextView checkText;

        public QualificationViewHolder(View view) {
            super(view);
            this.contactText = (TextView) view.findViewById(R.id.txtViewContact);
            this.subjectText = (TextView) view.findViewById(R.id.txtSubject);
            this.deleteButton = (ImageView) view.findViewById(R.id.delete);
            this.priorityCheckBox = (CheckBox) view.findViewById(R.id.Qpriority_checkBox);
            this.checkText = (TextView) view.findViewById(R.id.txtCheck);
        }
    }
}
