package com.lorravel.tuguuser.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Some helper functions for interacting with Android.
 */

public class AndroidUtil {

    /**
     * Shows the message for the short duration. Call it from the main thread.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
