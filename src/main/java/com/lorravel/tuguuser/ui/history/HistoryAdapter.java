/*
 * Shows a list of Order items as cards in a RecyclerView, one inflated row per item, and forwards
 * a tap on a card to an OnOrderListener. The list is kept by reference, so the owner changes it in
 * place and then calls notifyDataSetChanged. Each bind fills the text, rating and status fields,
 * shows "-" for a missing driver, phone number or car, and picks the status icon from the order
 * status.
 */
package com.lorravel.tuguuser.ui.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorravel.tuguuser.R;
import com.lorravel.tuguuser.model.Order;
import com.lorravel.tuguuser.model.OrderStatus;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ItemViewHolder> {

    /**
     * Shared with the caller, and its size is the item count.
     */
    private List<Order> datas;
    private OnOrderListener listener;

    public HistoryAdapter(List<Order> datas, OnOrderListener listener) {
        this.datas = datas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_history_order,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Reads the order by the holder's adapter position rather than by the position argument.
        final Order order = datas.get(holder.getAdapterPosition());

        holder.tvType.setText(order.getTipe());
        holder.tvOrder.setText(order.getTrip());
        holder.rbRating.setRating(order.getRating());
        holder.tvDate.setText(order.getTanggal());
        holder.tvDriver.setText(order.getDriver() == null ? "-" : order.getDriver());
        holder.tvNoHp.setText(order.getNoHp() == null ? "-" : order.getNoHp());
        holder.tvCar.setText(order.getCar() == null ? "-" : order.getCar());
        holder.tvStatusOrder.setText(order.getStatus());

        // A cancelled or done order gets the history icon at the end of the status text, and any
        // other status gets the open-order icon; for example, a status of "done" in any letter
        // case gives the history icon. getStatus must not return null here, or equalsIgnoreCase
        // throws.
        if (order.getStatus().equalsIgnoreCase(OrderStatus.CANCELLED) || order.getStatus().equalsIgnoreCase(OrderStatus.DONE)){
            holder.tvStatusOrder.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_history_order,0);
        } else {
            holder.tvStatusOrder.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_open_order,0);
        }

        // The listener is set again on each bind, so a reused card reports the order it currently
        // shows.
        holder.cvParent.setOnClickListener(v -> listener.onOrderClick(order));

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a pooled holder is reused only for the same
        // position.
        return position;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_destination)
        TextView tvDestination;
        @BindView(R.id.tv_lbl_remark)
        TextView tvLblRemark;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.cv_parent)
        CardView cvParent;
        @BindView(R.id.tv_status_order)
        TextView tvStatusOrder;
        @BindView(R.id.rb_rating)
        RatingBar rbRating;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_driver)
        TextView tvDriver;
        @BindView(R.id.tv_nohp)
        TextView tvNoHp;
        @BindView(R.id.tv_car)
        TextView tvCar;


        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the @BindView fields once per inflated row.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that owns the list, and called with the tapped row's order.
     */
    interface OnOrderListener {
        void onOrderClick(Order order);
    }
}
