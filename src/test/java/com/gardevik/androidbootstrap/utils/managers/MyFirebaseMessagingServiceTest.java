/*
 * Robolectric tests for the push service. knock feeds it a knocking message as a Firebase
 * messaging intent and returns the one notification it must post. The notification's Accept and
 * Reject actions are then fired to check what the backend records, the message relayed back to the
 * requester and the screen started. A NEW_TOKEN intent checks that the refreshed token is kept in
 * preferences. setUp creates the pending request between two users and leaves the asked user
 * signed in.
 */
package com.gardevik.androidbootstrap.utils.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.TestBackend;
import com.gardevik.androidbootstrap.data.model.messages.KnockingMessage;
import com.gardevik.androidbootstrap.data.model.messages.Message;
import com.gardevik.androidbootstrap.ui.activity.MeetingActivity;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.retrofit.Common;
import com.squareup.moshi.Moshi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private BackendServer server;
    private String connectionId;
    /**
     * Application whose notification manager and started activities the tests inspect.
     */
    private final Application app = BaseApplication.getApp();


    /** Ann asks Bob to connect; the push service then delivers her knock to Bob's device. */
    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.signIn("bob@example.com", "Bob Ray", "DE");
        TestBackend.signIn("ann@example.com", "Ann Lee", "FR");
        connectionId = Common.getRoomService().connectUser("bob@example.com").execute().body().getId();
        TestBackend.signIn("bob@example.com", "Bob Ray", "DE");
    }

    private void deliver(Intent intent) {
        // create then startCommand hands the intent to the service as if it had been delivered;
        // idling runs what the service posted to the main thread.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The message is serialised with Moshi into messageBody, beside messageType. The connection id
     * ties the notification's actions to the request made in setUp.
     */
    private Notification knock() {
        KnockingMessage knock = new KnockingMessage("Ann Lee wants to connect with you");
        knock.setMessageType(Message.Type.KNOCKING);
        knock.setSenderID("fcm-ann@example.com");
        knock.setSenderName("Ann Lee");
        knock.setSenderEmail("ann@example.com");
        knock.setRoomId("room-ann");
        knock.setRoomName("Ann Lee");
        knock.setRoomCreationDate("18-Dec-2026 10:00 AM");
        knock.setConnectionId(connectionId);
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("messageType", "KNOCKING")
                .putExtra("messageBody", new Moshi.Builder().build().adapter(KnockingMessage.class).toJson(knock)));
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification may be posted for the knock.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private String decided() throws Exception {
        // Accepting a request that is already decided fails, and its error body names the final
        // state.
        return Common.getRoomService().acceptConnection(connectionId).execute().errorBody().string();
    }

    @Test
    public void knockingShowsAcceptThatAcceptsAndOpensMeeting() throws Exception {
        Notification notification = knock();
        assertEquals("Accept", notification.actions[0].title.toString());
        assertEquals("Reject", notification.actions[1].title.toString());

        // Firing the Accept action must start MeetingActivity for the knock's room and relay a
        // REQUEST_ACCEPT message to the sender.
        notification.actions[0].actionIntent.send();
        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent meeting = shadowOf(app).getNextStartedActivity();
        assertEquals(MeetingActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("room-ann", meeting.getStringExtra("roomId"));
        assertEquals("REQUEST_ACCEPT", server.relayedMessages("fcm-ann@example.com").get(0)
                .getAsJsonObject("data").get("messageType").getAsString());
        assertTrue(decided().contains("accepted"));
    }

    @Test
    public void acceptWhoseMessageIsRefusedNeitherSucceedsNorOpensMeeting() throws Exception {
        Notification notification = knock();
        // The base URL is changed after the notification is posted, so only the accept's own
        // requests reach the unserved path.
        BaseApplication.getApp().getAppPreference().put(AppPreferences.Key.BASE_URL, server.baseUrl() + "gone/");
        notification.actions[0].actionIntent.send();
        TestBackend.await(() -> "failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast("Success"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rejectActionRejectsAndRemovesTheNotification() throws Exception {
        // Rejecting must empty the backend's notifications, mark the request rejected and remove
        // the notification.
        knock().actions[1].actionIntent.send();
        TestBackend.await(() -> {
            try {
                return Common.getRoomService().getAllNotifications().execute().body().string().equals("[]");
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(decided().contains("rejected"));
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void newTokenIsStored() {
        // The token extra of a NEW_TOKEN intent must end up stored under FCM_TOKEN_STR.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-new"));
        assertEquals("fcm-new", BaseApplication.getApp().getAppPreference().getString(AppPreferences.Key.FCM_TOKEN_STR));
    }
}
