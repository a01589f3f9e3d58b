/*
 * Launcher activity that checks PreferenceHelper.isLogin first and, when it holds, forwards to
 * MainActivity without building any screen. Otherwise it inflates the login layout, binds the
 * views and attaches a LoginPresenter. The presenter calls back through ILogin: success opens
 * MainActivity and finishes this activity, and failure shows a toast.
 */
package com.lorravel.tuguuser.ui.login;

import android.content.Intent;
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
import com.lorravel.tuguuser.ui.forget.ForgetPassActivity;
import com.lorravel.tuguuser.ui.main.MainActivity;
import com.lorravel.tuguuser.ui.register.RegisterActivity;
import com.lorravel.tuguuser.util.AndroidUtil;
import com.lorravel.tuguuser.util.PreferenceHelper;
import com.lorravel.tuguuser.util.WidgetUtil;

/**
 * The launcher: signs the employee in, or goes straight to the main screen when a session is kept.
 */
public class LoginActivity extends AppCompatActivity implements ILogin {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.progress_view)
    AVLoadingIndicatorView progressView;

    private Unbinder unbinder;
    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PreferenceHelper.getInstance().isLogin()) {
            loginSuccess();
            // Returning before setContentView leaves unbinder and presenter null, which onDestroy
            // relies on.
            return;
        }
        setContentView(R.layout.activity_login);
        getWindow().setBackgroundDrawableResource(R.drawable.bgtugu);
        unbinder = ButterKnife.bind(this);
        presenter = new LoginPresenter(new DataManager(ApiService.Creator.getInstance(), PreferenceHelper.getInstance()));
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null when onCreate took the early return, so both unbind and detachView are
        // skipped; the presenter exists whenever unbinder does.
        if (unbinder != null) {
            unbinder.unbind();
            presenter.detachView();
        }
    }

    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {
        // Both fields must pass WidgetUtil.etValidation before any request is made. The trimmed
        // text is sent, so leading or trailing spaces in the password are dropped.
        if (WidgetUtil.etValidation(etUsername, etPassword)) {
            presenter.doLogin(etUsername.getText().toString().trim(), etPassword.getText().toString().trim());
        }
    }

    @OnClick(R.id.tv_register)
    public void onRegisterClicked() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.tv_forget)
    public void onForgetClicked() {
        startActivity(new Intent(this, ForgetPassActivity.class));
    }

    @Override
    public void loginSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen, so Back from MainActivity does not return here.
        finish();
    }

    @Override
    public void loginFailed(String message) {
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
