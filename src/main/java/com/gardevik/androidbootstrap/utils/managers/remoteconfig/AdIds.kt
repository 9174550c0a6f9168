/*
 * Supplies the AdMob ad unit id for each ad format. With isDebug false, each getter prefers the
 * matching field of the AdsConfig parsed by RemoteConfigs. It falls back to the built-in RELEASE
 * value when no config has been parsed yet or that field is null. With isDebug true, the remote
 * config is skipped and the DEBUG values are returned.
 */
package com.gardevik.androidbootstrap.utils.managers.remoteconfig

object AdIds {
    private object RELEASE {
        val ADMOB_INTERSTITIAL_MM_ID: String = "<ADMOB_INTERSTITIAL_AD_UNIT_ID>"
        val ADMOB_INTERSTITIAL_CS_ID: String = "<ADMOB_INTERSTITIAL_AD_UNIT_ID>"
        val ADMOB_BANNER_ID: String = "<ADMOB_BANNER_AD_UNIT_ID>"
        val ADMOB_NATIVE_ID: String = "<ADMOB_NATIVE_AD_UNIT_ID>"
        val ADMOB_APPOPEN_ID: String = "<ADMOB_APPOPEN_AD_UNIT_ID>"
    }

    private object DEBUG {
        val ADMOB_INTERSTITIAL_MM_ID: String = "ca-app-pub-3940256099942544/1033173712"
        val ADMOB_INTERSTITIAL_CS_ID: String = "ca-app-pub-3940256099942544/1033173712"
        val ADMOB_BANNER_ID: String = "ca-app-pub-3940256099942544/6300978111"
        val ADMOB_NATIVE_ID: String = "ca-app-pub-3940256099942544/2247696110"
        val ADMOB_APPOPEN_ID: String = "ca-app-pub-3940256099942544/9257395921"
    }

    /**
     * Constant switch read by every getter; setting it true makes them ignore RemoteConfigs
     * entirely.
     */
    private val isDebug: Boolean = false

    /**
     * If called before RemoteConfigs has parsed its JSON, this returns the RELEASE value, so the
     * remote id applies only to ads requested afterwards.
     */
    fun getBannerAdId(): String {
        return  if (isDebug) DEBUG.ADMOB_BANNER_ID else {
            RemoteConfigs.getAdsConfig()?.admobBannerId ?: RELEASE.ADMOB_BANNER_ID
        }
    }

    fun getNativeAdId(): String {
        return  if (isDebug) DEBUG.ADMOB_NATIVE_ID else {
            RemoteConfigs.getAdsConfig()?.admobNativeId ?: RELEASE.ADMOB_NATIVE_ID
        }
    }

    fun getInterstitialMAdID(): String {
        return  if (isDebug) DEBUG.ADMOB_INTERSTITIAL_MM_ID else {
            RemoteConfigs.getAdsConfig()?.admobInterstitialMId ?: RELEASE.ADMOB_INTERSTITIAL_MM_ID
        }
    }

    fun getInterstitialCAdID(): String {
        return  if (isDebug) DEBUG.ADMOB_INTERSTITIAL_CS_ID else {
            RemoteConfigs.getAdsConfig()?.admobInterstitialCId ?: RELEASE.ADMOB_INTERSTITIAL_CS_ID
        }
    }
    fun getAppOpenAdId(): String {
        return  if (isDebug) DEBUG.ADMOB_APPOPEN_ID else {
            RemoteConfigs.getAdsConfig()?.admobAppOpenId ?: RELEASE.ADMOB_APPOPEN_ID
        }
    }
}
