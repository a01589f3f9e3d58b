/*
 * Inflates one row per destination and passes a tap on a row's delete button to the listener as
 * that row's index. It never changes the list itself, so the owner must remove the item and notify
 * the adapter. getItemCount reads the shared list on each call, so items the owner adds appear
 * after a notify.
 */
package com.lorravel.tuguuser.ui.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorravel.tuguuser.R;
import com.lorravel.tuguuser.model.Destination;

import java.util.List;

/**
 * Lists the destinations chosen on the order form, each with a delete button. It holds
 * OrderFragment's list by reference; the fragment removes the item when told of a delete.
 */
public class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.ItemViewHolder> {

    private List<Destination> datas;
    private DestinationListener listener;

    public DestinationAdapter(List<Destination> datas, DestinationListener listener) {
        this.datas = datas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_destination_order, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // This index is the value the delete lambda below captures and passes on. For example,
        // with rows A, B and C, tapping B's delete sends 1.
        final int adapterPosition = holder.getAdapterPosition();
        holder.tvDestination.setText(datas.get(adapterPosition).getName());
        holder.btnDelete.setOnClickListener(v -> listener.onItemDeleted(adapterPosition));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_destination)
        TextView tvDestination;
        @BindView(R.id.btn_delete)
        Button btnDelete;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvDestination and btnDelete from the row view, so both are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the list's owner; position is the adapter index of the row whose delete
     * button was tapped.
     */
    public interface DestinationListener {
        void onItemDeleted(int position);
    }
}
