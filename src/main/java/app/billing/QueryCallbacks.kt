package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * The lifetime (one-time) product's details, the billing role of ProductCallbackHandler: only the
 * lifetime product is cached from this list, and an empty list clears it.
 */
class QueryCallbacks(val kind: Int) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, detailsList: List<ProductDetails>) {
        try {
            if (detailsList.isNotEmpty()) {
                for (details in detailsList) {
                    if (details.productId == BillingManager.lifetimeProductId) {
                        BillingManager.detailsLifetime = details
                    }
                }
            } else {
                BillingManager.detailsLifetime = null
            }
        } catch (e: Exception) {
        }
    }
}
