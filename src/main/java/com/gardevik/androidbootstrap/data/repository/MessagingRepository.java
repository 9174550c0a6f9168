/*
 * Builds a Retrofit call that POSTs a JSON message to the push-relay path of whichever backend
 * base URL is stored in app preferences.
 */
package com.gardevik.androidbootstrap.data.repository;

import android.content.Context;

import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.retrofit.RetrofitClient;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class MessagingRepository {
    @Inject
    Context context;

    @Inject
    MessagingRepository(Context context) {
        this.context = context;
    }

    /**
     * Retrofit resolves this relative path against the base URL given to the client.
     */
    interface PushRelay {
        @POST("api/push/send")
        Call<ResponseBody> send(@Body JsonObject message);
    }

    // {to: <fcm token>, data: {...}} goes to the push relay of the configured backend.
    public Call<ResponseBody> sendMessage(JsonObject message) {
        // The base URL is read on every send, so a changed preference applies to the next message;
        // the Call comes back unexecuted for the caller to run.
        String baseUrl = new AppPreferences(context).getString(AppPreferences.Key.BASE_URL);
        return RetrofitClient.getRetrofitClient(baseUrl)
                .create(PushRelay.class)
                .send(message);
    }
}
