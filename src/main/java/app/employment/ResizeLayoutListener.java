package app.employment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ResizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RowListAdapter.RowHolderBase rowHolder;

    public ResizeLayoutListener(RowListAdapter.RowHolderBase rowHolderBase) {
        this.rowHolder = rowHolderBase;
    }

    // Runs once after layout and gives heightMatchedView the height of contentView
    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first. Without that, the setLayoutParams call below would
        // request a new layout and trigger this listener again.
        rowHolder.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // If contentView has not been laid out yet, this height is 0.
        int measuredHeight = rowHolder.contentView.getHeight();
        ViewGroup.LayoutParams layoutParams = rowHolder.heightMatchedView.getLayoutParams();
        layoutParams.height = measuredHeight;
        rowHolder.heightMatchedView.setLayoutParams(layoutParams);
    }
}
