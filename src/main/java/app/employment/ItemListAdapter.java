/*
 * Shows RowItem rows in a RecyclerView, with one singlerowxml view per row. Binding copies five
 * text fields into the holder's views. It then posts three runnables to adjust layout after the
 * new text is set, and gives the url view an ItemClickListener that gets the adapter, the item and
 * its position. Each time a holder is attached, global layout listeners are added to the same
 * three views. Rows are read straight from items by position, so changes to that list must be
 * matched by adapter notifications.
 */
package app.employment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberio.cge_rozgarapp.R;
import com.lanberio.cge_rozgarapp.btn_rojgar_alert_form;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list read by position in onBindViewHolder and sized by getItemCount; a null list
     * fails on the first layout.
     */
    public List<RowItem> items;
    /**
     * Declared as RowActionListener, but the constructor only accepts a btn_rojgar_alert_form, so
     * that class has to implement RowActionListener for the assignment to compile.
     */
    public RowActionListener activity;
    public ItemListAdapter(ArrayList<RowItem> items, btn_rojgar_alert_form activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var v = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlerowxml, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder always returns an ItemViewHolder, whatever the
        // viewType.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // Get the data item.
        RowItem currentItem = items.get(position);

        itemViewHolder.nameView.setText(currentItem.name);
        itemViewHolder.typeView.setText(currentItem.type);
        itemViewHolder.endDateView.setText(currentItem.endDate);
        itemViewHolder.qualificationView.setText(currentItem.qualification);
        itemViewHolder.padView.setText(currentItem.pad);

        // Posting queues each runnable on its view's message queue, so it runs after this bind
        // returns and after the texts above are set. Each runnable gets the whole holder.
        itemViewHolder.nameView.post(new SyncHeightRunnable(itemViewHolder));
        itemViewHolder.padView.post(new PadLayoutRunnable(itemViewHolder));
        itemViewHolder.typeView.post(new TypeLayoutRunnable(itemViewHolder));

        // The listener keeps the position as it was at bind time, together with the item read at
        // that position.
        itemViewHolder.urlView.setOnClickListener(new ItemClickListener(this, currentItem, position));
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // Each attach registers new listener instances on the view tree observers of the same
        // three views that onBindViewHolder posts runnables to.
        itemViewHolder.nameView.getViewTreeObserver().addOnGlobalLayoutListener(new ResizeLayoutListener(itemViewHolder));
        itemViewHolder.padView.getViewTreeObserver().addOnGlobalLayoutListener(new PadLayoutListener(itemViewHolder));

        itemViewHolder.typeView.getViewTreeObserver().addOnGlobalLayoutListener(new TypeLayoutListener(itemViewHolder));

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView typeView;
        public TextView endDateView;
        public TextView qualificationView;
        public TextView padView;
        public TextView urlView;
        public TextView pad1View;
        public TextView name1View;
        public TextView typeOfName1View;

        /**
         * Looks up all nine views. pad1View, name1View and typeOfName1View are found here, but
         * onBindViewHolder never sets them.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_name);
            typeView = itemView.findViewById(R.id.txttypeofname);
            padView = itemView.findViewById(R.id.txt_pad);
            qualificationView = itemView.findViewById(R.id.txt_qualification);
            endDateView = itemView.findViewById(R.id.txt_enddate);
            urlView = itemView.findViewById(R.id.txt_url);
            pad1View = itemView.findViewById(R.id.pad1);
            name1View = itemView.findViewById(R.id.name1);
            typeOfName1View = itemView.findViewById(R.id.typeofname1);
        }
    }
}
