/*
 * Record of one subscription purchase: product id, time and token.
 */
package com.gardevik.androidbootstrap.utils.iab.subscription

class SubscribedItem (
    val sku: String,
    val purchaseTime: Long ,
    val purchaseToken: String
)
