/*
 * Wraps a Play Billing client for subscriptions. connect builds the client with a purchase-update
 * listener and starts the connection; once setup finishes, it queries subscription products and
 * owned purchases, acknowledges any with a token, and passes the list to ConnectResponse.
 * purchaseSkuItem launches the billing flow and, on OK, records the item in
 * lastItemRequestedForPurchase so the listener can match the resulting purchase and report it
 * through PurchaseResponse. connect must run before any other method, since billingClient is
 * lateinit and reading it earlier throws.
 */
package com.gardevik.androidbootstrap.utils.iab

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.gardevik.androidbootstrap.utils.iab.interfaces.ConnectResponse
import com.gardevik.androidbootstrap.utils.iab.interfaces.PurchaseResponse
import com.gardevik.androidbootstrap.utils.iab.interfaces.QueryResponse
import com.gardevik.androidbootstrap.utils.iab.onetime.OneTimePurchaseItem
import com.gardevik.androidbootstrap.utils.iab.subscription.SubscribedItem
import com.gardevik.androidbootstrap.utils.iab.subscription.SubscriptionItem

class AppBillingClient constructor() {


    /**
     * Assigned only in connect; purchaseSkuItem, querySubscriptions and consumeSkuItem read it, so
     * calling them before connect throws UninitializedPropertyAccessException.
     */
    internal lateinit var billingClient: BillingClient

    /**
     * Callback pair for consumeSkuItem: exactly one of the two methods runs per consume request,
     * with a user-facing message on error.
     */
    interface OnConsumeListener {
        fun onSuccessfullyConsumed()
        fun onConsumeError(errorMessage: String)

    }


    /**
     * Set by purchaseSkuItem when the flow launches with OK, and cleared by the purchase listener
     * after it reports, so only one pending item is tracked; a second launch overwrites the first.
     */
    private var lastItemRequestedForPurchase: ProductItem? = null

