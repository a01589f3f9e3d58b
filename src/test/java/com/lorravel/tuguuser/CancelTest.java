/*
 * Drives cancelling through the screens against the test backend. An order is opened from the
 * history tab, cancelled with a remark in the dialog, and then checked on the server and in the
 * database. The second test builds the detail screen directly for orders in three statuses and
 * reads whether the cancel button is visible. TestBackend provides sign-in, order creation, status
 * changes on the office side and the until polling helper.
 */
package com.lorravel.tuguuser;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.lorravel.tuguuser.model.Order;
import com.lorravel.tuguuser.ui.detail.DetailActivity;
import com.lorravel.tuguuser.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lorravel.tuguuser.TestBackend.order;
import static com.lorravel.tuguuser.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Cancelling an order from its detail screen, and when cancelling is offered. */
@RunWith(RobolectricTestRunner.class)
public class CancelTest {

    @Test
    public void cancelsWithTheRemarkRemovesTheDriverLocationAndCloses() throws Exception {
        TestBackend.signedIn();
        int id = order("Regular");
        // A location entry keyed by the order id is written first, so the test can show later that
        // cancelling removed it.
        DatabaseReference location = FirebaseDatabase.getInstance().getReference("driver_locations").child(String.valueOf(id));
        location.setValue("x");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_tab_history).performClick();
        until(() -> main.findViewById(R.id.cv_parent) != null);
        main.findViewById(R.id.cv_parent).performClick();
        // The click in the list only records an intent, because Robolectric starts no activity, so
        // the detail screen is built from that intent.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        detail.findViewById(R.id.btn_cancel).performClick();
        // Waits until the dialog fragment tagged history has been added before its views are read.
        until(() -> detail.getSupportFragmentManager().findFragmentByTag("history") != null);
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("history")).getView();
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("Meeting moved");
        dialog.findViewById(R.id.btn_send).performClick();
        // The detail activity finishing marks the cancel as complete; only after that are the
        // server and the database checked.
        until(detail::isFinishing);
        assertEquals("Cancelled", order(id).get("status").getAsString());
        assertEquals("Meeting moved", order(id).get("remark_cancel").getAsString());
        assertNull(location.get().getResult());
    }

    @Test
    public void cancelIsOfferedOnlyWhileTheOrderIsOpen() throws Exception {
        TestBackend.signedIn();
        // Only the approved order keeps cancel visible; an order that is already on its way or
        // done hides the button.
        assertEquals(View.VISIBLE, cancelButton("Approved"));
        assertEquals(View.GONE, cancelButton("Otw office"));
        assertEquals(View.GONE, cancelButton("Done"));
    }

    /**
     * Each call creates a fresh order, moves it to the given status with a driver and car, and
     * fetches it back through the data manager, so the intent carries the server's copy of the
     * order.
     */
    private static int cancelButton(String status) throws Exception {
        int id = order("Regular");
        TestBackend.office(id, status, "Budi", "B 1234 XY");
        // toBlocking().first() waits for the first emission, and get(0) takes the one order inside
        // it.
        Order o = TestBackend.dataManager().getDetailOrder(id).toBlocking().first().get(0);
        return Robolectric.buildActivity(DetailActivity.class, DetailActivity.generateIntent(RuntimeEnvironment.getApplication(), o))
                .setup().get().findViewById(R.id.btn_cancel).getVisibility();
    }
}
