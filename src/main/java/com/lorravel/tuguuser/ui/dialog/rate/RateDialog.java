/*
 * Lets the user rate an order's driver with stars and a comment. onResume loads the order named by
 * the "id_order" argument through RatePresenter, and showOrder keeps that order and shows the
 * driver. The rate button sends the chosen rating together with the comment. The presenter reports
 * back through successRate, which closes the dialog, or through failedRate, which only shows a
 * toast; a failed order load also ends in failedRate.
 */
package com.lorravel.tuguuser.ui.dialog.rate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorravel.tuguuser.R;
import com.lorravel.tuguuser.model.Order;
import com.lorravel.tuguuser.network.ApiService;
import com.lorravel.tuguuser.network.DataManager;
import com.lorravel.tuguuser.util.PreferenceHelper;

public class RateDialog extends DialogFragment implements IRate {

    private Unbinder unbinder;
    private DataManager dataManager;
    private RatePresenter presenter;
    /**
     * Zero means no star has been chosen yet, and onBtnRate refuses to send while it stays zero.
     */
    private float rating = 0;
    private Order order;
    @BindView(R.id.tv_driver) TextView tvDriver;
    @BindView(R.id.et_comment) EditText etComment;
    @BindView(R.id.rb_rating) RatingBar rbRating;
    @BindView(R.id.progress_view) AVLoadingIndicatorView progressView;

    /**
     * The order id goes into the arguments under "id_order", which onResume reads on each resume.
     */
    public static RateDialog newInstance(int idOrder) {
        RateDialog fragment = new RateDialog();
        Bundle args = new Bundle();
        args.putInt("id_order", idOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the latest star value, for example 3.5 after the user picks three and a half
        // stars; the other two lambda arguments are ignored.
        rbRating.setOnRatingBarChangeListener((ratingBar, v, b) -> rating = v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is made once and the order detail is reloaded each time the dialog returns
        // to the foreground.
        if (dataManager == null) {
            dataManager = new DataManager(ApiService.Creator.getInstance(), PreferenceHelper.getInstance());
            presenter = new RatePresenter(dataManager);
            presenter.attachView(this);
        }
        int idOrder = getArguments().getInt("id_order");
        presenter.getOrderDetail(idOrder);
    }

    @OnClick(R.id.btn_rate)
    public void onBtnRate() {
        // The toast asks the user to fill in the rating first.
        if (rating == 0.0f) {
            Toast.makeText(getActivity(), "Harap isi rating terlebih dahulu", Toast.LENGTH_SHORT).show();
        } else if (order != null) {
            // Uses the loaded order's booking id, not the id_order argument. Until showOrder has
            // set order, the tap sends nothing.
            presenter.doRate(String.valueOf(order.getIdBooking()), rating, etComment.getText().toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // After detachView, later presenter results are ignored instead of reaching the unbound
        // views.
        presenter.detachView();
    }

    @Override
    public void showOrder(Order order) {
        this.order = order;
        // The order is stored before it is displayed so that a later tap on the rate button can
        // use its booking id.
        tvDriver.setText(order.getDriver());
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
    public void successRate(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        // Closes the dialog only after a successful rating; failedRate leaves it open so the user
        // can try again.
        dismiss();
    }

    @Override
    public void failedRate(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
