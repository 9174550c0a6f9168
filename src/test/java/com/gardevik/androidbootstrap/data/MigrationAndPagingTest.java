/*
 * Tests FSMigratation and ProductListViewModel against a fresh BackendServer that
 * TestBackend.start creates before each test and points BASE_URL at. The migration tests write
 * documents through the Firestore and Storage APIs, run the migration calls, then poll the backend
 * through the Retrofit services until the copies appear. The paging tests create rooms through the
 * room service and read them back through the view model's LiveData. Every wait goes through
 * TestBackend.await, which runs the main looper so callbacks can deliver, and fails after about
 * five seconds.
 */
package com.gardevik.androidbootstrap.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.gardevik.androidbootstrap.TestBackend;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.model.RoomsByUser;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.ui.viewmodel.roomPagging.ProductListViewModel;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.FSMigratation;
import com.gardevik.androidbootstrap.utils.retrofit.Common;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Issue 11: FSMigratation and the room paging view model against the stand-ins and the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MigrationAndPagingTest {
    /**
     * Server of the current test, replaced in each setUp; tests read what it received from it.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @Test
    public void firestoreRoomsAndUsersAreOnTheBackendAfterMigration() throws Exception {
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", "mig-1");
        room.put("roomName", "Old room");
        room.put("public", true);
        room.put("active", true);
        room.put("adminEmail", "eve@x.org");
        room.put("category", "Music");
        // 1700000000000 ms comes back below as the string "1700000000", so the date is expected on
        // the backend in whole seconds.
        room.put("dateOfCreation", new Timestamp(new Date(1700000000000L)));
        room.put("pictureLink", "https://example.org/old.png"); // not a storage URL
        FirebaseFirestore.getInstance().collection("rooms").document("mig-1").set(room);
        Map<String, Object> noId = new HashMap<>(); // refused by the backend
        noId.put("roomName", "Lost room");
        // mig-0 has no roomId; eve's list is expected to hold one room, so this document must not
        // end up in it.
        FirebaseFirestore.getInstance().collection("rooms").document("mig-0").set(noId);
        Map<String, Object> user = new HashMap<>();
        user.put("userEmail", "eve@x.org");
        user.put("userName", "Eve");
        user.put("male", false);
        user.put("online", false);
        // The object path users%2Feve.png is expected back as pictureId "eve.png", the last
        // segment of the decoded path.
        user.put("profilePicture", "https://firebasestorage.googleapis.com/v0/b/app/o/users%2Feve.png?alt=media");
        FirebaseFirestore.getInstance().collection("users").document("eve@x.org").set(user);

        // Neither call yields the copies directly; the await polls the backend until eve has her
        // name and exactly one room.
        FSMigratation.getInstance().startMigration();
        FSMigratation.getInstance().getUsersCollection();
        // details may run several times per poll; a null body means eve is not on the backend yet.
        TestBackend.await(() -> details("eve@x.org") != null
                && details("eve@x.org").getRoomsByUser().size() == 1 && "Eve".equals(details("eve@x.org").getUserName()));

        User eve = details("eve@x.org");
        assertEquals("eve.png", eve.getPictureId());
        RoomsByUser created = eve.getRoomsByUser().get(0);
        assertTrue(created.isCreated);
        assertEquals("1700000000", created.getRoom().getDateOfCreation());
        // Reads the migrated room's members: eve, the room's adminEmail, must be the first member
        // and marked admin.
        LiveData<Room> members = new RoomRepository().readPublicRoomUserList("mig-1");
        TestBackend.await(() -> members.getValue() != null);
        assertEquals("eve@x.org", members.getValue().getRoomUsers().get(0).getUserEmail());
        assertTrue(members.getValue().getRoomUsers().get(0).isAdmin());
    }

    @Test
    public void userImageRecordIsPostedForAStoredPicture() throws Exception {
        // Only the upload of this file matters to the test, not what it shows.
        File png = File.createTempFile("pic", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // Stores users/eve2.png, so of the two URLs below only the second names a stored object.
        FirebaseStorage.getInstance().getReference().child("users/eve2.png").putFile(Uri.fromFile(png));
        FSMigratation.getInstance().downloadUserImage("https://firebasestorage.googleapis.com/v0/b/app/o/users%2Fmissing.png?alt=media");
        FSMigratation.getInstance().downloadUserImage("https://firebasestorage.googleapis.com/v0/b/app/o/users%2Feve2.png?alt=media");
        TestBackend.await(() -> !server.migratedImages("users").isEmpty());
        // The record at index 0 must be eve2.png, so the missing picture posted nothing ahead of
        // it.
        assertEquals("eve2.png", server.migratedImages("users").get(0).get("pictureId").getAsString());
    }

    private static User details(String email) {
        try {
            // execute() blocks on the call; Retrofit gives a null body for a non-success answer,
            // which the await conditions treat as not there yet.
            return Common.getProfileServices().getUserDetails(email).execute().body();
        } catch (Exception e) {
            // Wrapped because details runs inside BooleanSupplier lambdas, which cannot throw
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void roomsByCategoryListOnlyThatCategoryAndOpenRoomIsJoined() throws Exception {
        // Ann creates the rooms; signing in bob afterwards makes him the caller for listing and
        // joining.
        TestBackend.signIn("ann@x.org", "Ann", "SE");
        // Two Music rooms and one Tech room, so with the Music filter the list must hold exactly
        // m1 and m2.
        for (String[] r : new String[][]{{"m1", "Music"}, {"t1", "Tech"}, {"m2", "Music"}}) {
            JsonObject room = new JsonObject();
            room.addProperty("roomId", r[0]);
            room.addProperty("roomName", r[0]);
            room.addProperty("category", r[1]);
            room.addProperty("isPublic", true);
            room.addProperty("active", true);
            Common.getRoomService().createRoomWithoutImage(room).execute();
        }
        // Category filter for the list, set before the view model is created and queried.
        new AppPreferences(RuntimeEnvironment.getApplication()).put(AppPreferences.Key.CATEGORY_PAGGING, "Music");
        TestBackend.signIn("bob@x.org", "Bob", "SE");
        ProductListViewModel vm = new ProductListViewModel();
        LiveData<List<Room>> rooms = vm.getAllRoomsByCategory();
        TestBackend.await(() -> rooms.getValue() != null);
        assertEquals(2, rooms.getValue().size());
        for (Room r : rooms.getValue()) assertEquals("Music", r.getCategory());

        LiveData<Boolean> joined = vm.joinOpenRoom("m1");
        TestBackend.await(() -> joined.getValue() != null);
        assertTrue(joined.getValue());
        // No room was given a member at creation, so bob's join is the only one counted: 1.
        assertEquals(1, Common.getRoomService().getOpenRoomById("m1", "true").execute().body().getRoomUsers().size());
    }

    @Test
    public void roomsByCategoryAnsweredWithAnErrorPostNothing() throws Exception {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // The extra gone/ segment makes the backend answer this call with an error.
        prefs.put(AppPreferences.Key.BASE_URL, server.baseUrl() + "gone/");
        ProductListViewModel vm = new ProductListViewModel();
        LiveData<List<Room>> refused = vm.getAllRoomsByCategory();
        prefs.put(AppPreferences.Key.BASE_URL, server.baseUrl());
        LiveData<List<Room>> listed = vm.getAllRoomsByCategory();
        // Waiting on the second call also gives the earlier, refused call time to run its callback
        // before its value is checked.
        TestBackend.await(() -> listed.getValue() != null);
        assertNull(refused.getValue());
    }

    @Test
    public void productListLiveDataDeliversTheFirestoreRooms() throws Exception {
        // The assertions read fs-1 back as public and named First, and fs-2 in category Music, as
        // passed here.
        new RoomRepository().createNewRoom(new Room("ann@x.org", "fs-1", "Tech", true, "First", "", null, true, "t"));
        new RoomRepository().createNewRoom(new Room("ann@x.org", "fs-2", "Music", false, "Second", "", null, true, "t"));
        List<Room> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner; each delivery appends a whole list, so seen may
        // hold repeats, which the map by id collapses.
        new ProductListViewModel().getProductListLiveData().observeForever(seen::addAll);
        TestBackend.await(() -> !seen.isEmpty());
        Map<String, Room> byId = new HashMap<>();
        for (Room r : seen) byId.put(r.getRoomId(), r);
        assertEquals("First", byId.get("fs-1").getRoomName());
        assertTrue(byId.get("fs-1").isPublic());
        assertEquals("Music", byId.get("fs-2").getCategory());
    }
}
