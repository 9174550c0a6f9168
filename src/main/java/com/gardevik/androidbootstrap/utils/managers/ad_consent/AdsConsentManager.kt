/*
 * Wraps the User Messaging Platform consent flow for one activity. showGDPRConsent refreshes
 * consent information, shows the form only if required, then calls onConsentGathered with null or
 * an error. canRequestAds reads the current state on each access.
 */
package com.gardevik.androidbootstrap.utils.managers.ad_consent

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class AdsConsentManager(activity: Activity) {

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(activity)

    /**
     * Computed on every read, so it reflects the latest consent update.
     */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    fun showGDPRConsent(activity: Activity, isDebug: Boolean, onConsentGathered: (FormError?) -> Unit) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                if (isDebug && formError != null) {
                    Log.d(TAG, "consent form: ${formError.message}")
                }
                onConsentGathered(formError)
            }
        }, { requestConsentError ->
            Log.d(TAG, "consent update: ${requestConsentError.message}")
            // The update failure is passed on as a FormError, the same type as form errors.
            onConsentGathered(requestConsentError)
        })
    }

    companion object {
        private const val TAG = "AdsConsentManager"
    }
}
