/*
 * On click, removes the entry at the captured position from the adapter's items and
 * selectedPositions. It then sets the static selection-count label when exactly one item remains,
 * and redraws all rows.
 */
package app.employment;

import android.annotation.SuppressLint;
import android.view.View;

import com.lanberio.cge_rozgarapp.application_edit;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final ApplicationEditQualificationAdapter host;
    public final int position;

    public RemoveItemClickListener(ApplicationEditQualificationAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onClick(View v) {
        // The item and its flag are removed by the position captured when this listener was created.
        host.items.remove(position);
        host.selectedPositions.remove(position);
        // The item is already removed here, so this checks the count left after the removal; with
        // one left, the label is set to text ending in 0.
        if (host.items.stream().count() == 1L) {
            application_edit.countOfSelectionText.setText("उच्चतम योग्यता चुनाव की संख्या :- 0");
        }
        // A full refresh rebinds every row after the removal.
        host.notifyDataSetChanged();
    }
}
