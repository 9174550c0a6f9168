/*
 * Retrofit declarations for profile calls. Most POSTs send a Gson JsonObject body whose fields the
 * caller builds. follow, unfollow and details pass the user's email as a query parameter instead.
 * Results come back as a User, a JsonObject or an undecoded ResponseBody, depending on the call.
 */
package com.gardevik.androidbootstrap.utils.retrofit;

import com.gardevik.androidbootstrap.data.model.User;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ProfileService {
    @POST("api/profile/create")
    Call<User> createProfile(@Body JsonObject user);

    @POST("api/profile/update")
    Call<User> updateProfile(@Body JsonObject user);

    /**
     * The caller builds the file part, including its form field name and content type.
     */
    @Multipart
    @POST("api/profile/uploadimage")
    Call<User> uploadProfileImage(@Part MultipartBody.Part file);

    @GET("api/profile/details")
    Call<User> getUserDetails(@Query("userEmail") String userEmail);

    /**
     * A POST with only a query parameter: the email goes in the URL and the body is empty.
     */
    @POST("api/profile/follow")
    Call<ResponseBody> followUser(@Query("userEmail") String userEmail);

    @POST("api/profile/unfollow")
    Call<ResponseBody> unFollowUser(@Query("userEmail") String userEmail);

    @POST("api/profile/report")
    Call<ResponseBody> reportUser(@Body JsonObject report);

    @POST("api/profile/addroomsbyuser")
    Call<JsonObject> addRoomsByUser(@Body JsonObject roomsByUser);

    @POST("api/profile/addjoinedroom")
    Call<ResponseBody> addJoinedRoom(@Body JsonObject room);

    @POST("api/profile/joinopenroom")
    Call<ResponseBody> joinOpenRoom(@Body JsonObject room);

    @POST("api/profile/addroomrequested")
    Call<JsonObject> addRoomRequested(@Body JsonObject room);

    @POST("api/profile/leaveroom")
    Call<ResponseBody> leaveRoom(@Body JsonObject room);

    @POST("api/profile/leaveopenroom")
    Call<ResponseBody> leaveOpenRoom(@Body JsonObject room);

    @POST("api/profile/deleterequestedroom")
    Call<ResponseBody> deleteRequestedRoom(@Body JsonObject room);

    /**
     * Uses an api/rooms path although it is declared with the profile calls.
     */
    @POST("api/rooms/migrateuser")
    Call<User> migrateUser(@Body JsonObject user);

    @POST("api/profile/downloaduserimage")
    Call<ResponseBody> migrateUserImage(@Body JsonObject image);

    @POST("api/profile/migrateRoomsByUser")
    Call<ResponseBody> migrateRoomsByUser(@Body JsonObject roomsByUser);
}
