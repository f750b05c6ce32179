/*
 * Keeps one process-wide Play Billing client together with the product IDs for every plan.
 * initialize must run first: it reads the IDs, builds the client and starts the connection. Once
 * setup succeeds, the listener queries owned in-app purchases and subscriptions and requests
 * product details in two batches. Purchased items reported by these queries come back through
 * handlePurchase to be acknowledged, and launchPurchaseFlow starts checkout for a chosen
 * subscription. While isConnected is true, the purchase queries are skipped.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.ads.AdConfig
import callbacks.MultiListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.fp.stickerbox.R
import listeners.PurchaseListener

object BillingManager {
    val logTag = "test_billing"
    /**
     * Null until initialize runs; every method here dereferences it with !! and throws before
     * then.
     */
    var billingClient: BillingClient? = null
    /**
     * When true, both the setup listener and querySubscriptions skip their purchase queries.
     */
    var isConnected = false
    val connectedState = MutableLiveData(false)

    /**
     * Product details for each plan; each stays null until something assigns it.
     */
    var detailsNewWeekly: ProductDetails? = null
    var detailsWeekly: ProductDetails? = null
    var detailsMonthly: ProductDetails? = null
    var detailsThreeMonth: ProductDetails? = null
    var detailsSixMonth: ProductDetails? = null
    var detailsYearly: ProductDetails? = null
    var detailsLifetime: ProductDetails? = null
    var detailsPromo: ProductDetails? = null

    /**
     * Set only by initialize, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newWeeklyProductId: String
    lateinit var weeklyProductId: String
    lateinit var monthlyProductId: String
    lateinit var threeMonthProductId: String
    lateinit var sixMonthProductId: String
    lateinit var yearlyProductId: String
    lateinit var lifetimeProductId: String
    lateinit var promoProductId: String

    fun initialize(context: Context) {
        newWeeklyProductId = context.getString(R.string.new_weekly_sp)
        weeklyProductId = context.getString(R.string.weekly_subs_sticker_box)
        monthlyProductId = context.getString(R.string.monthly_subs_sticker_box)
        threeMonthProductId = context.getString(R.string.month3_subs_sticker_box)
        sixMonthProductId = context.getString(R.string.month6_subs_sticker_box)
        yearlyProductId = context.getString(R.string.yearly_subs_sticker_box)
        lifetimeProductId = context.getString(R.string.lifetime_subs_sticker_box)
        // Read from AdConfig at call time, so a later change to specialOfferProductId is not seen
        // until initialize runs again.
        promoProductId = AdConfig.specialOfferProductId

        // Each call replaces billingClient with a newly built client.
        billingClient = BillingClient.newBuilder(context)
            .setListener(PurchaseListener(2))
            .enablePendingPurchases()
            .build()

        // The connection is started only for a client that is not ready, and setupListener then
        // runs the initial queries.
        if (billingClient?.isReady == false) {
            billingClient!!.startConnection(setupListener)
        }
    }

    /**
     * Declared after initialize but initialized with the object, so it already exists when
     * initialize passes it to startConnection.
     */
    private val setupListener: BillingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(logTag, "onBillingSetupFinished called")
                if (!isConnected) {
                    // The literal "inapp" is the same value as BillingClient.ProductType.INAPP.
                    val params = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
                    billingClient!!.queryPurchasesAsync(params, ResultCallbacks(kind = 0))
                }
                querySubscriptions()

                // The seven subscription plans share one request. The lifetime product is
                // requested separately below because it is an in-app product, and a single details
                // query takes products of one type.
                val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(newWeeklyProductId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build(),
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(weeklyProductId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build(),
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(monthlyProductId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build(),
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(threeMonthProductId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build(),
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(sixMonthProductId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build(),
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(yearlyProductId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build(),
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(promoProductId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        )
                    )
                    .build()
                billingClient!!.queryProductDetailsAsync(
                    queryProductDetailsParams, ResultCallbacks(0)
                )

                val productDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(lifetimeProductId)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                        )
                    )
                    .build()
                // Lifetime details go to a different callback object from the subscription batch.
                billingClient!!.queryProductDetailsAsync(productDetailsParams, QueryCallbacks(0))
            }
        }

        // Only logs, and the client is not reconnected here.
        override fun onBillingServiceDisconnected() {
            Log.d(logTag, "onBillingServiceDisconnected called")
        }
    }


    /**
     * Acknowledges whatever purchase it is given, without checking its acknowledged flag; the
     * outcome goes to the MultiListener built from the purchase.
     */
    fun handlePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient!!.acknowledgePurchase(
            acknowledgePurchaseParams, MultiListener(
                purchase,
                4
            )
        )
    }

    /**
     * Does nothing while isConnected is true; otherwise it queries owned subscriptions and sends
     * the results to ResultCallbacks(1).
     */
    private fun querySubscriptions() {
        if (isConnected) return
        val queryPurchaseParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient!!.queryPurchasesAsync(queryPurchaseParams, ResultCallbacks(1))
    }

    /**
     * Needs a non-null activity and a subscription product with at least one offer, because the
     * first offer's token is used. An in-app product has null subscriptionOfferDetails, so the !!
     * throws.
     */
    fun launchPurchaseFlow(activity: Activity?, productDetails: ProductDetails) {
        Log.d("launch", productDetails.productId)
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(
                    productDetails.subscriptionOfferDetails!![0].offerToken
                )
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        val billingResult = billingClient!!.launchBillingFlow(activity!!, billingFlowParams)
        // This result only tells whether the flow launched. The purchase outcome arrives later
        // through the client's PurchasesUpdatedListener, so OK needs no handling.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {}
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Toast.makeText(activity, "Billing Unavailable!", Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show()
                Log.d(logTag, "subscription_billing_flow called ")
            }
        }
    }
}
