package app.employment;

import android.view.View;

/**
 * Row click handler that makes the adapter's selections a single choice: the clicked position gets
 * 1 and every other slot gets 0.
 */
public final class SingleSelectClickListener implements View.OnClickListener {
    public final JobRenewalQualificationAdapter adapter;
    public final int position;


    public SingleSelectClickListener(JobRenewalQualificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < adapter.selections.size(); i++) {
            // E.g. three rows with position 1 give [0, 1, 0]; a position outside the list leaves
            // all zeros.
            adapter.selections.set(i, i == position ? 1 : 0);
        }
        adapter.notifyDataSetChanged();
    }

}
