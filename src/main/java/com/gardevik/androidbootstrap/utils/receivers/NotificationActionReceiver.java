/*
 * Handles the buttons pressed on a room request notification. onReceive fills the injected fields,
 * cancels the notification, loads the shared preferences into appPreferences, and then routes on
 * the intent action. Reject either deletes a requested room through UserRepository or rejects a
 * connection on the server. Accept wraps a KnockingMessage in a JSON envelope and posts it through
 * MessagingViewModel; if that succeeds, it either records the joined room or accepts the
 * connection and then opens MeetingActivity. Every network step is an asynchronous Retrofit
 * callback, and appPreferences must be set before any processing method runs.
 */
package com.gardevik.androidbootstrap.utils.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.data.model.messages.KnockingMessage;
import com.gardevik.androidbootstrap.data.model.messages.Message;
import com.gardevik.androidbootstrap.data.repository.UserRepository;
import com.gardevik.androidbootstrap.ui.activity.MeetingActivity;
import com.gardevik.androidbootstrap.ui.viewmodel.CreateNewRoomViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.helpers.utils;
import com.gardevik.androidbootstrap.utils.managers.AnalyticsManager;
import com.gardevik.androidbootstrap.utils.retrofit.Common;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjection;

import java.util.Objects;
import java.util.Random;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActionReceiver extends BroadcastReceiver {
    private static final String TAG = "MyBroadcastReceiver";

    @Inject
    MessagingViewModel messagingViewModel;

    private AppPreferences appPreferences;

    @Inject
    CreateNewRoomViewModel createNewRoomViewModel;

    @Inject
    UserRepository userRepository;


    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection has to come first, because messagingViewModel and userRepository are only
        // filled here and the accept and reject paths use them.
        AndroidInjection.inject(this, context);
        // Get the notification ID from the Intent
        int notificationId = intent.getIntExtra("notificationId", 0);

        // Send analytics information
        AnalyticsManager.getInstance().sendAnalytics("NotificationActionReceiver", TAG);

        // Cancel the notification using the notification ID
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing "notificationId" extra falls back to 0. The cancel runs for every action,
        // including unknown ones, before any routing.
        notificationManager.cancel(notificationId);

        // Initialize variables
        initVariables();

        // Get the action from the intent
        String action = intent.getAction();

        // Check if the action is "REJECT_ACTION"
        if ("REJECT_ACTION".equals(action)) {
            // Process the rejection
            processIntentReject(Objects.requireNonNull(intent.getExtras()), context);
        }

        // Check if the action is "ACCEPT_ACTION"
        if ("ACCEPT_ACTION".equals(action)) {
            // Process the acceptance
            processIntentAccept(Objects.requireNonNull(intent.getExtras()), context);
        }

        // "JOIN_LATER_ACTION" needs no handling beyond cancelling the notification
        if ("JOIN_LATER_ACTION".equals(action)) {
        }
    }


    /**
     * Loaded on every broadcast. It must run before processIntentReject, processIntentAccept or
     * sendMessage, which all read appPreferences.
     */
    private void initVariables() {
        appPreferences = BaseApplication.getApp().getAppPreference();
    }

    /**
     * An empty connectionId marks a room join request, which is removed through the repository.
     * Any other value is a server connection, which is rejected remotely. Each
     * bundle.get(...).toString() needs its key to be present, or it throws a NullPointerException.
     */
    private void processIntentReject(Bundle bundle, Context context) {
        // Retrieve the connectionId from the bundle
        String connectionId = bundle.get("connectionId").toString();

        // Check if connectionId is an empty string
        if (connectionId.isEmpty()) {
            // Get the user's email from app preferences
            String userEmail = appPreferences.getString(AppPreferences.Key.USER_EMAIL);

            // Delete the requested room from the user's repository
            userRepository.deleteRequestedRoom(
                    bundle.get("senderEmail").toString(),
                    bundle.get("roomId").toString(),
                    userEmail
            );
        } else {
            // If connectionId is not empty, reject the connection
            rejectConnection(connectionId);
        }
    }

    /**
     * Only "roomImage" is optional here, and it becomes "" when absent. The two booleans default
     * to false, and every other key must be present because toString() is called on it directly.
     */
    private void processIntentAccept(Bundle bundle, Context context) {
        AnalyticsManager.getInstance().sendAnalytics("RequestAccepted", TAG);
        String roomImage = bundle.get("roomImage") != null ? bundle.get("roomImage").toString() : "";

        sendMessage(
                bundle.get("senderId").toString(),
                bundle.get("senderName").toString(),
                bundle.get("roomId").toString(),
                bundle.get("roomName").toString(),
                roomImage,
                bundle.getBoolean("isRoomActive", false),
                bundle.getBoolean("isRoomPublic", false),
                bundle.get("roomCreationDate").toString(),
                bundle.get("senderEmail").toString(),
                context,
                bundle.get("connectionId").toString()
        );
    }

    /**
     * Runs the same accept flow as processIntentAccept, but only when the "type" extra equals
     * "REQUEST_ACCEPT". The whole bundle is logged first. A missing "type" key throws.
     */
    private void processIntentData(Bundle bundle, Context context) {
        utils.displayBundle(bundle, TAG);

        String type = bundle.get("type").toString();

        if ("REQUEST_ACCEPT".equals(type)) {
            AnalyticsManager.getInstance().sendAnalytics("RequestAccepted", TAG);
            String roomImage = bundle.get("roomImage") != null ? bundle.get("roomImage").toString() : "";

            sendMessage(
                    bundle.get("senderId").toString(),
                    bundle.get("senderName").toString(),
                    bundle.get("roomId").toString(),
                    bundle.get("roomName").toString(),
                    roomImage,
                    bundle.getBoolean("isRoomActive", false),
                    bundle.getBoolean("isRoomPublic", false),
                    bundle.get("roomCreationDate").toString(),
                    bundle.get("senderEmail").toString(),
                    context,
                    bundle.get("connectionId").toString()
            );
        }
    }

    /**
     * Builds the envelope {"to": senderId, "data": {"messageType": "REQUEST_ACCEPT",
     * "messageBody": "<KnockingMessage JSON>"}}. messageBody is a JSON string rather than a nested
     * object, so the receiving side has to parse it a second time. The actions after a successful
     * send reuse the captured connectionId, senderEmail, roomId and knockingMessage.
     */
    private void sendMessage(
            String senderId,
            String senderName,
            String roomId,
            String roomName,
            String roomImage,
            boolean roomActive,
            boolean roomPublic,
            String roomCreationDate,
            String senderEmail,
            Context context,
            String connectionId
    ) {
        JsonObject messageJson = new JsonObject(); /*root*/
        JsonObject messageBodyJson = new JsonObject();

        KnockingMessage knockingMessage = new KnockingMessage("Your request is accepted for " + roomName);
        knockingMessage.setMessageType(Message.Type.REQUEST_ACCEPT);


        // The stored FCM token becomes the sender ID when one exists. Otherwise a fixed literal is
        // used.
        if (appPreferences.getString(AppPreferences.Key.FCM_TOKEN_STR) != null)
            knockingMessage.setSenderID(appPreferences.getString(AppPreferences.Key.FCM_TOKEN_STR));
        else knockingMessage.setSenderID("12335");

        knockingMessage.setSenderName(senderName);
        knockingMessage.setSenderEmail(appPreferences.getString(AppPreferences.Key.USER_EMAIL));
        knockingMessage.setRoomId(roomId);
        knockingMessage.setRoomName(roomName);
        knockingMessage.setRoomImage(roomImage);
        knockingMessage.setRoomActive(roomActive);
        knockingMessage.setRoomPublic(roomPublic);
        knockingMessage.setSenderEmail(senderEmail);
        knockingMessage.setRoomCreationDate(roomCreationDate);
        knockingMessage.setConnectionId(connectionId);


        // Moshi serializes the message, while Gson builds the envelope around it.
        JsonAdapter<KnockingMessage> dataJsonAdapter = new Moshi.Builder().build().adapter(KnockingMessage.class);
        String knockingMessageJsonStr = dataJsonAdapter.toJson(knockingMessage);

        messageBodyJson.addProperty("messageType", "REQUEST_ACCEPT");
        messageBodyJson.addProperty("messageBody", knockingMessageJsonStr);

        messageJson.addProperty("to", senderId);
        messageJson.add("data", messageBodyJson);

        // The request runs asynchronously, so this method returns before any toast or follow-up
        // action.
        Call<ResponseBody> request = this.messagingViewModel.sendMessage(messageJson);
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx reply only shows a toast. Nothing is recorded and no connection is
                // accepted.
                if (!response.isSuccessful()) {
                    utils.makeToast("failed", context);
                    return;
                }
                utils.makeToast("Success", context);
                try {
                    // Follow-up happens only when a user email is stored. An empty connectionId
                    // records the joined room; any other value goes on to acceptConnection.
                    // Exceptions are printed and swallowed, so the "Success" toast stays even if
                    // this step fails.
                    if (appPreferences.getString(AppPreferences.Key.USER_EMAIL) != null) {
                        if (connectionId.isEmpty()) {
                            userRepository.addJoinedRoom(senderEmail, roomId, appPreferences.getString(AppPreferences.Key.USER_EMAIL));
                        } else {
                            acceptConnection(knockingMessage, context);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                utils.makeToast("failed", context);
            }
        });
    }

    /**
     * This is the second request in the accept chain. sendMessage succeeds, then this call
     * succeeds, and only then does startMeeting run. Either a non-2xx reply or a transport failure
     * ends the chain with a "failed" toast.
     */
    private void acceptConnection(KnockingMessage knockingMessage, Context context) {
        Call<ResponseBody> call = Common.getRoomService().acceptConnection(knockingMessage.getConnectionId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    utils.makeToast("failed", context);
                } else {
                    startMeeting(knockingMessage, context);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                utils.makeToast("failed", context);
            }
        });
    }

    /**
     * Used only by the reject path for non-empty connection IDs. Neither callback acts on the
     * outcome, so the user gets no feedback either way.
     */
    private void rejectConnection(String connectionID) {

        Call<ResponseBody> call = Common.getRoomService().rejectConnection(connectionID);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                } else {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Opens MeetingActivity with the room details carried in knockingMessage and marks the user as
     * room admin. The sender ID passed on is the one set in sendMessage, either the FCM token or
     * the fallback literal.
     */
    private void startMeeting(KnockingMessage knockingMessage, Context context) {
        Random random = new Random();
        // nextInt(3000) gives a value from 0 to 2999, which is passed as the "notificationId"
        // extra.
        int randomNumber = random.nextInt(3000);
        Intent intent = new Intent(context, MeetingActivity.class);

        intent.putExtra("senderId", knockingMessage.getSenderID());
        intent.putExtra("senderName", knockingMessage.getSenderName());
        intent.putExtra("roomId", knockingMessage.getRoomId());
        intent.putExtra("roomName", knockingMessage.getRoomName());
        intent.putExtra("senderEmail", knockingMessage.getSenderEmail());
        intent.putExtra("roomCreationDate", knockingMessage.getRoomCreationDate());
        intent.putExtra("roomAdmin", true);

        // "roomPicture" is only added when the image is non-null. On the accept path it is never
        // null, because processIntentAccept substitutes "".
        if (knockingMessage.getRoomImage() != null) {
            intent.putExtra("roomPicture", knockingMessage.getRoomImage());
        }
        intent.putExtra("roomStatus", knockingMessage.isRoomActive());
        intent.putExtra("isRoomPublic", knockingMessage.isRoomPublic());
        intent.putExtra("userEmail", BaseApplication.getApp().appPreference.getString(AppPreferences.Key.USER_EMAIL));
        intent.putExtra("notificationId", randomNumber);

        // A receiver's Context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from such a context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any launch failure is rethrown unchecked from inside the Retrofit callback, so the
        // extras are only logged after a successful start.
        try {
            context.startActivity(intent);
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        utils.displayBundle(intent.getExtras(), TAG);
    }
}
