/*
 * Turns incoming messages into system notifications with two buttons. processMessage casts the
 * message to KnockingMessage and dispatches on its type. KNOCKING produces accept and reject
 * broadcasts to NotificationActionReceiver, while REQUEST_ACCEPT produces a join-now launch of
 * MeetingActivity and a join-later broadcast. Each handler draws one random number and uses it as
 * the notification id, as the request code of both PendingIntents and as the "notificationId"
 * extra, so a later action can refer back to the notification. All display is delegated to the
 * injected MyNotificationManager through its ten-argument showNotification, using the injected
 * context for intents and string resources.
 */
package com.gardevik.androidbootstrap.utils.managers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.messages.KnockingMessage;
import com.gardevik.androidbootstrap.data.model.messages.Message;
import com.gardevik.androidbootstrap.ui.activity.MeetingActivity;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.helpers.utils;
import com.gardevik.androidbootstrap.utils.receivers.NotificationActionReceiver;

import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Utility class for handling incoming messages and showing notifications for them
 */
@Singleton
public class MessagingManager {
    private static final String TAG = "MessagingManager";

    /**
     * Shared by both handlers, which call only its ten-argument showNotification overload.
     */
    MyNotificationManager notificationManager;
    /**
     * Used to build every Intent and PendingIntent and to read string resources.
     */
    Context mContext;


    @Inject
    public MessagingManager(MyNotificationManager notificationManager, Context mContext) {
        this.notificationManager = notificationManager;
        this.mContext = mContext;
    }

    /**
     * Generic processor for message according to its type
     */
    public void processMessage(Message message) {
        // Sent for every message, including types the switch below ignores.
        AnalyticsManager.getInstance().sendAnalytics("ProcessingMessage", TAG);

        // Every message passed in must be a KnockingMessage, because the cast runs before the type
        // is checked and any other subclass throws ClassCastException.
        KnockingMessage knockingMessage = (KnockingMessage) message;
        // Any type other than KNOCKING or REQUEST_ACCEPT falls through and shows nothing.
        switch (message.getMessageType()) {
            case KNOCKING:
                handleKnocking(knockingMessage);
                break;
            case REQUEST_ACCEPT:
                handleRequestAccept(knockingMessage);
                break;
        }

    }

    private void handleKnocking(KnockingMessage knockingMessage) {
        AnalyticsManager.getInstance().sendAnalytics("Knocking", TAG);

        Intent acceptIntent, rejectIntent;

        // The value is in the range 0..2999. Two messages that draw the same value post under the
        // same notification id, so the later one replaces the earlier.
        int random_value = new Random().nextInt(3000);

        // Both buttons target the same receiver class and the same request code, so only the
        // different action strings set below keep their PendingIntents distinct.
        rejectIntent = new Intent(mContext, NotificationActionReceiver.class);
        acceptIntent = new Intent(mContext, NotificationActionReceiver.class);

        rejectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        acceptIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The reject intent carries only enough to identify the sender, room and connection, plus
        // the notification id.
        rejectIntent.setAction("REJECT_ACTION");
        rejectIntent.putExtra("senderEmail", knockingMessage.getSenderEmail());
        rejectIntent.putExtra("roomId", knockingMessage.getRoomId());
        rejectIntent.putExtra("connectionId", knockingMessage.getConnectionId());
        rejectIntent.putExtra("notificationId", random_value);

        acceptIntent.setAction("ACCEPT_ACTION");
        // The type string has the same name as the REQUEST_ACCEPT case that processMessage
        // dispatches on.
        acceptIntent.putExtra("type", "REQUEST_ACCEPT");
        acceptIntent.putExtra("senderId", knockingMessage.getSenderID());
        acceptIntent.putExtra("senderName", knockingMessage.getSenderName());
        acceptIntent.putExtra("senderEmail", knockingMessage.getSenderEmail());
        acceptIntent.putExtra("roomId", knockingMessage.getRoomId());
        acceptIntent.putExtra("roomName", knockingMessage.getRoomName());
        acceptIntent.putExtra("roomCreationDate", knockingMessage.getRoomCreationDate());
        acceptIntent.putExtra("connectionId", knockingMessage.getConnectionId());
        // roomImage is left out when null, so a reader finds the key absent rather than mapped to
        // null.
        if (knockingMessage.getRoomImage() != null) {
            acceptIntent.putExtra("roomImage", knockingMessage.getRoomImage());
        }
        acceptIntent.putExtra("isRoomActive", knockingMessage.isRoomActive());
        acceptIntent.putExtra("isRoomPublic", knockingMessage.isRoomPublic());
        acceptIntent.putExtra("notificationId", random_value);

        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there. FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take these new
        // extras.
        int pendingFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendAcceptIntent = PendingIntent.getBroadcast(mContext, random_value, acceptIntent, pendingFlag);
        PendingIntent pendRejectIntent = PendingIntent.getBroadcast(mContext, random_value, rejectIntent, pendingFlag);
        // The content intent is null, so tapping the notification body opens nothing and only the
        // two buttons act. drawer_icon goes to Accept and ic_drawer_icon to Reject.
        notificationManager.showNotification(mContext.getResources().getString(R.string.knocking_title),
                knockingMessage.getMessageBody(),
                pendAcceptIntent,
                pendRejectIntent, mContext.getResources().getString(R.string.Accept), mContext.getResources().getString(R.string.Reject), R.drawable.drawer_icon, R.drawable.ic_drawer_icon, null, random_value);
        // Hands the accept extras, tagged with TAG, to utils.displayBundle.
        utils.displayBundle(acceptIntent.getExtras(), TAG);
    }

