/*
 * Registration screen where the user types a username, name, phone and email and picks a floor and
 * a group from dialogs. A validated User is then sent through RegisterPresenter, which drives the
 * loading indicator. The presenter reports back via registerSuccess, which clears the form and
 * closes the screen, or registerFailed, which only shows a toast. Views are bound in onCreate, and
 * both the binding and the presenter's link are released in onDestroy.
 */
package com.lorravel.tuguuser.ui.register;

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
import com.lorravel.tuguuser.model.User;
import com.lorravel.tuguuser.network.ApiService;
import com.lorravel.tuguuser.network.DataManager;
import com.lorravel.tuguuser.ui.dialog.floor.FloorDialog;
import com.lorravel.tuguuser.ui.dialog.group.GroupDialog;
import com.lorravel.tuguuser.util.AndroidUtil;
import com.lorravel.tuguuser.util.PreferenceHelper;
import com.lorravel.tuguuser.util.WidgetUtil;

public class RegisterActivity extends AppCompatActivity implements IRegister {

    @BindView(R.id.progress_view)
    AVLoadingIndicatorView progressView;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.et_group)
    EditText etGroup;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_no_hp)
    EditText etNoHp;

    private RegisterPresenter presenter;
    private Unbinder unbinder;
    /**
     * Id of the group last picked in the group dialog; it stays 0 until one is picked, while
     * etGroup only shows the group's name.
     */
    private int groupId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_register);
        getWindow().setBackgroundDrawableResource(R.drawable.bgtugu);
        unbinder = ButterKnife.bind(this);
        initPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views and click listeners bound in onCreate, and the presenter's hold on
        // this activity.
        unbinder.unbind();
        presenter.detachView();
    }

    private void initPresenter(){
        // Each screen builds its own DataManager over the instances returned by getInstance.
        DataManager dataManager = new DataManager(ApiService.Creator.getInstance(), PreferenceHelper.getInstance());

        presenter = new RegisterPresenter(dataManager);
        presenter.attachView(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.et_floor)
    public void onFloorClicked(){
        // The listener copies the chosen floor's lantai into the field, then closes the dialog.
        FloorDialog dialog = FloorDialog.newInstance("Floor");
        dialog.setOnFloorClickedListener(floor -> {
            etFloor.setText(floor.getLantai());
            dialog.dismiss();
        });
        dialog.show(getSupportFragmentManager(), "floor");
    }

    @OnClick(R.id.et_group)
    public void onGroupClicked(){
        GroupDialog dialog = GroupDialog.newInstance("Group");
        dialog.setListener(group -> {
            etGroup.setText(group.getGroupName());
            // The name is only displayed; the id is what onRegisterclicked sends as the group.
            groupId = group.getId();
            dialog.dismiss();
        });
        dialog.show(getSupportFragmentManager(), "Group");
    }


    @OnClick(R.id.btn_register)
    public void onRegisterclicked(){
        // When validation fails, nothing is sent to the presenter.
        if (isValidIndput()){
            User user = new User();
            user.setEmail(etEmail.getText().toString().trim());
            user.setUsername(etUsername.getText().toString().trim());
            user.setFullname(etName.getText().toString().trim());
            user.setLantai(etFloor.getText().toString().trim());
            user.setNoHp(etNoHp.getText().toString().trim());
            // groupId is sent as its decimal string; for example, 12 becomes "12".
            user.setGroup(String.valueOf(groupId));

            presenter.doRegister(user);
        }
    }

    private boolean isValidIndput(){
        // Both checks must pass, and because of &&, the email format check runs only after all six
        // fields pass etValidation.
        return WidgetUtil.etValidation(etUsername, etName, etNoHp, etEmail, etGroup, etFloor)
                && WidgetUtil.isValidEmail(etEmail);
    }

    @Override
    public void showLoading() {
        // Both the visibility and the indicator's own show call are set so it appears and
        // animates; hideLoading undoes both.
        progressView.setVisibility(View.VISIBLE);
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
        progressView.hide();
    }

    @Override
    public void registerSuccess(String message) {
        AndroidUtil.showToast(this, message);
        // The form is cleared before finish closes the activity.
        WidgetUtil.etReset(etUsername, etNoHp, etName, etFloor, etGroup, etEmail);
        finish();
    }

    @Override
    public void registerFailed(String message) {
        AndroidUtil.showToast(this, message);
    }
}
