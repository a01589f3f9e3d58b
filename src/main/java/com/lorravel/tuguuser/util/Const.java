/*
 * Shared string constants: TAG names the SharedPreferences file that PreferenceHelper opens, and
 * most of the others are keys it reads and writes.
 */
package com.lorravel.tuguuser.util;

/**
 * Const for sharePreference
 */

public class Const {
    public final static String TAG = "com.tufleet.usr";
    public final static String USER = "user_user";
    public final static String UID = "user_uid";
    public final static String IS_LOGIN = "islogin";
    public final static String FIREBASEID = "firabase_id";
    /**
     * Not used as a key by PreferenceHelper, unlike the other values here.
     */
    public static final String TYPE_WITH_CLIENT = "With Client";
    public static final String LAST_PATH = "last_path";
}
