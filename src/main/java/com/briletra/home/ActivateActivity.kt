/*
 * Sells a yearly subscription through MyBillingUtility, and this activity acts as the billing
 * listener for every callback. onResume starts the store connection, and onConnectionReady then
 * asks for existing subscription purchases and for the product details. onProductDetailsResponse
 * caches the details and shows the price, and the buy button launches the billing flow only after
 * that cache is filled. onPurchasesUpdated handles yearly purchases: an unacknowledged purchase is
 * acknowledged first and reaches the success screen through onAcknowledgePurchaseResponse, while
 * an acknowledged one goes there directly.
 */
package com.briletra.home

import android.os.Bundle
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.briletra.base.BaseActivity
import com.briletra.common.Prefs
import com.briletra.inAppBilling.MyBillingUtility
import com.briletra.inAppBilling.MyInappBillingListener
import com.briletra.player.R
import com.briletra.repository.startAct
import com.briletra.settings.ActivateSuccessActivity
import com.briletra.utils.MyUtils.Companion.log
import com.briletra.utils.MyUtils.Companion.popup
import com.briletra.utils.MyUtils.Companion.showLongToast
import com.briletra.utils.MyUtils.Companion.showToast

class ActivateActivity : BaseActivity(), MyInappBillingListener {

    /**
     * When this is 1, showPrice shows the renewal text. Any other value, including the default 0
     * when the intent has no extra, shows the normal activation hint.
     */
    var expired = 0

    lateinit var myBillingUtility: MyBillingUtility

    /**
     * Stays null until a successful product details response, and the buy button uses null to mean
     * "fetch first, don't launch".
     */
    private var yearlyDetails: ProductDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activate)
        expired = intent.getIntExtra("expired", 0)

        findViewById<TextView>(R.id.btn_yearly).setOnClickListener {
            // A tap before the details arrive sends a new request instead of starting a purchase,
            // so the user must tap again once the price appears.
            if (yearlyDetails == null) {
                showToast(this, getString(R.string.connecting_store))
                refresh()
            } else {
                // Any non-zero result from launchBillingFlow is treated as a failure and only
                // produces a toast.
                if (myBillingUtility.launchBillingFlow(this, yearlyDetails!!) != 0)
                    showLongToast(this, getString(R.string.an_error_try_later))
            }
        }
        // This is assigned after the click listener is set. That works because the listener reads
        // it only on a tap, and onResume, which runs after onCreate, also relies on it.
        myBillingUtility = MyBillingUtility.getInstance(this)
        myBillingUtility.setMyInappBillingListener(this)

    }

    /**
     * The answer comes back asynchronously in onProductDetailsResponse, not as a return value.
     */
    fun refresh() {
        myBillingUtility.queryProductDetailsAsync(
            MyBillingUtility.getSubsProduct(
                "com.briletra.yearly"
            )
        )

    }

    /** Shows the formatted price of the yearly subscription. */
    fun showPrice() {
        // Reads the first offer's first pricing phase. A null at any step of the safe-call chain
        // leaves price null.
        val price = yearlyDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
        log("price " + price + "   ")
        val hint = getString(R.string.hint_activate, price)
        if (expired == 1) {
            // post queues the text change on the view's UI-thread message queue rather than
            // setting it immediately.
            findViewById<TextView>(R.id.tv_hint_activate).post {
                findViewById<TextView>(R.id.tv_hint_activate).text = getString(R.string.expired_renew) + "\t" + price

            }
        } else {
            findViewById<TextView>(R.id.tv_hint_activate).post {
                findViewById<TextView>(R.id.tv_hint_activate).text = hint
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showToast(this, getString(R.string.connecting_store))
        // Purchases are queried here only when already connected. Otherwise onConnectionReady does
        // the query once the connection completes.
        myBillingUtility.startConnection()
        if (myBillingUtility.isConnected) myBillingUtility.queryPurchasesSubsAsync()


    }

    override fun onConnectionReady() {
        log("onConnectionReady")
        myBillingUtility.queryPurchasesSubsAsync()
        refresh()
    }

    override fun onConnectionAborted() {
        log("onConnectionAborted")
        // Disabling the button stops any purchase attempt while the store is unreachable.
        findViewById<TextView>(R.id.tv_notice).text = getString(R.string.dis_f_google_play)
        findViewById<TextView>(R.id.btn_yearly).isEnabled = false

    }

    override fun onPurchasesUpdated(billingResult: BillingResult?, purchases: List<Purchase>?) {
        log("onPurchasesUpdated")
        // A null or empty list ends the callback with no UI change.
        if (purchases.isNullOrEmpty()) {
            log("onPurchasesUpdated list is empty")
            return
        }

        for (purchase in purchases) {
            for (sku in purchase.products) {
                // Only the yearly product id is handled, and any other product in a purchase is
                // ignored.
                if (sku == "com.briletra.yearly") {
                    when (purchase.purchaseState) {
                        Purchase.PurchaseState.PURCHASED -> {
                            // The acknowledge result arrives in onAcknowledgePurchaseResponse,
                            // which opens the success screen. So each branch leads there exactly
                            // once.
                            if (!purchase.isAcknowledged) {
                                myBillingUtility.acknowledgePurchase(purchase)
                            } else {
                                onPurchaseSuccessful()
                            }
                            // The activation flag is stored for every PURCHASED yearly purchase,
                            // in either branch above, before acknowledgement has finished.
                            Prefs.putActivationYearly(this, true)

                        }
                        Purchase.PurchaseState.PENDING -> {
                            onPurhcasePending()
                        }
                        // No action is taken for this state.
                        Purchase.PurchaseState.UNSPECIFIED_STATE -> {

                        }
                    }
                }
            }
        }

    }

    private fun onPurchaseSuccessful() {
        log("onPurchaseSuccessful")
        startAct(this, ActivateSuccessActivity::class.java)
        // Finishing removes this screen, so going back from the success screen does not return to
        // the purchase offer.
        finish()

    }

    private fun onPurhcasePending() {
        // The OK button only dismisses the popup and keeps this screen open, while the exit button
        // closes the activity.
        popup(this,
            getString(R.string.payment_pending),
            null,
            getString(R.string.ok),
            getString(R.string.exit),
            {
            }, {
                finish()
            })
    }

    private fun onPurchaseFailure(responseCode: Int) {
        log("onPurchaseFailure")

        // Response codes not listed below produce an empty message.
        showLongToast(
            this,
            when (responseCode) {
                BillingClient.BillingResponseCode.USER_CANCELED -> "You cancelled the operation"
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "Billing unavailable"
                BillingClient.BillingResponseCode.ERROR -> "Some error"
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "Your device does not support this feature"
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "You do not own this item"
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "Item unavailable"
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "Service disconnected, try later."
                BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "Service timeout. Please check your internet connection."
                else -> ""
            }
        )
    }

    /** Result of queryProductDetailsAsync */
    override fun onProductDetailsResponse(billingResult: BillingResult?, productDetailsList: List<ProductDetails>?) {
        if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            if (!productDetailsList.isNullOrEmpty()) {
                // Only the first product in the list is used, since a single product id was
                // requested.
                yearlyDetails = productDetailsList[0]
                showPrice()
            }
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            // ITEM_ALREADY_OWNED is treated the same as a successful acknowledgement.
            BillingClient.BillingResponseCode.OK,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                onPurchaseSuccessful()
                if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    log("item already owned")
                }
            }
            else -> {
                onPurchaseFailure(billingResult.responseCode)
            }
        }
    }
}
