/*
 * Turns each push data payload into a KnockingMessage for the application's MessagingManager and
 * writes a refreshed token to app preferences. The body is parsed with Moshi, and the type string
 * is mapped onto Message.Type by its exact enum name.
 */
package com.gardevik.androidbootstrap.utils.managers;

import android.util.Log;

import androidx.annotation.NonNull;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.data.model.messages.KnockingMessage;
import com.gardevik.androidbootstrap.data.model.messages.Message;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Map;

/**
 * Receives the push messages the app's senders write ({messageType, messageBody: KnockingMessage
 * JSON}) and hands them to MessagingManager; stores a new push token under FCM_TOKEN_STR.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMessagingService";

    @Override
    public void onNewToken(@NonNull String token) {
        // Overwrites any earlier token; this method sends it nowhere.
        BaseApplication.getApp().getAppPreference().put(AppPreferences.Key.FCM_TOKEN_STR, token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String messageType = data.get("messageType");
        String messageBody = data.get("messageBody");
        // A payload missing either key is dropped without logging.
        if (messageType == null || messageBody == null) {
            return;
        }
        try {
            // A new Moshi instance and adapter are built for every message.
            KnockingMessage message = new Moshi.Builder().build().adapter(KnockingMessage.class).fromJson(messageBody);
            // fromJson can return null, for instance for a JSON null body; such a message is
            // skipped.
            if (message != null) {
                // valueOf needs the exact constant name. An unknown type throws
                // IllegalArgumentException, which is caught below, and the message is dropped.
                message.setMessageType(Message.Type.valueOf(messageType));
                BaseApplication.getApp().getMessagingManager().processMessage(message);
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.d(TAG, "unreadable message: " + e.getMessage());
        }
    }
}
