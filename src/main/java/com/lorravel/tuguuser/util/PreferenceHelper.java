/*
 * Keeps the app's session state in one private SharedPreferences file named by Const.TAG, reached
 * through a single lazily created shared instance. Each getter reads one key with a default of
 * false or an empty string. Each setter writes one key through a fresh editor and commits it with
 * apply(), so the new value is visible to reads at once and saved to disk in the background. The
 * User object is stored as a JSON string through Gson.
 */
package com.lorravel.tuguuser.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorravel.tuguuser.TufleetUserApplication;
import com.lorravel.tuguuser.model.User;

public class PreferenceHelper {
    private static PreferenceHelper INSTANCE;
    private Context context;
    private SharedPreferences sharedPreferences;

    private PreferenceHelper() {
        // Opened on the application context rather than a caller's context, so the shared instance
        // is not tied to any one screen.
        sharedPreferences = TufleetUserApplication.getApplication().getSharedPreferences(
                Const.TAG,
                Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PreferenceHelper();
        }
        return INSTANCE;
    }

    public SharedPreferences getPref() {
        return sharedPreferences;
    }

    private SharedPreferences.Editor getEditor() {
        return getPref().edit();
    }

    public boolean isLogin() {
        return getPref().getBoolean(Const.IS_LOGIN, false);
    }

    public void setLogin(boolean status) {
        getEditor().putBoolean(Const.IS_LOGIN, status).apply();
    }

    public String getUid() {
        return getPref().getString(Const.UID, "");
    }

    public void setUid(String uid) {
        getEditor().putString(Const.UID, uid).apply();
    }


    /**
     * With no stored user the default empty string reaches Gson, which returns null for empty
     * input, so callers get null rather than a User.
     */
    public User getUser() {
        String temp = getPref().getString(Const.USER, "");
        return new Gson().fromJson(temp, User.class);
    }

    public void setUser(User user) {
        String temp = new Gson().toJson(user);
        getEditor().putString(Const.USER, temp).apply();
    }

    public void setFirebaseId(String id) {
        getEditor().putString(Const.FIREBASEID, id).apply();
    }

    public String getFirebaseId() {
        return getPref().getString(Const.FIREBASEID, "");
    }
    public void setCacheLastPath(String value){
        getEditor().putString(Const.LAST_PATH,value).apply();
    }
    public String getCacheLastPath(){
        return getPref().getString(Const.LAST_PATH,"");
    }
    /**
     * Removes every key in the file, so isLogin() then returns false and getUid() returns an empty
     * string.
     */
    public void clearPreferences() {
        getEditor().clear().apply();
    }
}
