/*
 * Retrofit declarations for rooms, notifications, connections and account status. Rooms are
 * created and updated in two forms: a JSON body without an image, or a multipart request. In the
 * multipart form each text field is a separate RequestBody part beside the file part. Several list
 * calls return a raw ResponseBody and leave parsing to the caller.
 */
package com.gardevik.androidbootstrap.utils.retrofit;

import com.gardevik.androidbootstrap.data.model.Notification;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.model.User;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RoomService {
    @POST("api/rooms/create")
    Call<Room> createRoomWithoutImage(@Body JsonObject room);

    @Multipart
    @POST("api/rooms/createwithimage")
    Call<Room> createRoomWithImage(@Part MultipartBody.Part file, @Part("roomName") RequestBody roomName,
                                   @Part("roomId") RequestBody roomId, @Part("adminEmail") RequestBody adminEmail,
                                   @Part("active") RequestBody active, @Part("category") RequestBody category,
                                   @Part("description") RequestBody description, @Part("isPublic") RequestBody isPublic,
                                   @Part("roomAdminToken") RequestBody roomAdminToken);

    @POST("api/rooms/update")
    Call<Room> updateRoomWithoutImage(@Body JsonObject room);

    @Multipart
    @POST("api/rooms/updatewithimage")
    Call<Room> updateRoomWithImage(@Part MultipartBody.Part file, @Part("roomName") RequestBody roomName,
                                   @Part("roomId") RequestBody roomId, @Part("adminEmail") RequestBody adminEmail,
                                   @Part("active") RequestBody active, @Part("category") RequestBody category,
                                   @Part("description") RequestBody description, @Part("isPublic") RequestBody isPublic,
                                   @Part("roomAdminToken") RequestBody roomAdminToken);

    @POST("api/rooms/addroomuser")
    Call<JsonObject> addRoomUser(@Body JsonObject roomUser);

    @GET("api/rooms/getrooms")
    Call<ResponseBody> getAllRooms(@Query("category") String category, @Query("active") boolean active);

    @GET("api/rooms/openrooms")
    Call<ResponseBody> getOpenRooms();

    @GET("api/rooms/room")
    Call<Room> getRoomById(@Query("roomId") String roomId);

    /**
     * isOpen is sent as a string, so the caller decides its exact text.
     */
    @GET("api/rooms/openroom")
    Call<Room> getOpenRoomById(@Query("roomId") String roomId, @Query("isOpen") String isOpen);

    @GET("api/rooms/publicroom")
    Call<Room> getPublicRoomById(@Query("roomId") String roomId);

    @POST("api/rooms/delete")
    Call<Room> deleteRoomById(@Body JsonObject room);

    @POST("api/rooms/report")
    Call<ResponseBody> reportRoom(@Body JsonObject report);

    @GET("api/rooms/notifications")
    Call<ResponseBody> getAllNotifications();

    /**
     * The email goes in the query string, and the response JSON is decoded into a Notification.
     */
    @POST("api/rooms/connect")
    Call<Notification> connectUser(@Query("userEmail") String userEmail);

    /**
     * connectionId travels in the query string with an empty POST body, as in rejectConnection.
     */
    @POST("api/rooms/acceptconnection")
    Call<ResponseBody> acceptConnection(@Query("connectionId") String connectionId);

    @POST("api/rooms/rejectconnection")
    Call<ResponseBody> rejectConnection(@Query("connectionId") String connectionId);

    /**
     * This call and the next two use api/profile paths, though they are declared with the room
     * calls.
     */
    @POST("api/profile/online")
    Call<ResponseBody> onlineOffline(@Query("isOnline") boolean isOnline);

    /**
     * Sends no body; the Gson converter decodes the response into a User.
     */
    @POST("api/profile/logout")
    Call<User> getLogout();

    @POST("api/profile/deleteaccount")
    Call<User> getDeleteAccount(@Body JsonObject user);

    @POST("api/rooms/migrateroom")
    Call<Room> migrateRoom(@Body JsonObject room);

    @POST("api/rooms/migrateRoomImage")
    Call<ResponseBody> migrateRoomImage(@Body JsonObject image);

    @POST("api/rooms/migrateRoomUser")
    Call<ResponseBody> migrateRoomUser(@Body JsonObject roomUser);
}
