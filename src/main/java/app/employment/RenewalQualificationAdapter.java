/*
 * RecyclerView adapter for the qualifications listed on the renewal form. Each bind shows an
 * entry's name, subject and isMain text, ticks the priority box for "Y", and gives the row
 * listeners that carry its position: ItemCheckedListener for box changes, DeleteEntryClickListener
 * for the delete icon, and RenewalSelectionClickListener for box clicks, which rewrites
 * selectedPositions. Binding also trims the list and writes the count into
 * NewCandidateRenewalForm's static counter, so that static view must be set before rows are bound.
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
import com.lanberio.cge_rozgarapp.NewCandidateRenewalForm;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for chosen qualifications, held to at most five rows; each bind also writes
 * the selection count into NewCandidateRenewalForm's counter text.
 */
public final class RenewalQualificationAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller through the constructor; binding can shorten it.
     */
    public List<QualificationEntry> items;

    /**
     * Holds one flag per item, all starting at 0; it is filled only in the constructor, so its
     * size matches the list at construction time.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();

    /**
     * The list is kept by reference, so removals made here also change the caller's list, and the
     * caller's changes show up here.
     */
    public RenewalQualificationAdapter(ArrayList<QualificationEntry> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            // Flags start at 0 whatever isMain holds; the ticked state on screen is driven by
            // isMain, not by these flags.
            this.selectedPositions.add(0);
        }
    }

    @Override
    public final int getItemCount() {
        // At most five rows: a sixth entry has no row and is dropped when a row is bound.
        return Math.min(this.items.size(), 5);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new QualificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_list_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only returns this QualificationViewHolder.
        QualificationViewHolder viewHolder = (QualificationViewHolder) holder;
        viewHolder.nameView.setText(items.get(position).qualificationName);
        viewHolder.subjectView.setText(items.get(position).subjectName);
        // The raw priority string is shown, and the box is ticked only when it equals "Y"; a null
        // priority throws at the equals call.
        viewHolder.checkText.setText(items.get(position).isMain);
        // This row's checked listener replaces a reused holder's earlier one before the box is
        // set, so setting it can only write this row's own mark.
        viewHolder.priorityCheckBox.setOnCheckedChangeListener(new ItemCheckedListener(this, position, viewHolder));
        viewHolder.priorityCheckBox.setChecked(items.get(position).isMain.equals("Y"));
        // These listeners capture the bound position and are replaced on every bind, because
        // holders are reused for other rows.
        viewHolder.deleteButton.setOnClickListener(new DeleteEntryClickListener(this, position));
        // Example: with six items, binding any row removes the sixth, leaving five, and the
        // counter then reads 5.
        if (items.stream().count() <= 5) {
            // stream().count() equals the list size; four entries make the label end in 4.
            String count = Long.toString(items.stream().count());
            // countOfSelectionText is a static field of NewCandidateRenewalForm, written here
            // without any activity instance.
            NewCandidateRenewalForm.countOfSelectionText.setText("उच्चतम योग्यता चुनाव की संख्या :- "+count+"");
        }else if(items.stream().count() > 5) {
            // more than five selections: drop the newest one and its flag
            items.remove(items.size() - 1);
            // Dropping the last flag alongside the last entry keeps selectedPositions
            // index-aligned with items; RenewalSelectionClickListener walks those flags by index.
            selectedPositions.remove(selectedPositions.size() - 1);
            String count = Long.toString(items.stream().count());
            // The counter is rewritten after the removal, so it shows the trimmed size.
            NewCandidateRenewalForm.countOfSelectionText.setText("उच्चतम योग्यता चुनाव की संख्या :- "+count+"");
        }

        // The click listener is attached after setChecked above; setChecked does not click.
        viewHolder.priorityCheckBox.setOnClickListener(new RenewalSelectionClickListener(this, position));
    }

 
    /**
     * Looks up the row's five views once per inflated row, so binds only set text, state and
     * listeners.
     */
    public final class QualificationViewHolder extends RecyclerView.ViewHolder {
        public TextView checkText;
        public ImageView deleteButton;
        public CheckBox priorityCheckBox;
        public TextView nameView;
        public TextView subjectView;


        public QualificationViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.txtViewContact);
            this.subjectView = view.findViewById(R.id.txtSubject);
            this.deleteButton = view.findViewById(R.id.delete);
            this.priorityCheckBox = view.findViewById(R.id.Qpriority_checkBox);
            this.checkText = view.findViewById(R.id.txtCheck);
        }
    }
}
