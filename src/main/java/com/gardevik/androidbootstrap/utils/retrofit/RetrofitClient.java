/*
 * Builds a Retrofit instance for a base URL with Gson conversion and an OkHttp client whose
 * interceptor adds the stored auth token as a bearer header. Every call creates a new client and
 * Retrofit, so no instance is shared.
 */
package com.gardevik.androidbootstrap.utils.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.utils.AppPreferences;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static Retrofit getRetrofitClient(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read for every request, so a token saved after the client was
                    // built is still used.
                    String token = BaseApplication.getApp().appPreference.getString(AppPreferences.Key.AUTH_TOKEN);
                    // A null or empty token sends the request without an Authorization header.
                    if (token != null && !token.isEmpty()) {
                        request.header("Authorization", "Bearer " + token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash. Relative service paths
        // such as api/rooms/create are resolved against it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // as on a device: callbacks run on the main thread (Retrofit decides so only on Dalvik)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
