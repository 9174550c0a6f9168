/*
 * Purchase callbacks: success with the item, user cancel, error with message, or already owned.
 */
package com.gardevik.androidbootstrap.utils.iab.interfaces

import com.gardevik.androidbootstrap.utils.iab.ProductItem

interface PurchaseResponse {
    fun ok(productItem: ProductItem)
    fun userCancelled()
    fun error(message: String)
    fun isAlreadyOwned()
}
