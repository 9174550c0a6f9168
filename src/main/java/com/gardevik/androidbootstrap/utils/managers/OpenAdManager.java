/*
 * Loads and shows a single app-open ad for the whole app. getInstance returns a lazily created
 * shared instance. initialize must run first, because it stores the application that
 * AppOpenAd.load needs and registers the lifecycle callbacks that track currentActivity. fetchAd
 * loads an ad into appOpenAd and stamps loadTime. showAdIfAvailable shows a cached ad younger than
 * four hours, or otherwise starts a fetch. When the ad is dismissed or fails to show, the callback
 * clears the ad, routes the given activity to onboarding, the main screen or the premium screen
 * according to preferences, and finishes that activity.
 */
package com.gardevik.androidbootstrap.utils.managers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity;
import com.gardevik.androidbootstrap.ui.activity.OnBoardingActivity;
import com.gardevik.androidbootstrap.ui.activity.PremiumActivity;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.managers.remoteconfig.AdIds;

import java.util.Date;

import javax.inject.Inject;

public class OpenAdManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static OpenAdManager manager;

    /**
     * Static, so it is visible across the app. It becomes true when an ad appears and false on
     * dismissal.
     */
    public static boolean isShowingAd = false;
    /**
     * Set true the first time an ad is shown and never reset in this class.
     */
    public static boolean isOpenAdShown = false;

    private BaseApplication myApplication;

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    @Inject
    AppPreferences appPreferences;

    /**
     * Epoch milliseconds of the last successful load, or 0 before any load.
     */
    private long loadTime = 0;

    public boolean isOpenAdDisplayed = false;

    private static String TAG = "AppOpenManager";

    /**
     * Must be called before fetchAd, otherwise AppOpenAd.load receives a null application.
     */
    public void initialize(BaseApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);

    }

    public static OpenAdManager getInstance() {
        if (manager == null) {
            manager = new OpenAdManager();
        }
        return manager;
    }


    /**
     * Returns early only when a fresh ad is held. Otherwise each call starts a new load with a new
     * callback.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Freshness is measured from this moment, and isAdAvailable compares
                        // against it.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.d(TAG, "onAdLoaded: AppOpenAd loaded successfully.");
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure appOpenAd keeps its previous value and no retry is scheduled.
                        // The next showAdIfAvailable call triggers another fetch.
                        super.onAdFailedToLoad(loadAdError);
                        Log.d(TAG, "failed to load ad: " + loadAdError.getMessage());
                    }
                };
        AdRequest request = getAdRequest();
        // Requests a portrait ad, using the unit id supplied by AdIds.
        AppOpenAd.load(
                myApplication,
                AdIds.INSTANCE.getAppOpenAdId(),
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    public void showAdIfAvailable(final Activity activity) {

        // Both conditions must hold: no ad may already be on screen, and a fresh ad must be
        // cached. Otherwise a fetch starts so that a later call can show one.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            // Clearing the flag lets the next showAdIfAvailable call show a new
                            // ad.
                            isShowingAd = false;
                            try {
                                // The first visit goes to onboarding and sets IS_VISITTED, so
                                // later dismissals go to the main screen. Dismissal never leads to
                                // PremiumActivity.
                                if (!BaseApplication.getApp().appPreference.getBoolean(AppPreferences.Key.IS_VISITTED)) {
                                    Intent intent = new Intent(activity, OnBoardingActivity.class);
                                    activity.startActivity(intent);
                                    BaseApplication.getApp().appPreference.put(AppPreferences.Key.IS_VISITTED, true);
                                } else {
                                    Intent intent = new Intent(activity, MainWithDrawerActivity.class);
                                    activity.startActivity(intent);
                                }
                                // Finishing the launching activity removes it from the back stack.
                                activity.finish();

                            } catch (Exception e) {
                                // Any navigation failure is printed and swallowed, so the
                                // launching activity stays open.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // isShowingAd needs no reset here, because it only becomes true in
                            // onAdShowedFullScreenContent, which has not run.
                            appOpenAd = null;
                            try {
                                if (!BaseApplication.getApp().appPreference.getBoolean(AppPreferences.Key.IS_VISITTED)) {
                                    Intent intent = new Intent(activity, OnBoardingActivity.class);
                                    activity.startActivity(intent);
                                    BaseApplication.getApp().appPreference.put(AppPreferences.Key.IS_VISITTED, true);
                                } else if (BaseApplication.getApp().appPreference.getBoolean(AppPreferences.Key.IS_NO_ADS_ENABLED)) {
                                    Intent intent = new Intent(activity, MainWithDrawerActivity.class);
                                    activity.startActivity(intent);

                                } else {
                                    activity.startActivity(new Intent(activity, PremiumActivity.class));
                                }
                                activity.finish();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                            isOpenAdShown = true;
                        }
                    };
            // The callback is attached before show, so the shown, dismissed and failed events all
            // reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            // The ad is shown over the activity passed in, not over currentActivity.
            appOpenAd.show(activity);
        } else {
            Log.d(TAG, "Can not show ad.");
            fetchAd();
        }
    }


    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {

        return new AdRequest.Builder().build();
    }


    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: an ad loaded at time T and checked at T plus 3 hours gives 10,800,000 ms, which
        // is below 14,400,000 for 4 hours, so the result is true. At T plus 5 hours the result is
        // false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // An ad counts as available only when one is held and it was loaded less than 4 hours ago.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // currentActivity follows the most recently created or resumed activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The reference is cleared on every destruction, whichever activity was destroyed.
        currentActivity = null;
    }
}
