/*
 * Shows a list of Group objects as rows, each displaying the group name, and reports a tapped
 * row's Group through GroupAdapterListener. The list is held by reference, so whoever owns it
 * changes the rows by editing that list and then calling a notify method.
 */
package com.lorravel.tuguuser.ui.dialog.group;

import android.content.Context;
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
import com.lorravel.tuguuser.model.Group;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ItemViewHolder> {

    private List<Group> items;
    private Context context;
    private GroupAdapterListener listener;

    public GroupAdapter(Context context, List<Group> items, GroupAdapterListener listener) {
        this.context = context;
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
        // Reads by the holder's adapter position, and the click listener below captures the Group
        // found now, so a tap reports the group bound at this time.
        final Group group = items.get(holder.getAdapterPosition());
        holder.tvName.setText(group.getGroupName());
        holder.llMain.setOnClickListener(v -> listener.onItemClick(group));
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list; for example, 5 groups give 5 rows.
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.ll_main) RelativeLayout llMain;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvName and llMain from the inflated row, and a row missing either id fails
            // here.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface GroupAdapterListener {
        void onItemClick(Group item);
    }

}
