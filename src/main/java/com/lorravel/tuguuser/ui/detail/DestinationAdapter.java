/*
 * Shows a list of order destinations, with one text row per entry showing that destination's name.
 * The adapter keeps the list reference it is given rather than a copy. The owner therefore edits
 * that same list in place and calls notifyDataSetChanged to refresh the rows.
 */
package com.lorravel.tuguuser.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorravel.tuguuser.R;
import com.lorravel.tuguuser.model.Order;

import java.util.List;

public class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.ItemViewHolder> {

    /**
     * Shared with the owning activity, which clears and refills it; its size is read on every
     * getItemCount call.
     */
    private List<Order.Destinasi> datas;

    public DestinationAdapter(List<Order.Destinasi> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to its parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_destination_list, parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {

        // Reads the holder's current adapter position instead of the passed index, which at bind
        // time refer to the same entry.
        Order.Destinasi data = datas.get(itemViewHolder.getAdapterPosition());
        itemViewHolder.tvDestination.setText(data.getNama());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    @Override
    public long getItemId(int i) {
        // An item's id is simply its position, so ids follow positions and change if entries are
        // reordered.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_destination)
        TextView tvDestination;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvDestination from the row's item view; it throws if the row layout lacks that
            // view.
            ButterKnife.bind(this,itemView);
        }
    }
}
