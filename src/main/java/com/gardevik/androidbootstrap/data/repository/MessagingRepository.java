package com.gardevik.androidbootstrap.data.repository;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class MessagingRepository {
    @Inject
    Context context;

    @Inject
    MessagingRepository(Context context) {
        this.context = context;
    }

    interface PushRelay {
        @POST("api/push/send")
        Call<ResponseBody> send(@Body JsonObject message);
    }

    // {to: <fcm token>, data: {...}} goes to the push relay of the configured backend.
    public Call<ResponseBody> sendMessage(JsonObject message) {
        String baseUrl = new AppPreferences(context).getString(AppPreferences.Key.BASE_URL);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                // as on a device: callbacks run on the main thread (Retrofit decides so only on Dalvik)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PushRelay.class)
                .send(message);
    }
}
