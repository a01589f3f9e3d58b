/*
 * Shows a titled list of groups fetched from the network and forwards the chosen one to an
 * OnGroupClickedListener. The group list and adapter are made once in onCreate, the RecyclerView
 * receives them in onActivityCreated, and onResume asks GroupPresenter to load. The presenter then
 * calls showLoading, hideLoading, showGroups or showError back on this dialog. A tapped row passes
 * from GroupAdapter to onItemClick and then to the listener given through setListener.
 */
package com.lorravel.tuguuser.ui.dialog.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorravel.tuguuser.R;
import com.lorravel.tuguuser.model.Group;
import com.lorravel.tuguuser.network.ApiService;
import com.lorravel.tuguuser.network.DataManager;
import com.lorravel.tuguuser.util.AndroidUtil;
import com.lorravel.tuguuser.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupDialog extends DialogFragment implements IGroup, GroupAdapter.GroupAdapterListener {

    private Unbinder unbinder;
    private OnGroupClickedListener listener;
    private DataManager dataManager;
    private GroupPresenter presenter;
    private List<Group> groups;
    private GroupAdapter adapter;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rv_data) RecyclerView rvData;
    @BindView(R.id.progress_view) AVLoadingIndicatorView progressView;

    /**
     * Stores the title in the arguments under "title", which onCreateView reads back, so the
     * dialog should be made through this method.
     */
    public static GroupDialog newInstance(String title) {
        GroupDialog fragment = new GroupDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter keeps this same list object, so showGroups edits it in place instead of
        // replacing it.
        groups = new ArrayList<>();
        adapter = new GroupAdapter(getActivity(), groups, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        String title = getArguments().getString("title");
        tvTitle.setText(title);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The RecyclerView exists only once onCreateView has bound it, so the setup runs here,
        // after the view is in place.
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The DataManager and the presenter are kept across resumes. Groups are fetched again on
        // every resume.
        if (dataManager == null) {
            dataManager = new DataManager(ApiService.Creator.getInstance(), PreferenceHelper.getInstance());
            presenter = new GroupPresenter(dataManager);
            presenter.attachView(this);
        }
        presenter.getGroup();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvData.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), linearLayoutManager.getOrientation());
        rvData.addItemDecoration(dividerItemDecoration);
        // Attaches the adapter made in onCreate, whose list stays empty until the first load
        // returns.
        rvData.setAdapter(adapter);
    }

    @OnClick(R.id.btn_close)
    public void btnCloseClicked() {
        this.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and detaches the presenter, so callbacks after this point
        // find no view.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
        progressView.hide();
    }

    @Override
    public void showGroups(List<Group> groupList) {
        // Replaces the old rows with the new ones: with 3 shown and 5 received, the list ends with
        // exactly the 5 new groups.
        if (groups.size() > 0) {
            groups.clear();
        }
        groups.addAll(groupList);
        // A full refresh is used because any number of rows may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        AndroidUtil.showToast(getActivity(), message);
    }

    @Override
    public void onItemClick(Group item) {
        // Passes the tap on unchanged, so setListener must have been called before any row is
        // tapped.
        listener.onGroupClick(item);
    }

    public void setListener(OnGroupClickedListener listener) {
        this.listener = listener;
    }

    public interface OnGroupClickedListener {
        void onGroupClick(Group item);
    }
}
