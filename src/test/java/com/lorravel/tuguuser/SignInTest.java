/*
 * Checks signing in on LoginActivity against the local BackendServer. The right mailed password
 * finishes the screen, starts MainActivity, stores the uid and sends the messaging token. Logging
 * out from the main menu clears the session and goes back to the login screen. A kept session
 * skips the form, while a wrong password or empty fields keep the screen open. signIn fills both
 * fields, clicks login and drains the main looper once, so callers poll with until for anything
 * that waits on the server.
 */
package com.lorravel.tuguuser;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lorravel.tuguuser.service.TufleetMessagingService;
import com.lorravel.tuguuser.ui.login.LoginActivity;
import com.lorravel.tuguuser.ui.main.MainActivity;
import com.lorravel.tuguuser.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lorravel.tuguuser.TestBackend.SERVER;
import static com.lorravel.tuguuser.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static LoginActivity signIn(String username, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // One idle runs what the click does at once, which is enough for the empty-field errors; a
        // server answer still needs until.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void signsInWithTheMailedPasswordSendsTheTokenAndSignsOut() throws Exception {
        PreferenceHelper.getInstance().clearPreferences();
        // Starts the messaging service before reading the Firebase id from preferences. The login
        // is then expected to send that id to save_token, and the check below looks for it in the
        // server's token list.
        Robolectric.setupService(TufleetMessagingService.class);
        String token = PreferenceHelper.getInstance().getFirebaseId();
        String username = TestBackend.newEmployee();

        LoginActivity login = signIn(username, TestBackend.mailedPassword(username));
        until(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SERVER.user(username).get("uid").getAsString(), PreferenceHelper.getInstance().getUid());
        assertTrue(SERVER.tokens().contains(token));

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Logout through the options menu must start LoginActivity and leave neither the login
        // flag nor a stored user.
        shadowOf(main).clickMenuItem(R.id.action_logout);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PreferenceHelper.getInstance().isLogin());
        assertNull(PreferenceHelper.getInstance().getUser());

        // A second sign-in with the same mailed password must work after logout.
        login = signIn(username, TestBackend.mailedPassword(username));
        until(login::isFinishing);
        assertTrue(PreferenceHelper.getInstance().isLogin());
    }

    @Test
    public void aKeptSessionGoesStraightToTheMainScreen() throws Exception {
        TestBackend.signedIn();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Finishing is checked at once, without until, so a kept session must redirect during
        // activity setup itself.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndEmptyFieldsAreFlagged() throws Exception {
        PreferenceHelper.getInstance().clearPreferences();
        String username = TestBackend.newEmployee();
        // emp_auth answers 401 with this message, which the app must show as the toast text.
        LoginActivity login = signIn(username, "wrong");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // Empty input must flag both fields.
        login = signIn("", "");
        assertNotNull(((EditText) login.findViewById(R.id.et_username)).getError());
        assertNotNull(((EditText) login.findViewById(R.id.et_password)).getError());
    }
}