    private void handleRequestAccept(KnockingMessage knockingMessage) {
        Intent joinNowIntent, joinLaterIntent;

        // Uses the same id scheme as handleKnocking: one value serves as the notification id, as
        // both request codes and as the extra.
        int random_value = new Random().nextInt(3000);

        joinLaterIntent = new Intent(mContext, NotificationActionReceiver.class);
        // Join Now opens MeetingActivity directly, while Join Later goes through the broadcast
        // receiver with type "cancel".
        joinNowIntent = new Intent(mContext, MeetingActivity.class);

        joinLaterIntent.putExtra("type", "cancel");
        joinLaterIntent.putExtra("notificationId", random_value);
        joinLaterIntent.setAction("JOIN_LATER_ACTION");

        // The keys here differ from the accept intent: roomPicture replaces roomImage and
        // roomStatus replaces isRoomActive, and roomAdmin and userEmail are added.
        joinNowIntent.setAction("JOIN_ACTION");
        joinNowIntent.putExtra("senderId", knockingMessage.getSenderID());
        joinNowIntent.putExtra("senderName", knockingMessage.getSenderName());
        joinNowIntent.putExtra("roomId", knockingMessage.getRoomId());
        joinNowIntent.putExtra("roomName", knockingMessage.getRoomName());
        joinNowIntent.putExtra("senderEmail", knockingMessage.getSenderEmail());
        joinNowIntent.putExtra("roomCreationDate", knockingMessage.getRoomCreationDate());
        joinNowIntent.putExtra("connectionId", knockingMessage.getConnectionId());
        joinNowIntent.putExtra("roomAdmin", true);
        if (knockingMessage.getRoomImage() != null) {
            joinNowIntent.putExtra("roomPicture", knockingMessage.getRoomImage());
        }
        joinNowIntent.putExtra("roomStatus", knockingMessage.isRoomActive());
        joinNowIntent.putExtra("isRoomPublic", knockingMessage.isRoomPublic());
        // The current user's email is read from app preferences when the notification is built.
        joinNowIntent.putExtra("userEmail", BaseApplication.getApp().appPreference.getString(AppPreferences.Key.USER_EMAIL));
        joinNowIntent.putExtra("notificationId", random_value);
        // Only FLAG_IMMUTABLE is set, without FLAG_UPDATE_CURRENT. If a PendingIntent with this
        // request code and an equal intent already exists, the existing one and its old extras are
        // returned.
        PendingIntent pendJoinNowIntent = PendingIntent.getActivity(mContext, random_value, joinNowIntent, PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendJoinLaterIntent = PendingIntent.getBroadcast(mContext, random_value, joinLaterIntent, PendingIntent.FLAG_IMMUTABLE);
        // The button labels are literal strings, while the title comes from a string resource.
        notificationManager.showNotification(mContext.getResources().getString(R.string.congratulations),
                knockingMessage.getMessageBody(),
                pendJoinNowIntent,
                pendJoinLaterIntent, "Join Now", "Later", R.drawable.drawer_icon, R.drawable.ic_drawer_icon, null, random_value);
        utils.displayBundle(joinNowIntent.getExtras(), TAG);
    }
}
