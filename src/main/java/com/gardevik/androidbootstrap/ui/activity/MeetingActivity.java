/*
 * Lets the user join a room's video or voice call after a fixed loading wait, recording the join
 * before launching. onCreate reads the room description from intent extras into a Room, wires the
 * two connect buttons and shows a native ad. A click shows a blocking loader for six seconds.
 * startMeeting then moves to a worker thread that updates room lists through the create-room view
 * model, stores the recent-room and join-time preferences, sets Jitsi default options from the
 * stored server URL and launches the call. connectUser and knockNow form a separate chain: they
 * fetch a connection record, then send a knocking push message about the room.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Notification;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.model.RoomUser;
import com.gardevik.androidbootstrap.data.model.RoomsByUser;
import com.gardevik.androidbootstrap.data.model.messages.KnockingMessage;
import com.gardevik.androidbootstrap.data.model.messages.Message;
import com.gardevik.androidbootstrap.databinding.MeetingLayoutBinding;
import com.gardevik.androidbootstrap.ui.viewmodel.CreateNewRoomViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.helpers.utils;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;
import com.gardevik.androidbootstrap.utils.managers.AnalyticsManager;
import com.gardevik.androidbootstrap.utils.retrofit.Common;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MeetingActivity";
    /**
     * Assigned in setVariables from the application object. startMeeting and knockNow read it, so
     * it must be set before any click can happen.
     */
    AppPreferences appPreferences;
    private MeetingLayoutBinding binding;
    private Room room;
    private boolean admin = false;
    @Inject
    CreateNewRoomViewModel createNewRoomViewModel;
    List<RoomUser> roomUserList = new ArrayList<>();
    @Inject
    MessagingViewModel messagingViewModel;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.meeting_layout);
        AnalyticsManager.getInstance().sendAnalytics("MeetingActivityOpened","MeetingActivity");
        // setVariables runs first so appPreferences is ready. getIntentData runs before
        // setListeners so room is filled before either button can start a meeting.
        setVariables();
        getIntentData();
        setListeners();
        showAd();
    }

    private void showAd() {
        AdsManager.getInstance().showNativeAdWithShimmer(binding.adParentLayout.adFrame, R.layout.native_ad_layout_no_media, binding.adParentLayout.shimmerFrame);
    }

    private void setVariables() {
        appPreferences = BaseApplication.getApp().getAppPreference();
        // When the activity is opened from a notification, its id is passed in and cancelled here,
        // which removes the notification from the tray. Without the extra, nothing is cancelled.
        if (getIntent().hasExtra("notificationId")) {
            NotificationManager nManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nManager.cancel(getIntent().getIntExtra("notificationId", 0));
        }
    }

    private void getIntentData() {
        // A fresh Room is built from the extras. Missing string extras leave nulls, the public
        // flag defaults to true and admin defaults to false. Any exception from the setters is
        // printed and swallowed, which leaves room partly filled.
        room = new Room();
        try {
            room.setRoomId(getIntent().getStringExtra("roomId"));
            room.setRoomName(getIntent().getStringExtra("roomName"));
            room.setCategory(getIntent().getStringExtra("roomCategory"));
            room.setPublic(getIntent().getBooleanExtra("isRoomPublic", true));
            room.setPictureLink(getIntent().getStringExtra("roomPicture"));
            room.setActive(getIntent().getBooleanExtra("roomStatus", true));
            admin = getIntent().getBooleanExtra("roomAdmin", false);
            room.setAdminEmail(getIntent().getStringExtra("userEmail"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This read sits outside the try block. When the members extra is absent, the field
        // becomes null and replaces the empty list from its initializer.
        roomUserList = (ArrayList<RoomUser>) getIntent().getSerializableExtra("members");
    }

    private void setListeners() {
        binding.layoutConnectWithVoice.setOnClickListener(this);
        binding.layoutConnectWithVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
            // The flag reaches startMeeting as isVideoMuted, so video calls start with the camera
            // on and voice calls start with it muted.
        if (id == R.id.layout_connect_with_video) {
                startCountdownDialog(false);
        } else if (id == R.id.layout_connect_with_voice) {
                startCountdownDialog(true);
        }
    }

    // Shows a loader for a few seconds, then joins the meeting
    private void startCountdownDialog(boolean isVoiceMeeting){

        // The loader cannot be cancelled, so the user waits out the full 6000 ms. The Handler is
        // created on the main thread where onClick runs, so the delayed runnable also runs there
        // and can dismiss the dialog.
        showLoader();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoader();
                startMeeting(isVoiceMeeting);
            }
        },6000);
    }

    private void showLoader(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Starting meeting...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissLoader(){
        if (progressDialog!= null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void startMeeting(boolean isVideoMuted) {

        // Everything below runs off the main thread, including the final launch call.
        new Thread(() -> {

            try {
                AnalyticsManager.getInstance().sendAnalytics("MeetingStarted","MeetingActivity");
                // A copy of the room, with empty strings in three slots, is what gets recorded in
                // the room lists below.
                Room newRoom = new Room(room.getAdminEmail(), room.getRoomId(), "", room.isPublic(), room.getRoomName(), "", room.getPictureLink(), room.isActive(), "");
                // With no admin email, the room-list updates are skipped, but the recent-room
                // preferences are still written.
                if (room.getAdminEmail() != null) {

                    // The current user owns the room when the stored email matches the admin
                    // email. Owners get the four-argument RoomsByUser with an extra true flag.
                    if (room.getAdminEmail().equals(appPreferences.getString(AppPreferences.Key.USER_EMAIL))) {
                        createNewRoomViewModel.setUserRoomsList(room.getAdminEmail(), new RoomsByUser(newRoom, true, true, 0));
                    } else {

                        createNewRoomViewModel.setUserRoomsList(room.getAdminEmail(), new RoomsByUser(newRoom, true, 0));
                    }
                    // Users who don't own the room are also added to its member list under their
                    // stored email, name and profile picture.
                    if (!appPreferences.getString(AppPreferences.Key.USER_EMAIL).equals(room.getAdminEmail())){

                        createNewRoomViewModel.setUsersForARoom(room.getRoomId(), new RoomUser(appPreferences.getString(AppPreferences.Key.USER_EMAIL), appPreferences.getString(AppPreferences.Key.USER_NAME), appPreferences.getString(AppPreferences.Key.PROFILE_PIC)));
                    }
                }

                appPreferences.put(AppPreferences.Key.RECENT_JOINED_ROOM_ID, room.getRoomId());

                appPreferences.put(AppPreferences.Key.RECENT_JROOM_NAME, room.getRoomName());
                appPreferences.put(AppPreferences.Key.RECENT_ROOM_CATEGORY, room.getCategory());

                // The date is stored as text in the device locale: short weekday, day, short month
                // and four-digit year. The time below uses a 12-hour clock with an AM/PM marker,
                // such as 9:05 PM.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault());
                String currentDate = dateFormat.format(System.currentTimeMillis());
                appPreferences.put(AppPreferences.Key.ROOM_JOINED_DATE, currentDate);

                SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                String currentTime = timeFormat.format(System.currentTimeMillis());
                appPreferences.put(AppPreferences.Key.ROOM_JOINED_TIME, currentTime);
            } catch (Exception e) {
                // Failures while recording are printed and ignored, so the call still starts.
                e.printStackTrace();
            }

            URL serverUrl = null;
            try {
                // The server address comes from preferences. An unparsable value is rethrown as an
                // unchecked exception, which ends this worker thread before any call is launched.
                serverUrl = new URL(BaseApplication.getApp().appPreference.getString(AppPreferences.Key.ROOM_SERVER));
            } catch (MalformedURLException e) {
                e.printStackTrace();
                throw new RuntimeException("Invalid server URL!");
            }

            // These become the defaults for every later join: audio is always on, and video is
            // muted only for voice calls.
            JitsiMeetConferenceOptions defaultOptions =
                    new JitsiMeetConferenceOptions.Builder()
                            .setServerURL(serverUrl)
                            .setVideoMuted(isVideoMuted)
                            .setAudioMuted(false)
                            .build();

            JitsiMeet.setDefaultConferenceOptions(defaultOptions);

            // An empty room id sets the defaults but starts no call.
            if (room.getRoomId().length() > 0) {
                // Build options object for joining the conference. The SDK will merge the default
                // one we set earlier and this one when joining.
                JitsiMeetConferenceOptions options
                        = new JitsiMeetConferenceOptions.Builder()
                        .setRoom(room.getRoomId())
                        .build();
                // Launch the new activity with the given options. The launch() method takes care
                // of creating the required Intent and passing the options.
                JitsiMeetActivity.launch(this, options);
            }
        }).start();
    }

    /**
     * Asks the room service for a connection record for the email. Unsuccessful responses, empty
     * bodies and network failures all end silently. Only a body with an id and creation time goes
     * on to knockNow, along with the given name and push token.
     */
    private void connectUser(String email, String userName, String userToken) {
        Common.getRoomService().connectUser(email).enqueue(new Callback<Notification>() {
            @Override
            public void onResponse(Call<Notification> call, Response<Notification> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                if (response.body() != null) {
                    knockNow(response.body().getId(), response.body().getCreated_at(), userName, userToken);
                }
            }

            @Override
            public void onFailure(Call<Notification> call, Throwable t) {

            }
        });
    }

    private void knockNow(String id, String creation_date, String userName, String userToken) {
        // Builds a payload of the form {to: userToken, data: {messageType: KNOCKING, messageBody:
        // message as JSON text}}. Moshi serialises the message into a string, so the receiver has
        // to parse messageBody a second time.
        JsonObject body = new JsonObject();
        JsonObject data = new JsonObject();
        KnockingMessage knockingMessage = new KnockingMessage(room.getRoomName() + " is now active");
        knockingMessage.setMessageType(Message.Type.KNOCKING);
        // The sender id is the stored FCM token when present, otherwise a fixed literal id.
        if (BaseApplication.getApp().appPreference.getString(AppPreferences.Key.FCM_TOKEN_STR) != null) {
            knockingMessage.setSenderID(appPreferences.getString(AppPreferences.Key.FCM_TOKEN_STR));
        } else knockingMessage.setSenderID("123456");
        knockingMessage.setSenderName(appPreferences.getString(AppPreferences.Key.USER_NAME));
        knockingMessage.setSenderEmail(appPreferences.getString(AppPreferences.Key.USER_EMAIL));
        knockingMessage.setRoomId(room.getRoomId());
        knockingMessage.setRoomName(room.getRoomName());
        knockingMessage.setRoomCreationDate(creation_date);
        knockingMessage.setConnectionId(id);
        // The room image is set only when a profile picture is stored; otherwise it stays unset.
        if (appPreferences.getString(AppPreferences.Key.PROFILE_PIC) != null)
            knockingMessage.setRoomImage(appPreferences.getString(AppPreferences.Key.PROFILE_PIC));
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<KnockingMessage> jsonAdapter = moshi.adapter(KnockingMessage.class);
        String messageBody = jsonAdapter.toJson(knockingMessage);
        data.addProperty("messageType", "KNOCKING");
        data.addProperty("messageBody", messageBody);
        body.addProperty("to", userToken);
        body.add("data", data);
        messagingViewModel.sendMessage(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                AnalyticsManager.getInstance().sendAnalytics("KnockingSuccessful","MeetingActivity");
            }

            // A network failure shows a short "failed" toast and records the failure event.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                utils.makeToast("failed", MeetingActivity.this);
                AnalyticsManager.getInstance().sendAnalytics("KnockingFailed", "MeetingActivity");
            }
        });
    }
}
