/*
 * Fills in MainActivity's order tab the way a user would, then checks both the form and the order
 * record the server stores. The helpers share the activity field a, which open or a test sets, so
 * a must be set before any helper runs. Place pickers are answered by giving the recorded request
 * a result with a name, an address and coordinates; the date and time dialogs are set and then
 * confirmed. ordered submits the form, waits for it to clear, checks the success dialog and
 * returns the newest server order. Distances are recomputed in kilometres with
 * Location.distanceBetween and compared with the stored estimate.
 */
package com.lorravel.tuguuser;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.lorravel.tuguuser.ui.main.MainActivity;
import com.lorravel.tuguuser.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static android.app.Activity.RESULT_OK;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static com.lorravel.tuguuser.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Ordering a trip on the order form: trip, type, date, hour, places, distance, attachment. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private MainActivity a;

    private <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void tap(int id) {
        v(id).performClick();
        // Idling the main looper runs whatever the click posted, such as dialogs or toasts, before
        // the test looks.
        shadowOf(getMainLooper()).idle();
    }

    private Intent requested(int id) {
        tap(id);
        // Returns the intent the click started for a result; Robolectric records it without
        // launching anything.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    private void pick(int id, String name, double lat, double lng) {
        // Feeds the answer back as if the place screen had returned. The address is always Road,
        // so a place named A is stored as A, Road.
        shadowOf(a).receiveResult(requested(id), RESULT_OK, new Intent().putExtra("name", name)
                .putExtra("address", "Road").putExtra("latitude", lat).putExtra("longitude", lng));
    }

    private static float km(double la1, double lo1, double la2, double lo2) {
        float[] m = new float[1];
        // distanceBetween writes metres into m[0], and dividing by 1000 gives kilometres.
        Location.distanceBetween(la1, lo1, la2, lo2, m);
        return m[0] / 1000;
    }

    /**
     * Probes ids 1, 2, 3 and so on until one is missing, so it relies on ids running consecutively
     * from 1. With orders 1 to 3 stored, order(4) is null and the method returns 3.
     */
    private static int last() {
        int i = 0;
        while (TestBackend.order(i + 1) != null) i++;
        return i;
    }

    private void open() {
        TestBackend.signedIn();
        a = Robolectric.setupActivity(MainActivity.class);
    }

    private void dateHourDeparture() {
        tap(R.id.et_date);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 2 is the third month, which the server stores as 03 in
        // day-month-year order.
        d.updateDate(2027, 2, 5);
        d.getButton(BUTTON_POSITIVE).performClick();
        tap(R.id.et_hour);
        TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 7 and minute 5 are stored as 07:05, each padded to two digits.
        t.updateTime(7, 5);
        t.getButton(BUTTON_POSITIVE).performClick();
        // The departure coordinates are where the distance estimate starts and ends.
        pick(R.id.et_departure, "Office", -6.2, 106.8);
    }

    private JsonObject ordered(int before) throws Exception {
        tap(R.id.btn_order);
        // An empty departure field is the sign that the form was reset after a successful send.
        until(() -> text(R.id.et_departure).isEmpty());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Success", ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Order has been sent", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // Exactly one new order must exist on the server.
        assertEquals(before + 1, last());
        return TestBackend.order(last());
    }

    @Test
    public void ordersAOneWayTripToTheRemainingDestinationsAndClearsTheForm() throws Exception {
        open();
        int before = last();
        tap(R.id.rb_oneway);
        tap(R.id.rb_regular);
        dateHourDeparture();
        pick(R.id.et_destination, "A", -6.3, 106.9);
        pick(R.id.et_destination, "B", -6.1, 107.0);
        pick(R.id.et_destination, "C", -6.4, 106.7);
        RecyclerView rv = v(R.id.rv_destination);
        // The list needs a size and a layout before findViewHolderForAdapterPosition can return a
        // holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        // Deletes B, the second destination, which leaves A and C.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_delete).performClick();
        ((EditText) v(R.id.et_remark)).setText("Two bags");

        JsonObject o = ordered(before);
        assertEquals("One Way", o.get("trip").getAsString());
        assertEquals("Regular", o.get("tipe").getAsString());
        assertEquals("05-03-2027", o.get("tanggal_perjalanan").getAsString());
        assertEquals("07:05", o.get("jam_perjalanan").getAsString());
        assertEquals("Office, Road", o.get("asal").getAsString());
        assertEquals(-6.2, o.get("lat_asal").getAsDouble(), 1e-9);
        assertEquals(106.8, o.get("lng_asal").getAsDouble(), 1e-9);
        assertEquals("Two bags", o.get("remark").getAsString());
        assertEquals(2, o.getAsJsonArray("destinasi").size());
        assertEquals("A, Road", o.getAsJsonArray("destinasi").get(0).getAsJsonObject().get("nama").getAsString());
        assertEquals("C, Road", o.getAsJsonArray("destinasi").get(1).getAsJsonObject().get("nama").getAsString());
        // A one-way trip still counts the leg back: departure to A, A to C, then C back to
        // departure. B is left out because it was deleted.
        float km = km(-6.2, 106.8, -6.3, 106.9) + km(-6.3, 106.9, -6.4, 106.7) + km(-6.4, 106.7, -6.2, 106.8);
        assertEquals(km, o.get("estimasi_jarak").getAsDouble(), 1e-3);

        // The reset empties the date, hour and remark fields as well as the destination list.
        for (int id : new int[] {R.id.et_date, R.id.et_hour, R.id.et_remark}) assertEquals("", text(id));
        assertEquals(0, rv.getAdapter().getItemCount());
        // -1 means that no button in rg_group is checked after the reset.
        assertEquals(-1, ((RadioGroup) v(R.id.rg_group)).getCheckedRadioButtonId());
    }

    @Test
    public void tripTypeAndDestinationAreRequiredAndOneDestinationHasNoWayBack() throws Exception {
        open();
        int before = last();
        // Each missing choice is refused with its own toast, one at a time: trip first, then type,
        // then destination.
        tap(R.id.btn_order);
        assertEquals("Harap tentukan Trip", ShadowToast.getTextOfLatestToast());
        tap(R.id.rb_oneway);
        tap(R.id.btn_order);
        assertEquals("Harap tentukan tipe transportasi", ShadowToast.getTextOfLatestToast());
        tap(R.id.rb_regular);
        dateHourDeparture();
        tap(R.id.btn_order);
        assertEquals("Harap tentukan tujuan", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts reached the server.
        assertEquals(before, last());

        pick(R.id.et_destination, "A", -6.3, 106.9);
        // With a single destination the estimate is just the leg from departure to A, with no way
        // back.
        assertEquals(km(-6.2, 106.8, -6.3, 106.9), ordered(before).get("estimasi_jarak").getAsDouble(), 1e-3);
    }

    @Test
    public void withClientNeedsAPhotoTakenWithTheCameraAndUploadsIt() throws Exception {
        open();
        int before = last();
        tap(R.id.rb_oneway);
        tap(R.id.rb_with_client);
        EditText attachment = v(R.id.et_attachment);
        // Choosing With Client shows the attachment field.
        assertEquals(View.VISIBLE, attachment.getVisibility());
        dateHourDeparture();
        pick(R.id.et_destination, "A", -6.3, 106.9);
        tap(R.id.btn_order);
        // Without a photo the order is refused with an error on the attachment field, and nothing
        // is sent.
        assertNotNull(attachment.getError());
        assertEquals(before, last());

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers a camera app for ACTION_IMAGE_CAPTURE, so the capture intent has an app to
        // resolve to.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA, true);
        tap(R.id.et_attachment);
        // Dexter asks for the permission from its own activity, started through the application,
        // so that activity is built from the intent the application recorded.
        Activity dexter = Robolectric.buildActivity(DexterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and zero is PERMISSION_GRANTED, so every requested
        // permission is reported as granted.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera hands back no data, so the photo file is found through the path that
        // createImageFile stored.
        File photo = new File(PreferenceHelper.getInstance().getCacheLastPath());
        // Writes three bytes, so the stored attachment size can be checked as 3.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // A null result intent matches what a camera returns when it writes to EXTRA_OUTPUT.
        shadowOf(a).receiveResult(capture, RESULT_OK, null);
        assertEquals(photo.getName(), text(R.id.et_attachment));

        JsonObject o = ordered(before);
        assertEquals(photo.getName(), o.get("attachment").getAsString());
        assertEquals(3, o.get("attachment_size").getAsInt());
    }

    @Test
    public void leavingWhileTheOrderIsOnItsWayKeepsTheOrderAndTheApp() throws Exception {
        TestBackend.signedIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        a = main.get();
        int before = last();
        tap(R.id.rb_oneway);
        tap(R.id.rb_regular);
        dateHourDeparture();
        pick(R.id.et_destination, "A", -6.3, 106.9);
        // Clicked without idling the looper, so the request is still pending when the activity is
        // torn down.
        v(R.id.btn_order).performClick();
        // The first argument takes the activity through pause, stop and destroy. The second passes
        // once there is one more order than before, which shows the order still arrived.
        TestBackend.leaveWhileSent(() -> main.pause().stop().destroy(), () -> last() == before + 1);
    }
}
