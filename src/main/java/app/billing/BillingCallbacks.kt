/*
 * Bundles several unrelated callback roles in one class, with the constructor's kind choosing the
 * behaviour where one interface method has more than one variant. On the billing side,
 * purchase-query results hand each purchased item to BillingManager.handlePurchase. Purchase
 * updates either acknowledge new purchases through SubscriptionBilling's client or restore
 * subscriptions for purchases already acknowledged. The other overrides read a cursor, parse a
 * JSON report object, build components for a container, read the target SDK version and complete a
 * task. Both billing objects must have built their clients before these callbacks run, since each
 * client is dereferenced with !!.
 */
package app.billing

import android.content.Context
import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import app.ads.AdConfig
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.FirebasePerfRegistrar
import components.Container
import components.Factory
import components.Qualifier
import eventstore.EventStore
import executors.MainThreadExecutor
import osdata.ReadOnlyList
import osdata.ReportFile
import osdata.ReportThread
import reports.ReportJson
import text.PathUtil
import versions.LibraryVersion
import versions.VersionComponent
import versions.VersionRegistrar
import versions.VersionReporter

// Shared callback object; [kind] selects the variant where one interface has several behaviours.
@Suppress("DEPRECATION")
class BillingCallbacks(private val kind: Int) : PurchasesResponseListener, ProductDetailsResponseListener,
    PurchasesUpdatedListener, VersionComponent.Extractor, ReportJson.Parser, Factory, EventStore.Function,
    SuccessContinuation<Any?, Any?> {
    /**
     * With kind 4, reports whether the cursor holds any rows. Otherwise it reads column 0 of the
     * next row as a Long and returns null when no row is left. The cursor is not closed here, so
     * the caller still owns it.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            4 -> run {
                val cursor = input as Cursor
                if (cursor.count > 0) true else false
            }
            else -> run {
                val cursor = input as Cursor
                if (cursor.moveToNext()) cursor.getLong(0) else null
            }
        }
    }

    /**
     * Only purchases in the PURCHASED state are passed on, so pending ones are skipped, and a
     * non-OK response drops the whole list.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in list) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    BillingManager.handlePurchase(purchase)
                }
            }
        }
    }

    /**
     * Logs each returned product; an empty list, or any exception thrown while reading it, is
     * swallowed.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, list: List<ProductDetails>) {
        try {
            if (list.isNotEmpty()) {
                for (productDetail in list) {
                    Log.d("productList", productDetail.f)
                    if (productDetail.productId == AdConfig.bannerText) {
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Receives purchase updates for the client that SubscriptionBilling.connect builds, since that
     * client registers a kind-1 instance as its listener.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, response: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && response != null) {
            for (purchase in response) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                    Log.d("TAG_1", "handlePurchase: if ")
                    // Unacknowledged purchases are acknowledged by token. Already acknowledged
                    // ones trigger a subscription restore instead, which does nothing while
                    // SubscriptionBilling's connected flag is set.
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        // Throws if SubscriptionBilling.connect has not run, because billingClient
                        // is still null then.
                        SubscriptionBilling.billingClient!!.acknowledgePurchase(
                            acknowledgePurchaseParams,
                            ResultCallbacks(2)
                        )
                    } else {
                        Log.d("TAG_1", "handlePurchase: else ")
                        Log.d(SubscriptionBilling.logTag, "handlePurchase else called ")
                        SubscriptionBilling.restoreSubscriptions()
                    }
                }
            }
        } else {
            // Non-OK results and a null list end up here, and nothing is acted on.
            try {
                val debugMessage: String = billingResult.debugMessage
            } catch (e: Exception) {
            }

        }
    }

    /**
     * kind 7 reads a file entry and any other kind reads a thread entry. Both read one JSON
     * object, skip unknown keys, and throw IllegalStateException naming each missing required key.
     */
    override fun parse(reader: JsonReader): Any? {
        if (kind == 7) {
            reader.beginObject()
            var filename: String? = null
            var contents: ByteArray? = null
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "filename" -> filename = reader.nextString() ?: throw NullPointerException("Null filename")
                    "contents" -> contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                        ?: throw NullPointerException("Null contents")
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // Each missing key appends a space and its name, so with both keys absent the message
            // reads "Missing required properties: filename contents".
            var missing = ""
            if (filename == null) missing += " filename"
            if (contents == null) missing += " contents"
            if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
            return ReportFile(filename, contents)
        } else {
            reader.beginObject()
            var name: String? = null
            var importance: Int? = null
            var frames: ReadOnlyList<*>? = null
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "name" -> {
                        name = reader.nextString() ?: throw NullPointerException("Null name")
                    }
                    "importance" -> importance = reader.nextInt()
                    "frames" -> frames = ReportJson.parseArray(reader, ResultCallbacks(7))
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            var missing = ""
            if (name == null) missing += " name"
            if (importance == null) missing += " importance"
            if (frames == null) missing = PathUtil.append(missing, " frames")
            if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
            // importance cannot be null here, because a null would have been added to missing and
            // thrown above.
            return ReportThread(name, importance!!, frames)
        }
    }

    /**
     * Returns the app's target SDK level as text, or an empty string when applicationInfo is null.
     */
    override fun extract(context: Context): String {
        return context.applicationInfo?.targetSdkVersion?.toString() ?: ""
    }

    /**
     * kind 0 yields the shared main-thread executor and kind 1 delegates to FirebasePerfRegistrar.
     * Every other kind builds a VersionReporter from the container's set of LibraryVersion
     * entries.
     */
    override fun create(container: Container): Any? {
        return when (kind) {
            0 -> MainThreadExecutor.INSTANCE
            1 -> FirebasePerfRegistrar.a(container)
            else -> run {
                val libraryVersions = container.setOf(Qualifier.of(LibraryVersion::class.java))
                // Double-checked locking: the unlocked read skips the lock once the registrar
                // exists. The second read inside the lock stops two threads that both saw null
                // from each creating an instance.
                var firebaseHelper = VersionRegistrar.instance
                if (firebaseHelper == null) {
                    synchronized(VersionRegistrar::class.java) {
                        firebaseHelper = VersionRegistrar.instance
                        if (firebaseHelper == null) {
                            firebaseHelper = VersionRegistrar()
                            VersionRegistrar.instance = firebaseHelper
                        }
                    }
                }
                VersionReporter(libraryVersions, firebaseHelper!!)
            }
        }
    }

    /**
     * A null result or one of another type makes the cast throw; otherwise the task completes with
     * null.
     */
    override fun then(result: Any?): Task<Any?> {
        val configUpdate = result as com.google.firebase.remoteconfig.internal.b_2.a_2
        return Tasks.forResult(null)

    }

}
