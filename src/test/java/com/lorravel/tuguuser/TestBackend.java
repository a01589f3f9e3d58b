package com.lorravel.tuguuser;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorravel.tuguuser.model.Destination;
import com.lorravel.tuguuser.model.NewOrder;
import com.lorravel.tuguuser.model.User;
import com.lorravel.tuguuser.network.ApiService;
import com.lorravel.tuguuser.network.DataManager;
import com.lorravel.tuguuser.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in that the tests run against, one per test JVM, and the steps that a test
 * takes before the job it tests: an employee that exists, a signed-in session, an order.
 */
public class TestBackend {
    public static final BackendServer SERVER = new BackendServer(0).start();
    private static final AtomicInteger NEXT = new AtomicInteger();

    static {
        System.setProperty("tufleet.api.url", "http://127.0.0.1:" + SERVER.getPort() + "/");
    }

    public static DataManager dataManager() {
        return new DataManager(ApiService.Creator.getInstance(), PreferenceHelper.getInstance());
    }

    /** Registers a new employee through the app's DataManager; answers its username. */
    public static String newEmployee() {
        String username = "emp" + NEXT.incrementAndGet();
        User user = new User();
        user.setUsername(username);
        user.setEmail(username + "@example.com");
        user.setFullname("Employee " + username);
        user.setNoHp("0812345" + username.length());
        user.setLantai("2");
        user.setGroup("1");
        dataManager().doRegister(user).toBlocking().first();
        return username;
    }

    /** The password last mailed to the employee. */
    public static String mailedPassword(String username) {
        List<String> mails = SERVER.mailsTo(username + "@example.com");
        Matcher matcher = Pattern.compile("Your password is (\\S+)\\.").matcher(mails.get(mails.size() - 1));
        assertTrue(matcher.find());
        return matcher.group(1);
    }

    /** A new employee, signed in as DataManager.login keeps the session. */
    public static String signedIn() {
        PreferenceHelper.getInstance().clearPreferences();
        String username = newEmployee();
        dataManager().login(username, mailedPassword(username)).toBlocking().first();
        return username;
    }

    /** Places an order of the signed-in employee; answers its booking id. */
    public static int order(String type) {
        NewOrder order = new NewOrder();
        order.setTrip("One Way");
        order.setTipe(type);
        order.setTanggalPerjalanan("05-01-2027");
        order.setJamPerjalan("09:30");
        order.setDeparture("Office, Main Street 1");
        order.setDestinasi(Collections.singletonList(new Destination("Client, Harbour Road 9", -6.12, 106.8)));
        return Integer.parseInt(dataManager().doOrder(order).toBlocking().first().get("id_booking"));
    }

    /** What the fleet office does to a booking: a new status, a driver and a car. */
    public static void office(int idBooking, String status, String driver, String car) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("id_booking", String.valueOf(idBooking)).add("status", status);
        if (driver != null) form.add("driver", driver).add("car", car);
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + SERVER.getPort() + "/office/update_order")
                .post(form.build()).build()).execute().close();
    }

    public static JsonObject order(int idBooking) {
        return SERVER.order(idBooking);
    }

    /** Runs the main looper until the condition holds, as the app's answers arrive from the stand-in. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /**
     * Leaves a screen while its request is on its way, then lets the answer reach the main looper;
     * fails on what the main thread did not catch, as that ends the app on a device.
     */
    public static void leaveWhileSent(Runnable leave, BooleanSupplier sent) throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            leave.run();
            until(sent);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(Collections.emptyList(), crashes);
    }
}
