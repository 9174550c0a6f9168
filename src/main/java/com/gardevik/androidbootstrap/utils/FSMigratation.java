/*
 * Copies rooms and users from Firestore to a REST backend through Retrofit services.
 * `startMigration` reads the whole `rooms` collection and maps each document to a `Room`, filling
 * in defaults for missing flags, timestamps and picture fields. `migrateRooms` then sends each
 * room, and for every room the server saves it sends two follow-up records, built from the room
 * the server returned, that link the admin email to the room. Users go a separate way:
 * `getUsersCollection` reads them and `migrateUsers` sends them, and the two image methods send
 * storage metadata for one picture each. Every request is asynchronous and is not waited on, and
 * each result is only logged.
 */
package com.gardevik.androidbootstrap.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.gson.JsonObject;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.utils.retrofit.Common;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FSMigratation {
    private static String TAG = "_migration";
    FirebaseFirestore firestore;
    /**
     * One shared instance, made on the first `getInstance` call and returned by every later call.
     */
    private static FSMigratation fsMigratation;

    private FSMigratation() {
        firestore = FirebaseFirestore.getInstance();
    }

    public static FSMigratation getInstance() {
        if (fsMigratation == null) {
            fsMigratation = new FSMigratation();
        }
        return fsMigratation;
    }

    /**
     * Reads the asset `firestore_db.json` into a UTF-8 string and returns null if opening or
     * reading it throws an `IOException`.
     */
    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = BaseApplication.getContext().getAssets().open("firestore_db.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Starts only the room path. The user and image methods must be called on their own.
     */
    public void startMigration() {
        if (firestore == null) {
            return;
        }
        getRoomsCollection();
    }

    /**
     * Nothing is sent until every document is mapped. If the query fails, the error is logged and
     * no room is migrated.
     */
    public void getRoomsCollection() {
        firestore
                .collection("rooms")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            List<Room> fsRooms = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Room room = new Room();
                                room.setRoomId(document.getString("roomId"));
                                room.setRoomName(document.getString("roomName"));
                                room.setDescription(document.getString("description"));
                                room.setPictureLink(document.getString("pictureLink"));
                                // `getBoolean` returns null when the field is missing, so a
                                // missing `public` or `active` flag becomes false.
                                if (document.getBoolean("public") != null) {
                                    room.setPublic(document.getBoolean("public"));
                                } else {
                                    room.setPublic(false);
                                }

                                if (document.getBoolean("active") != null) {
                                    room.setActive(document.getBoolean("active"));
                                } else {
                                    room.setActive(false);
                                }
                                room.setAdminEmail(document.getString("adminEmail"));
                                room.setRoomAdminToken(document.getString("roomAdminToken"));
                                room.setCategory(document.getString("category"));

                                // Stores the creation time as whole seconds since the epoch,
                                // written as a string. For example, a timestamp of 1,600,000,000
                                // seconds is stored as "1600000000". A missing field is stored as
                                // "".
                                if (document.getTimestamp("dateOfCreation") != null) {
                                    room.setDateOfCreation(String.valueOf(document.getTimestamp("dateOfCreation").getSeconds()));
                                } else {
                                    room.setDateOfCreation("");
                                }

                                // `pictureId` is the last path segment of the storage reference
                                // built from the link. If `getReferenceFromUrl` rejects the link
                                // with `IllegalArgumentException`, `pictureId` becomes "" but the
                                // link is kept. A null or empty link sets both fields to "".
                                if (room.getPictureLink() != null && !room.getPictureLink().isEmpty()) {
                                    try {
                                        room.setPictureId(FirebaseStorage.getInstance().getReferenceFromUrl(room.getPictureLink()).getName());
                                    } catch (IllegalArgumentException e) {
                                        room.setPictureId("");
                                    }
                                } else {
                                    room.setPictureId("");
                                    room.setPictureLink("");
                                }

                                fsRooms.add(room);
                            }
                            Log.d(TAG, "##############################");
                            Log.d(TAG, "Total Rooms: " + fsRooms.size());
                            migrateRooms(fsRooms);
                        } else {
                            Log.d(TAG, "Error getting documents: ", task.getException());
                        }
                    }
                });
    }

    /**
     * Reads only documents whose `male` field equals false. Any exception while mapping lands in
     * the catch below, and then no user from this batch is sent.
     */
    public void getUsersCollection() {
        firestore.collection("users")
                .whereEqualTo("male", false)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            try {
                                List<User> fsUsers = new ArrayList<>();
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    User user = new User();
                                    user.setUserName(document.getString("userName"));
                                    user.setUserEmail(document.getString("userEmail"));
                                    // The stored `userToken` is copied into both `token` and
                                    // `userToken`.
                                    user.setToken(document.getString("userToken"));
                                    user.setUserToken(document.getString("userToken"));
                                    user.setProfilePicture(document.getString("profilePicture"));
                                    // The `online` and `male` values are passed on as read,
                                    // without the false default that rooms get.
                                    user.setOnline(document.getBoolean("online"));
                                    user.setMale(document.getBoolean("male"));
                                    user.setDateOfBirth(document.getString("dateOfBirth"));
                                    user.setCountryRegion(document.getString("countryRegion"));

                                    // Picture rules: a link containing "firebasestorage" gets the
                                    // name of its storage reference as `pictureId`, a link
                                    // containing "googleusercontent" gets "", and a missing
                                    // picture sets both fields to "". Any other link leaves
                                    // `pictureId` unset here.
                                    if (user.getProfilePicture() != null && user.getProfilePicture().contains("firebasestorage")) {
                                        user.setPictureId(FirebaseStorage.getInstance().getReferenceFromUrl(user.getProfilePicture()).getName());
                                    }

                                    if (user.getProfilePicture() != null && user.getProfilePicture().contains("googleusercontent")) {
                                        user.setPictureId("");
                                    }

                                    if (user.getProfilePicture() == null) {
                                        user.setProfilePicture("");
                                        user.setPictureId("");
                                    }

                                    fsUsers.add(user);
                                }
                                Log.d(TAG, "Total Users: " + fsUsers.size());
                                migrateUsers(fsUsers);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.d(TAG, "Error getting documents: ", task.getException());
                        }
                    }
                });
    }

    /**
     * Sends one request per user. All of them are enqueued at once without waiting for earlier
     * ones, so they may finish in any order.
     */
    public void migrateUsers(List<User> fsUsers) {

        for (User item : fsUsers) {
            JsonObject itemJson = new JsonObject();
            itemJson.addProperty("userName", item.getUserName());
            itemJson.addProperty("userEmail", item.getUserEmail());
            itemJson.addProperty("userToken", item.getUserToken());
            itemJson.addProperty("profilePicture", item.getProfilePicture());
            itemJson.addProperty("online", item.isOnline());
            itemJson.addProperty("male", item.isMale());
            itemJson.addProperty("dateOfBirth", item.getDateOfBirth());
            itemJson.addProperty("countryRegion", item.getCountryRegion());
            itemJson.addProperty("pictureId", item.getPictureId());

            // The body the server returns is not used. The outcome is only logged.
            Common.getProfileServices().migrateUser(itemJson).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    Log.d(TAG, "========================================");
                    Log.d(TAG, "Migrate User ...");
                    Log.d(TAG, "onResponse() {api/rooms/migrateuser} with code: " + response.code());
                    if (!response.isSuccessful()) {
                        Log.d(TAG, "not successful ...");
                    }

                    Log.d(TAG, "Success!");
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    Log.d(TAG, "========================================");
                    Log.d(TAG, "Migrate User ...");
                    Log.d(TAG, "onFailure() {api/rooms/migrateuser} with message: " + t.getMessage());
                }
            });
        }
    }

    /**
     * Skips an empty path and any link containing "googleusercontent", since those are not read as
     * storage references here. Any other path must be a storage URL, because it goes straight to
     * `getReferenceFromUrl`.
     */
    public void downloadUserImage(String imagePath) {
        if (imagePath.length() == 0) return;
        if (imagePath.length() > 0 && imagePath.contains("googleusercontent")) return;

        FirebaseStorage.getInstance().getReferenceFromUrl(imagePath)
                .getMetadata()
                .addOnCompleteListener(new OnCompleteListener<StorageMetadata>() {
                    @Override
                    public void onComplete(@NonNull Task<StorageMetadata> task) {
                        if (!task.isSuccessful()) {
                            Log.d(TAG, "onCompleteMetaData: Failed", task.getException());
                            return;
                        }
                        Log.d(TAG, "onCompleteMetaData: Success");
                        // The image URL is built from the name of the storage object, placed under
                        // the `users` folder.
                        final String serverTestUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/users%2F" + task.getResult().getName() + "?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                        // A type hint is sent under the key `imageName`. It is "png" when the
                        // content type mentions png and the object name does not, and "jpeg" in
                        // the same way for jpeg. The jpeg check runs second, so it wins if both
                        // match. For example, type "image/jpeg" with name "abc" gives "jpeg",
                        // while name "abc.jpeg" gives "".
                        String imageType = "";
                        if (task.getResult().getContentType().toLowerCase().contains("png") && !task.getResult().getName().contains("png")) {
                            imageType = "png";
                        }

                        if (task.getResult().getContentType().toLowerCase().contains("jpeg") && !task.getResult().getName().contains("jpeg")) {
                            imageType = "jpeg";
                        }
                        JsonObject itemJson = new JsonObject();
                        itemJson.addProperty("imageUrl", serverTestUrl);
                        itemJson.addProperty("imageName", imageType);
                        itemJson.addProperty("pictureId", task.getResult().getName());

                        Common.getProfileServices().migrateUserImage(itemJson).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                Log.d(TAG, "========================================");
                                Log.d(TAG, "Migrate User Image ...");
                                Log.d(TAG, "onResponse() {api/profile/downloaduserimage} with code: " + response.code());
                                if (!response.isSuccessful()) {
                                    Log.d(TAG, "not successful ...");
                                }
                                Log.d(TAG, "Success!");
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                Log.d(TAG, "========================================");
                                Log.d(TAG, "Migrate User Image ...");
                                Log.d(TAG, "onFailure() {api/profile/downloaduserimage} with message: " + t.getMessage());
                            }
                        });

                    }
                });
    }

    /**
     * Sends one request per room without waiting between them. Follow-up requests go out only for
     * rooms whose save call returned a successful response.
     */
    public void migrateRooms(List<Room> fsRooms) {

        for (Room item : fsRooms) {
            JsonObject itemJson = new JsonObject();
            itemJson.addProperty("roomName", item.getRoomName());
            itemJson.addProperty("roomId", item.getRoomId());
            itemJson.addProperty("roomAdminToken", item.getRoomAdminToken());
            // The backend gets the visibility flag under the key `isPublic`, while Firestore
            // stores it under `public`.
            itemJson.addProperty("isPublic", item.isPublic());
            itemJson.addProperty("description", item.getDescription());
            itemJson.addProperty("category", item.getCategory());
            itemJson.addProperty("adminEmail", item.getAdminEmail());
            itemJson.addProperty("active", item.isActive());
            itemJson.addProperty("pictureLink", item.getPictureLink());
            itemJson.addProperty("pictureId", item.getPictureId());
            itemJson.addProperty("dateOfCreation", item.getDateOfCreation());

            Common.getRoomService().migrateRoom(itemJson).enqueue(new Callback<Room>() {
                @Override
                public void onResponse(Call<Room> call, Response<Room> response) {
                    Log.d(TAG, "========================================");
                    Log.d(TAG, "Migrate Room ...");
                    Log.d(TAG, "onResponse() {api/rooms/migrateroom} with code: " + response.code());
                    if (!response.isSuccessful()) {
                        Log.d(TAG, "not successful ...");
                        return;
                    }
                    Log.d(TAG, "Success!");
                    // The follow-ups use the room returned by the server, not the local `item`, so
                    // they carry the id and email as the server saved them.
                    Room savedRoomTemp = response.body();
                    // The argument order differs between the two calls: `migrateRoomsByUser` takes
                    // email then room id, while `migrateRoomUser` takes room id then email. Both
                    // requests go out together and do not depend on each other.
                    migrateRoomsByUser(savedRoomTemp.getAdminEmail(), savedRoomTemp.getRoomId());

                    migrateRoomUser(savedRoomTemp.getRoomId(), savedRoomTemp.getAdminEmail());
                }

                @Override
                public void onFailure(Call<Room> call, Throwable t) {
                    Log.d(TAG, "========================================");
                    Log.d(TAG, "Migrate Room ...");
                    Log.d(TAG, "onFailure() {api/rooms/migrateroom} with message: " + t.getMessage());
                }
            });
        }
    }

    /**
     * Works like `downloadUserImage` but skips only an empty path, builds the URL under the
     * `rooms` folder and sends the result to the room service.
     */
    public void downloadRoomImage(String imagePath) {
        Log.d(TAG, "Download Room Image");
        if (imagePath.length() == 0) return;

        FirebaseStorage.getInstance().getReferenceFromUrl(imagePath)
                .getMetadata()
                .addOnCompleteListener(new OnCompleteListener<StorageMetadata>() {
                    @Override
                    public void onComplete(@NonNull Task<StorageMetadata> task) {
                        if (!task.isSuccessful()) {
                            Log.d(TAG, "onCompleteMetaData: Failed", task.getException());
                            return;
                        }
                        Log.d(TAG, "onCompleteMetaData: Success");
                        final String serverTestUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/rooms%2F" + task.getResult().getName() + "?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                        String imageType = "";
                        if (task.getResult().getContentType().toLowerCase().contains("png") && !task.getResult().getName().contains("png")) {
                            imageType = "png";
                        }

                        // As in the user version, the jpeg hint overrides png, and a name that
                        // already contains the type gives "".
                        if (task.getResult().getContentType().toLowerCase().contains("jpeg") && !task.getResult().getName().contains("jpeg")) {
                            imageType = "jpeg";
                        }
                        JsonObject itemJson = new JsonObject();
                        itemJson.addProperty("imageUrl", serverTestUrl);
                        itemJson.addProperty("imageName", imageType);
                        itemJson.addProperty("pictureId", task.getResult().getName());

                        Common.getRoomService().migrateRoomImage(itemJson).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                Log.d(TAG, "========================================");
                                Log.d(TAG, "Migrate Room Image ...");
                                Log.d(TAG, "onResponse() {api/rooms/migrateRoomImage} with code: " + response.code());
                                if (!response.isSuccessful()) {
                                    Log.d(TAG, "not successful ...");
                                }
                                Log.d(TAG, "Success!");
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                Log.d(TAG, "========================================");
                                Log.d(TAG, "Migrate Room Image ...");
                                Log.d(TAG, "onFailure() {api/rooms/migrateRoomImage} with message: " + t.getMessage());
                            }
                        });

                    }
                });
    }

    /**
     * Records the admin as the creator of the room and not a joiner, with status 0. Each flag is
     * sent under two key spellings, with and without the "is" prefix, so both forms reach the
     * backend.
     */
    private void migrateRoomsByUser(String _userEmail, String roomId) {

        JsonObject itemJson = new JsonObject();
        itemJson.addProperty("roomId", roomId);
        itemJson.addProperty("adminEmail", _userEmail);
        itemJson.addProperty("created", true);
        itemJson.addProperty("isCreated", true);
        itemJson.addProperty("isJoined", false);
        itemJson.addProperty("joined", false);
        itemJson.addProperty("requestStatus", 0);


        Common.getProfileServices().migrateRoomsByUser(itemJson).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "========================================");
                Log.d(TAG, "Migrate Rooms By User ...");
                Log.d(TAG, "onResponse() {api/profile/migrateRoomsByUser} with message: " + response.code());
                if (!response.isSuccessful()) {
                    Log.d(TAG, "not successful ...");
                }
                Log.d(TAG, "Success!");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "========================================");
                Log.d(TAG, "Migrate Rooms By User ...");
                Log.d(TAG, "onFailure() {api/profile/migrateRoomsByUser} with message: " + t.getMessage());
            }
        });
    }

    /**
     * Sends the room-to-user membership record for the room's admin.
     */
    private void migrateRoomUser(String _roomId, String _userEmail) {
        JsonObject itemJson = new JsonObject();
        itemJson.addProperty("roomId", _roomId);
        itemJson.addProperty("userEmail", _userEmail);

        Common.getRoomService().migrateRoomUser(itemJson).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "========================================");
                Log.d(TAG, "Migrate User in Room ...");
                Log.d(TAG, "onResponse() {api/rooms/migrateRoomUser} with message: " + response.code());
                if (!response.isSuccessful()) {
                    Log.d(TAG, "not successful ...");
                }
                Log.d(TAG, "Success!");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "========================================");
                Log.d(TAG, "Migrate User in Room ...");
                Log.d(TAG, "onFailure() {api/rooms/migrateRoomUser} with message: " + t.getMessage());
            }
        });
    }


}
