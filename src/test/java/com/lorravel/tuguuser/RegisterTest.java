/*
 * Walks the sign-up and password-reset screens, starting from LoginActivity and ending at the
 * records and mails on the local BackendServer. open clears preferences, starts the login screen,
 * taps a link and builds the activity that link started. pick opens a picker dialog, lays out its
 * list so rows exist, and clicks the row with the wanted text. form uses both pickers, fills every
 * text field and taps register, leaving the screen open for the caller to check. Tests then read
 * SERVER for what was stored or mailed, or sign in through TestBackend.dataManager with a mailed
 * password.
 */
package com.lorravel.tuguuser;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorravel.tuguuser.ui.forget.ForgetPassActivity;
import com.lorravel.tuguuser.ui.login.LoginActivity;
import com.lorravel.tuguuser.ui.register.RegisterActivity;
import com.lorravel.tuguuser.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lorravel.tuguuser.TestBackend.SERVER;
import static com.lorravel.tuguuser.TestBackend.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Registering (with the floor and group dialogs) and resetting a forgotten password, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Clearing preferences first keeps a kept session from sending the login screen straight to
     * the main screen. The intent the link started is then replayed into a fully set-up activity
     * of the requested type.
     */
    private static <T extends Activity> T open(int link, Class<T> type) throws Exception {
        PreferenceHelper.getInstance().clearPreferences();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, link);
        return Robolectric.buildActivity(type, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private static void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // until(() -> true) idles the main looper exactly once and returns at once, so whatever
        // the click posted has run.
        until(() -> true);
    }

    private static EditText et(Activity a, int id) {
        return a.findViewById(id);
    }

    private static void pick(RegisterActivity a, int field, String tag, String row) throws Exception {
        tap(a, field);
        // One-element array, so the lambda can hand back the row it found.
        View[] hit = new View[1];
        until(() -> {
            DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
            if (d == null || d.getDialog() == null) return false;
            View root = d.getDialog().getWindow().getDecorView();
            // Measures the dialog's decor view at 1080 wide and at most 1920 tall, then lays it
            // out, so the RecyclerView has child rows to search. The poll repeats until the wanted
            // row has loaded.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            RecyclerView rv = root.findViewById(R.id.rv_data);
            for (int i = 0; i < rv.getChildCount(); i++)
                if (row.equals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString()))
                    hit[0] = rv.getChildAt(i).findViewById(R.id.ll_main);
            return hit[0] != null;
        });
        // The click goes to the row's ll_main view. Waiting for the tag to vanish shows that the
        // dialog dismissed itself after the choice.
        hit[0].performClick();
        until(() -> a.getSupportFragmentManager().findFragmentByTag(tag) == null);
    }

    /**
     * Does not wait for an outcome after the register tap, so callers can check either field
     * errors or finishing.
     */
    private static RegisterActivity form(String username, String name, String email) throws Exception {
        RegisterActivity a = open(R.id.tv_register, RegisterActivity.class);
        pick(a, R.id.et_floor, "floor", "4");
        assertEquals("4", et(a, R.id.et_floor).getText().toString());
        // The group picker's tag is Group with a capital letter, unlike floor.
        pick(a, R.id.et_group, "Group", "IT");
        assertEquals("IT", et(a, R.id.et_group).getText().toString());
        et(a, R.id.et_username).setText(username);
        et(a, R.id.et_name).setText(name);
        et(a, R.id.et_no_hp).setText("08123456789");
        et(a, R.id.et_email).setText(email);
        tap(a, R.id.btn_register);
        return a;
    }

    @Test
    public void registersWithTheChosenFloorAndGroup() throws Exception {
        RegisterActivity a = form("rika", "Rika Sari", "rika@example.com");
        until(a::isFinishing);
        assertEquals("4", SERVER.user("rika").get("lantai").getAsString());
        // The field showed IT while the server record holds 3, so the value sent for the group
        // differs from the name shown.
        assertEquals("3", SERVER.user("rika").get("group").getAsString());
        assertEquals("Rika Sari", SERVER.user("rika").get("fullname").getAsString());
    }

    @Test
    public void anEmptyFieldOrABadEmailIsFlaggedAndNotSent() throws Exception {
        // An empty name must put an error on that field. The same open form is then corrected and
        // resubmitted.
        RegisterActivity a = form("budi", "", "budi@example.com");
        assertNotNull(et(a, R.id.et_name).getError());
        et(a, R.id.et_name).setText("Budi");
        // An address with no dotted part after @ must fail the email check and get an error.
        et(a, R.id.et_email).setText("budi@example");
        tap(a, R.id.btn_register);
        assertNotNull(et(a, R.id.et_email).getError());
        et(a, R.id.et_email).setText("budi@example.com");
        tap(a, R.id.btn_register);
        until(a::isFinishing);
        assertEquals("Budi", SERVER.user("budi").get("fullname").getAsString());
    }

    @Test
    public void aResetMailsANewPasswordThatSignsIn() throws Exception {
        // newEmployee already mailed one password at registration. After the reset the mailbox
        // holds two mails, and the last one carries the new password.
        String u = TestBackend.newEmployee(), old = TestBackend.mailedPassword(u);
        ForgetPassActivity a = open(R.id.tv_forget, ForgetPassActivity.class);
        et(a, R.id.et_username).setText(u);
        et(a, R.id.et_email).setText(u + "@example.com");
        tap(a, R.id.btn_reset);
        until(a::isFinishing);
        assertEquals(2, SERVER.mailsTo(u + "@example.com").size());
        String pw = TestBackend.mailedPassword(u);
        assertNotEquals(old, pw);
        // Signing in through DataManager with the newly mailed password shows the server replaced
        // the old one.
        assertEquals(u, TestBackend.dataManager().login(u, pw).toBlocking().first().getUsername());
    }

    @Test
    public void anUnknownPairShowsTheServerMessage() throws Exception {
        String u = TestBackend.newEmployee();
        ForgetPassActivity a = open(R.id.tv_forget, ForgetPassActivity.class);
        et(a, R.id.et_username).setText(u);
        // This username and email do not belong to one account, so reset_password answers 400 with
        // its message. The app must show that message as a toast and keep the screen open.
        et(a, R.id.et_email).setText("someone@example.com");
        tap(a, R.id.btn_reset);
        until(() -> "Username and email do not match".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
