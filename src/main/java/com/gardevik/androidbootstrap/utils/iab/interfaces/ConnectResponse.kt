/*
 * Callbacks for connecting to billing: ok delivers the subscription items and each other method
 * signals one outcome. @JvmSuppressWildcards gives Java implementers a plain
 * List<SubscriptionItem>.
 */
package com.gardevik.androidbootstrap.utils.iab.interfaces

import com.gardevik.androidbootstrap.utils.iab.subscription.SubscriptionItem

interface ConnectResponse {
    fun ok(subscriptionItems: List<@JvmSuppressWildcards SubscriptionItem>)
    fun disconnected()
    fun billingUnavailable()
    fun serviceUnavailable()
    fun itemUnavailable()
    fun developerError()
    fun error()
    fun featureNotSupported()
    fun serviceDisconnected()
}
