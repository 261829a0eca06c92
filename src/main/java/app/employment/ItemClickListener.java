/*
 * Sends a tap on one list row to the activity held by ItemListAdapter. It calls onRowAction with
 * the row's item and the position captured when the listener was built, so the adapter must expose
 * that activity.
 */
package app.employment;

import android.view.View;

/**
 * Link tap of one alert row: passes the row's item and bound position to the adapter's
 * RowActionListener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemListAdapter adapter;
    public final RowItem item;
    /**
     * Set once at construction. A row that later moves or is removed still reports this index
     * until it is rebound with a new listener.
     */
    public final int position;

    public ItemClickListener(ItemListAdapter adapter, RowItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.activity.onRowAction(item, position);
    }
}
