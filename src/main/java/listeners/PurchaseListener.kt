package listeners

import android.util.Log
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Purchase results of BillingManager's client (the purchases-updated role of BillingCallbacks):
 * each purchased item goes to BillingManager.handlePurchase, whose acknowledgement turns premium on.
 */
class PurchaseListener(val kind: Int) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    Log.d(BillingManager.logTag, "onPurchasesUpdated: purchased")
                    BillingManager.handlePurchase(purchase)
                }
            }
        }
    }
}
