/*
 * Handles the answers to BillingManager's purchase and product queries. A successful purchase
 * query passes each purchase in the PURCHASED state to BillingManager.handlePurchase, and
 * purchases in other states are skipped. A details list is sorted into BillingManager's seven
 * cached fields by product id, and an empty list clears all of them.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * BillingManager's query results, the billing roles of BillingCallbackHandler: purchases found by
 * a query go to handlePurchase, and product details are cached by product id.
 */
class ResultCallbacks(val kind: Int) : PurchasesResponseListener, ProductDetailsResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // Any other response code drops the whole list unread.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in purchases) {
                Log.d("TAG_1", "get_subscription_purchases: " + purchase.purchaseState)
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    BillingManager.handlePurchase(purchase)
                }
            }
        }
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, detailsList: List<ProductDetails>) {
        // An exception is caught and ignored, so fields set earlier in the same loop keep their
        // new values.
        try {
            if (detailsList.isNotEmpty()) {
                for (details in detailsList) {
                    // Each branch compares against the id field's current value; ids matching none
                    // are ignored, and a repeated id leaves the last such entry in the cache.
                    when (details.productId) {
                        BillingManager.newWeeklyProductId -> BillingManager.detailsNewWeekly = details
                        BillingManager.weeklyProductId -> BillingManager.detailsWeekly = details
                        BillingManager.monthlyProductId -> BillingManager.detailsMonthly = details
                        BillingManager.threeMonthProductId -> BillingManager.detailsThreeMonth = details
                        BillingManager.sixMonthProductId -> BillingManager.detailsSixMonth = details
                        BillingManager.yearlyProductId -> BillingManager.detailsYearly = details
                        BillingManager.promoProductId -> BillingManager.detailsPromo = details
                    }
                }
            } else {
                // Only an empty list clears; a non-empty one leaves products it lacks at their
                // earlier values.
                BillingManager.detailsNewWeekly = null
                BillingManager.detailsWeekly = null
                BillingManager.detailsMonthly = null
                BillingManager.detailsThreeMonth = null
                BillingManager.detailsSixMonth = null
                BillingManager.detailsYearly = null
                BillingManager.detailsPromo = null
            }
        } catch (e: Exception) {
        }
    }
}
