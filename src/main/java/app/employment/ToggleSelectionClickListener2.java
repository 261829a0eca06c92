package app.employment;

import android.view.View;

public final class ToggleSelectionClickListener2 implements View.OnClickListener {
    public final QualificationAdapter2 adapter;

    public final int position;

    public ToggleSelectionClickListener2(QualificationAdapter2 adapter, int position) {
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
