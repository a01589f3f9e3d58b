/*
 * Checks the history tab's rows, pull-to-refresh and error handling against the test backend.
 * history is shared with DetailTest: it opens the tab and polls until the list has exactly the
 * given number of rows, so callers must know how many orders exist. The pull is made by calling
 * the SwipeRefreshLayout's stored listener directly, read by reflection from its private mListener
 * field, rather than by a gesture.
 */
package com.lorravel.tuguuser;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorravel.tuguuser.ui.main.MainActivity;
import com.lorravel.tuguuser.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static com.lorravel.tuguuser.TestBackend.order;
import static com.lorravel.tuguuser.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the history tab lists the orders newest first, reloads on a pull and hides its loader on an error. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HistoryTest {

    static RecyclerView history(MainActivity main, int rows) throws Exception {
        main.findViewById(R.id.btn_tab_history).performClick();
        until(() -> main.findViewById(R.id.rv_order_history) != null
                && ((RecyclerView) main.findViewById(R.id.rv_order_history)).getChildCount() == rows);
        return main.findViewById(R.id.rv_order_history);
    }

    private static void assertRow(RecyclerView list, int position, String status, int icon, String driver) {
        View row = list.getChildAt(position);
        TextView statusView = row.findViewById(R.id.tv_status_order);
        assertEquals(status, statusView.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable, and the shadow reports the
        // resource it was loaded from.
        assertEquals(icon, shadowOf(statusView.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(driver, ((TextView) row.findViewById(R.id.tv_driver)).getText().toString());
    }

    @Test
    public void listsOrdersNewestFirstReloadsOnAPullAndKeepsThemOnAnError() throws Exception {
        TestBackend.signedIn();
        // The first order is moved to Cancelled with a driver and the second stays waiting, so the
        // waiting order is row 0 when the list is newest first.
        TestBackend.office(order("Regular"), "Cancelled", "Budi", "B 1234 XY");
        order("With Client");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = history(main, 2);
        assertRow(list, 0, "Waiting for approval", R.drawable.ic_open_order, "-");
        assertRow(list, 1, "Cancelled", R.drawable.ic_history_order, "Budi");

        order("Regular");
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(main.findViewById(R.id.swipe_refresh_layout), "mListener");
        View loader = main.findViewById(R.id.progress_view);
        pull.onRefresh();
        // The order added above appears only after the refresh, which raises the count from 2 to
        // 3.
        until(() -> list.getAdapter().getItemCount() == 3);
        until(() -> loader.getVisibility() == View.GONE);

        // Replacing the stored user id with an unknown one makes the next reload fail.
        PreferenceHelper.getInstance().setUid("unknown");
        pull.onRefresh();
        // The loader shows right after the pull, before the failing request returns.
        assertEquals(View.VISIBLE, loader.getVisibility());
        until(() -> loader.getVisibility() == View.GONE);
        // The failed reload leaves the three rows from before in the adapter.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
