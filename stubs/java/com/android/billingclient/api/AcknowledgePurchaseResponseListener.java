// Stand-in for the Play billing library (com.android.billingclient:billing; the store it talks to is not on these machines): called members only; it answers from the catalogue stubs/data/billing.json and answers unpaid unless a test has put a purchase in (BillingClient.putTestPurchase).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
