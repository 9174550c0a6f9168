/*
 * Record of one purchase: product id, purchase time and token.
 */
package com.gardevik.androidbootstrap.utils.iab.onetime

class PurchasedItem (
    val sku: String,
    val purchaseTime: Long ,
    val purchaseToken: String ,
)
