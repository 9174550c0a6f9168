/*
 * Generic query callback: a list of T, or the response code.
 */
package com.gardevik.androidbootstrap.utils.iab.interfaces

interface QueryResponse<T> {
    fun ok(subscriptionItems: List<T>)
    fun error(responseCode: Int)
}
