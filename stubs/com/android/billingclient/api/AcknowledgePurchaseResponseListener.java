// Stand-in for Play Billing (com.android.billingclient.api.AcknowledgePurchaseResponseListener): a plain stand-in.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
