/*
 * A callback class with several interfaces, where kind picks the branch taken in apply, e and g.
 * For some kinds, apply turns its input into bytes: a report is written as text to a StringWriter
 * and encoded as UTF-8, and an event is written to a byte stream. Other kinds rethrow a Throwable
 * as a lock-timeout error or step a cursor. The billing callbacks pass PURCHASED purchases from an
 * OK result to SubscriptionBilling.handlePurchase and keep the lifetime product's details in
 * BillingManager. For kind 8, e parses a JSON object that must contain arch, libraryName and
 * buildId. f reports the installer package, and then always yields 403.
 */
package app.billing

import android.content.Context
import android.database.Cursor
import android.util.JsonReader
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import gd.v_2
import j9.r_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset
import java.util.concurrent.ScheduledExecutorService

class ProductCallbackHandler(val kind: Int) : p3.e_2,
    p3.f, z8.h_2,
    r_2.a_2,
    bf.f.a_2, gd.f,
    pd.a_2.a_3, z8.e_2,
    Continuation<Any?, Any?>,
    gd.e_2 {

    /**
     * Returns the registrar's own component list as it is.
     */
    override fun a(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    override fun apply(input: Any?): Any? {

        when (this.kind) {
            3 -> {
                // Kind 3 never returns: the input must be a Throwable, and it is thrown as the
                // cause of a k9.a_2 that carries the lock-timeout message.
                val throwable = input as Throwable
                throw k9.a_2(
                    "Timed out while trying to acquire the lock.",
                    throwable
                )
            }

            4 -> {
                val cursor = input as Cursor
                // Kind 4 moves the cursor forward one row and returns whether such a row exists,
                // so it is false once past the last row.
                return cursor.moveToNext()
            }

            10 -> {
                val report = input as od.b0_2
                val encoder = pd.a_2.a
                val writer = StringWriter()
                try {
                    // An IOException from the encoder is swallowed, so the text written before the
                    // failure, possibly none, is still returned.
                    encoder.a(report, writer)
                } catch (e: IOException) {
                }
                // The charset is named as UTF-8 rather than taken from the platform default.
                return writer.toString().toByteArray(Charset.forName("UTF-8"))
            }

            else -> {
                // Every kind not matched above, including 0, reaches this branch and must pass an
                // ne.b_2.
                val event = input as ne.b_2
                val encoder = me.t_2.a
                val stream = ByteArrayOutputStream()
                try {
                    encoder.a(event, stream)
                } catch (e: IOException) {
                }
                // As in the report branch, an encoding failure still returns the bytes written so
                // far.
                return stream.toByteArray()
            }
        }
    }

    override fun b(billingResult: BillingResult, purchases: MutableList<*>) {
        val billingClient = SubscriptionBilling.billingClient
        val responseCode = billingResult.responseCode
        // Only OK is handled; every other response code matches no branch and nothing happens.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                for (purchase in purchases as List<Purchase>) {
                    // Purchases in any state other than PURCHASED are skipped without logging.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        SubscriptionBilling.handlePurchase(purchase)
                    }
                }

            }
        }
    }

    override fun c(skuDetailsList: ArrayList<*>) {
        // Any failure while reading the product details is ignored
        try {
            // Works like the subscription handler but for the lifetime product only. An empty list
            // clears detailsLifetime, while a non-empty list without the lifetime id keeps the
            // earlier value.
            if (skuDetailsList.isNotEmpty()) {
                for (skuDetails in skuDetailsList as ArrayList<ProductDetails>) {
                    Log.d("productList", skuDetails.productId)
                    if (skuDetails.productId == BillingManager.lifetimeProductId) {
                        BillingManager.detailsLifetime = skuDetails
                    }
                }
            } else {
                BillingManager.detailsLifetime = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Failures passed here are ignored.
     */
    override fun d(exception: Exception) {}

    @Throws(IOException::class)
    override fun e(reader: JsonReader): Any {
        when (this.kind) {
            // Kind 7 and any kind other than 8 delegate to pd.a_2; only kind 8 parses the object
            // here.
            7 -> return pd.a_2.e(reader)

            8 -> {
                // Keys not listed are skipped with skipValue, so extra fields are tolerated, and a
                // key that appears twice keeps the last value read.
                reader.beginObject()
                var symptomDiaryClient: String? = null
                var symptomRoom: String? = null
                var repositoryVisibilityData: String? = null
                while (reader.hasNext()) {
                    val achieved = reader.nextName()
                    when ((achieved)) {
                        "libraryName" -> {
                            symptomRoom = reader.nextString()
                            if (symptomRoom == null) {
                                throw NullPointerException("Null libraryName")
                            }
                        }

                        "arch" -> {
                            symptomDiaryClient = reader.nextString()
                            if (symptomDiaryClient == null) {
                                throw NullPointerException("Null arch")
                            }
                        }

                        "buildId" -> {
                            repositoryVisibilityData = reader.nextString()
                            if (repositoryVisibilityData == null) {
                                throw NullPointerException("Null buildId")
                            }
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Each missing name is added with a leading space. For example, if arch and
                // buildId are absent, str is " arch buildId" and the message reads "Missing
                // required properties: arch buildId".
                var str = ""
                if (symptomDiaryClient == null) {
                    str = " arch"
                }
                if (symptomRoom == null) {
                    str = "$str libraryName"
                }
                if (repositoryVisibilityData == null) {
                    str = "$str buildId"
                }
                if (!str.isEmpty()) {
                    throw IllegalStateException("Missing required properties:$str")
                }
                // The values are passed in the order arch, libraryName, buildId, which is not the
                // order the when above reads the keys in.
                return od.d_2(
                    symptomDiaryClient,
                    symptomRoom,
                    repositoryVisibilityData
                )
            }

            else -> return pd.a_2.a(reader)
        }
    }

    override fun f(applicationContext: Context): String {
        // getInstallerPackageName returns null when no installer is recorded for the app; that
        // case gives an empty string, and a name is otherwise passed through
        // FirebaseCommonRegistrar.a.
        val installSourcePackage =
            applicationContext.getPackageManager().getInstallerPackageName(
                applicationContext.getPackageName()
            )
        return if (installSourcePackage != null) FirebaseCommonRegistrar.a(installSourcePackage) else ""
    }

    override fun g(container: v_2): Any {
        when (this.kind) {
            // Kind 0 ignores the container and returns ExecutorsRegistrar.c.get() as a
            // ScheduledExecutorService; every other kind hands the container to
            // FirebaseInstallationsRegistrar.a.
            0 -> return ExecutorsRegistrar.c.get() as ScheduledExecutorService
            else -> return FirebaseInstallationsRegistrar.a(container)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // The task's result or failure is never read; the continuation always produces the
        // constant 403.
        return 403
    }
}
