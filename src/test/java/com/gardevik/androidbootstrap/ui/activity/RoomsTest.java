/*
 * Robolectric tests that drive the room screens against a local backend, started before each test
 * and stopped after it. They cover room creation with and without a picked image, editing, the
 * detail screen's join and delete, and connecting to a room's call. Each test signs in through
 * TestBackend, seeds rooms straight through the backend API with call and roomOf, then works the
 * screens by clicking views and draining the main looper. Asynchronous results are waited for with
 * TestBackend.await, and what the app stored is then read back from the backend or Firestore.
 * Storing an auth token the backend refuses is how the failure paths are reached.
 */
package com.gardevik.androidbootstrap.ui.activity;

import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.TestBackend;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** J9-J12: create, edit, detail and joining a room's call, against the backend on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {
    /**
     * Backend for the current test; its base URL is what an uploaded picture link is expected to
     * start with.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /**
     * Runs after every test, failed or not, so each backend started in setUp is stopped.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits until the activity has started another one and returns that intent.
     * getNextStartedActivity removes the intent it returns, so the one-element array keeps it
     * across polls. The left-hand check stops polling once the array is set; otherwise a later
     * poll would overwrite the found intent with null. The array also satisfies the lambda's need
     * for an effectively final local.
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        TestBackend.await(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Sends one request as the given token, parsing body into a JSON object first or sending no
     * body when body is null, as the room and profile lookups do. A null answer comes back as
     * null, which adminDeletesRoomAfterConfirming relies on to tell that a room is gone.
     */
    private static JsonObject call(String token, String path, String body) throws Exception {
        JsonElement answer = TestBackend.call(token, path, body == null ? null : JsonParser.parseString(body).getAsJsonObject());
        return answer == null ? null : answer.getAsJsonObject();
    }

    /** A room made on the backend by its admin, the admin being its first member. */
    private void roomOf(String token, String admin, String roomId, boolean isPublic) throws Exception {
        // Creates the room first, then adds the admin as a member flagged admin. The detail tests
        // count this one member before anyone else joins.
        call(token, "api/rooms/create", "{\"roomId\":\"" + roomId + "\",\"roomName\":\"Jazz\",\"category\":\"Music\",\"isPublic\":" + isPublic + ",\"active\":true}");
        call(token, "api/rooms/addroomuser", "{\"roomId\":\"" + roomId + "\",\"userEmail\":\"" + admin + "\",\"userName\":\"Bo\",\"admin\":true}");
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper then
     * runs whatever those steps posted, so views filled by posted work are ready when the caller
     * looks.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Opens the create form with the name typed in but not submitted, so each test chooses when to
     * tap create.
     */
    private static CreateNewRoomActivity createForm(String name) {
        CreateNewRoomActivity activity = open(CreateNewRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateNewRoomActivity.class));
        ((EditText) activity.findViewById(R.id.roomNameET)).setText(name);
        return activity;
    }

    @Test
    public void emptyNameIsRefused() {
        createForm("").findViewById(R.id.createRoomButton).performClick();
        // Idling runs any work the click posted before the latest toast is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Please provide room's name.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swearWordIsRefused() {
        // A name holding a word the form refuses must stop at the toast. A null latest dialog
        // shows that no dialog was opened at all.
        createForm("my shit room").findViewById(R.id.createRoomButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("You Can't use Abusive word in Name.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void createWithoutImageStoresRoomAndOpensItsDetail() throws Exception {
        // The signed-in user is the one the room must be created for, as the roomUsers check below
        // expects, and the token is used for the backend lookups.
        String token = TestBackend.signIn("ann@example.com", "Ann", "SE");
        // Seeds the user's Firestore document; the assertion after the form opens expects its
        // online flag to read true.
        FirebaseFirestore.getInstance().collection("users").document("ann@example.com").set(new User("Ann", "ann@example.com", false, "t"));
        CreateNewRoomActivity activity = createForm("Book club");
        assertTrue(FirebaseFirestore.getInstance().collection("users").whereEqualTo("userEmail", "ann@example.com")
                .get().getResult().iterator().next().getBoolean("online"));
        activity.findViewById(R.id.createRoomButton).performClick();
        // Tapping create must end by starting the detail screen, whose roomId extra is the id the
        // backend stored.
        Intent detail = nextStarted(activity);
        assertEquals(RoomDetailActivity.class.getName(), detail.getComponent().getClassName());
        String roomId = detail.getStringExtra("roomId");
        JsonObject room = call(token, "api/rooms/room?roomId=" + roomId, null);
        assertEquals("Book club", room.get("roomName").getAsString());
        // The creator must be the room's first member, and the room must be listed first under the
        // creator's profile.
        assertEquals("ann@example.com", room.getAsJsonArray("roomUsers").get(0).getAsJsonObject().get("userEmail").getAsString());
        JsonObject ann = call(token, "api/profile/details?userEmail=ann%40example.com", null);
        assertEquals(roomId, ann.getAsJsonArray("roomsByUser").get(0).getAsJsonObject().getAsJsonObject("room").get("roomId").getAsString());

        // The same intent is then opened for real. The members list getting an adapter marks its
        // load as done, after which the title and creation date are checked.
        RoomDetailActivity shown = open(RoomDetailActivity.class, detail);
        TestBackend.await(() -> ((RecyclerView) shown.findViewById(R.id.rv_members)).getAdapter() != null);
        assertEquals("Book club", ((TextView) shown.findViewById(R.id.tv_room_title)).getText().toString());
        assertFalse(((TextView) shown.findViewById(R.id.tv_date_created)).getText().toString().isEmpty());
    }

    /** Picks an image of one colour through the chooser and the crop screen, then taps create. */
    private CreateNewRoomActivity createWithImage(Color colour) throws Exception {
        return pickImage(createForm("Photo room"), colour);
    }

    /** Picks an image of one colour through the chooser and the crop screen, then taps the form's save. */
    private static <T extends Activity> T pickImage(T activity, Color colour) throws Exception {
        // A 40 by 40 image filled with one colour. The tests pass different colours to get a
        // picture the backend's image check accepts or one it refuses.
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, colour.getRGB());
        // Written as PNG data under the name room.jpg in the activity's cache directory, the same
        // file name that the crop result below names.
        ImageIO.write(image, "png", new File(activity.getCacheDir(), "room.jpg"));
        // The button opens the image chooser. receiveResult answers it with a content URI as if an
        // image had been picked, which must lead the form to start CropActivity.
        activity.findViewById(R.id.add_image_button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivity(), RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // Answering the crop screen with the cropped file's URI in the crop extra completes the
        // pick. The create button id is also the edit form's save button, which is why this helper
        // is generic.
        shadow.receiveResult(crop, RESULT_OK, new Intent().putExtra("crop", "content://com.tas.videomeeting.fileprovider/crop/room.jpg"));
        activity.findViewById(R.id.createRoomButton).performClick();
        return activity;
    }

    @Test
    public void createWithImagePassesTheNsfwCheck() throws Exception {
        String token = TestBackend.signIn("ann@example.com", "Ann", "SE");
        // This blue image is expected to pass the check. The stored picture link must point at
        // this backend and must also be handed on to the detail screen.
        Intent detail = nextStarted(createWithImage(new Color(30, 90, 200)));
        JsonObject room = call(token, "api/rooms/room?roomId=" + detail.getStringExtra("roomId"), null);
        assertTrue(room.get("pictureLink").getAsString().startsWith(server.baseUrl()));
        assertEquals(room.get("pictureLink").getAsString(), detail.getStringExtra("roomPicture"));
    }

    @Test
    public void createRefusedByTheBackendSaysSoAndCloses() throws Exception {
        TestBackend.signIn("ann@example.com", "Ann", "SE");
        // Replacing the stored auth token with one the backend does not accept sends both creates
        // below down the failure path.
        new AppPreferences(RuntimeEnvironment.getApplication()).put(AppPreferences.Key.AUTH_TOKEN, "expired");
        // Runs the refusal once without a picture and once with one. createWithImage already taps
        // create, so only the no-image form is tapped here.
        for (boolean withImage : new boolean[]{false, true}) {
            CreateNewRoomActivity activity = withImage ? createWithImage(new Color(30, 90, 200)) : createForm("Book club");
            if (!withImage) activity.findViewById(R.id.createRoomButton).performClick();
            // On refusal the form must close, show the error toast and leave no dialog showing.
            TestBackend.await(activity::isFinishing);
            assertEquals("Something Went Wrong! Please try again", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void createWithRejectedImageStoresNothing() throws Exception {
        String token = TestBackend.signIn("ann@example.com", "Ann", "SE");
        // This colour is expected to fail the image check. Once the refusal toast shows, the
        // user's profile must list no rooms, proving nothing was stored.
        createWithImage(new Color(220, 160, 130));
        TestBackend.await(() -> "This image is not allowed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, call(token, "api/profile/details?userEmail=ann%40example.com", null).getAsJsonArray("roomsByUser").size());
    }

    @Test
    public void editSavesNameAndCategory() throws Exception {
        String token = TestBackend.signIn("bo@example.com", "Bo", "SE");
        roomOf(token, "bo@example.com", "room-1", true);
        // The extras carry the room's current values, which the form shows prefilled, as the name
        // check below confirms.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditRoomActivity.class)
                .putExtra("roomId", "room-1").putExtra("roomName", "Jazz").putExtra("roomCategory", "Music")
                .putExtra("roomDes", "").putExtra("isRoomPublic", true).putExtra("adminEmail", "bo@example.com")
                .putExtra("roomPicture", "").putExtra("roomStatus", true);
        EditRoomActivity activity = open(EditRoomActivity.class, intent);
        assertEquals("Jazz", ((EditText) activity.findViewById(R.id.roomNameET)).getText().toString());
        ((EditText) activity.findViewById(R.id.roomNameET)).setText("Blues");
        ((Spinner) activity.findViewById(R.id.category_spinner)).setSelection(7);
        // Idling lets the spinner's selection take effect before saving. Position 7 is expected to
        // be saved as the Food category, as the last assertion checks.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.createRoomButton).performClick();
        // A successful save closes the form with the update toast, and the backend then holds the
        // new name and category.
        TestBackend.await(activity::isFinishing);
        assertEquals("Room has been updated", ShadowToast.getTextOfLatestToast());
        JsonObject room = call(token, "api/rooms/room?roomId=room-1", null);
        assertEquals("Blues", room.get("roomName").getAsString());
        assertEquals("Food", room.get("category").getAsString());
    }

    @Test
    public void editWithImageRefusedByTheBackendIsNotReportedAsUpdated() throws Exception {
        roomOf(TestBackend.signIn("bo@example.com", "Bo", "SE"), "bo@example.com", "room-5", true);
        // With the token refused, saving with a newly picked image must show the failure toast
        // rather than the update toast.
        new AppPreferences(RuntimeEnvironment.getApplication()).put(AppPreferences.Key.AUTH_TOKEN, "expired");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditRoomActivity.class)
                .putExtra("roomId", "room-5").putExtra("roomName", "Jazz").putExtra("roomCategory", "Music")
                .putExtra("adminEmail", "bo@example.com").putExtra("roomPicture", "");
        // pickImage taps the form's save after the crop, so no separate click is needed here.
        EditRoomActivity activity = pickImage(open(EditRoomActivity.class, intent), new Color(30, 90, 200));
        TestBackend.await(activity::isFinishing);
        assertEquals("Something Went Wrong! Please try again", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the detail screen's extras for a seeded room. isRoomOpen follows isPublic, and type
     * is passed through as given; the tests use explore and profile.
     */
    private static Intent detailIntent(String roomId, boolean isPublic, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), RoomDetailActivity.class)
                .putExtra("roomId", roomId).putExtra("roomName", "Jazz").putExtra("roomCategory", "Music")
                .putExtra("isRoomPublic", isPublic).putExtra("isRoomOpen", isPublic).putExtra("adminEmail", "bo@example.com")
                .putExtra("roomStatus", true).putExtra("roomDateCreate", "18-Dec-2026 01:05 PM")
                .putExtra("categoryIcon", R.drawable.ic_open_door).putExtra("type", type);
    }

    @Test
    public void detailListsMembersAndLetsANonMemberJoin() throws Exception {
        // The admin seeds the room, then a second user signs in, so the screen is viewed by
        // someone who is not yet a member.
        roomOf(TestBackend.signIn("bo@example.com", "Bo", "SE"), "bo@example.com", "room-2", true);
        String token = TestBackend.signIn("cy@example.com", "Cy", "SE");
        RoomDetailActivity activity = open(RoomDetailActivity.class, detailIntent("room-2", true, "explore"));
        RecyclerView members = activity.findViewById(R.id.rv_members);
        // The admin must be the only member listed before the checks. For a non-member the delete
        // icon is hidden and the join layout is shown.
        TestBackend.await(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_join_room).getVisibility());
        // Joining must grow the list to two and reveal the connect button, and the backend must
        // count two members as well.
        activity.findViewById(R.id.layout_join_room).performClick();
        TestBackend.await(() -> members.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connectBtn).getVisibility());
        assertEquals(2, call(token, "api/rooms/room?roomId=room-2", null).getAsJsonArray("roomUsers").size());
    }

    @Test
    public void adminDeletesRoomAfterConfirming() throws Exception {
        String token = TestBackend.signIn("bo@example.com", "Bo", "SE");
        roomOf(token, "bo@example.com", "room-3", false);
        // The admin opens a private room with type profile. Tapping the delete icon shows a
        // confirm dialog, and its dialog_btn_stay button confirms the delete.
        RoomDetailActivity activity = open(RoomDetailActivity.class, detailIntent("room-3", false, "profile"));
        TestBackend.await(() -> ((RecyclerView) activity.findViewById(R.id.rv_members)).getAdapter() != null);
        activity.findViewById(R.id.iv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.dialog_btn_stay).performClick();
        TestBackend.await(activity::isFinishing);
        // call returns null once the backend no longer finds the room.
        assertNull(call(token, "api/rooms/room?roomId=room-3", null));
    }

    @Test
    public void memberConnectsFromDetailJoinsAsMemberAndVoiceMutesVideo() throws Exception {
        roomOf(TestBackend.signIn("bo@example.com", "Bo", "SE"), "bo@example.com", "room-4", true);
        String token = TestBackend.signIn("cy@example.com", "Cy", "SE");
        // Adds the second user as a plain member, without the admin flag, so the detail screen
        // offers connect right away.
        call(token, "api/rooms/addroomuser", "{\"roomId\":\"room-4\",\"userEmail\":\"cy@example.com\",\"userName\":\"Cy\"}");
        // The stored room server URL is expected to be passed on to the call screen unchanged.
        new AppPreferences(RuntimeEnvironment.getApplication()).put(AppPreferences.Key.ROOM_SERVER, "https://rooms.example/");
        RoomDetailActivity detail = open(RoomDetailActivity.class, detailIntent("room-4", true, "explore"));
        RecyclerView members = detail.findViewById(R.id.rv_members);
        TestBackend.await(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        detail.findViewById(R.id.connectBtn).performClick();
        // Connect must start MeetingActivity, which is then opened with the very intent it was
        // given.
        MeetingActivity activity = open(MeetingActivity.class, nextStarted(detail));
        // Tries the voice option, then the video option, on the same screen. Idling six seconds of
        // main-looper time runs any delayed work before the started intent is awaited. Only the
        // voice option must ask for muted video.
        for (int id : new int[]{R.id.layout_connect_with_voice, R.id.layout_connect_with_video}) {
            activity.findViewById(id).performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
            Intent call = nextStarted(activity);
            assertEquals("room-4", call.getStringExtra("room"));
            assertEquals("https://rooms.example/", call.getStringExtra("serverURL"));
            assertEquals(id == R.id.layout_connect_with_voice, call.getBooleanExtra("videoMuted", false));
        }
        // After connecting, Firestore must list the member under the room's nested collection of
        // the same name. The member's own RoomsByUser must stay empty, and the admin's must hold
        // an active room.
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        assertEquals("cy@example.com", db.collection("rooms").document("room-4").collection("room-4").get().getResult().iterator().next().getId());
        assertTrue(db.collection("users").document("cy@example.com").collection("RoomsByUser").get().getResult().isEmpty());
        assertTrue(db.collection("users").document("bo@example.com").collection("RoomsByUser").get().getResult().iterator().next().getBoolean("room.active"));
    }
}
