/*
 * Decides where the app goes at launch and keeps a splash layout up until then. onCreate logs an
 * analytics event, fires an online-status call and starts init, which first gets ad consent when
 * ads are enabled and consent is still needed. After remote config loads, ads are set up and a
 * route runnable is posted to run 4000 ms later. If the device is online, the runnable watches the
 * "server" node in the Firebase database and may show an open ad. If offline, it goes straight to
 * navigateToMainApp, which picks onboarding, policy, premium or the main screen. pendingRoute and
 * the database listener are shared with onRestart and onStop, which pause and resume this flow.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Server;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.helpers.utils;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;
import com.gardevik.androidbootstrap.utils.managers.AnalyticsManager;
import com.gardevik.androidbootstrap.utils.managers.OpenAdManager;
import com.gardevik.androidbootstrap.utils.managers.ad_consent.AdsConsentManager;
import com.gardevik.androidbootstrap.utils.managers.remoteconfig.RemoteConfigs;
import com.gardevik.androidbootstrap.utils.retrofit.Common;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartScreenActivity extends BaseActivity {

    private static final String TAG = "StartScreenActivity";
    /**
     * Delay counted from the moment remote config finishes loading, and counted again from the
     * start whenever onRestart reposts the route.
     */
    private static final long ROUTE_DELAY_MILLIS = 4000;
    @Inject
    AppPreferences appPreferences;
    boolean isVisited;
    private DatabaseReference mDatabase;
    ValueEventListener listener;
    private DatabaseReference databaseReference;
    private AdsConsentManager adsConsentManager = null;
    /**
     * Created during activity construction on the main thread, so posted runnables run on the main
     * looper and may touch views and start activities.
     */
    private final Handler handler = new Handler();
    /**
     * Non-null only while the route is scheduled but has not yet run; the runnable clears it first
     * thing, which is how onRestart can tell whether routing still has to happen.
     */
    private Runnable pendingRoute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Startheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_screen_layout);
        AnalyticsManager.getInstance().sendAnalytics("ActivityOpened", "StartScreenActivity");
        mDatabase = FirebaseDatabase.getInstance().getReference();
        callApiOnline();
        init();
    }

    private void init() {
        if (!BaseApplication.getApp().appPreference.getBoolean(AppPreferences.Key.IS_NO_ADS_ENABLED)) {
            adsConsentManager = new AdsConsentManager(this);
            if (!adsConsentManager.getCanRequestAds()) {
                // The consent callback moves on to initialization whether or not formError is set,
                // so a failed consent form does not stop startup.
                adsConsentManager.showGDPRConsent(this, false, formError -> {
                    initialization();
                    return null;
                });
            } else {
                initialization();
            }
        } else {
            initialization();
        }
    }

    private void initialization() {
        RemoteConfigs.INSTANCE.init(remoteConfigs -> {
            AdsManager.getInstance().initialize(this);
            OpenAdManager.getInstance().initialize(BaseApplication.getApp());
            OpenAdManager.getInstance().fetchAd();
            // Ads are initialised and an open ad fetch is started before this runnable is posted,
            // so the ad has the whole delay to load before isAdAvailable is checked.
            pendingRoute = () -> {
                pendingRoute = null;
                if (utils.isOnline()) {
                    validateServerStatus();
                    boolean isNoAdsEnabled = BaseApplication.getApp().appPreference.getBoolean(AppPreferences.Key.IS_NO_ADS_ENABLED);
                    // The server listener is attached first and the open ad shown right after;
                    // onDataChange then checks OpenAdManager.isOpenAdShown to avoid navigating on
                    // top of a visible ad.
                    if (OpenAdManager.getInstance().isAdAvailable() && !isNoAdsEnabled && utils.isOnline()) {
                        OpenAdManager.getInstance().showAdIfAvailable(this);
                    }
                } else {
                    Toast.makeText(this, "Internet is not connected", Toast.LENGTH_SHORT).show();
                    navigateToMainApp();
                }
            };
            handler.postDelayed(pendingRoute, ROUTE_DELAY_MILLIS);
            return null;
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop removed the posted runnable, so a non-null pendingRoute here means routing never
        // ran, and it is scheduled again with the full delay.
        if (pendingRoute != null) {
            handler.postDelayed(pendingRoute, ROUTE_DELAY_MILLIS);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(pendingRoute);
        // Both checks are needed because validateServerStatus only runs when the route fires while
        // online, so the reference and listener can still be null.
        if (databaseReference != null && listener != null) {
            databaseReference.removeEventListener(listener);
        }
    }

    public void validateServerStatus() {
        databaseReference = mDatabase.child("server");
        // addValueEventListener returns the listener it was given, and keeping it lets onStop
        // detach it. Until then it fires once with the current value and again on every change to
        // the node.
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Server server = dataSnapshot.getValue(Server.class);
                // A missing node, or a snapshot that maps to null, skips the maintenance check and
                // leaves the stored base URL as it is; the code then falls through to navigation.
                if (server != null) {
                    boolean isRunning = server.getIsRunning();
                    if (!isRunning) {
                        showMaintenanceAlert();
                        // Returning here leaves the user on the maintenance dialog with no
                        // navigation, and its Exit button only finishes this activity.
                        return;
                    } else {
                        BaseApplication.getApp().appPreference.put(AppPreferences.Key.BASE_URL, server.getBaseUrl());
                    }
                }
                if (!OpenAdManager.isOpenAdShown) {
                    navigateToMainApp();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A read error does not block startup; it routes on as if the server were running.
                navigateToMainApp();
            }
        });
    }

    public void navigateToMainApp() {
        boolean isNoAdsEnabled = BaseApplication.getApp().appPreference.getBoolean(AppPreferences.Key.IS_NO_ADS_ENABLED);
        // When an ad can still be shown, that branch shows it instead of routing and does not call
        // finish, so this screen stays open behind the ad.
        if (OpenAdManager.getInstance().isAdAvailable() && !isNoAdsEnabled && utils.isOnline() && !OpenAdManager.isOpenAdShown) {
            OpenAdManager.getInstance().showAdIfAvailable(this);
            OpenAdManager.isOpenAdShown = false;
        } else {
            isVisited = appPreferences.getBoolean(AppPreferences.Key.IS_VISITTED);
            Intent intent;
            // The visited flag is saved after onboarding starts, so onboarding appears only while
            // the flag is false, normally on first launch.
            if (!isVisited) {
                intent = new Intent(this, OnBoardingActivity.class);
                startActivity(intent);
                appPreferences.put(AppPreferences.Key.IS_VISITTED, true);
            } else {
                boolean isTermsAccepted = BaseApplication.getApp().appPreference.getBoolean(AppPreferences.Key.Is_Term_Accepted);
                // Policy screen opens on every launch until the terms flag is stored as true.
                if (!isTermsAccepted) {
                    intent = new Intent(this, PolicyActivity.class);
                    startActivity(intent);
                } else {
                    boolean isNoAds = BaseApplication.getApp().appPreference.getBoolean(AppPreferences.Key.IS_NO_ADS_ENABLED);
                    if (!isNoAds) {
                        int counter = BaseApplication.getApp().appPreference.getInt(AppPreferences.Key.Counter_For_Premium, 0);
                        // The counter cycles 0 then 1: stored 0 opens PremiumActivity and saves 1;
                        // stored 1 opens the main screen, becomes 2 and is reset to 0. With ads
                        // enabled and terms accepted, premium therefore shows on every other
                        // launch.
                        if (counter == 0) {
                            intent = new Intent(this, PremiumActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(this, MainWithDrawerActivity.class);
                            startActivity(intent);
                        }
                        counter++;
                        if (counter == 2) {
                            counter = 0;
                        }
                        BaseApplication.getApp().appPreference.put(AppPreferences.Key.Counter_For_Premium, counter);
                    } else {
                        intent = new Intent(this, MainWithDrawerActivity.class);
                        startActivity(intent);
                    }
                }
            }
            // Finishing removes this screen from the back stack, so pressing back from the next
            // screen does not return here.
            finish();
        }
    }

    public void showMaintenanceAlert() {
        // Not cancelable, so back and outside taps cannot dismiss it; Exit is the only way out.
        new AlertDialog.Builder(this)
                .setTitle("Notice!")
                .setCancelable(false)
                .setMessage("Maintenance in progress. Virtual Room will be live shortly. We apologize for any inconvenience.")
                .setNegativeButton("Exit", (dialog, which) -> finish())
                .show();
    }

    private void callApiOnline() {
        // Sent asynchronously and never awaited; both callbacks ignore the result, so success or
        // failure has no effect on routing.
        Common.getRoomService().onlineOffline(true).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                return;
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                return;
            }
        });
    }

}
