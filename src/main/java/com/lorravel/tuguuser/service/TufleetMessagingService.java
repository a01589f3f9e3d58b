package com.lorravel.tuguuser.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.lorravel.tuguuser.util.PreferenceHelper;

/**
 * Keeps the device's push token, which DataManager.login sends to the server.
 */
public class TufleetMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        PreferenceHelper.getInstance().setFirebaseId(token);
    }
}
