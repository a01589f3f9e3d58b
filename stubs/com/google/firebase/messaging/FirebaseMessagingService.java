// Stand-in for Firebase Cloud Messaging's base service, which no registry here serves: when the
// service is created it issues a new device token and hands it to onNewToken. No message arrives.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.UUID;

public class FirebaseMessagingService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        onNewToken(UUID.randomUUID().toString());
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
