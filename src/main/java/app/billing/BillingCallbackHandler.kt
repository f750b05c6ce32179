/*
 * Groups several callback interfaces in one class, and the constructor's kind value decides what
 * apply and g do. The billing callbacks update static state. b hands each PURCHASED purchase from
 * an OK result to BillingManager.handlePurchase. c sorts product details into BillingManager's
 * per-plan fields by product id, or clears them all when the list is empty. i starts
 * SubscriptionBilling.restoreSubscriptions after an OK result. The other methods run a SQL query
 * or delegate to other objects, and f names the device form factor from its system features.
 */
package app.billing

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.JsonReader
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import gd.v_2
import j9.r_2
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

/**
 * Only apply and g read kind, so b, c, e, f, h and i behave the same for every instance.
 */
class BillingCallbackHandler(val kind: Int) : p3.e_2,
    p3.f, p3.b_2,
    r_2.a_2,
    bf.f.a_2, fe.a_2.a_3,
    pd.a_2.a_3, z8.e_2,
    yg.wa_2,
    gd.e_2 {

    override fun apply(input: Any?): Any? {

        when (this.kind) {
            3 -> {
                val sQLiteDatabase: SQLiteDatabase = input as SQLiteDatabase
                // DISTINCT returns each transport context that has at least one event only once,
                // even if it has many events; the empty argument array matches the query having no
                // placeholders.
                val cursor = sQLiteDatabase.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOfNulls<String>(0)
                )
                return r_2.q(cursor, s6.a_2(7))
            }

            else -> {
                // Any kind other than 3 casts input to af.i_2, so any other input type fails here
                // with ClassCastException.
                val task = input as af.i_2
                return task.r()
            }
        }
    }

    override fun b(billingResult: BillingResult, purchases: List<*>) {
        // Any response code other than OK skips the whole list, so no purchase is handled.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in purchases as List<Purchase>) {
                Log.d("TAG_1", "get_subscription_purchases: " + purchase.purchaseState)
                // Only the PURCHASED state reaches handlePurchase; every other state is only
                // logged.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    BillingManager.handlePurchase(purchase)
                    // Each branch ends in a string literal, which makes the if/else an expression
                    // whose value the trailing also logs under BillingManager.logTag; with the log
                    // at the top of the loop, each purchase writes three log lines.
                    Log.d("TAG_1", "get_subscription_purchases: if" + purchase.purchaseState)
                    "get_subscription_purchases called "
                } else {
                    Log.d("TAG_1", "get_subscription_purchases: else " + purchase.purchaseState)
                    "else get_subscription_purchases called "
                }.also { Log.d(BillingManager.logTag, it) }
            }
        }
    }

    override fun c(skuDetailsList: ArrayList<*>) {
        // Any failure while reading the product details is ignored
        try {
            // An empty list nulls every cached details field. A non-empty list overwrites only the
            // fields whose ids it contains and leaves the others as they were.
            if (skuDetailsList.isNotEmpty()) {
                for (skuDetails in skuDetailsList as ArrayList<ProductDetails>) {
                    Log.d("productList", skuDetails.f)
                    // Ids are tested in this order and the first match wins; a product whose id
                    // matches none of them is skipped.
                    if (skuDetails.productId == BillingManager.newWeeklyProductId) {
                        BillingManager.detailsNewWeekly = skuDetails
                    } else if (skuDetails.productId == BillingManager.weeklyProductId) {
                        BillingManager.detailsWeekly = skuDetails
                    } else if (skuDetails.productId == BillingManager.monthlyProductId) {
                        BillingManager.detailsMonthly = skuDetails
                    } else if (skuDetails.productId == BillingManager.threeMonthProductId) {
                        BillingManager.detailsThreeMonth = skuDetails
                    } else if (skuDetails.productId == BillingManager.sixMonthProductId) {
                        BillingManager.detailsSixMonth = skuDetails
                    } else if (skuDetails.productId == BillingManager.yearlyProductId) {
                        BillingManager.detailsYearly = skuDetails
                    } else if (skuDetails.productId == BillingManager.promoProductId) {
                        BillingManager.detailsPromo = skuDetails
                    }
                }
            } else { // No product details found
                // Set all details objects to null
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

    @Throws(IOException::class)
    override fun e(reader: JsonReader): Any {
        return pd.a_2.a(reader)
    }

    override fun f(context: Context): String {
        // Features are checked in a fixed order and the first match is returned, so a device
        // reporting both television and watch gets "tv"; a device with none of them gets an empty
        // string.
        return if (context.getPackageManager().hasSystemFeature("android.hardware.type.television"))
            "tv"
        else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch"))
            "watch"
        else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive"))
            "auto"
        else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded"))
            "embedded"
        else
            ""
    }

    override fun g(container: v_2): Any {
        when (this.kind) {
            // Kind 0 ignores the container and returns ExecutorsRegistrar.a.get() cast to
            // ScheduledExecutorService; every other kind passes the container to
            // FirebaseMessagingRegistrar.a.
            0 -> return ExecutorsRegistrar.a.get() as ScheduledExecutorService
            else -> return FirebaseMessagingRegistrar.a(container)
        }
    }

    /**
     * Any status passed here is accepted and nothing is done with it.
     */
    override fun h(status: fe.b_2) {
    }

    override fun i(billingResult: BillingResult) {
        val billingClient = SubscriptionBilling.billingClient
        val responseCode = billingResult.responseCode
        // Only an OK result calls restoreSubscriptions; for any other code this method does
        // nothing.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            SubscriptionBilling.restoreSubscriptions()
        }
    }
}
