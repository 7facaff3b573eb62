// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): the service push
// messages are delivered to. Deliver one as the platform would: build the app's service (Robolectric
// buildService(...).create()) and call onMessageReceived(RemoteMessage) / onNewToken(String) on it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
