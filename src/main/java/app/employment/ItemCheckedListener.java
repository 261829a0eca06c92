/*
 * Checkbox listener for one row of the renewal qualification list. It writes the checked state
 * into that row's item as "Y" or "N" and shows the same letter in the row's checkText view.
 */
package app.employment;

import android.widget.CompoundButton;

public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RenewalQualificationAdapter adapter;

    /**
     * The index is fixed when the listener is built, and every check change writes to
     * adapter.items at this index.
     */
    public final int position;

    public final RenewalQualificationAdapter.QualificationViewHolder holder;

    public ItemCheckedListener(RenewalQualificationAdapter adapter, int position, RenewalQualificationAdapter.QualificationViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked){
            adapter.items.get(position).isMain = "Y";
            holder.checkText.setText(adapter.items.get(position).isMain);
        }
        else{
            adapter.items.get(position).isMain = "N";
            holder.checkText.setText(adapter.items.get(position).isMain);
        }
    }
}
