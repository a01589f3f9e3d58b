/*
 * Dialog fragment that wires FloorPresenter, FloorAdapter and its own views together. onCreate
 * makes the list and adapter once. onCreateView binds the views and attaches the adapter. onResume
 * creates the DataManager and presenter on first use and then asks for the floors. The presenter
 * calls back through IFloor, where showFloors refills the shared list; a row tap goes through
 * onItemClick to the OnFloorClickedListener, which the caller must set before a row is tapped.
 */
package com.lorravel.tuguuser.ui.dialog.floor;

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
import com.lorravel.tuguuser.model.Floor;
import com.lorravel.tuguuser.network.ApiService;
import com.lorravel.tuguuser.network.DataManager;
import com.lorravel.tuguuser.util.AndroidUtil;
import com.lorravel.tuguuser.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the floors the way GroupDialog lists groups, and hands the chosen Floor to the
 * OnFloorClickedListener.
 */
public class FloorDialog extends DialogFragment implements IFloor, FloorAdapter.FloorAdapterListener {

    private Unbinder unbinder;
    private OnFloorClickedListener listener;
    private DataManager dataManager;
    private FloorPresenter presenter;
    private List<Floor> floors;
    private FloorAdapter adapter;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rv_data) RecyclerView rvData;
    @BindView(R.id.progress_view) AVLoadingIndicatorView progressView;

    public static FloorDialog newInstance(String title) {
        FloorDialog fragment = new FloorDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and adapter are made here, before onCreateView runs, so the view receives the
        // same adapter whose list showFloors later fills.
        floors = new ArrayList<>();
        adapter = new FloorAdapter(floors, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        // newInstance put the title in the arguments; it is read back each time the view is
        // created.
        tvTitle.setText(getArguments().getString("title"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvData.setLayoutManager(linearLayoutManager);
        rvData.addItemDecoration(new DividerItemDecoration(getActivity(), linearLayoutManager.getOrientation()));
        rvData.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // DataManager and presenter are made once and reused on later resumes, but the floors are
        // fetched on every resume, so coming back to the dialog reloads them.
        if (dataManager == null) {
            dataManager = new DataManager(ApiService.Creator.getInstance(), PreferenceHelper.getInstance());
            presenter = new FloorPresenter(dataManager);
            presenter.attachView(this);
        }
        presenter.getFloor();
    }

    @OnClick(R.id.btn_close)
    public void btnCloseClicked() {
        this.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Detaching after unbind means later results fail isViewAttached in FloorPresenter and do
        // not touch the cleared views.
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
    public void showFloors(List<Floor> floorList) {
        // The list is cleared and refilled in place because the adapter holds this same list
        // object; assigning a new list to the field would leave the adapter showing the old data.
        floors.clear();
        floors.addAll(floorList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        AndroidUtil.showToast(getActivity(), message);
    }

    @Override
    public void onItemClick(Floor item) {
        listener.onFloorClick(item);
    }

    public void setOnFloorClickedListener(OnFloorClickedListener listener) {
        this.listener = listener;
    }

    public interface OnFloorClickedListener {
        void onFloorClick(Floor floor);
    }
}
