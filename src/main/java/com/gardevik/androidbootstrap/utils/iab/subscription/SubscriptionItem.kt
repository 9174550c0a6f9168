/*
 * Adds subscription data from the first offer only: its offer token and its first pricing phase.
 * Both are null when the product has no subscription offers or that list is empty. subscribedItem
 * starts null.
 */
package com.gardevik.androidbootstrap.utils.iab.subscription

import com.android.billingclient.api.ProductDetails
import com.gardevik.androidbootstrap.utils.iab.ProductItem

class SubscriptionItem(productDetails: ProductDetails) : ProductItem(productDetails) {
    var subscribedItem: SubscribedItem? = null
    val offerToken: String? = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
    val pricingPhase: ProductDetails.PricingPhase? =
        productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
}
