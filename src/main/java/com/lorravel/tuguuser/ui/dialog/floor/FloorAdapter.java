/*
 * RecyclerView adapter that keeps the list reference passed in rather than a copy, so the owner
 * edits that list and then calls notifyDataSetChanged. Each row inflates content_dialog_register,
 * shows the floor's lantai text, and forwards a tap on the row layout to FloorAdapterListener.
 */
package com.lorravel.tuguuser.ui.dialog.floor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorravel.tuguuser.R;
import com.lorravel.tuguuser.model.Floor;

import java.util.List;

/**
 * Shows each Floor in the group dialog's row layout and passes the tapped Floor to the listener.
 */
public class FloorAdapter extends RecyclerView.Adapter<FloorAdapter.ItemViewHolder> {

    private List<Floor> items;
    private FloorAdapterListener listener;

    public FloorAdapter(List<Floor> items, FloorAdapterListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_dialog_register, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final Floor floor = items.get(holder.getAdapterPosition());
        holder.tvName.setText(floor.getLantai());
        // The lambda captures this floor, so a tap reports the item bound to the row at bind time;
        // rebinding the row replaces the handler with one for the new item.
        holder.llMain.setOnClickListener(v -> listener.onItemClick(floor));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class; ButterKnife fills tvName and llMain in the constructor, and they are
     * read in onBindViewHolder.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.ll_main) RelativeLayout llMain;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface FloorAdapterListener {
        void onItemClick(Floor item);
    }
}
