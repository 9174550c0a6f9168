/*
 * Tests connections, follows, rooms and the NSFW image rule against a BackendServer started before
 * each test. Calls go to the app's Retrofit services directly or through view models built by
 * their generated Dagger factories. Every call acts as the user TestBackend.signIn stored last:
 * setUp signs in bob then ann, so each test starts as ann and switches user by signing in again.
 * LiveData results pass through read or inbox, which run the main looper until a value is posted
 * and fail after about five seconds.
 */
package com.gardevik.androidbootstrap.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.gardevik.androidbootstrap.TestBackend;
import com.gardevik.androidbootstrap.data.model.Notification;
import com.gardevik.androidbootstrap.data.model.Nsfw;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.data.repository.ExploreRepository;
import com.gardevik.androidbootstrap.data.repository.MessagingRepository_Factory;
import com.gardevik.androidbootstrap.data.repository.RequestsRepository;
import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;
import com.gardevik.androidbootstrap.ui.activity.CreateNewRoomActivity;
import com.gardevik.androidbootstrap.ui.viewmodel.ExploreRoomsViewModel_Factory;
import com.gardevik.androidbootstrap.ui.viewmodel.MainWithDrawerActivityViewModel_Factory;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel_Factory;
import com.gardevik.androidbootstrap.ui.viewmodel.RoomDetailViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.RoomDetailViewModel_Factory;
import com.gardevik.androidbootstrap.utils.retrofit.Common;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import backend.BackendServer;

