package app.employment;

import android.widget.CompoundButton;

/**
 * Keeps an item's "Y"/"N" selected flag in step with its checkbox.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ContactListAdapter owner;
    public final int position;
    public final ContactListAdapter.ContactViewHolder listener;

    public CheckedChangeListener(ContactListAdapter owner, int position, ContactListAdapter.ContactViewHolder listener) {
        this.owner = owner;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The flag is stored on the model item and mirrored into checkText, so the list data
            // and the row view agree. The position is fixed at construction.
            owner.items.get(position).isMain = "Y";
            listener.checkText.setText(owner.items.get(position).isMain);
        } else {
            owner.items.get(position).isMain = "N";
            listener.checkText.setText(owner.items.get(position).isMain);
        }
    }
}
