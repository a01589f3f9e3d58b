/*
 * Reaches the change-password screen through the main menu, fills its three fields, and checks the
 * outcome by signing in against the server. open fills the shared user and old fields, so each
 * test must call it first. type returns the repeat field, so a test can read its error or wait for
 * it to empty. ShadowUp makes the toolbar's up arrow leave an intent the test can inspect.
 */
package com.lorravel.tuguuser;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.lorravel.tuguuser.ui.changepass.ChangePasswordActivity;
import com.lorravel.tuguuser.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.lorravel.tuguuser.TestBackend.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Changing the password from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    /**
     * Set by open: the signed-in user's name and the password that was mailed to that user.
     */
    private String user, old;

    /**
     * Signs in a fresh user, reads the mailed password, and opens the screen from the intent that
     * the menu click recorded.
     */
    private ChangePasswordActivity open() {
        user = TestBackend.signedIn();
        old = TestBackend.mailedPassword(user);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_change_password);
        return Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static EditText type(ChangePasswordActivity a, String oldPass, String newPass, String again) throws Exception {
        ((EditText) a.findViewById(R.id.et_old_pass)).setText(oldPass);
        ((EditText) a.findViewById(R.id.et_new_pass)).setText(newPass);
        ((EditText) a.findViewById(R.id.et_new_pass2)).setText(again);
        a.findViewById(R.id.btn_change_pass).performClick();
        until(() -> true);
        return a.findViewById(R.id.et_new_pass2);
    }

    /**
     * Any RuntimeException from the blocking login counts as refused, so any failure of the call
     * reads as false.
     */
    private boolean signsIn(String password) {
        try {
            TestBackend.dataManager().login(user, password).toBlocking().first();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Test
    @Config(shadows = ShadowUp.class)
    public void theNewPasswordReplacesTheOldAndTheUpArrowGoesBack() throws Exception {
        ChangePasswordActivity a = open();
        EditText again = type(a, old, "Secret99", "Secret99");
        // The screen empties its fields after the change goes through, so waiting on the repeat
        // field covers the request's round trip.
        until(() -> again.length() == 0);
        assertEquals(0, ((EditText) a.findViewById(R.id.et_old_pass)).length());
        assertFalse(signsIn(old));
        assertTrue(signsIn("Secret99"));

        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The navigation arrow is an ImageButton child of the toolbar, so each such child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        Intent up = shadowOf(a).getNextStartedActivity();
        assertNotNull(up);
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
    }

    @Test
    public void aMismatchIsFlaggedAndAWrongOldPasswordShowsTheServerMessage() throws Exception {
        ChangePasswordActivity a = open();
        // The mismatch shows as an error on the repeat field right after the click.
        assertNotNull(type(a, old, "Secret99", "Secret98").getError());
        type(a, "wrong", "Secret99", "Secret99");
        // The server's refusal reaches the user only as a toast, so the test polls the text of the
        // latest toast.
        until(() -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // The old password still works, so neither failed attempt changed it.
        assertTrue(signsIn(old));
    }

    /** The system's part of going up: Robolectric's task manager does nothing, so start the parent. */
    @Implements(Activity.class)
    public static class ShadowUp extends ShadowActivity {
        /**
         * Returning true reports that the navigation was handled.
         */
        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            realActivity.startActivity(upIntent);
            return true;
        }
    }
}
