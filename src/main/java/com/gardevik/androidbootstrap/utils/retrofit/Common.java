/*
 * Static factories for the app's Retrofit service interfaces. Each one reads BASE_URL from the app
 * preferences at call time, logs it under the "server" tag, and has RetrofitClient build the
 * interface for that URL. A changed base URL therefore applies on the next call, and the
 * application instance and its preferences must already exist when any factory runs.
 */
package com.gardevik.androidbootstrap.utils.retrofit;

import android.util.Log;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.utils.AppPreferences;

public class Common {
    public static ProfileService getProfileServices() {
        String base_url = BaseApplication.getApp().appPreference.getString(AppPreferences.Key.BASE_URL);
        Log.d("server", "base_url in Common: " + base_url);
        return RetrofitClient.getRetrofitClient(base_url).create(ProfileService.class);
    }

    public static ExploreService getExploreServices() {
        String base_url = BaseApplication.getApp().appPreference.getString(AppPreferences.Key.BASE_URL);
        Log.d("server", "base_url in Common: " + base_url);
        return RetrofitClient.getRetrofitClient(base_url).create(ExploreService.class);
    }

    public static RoomService getRoomService() {
        String base_url = BaseApplication.getApp().appPreference.getString(AppPreferences.Key.BASE_URL);
        Log.d("server", "base_url in Common: " + base_url);
        return RetrofitClient.getRetrofitClient(base_url).create(RoomService.class);
    }

    public static NsfwService getNsfwService() {
        String base_url = BaseApplication.getApp().appPreference.getString(AppPreferences.Key.BASE_URL);
        Log.d("server", "base_url in Common: " + base_url);
        return RetrofitClient.getRetrofitClient(base_url).create(NsfwService.class);
    }
}
