/*
 * Robolectric tests of premium handling. They cover the prices PremiumActivity shows, what a
 * purchase does when the store does or does not keep it, and the flags set at application start
 * from an owned subscription. They also cover ad loading on the login screen. BillingClient.store
 * is a static field shared by all tests, so setUp saves the unpaid store and tests swap in a
 * PaidStore. tearDown then restores the saved store and clears AdsManager's no-ads flag.
 * SubscribedApp does the swap inside onCreate, so the application sees an owned subscription from
 * its first billing call.
 */
package com.gardevik.androidbootstrap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.AppPreferences.Key;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    /**
     * Static because it must outlive each test instance; tearDown restores whatever it holds.
     */
    private static BillingClient.Store unpaid;

    /** Keeps the stand-in's own (unpaid) store to put back after each test. */
    private static void keepUnpaidStore() {
        // For SubscribedApp, setUp runs after onCreate has installed a PaidStore. This guard keeps
        // the unpaid store saved there instead of overwriting it with the paid one.
        if (!(BillingClient.store instanceof PaidStore)) {
            unpaid = BillingClient.store;
        }
    }

    /** A store where the user pays: what is bought stays owned. */
    static class PaidStore implements BillingClient.Store {
        /**
         * Purchases made through this store. purchases() returns this same list, so each purchase
         * shows up in later queries.
         */
        final List<Purchase> owned = new ArrayList<>();

        @Override
        public List<Purchase> purchases() {
            return owned;
        }

        @Override
        public Purchase purchase(ProductDetails product) {
            // Each purchase is PURCHASED at once, and its token is "token-" plus the product id,
            // for example token-item_1.99.
            Purchase purchase = new Purchase(Collections.singletonList(product.getProductId()),
                    Purchase.PurchaseState.PURCHASED, System.currentTimeMillis(), "token-" + product.getProductId());
            owned.add(purchase);
            return purchase;
        }
    }

    /** The application started while the store reports an owned subscription. */
    public static class SubscribedApp extends BaseApplication {
        @Override
        public void onCreate() {
            keepUnpaidStore();
            PaidStore store = new PaidStore();
            // Buys the monthly product before super.onCreate, so the application's startup query
            // already finds an owned subscription.
            store.purchase(new ProductDetails("item_1.99", "Monthly", "offer-month", "$1.99"));
            BillingClient.store = store;
            super.onCreate();
        }
    }

    @Before
    public void setUp() {
        keepUnpaidStore();
    }

    @After
    public void tearDown() {
        BillingClient.store = unpaid;
        // AdsManager is a singleton, so without this reset its no-ads flag would carry over into
        // the next test.
        AdsManager.getInstance().isEnabledNoAds = false;
    }

    private static AppPreferences prefs() {
        return BaseApplication.getApp().appPreference;
    }

    private PremiumActivity open() {
        // StartScreenActivity's intent
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class)).setup().get();
        // Lets posted billing work finish before the tests read views or preferences.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsWeeklyAndMonthlyPricesFromBilling() {
        PremiumActivity activity = open();
        // The weekly price goes into the free-trial line and the monthly price into the monthly
        // button.
        assertEquals("Enjoy a 3-day free trial, then $0.99/week",
                ((TextView) activity.findViewById(R.id.tv_free_try)).getText().toString());
        assertEquals("Subscribe monthly $1.99",
                ((TextView) activity.findViewById(R.id.btn_subscribe_monthly)).getText().toString());
    }

    @Test
    public void subscribingUnpaidChangesNothing() {
        PremiumActivity activity = open();
        activity.findViewById(R.id.btn_subscribe_monthly).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With the unpaid store nothing stays owned, so neither flag is set and no restart is
        // started.
        assertFalse(prefs().getBoolean(Key.IS_PREMIUM_USER));
        assertFalse(prefs().getBoolean(Key.IS_NO_ADS_ENABLED));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paidPurchaseStoresFlagsAndRestartsAtStartScreen() {
        // Installed before open(), so PremiumActivity talks to a store that keeps what is bought.
        BillingClient.store = new PaidStore();
        PremiumActivity activity = open();
        activity.findViewById(R.id.btn_subscribe_weekly).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs().getBoolean(Key.IS_PREMIUM_USER));
        assertTrue(prefs().getBoolean(Key.IS_NO_ADS_ENABLED));
        // A kept purchase sets both flags and restarts the app at StartScreenActivity.
        assertEquals(StartScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = SubscribedApp.class)
    public void startWithOwnedSubscriptionSetsPremiumAndNoAds() {
        // No activity is opened here: the flags must come from the application's own startup check
        // of owned purchases.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs().getBoolean(Key.IS_PREMIUM_USER));
        assertTrue(prefs().getBoolean(Key.IS_NO_ADS_ENABLED));
        assertTrue(AdsManager.getInstance().isEnabledNoAds);
    }

    @Test
    public void withNoAdsTheLoginScreenRequestsAndFillsNoAd() {
        shadowOf(Looper.getMainLooper()).idle(); // BaseApplication's billing answer (unpaid) settles first
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // create() runs only onCreate; with ads allowed, the shimmer placeholder is visible.
        LoginActivity withAds = Robolectric.buildActivity(LoginActivity.class, intent).create().get();
        assertEquals(View.VISIBLE, withAds.findViewById(R.id.shimmerFrame).getVisibility()); // native ad requested

        // With no-ads stored, a new LoginActivity hides the placeholder and the ad frame and adds
        // no ad view to it.
        prefs().put(Key.IS_NO_ADS_ENABLED, true);
        LoginActivity noAds = Robolectric.buildActivity(LoginActivity.class, intent).create().get();
        FrameLayout adFrame = noAds.findViewById(R.id.adFrame);
        assertEquals(View.GONE, noAds.findViewById(R.id.shimmerFrame).getVisibility());
        assertEquals(View.GONE, adFrame.getVisibility());
        assertEquals(0, adFrame.getChildCount());
    }
}
