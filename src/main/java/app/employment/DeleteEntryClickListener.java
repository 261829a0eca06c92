/*
 * Runs when a row's delete button is tapped. It removes one entry from the adapter's list, updates
 * NewCandidateRenewalForm's static count text in one case, and redraws every row.
 */
package app.employment;

import android.annotation.SuppressLint;
import android.view.View;

import com.lanberio.cge_rozgarapp.NewCandidateRenewalForm;

/**
 * Removes the item at the position captured when its row was bound.
 */
public final class DeleteEntryClickListener implements View.OnClickListener {
    public final RenewalQualificationAdapter adapter;
    /**
     * The index is fixed when the row is bound. An index past the end of the list makes remove
     * throw.
     */
    public final int position;

    public DeleteEntryClickListener(RenewalQualificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onClick(View view) {
        // Remove the entry at the specified position
        adapter.items.remove(position);

        // Update the selection count
        if (adapter.items.stream().count() == 1) {
            // The count text is reset to 0 only when exactly one item remains. Other sizes leave
            // it unchanged.
            NewCandidateRenewalForm.countOfSelectionText.setText(new StringBuilder().append("उच्चतम योग्यता चुनाव की संख्या :- 0").append("").toString());
        }

        // Refresh the adapter
        adapter.notifyDataSetChanged();
    }
}
