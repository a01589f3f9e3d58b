/*
 * Screen listing the user's past orders: it owns the orders list shared with HistoryAdapter and
 * asks HistoryPresenter to load data on each resume, on swipe-to-refresh and when an order is
 * tapped. The presenter pushes results back through IHistory: showOrder replaces the list
 * contents, showError shows a toast, and showRateDialog opens a non-cancellable rating dialog for
 * a booking. Views, adapter and presenter are all set up in onCreateView, where the order of the
 * init calls matters. onDestroy releases the view binding and the presenter's hold on this
 * fragment.
 */
package com.lorravel.tuguuser.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorravel.tuguuser.R;
import com.lorravel.tuguuser.model.Order;
import com.lorravel.tuguuser.model.ReviewOrder;
import com.lorravel.tuguuser.network.ApiService;
import com.lorravel.tuguuser.network.DataManager;
import com.lorravel.tuguuser.ui.detail.DetailActivity;
import com.lorravel.tuguuser.ui.dialog.rate.RateDialog;
import com.lorravel.tuguuser.util.AndroidUtil;
import com.lorravel.tuguuser.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment implements IHistory, HistoryAdapter.OnOrderListener  {

    @BindView(R.id.rv_order_history)
    RecyclerView rvOrderHistory;
    @BindView(R.id.progress_view)
    AVLoadingIndicatorView progressView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private HistoryAdapter adapter;
    private HistoryPresenter presenter;
    private Unbinder unbinder;
    /**
     * The same instance the adapter reads; it is only cleared and refilled, never replaced, so the
     * adapter always sees the current data.
     */
    private List<Order> orders = new ArrayList<>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter must exist before initRecyclerView sets it, and it wraps orders so that
        // later changes show after notifyDataSetChanged.
        adapter = new HistoryAdapter(orders,this);
        // The presenter is attached before the refresh listener or onResume can call getData,
        // which checks isViewAttached.
        initPresenter();
        initSwipeRefreshLayout();
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.detachView();
    }

    private void initPresenter(){
        DataManager dataManager = new DataManager(ApiService.Creator.getInstance(), PreferenceHelper.getInstance());
        presenter = new HistoryPresenter(dataManager);
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, including the first one after onCreateView and the return from
        // DetailActivity.
        getData();
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(() -> getData());
    }

    public void getData() {
        // Skips the request when the presenter has no view attached.
        if (presenter.isViewAttached())
            presenter.getHistoryOrder();
    }

    private void initRecyclerView(){
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvOrderHistory.setLayoutManager(layoutManager);
        rvOrderHistory.setAdapter(adapter);

    }

    @Override
    public void showOrder(List<Order> data) {
        // Clearing and then adding leaves the list holding exactly the new data; an empty result
        // leaves the list empty.
        if (orders.size() > 0)
            orders.clear();
        orders.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
        progressView.show();
        // The swipe spinner stops as soon as loading starts, leaving the progress view as the only
        // indicator.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
        progressView.hide();
    }

    @Override
    public void showError(String localizedMessage) {
        AndroidUtil.showToast(getActivity(), localizedMessage);
    }

    @Override
    public void showRateDialog(ReviewOrder reviewOrder) {
        RateDialog rateDialog = RateDialog.newInstance(reviewOrder.getIdBooking());
        rateDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Not cancellable, so neither back nor a touch outside dismisses the rating dialog.
        rateDialog.setCancelable(false);
        rateDialog.show(getFragmentManager(), "history");
    }

    @Override
    public void onOrderClick(Order order) {
        // A reload starts before the detail screen opens for the tapped order.
        getData();
        startActivity(DetailActivity.generateIntent(getActivity(), order));
    }
}
