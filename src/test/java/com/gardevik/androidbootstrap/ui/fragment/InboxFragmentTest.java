/*
 * Robolectric tests for the inbox tab's connection requests. setUp has one user ask another to
 * connect, opens the main screen as the asked user, taps the inbox tab and waits until its list
 * shows that one request. Tests then tap accept or reject on the row. They check what the backend
 * recorded, the push messages it relayed to the requester's token, and which screen was started.
 * decided reads the request's final state back by trying to accept it again.
 */
package com.gardevik.androidbootstrap.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.TestBackend;
import com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity;
import com.gardevik.androidbootstrap.ui.activity.MeetingActivity;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.retrofit.Common;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InboxFragmentTest {
    private BackendServer server;
    /**
     * Id of the request made in setUp, used by decided to read its state back.
     */
    private String connectionId;
    private RecyclerView list;
    private ShadowActivity shadow;
    private ActivityController<MainWithDrawerActivity> screen;


    /** Ann asks Bob to connect; Bob opens the inbox tab, which lists the request. */
    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.signIn("bob@example.com", "Bob Ray", "DE");
        TestBackend.signIn("ann@example.com", "Ann Lee", "FR");
        // The request is made while the requester is signed in. The last sign-in below makes the
        // app act for the asked user from here on.
        connectionId = Common.getRoomService().connectUser("bob@example.com").execute().body().getId();
        TestBackend.signIn("bob@example.com", "Bob Ray", "DE");

        screen = Robolectric.buildActivity(MainWithDrawerActivity.class).setup();
        MainWithDrawerActivity activity = screen.get();
        shadow = shadowOf(activity);
        activity.findViewById(R.id.navigation_inbox).performClick();
        list = activity.findViewById(R.id.rv_notifications);
        // The row's view holder must also exist, since the tests click views inside it.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        // Draining what was already started leaves the tests' checks seeing only what their own
        // taps start.
        while (shadow.getNextStartedActivity() != null) {
            // what the main screen started on its own (permission request, ...)
        }
    }

    /** The state the backend answers for the request once it is no longer pending. */
    private String decided() throws Exception {
        // Accepting a request that is already decided is expected to fail, and the error body
        // names the state the tests look for.
        return Common.getRoomService().acceptConnection(connectionId).execute().errorBody().string();
    }

    @Test
    public void acceptNotifiesSenderAcceptsAndOpensMeeting() throws Exception {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_accept).performClick();
        // peek leaves the intent in place for the get below.
        TestBackend.await(() -> shadow.peekNextStartedActivity() != null);

        Intent meeting = shadow.getNextStartedActivity();
        assertEquals(MeetingActivity.class.getName(), meeting.getComponent().getClassName());
        // Exactly one message, of type REQUEST_ACCEPT, must have been relayed to the requester's
        // token.
        List<JsonObject> relayed = server.relayedMessages("fcm-ann@example.com");
        assertEquals(1, relayed.size());
        assertEquals("REQUEST_ACCEPT", relayed.get(0).getAsJsonObject("data").get("messageType").getAsString());
        assertTrue(decided().contains("accepted"));
    }

    @Test
    public void acceptWhoseMessageIsRefusedNeitherSucceedsNorOpensMeeting() throws Exception {
        // Pointing the base URL at a path the backend does not serve makes the accept's message
        // fail. The screen must then show the failed toast, never Success, and start nothing.
        BaseApplication.getApp().getAppPreference().put(AppPreferences.Key.BASE_URL, server.baseUrl() + "gone/");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_accept).performClick();
        TestBackend.await(() -> "failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast("Success"));
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void rejectAnsweredAfterLeavingTheScreenIsHarmless() throws Exception {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_reject).performClick();
        // The screen is destroyed before the reject's answer can arrive.
        screen.pause().stop().destroy();
        // An empty notification list on the backend shows the reject has been processed.
        TestBackend.await(() -> {
            try {
                return Common.getRoomService().getAllNotifications().execute().body().string().equals("[]");
            } catch (Exception e) {
                return false;
            }
        });
        // The short sleep and idle let the late answer's callback reach the main looper and run
        // against the destroyed screen; the test passes as long as nothing throws.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rejectRejectsRequest() throws Exception {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_reject).performClick();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 0);

        assertTrue(decided().contains("rejected"));
        // Rejecting must not send the requester any message.
        assertTrue(server.relayedMessages("fcm-ann@example.com").isEmpty());
    }
}
