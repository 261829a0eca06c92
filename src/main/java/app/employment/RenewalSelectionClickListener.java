/*
 * Click listener on a renewal qualification row's priority box that makes the tapped row the only
 * marked slot in the adapter's selectedPositions, then redraws the list.
 */
package app.employment;

import android.view.View;

public final class RenewalSelectionClickListener implements View.OnClickListener {
    public final RenewalQualificationAdapter adapter;

    /**
     * Row index captured at bind time; a position past the end of selectedPositions leaves every
     * slot 0.
     */
    public final int position;

    public RenewalSelectionClickListener(RenewalQualificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Single choice: the tapped slot becomes 1 and every other slot 0, so tapping position 2
        // of four gives 0,0,1,0.
        for (int index = 0; index < adapter.selectedPositions.size(); index++) {
            adapter.selectedPositions.set(index, index == position ? 1 : 0);
        }

        // Every row may have changed, so all rows are redrawn.
        adapter.notifyDataSetChanged();
    }
}
