/*
 * Sends requests through the app's HTTP client to a local JDK HTTP server whose request path picks
 * the reply, so each error rule is reached with a known code and body. A fresh server on a free
 * port starts before each test and stops after it. Success bodies pass through unchanged. An
 * envelope whose status is error, in upper or lower case, becomes ErrorResponseException with its
 * message. A 503 becomes ErrorConnectionException, and with no network the call fails before it
 * reaches the server.
 */
package com.lorravel.tuguuser;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lorravel.tuguuser.network.ApiClient;
import com.lorravel.tuguuser.network.ErrorConnectionException;
import com.lorravel.tuguuser.network.ErrorResponseException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;

import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/** How the app's HTTP client turns the server's answers and a missing network into errors. */
@RunWith(RobolectricTestRunner.class)
public class ErrorInterceptorTest {
    private HttpServer server;

    /** Answers GET /CODE/STATUS/MESSAGE with that HTTP code and that envelope, GET /CODE with no JSON. */
    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Splitting /400/error/Bad input on the slash gives an empty first part, then 400,
            // error and Bad input. So path[1] is the code, and a path with fewer than four parts
            // gets the body that is not JSON.
            String[] path = exchange.getRequestURI().getPath().split("/");
            byte[] body = (path.length < 4 ? "Not JSON"
                    : "{\"status\":\"" + path[2] + "\",\"message\":\"" + path[3] + "\"}").getBytes();
            // The body's length is sent ahead of the body, so the client reads exactly those bytes
            // as a complete body.
            exchange.sendResponseHeaders(Integer.parseInt(path[1]), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Response call(String path) throws IOException {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // execute blocks on the calling thread until a response arrives or an IOException is
        // thrown.
        return ApiClient.newInstance().callFactory().newCall(new Request.Builder().url(url).build()).execute();
    }

    @Test
    public void passesSuccessAndTurnsErrorsIntoTheirMessages() throws IOException {
        assertEquals("{\"status\":\"success\",\"message\":\"Fine\"}", call("/200/success/Fine").body().string());
        // A 200 whose status is ERROR still fails, so the envelope decides and not the HTTP code.
        assertEquals("Refused", assertThrows(ErrorResponseException.class, () -> call("/200/ERROR/Refused")).getMessage());
        assertEquals("Bad input", assertThrows(ErrorResponseException.class, () -> call("/400/error/Bad input")).getMessage());
        assertEquals("Oops, Internal Server Error",
                assertThrows(ErrorConnectionException.class, () -> call("/503/error/Down")).getMessage());
    }

    @Test
    public void offlineCallsNeverReachTheServer() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes the call fail with the no-connection message, even
        // though the server is running.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("No Connection, Please check your connection",
                assertThrows(ErrorConnectionException.class, () -> call("/200/success/Fine")).getMessage());
    }

    @Test
    public void aBodyThatIsNotJsonOrARefusedConnectionFailsWithItsCause() {
        // A body that is not JSON fails with a message under both 200 and 404. Stopping the server
        // afterwards makes the connection itself fail.
        assertNotNull(assertThrows(IOException.class, () -> call("/200")).getMessage());
        assertNotNull(assertThrows(IOException.class, () -> call("/404")).getMessage());
        server.stop(0);
        assertNotNull(assertThrows(IOException.class, () -> call("/200/success/Fine")).getMessage());
    }
}
