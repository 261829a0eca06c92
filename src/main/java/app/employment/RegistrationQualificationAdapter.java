/*
 * RecyclerView adapter for the qualifications picked on the registration form, holding the entries
 * in items and a parallel flag list in check. Each bind fills a row's name and subject, gives the
 * row delete, checked-change and click listeners that carry its position, and updates
 * registration_form's static selection counter. RemoveEntryClickListener, CheckedChangeListener
 * and ToggleSelectionClickListener act on items and check by index, so the two lists must grow and
 * shrink together.
 */
package app.employment;

import android.annotation.SuppressLint;
import android.support.v4.media.MediaUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.registration_form;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds qualification rows. check holds a 0 or 1 flag per position, and 1 shows the priority box
 * as checked.
 */
public final class RegistrationQualificationAdapter extends RecyclerView.Adapter {

    public ArrayList<Integer> check = new ArrayList<>();
    /**
     * Kept by reference, so removals here and in RemoveEntryClickListener also change the caller's
     * list.
     */
    public List<QualificationEntry> items;

    /**
     * Finds the row's views once per inflated row, so binding only sets text and listeners.
     */
    public final class QualificationViewHolder extends RecyclerView.ViewHolder {

        public TextView contactName;
        public TextView subjectText;
        public ImageView deleteButton;
        public CheckBox priorityCheckBox;
        public TextView checkText;

        public QualificationViewHolder(View itemView) {
            super(itemView);
            contactName = itemView.findViewById(R.id.txtViewContact);
            subjectText = itemView.findViewById(R.id.txtSubject);
            deleteButton = itemView.findViewById(R.id.delete);
            priorityCheckBox = itemView.findViewById(R.id.Qpriority_checkBox);
            checkText = itemView.findViewById(R.id.txtCheck);
        }

    }

    /**
     * check is filled only here, with one flag per item: 1 where the item's isMain is "Y", else 0.
     * It must stay the same length as items, or binding cannot find a flag for a position.
     */
    public RegistrationQualificationAdapter(ArrayList items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            // "Y".equals is used so an entry with a null isMain gets flag 0 instead of throwing;
            // for isMain values Y, N, Y the flags are 1, 0, 1.
            check.add(Integer.valueOf("Y".equals(((QualificationEntry) items.get(i)).isMain) ? 1 : 0));
        }
    }

    @Override
    public final int getItemCount() {
        // At most five rows: a sixth entry has no row and is dropped when a row is bound.
        return Math.min(items.size(), 5);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // This cast holds because onCreateViewHolder() only ever creates QualificationViewHolder.
        QualificationViewHolder holder = (QualificationViewHolder) viewHolder;
        QualificationEntry entry = items.get(position);
        holder.contactName.setText(entry.qualificationName);
        holder.subjectText.setText(entry.subjectName);
        // The delete and checkbox listeners capture the position at bind time, not the row's later
        // position.
        holder.deleteButton.setOnClickListener(new RemoveEntryClickListener(this, position));
        // At most five entries are kept; the newest beyond that is dropped while binding
        if (items.stream().count() <= 5) {
            // stream().count() equals the list size; with three entries the label ends in 3.
            String count = Long.toString(items.stream().count());
            // selectionCountView is a static field on registration_form, so this writes to
            // whatever view that class currently holds.
            registration_form.selectionCountView.setText(MediaUtils.concat("उच्चतम योग्यता चुनाव की संख्या :- ", count));
        } else if (items.stream().count() > 5) {
            // Only the last entry goes per bind, so seven entries become six on one bind and five
            // on a later one; check loses its last flag alongside to stay aligned with items.
            items.remove(items.size() - 1);
            check.remove(check.size() - 1);
            registration_form.selectionCountView.setText(MediaUtils.concat("उच्चतम योग्यता चुनाव की संख्या :- ", Long.toString(items.stream().count())));
        }
        // This position's checked listener replaces a reused holder's earlier one before the
        // checked state is restored from check, so the flag reaches this row's isMain only.
        holder.priorityCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position, holder));
        holder.priorityCheckBox.setChecked(check.get(position).intValue() == 1);
        // Set after setChecked so restoring the state never runs the click handler; like the other
        // listeners it captures the bound position.
        holder.priorityCheckBox.setOnClickListener(new ToggleSelectionClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // attachToRoot is false because RecyclerView adds the row view itself.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_list_row, parent, false);
         // Every row uses contact_list_row, so viewType is not consulted.
         return new QualificationViewHolder(view);
    }
}
