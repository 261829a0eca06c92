/*
 * Click handler that makes one row of ApplicationEditQualificationAdapter the single selection by
 * rewriting its selectedPositions flags and redrawing the list.
 */
package app.employment;

import android.view.View;

public final class SelectOptionClickListener implements View.OnClickListener {
    public final ApplicationEditQualificationAdapter adapter;
    public final int position;

    public SelectOptionClickListener(ApplicationEditQualificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Mark only the clicked position as selected
            for (int i = 0; i < this.adapter.selectedPositions.size(); i++) {
                if (i == this.position) {
                    this.adapter.selectedPositions.set(i, 1);
                } else {
                    this.adapter.selectedPositions.set(i, 0);
                }
            }
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            throw e;
        }
    }
}
