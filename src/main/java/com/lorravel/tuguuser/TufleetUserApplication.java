/*
 * Keeps the running Application in a static field set in onCreate and, at startup, loads remote
 * configuration. It first sets in-app defaults for three force-update keys, then fetches and
 * activates the fetched values.
 */
package com.lorravel.tuguuser;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

public class TufleetUserApplication extends Application {
    /**
     * Returns null until onCreate has run.
     */
    public static synchronized Application getApplication() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        fetchVersion();
    }

    public void fetchVersion() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("user_force_update", false);
        defaults.put("user_force_update_version_code", "1");
        defaults.put("user_force_update_url", "https://play.google.com/store/apps/details?id=com.lorravel.tugu.tufleetuser");
        config.setDefaults(defaults);
        // The fetch accepts cached values up to 360 seconds old. When a fetch fails, the defaults
        // or the values activated earlier stay in effect.
        config.fetch(360L).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) return;
            config.activateFetched();
        });
    }

    private static Application mApplication;
}
