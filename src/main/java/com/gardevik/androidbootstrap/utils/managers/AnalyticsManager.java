/*
 * Synchronized lazy singleton. Each event is logged to Logcat, then sent to Firebase Analytics
 * with one string parameter, screen, set to the caller's tag. The FirebaseAnalytics instance comes
 * from the application context.
 */
package com.gardevik.androidbootstrap.utils.managers;

import android.os.Bundle;
import android.util.Log;

import com.gardevik.androidbootstrap.BaseApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager {
    private static AnalyticsManager instance;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void sendAnalytics(String event, String tag) {
        Log.d(tag, "analytics: " + event);
        Bundle params = new Bundle();
        params.putString("screen", tag);
        FirebaseAnalytics.getInstance(BaseApplication.getContext()).logEvent(event, params);
    }
}
