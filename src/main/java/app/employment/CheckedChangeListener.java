/*
 * Per-row checkbox handler for the qualification list. It stores the tick state as "Y" or "N" in
 * the isMain field of the adapter item at the captured position, then copies that same value into
 * the row's checkText view, so the item and the row stay in step.
 */
package app.employment;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RegistrationQualificationAdapter owner;
    /**
     * The position is fixed when the listener is built, so a holder that is rebound to another row
     * needs a new listener or it keeps writing to the old item.
     */
    public final int position;
    public final RegistrationQualificationAdapter.QualificationViewHolder holder;

    public CheckedChangeListener(RegistrationQualificationAdapter owner, int position, RegistrationQualificationAdapter.QualificationViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            owner.items.get(position).isMain = "Y";
            holder.checkText.setText(owner.items.get(position).isMain);
        } else {
            owner.items.get(position).isMain = "N";
            holder.checkText.setText(owner.items.get(position).isMain);
        }
    }
}
