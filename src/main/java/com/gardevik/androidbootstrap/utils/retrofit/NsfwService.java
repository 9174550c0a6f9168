/*
 * Sends one multipart image part to api/profile/nsfw and returns the raw ResponseBody without
 * decoding it.
 */
package com.gardevik.androidbootstrap.utils.retrofit;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface NsfwService {
    @Multipart
    @POST("api/profile/nsfw")
    Call<ResponseBody> verifyNsfwImage(@Part MultipartBody.Part file);
}
