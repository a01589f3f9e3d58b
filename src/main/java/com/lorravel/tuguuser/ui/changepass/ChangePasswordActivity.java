/*
 * Lets the user replace their password. Three password fields are bound with ButterKnife and
 * checked locally, then the old and new values go to ChangePasswordPresenter. The presenter
 * reports back through the IChangePassword callbacks. These toggle the progress indicator and show
 * a toast, and on success they also clear the fields. onCreate sets up the binding and the
 * presenter, and onDestroy releases both, so results that arrive later no longer reach the views.
 */
package com.lorravel.tuguuser.ui.changepass;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

public class ChangePasswordActivity extends AppCompatActivity implements IChangePassword {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_view)
    AVLoadingIndicatorView progressView;
    @BindView(R.id.et_old_pass)
    EditText etOldPass;
    @BindView(R.id.et_new_pass)
    EditText etNewPass;
    @BindView(R.id.et_new_pass2)
    EditText etNewPass2;
    private Unbinder unbinder;
    private ChangePasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        getWindow().setBackgroundDrawableResource(R.drawable.bgtugu);
        // Binding must follow setContentView so the views exist, and it must precede initToolbar,
        // which uses the bound toolbar field.
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, and detaching makes the presenter's
        // isViewAttached checks fail, so a late response does not touch released views.
        unbinder.unbind();
        presenter.detachView();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle("Profile");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initPresenter() {
        // Each screen builds its own DataManager from the shared ApiService and PreferenceHelper
        // instances.
        DataManager dataManager = new DataManager(ApiService.Creator.getInstance(), PreferenceHelper.getInstance());
        presenter = new ChangePasswordPresenter(dataManager);
        presenter.attachView(this);
    }

    @OnClick(R.id.btn_change_pass)
    public void doChangePass() {

        // The && short-circuits, so the match check runs only after the field validation passes,
        // and the request is sent only when both return true.
        if(isValidIndputPass() && isSameNewPass()){

            // Both values are trimmed, and the new password is taken from the first field only;
            // the second field serves just the match check.
            presenter.doChangePassword(etOldPass.getText().toString().trim(), etNewPass.getText().toString().trim());
        }
    }

    private boolean isValidIndputPass() {
        return WidgetUtil.etValidation(etOldPass, etNewPass,etNewPass2);
    }

    private boolean isSameNewPass() {
        return WidgetUtil.confirmPass(etNewPass, etNewPass2);
    }

    @Override
    public void onChangeSuccess(String message) {
        // Fields are cleared only on success, so after a failure the user can correct the input
        // and retry.
        resetText();
        AndroidUtil.showToast(this, message);
    }

    @Override
    public void onChangeFailed(String message) {
        AndroidUtil.showToast(this, message);
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
        progressView.show();
    }

    @Override
    public void hideLoading() {
        // Hiding sets GONE so the indicator stops taking layout space, not only stops animating.
        progressView.setVisibility(View.GONE);
        progressView.hide();
    }

    private void resetText() {

        etNewPass.setText("");
        etNewPass2.setText("");
        etOldPass.setText("");
    }
}
