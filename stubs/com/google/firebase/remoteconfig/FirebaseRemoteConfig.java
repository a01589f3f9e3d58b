// Stand-in for Firebase Remote Config, which no registry here serves. What is "published" is the
// properties file that the system property firebase.remoteconfig names (default
// remote-config.properties in the working directory): fetch reads it, activateFetched makes
// its values active, and unset keys fall back to the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, Object> defaults = new HashMap<>();
    private Properties fetched = new Properties();
    private Properties active = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void setDefaults(Map<String, Object> values) {
        defaults.putAll(values);
    }

    /** The stand-in keeps no cache, so every fetch reads what is published now. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        Properties published = new Properties();
        try (Reader reader = new FileReader(System.getProperty("firebase.remoteconfig", "remote-config.properties"))) {
            published.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        fetched = published;
        return Tasks.forResult(null);
    }

    public boolean activateFetched() {
        active = fetched;
        return true;
    }

    public String getString(String key) {
        return active.getProperty(key, String.valueOf(defaults.getOrDefault(key, "")));
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }
}
