/*
 * Holds a product's details, exposing its product id as sku and its title.
 */
package com.gardevik.androidbootstrap.utils.iab

import com.android.billingclient.api.ProductDetails

abstract class ProductItem(val productDetails: ProductDetails) {
    val sku: String = productDetails.productId
    val title: String = productDetails.title
    }
