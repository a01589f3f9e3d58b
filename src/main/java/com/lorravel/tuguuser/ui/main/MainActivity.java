/*
 * Main screen after sign-in: a toolbar with an options menu, and two tab buttons that swap a new
 * fragment into fl_container. On first creation the order tab is shown. On every creation
 * UpdateChecker runs with showUpdateDialog as its callback.
 */
package com.lorravel.tuguuser.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorravel.tuguuser.R;
import com.lorravel.tuguuser.ui.changepass.ChangePasswordActivity;
import com.lorravel.tuguuser.ui.history.HistoryFragment;
import com.lorravel.tuguuser.ui.login.LoginActivity;
import com.lorravel.tuguuser.ui.order.OrderFragment;
import com.lorravel.tuguuser.util.PreferenceHelper;
import com.lorravel.tuguuser.util.UpdateChecker;

/**
 * Hosts the order and history tabs, opens the change-password screen, signs out, and offers a
 * forced update when Remote Config publishes a newer version.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // After a recreation the fragment manager restores the shown fragment itself, so the order
        // tab is only added when there is no saved state.
        if (savedInstanceState == null) {
            onTabOrderClicked();
        }
        UpdateChecker.with(this).onUpdateNeeded(this::showUpdateDialog).check();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_tab_order)
    public void onTabOrderClicked() {
        // Each tap builds a new fragment, so switching tabs reloads it rather than reusing an
        // earlier instance.
        showFragment(new OrderFragment());
    }

    @OnClick(R.id.btn_tab_history)
    public void onTabHistoryClicked() {
        showFragment(new HistoryFragment());
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment is in the container, and the transaction is not added
        // to the back stack, so Back leaves the activity instead of stepping through tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_change_password) {
            startActivity(new Intent(this, ChangePasswordActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_logout) {
            // Stored preferences are cleared before the login screen starts, and this activity
            // finishes so Back does not return to the main screen.
            PreferenceHelper.getInstance().clearPreferences();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showUpdateDialog(String url) {
        // setCancelable(false) stops Back and outside taps from closing the dialog, and its only
        // button opens the url with ACTION_VIEW.
        new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setMessage("Please update the app to continue.")
                .setPositiveButton("Update", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .setCancelable(false)
                .show();
    }
}
