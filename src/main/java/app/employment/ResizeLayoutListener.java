package app.employment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.employment.ItemListAdapter.ItemViewHolder;

public final class ResizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ItemViewHolder rowHolder;

    public ResizeLayoutListener(ItemViewHolder rowHolder) {
        this.rowHolder = rowHolder;
    }

    // Runs once after layout and gives name1View the height of nameView
    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first. Without that, the setLayoutParams call below would
        // request a new layout and trigger this listener again.
        rowHolder.nameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // If nameView has not been laid out yet, this height is 0.
        int measuredHeight = rowHolder.nameView.getHeight();
        ViewGroup.LayoutParams layoutParams = rowHolder.name1View.getLayoutParams();
        layoutParams.height = measuredHeight;
        rowHolder.name1View.setLayoutParams(layoutParams);
    }
}
