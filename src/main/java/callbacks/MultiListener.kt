/*
 * Routes many unrelated callbacks through one class. Each interface method casts the constructor's
 * target to the type it expects. Where one method serves several targets, kind picks the branch.
 * Only target and kind are stored, so each instance must be built with a matching pair.
 */
package callbacks

import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.InterstitialAdManager
import app.billing.BillingManager
import com.google.android.material.navigation.NavigationBarView
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.choosecats.ChooseCategoriesFragment
import com.fp.stickerbox.prank.create.CreateSoundDetFragment
import com.fp.stickerbox.prank.toprank.TopRankedFragment
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.HomeNewFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import app.crop.ui.CropActivityLauncher
import imageload.Result
import java.util.concurrent.CountDownLatch
import ld.c_2
import me.m_2
import state.ActivityState
import evrovia.ec_2
import evrovia.y5_2

// One callback class serving many targets; kind selects the behaviour where a method is shared.
class MultiListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : NavigationBarView.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<Boolean>,
    com.android.billingclient.api.AcknowledgePurchaseResponseListener,
    vf.d_2,
    com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>,
    ld.b_2,
    com.google.firebase.inject.Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    y5_2.b_2 {

    /**
     * Kind 12 only uses the task as a signal: the latch counts down whatever the outcome, so a
     * waiting thread resumes after success, failure or cancellation. Other kinds copy the outcome
     * into a TaskCompletionSource. The try variants leave an already completed source unchanged
     * rather than throwing. A task with neither success nor an exception leaves the source
     * untouched.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            12 -> {
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
            else -> {
                val taskSource = target as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    taskSource.trySetResult(task.result)
                } else if (task.exception != null) {
                    taskSource.trySetException(task.exception!!)
                }
                return null
            }
        }
    }

    /**
     * Calls b() on the target's d and e fields and waits until both tasks finish, whether they
     * succeed or fail. It then chains the continuation built from the target and both tasks, run
     * on the executor in c. The incoming result is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        val remoteConfig = target as cf.d_2
        val firstTask = remoteConfig.d.b()
        val secondTask = remoteConfig.e.b()

        return Tasks.whenAllComplete(firstTask, secondTask)
            .continueWithTask(
                remoteConfig.c,
                m_2(remoteConfig, firstTask, secondTask, 1)
            ) as Task<Any?>
    }

    /**
     * A denial does nothing. On a grant, the app-wide skip flag is set before the picker opens for
     * any image type.
     */
    override fun onActivityResult(isGranted: Boolean) {
        val fragment = target as CreateSoundDetFragment
        if (isGranted) {
            StickersApplication.skipNextForegroundAd = true
            fragment.filePickLauncher.launch("image/*")
        }
    }

    /**
     * A null result shows the failure toast on the calling thread, not through runOnUiThread.
     */
    override fun onSuccess(result: Any?) {
        val activity = target as FreeHandCroppingActivity
        val loaded = result as Result?

        if (loaded != null) {
            val bitmap = loaded.bitmap
            activity.loadedBitmap = bitmap
            // Any exception in this block lands in the catch, which clears the loading flag and
            // toasts on the UI thread. That includes a null bitmap at the assertion or a view
            // drawable that is not a BitmapDrawable.
            try {
                // A recycled bitmap is not set on the view. displayedBitmap then comes from
                // whatever drawable the view already holds.
                if (!bitmap!!.isRecycled) {
                    val binding = activity.binding!!
                    binding.imageView.setImageBitmap(activity.loadedBitmap)
                }
                val binding = activity.binding!!
                val drawable = binding.imageView.drawable as BitmapDrawable
                FreeHandCroppingActivity.displayedBitmap = drawable.bitmap
                ActivityState.isLoading = false
                // The loading flag is cleared before the launcher is posted, so it is already
                // false when that code runs.
                activity.runOnUiThread(CropActivityLauncher(activity, 1))
            } catch (e: Exception) {
                Log.e("FreeHandCropping", "Could not display loaded image", e)
                ActivityState.isLoading = false
                activity.runOnUiThread {
                    Toast.makeText(
                        activity.applicationContext,
                        "Fail",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            Toast.makeText(
                activity.applicationContext,
                "Fail",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Kind 1 reloads categories and kind 3 the ranked sounds. Every other kind, 0 or 7 alike, is
     * cast to the home fragment.
     */
    override fun onRefresh() {
        when (kind) {
            1 -> {
                val fragment = target as ChooseCategoriesFragment
                fragment.loadCategories()
            }
            3 -> {
                val fragment = target as TopRankedFragment
                fragment.loadRankedSounds()
            }
            else -> {
                val fragment = target as HomeNewFragment
                fragment.loadContent()
            }
        }
    }

    /**
     * Returns the target itself and ignores the argument.
     */
    override fun b(ec: ec_2): y5_2 {
        return target as y5_2
    }

    /**
     * Runs inside the transport runtime's synchronization guard and returns cleanUp's result from
     * the target EventStore.
     */
    override fun execute(): Any? {
        return (target as com.google.android.datatransport.runtime.scheduling.persistence.EventStore).cleanUp()
    }

    /**
     * Runs once the deferred component is provided. The debug line is written only when the tag is
     * loggable at DEBUG. The provided instance is then stored through set on the target's b field.
     */
    override fun handle(provider: com.google.firebase.inject.Provider<Any?>) {
        val proxy = target as jd.b_2
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        proxy.b.set(provider.get() as jd.a_2)
    }

    /**
     * Locking the target makes the check, the add to c and the forward one step for any other code
     * that locks the same object. The handler reaches b in every case.
     */
    override fun d(handler: ld.a_2) {
        val proxy = target as id.a_2
        synchronized(proxy) {
            // While the source is still the disabled one, keep the handler for later registration
            if (proxy.b is c_2) {
                proxy.c.add(handler)
            }
            proxy.b.d(handler)
        }
    }

    /**
     * Kind 0 handles MainActivity tabs and any other kind handles DashboardActivity tabs. An
     * unknown id returns false, so that item is not shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val activity = target as MainActivity

                // Each tab offers an interstitial, sets the title, then navigates. Navigation
                // errors are swallowed and true is still returned, so the tab shows as selected
                // even if the screen did not change.
                when (item.itemId) {
                    R.id.createFragment -> {
                        InterstitialAdManager.maybeShowInterstitial(activity, null)
                        activity.binding!!.toolbarTitle.text = activity.getString(R.string.create_prank_sound)
                        try {
                            activity.getNavController().navigate(R.id.createFragment, null, null)
                        } catch (e: Exception) {}
                        return true
                    }
                    R.id.homeFragment -> {
                        InterstitialAdManager.maybeShowInterstitial(activity, null)
                        activity.binding!!.toolbarTitle.text = activity.getString(R.string.app_name)
                        try {
                            activity.getNavController().navigate(R.id.homeFragment, null, null)
                        } catch (e: Exception) {}
                        return true
                    }
                    R.id.savedFragment -> {
                        InterstitialAdManager.maybeShowInterstitial(activity, null)
                        activity.binding!!.toolbarTitle.text = activity.getString(R.string.favorite)
                        try {
                            activity.getNavController().navigate(R.id.savedFragment, null, null)
                        } catch (e: Exception) {}
                        return true
                    }
                    R.id.topRankedFragment -> {
                        InterstitialAdManager.maybeShowInterstitial(activity, null)
                        activity.binding!!.toolbarTitle.text = activity.getString(R.string.top_ranked)
                        try {
                            activity.getNavController().navigate(R.id.topRankedFragment, null, null)
                            // This is reached only when navigate returns. If it throws, the
                            // earlier category stays selected.
                            MainActivity.selectedCategory = null
                        } catch (e: Exception) {}
                        return true
                    }
                    else -> return false
                }
            }
            else -> {
                val activity = target as DashboardActivity
                // Each accepted id is also its destination. Any other id returns false before an
                // ad is offered, and this path never sets a toolbar title.
                val destination = when (item.itemId) {
                    R.id.createStickerNewFragment -> R.id.createStickerNewFragment
                    R.id.navigation_home -> R.id.navigation_home
                    R.id.navigation_my_stickers -> R.id.navigation_my_stickers
                    else -> return false
                }
                InterstitialAdManager.maybeShowInterstitial(activity, null)
                try {
                    activity.getNavController().navigate(destination, null, null)
                } catch (e: Exception) {}
                return true
            }
        }
    }

    /**
     * Code 0 is the billing library's OK code. Only then is the order logged and BillingManager
     * marked connected. Any other code leaves its state unchanged.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val purchase = target as Purchase
        if (billingResult.responseCode == 0) {
            Log.d("TAG_1", "verifySubPurchase: " + purchase.orderId)
            Log.d(BillingManager.logTag, "verifySubPurchase called ")
            BillingManager.isConnected = true
            BillingManager.connectedState.postValue(true)
        }
    }
}
