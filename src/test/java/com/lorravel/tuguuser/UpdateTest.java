/*
 * Checks the forced-update prompt on the main screen. publishAndOpen writes Remote Config values
 * into a temporary properties file, points the firebase.remoteconfig system property at it, has
 * the application fetch them, and opens MainActivity. No dialog may appear when the update is
 * forced for version 1 or unforced for version 2. When it is forced for version 2, a dialog
 * appears whose positive button opens the update URL.
 */
package com.lorravel.tuguuser;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.lorravel.tuguuser.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forced update that Remote Config publishes, offered on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private static final String URL = "https://example.com/app";

    private static MainActivity publishAndOpen(boolean force, int versionCode) throws Exception {
        File file = File.createTempFile("remote-config", ".properties");
        file.deleteOnExit();
        // Each key sits on its own line, as a properties file needs.
        Files.writeString(file.toPath(), "user_force_update=" + force + "\nuser_force_update_version_code=" + versionCode
                + "\nuser_force_update_url=" + URL + "\n");
        System.setProperty("firebase.remoteconfig", file.getPath());
        ((TufleetUserApplication) RuntimeEnvironment.getApplication()).fetchVersion();
        // Drains the main looper so the fetched values are applied before the activity is created.
        shadowOf(getMainLooper()).idle();
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void onlyANewerForcedVersionOffersTheUpdate() throws Exception {
        TestBackend.signedIn();
        try {
            publishAndOpen(true, 1);
            publishAndOpen(false, 2);
            assertNull(ShadowDialog.getLatestDialog());

            MainActivity main = publishAndOpen(true, 2);
            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            // The positive button must start an ACTION_VIEW intent on the published URL.
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(URL, view.getDataString());
        } finally {
            // Publishing an unforced config and clearing the property in finally keeps later tests
            // in the same JVM from seeing a forced update.
            publishAndOpen(false, 1);
            System.clearProperty("firebase.remoteconfig");
        }
    }
}
