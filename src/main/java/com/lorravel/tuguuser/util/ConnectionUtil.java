package com.lorravel.tuguuser.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorravel.tuguuser.TufleetUserApplication;

/**
 * Utility Class to check user approach to Internet
 */

public class ConnectionUtil {

    /**
     * Checks if mobile device has access to data
     *
     * @return {@code true} if connected to Internet and {@code false} otherwise
     */
    public static boolean isConnected() {
        // The application context is used, so this can be called without a Context.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) TufleetUserApplication.getApplication()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null result means there is no active network.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
