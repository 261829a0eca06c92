/*
 * Binds qualification entries to rows. On every bind it also updates the shared count text on
 * application_edit and drops entries beyond five. Each bind installs fresh per-position listeners:
 * ApplicationEditCheckedListener for check changes, RemoveItemClickListener for delete and
 * SelectOptionClickListener for clicks. selectedPositions must stay the same length as items,
 * which is why both lists shrink together.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.application_edit;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists qualification entries, each row with a delete button and a priority checkbox.
 */
public final class ApplicationEditQualificationAdapter extends RecyclerView.Adapter<ApplicationEditQualificationAdapter.QualificationViewHolder> {
    /**
     * One flag per entry: 1 where its isMain is "Y", else 0. It is sized here and shrinks with
     * each removed entry, so it holds an index for every position that gets bound.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
    /**
     * The same list object the caller passed in. Listeners change it directly through this field.
     */
    public List<QualificationEntry> items;

    public ApplicationEditQualificationAdapter(ArrayList items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            // A null isMain counts as 0 here, because "Y".equals(null) is false.
            selectedPositions.add("Y".equals(((QualificationEntry) items.get(i)).isMain) ? 1 : 0);
        }
    }

    @Override
    public final int getItemCount() {
        // At most five rows: a sixth entry has no row and is dropped when a row is bound.
        return Math.min(items.size(), 5);
    }

    @Override
    public final void onBindViewHolder(@NonNull ApplicationEditQualificationAdapter.QualificationViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        String count;
        holder.nameView.setText(items.get(position).qualificationName);
        holder.subjectView.setText(items.get(position).subjectName);
        // checkView shows the raw priority value.
        holder.checkView.setText(items.get(position).isMain);
        // Listeners are set anew on every bind, so a recycled holder carries the position of its
        // current row.
        holder.deleteButton.setOnClickListener(new RemoveItemClickListener(this, position));

        // Selection Checked Box Count Condition
        if (items.stream().count() <= 5) {
            count = Long.toString(items.stream().count());
            application_edit.countOfSelectionText.setText(new StringBuilder().append("उच्चतम योग्यता चुनाव की संख्या :- ").append(count).append("").toString());
        } else if (items.stream().count() > 5) {
            // Example: with six entries getItemCount reports 5. Binding any row then removes the
            // sixth entry and its flag, and the count text shows 5. No notify call follows the
            // removal.
            items.remove(items.size() - 1);
            selectedPositions.remove(selectedPositions.size() - 1);
            count = Long.toString(items.stream().count());
            application_edit.countOfSelectionText.setText(MediaUtils.newStringBuilder("उच्चतम योग्यता चुनाव की संख्या :- ").append(count).toString());
        }

        // This row's checked listener replaces a reused holder's earlier one before the box is set
        // below, so setting it writes this row's mark only.
        holder.priorityCheckBox.setOnCheckedChangeListener(new ApplicationEditCheckedListener(this, position, holder));
        try {
            // This loop breaks right away, so it works like an if.
            while (selectedPositions.get(position) == 1) {
                // setChecked fires the ApplicationEditCheckedListener installed just above, so
                // this step can rewrite the entry's isMain before the check below reads it.
                holder.priorityCheckBox.setChecked(true);
                break;
            }
            if (!(selectedPositions.get(position) == 1)) {
                holder.priorityCheckBox.setChecked(false);
            }

            // The priority field decides the final checked state: "Y" checks the box, and any
            // other value clears it. A null priority would throw here.
            if (items.get(position).isMain.equals("Y")) {
                holder.priorityCheckBox.setChecked(true);
            } else {
                holder.priorityCheckBox.setChecked(false);
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged, so the try has no effect on what a bind failure
            // does.
            throw e;
        }
        // The click listener is set after the checked state has settled, so the setChecked calls
        // above do not trigger it.
        holder.priorityCheckBox.setOnClickListener(new SelectOptionClickListener(this, position));
    }


    @NonNull
    @Override
    public final ApplicationEditQualificationAdapter.QualificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // view itself.
        View view = inflater.inflate(R.layout.contact_list_row, parent, false);
        return new ApplicationEditQualificationAdapter.QualificationViewHolder(view);
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public final class QualificationViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, subjectView, checkView;
        public CheckBox priorityCheckBox;
        public ImageView deleteButton;

        public QualificationViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtViewContact);
            subjectView = itemView.findViewById(R.id.txtSubject);
            deleteButton = itemView.findViewById(R.id.delete);
            priorityCheckBox = itemView.findViewById(R.id.Qpriority_checkBox);
            checkView = itemView.findViewById(R.id.txtCheck);
        }
    }
}
