/*
 * Gets the tapped row's item and that row's position in the adapter.
 */
package app.employment;

/**
 * Receives the tap on a row's link in ItemListAdapter.
 */
public interface RowActionListener {
    void onRowAction(RowItem item, int position);
}
