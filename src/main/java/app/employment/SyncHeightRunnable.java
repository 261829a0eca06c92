/*
 * Gives name1View the current height of nameView so both views in an item row match.
 */
package app.employment;

import android.view.ViewGroup;

import app.employment.ItemListAdapter.ItemViewHolder;

public final class SyncHeightRunnable implements Runnable {
    public final ItemViewHolder holder;

    public SyncHeightRunnable(ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // getHeight is 0 until layout has run, which would give name1View zero height.
        int height = this.holder.nameView.getHeight();
        ViewGroup.LayoutParams layoutParams = this.holder.name1View.getLayoutParams();
        layoutParams.height = height;
        // Setting the params again requests a relayout; changing the height field alone does not.
        this.holder.name1View.setLayoutParams(layoutParams);
    }
}
