/*
 * Shows the summary of a single order that is passed in as JSON: trip, type, destinations,
 * contact, date, status, driver, car, attachment and rating. onCreate decodes the order, and
 * setText fills the views, with helper methods deciding which optional sections appear. The cancel
 * button opens CancelDialog, whose onCancel callback is forwarded to DetailPresenter. Results come
 * back through onCancelled or onError, and a confirmed cancellation also removes the booking's
 * driver-location entry in Firebase.
 */
package com.lorravel.tuguuser.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorravel.tuguuser.R;
import com.lorravel.tuguuser.model.Order;
import com.lorravel.tuguuser.model.OrderStatus;
import com.lorravel.tuguuser.network.ApiService;
import com.lorravel.tuguuser.network.DataManager;
import com.lorravel.tuguuser.ui.dialog.cancel.CancelDialog;
import com.lorravel.tuguuser.util.AndroidUtil;
import com.lorravel.tuguuser.util.Const;
import com.lorravel.tuguuser.util.PreferenceHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends AppCompatActivity implements IDetail, CancelDialog.OnCancelOrder{

    private Unbinder unbinder;
    private DetailPresenter presenter;
    private DestinationAdapter adapter;
    /**
     * The same list instance the adapter holds; setText refills it in place so the adapter sees
     * the new entries.
     */
    private List<Order.Destinasi> destinasis;

    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_lbl_remark)
    TextView tvLblRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_user_contact)
    TextView tvUserContact;
    @BindView(R.id.progress_view)
    AVLoadingIndicatorView progressView;
    @BindView(R.id.tv_status_order)
    TextView tvStatusOrder;
    @BindView(R.id.rb_rating)
    RatingBar rbRating;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.rv_destination)
    RecyclerView rvDestination;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_attachment)
    TextView tvAttachment;
    @BindView(R.id.tv_lbl_attachment)
    TextView tvLblAttachment;

    /**
     * Booking id of the displayed order, set in onCreate; the cancel dialog and the Firebase
     * removal both use it.
     */
    private int idBooking = 0;

    /**
     * Serialises the order to JSON under the key "order", which is the key onCreate reads back.
     * The screen therefore needs to be started with an intent built here.
     */
    public static Intent generateIntent(Context context, Order order) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("order", new Gson().toJson(order));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detail_history);
        unbinder = ButterKnife.bind(this);

        // The adapter must exist before initDestinationAdapter attaches it to the RecyclerView.
        destinasis = new ArrayList<>();
        adapter = new DestinationAdapter(destinasis);

        initPresenter();
        initDestinationAdapter();
        initToolbar();


        // If the "order" extra is missing, Gson returns null and the next line throws.
        Order order = new Gson().fromJson(getIntent().getStringExtra("order"), Order.class);

        idBooking = order.getIdBooking();
        setText(order);
    }

    private void initPresenter() {
        DataManager dataManager = new DataManager(ApiService.Creator.getInstance(), PreferenceHelper.getInstance());
        presenter = new DetailPresenter(dataManager);
        presenter.attachView(this);
    }

    private void initDestinationAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvDestination.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvDestination.setLayoutManager(llm);
        rvDestination.setAdapter(adapter);
    }

    private void initToolbar() {
        // The toolbar is styled directly rather than installed as the action bar, and its back
        // arrow simply finishes the activity.
        toolbar.setTitle("Order Summary");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void setText(Order order) {
        tvOrder.setText(order.getTrip());
        tvType.setText(order.getTipe());

        // The list is cleared before addAll, so a repeated setText does not duplicate
        // destinations; the order's destination list must not be null.
        if(destinasis.size() > 0)
            destinasis.clear();

        destinasis.addAll(order.getDestinasi());
        adapter.notifyDataSetChanged();

        textNoHp(order.getNoHp());
        tvRemark.setText(order.getRemark());

        tvDate.setText(order.getTanggal());
        tvHour.setText(order.getJam());
        tvStatus.setText(order.getStatus());
        tvUser.setText(order.getKaryawan());
        // A missing driver or car is shown as "-", not as an empty field.
        tvDriver.setText(order.getDriver() == null ? "-" : order.getDriver() );
        tvCar.setText(order.getCar() == null ? "-" : order.getCar());
        tvFrom.setText(order.getFrom());

        // The remark and its label become visible only for a non-empty remark; otherwise they keep
        // the visibility the layout gives them.
        if (order.getRemark() != null && !order.getRemark().equals("")) {
            tvRemark.setText(order.getRemark());
            tvRemark.setVisibility(View.VISIBLE);
            tvLblRemark.setVisibility(View.VISIBLE);
        }
        tvStatusOrder.setText(order.getStatus());
        // Any status other than DONE or CANCELLED gets the open-order icon; for example, an
        // approved order shows it.
        if (!order.getStatus().equals(OrderStatus.DONE) && !order.getStatus().equals(OrderStatus.CANCELLED)){
            tvStatusOrder.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_open_order,0);
        }

        showAttachment(order);
        showButtonCancel(order);
        showRating(order);
        // This order matters: showRating hides tvReview when the rating is 0, and showRemarkCancel
        // then re-shows it. For example, with rating 0 and cancel remark "late", the rating bar
        // stays hidden and tvReview shows "late" in the accent colour.
        showRemarkCancel(order);
    }

    private void showRemarkCancel(Order order) {
        if (order.getRemarkCancel() != null){
            tvReview.setTextColor(getResources().getColor(R.color.colorAccent));
            tvReview.setText(order.getRemarkCancel());
            tvReview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A missing number shows "-" with no click action; otherwise the number is underlined, shown
     * in blue and made tappable.
     */
    private void textNoHp(String noHp) {
        if (noHp == null){
            tvUserContact.setText("-");
        }else{
            SpannableString content = new SpannableString(noHp);
            // The span covers the whole string, from 0 to its length, so the entire number is
            // underlined.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            tvUserContact.setText(content);
            tvUserContact.setTextColor(getResources().getColor(R.color.colorBlue));
            tvUserContact.setOnClickListener(v -> doPhone(noHp));
        }

    }

    private void doPhone(String noHp) {
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+noHp.trim()));
        startActivity(intent);
    }

    private void showAttachment(Order order) {

        // The type is compared with TYPE_WITH_CLIENT ignoring case. For any other type both
        // attachment views are hidden, and their text is set to " - ".
        boolean isWithClient = order.getTipe().equalsIgnoreCase(Const.TYPE_WITH_CLIENT);
        tvAttachment.setVisibility(isWithClient ? View.VISIBLE : View.GONE);
        tvLblAttachment.setVisibility(isWithClient ? View.VISIBLE : View.GONE);
        String data = isWithClient ? order.getAttachment() : " - ";
        tvAttachment.setText(data);
    }

    private void showButtonCancel(Order order) {

        // The cancel button appears only for APPROVED or WAITING_APPROVAL, compared ignoring case;
        // every other status hides it.
        boolean isVisible = order.getStatus().equalsIgnoreCase(OrderStatus.APPROVED)
                || order.getStatus().equalsIgnoreCase(OrderStatus.WAITING_APPROVAL);

        btnCancel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showRating(Order order) {

        // A rating of 0 counts as not rated. For example, a rating of 4 with review Good sets four
        // stars and shows "Good" inside quotes.
        if(order.getRating() != 0){
            rbRating.setRating(order.getRating());
            tvReview.setText(MessageFormat.format("\"{0}\"", order.getReview()));
        } else{
            tvReview.setVisibility(View.GONE);
            rbRating.setVisibility(View.GONE);
        }
    }

    private void deleteDriverLocation(int idBooking) {
        // Deletes the child keyed by the booking id under driver_locations; the call returns
        // without waiting for the server.
        FirebaseDatabase.getInstance().getReference("driver_locations").child(String.valueOf(idBooking)).removeValue();
    }

    @OnClick(R.id.btn_cancel)
    public void onBtnCancelClicked() {
        // The dialog receives the booking id and this activity as its listener, so its
        // confirmation comes back through onCancel.
        CancelDialog dialog = CancelDialog.newInstance(idBooking);
        // STYLE_NO_TITLE drops the dialog's title bar, and theme 0 keeps the default theme for
        // that style.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        dialog.setCancelListener(this);
        dialog.show(getSupportFragmentManager(), "history");
    }

    @Override
    public void onCancelled(String message) {
        AndroidUtil.showToast(this, message);
        // Once the cancellation is confirmed, the driver's location node is removed and the
        // screen closes.
        deleteDriverLocation(idBooking);
        finish();
    }

    /**
     * On failure the screen stays open, so the cancel button remains available for another
     * attempt.
     */
    @Override
    public void onError(String message) {
        AndroidUtil.showToast(this, message);
    }

    @Override
    public void showLoading() {
        progressView.show();
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressView.hide();
        progressView.setVisibility(View.GONE);
    }

    /**
     * Receives the booking id and the remark from CancelDialog and passes both unchanged to the
     * presenter.
     */
    @Override
    public void onCancel(int idBooking, String remark) {
        // The location node is removed in onCancelled, once the cancel request has succeeded.
        presenter.doCancelOrder(idBooking,remark);
    }
}
