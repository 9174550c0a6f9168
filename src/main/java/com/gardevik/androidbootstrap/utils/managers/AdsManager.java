/*
 * Process-wide singleton that loads and shows AdMob banners, native ads and one interstitial,
 * using unit ids from AdIds. Each ad path first checks isNoAds, which combines the in-memory flag
 * and the IS_NO_ADS_ENABLED preference. When ads are off, it hides the given container instead of
 * loading. initialize starts the Mobile Ads SDK and preloads an interstitial. showInterstitialAd
 * shows the cached ad and reloads once it is dismissed, or only starts a load when none is cached.
 */
package com.gardevik.androidbootstrap.utils.managers;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.managers.remoteconfig.AdIds;

public class AdsManager {

    private static final String TAG = "AdsManager";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AdsManager manager;

    /**
     * Public in-memory switch; either this or the stored preference turns every ad off.
     */
    public boolean isEnabledNoAds = false;

    /**
     * The single preloaded interstitial. It is null before a load finishes, after a failed load,
     * and once the ad is dismissed or fails to show.
     */
    private InterstitialAd interstitialAd;

    public static AdsManager getInstance() {
        if (manager == null) {
            manager = new AdsManager();
        }
        return manager;
    }

    private boolean isNoAds(Context context) {
        // The preference is read on every call, so a change applies at the next ad request without
        // restarting.
        return isEnabledNoAds || new AppPreferences(context).getBoolean(AppPreferences.Key.IS_NO_ADS_ENABLED);
    }

    public void initialize(Activity activity) {
        if (isNoAds(activity)) {
            return;
        }
        MobileAds.initialize(activity);
        // Preloads so that a later showInterstitialAd can show an ad at once instead of only
        // starting a load.
        loadInterstitialAd(activity);
    }

    public void loadBanner(Activity activity, FrameLayout adContainer) {
        showBanner(activity, adContainer, AdSize.BANNER, new AdRequest.Builder().build());
    }

    public void showRectangularBanner(Activity activity, FrameLayout adContainer) {
        showBanner(activity, adContainer, AdSize.MEDIUM_RECTANGLE, new AdRequest.Builder().build());
    }

    public void showAdaptiveBannerAd(Activity activity, FrameLayout adContainer, boolean isCollapsible) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Adaptive sizing needs the width in dp: pixels divided by density, for example 1080 /
        // 2.625 = 411.4, truncated to 411.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density));
        showBanner(activity, adContainer, adSize, new AdRequest.Builder().build());
    }

    private void showBanner(Activity activity, FrameLayout adContainer, AdSize adSize, AdRequest request) {
        // With ads off, the container is emptied and hidden so no blank space is left for a
        // banner.
        if (isNoAds(activity)) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AdIds.INSTANCE.getBannerAdId());
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Visibility follows the load result: shown once an ad arrives, emptied and hidden
                // on failure.
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "banner: " + loadAdError.getMessage());
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }
        });
        // Any earlier banner is removed first, so the container holds one AdView at a time.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd(request);
    }

    public void showNativeAdWithShimmer(FrameLayout adFrame, int layoutRes, ShimmerFrameLayout shimmerFrame) {
        Context context = adFrame.getContext();
        if (isNoAds(context)) {
            shimmerFrame.stopShimmer();
            shimmerFrame.setVisibility(View.GONE);
            adFrame.removeAllViews();
            adFrame.setVisibility(View.GONE);
            return;
        }
        // The shimmer placeholder runs until the native ad arrives or fails to load.
        shimmerFrame.setVisibility(View.VISIBLE);
        shimmerFrame.startShimmer();
        AdLoader adLoader = new AdLoader.Builder(context, AdIds.INSTANCE.getNativeAdId())
                .forNativeAd(nativeAd -> {
                    // The layout's root must be a NativeAdView with the ad_headline, ad_body,
                    // ad_call_to_action and ad_app_icon ids. Otherwise the cast or the setters in
                    // populateNativeAdView fail.
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layoutRes, adFrame, false);
                    populateNativeAdView(nativeAd, adView);
                    shimmerFrame.stopShimmer();
                    shimmerFrame.setVisibility(View.GONE);
                    adFrame.removeAllViews();
                    adFrame.addView(adView);
                    adFrame.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "native: " + loadAdError.getMessage());
                        shimmerFrame.stopShimmer();
                        shimmerFrame.setVisibility(View.GONE);
                        // On failure the frame is hidden, but any children it already had are left
                        // in place.
                        adFrame.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        // Native ads can arrive without an icon; the icon view is then hidden rather than left
        // empty.
        if (nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            icon.setVisibility(View.GONE);
        }
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        // Called after all asset views are registered on the NativeAdView.
        adView.setNativeAd(nativeAd);
    }

    private void loadInterstitialAd(Activity activity) {
        InterstitialAd.load(activity, AdIds.INSTANCE.getInterstitialMAdID(), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "interstitial: " + loadAdError.getMessage());
                        // No ad stays cached after a failed load; the next showInterstitialAd call
                        // starts a new load.
                        interstitialAd = null;
                    }
                });
    }

    public void showInterstitialAd(Activity activity) {
        if (isNoAds(activity)) {
            return;
        }
        if (interstitialAd == null) {
            // With nothing cached, this call shows nothing and only loads an ad for a later call.
            loadInterstitialAd(activity);
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // An interstitial can be shown only once, so the dismissed ad is dropped and the
                // next one preloaded.
                interstitialAd = null;
                loadInterstitialAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                // No reload starts here; the next showInterstitialAd call finds null and loads
                // one.
                interstitialAd = null;
            }
        });
        interstitialAd.show(activity);
    }
}
