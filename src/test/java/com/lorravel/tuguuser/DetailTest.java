/*
 * Creates two orders, one waiting and one already assigned, opens each from the history list, and
 * checks what the detail screen shows. The list shows newest first, so row 1 is the waiting order
 * and row 0 is the assigned one. The tall h1000dp screen lets both rows fit, so they exist as
 * children for getChildAt. open turns the intent recorded by the row click into a running
 * DetailActivity.
 */
package com.lorravel.tuguuser;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorravel.tuguuser.ui.detail.DetailActivity;
import com.lorravel.tuguuser.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.lorravel.tuguuser.TestBackend.order;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the detail screen of an order tapped in the history list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DetailTest {

    private static DetailActivity open(MainActivity main, RecyclerView list, int position) {
        list.getChildAt(position).findViewById(R.id.cv_parent).performClick();
        return Robolectric.buildActivity(DetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static void assertShown(DetailActivity detail, int visibility, int... ids) {
        // Checks each id in turn and stops at the first view whose visibility differs.
        for (int id : ids) assertEquals(visibility, detail.findViewById(id).getVisibility());
    }

    @Test
    public void showsTheTappedOrderAndDialsTheEmployee() throws Exception {
        String username = TestBackend.signedIn();
        order("With Client");
        // The newer order is moved to an on-the-way status with a driver and a car, so it becomes
        // row 0.
        TestBackend.office(order("Regular"), "Otw Destination", "Budi", "B 1234 XY");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Waits until the history tab shows exactly two rows.
        RecyclerView list = HistoryTest.history(main, 2);

        DetailActivity waiting = open(main, list, 1);
        RecyclerView destinations = waiting.findViewById(R.id.rv_destination);
        assertEquals(1, destinations.getChildCount());
        assertEquals("Client, Harbour Road 9", ((TextView) destinations.getChildAt(0)).getText().toString());
        assertEquals("Waiting for approval", text(waiting, R.id.tv_status));
        // With no driver assigned yet, the driver and car fields show a dash.
        assertEquals("-", text(waiting, R.id.tv_driver));
        assertEquals("-", text(waiting, R.id.tv_car));
        assertShown(waiting, View.GONE, R.id.rb_rating, R.id.tv_review);
        assertShown(waiting, View.VISIBLE, R.id.tv_attachment, R.id.tv_lbl_attachment, R.id.btn_cancel);
        // The expected number comes from the server's record for the signed-in user, so it is not
        // written into the test.
        String phone = TestBackend.SERVER.user(username).get("no_hp").getAsString();
        assertEquals(phone, text(waiting, R.id.tv_user_contact));
        waiting.findViewById(R.id.tv_user_contact).performClick();
        // Tapping the number must open the dialer rather than place a call: ACTION_DIAL with a
        // tel: URI.
        Intent dial = shadowOf(waiting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());

        DetailActivity onTheWay = open(main, list, 0);
        assertEquals("Otw Destination", text(onTheWay, R.id.tv_status));
        assertEquals("Budi", text(onTheWay, R.id.tv_driver));
        assertEquals("B 1234 XY", text(onTheWay, R.id.tv_car));
        // Once on its way, this regular order shows no attachment and no cancel button.
        assertShown(onTheWay, View.GONE, R.id.tv_attachment, R.id.tv_lbl_attachment, R.id.btn_cancel);
    }
}
