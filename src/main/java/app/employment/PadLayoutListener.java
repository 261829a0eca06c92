/*
 * One-shot global layout callback on an item's padView that copies padView's measured height onto
 * pad1View once that height is known.
 */
package app.employment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.employment.ItemListAdapter.ItemViewHolder;

/**
 * Runs once after layout and gives pad1View the height of padView.
 */
public final class PadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ItemViewHolder holder;

    public PadLayoutListener(ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, so the setLayoutParams call below does not trigger it again.
        holder.padView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = holder.pad1View.getLayoutParams();
        // The height is read inside the layout callback, where padView has its final height,
        // rather than at bind time, when it can still be 0.
        layoutParams.height = holder.padView.getHeight();
        holder.pad1View.setLayoutParams(layoutParams);
    }
}
