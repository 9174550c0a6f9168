/*
 * Reads and writes user data through three back ends: Cloud Firestore under the users and rooms
 * collections, Firebase Storage for profile images, and a REST profile service reached through
 * Common.getProfileServices(). Firestore writes return their Task so callers can attach listeners.
 * Reads and REST lookups instead return a LiveData that is filled later from an async callback, so
 * an observer sees nothing until that callback posts a value. A user's room links live in
 * users/<email>/RoomsByUser, each document keyed by room id, and updateRoomAdminToken relies on
 * that keying to reach the matching rooms/<id> documents.
 */
package com.gardevik.androidbootstrap.data.repository;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.JsonObject;
import com.gardevik.androidbootstrap.data.model.RoomUser;
import com.gardevik.androidbootstrap.data.model.RoomsByUser;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.utils.retrofit.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRepository {
    /**
     * Shared Firestore client used by every Firestore method below.
     */
    FirebaseFirestore db;
    FirebaseStorage storage;
    /**
     * Root of the default Storage bucket; uploadImage places files under its users/ path.
     */
    StorageReference storageReference;

    /**
     * Takes no arguments, so the injector can build it directly; the default Firebase instances
     * are fetched here, so Firebase must already be initialised when this runs.
     */
    @Inject
    public UserRepository() {
        this.db = FirebaseFirestore.getInstance();
        this.storage = FirebaseStorage.getInstance();
        this.storageReference = storage.getReference();
    }

    /**
     * Stores the whole user under users/<userEmail>; set replaces any existing document at that
     * id, so fields absent from user are dropped.
     */
    public Task<Void> submitUserToRegister(User user) {
        return db.collection("users").document(user.getUserEmail())
                .set(user);
    }
    /**
     * Changes only the online field; because this is an update, the returned Task fails if
     * users/<userEmail> does not exist yet.
     */
    public Task<Void> setUserStatus(boolean IsOnline, String userEmail){
        return  db.collection("users").document(userEmail).update("online",IsOnline);
    }

    /**
     * Queries by the userEmail field rather than by document id, so every match comes back in the
     * list. A value is posted only for a non-empty result; with no match or on failure the
     * LiveData stays without a value.
     */
    public LiveData<List<User>> readUserData(String userEmail) {
        MutableLiveData<List<User>> data = new MutableLiveData<>();
        db.collection("users").whereEqualTo("userEmail", userEmail).get().addOnSuccessListener(queryDocumentSnapshots -> {
            if (!queryDocumentSnapshots.isEmpty()) {
                data.postValue(queryDocumentSnapshots.toObjects(User.class));
            }
        }).addOnFailureListener(e -> { });
        return data;
    }

    /**
     * Each call uploads to users/<random UUID>, so it creates a new object and never overwrites an
     * earlier image.
     */
    public LiveData<Uri> uploadImage(Uri filePath) {
        MutableLiveData<Uri> data = new MutableLiveData<>();
        // With a null filePath nothing is uploaded and the returned LiveData never receives a
        // value.
        if (filePath != null) {
            final StorageReference ref = storageReference.child("users/" + UUID.randomUUID().toString());
            ref.putFile(filePath).continueWithTask(task -> {
                if (!task.isSuccessful()) {
                    // Rethrowing makes the chained task fail with the upload's own error, so
                    // getDownloadUrl is skipped and the completion listener sees an unsuccessful
                    // task.
                    throw Objects.requireNonNull(task.getException());
                }
                // Continue with the task to get the download URL
                return ref.getDownloadUrl();
            }).addOnCompleteListener(task -> {
                // Only a successful chain posts the download URI; a failed upload or URL lookup
                // leaves the LiveData unset.
                if (task.isSuccessful()) {
                    data.postValue(task.getResult());
                }
            });
        }
        return data;
    }

    /**
     * Updates only the six listed fields of users/<email> and leaves userEmail and all other
     * stored fields as they are; unlike submitUserToRegister, this fails if the document does not
     * exist.
     */
    public Task<Void> updateUserProfile(User user) {
        return db.collection("users").document(user.getUserEmail())
                .update("userName", user.getUserName(),
                        "countryRegion", user.getCountryRegion(),
                        "dateOfBirth", user.getDateOfBirth(),
                        "male", user.isMale(),
                        "online", user.isOnline(),
                        "profilePicture", user.getProfilePicture());
    }

    /**
     * Writes the link under users/<userEmail>/RoomsByUser with the room id as document id, so
     * saving the same room twice replaces the earlier link instead of adding a second one.
     */
    public Task<Void> setUserRoomsList(String userEmail, RoomsByUser roomsByUser) {
        // If building the path throws, for example when getRoom() returns null, the method returns
        // null instead of a Task, so callers must check for null before adding listeners.
        try {
            return db.collection("users").document(userEmail).collection("RoomsByUser")
                    .document(roomsByUser.getRoom().getRoomId())
                    .set(roomsByUser).addOnSuccessListener(aVoid -> {
                    });
        } catch (Exception e) {
            return null;
        }

    }


    /**
     * Posts userEmail, roomId and adminEmail as a JSON body to the profile service; the call is
     * queued and its outcome is not passed back to the caller.
     */
    public void addJoinedRoom(String userEmail, String roomId, String adminEmail) {

        JsonObject roomObject = new JsonObject();

        roomObject.addProperty("userEmail", userEmail);
        roomObject.addProperty("roomId", roomId);
        roomObject.addProperty("adminEmail", adminEmail);

        Common.getProfileServices().addJoinedRoom(roomObject).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Sends only the roomId. The LiveData receives true for a 2xx response and false for an error
     * status or a network failure, so each call yields one value.
     */
    public MutableLiveData<Boolean> joinOpenRoom(String roomId) {
        final MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        JsonObject roomObject = new JsonObject();

        roomObject.addProperty("roomId", roomId);

        Common.getProfileServices().joinOpenRoom(roomObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    liveData.postValue(false);
                    return;
                }
                liveData.postValue(true);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                liveData.postValue(false);
            }
        });

        return liveData;
    }

    /**
     * Sends a request record with adminEmail set to the given user, all four created/joined flags
     * false and requestStatus 1.
     */
    public void addRequestRoom(String userEmail, String roomId) {
        JsonObject roomObject = new JsonObject();

        roomObject.addProperty("roomId", roomId);
        roomObject.addProperty("adminEmail", userEmail);
        roomObject.addProperty("created", false);
        roomObject.addProperty("isCreated", false);
        roomObject.addProperty("isJoined", false);
        roomObject.addProperty("joined", false);
        roomObject.addProperty("requestStatus", 1);

        Common.getProfileServices().addRoomRequested(roomObject).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Reads every link in the user's RoomsByUser subcollection; an empty subcollection or a failed
     * read leaves the LiveData without a value, so observers cannot tell those cases apart from a
     * load still in progress.
     */
    public LiveData<List<RoomsByUser>> readUserRoomList(String userEmail) {
        MutableLiveData<List<RoomsByUser>> data = new MutableLiveData<>();
        db.collection("users").document(userEmail).collection("RoomsByUser").get().addOnSuccessListener(queryDocumentSnapshots -> {
            if (!queryDocumentSnapshots.isEmpty()) {
                data.postValue(queryDocumentSnapshots.toObjects(RoomsByUser.class));
            }
        }).addOnFailureListener(e -> {

        });
        return data;
    }

    /**
     * Takes the user's roomsByUser list from the profile service rather than from Firestore.
     */
    public LiveData<List<RoomsByUser>> getCreatedRoomsList(String userEmail) {
        MutableLiveData<List<RoomsByUser>> roomsByUserLiveData = new MutableLiveData<>();

        Common.getProfileServices().getUserDetails(userEmail).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // A non-2xx response returns before posting anything, leaving the LiveData unset.
                if (!response.isSuccessful()) {
                    return;
                }

                User user = response.body();

                // Both branches post a list, so once the request succeeds observers get an empty
                // list, not silence, when the user has no rooms.
                if (user.getRoomsByUser().size() > 0) {
                    roomsByUserLiveData.postValue(user.getRoomsByUser());
                } else {

                    List<RoomsByUser> roomsByUsers = new ArrayList<>();
                    roomsByUserLiveData.postValue(roomsByUsers);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });

        return roomsByUserLiveData;
    }

    /**
     * Same subcollection as readUserRoomList but filtered on isJoined being true; documents where
     * that field is false or missing are left out.
     */
    public LiveData<List<RoomsByUser>> readUserJoinedRoomList(String userEmail) {
        MutableLiveData<List<RoomsByUser>> data = new MutableLiveData<>();
        db.collection("users").document(userEmail).collection("RoomsByUser").whereEqualTo("isJoined", true).get().addOnSuccessListener(queryDocumentSnapshots -> {
            if (!queryDocumentSnapshots.isEmpty()) {
                data.postValue(queryDocumentSnapshots.toObjects(RoomsByUser.class));
            }
        }).addOnFailureListener(e -> {

        });
        return data;
    }

    /**
     * Removes one link by room id; a Firestore delete also succeeds when the document is already
     * gone.
     */
    public Task<Void> deleteRequest(String userEmail, String roomId) {
        return db.collection("users").document(userEmail).collection("RoomsByUser").document(roomId).delete();
    }

    /**
     * Same body shape as addJoinedRoom, sent to the leave endpoint; the result is not reported
     * back.
     */
    public void leaveRoom(String userEmail, String roomId, String adminEmail) {

        JsonObject roomObject = new JsonObject();

        roomObject.addProperty("userEmail", userEmail);
        roomObject.addProperty("roomId", roomId);
        roomObject.addProperty("adminEmail", adminEmail);

        Common.getProfileServices().leaveRoom(roomObject).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Sends only the roomId, as joinOpenRoom does, but exposes no result to the caller.
     */
    public void leaveOpenRoom(String roomId) {

        JsonObject roomObject = new JsonObject();

        roomObject.addProperty("roomId", roomId);

        Common.getProfileServices().leaveOpenRoom(roomObject).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Sends userEmail, roomId and adminEmail to the delete-request endpoint without reporting the
     * result.
     */
    public void deleteRequestedRoom(String userEmail, String roomId, String adminEmail) {

        JsonObject roomObject = new JsonObject();

        roomObject.addProperty("userEmail", userEmail);
        roomObject.addProperty("roomId", roomId);
        roomObject.addProperty("adminEmail", adminEmail);

        Common.getProfileServices().deleteRequestedRoom(roomObject).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the list from the user's requested entries, not from roomsByUser.
     */
    public LiveData<List<RoomsByUser>> getJoinedRoomsList(String userEmail) {
        MutableLiveData<List<RoomsByUser>> roomsByUserLiveData = new MutableLiveData<>();

        Common.getProfileServices().getUserDetails(userEmail).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (!response.isSuccessful()) {
                    return;
                }

                User user = response.body();

                if (user.getRequested().size() > 0) {

                    List<RoomsByUser> roomsByUsers = new ArrayList<>();

                    for (RoomsByUser roomsByUser : user.getRequested()) {

                        // Keeps only entries whose requestStatus is 2. For statuses [1, 2, 2], two
                        // entries are posted; an entry still at the 1 that addRequestRoom sends is
                        // excluded.
                        if (roomsByUser.getRequestStatus() == 2) {
                            roomsByUsers.add(roomsByUser);
                        }
                    }
                    roomsByUserLiveData.postValue(roomsByUsers);
                } else {

                    List<RoomsByUser> roomsByUsers = new ArrayList<>();
                    roomsByUserLiveData.postValue(roomsByUsers);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });


        return roomsByUserLiveData;
    }

    /**
     * Posts the user's requested entries unfiltered, whatever their requestStatus, or an empty
     * list when there are none; a non-2xx response posts nothing.
     */
    public LiveData<List<RoomsByUser>> getRequestedRoomsList(String userEmail) {
        MutableLiveData<List<RoomsByUser>> roomsByUserLiveData = new MutableLiveData<>();

        Common.getProfileServices().getUserDetails(userEmail).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (!response.isSuccessful()) {
                    return;
                }

                User user = response.body();

                if (user.getRequested().size() > 0) {

                    roomsByUserLiveData.postValue(user.getRequested());
                } else {

                    List<RoomsByUser> roomsByUsers = new ArrayList<>();
                    roomsByUserLiveData.postValue(roomsByUsers);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });

        return roomsByUserLiveData;
    }

    /**
     * Finds links in the admin's own RoomsByUser subcollection whose nested room.adminEmail equals
     * adminEmail, and passes their document ids, which are room ids, to updateData. A failed query
     * skips the update entirely.
     */
    public void updateRoomAdminToken(String adminEmail, String roomAdminToken) {
        db.collection("users").document(adminEmail).collection("RoomsByUser")
                .whereEqualTo("room.adminEmail", adminEmail).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                List<String> mSnapshotsList = new ArrayList<>();
                for (QueryDocumentSnapshot document : task.getResult()) {
                    mSnapshotsList.add(document.getId());
                }
                updateData(mSnapshotsList, roomAdminToken);
            }
        });
    }

    /**
     * Sets room.roomAdminToken on rooms/<id> for each collected id in one batch, so the writes
     * apply together or not at all. If any of those room documents does not exist, its update
     * fails and the whole commit is rejected.
     */
    void updateData(List<String> mSnapshotsList, String roomAdminToken) {
        WriteBatch batch = db.batch();

        for (int i = 0; i < mSnapshotsList.size(); i++) {
            batch.update(db.collection("rooms").document(mSnapshotsList.get(i)), "room.roomAdminToken", roomAdminToken);
        }
        batch.commit().addOnCompleteListener(task -> {
        });
    }

    /**
     * Stores the member under rooms/<roomId>/<roomId>/<userEmail>: the subcollection is named
     * after the room id itself, and set replaces any existing entry for the same email.
     */
    public Task<Void> setUsersForSpecificRoom(String roomId, RoomUser roomUser) {
        return db.collection("rooms").document(roomId).collection(roomId)
                .document(roomUser.getUserEmail()).set(roomUser)
                .addOnSuccessListener(aVoid -> {
                });


    }
}
