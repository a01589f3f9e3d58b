/*
 * Drives the rating dialog under Robolectric against the local BackendServer. TestBackend first
 * signs in an employee, places an order and marks it Done with a driver through the office
 * endpoint. MainActivity is then opened and the dialog is found in its fragment manager. Each wait
 * goes through until, which keeps idling the main looper, because the server's answers reach the
 * UI only later. The first test checks that an empty rating is refused and a filled one is stored.
 * The second checks that dismissing the dialog mid-request, or sending while offline, neither
 * crashes nor changes the stored rating.
 */
package com.lorravel.tuguuser;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorravel.tuguuser.ui.dialog.rate.RateDialog;
import com.lorravel.tuguuser.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lorravel.tuguuser.TestBackend.order;
import static com.lorravel.tuguuser.TestBackend.until;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rating a finished order through the dialog that the history opens. */
@RunWith(RobolectricTestRunner.class)
public class RateTest {

    /**
     * Looks up the fragment added under the tag "history" and casts it. It gives null until that
     * fragment is added, which the until polls below rely on.
     */
    private static RateDialog rate(MainActivity main) {
        return (RateDialog) main.getSupportFragmentManager().findFragmentByTag("history");
    }

    @Test
    public void theHistoryAsksForStarsThenSendsTheRating() throws Exception {
        TestBackend.signedIn();
        int id = order("Regular");
        TestBackend.office(id, "Done", "Budi", "B 1234 XY");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_tab_history).performClick();
        // Waits not only for the view but also for the driver name set by office, so the dialog
        // has loaded the order before any click.
        until(() -> rate(main) != null && rate(main).getView() != null
                && "Budi".equals(((TextView) rate(main).getView().findViewById(R.id.tv_driver)).getText().toString()));
        View dialog = rate(main).getView();

        // Sending with no stars must show the toast and leave the server's rating at the 0 that
        // new_order stores.
        dialog.findViewById(R.id.btn_rate).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Harap isi rating terlebih dahulu", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order(id).get("rating").getAsDouble(), 0);

        ((RatingBar) dialog.findViewById(R.id.rb_rating)).setRating(4.5f);
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("Smooth ride");
        dialog.findViewById(R.id.btn_rate).performClick();
        // The dialog leaving the fragment manager is the sign that the submit went through. The
        // server then holds the half-star rating and the review text.
        until(() -> rate(main) == null);
        assertEquals(4.5, order(id).get("rating").getAsDouble(), 0);
        assertEquals("Smooth ride", order(id).get("review").getAsString());
    }

    @Test
    public void aDialogClosedWhileRatingOrLeftWithoutItsOrderDoesNotCrash() throws Exception {
        TestBackend.signedIn();
        int id = order("Regular");
        TestBackend.office(id, "Done", "Budi", "B 1234 XY");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Shown directly with the booking id under its own tag, so rate(main) plays no part here.
        RateDialog closed = RateDialog.newInstance(id);
        closed.showNow(main.getSupportFragmentManager(), "closed");
        until(() -> "Budi".equals(((TextView) closed.getView().findViewById(R.id.tv_driver)).getText().toString()));
        ((RatingBar) closed.getView().findViewById(R.id.rb_rating)).setRating(3);
        closed.getView().findViewById(R.id.btn_rate).performClick();
        // Dismisses the dialog right after the send click, while the request is still on its way,
        // then waits until the server records 3. leaveWhileSent fails if the late answer throws on
        // the main thread.
        TestBackend.leaveWhileSent(() -> {
            closed.dismiss();
            main.getSupportFragmentManager().executePendingTransactions();
        }, () -> order(id).get("rating").getAsDouble() == 3);

        // With no active network the app shows its no-connection toast. The dialog must then stay
        // added and the rating must keep the 3 from the first part.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RateDialog offline = RateDialog.newInstance(id);
        offline.showNow(main.getSupportFragmentManager(), "offline");
        until(() -> "No Connection, Please check your connection".equals(ShadowToast.getTextOfLatestToast()));
        ((RatingBar) offline.getView().findViewById(R.id.rb_rating)).setRating(5);
        offline.getView().findViewById(R.id.btn_rate).performClick();
        // Drains the main looper once, so any reaction to the offline click has run before the
        // checks.
        shadowOf(getMainLooper()).idle();
        assertTrue(offline.isAdded());
        assertEquals(3, order(id).get("rating").getAsDouble(), 0);
    }
}
