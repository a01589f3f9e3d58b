/*
 * Decides from Firebase Remote Config whether the installed app is older than a required version
 * and, if so, passes the update URL to a listener. Callers get a Builder from with(context),
 * attach the listener with onUpdateNeeded, then call check(), which builds the checker and runs
 * the comparison at once. Only values Remote Config already holds are read here; this code starts
 * no fetch.
 */
package com.lorravel.tuguuser.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class UpdateChecker {

    public static final String KEY_UPDATE_VERSION = "user_force_update_version_code";
    public static final String KEY_URL = "user_force_update_url";
    public static final String KEY_IS_FORCE_UPDATE = "user_force_update";

    private Context context;

    public static interface OnUpdateNeededListener {
        void onUpdateNeeded(String url);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private OnUpdateNeededListener onUpdateNeededListener;

    public UpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    public void check() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // When the force-update flag is false, neither the version nor the URL is read and the
        // listener is never called.
        final boolean isForceUpdate = firebaseRemoteConfig.getBoolean(KEY_IS_FORCE_UPDATE);
        if (isForceUpdate) {
            // The remote version arrives as a string and must parse as an integer; a non-numeric
            // value makes check() throw NumberFormatException.
            final int newVersion = Integer.parseInt(firebaseRemoteConfig
                    .getString(KEY_UPDATE_VERSION));
            final int currentVersion = getCurrentVersion(context);
            String update_url = firebaseRemoteConfig.getString(KEY_URL);
            // Example: remote 12 and installed 10 calls the listener with the URL; 10 against 10
            // does nothing.
            if (newVersion > currentVersion) {
                onUpdateNeededListener.onUpdateNeeded(update_url);
            }
        }
    }


    private int getCurrentVersion(Context context) {
        // Stays 0 when the package lookup fails, so any positive remote version then counts as
        // newer.
        int currentVersion = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            0);
            currentVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return currentVersion;
    }

    public static class Builder {

        private Context context;
        private OnUpdateNeededListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener listener) {
            this.listener = listener;
            return this;
        }

        public UpdateChecker build() {
            return new UpdateChecker(context, listener);
        }

        public UpdateChecker check() {
            UpdateChecker updateChecker = build();
            updateChecker.check();
            return updateChecker;
        }
    }
}
