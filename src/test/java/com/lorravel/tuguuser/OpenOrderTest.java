/*
 * Checks the order button as the user's latest order changes, reading both whether it is clickable
 * and its background color: light blue when blocked, blue when open. Each change is made directly
 * on the server through TestBackend. recheck then asks the OrderFragment on screen to query again,
 * and the test waits until clickability flips before comparing the color.
 */
package com.lorravel.tuguuser;

import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import com.lorravel.tuguuser.ui.main.MainActivity;
import com.lorravel.tuguuser.ui.order.OrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lorravel.tuguuser.TestBackend.order;
import static com.lorravel.tuguuser.TestBackend.until;
import static org.junit.Assert.assertEquals;

/** Job 6: the order tab blocks a new order while the employee's latest order is open. */
@RunWith(RobolectricTestRunner.class)
public class OpenOrderTest {

    private static Button button(MainActivity main) {
        return main.findViewById(R.id.btn_order);
    }

    private static void assertOrderButton(MainActivity main, boolean clickable, int color) throws Exception {
        until(() -> button(main).isClickable() == clickable);
        // Expects the background to be a plain ColorDrawable; the cast fails for any other kind.
        assertEquals(main.getColor(color), ((ColorDrawable) button(main).getBackground()).getColor());
    }

    private static void recheck(MainActivity main) {
        ((OrderFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container)).cekCurrentOrder();
    }

    @Test
    public void anOpenOrderBlocksOrderingUntilItIsCancelled() throws Exception {
        TestBackend.signedIn();
        int id = order("Regular");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertOrderButton(main, false, R.color.colorBlueLight);

        // Cancelling through the data manager changes only the server, and the screen learns of it
        // on recheck.
        TestBackend.dataManager().doCancelOrder(id, "x").toBlocking().first();
        recheck(main);
        assertOrderButton(main, true, R.color.colorBlue);
    }

    @Test
    public void noOrderOrALatestDoneOrderLeavesOrderingOpen() throws Exception {
        TestBackend.signedIn();
        order("Regular");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertOrderButton(main, false, R.color.colorBlueLight);
        // After signing in again, the check for a latest order finds none, so ordering opens.
        TestBackend.signedIn();
        recheck(main);
        assertOrderButton(main, true, R.color.colorBlue);

        order("Regular");
        // Only the latest of the two open orders decides. Marking it Done opens ordering even
        // though the earlier order is still waiting.
        int latest = order("Regular");
        recheck(main);
        assertOrderButton(main, false, R.color.colorBlueLight);
        TestBackend.office(latest, "Done", "Budi", "B 1234 XY");
        recheck(main);
        assertOrderButton(main, true, R.color.colorBlue);
    }
}
