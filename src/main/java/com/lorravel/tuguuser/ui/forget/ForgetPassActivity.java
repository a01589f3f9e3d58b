/*
 * Screen for a password reset request: it reads a username and an email, checks them, and passes
 * them to a ForgetPresenter that calls the DataManager. The presenter then calls back into this
 * activity to toggle the progress indicator and to report success or failure. onCreate binds the
 * three views and the reset-button click through ButterKnife, and onDestroy releases both the
 * binding and the presenter's hold on this view. On success a toast is shown and the screen
 * closes; on failure only the toast appears, so the user can edit the fields and retry.
 */
package com.lorravel.tuguuser.ui.forget;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorravel.tuguuser.R;
import com.lorravel.tuguuser.network.ApiService;
import com.lorravel.tuguuser.network.DataManager;
import com.lorravel.tuguuser.util.AndroidUtil;
import com.lorravel.tuguuser.util.PreferenceHelper;
import com.lorravel.tuguuser.util.WidgetUtil;

public class ForgetPassActivity extends AppCompatActivity implements IForget{

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.progress_view)
    AVLoadingIndicatorView progressView;

    private Unbinder unbinder;
    private ForgetPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the binding looks up the views
        // by id in this layout.
        setContentView(R.layout.activity_forget_pass);
        getWindow().setBackgroundDrawableResource(R.drawable.bgtugu);
        unbinder = ButterKnife.bind(this);
        initPresenter();
    }

    private void initPresenter(){
        DataManager dataManager = new DataManager(ApiService.Creator.getInstance(), PreferenceHelper.getInstance());
        presenter = new ForgetPresenter(dataManager);
        // From here on the presenter can call showLoading, hideLoading and the result callbacks on
        // this activity.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.detachView();
    }

    @OnClick(R.id.btn_reset)
    public void onBtnResetClicked() {
        if (isValidInput() ){
            // Both values are trimmed first, so spaces around them never reach the request.
            presenter.doReset(etUsername.getText().toString().trim(), etEmail.getText().toString().trim());
        }
    }

    private boolean isValidInput(){
        // The && short-circuits, so the email format check runs only after etValidation passes for
        // both fields.
        return WidgetUtil.etValidation(etEmail, etUsername) && WidgetUtil.isValidEmail(etEmail);
    }

    @Override
    public void resetSuccess(String message) {
        AndroidUtil.showToast(this,message);
        // The screen closes only on success.
        finish();
    }

    @Override
    public void resetFailed(String message) {
        AndroidUtil.showToast(this, message);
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
}
