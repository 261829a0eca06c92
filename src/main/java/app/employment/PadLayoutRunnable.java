/*
 * Runnable form of the pad height copy: each time it runs, it sets pad1View's layout height to
 * padView's current height.
 */
package app.employment;

import android.view.ViewGroup;

import app.employment.ItemListAdapter.ItemViewHolder;

/**
 * Copies padView's height onto pad1View so both rows line up.
 */
public final class PadLayoutRunnable implements Runnable {
    public final ItemViewHolder owner;

    public PadLayoutRunnable(ItemViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // getHeight() is 0 until padView has been laid out, so this must run after a layout pass.
        int height = owner.padView.getHeight();

        ViewGroup.LayoutParams params = owner.pad1View.getLayoutParams();
        params.height = height;
        // setLayoutParams is needed for the new height to take effect; changing params.height
        // alone does not request a new layout.
        owner.pad1View.setLayoutParams(params);
    }
}