    fun connect(
        context: Context,
        productId: String,
        connectResponse: ConnectResponse,
        purchaseResponse: PurchaseResponse
    ) {
        // The listener receives every purchase update from the billing flow; only OK,
        // USER_CANCELED and ITEM_ALREADY_OWNED are handled, and other codes reach no callback.
        billingClient = BillingClient.newBuilder(context)
            .setListener { billingResult, purchases ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        purchases?.let {
                            for (purchase in it) {
                                // Pending or unspecified purchases are skipped; only completed
                                // ones are acknowledged and reported.
                                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                                    continue
                                }
                                // The acknowledgement result is only logged, and the loop goes on
                                // without waiting for it.
                                if (!purchase.isAcknowledged) {
                                    billingClient.acknowledgePurchase(
                                        AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.purchaseToken).build()
                                    ) {
                                        Log.d("PurchaseItem Ack=>", "isAcknowledged$purchase")
                                    }
                                }
                                // With no item recorded, for example an update not started by
                                // purchaseSkuItem, the purchase is acknowledged but nothing is
                                // reported.
                                lastItemRequestedForPurchase?.let { item ->
                                    // Only the first product of the purchase is considered
                                    for (str in purchase.products) {
                                        // On a matching id the item gets a SubscribedItem holding
                                        // the purchase time and token, so the caller receives it
                                        // already marked as owned.
                                        if (str == item.sku) {
                                            (item as SubscriptionItem).subscribedItem =
                                                SubscribedItem(
                                                    str,
                                                    purchase.purchaseTime,
                                                    purchase.purchaseToken
                                                )
                                        }

                                        Log.d("PurchaseItem","lastItemRequestedForPurchase$purchase")
                                        purchaseResponse.ok(item)
                                        // Clearing the record means later purchases in the same
                                        // update, or later updates, find no item and are not
                                        // reported.
                                        lastItemRequestedForPurchase = null
                                        break
                                    }
                                }
                            }
                            // Leaves the listener once all purchases are processed; with a null
                            // list nothing happens.
                            return@setListener
                        }

                    }
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        purchaseResponse.userCancelled()
                    }
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                        purchaseResponse.isAlreadyOwned()
                }
            }
            .enablePendingPurchases()
            .build()


        // Connection is asynchronous; the subscription query starts only inside the setup
        // callback.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // productId is passed through, but querySubscriptions queries its own fixed
                // product list.
                querySubscriptions(productId,object : QueryResponse<SubscriptionItem>{
                    override fun ok(subscriptionItems: List<SubscriptionItem>) {
                        subscriptionItems.forEach {
                            // Only items holding a purchase token are acknowledged, each with its
                            // own builder; the result code is only logged.
                            val acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                            it.subscribedItem?.purchaseToken?.let { token ->
                                billingClient.acknowledgePurchase(
                                    acknowledgePurchaseParams.setPurchaseToken(token).build()
                                ) {
                                    Log.d("PurchaseItem", "" + it.responseCode)
                                }
                            }
                        }

                        // Called right after the acknowledgement requests are issued, not after
                        // they complete.
                        connectResponse.ok(subscriptionItems)

                    }

                    // Each listed code maps to one ConnectResponse method, with -1 going to
                    // serviceDisconnected; codes not listed, such as USER_CANCELED, reach no
                    // callback.
                    override fun error(responseCode: Int) {
                        log(responseCode)
                        when (responseCode) {
                            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> connectResponse.featureNotSupported()
                            -1 -> connectResponse.serviceDisconnected()
                            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> connectResponse.serviceUnavailable()
                            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> connectResponse.billingUnavailable()
                            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> connectResponse.itemUnavailable()
                            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> connectResponse.developerError()
                            BillingClient.BillingResponseCode.ERROR -> connectResponse.error()
                        }

                    }

                },context)
            }

            // Fires when the service connection drops after setup; nothing here reconnects, so a
            // new connect call is needed.
            override fun onBillingServiceDisconnected() {
                connectResponse.disconnected()
            }
        })
    }

     /**
      * Runs two async queries in sequence, product details for three subscription ids and then
      * owned subscription purchases, and joins them into SubscriptionItems for response.ok.
      */
     internal fun querySubscriptions(productId: String, response: QueryResponse<SubscriptionItem>,context: Context) {

        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("item_1.99")
                .setProductType(BillingClient.ProductType.SUBS)

                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("item_1w")
                .setProductType(BillingClient.ProductType.SUBS)

                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("item_1year")
                .setProductType(BillingClient.ProductType.SUBS)

            .build())
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    productList)


        billingClient.queryProductDetailsAsync(queryProductDetailsParams.build()) { billingResult: BillingResult,
                                                                                    productDetailsList: MutableList<ProductDetails> ->
            // check billingResult and process returned productDetailsList

            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                response.error(billingResult.responseCode)
            }

            // Filled inside the nested purchase callback, so it is complete only after both
            // queries return.
            val queryResults = mutableListOf<SubscriptionItem>()
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()) {billingResult,purchases ->
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK){
                        response.error(billingResult.responseCode)
                        return@queryPurchasesAsync
                    }else{
                        // For each product, every completed purchase containing its id adds an
                        // item with a SubscribedItem, then one plain item is added. Example: three
                        // products and one owned purchase of the second give four items: plain
                        // first, owned and plain second, plain third.
                        productDetailsList.forEach { skuDetail ->
                            purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchaseDetail->
                                for (str in purchaseDetail.products) {
                                    if (skuDetail.productId.equals(str)){
                                        Log.d("PurchaseItem ->", "query message$purchaseDetail")
                                        queryResults.add(SubscriptionItem(skuDetail).apply {
                                            this.subscribedItem = SubscribedItem(
                                                sku = str,
                                                purchaseTime = purchaseDetail.purchaseTime,
                                                purchaseToken = purchaseDetail.purchaseToken
                                            )
                                        })
                                        // Stops at the first matching id in a purchase, so one
                                        // purchase adds at most one item per product.
                                        break
                                    }
                                }


                            }
                            queryResults.add(SubscriptionItem(skuDetail))
                        }
                        // Called once with the whole list, which is empty if no product details
                        // came back.
                        response.ok(queryResults)
                    }

            }


        }
    }


    /**
     * Returns false without launching when the client is not ready or a subscription has no offer
     * token; otherwise returns whether launchBillingFlow answered OK. The purchase outcome arrives
     * later in the listener built by connect.
     */
    fun purchaseSkuItem(baseActivity: Activity, productItem: ProductItem):Boolean {
        if (!billingClient.isReady) {
            return false
           }
        // Only subscriptions carry an offer token; other ProductItem kinds get null and launch
        // without one.
        val offerToken: String? = when (productItem) {
            is SubscriptionItem -> {
                productItem.offerToken
            }
            else -> null

        }

        if (productItem is SubscriptionItem) {
            offerToken ?: return false
        }


        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
               .setProductDetails(productItem.productDetails)
               .apply {
                   offerToken?.let {
                       setOfferToken(it)
                   }
               }
                .build())


        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()


        // Launch the billing flow
        val responseCode = billingClient.launchBillingFlow(baseActivity, flowParams).responseCode

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Recorded only on OK so the purchase listener can tie the result back to this item.
            lastItemRequestedForPurchase = productItem
        }

        return responseCode == BillingClient.BillingResponseCode.OK
    }




    /**
     * Consumes a one-time purchase by its token; purchasedItem must be non-null, or the !! throws
     * before any request is sent.
     */
    private fun consumeSkuItem(oneTimePurchaseItem: OneTimePurchaseItem, listener: OnConsumeListener) {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(oneTimePurchaseItem.purchasedItem!!.purchaseToken)
            .build()

        billingClient.consumeAsync(params) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Handle the success of the consume operation.
                listener.onSuccessfullyConsumed()
            } else {
                // SERVICE_TIMEOUT gets its own retry message; every other non-OK code gets the
                // generic one.
                listener.onConsumeError(
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT)
                        "Timed out, please try again"
                    else "Unknown error, please try again"
                )
            }
        }
    }


 /**
  * Maps a response code to its constant name and falls back to the number; -1 maps to
  * SERVICE_DISCONNECTED, as in the connect error handler.
  */
 internal fun log(responseCode: Int) {
        when (responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED ->
                "FEATURE_NOT_SUPPORTED"
            -1 ->
                "SERVICE_DISCONNECTED"
            BillingClient.BillingResponseCode.USER_CANCELED ->
                "USER_CANCELED"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ->
                "SERVICE_UNAVAILABLE"
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->
                "BILLING_UNAVAILABLE"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ->
                "ITEM_UNAVAILABLE"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR ->
                "DEVELOPER_ERROR"
            BillingClient.BillingResponseCode.ERROR ->
                "ERROR"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                "ITEM_ALREADY_OWNED"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED ->
                "ITEM_NOT_OWNED"
            else ->
                responseCode.toString()
        }

    }
}