/** Connections, follows and rooms through the app's view models, repositories and services against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class RoomsAndPeopleTest {
    /**
     * Lets the connection test inspect the push messages the server relayed.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Bob is signed in first so his profile exists; ann, signed in last, stays the caller
        // until a test signs in someone else.
        TestBackend.signIn("bob@x.org", "Bob", "SE");
        TestBackend.signIn("ann@x.org", "Ann", "SE");
    }

    // the view models as the app's Dagger graph builds them
    private static RoomDetailViewModel rooms() {
        // Each call builds a new view model whose repository providers are plain constructors.
        return RoomDetailViewModel_Factory.create(RoomRepository::new, UserRepository::new).get();
    }

    private static User user(String email) throws Exception {
        return read(MainWithDrawerActivityViewModel_Factory.create(UserRepository::new, ExploreRepository::new).get().getUserById(email, null));
    }

    private static List<Notification> inbox() throws Exception {
        // Reads the inbox of whoever is signed in; the connection tests sign in as bob before
        // calling this.
        LiveData<List<Notification>> data = ExploreRoomsViewModel_Factory.create(RoomRepository::new, UserRepository::new).get().readAllNotificationsData();
        TestBackend.await(() -> data.getValue() != null);
        return data.getValue();
    }

    private static <T> T read(LiveData<T> data) throws Exception {
        // Waits for the first non-null value, so a view model that posts nothing fails with timed
        // out.
        TestBackend.await(() -> data.getValue() != null);
        return data.getValue();
    }

    @Test
    public void connectionRequestShowsInOtherUsersInboxAndAcceptClearsIt() throws Exception {
        // Ann, the current user, asks to connect to bob; the returned id names this request in the
        // later accept and reject calls.
        String id = Common.getRoomService().connectUser("bob@x.org").execute().body().getId();
        JsonObject knock = new JsonObject();
        // Bob's FCM token, in the form fcm- plus email that signIn stores.
        knock.addProperty("to", "fcm-bob@x.org");
        knock.add("data", new JsonObject());
        knock.getAsJsonObject("data").addProperty("messageType", "KNOCKING");
        // One factory built from the application supplies both of the view model's first two
        // providers.
        MessagingRepository_Factory repository = MessagingRepository_Factory.create(RuntimeEnvironment::getApplication, RuntimeEnvironment::getApplication);
        // execute() sends synchronously, so the relayed message is on the server by the next line.
        MessagingViewModel_Factory.create(repository, repository, RequestsRepository::new, UserRepository::new).get().sendMessage(knock).execute();
        assertEquals("KNOCKING", server.relayedMessages("fcm-bob@x.org").get(0).getAsJsonObject("data").get("messageType").getAsString());
        // Only bob sees the request; it carries ann's email and her FCM token.
        TestBackend.signIn("bob@x.org", "Bob", "SE");
        List<Notification> pending = inbox();
        assertEquals(1, pending.size());
        assertEquals(id, pending.get(0).getId());
        assertEquals("ann@x.org", pending.get(0).getUserEmail());
        assertEquals("fcm-ann@x.org", pending.get(0).getUserToken());
        assertTrue(Common.getRoomService().acceptConnection(id).execute().isSuccessful());
        assertTrue(inbox().isEmpty());
        // Once accepted the request is no longer pending, and a reject is answered with 409.
        assertEquals(409, Common.getRoomService().rejectConnection(id).execute().code());
    }

    @Test
    public void onlyTheAddresseeRejectsARequest() throws Exception {
        String id = Common.getRoomService().connectUser("bob@x.org").execute().body().getId();
        // Ann sent the request and is still signed in, so her reject is answered with 403.
        assertEquals(403, Common.getRoomService().rejectConnection(id).execute().code());
        TestBackend.signIn("bob@x.org", "Bob", "SE");
        assertTrue(Common.getRoomService().rejectConnection(id).execute().isSuccessful());
        assertTrue(inbox().isEmpty());
    }

    @Test
    public void followAndUnfollowChangeBothUsersCountsAndLists() throws Exception {
        // Ann follows bob; both profiles are then read to check that each side changed.
        assertTrue(Common.getProfileServices().followUser("bob@x.org").execute().isSuccessful());
        User bob = user("bob@x.org");
        User ann = user("ann@x.org");
        assertEquals(1, bob.getFollowersCount());
        // Read while ann is signed in, so bob shows as followed by the current user.
        assertTrue(bob.isFollowed());
        assertEquals("ann@x.org", bob.getFollowersList().get(0).getUserEmail());
        assertEquals(1, ann.getFollowingCount());
        assertEquals("bob@x.org", ann.getFollowingList().get(0).getUserEmail());

        assertTrue(Common.getProfileServices().unFollowUser("bob@x.org").execute().isSuccessful());
        bob = user("bob@x.org");
        ann = user("ann@x.org");
        assertEquals(0, bob.getFollowersCount());
        assertFalse(bob.isFollowed());
        assertTrue(bob.getFollowersList().isEmpty());
        assertEquals(0, ann.getFollowingCount());
        assertTrue(ann.getFollowingList().isEmpty());
    }

    /**
     * Three separate calls: the room itself, ann as its admin member, and an entry in ann's rooms
     * marking it as created; their answers are not checked.
     */
    private static String createRoom(String id, boolean isPublic) throws Exception {
        JsonObject room = new JsonObject();
        room.addProperty("roomName", "Room " + id);
        room.addProperty("roomId", id);
        room.addProperty("isPublic", isPublic);
        room.addProperty("category", "Tech");
        room.addProperty("adminEmail", "ann@x.org");
        room.addProperty("active", true);
        Common.getRoomService().createRoomWithoutImage(room).execute();
        JsonObject member = new JsonObject();
        member.addProperty("roomId", id);
        member.addProperty("userEmail", "ann@x.org");
        member.addProperty("admin", true);
        Common.getRoomService().addRoomUser(member).execute();
        JsonObject byUser = new JsonObject();
        byUser.addProperty("roomId", id);
        byUser.addProperty("adminEmail", "ann@x.org");
        byUser.addProperty("isCreated", true);
        Common.getProfileServices().addRoomsByUser(byUser).execute();
        return id;
    }

    @Test
    public void roomIsCreatedMadePublicJoinedAndDeleted() throws Exception {
        String id = createRoom("r1", false);
        // The room is private, so reading it as a public room gives no member list, while the
        // member view shows ann.
        assertNull(read(rooms().readUsersAgainstSpecificPublicRoom(id)).getRoomUsers());
        assertEquals(1, read(rooms().readUsersAgainstSpecificRoom(id)).getRoomUsers().size());

        JsonObject update = new JsonObject();
        update.addProperty("roomId", id);
        update.addProperty("roomName", "Renamed");
        update.addProperty("isPublic", true);
        update.addProperty("active", true);
        // The same update makes the room public, which bob's join below needs.
        assertEquals("Renamed", Common.getRoomService().updateRoomWithoutImage(update).execute().body().getRoomName());

        TestBackend.signIn("bob@x.org", "Bob", "SE");
        // Bob joins the now public room, bringing the members to two.
        assertTrue(read(rooms().joinOpenRoom(id)));
        Room open = read(rooms().readUsersAgainstSpecificOpenRoom(id));
        assertEquals(2, open.getRoomUsers().size());
        assertEquals("Renamed", open.getRoomName());
        // Bob is not the admin, so delete returns a room without an id.
        assertNull(read(rooms().deleteRoom(id)).getRoomId());

        TestBackend.signIn("ann@x.org", "Ann", "SE");
        // Ann, the admin, deletes it; afterwards the room reads back without an id and ann's rooms
        // list is empty.
        assertEquals(id, read(rooms().deleteRoom(id)).getRoomId());
        assertNull(read(rooms().readUsersAgainstSpecificRoom(id)).getRoomId());
        assertTrue(user("ann@x.org").getRoomsByUser().isEmpty());
    }

    @Test
    public void privateRoomRefusesJoinAndShowsOutsidersOnlyItsAdmin() throws Exception {
        String id = createRoom("r2", false);
        JsonObject joined = new JsonObject();
        joined.addProperty("userEmail", "bob@x.org");
        joined.addProperty("roomId", id);
        // Bob is added straight as a joined member, so ann sees two members.
        Common.getProfileServices().addJoinedRoom(joined).execute();
        assertEquals(2, read(rooms().readUsersAgainstSpecificRoom(id)).getRoomUsers().size());

        // Cat is neither admin nor member: the join is refused and the room shows cat only its
        // admin.
        TestBackend.signIn("cat@x.org", "Cat", "SE");
        assertFalse(read(rooms().joinOpenRoom(id)));
        Room seen = read(rooms().readUsersAgainstSpecificRoom(id));
        assertEquals(1, seen.getRoomUsers().size());
        assertTrue(seen.getRoomUsers().get(0).isAdmin());
        assertNull(read(rooms().readUsersAgainstSpecificOpenRoom(id)).getRoomUsers());
    }

    private static List<Nsfw> classify(int rgb) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The OR sets full alpha on the given RGB, giving a 40x40 image of one opaque colour.
        bitmap.eraseColor(0xff000000 | rgb);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Sent as the multipart part named file, which is what the NSFW service is called with.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("*/*"), file));
        // The response body is a JSON array of Nsfw entries, which isValidImage judges.
        return Arrays.asList(new Gson().fromJson(Common.getNsfwService().verifyNsfwImage(part).execute().body().string(), Nsfw[].class));
    }

    @Test
    public void skinToneImageIsRejectedAndOtherImagePassesTheNsfwRule() throws Exception {
        // Only the colour differs between the two calls; the first image must be refused and the
        // second accepted.
        assertFalse(new CreateNewRoomActivity().isValidImage(classify(0xE0AC69)));
        assertTrue(new CreateNewRoomActivity().isValidImage(classify(0x3366CC)));
    }
}
