/*
 * Wraps one Google Play Billing client for subscription products and passes its results to a
 * single registered MyInappBillingListener. The class is a shared singleton built from the first
 * Activity given to getInstance. Callers set the listener and call startConnection. After
 * onConnectionReady they can query product details, query owned subscriptions, launch a purchase
 * and acknowledge it. Results from a purchase flow and from the owned-purchase query both arrive
 * through onPurchasesUpdated. A service disconnect notifies the listener and reconnects at once.
 */
package com.briletra.inAppBilling

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.briletra.utils.MyUtils

class MyBillingUtility private constructor(activity: Activity) {
    companion object {
        const val PRODUCT_ONE_TIME = "com.briletra.one_time"
        const val PRODUCT_YEARLY = "com.briletra.yearly"
        /**
         * The shared instance, created lazily by getInstance; nothing in this class clears it.
         */
        private var instance: MyBillingUtility? = null
        /**
         * Builds a query for exactly one product id, always typed as a subscription. For example,
         * getSubsProduct(PRODUCT_YEARLY) is meant for queryProductDetailsAsync.
         */
        fun getSubsProduct(productId: String): QueryProductDetailsParams {
            return QueryProductDetailsParams.newBuilder().setProductList(
                arrayListOf(

                    QueryProductDetailsParams.Product.newBuilder()

                        .setProductId(productId)

                        .setProductType(BillingClient.ProductType.SUBS)

                        .build()
                )
            ).build()
        }
        /**
         * Only the first call's activity is used to build the client; later calls return that same
         * instance whatever activity they pass.
         */
        fun getInstance(activity: Activity): MyBillingUtility {
            if (instance == null) {
                instance = MyBillingUtility(activity)
            }
            return instance!!
        }
    }

    /**
     * Set to true only when setup reports OK, and back to false on a setup failure or a
     * disconnect; the query methods here do not check it.
     */
    var isConnected: Boolean = false

    /**
     * Receives the outcome of launchBillingFlow purchases. It must be declared above
     * billingClient, because properties initialize in order and the builder below reads this
     * field.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, list ->

        myInappBillingListener?.onPurchasesUpdated(billingResult, list)


    }

    /**
     * Sends the queryPurchasesSubsAsync result to the same onPurchasesUpdated callback that
     * purchase flows use.
     */
    private val purchasesResponseListener = PurchasesResponseListener { billingResult, list ->

        myInappBillingListener?.onPurchasesUpdated(billingResult, list)

    }

    private val acknowledgePurchaseResponseListener =
        AcknowledgePurchaseResponseListener { result ->
            myInappBillingListener?.onAcknowledgePurchaseResponse(result)
        }


    private val billingClient: BillingClient = BillingClient.newBuilder(activity)

        .setListener(purchasesUpdatedListener)

        .enablePendingPurchases()

        .build()


    /**
     * Stays null until setMyInappBillingListener is called; every callback uses ?., so any result
     * that arrives with no listener is dropped.
     */
    private var myInappBillingListener: MyInappBillingListener? = null

    /**
     * Returns nothing itself; the details arrive later in onProductDetailsResponse.
     */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams?) {

        billingClient.queryProductDetailsAsync(

            params!!

        ) { billingResult, productDetailsList ->
            MyUtils.log("queryProductDetailsAsync response $billingResult  $productDetailsList")
            myInappBillingListener?.onProductDetailsResponse(billingResult, productDetailsList)
        }

    }

    /**
     * Asks Play for the subscriptions the user owns; the answer goes to onPurchasesUpdated through
     * purchasesResponseListener.
     */
    fun queryPurchasesSubsAsync() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),

            purchasesResponseListener

        )
    }

    /**
     * Buys using the offer token of the first entry in subscriptionOfferDetails. It returns only
     * the immediate launch response code; the purchase result comes later through
     * purchasesUpdatedListener.
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails): Int {
        MyUtils.log("launchBillingFlow $productDetails")
        val productDetailsParamsList = listOf(

            BillingFlowParams.ProductDetailsParams.newBuilder()

                .setProductDetails(productDetails)

                .setOfferToken(productDetails.subscriptionOfferDetails?.get(0)?.offerToken!!)

                .build()

        )

        val billingFlowParams = BillingFlowParams.newBuilder()

            .setProductDetailsParamsList(productDetailsParamsList)

            .build()

        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)

        return billingResult.responseCode
    }

    /**
     * The result is delivered to onAcknowledgePurchaseResponse.
     */
    fun acknowledgePurchase(acknowledgePurchaseParams: AcknowledgePurchaseParams?) {

        billingClient.acknowledgePurchase(acknowledgePurchaseParams!!, acknowledgePurchaseResponseListener)

    }

    /**
     * Builds acknowledge params from the purchase token alone.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        acknowledgePurchase(acknowledgePurchaseParams)
    }

    fun startConnection() {

        billingClient.startConnection(object : BillingClientStateListener {

            // Only an OK code marks the client connected and calls onConnectionReady; any other
            // code sets isConnected to false and sends no callback.
            override fun onBillingSetupFinished(billingResult: BillingResult) {

                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                   isConnected = true
                    myInappBillingListener?.onConnectionReady()
                } else {
                    isConnected = false
                }

            }

            // Calls startConnection again straight away, so each disconnect causes one new
            // connection attempt with a fresh state listener.
            override fun onBillingServiceDisconnected() {
                myInappBillingListener?.onConnectionAborted()
                isConnected = false
                startConnection()
            }

        })
    }

    /**
     * Replaces any earlier listener; passing null stops all result delivery.
     */
    fun setMyInappBillingListener(myInappBillingListener: MyInappBillingListener?) {
        this.myInappBillingListener = myInappBillingListener
    }
}
