/*
 * Click handler for a row of the job renewal qualification list that deletes the row at its fixed
 * position and refreshes the list.
 */
package app.employment;

import android.annotation.SuppressLint;
import android.view.View;

import com.lanberio.cge_rozgarapp.job_renewal_form;

public final class RemoveItemClick implements View.OnClickListener {

    public final JobRenewalQualificationAdapter adapter;
    public final int position;

    public RemoveItemClick(JobRenewalQualificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        // The same index is removed from both lists so that each item stays paired with its
        // selection.
        adapter.items.remove(position);
        adapter.selections.remove(position);
        long itemCount = adapter.items.stream().count();

        // The count label is reset to the zero text only when exactly one item remains after the
        // removal.
        if (itemCount == 1) {
            job_renewal_form.qualificationCountText.setText("उच्चतम योग्यता चुनाव की संख्या :- 0");
        }

        // Every row after the removed one shifts down by one, so a full refresh is used rather
        // than a single-row update.
        adapter.notifyDataSetChanged();
    }

}
