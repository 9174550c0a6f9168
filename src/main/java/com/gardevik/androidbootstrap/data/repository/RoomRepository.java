/*
 * Reads and writes room data for the app through three backends: Firestore for room documents,
 * per-room user lists, date-range queries and admin token updates; a Retrofit room service for
 * listings, room lookups, notifications, logout and account deletion; and Firebase Storage for
 * room images. Nearly every read creates a fresh LiveData, returns it at once and fills it later
 * from a callback with postValue, so callers must observe it rather than read its value
 * immediately. Network failures reach empty onFailure handlers, so on those paths the returned
 * LiveData never emits.
 */
package com.gardevik.androidbootstrap.data.repository;

import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardevik.androidbootstrap.data.model.Notification;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.model.RoomUser;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.utils.retrofit.Common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomRepository {
    FirebaseFirestore db;
    FirebaseStorage storage;
    StorageReference storageReference;

    /**
     * Takes the default Firestore and Storage instances; storageReference is the storage root
     * under which uploadImage creates its files.
     */
    @Inject
    public RoomRepository() {
        db = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance();
        storageReference = storage.getReference();
    }


    /**
     * Writes the room as the document whose id is the room's own roomId, replacing any existing
     * document with that id. The write runs asynchronously and reports through the returned Task.
     * The catch only covers errors thrown while building the reference or starting the write, and
     * then returns null, so callers must check for null before adding listeners.
     */
    public Task<Void> createNewRoom(Room room) {
        try {
            return db.collection("rooms").document(room.getRoomId())
                    .set(room);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * Stores one member under rooms/{roomId}/{roomId}/{userEmail}. The subcollection is named
     * after the room id and each member document after the email, so writing the same email twice
     * replaces the earlier entry.
     */
    public Task<Void> createRoomUserList(String roomId, RoomUser roomUser){
        return db.collection("rooms").document(roomId).collection(roomId).
                document(roomUser.getUserEmail())
                .set(roomUser);

    }

    public LiveData<List<Room>> readAllRoomsData() {

        MutableLiveData<List<Room>> rooms = new MutableLiveData<>();

        Common.getRoomService().getAllRooms("", true)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            if (response.body() != null) {
                                // Retrofit gives a null body for unsuccessful responses, so those
                                // post nothing. The body can be read only once. Parsing it into a
                                // JSONArray first makes a body that is not a JSON array throw
                                // JSONException, which is caught, so that case also posts nothing.
                                JSONArray array = new JSONArray(response.body().string());

                                Gson gson = new Gson();
                                List<Room> roomList = Arrays.asList(gson.fromJson(array.toString(), Room[].class));
                                // Both branches post a list, so observers never receive null here.
                                // For a body of [] the else branch posts a new empty ArrayList; a
                                // non-empty result is the fixed-size list from Arrays.asList,
                                // which cannot be added to.
                                if (roomList.size() > 0) {
                                    rooms.postValue(roomList);
                                } else {
                                    rooms.postValue(new ArrayList<>());
                                }

                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
        return rooms;
    }

    /**
     * Follows the same flow as readAllRoomsData, but for notifications: a null body or a body that
     * is not a JSON array posts nothing, and an empty array posts an empty list.
     */
    public LiveData<List<Notification>> readAllNotificationsData() {

        MutableLiveData<List<Notification>> notifications = new MutableLiveData<>();

        Common.getRoomService().getAllNotifications()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            if (response.body() != null) {
                                JSONArray array = new JSONArray(response.body().string());

                                Gson gson = new Gson();
                                List<Notification> notificationList = Arrays.asList(gson.fromJson(array.toString(), Notification[].class));
                                if (notificationList.size() > 0) {
                                    notifications.postValue(notificationList);
                                } else {
                                    notifications.postValue(new ArrayList<>());
                                }

                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
        return notifications;
    }


    /**
     * Posts the returned user only on a successful response. The posted value is whatever the body
     * holds, which may be null; unsuccessful responses leave the LiveData without a value.
     */
    public LiveData<User> getLogout() {
        MutableLiveData<User> userLiveData = new MutableLiveData<>();
        Common.getRoomService().getLogout()
                .enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {


                        if (!response.isSuccessful()) {
                            return;
                        }
                        User user = response.body();
                        userLiveData.postValue(user);


                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {

                    }
                });

        return userLiveData;
    }
    /**
     * Posts the returned user on success. The response is logged before the success check, so
     * failed attempts still appear in the log.
     */
    public LiveData<User> getDeleteAccount(String email) {
        MutableLiveData<User> userLiveData = new MutableLiveData<>();
        // The email goes in the JSON request body as its only property, userEmail.
        JsonObject object = new JsonObject();
        object.addProperty("userEmail",email);
        Common.getRoomService().getDeleteAccount(object)
                .enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {

                        Log.d("_rooms", "========================================");
                        Log.d("_rooms", "onResponse() with message: "+response);
                        if (!response.isSuccessful()) {
                            return;
                        }
                        User user = response.body();
                        userLiveData.postValue(user);


                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {

                    }
                });

        return userLiveData;
    }

    /**
     * Uses the same parsing as readAllRoomsData, but calls the open-rooms endpoint, which takes no
     * arguments.
     */
    public LiveData<List<Room>> readAllOpenRoomsData() {

        MutableLiveData<List<Room>> rooms = new MutableLiveData<>();

        Common.getRoomService().getOpenRooms()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            if (response.body() != null) {
                                JSONArray array = new JSONArray(response.body().string());

                                Gson gson = new Gson();
                                List<Room> roomList = Arrays.asList(gson.fromJson(array.toString(), Room[].class));
                                if (roomList.size() > 0) {
                                    rooms.postValue(roomList);
                                } else {
                                    rooms.postValue(new ArrayList<>());
                                }
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
        return rooms;
    }

    /**
     * Posts the file's download URL once both the upload and the URL lookup succeed; a null
     * filePath returns a LiveData that never emits.
     */
    public LiveData<Uri> uploadImage(Uri filePath) {
        MutableLiveData<Uri> downloadUrl = new MutableLiveData<>();
        if (filePath != null) {
            // Each upload gets a random UUID name under rooms/, so two uploads of the same file do
            // not overwrite each other.
            StorageReference ref = storageReference.child("rooms/" + UUID.randomUUID().toString());
            ref.putFile(filePath)
                    .continueWithTask(task -> {
                        // Rethrowing the upload's exception fails the chained task, so
                        // getDownloadUrl is only requested after a successful upload.
                        if (!task.isSuccessful()) {
                            throw Objects.requireNonNull(task.getException());
                        }
                        return ref.getDownloadUrl();
                    }).addOnCompleteListener(task -> {
                // Only success posts; a failed upload or URL lookup leaves the LiveData empty with
                // no error value.
                if (task.isSuccessful()) {
                    downloadUrl.postValue(task.getResult());
                }
            });

        }
        return downloadUrl;
    }

    /**
     * Loads one room by id from the room service. An unsuccessful response posts an empty new
     * Room(), so observers still receive a value; a network failure posts nothing.
     */
    public MutableLiveData<Room> readRoomUserList(String roomId) {
        MutableLiveData<Room> roomUserLiveData = new MutableLiveData<>();
        Common.getRoomService().getRoomById(roomId)
                .enqueue(new Callback<Room>() {
                    @Override
                    public void onResponse(Call<Room> call, Response<Room> response) {
                        if (!response.isSuccessful()) {
                            roomUserLiveData.postValue(new Room());
                            return;
                        }
                        Room room = response.body();

                        roomUserLiveData.postValue(room);

                    }

                    @Override
                    public void onFailure(Call<Room> call, Throwable t) {

                    }
                });

        return roomUserLiveData;
    }

    public MutableLiveData<Room> readOpenRoomUserList(String roomId) {
        MutableLiveData<Room> roomUserLiveData = new MutableLiveData<>();
        // Handles responses the same way as readRoomUserList, but through the open-room lookup,
        // which is passed the string "true" alongside the id.
        Common.getRoomService().getOpenRoomById(roomId,"true")
                .enqueue(new Callback<Room>() {
                    @Override
                    public void onResponse(Call<Room> call, Response<Room> response) {
                        if (!response.isSuccessful()) {
                            roomUserLiveData.postValue(new Room());
                            return;
                        }
                        Room room = response.body();

                        roomUserLiveData.postValue(room);

                    }

                    @Override
                    public void onFailure(Call<Room> call, Throwable t) {

                    }
                });

        return roomUserLiveData;
    }

    /**
     * Sends {"roomId": id} as the request body and posts the room from the response. As with the
     * lookups, an unsuccessful response posts an empty new Room().
     */
    public MutableLiveData<Room> deleteRoomById(String roomId) {
        MutableLiveData<Room> roomUserLiveData = new MutableLiveData<>();
        JsonObject object = new JsonObject();
        object.addProperty("roomId",roomId);

        Common.getRoomService().deleteRoomById(object)
                .enqueue(new Callback<Room>() {
                    @Override
                    public void onResponse(Call<Room> call, Response<Room> response) {
                        if (!response.isSuccessful()) {
                            roomUserLiveData.postValue(new Room());
                            return;
                        }
                        Room room = response.body();

                        roomUserLiveData.postValue(room);

                    }

                    @Override
                    public void onFailure(Call<Room> call, Throwable t) {

                    }
                });

        return roomUserLiveData;
    }

    /**
     * Handles responses the same way as readRoomUserList, using the public-room lookup.
     */
    public MutableLiveData<Room> readPublicRoomUserList(String roomId) {
        MutableLiveData<Room> roomUserLiveData = new MutableLiveData<>();
        Common.getRoomService().getPublicRoomById(roomId)
                .enqueue(new Callback<Room>() {
                    @Override
                    public void onResponse(Call<Room> call, Response<Room> response) {
                        if (!response.isSuccessful()) {
                            roomUserLiveData.postValue(new Room());
                            return;
                        }
                        Room room = response.body();

                        roomUserLiveData.postValue(room);

                    }

                    @Override
                    public void onFailure(Call<Room> call, Throwable t) {

                    }
                });

        return roomUserLiveData;
    }

    /**
     * Makes the same getRoomById call as readRoomUserList, but an unsuccessful response posts
     * nothing here instead of an empty Room, so observers only see a response body.
     */
    public LiveData<Room> recentJoinedRoom(String roomId) {

        MutableLiveData<Room> roomLiveData = new MutableLiveData<>();

        Common.getRoomService().getRoomById(roomId)
                .enqueue(new Callback<Room>() {
                    @Override
                    public void onResponse(Call<Room> call, Response<Room> response) {

                        if (!response.isSuccessful()) {
                            return;
                        }
                        Room resRoom = response.body();

                        roomLiveData.postValue(resRoom);


                    }

                    @Override
                    public void onFailure(Call<Room> call, Throwable t) {

                    }
                });
        return roomLiveData;
    }

    /**
     * Queries Firestore for rooms whose dateOfCreation lies strictly between timeStamp and the
     * moment of this call, with both bounds exclusive. For example, with timeStamp at 09:00 and a
     * call at 10:00, a room created at 09:30 is returned but one created exactly at 09:00 is not.
     */
    public LiveData<List<Room>> readAllRoomsDataFromSpecificDate(Date timeStamp) {
        MutableLiveData<List<Room>> roomsLiveData = new MutableLiveData<>();
        Date tempDate = new Date();
        db.collection("rooms").whereGreaterThan("dateOfCreation", timeStamp)
                .whereLessThan("dateOfCreation", tempDate)

                .get().addOnSuccessListener(queryDocumentSnapshots -> {

            // An empty result and a failed query both post nothing, so in either case the LiveData
            // holds no value.
            if (!queryDocumentSnapshots.isEmpty()) {
                roomsLiveData.postValue(queryDocumentSnapshots.toObjects(Room.class));
            }
        }).addOnFailureListener(e -> {
        });
        return roomsLiveData;
    }


    /**
     * Sets roomAdminToken on every room whose adminEmail matches, in two steps. This query
     * collects the matching document ids, and only after it succeeds does updateData write the
     * token to them; a failed query writes nothing.
     */
    public void updateRoomAdminToken(String adminEmail, String roomAdminToken) {
        db.collection("rooms").whereEqualTo("adminEmail", adminEmail).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    List<String> documentNames = new ArrayList<>();
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        documentNames.add(document.getId());
                    }
                    updateData(documentNames, roomAdminToken);
                }
            }
        });

    }

    /**
     * Queues one update of the roomAdminToken field per document id into a single WriteBatch and
     * commits it, so either all listed rooms get the new token or none do. The completion listener
     * is empty, so callers get no signal of the outcome.
     */
    void updateData(List<String> documentNames, String roomAdminToken) {
        WriteBatch batch = db.batch();

        for (int i = 0; i < documentNames.size(); i++) {

            batch.update(db.collection("rooms").document(documentNames.get(i)), "roomAdminToken", roomAdminToken);

        }

        batch.commit().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
            }
        });
    }

}
