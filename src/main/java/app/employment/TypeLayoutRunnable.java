/*
 * Does the same height copy as TypeLayoutListener, but as a Runnable that repeats it on every run.
 */
package app.employment;

import android.view.ViewGroup;

import app.employment.ItemListAdapter.ItemViewHolder;

/**
 * Copies typeView's height onto typeOfName1View so both rows line up.
 */
public final class TypeLayoutRunnable implements Runnable {
    public final ItemViewHolder owner;

    public TypeLayoutRunnable(ItemViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // getHeight() is 0 until typeView has been laid out, so this must run after a layout pass.
        int height = owner.typeView.getHeight();

        ViewGroup.LayoutParams params = owner.typeOfName1View.getLayoutParams();
        // Example: if typeView is 96 px tall, typeOfName1View gets a height of 96. If this runs
        // before any layout, the height is 0.
        params.height = height;
        // Only setLayoutParams applies the new height and asks for a new layout.
        owner.typeOfName1View.setLayoutParams(params);
    }
}
