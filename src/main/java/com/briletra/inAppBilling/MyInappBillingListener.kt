/*
 * Callbacks for the billing flow: the connection becoming ready or aborted, then purchase updates,
 * product details and acknowledgement results, which carry a BillingResult; the purchase and
 * product lists may be null.
 */
package com.briletra.inAppBilling

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/** Receives what MyBillingUtility hears from the billing client. */
interface MyInappBillingListener {
    fun onConnectionReady()
    fun onConnectionAborted()
    fun onPurchasesUpdated(billingResult: BillingResult?, purchases: List<Purchase>?)
    fun onProductDetailsResponse(billingResult: BillingResult?, productDetailsList: List<ProductDetails>?)
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
