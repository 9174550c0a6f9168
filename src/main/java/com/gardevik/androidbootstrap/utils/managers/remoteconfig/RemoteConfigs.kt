/*
 * Fetches Firebase Remote Config when init is called and keeps in memory the ad settings parsed
 * from one JSON parameter. On success, init marks the fetch as done, logs every value and parses
 * the ads JSON into an AdsConfig, then reports the outcome to the caller. getAdsConfig returns
 * null until that parse has happened, and AdIds then falls back to its built-in ids.
 */
package com.gardevik.androidbootstrap.utils.managers.remoteconfig

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

object RemoteConfigs {
    private val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    private val adsConfigKey: String = "video_prank_call_json"
    private var adsConfig: AdsConfig? = null
    var isFetchedRemoteConfig: Boolean = false
    private val TAG: String = "RemoteConfigs"

    fun init(configCallback: (Boolean) -> Unit) {
        val configSetting = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0L)
            .build()
        remoteConfig
            .apply { setConfigSettingsAsync(configSetting) }
            .run {
                fetchAndActivate().addOnCompleteListener {
                    if (it.isSuccessful) {
                        isFetchedRemoteConfig = true
                        it.result.let { updated ->//when fetched succesfully
                            Log.d(TAG, " - updated = $updated")
                            //print all keys in remoteConfig
                            remoteConfig.all.forEach { entry ->
                                Log.d(TAG, "All remoteConfig values = ${entry.key} - ${remoteConfig.getString(entry.key)}")
                            }
                            setAdsConfig()
                            fetchAndActivate()
                        }
                    } else {//when failed fetching
                        Log.d(TAG, "RemoteConfig - ERROR fetching ..")
                    }
                    // Runs on both success and failure, after parsing, so callers can read
                    // getAdsConfig from inside it.
                    configCallback(it.isSuccessful)
                }
            }
    }

    private fun setAdsConfig() {
        // An empty or absent parameter skips parsing and keeps any earlier AdsConfig.
        remoteConfig.getString(adsConfigKey).takeIf { it.isNotEmpty() }?.let {
            Log.d(TAG, "RemoteConfig - AdsConfig = $it")
            adsConfig = Gson().fromJson(it, AdsConfig::class.java)
        }
    }

    fun getAdsConfig() = adsConfig
}
