/*
 * Runs a second Play Billing client whose purchase updates go to a kind-1 BillingCallbacks.
 * connect must be called first: it builds the client and starts the connection. A successful setup
 * queries owned in-app purchases, restores subscriptions and requests details for the subscription
 * whose ID is AdConfig.bannerText. While the private isConnected flag is true, setup skips the
 * in-app query and restoreSubscriptions returns at once.
 */
package app.billing

import android.content.Context
import android.util.Log
import androidx.fragment.app.x0_2
import androidx.lifecycle.MutableLiveData
import app.ads.AdConfig
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import listeners.PurchaseListener
import osdata.ReadOnlyList

@Suppress("DEPRECATION")
object SubscriptionBilling {
    private var isConnected = false
    val connectedState = MutableLiveData(false)
    val logTag = "test_billing"
    /**
     * Null until connect runs; handlePurchase, restoreSubscriptions and BillingCallbacks all
     * dereference it with !!.
     */
    var billingClient: BillingClient? = null
    /**
     * One instance is shared by every client that connect builds.
     */
    private val purchaseListener = BillingCallbacks(kind = 1)

    private val setupListener: BillingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(logTag, "onBillingSetupFinished called")
                if (!isConnected) {
                    val params = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
                    billingClient!!.queryPurchasesAsync(params, QueryCallbacks(1))
                }

                restoreSubscriptions()
                // The product ID is read from AdConfig when setup finishes, and the details reach
                // BillingCallbacks.onProductDetailsResponse through a kind-2 instance.
                val productDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        ReadOnlyList.of(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(AdConfig.bannerText)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        )
                    )
                    .build()
                billingClient!!.queryProductDetailsAsync(
                    productDetailsParams,
                    BillingCallbacks(kind = 2)
                )
            }
        }

        override fun onBillingServiceDisconnected() {
            Log.d(logTag, "onBillingServiceDisconnected called")
        }
    }

    /**
     * Acknowledges by purchase token, and the result goes to a callback built from the purchase.
     */
    fun handlePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient!!.acknowledgePurchase(
            acknowledgePurchaseParams, x0_2(purchase, 3))


    }

    /**
     * Called from setup and from BillingCallbacks for purchases that are already acknowledged.
     */
    fun restoreSubscriptions() {
        if (isConnected) return
        billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build(), PurchaseListener(4)
        )
    }

    /**
     * Each call replaces billingClient, and the connection is started only when the new client is
     * not ready.
     */
    fun connect(context: Context) {
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchaseListener)
            .enablePendingPurchases()
            .build()

        if (billingClient?.isReady == false) {
            billingClient!!.startConnection(setupListener)
        }
    }
}
