/*
 * Billing product with a one-time offer, plus its formatted price and any purchase.
 */
package com.gardevik.androidbootstrap.utils.iab.onetime

import com.android.billingclient.api.ProductDetails
import com.gardevik.androidbootstrap.utils.iab.ProductItem

class OneTimePurchaseItem(productDetails: ProductDetails) : ProductItem(productDetails) {
    /**
     * Throws when the product has no one-time offer details.
     */
    var price: String = productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
    var purchasedItem: PurchasedItem? = null
}
