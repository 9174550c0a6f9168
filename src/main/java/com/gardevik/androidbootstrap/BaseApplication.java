/*
 * Acts as the app's process-wide entry point. It publishes itself through static accessors, gets
 * its preferences and messaging manager injected, and logs process lifecycle events. It seeds a
 * default base URL and connects an AppBillingClient for "item_1.99", whose item list decides the
 * premium and no-ads flags in preferences and AdsManager. The @Inject fields are filled only by
 * super.onCreate(), so every preference access depends on that call running first.
 */
package com.gardevik.androidbootstrap;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.gardevik.androidbootstrap.data.di.DaggerAppComponent;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.iab.AppBillingClient;
import com.gardevik.androidbootstrap.utils.iab.ProductItem;
import com.gardevik.androidbootstrap.utils.iab.interfaces.ConnectResponse;
import com.gardevik.androidbootstrap.utils.iab.interfaces.PurchaseResponse;
import com.gardevik.androidbootstrap.utils.iab.subscription.SubscriptionItem;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;
import com.gardevik.androidbootstrap.utils.managers.MessagingManager;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import java.util.List;

import javax.inject.Inject;

public class BaseApplication extends DaggerApplication implements LifecycleObserver {
    private static final String TAG = "BaseApplication";
    public static Context context;
    private static BaseApplication instance;
    AppBillingClient appBillingClient;
    @Inject
    public AppPreferences appPreference;
    @Inject
    MessagingManager messagingManager;
    /**
     * Holds the last billing item whose subscribed item is non-null; it stays null when no item
     * qualifies, which the callback treats as not premium.
     */
    SubscriptionItem skuDetail = null;

    public MessagingManager getMessagingManager() {
        return this.messagingManager;
    }

    public static BaseApplication getApp() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate() so getApp() already returns this object from that point on.
        instance = this;
        super.onCreate();
        context = this;
        // ProcessLifecycleOwner reports the app process as a whole, so the handlers below fire on
        // app foreground and background, not per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appBillingClient = new AppBillingClient();
        getSubscriptionDetails();
        // This works only because super.onCreate() has already injected appPreference; before that
        // the field is null.
        String baseUrl = this.appPreference.getString(AppPreferences.Key.BASE_URL);
        // Only a missing or empty value is replaced, so a URL stored earlier survives later
        // launches.
        if (baseUrl == null || baseUrl.isEmpty()) {
            this.appPreference.put(AppPreferences.Key.BASE_URL, "http://203.0.113.10:9012/");
        }
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // DaggerApplication uses this injector during super.onCreate() to fill the @Inject fields.
        return DaggerAppComponent.builder().applicattion(this).build();
    }

    public AppPreferences getAppPreference() {
        return this.appPreference;
    }

    public static Context getContext() {
        return context;
    }

    private void getSubscriptionDetails() {
        this.appBillingClient.connect(this, "item_1.99", new ConnectResponse() {
            @Override
            public void ok(List<SubscriptionItem> list) {
                // The loop never breaks, so when several items carry a subscribed item the last
                // one wins; an empty list leaves skuDetail as it was.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSubscribedItem() != null) {
                        BaseApplication.this.skuDetail = list.get(i);
                    }
                }
                // A subscribed item was found, so both persisted flags and AdsManager's in-memory
                // switch are set to true together.
                if (BaseApplication.this.skuDetail != null) {
                    if (BaseApplication.this.skuDetail.getSubscribedItem() != null) {
                        BaseApplication.getApp().getAppPreference().put(AppPreferences.Key.IS_PREMIUM_USER, true);
                        BaseApplication.getApp().getAppPreference().put(AppPreferences.Key.IS_NO_ADS_ENABLED, true);
                        AdsManager.getInstance().isEnabledNoAds = true;
                        return;
                    }
                    BaseApplication.getApp().getAppPreference().put(AppPreferences.Key.IS_PREMIUM_USER, false);
                    BaseApplication.getApp().getAppPreference().put(AppPreferences.Key.IS_NO_ADS_ENABLED, false);
                    AdsManager.getInstance().isEnabledNoAds = false;
                    return;
                }
                // No subscribed item was found, so both flags and the in-memory switch are reset
                // to false, clearing premium state persisted earlier.
                BaseApplication.getApp().getAppPreference().put(AppPreferences.Key.IS_PREMIUM_USER, false);
                BaseApplication.getApp().getAppPreference().put(AppPreferences.Key.IS_NO_ADS_ENABLED, false);
                AdsManager.getInstance().isEnabledNoAds = false;
            }

            // The failure callbacks do nothing, so after a connection problem the stored flags
            // keep their previous values.
            @Override
            public void disconnected() {
            }

            @Override
            public void billingUnavailable() {
            }

            @Override
            public void serviceUnavailable() {
            }

            @Override
            public void itemUnavailable() {
            }

            @Override
            public void developerError() {
            }

            @Override
            public void error() {
            }

            @Override
            public void featureNotSupported() {
            }

            @Override
            public void serviceDisconnected() {
            }
        }, new PurchaseResponse() {
            @Override
            public void ok(ProductItem productItem) {
            }

            @Override
            public void userCancelled() {
            }

            @Override
            public void error(String message) {
            }

            @Override
            public void isAlreadyOwned() {
            }
        });
    }

    /**
     * These handlers only log; the shared tag lets all three process events be filtered together.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onStart() {
        Log.d("lifecycle_callleedd", "onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStop() {
        Log.d("lifecycle_callleedd", "onStop");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        Log.d("lifecycle_callleedd", "onDestroy");
    }
}
