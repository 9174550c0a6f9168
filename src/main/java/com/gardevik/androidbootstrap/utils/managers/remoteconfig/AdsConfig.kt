/*
 * Gson target for the ad settings JSON held in remote config. Each annotation names the JSON key a
 * field reads, and any key absent from the JSON leaves its field null.
 */
package com.gardevik.androidbootstrap.utils.managers.remoteconfig

import com.google.gson.annotations.SerializedName

data class AdsConfig(
    @SerializedName("admob_banner_ad_unit") val admobBannerId: String? = null,
    @SerializedName("admob_native_ad_unit") val admobNativeId: String? = null,
    @SerializedName("admob_interstitial_MM_ad_unit") val admobInterstitialMId: String? = null,
    @SerializedName("admob_interstitial_CS_ad_unit") val admobInterstitialCId: String? = null,
    @SerializedName("admob_openapp_ad_unit") val admobAppOpenId: String? = null,

    @SerializedName("ServerPath") val serverPath: String? = null,
)
