/*
 * Layout listener that copies typeView's laid-out height onto typeOfName1View once, then removes
 * itself from typeView's observer.
 */
package app.employment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.employment.ItemListAdapter.ItemViewHolder;

/**
 * Runs once after layout and gives typeOfName1View the height of typeView.
 */
public final class TypeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ItemViewHolder holder;

    public TypeLayoutListener(ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, so the setLayoutParams call below does not trigger it again.
        holder.typeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = holder.typeOfName1View.getLayoutParams();
        // This runs after a layout pass, so getHeight already holds the laid-out value. For
        // example, if typeView is 96 px tall, typeOfName1View becomes 96 px tall. Later changes to
        // typeView's height are not followed.
        layoutParams.height = holder.typeView.getHeight();
        holder.typeOfName1View.setLayoutParams(layoutParams);
    }
}
