// Stand-in for the Play billing library (com.android.billingclient:billing; the store it talks to is not on these machines): called members only; it answers from the catalogue stubs/data/billing.json and answers unpaid unless a test has put a purchase in (BillingClient.putTestPurchase).
package com.android.billingclient.api;

/** A product the user's store account holds. */
public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {}
    }

    final String productId;
    final String productType;
    private final String orderId;
    private final String purchaseToken;

    Purchase(String productId, String productType, String orderId, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }
}
