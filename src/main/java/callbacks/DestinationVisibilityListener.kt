/*
 * Keeps the main screen's chrome in step with navigation. As a NavController listener, it reads
 * each new destination's id and shows or hides the bottom bar, app bar and ad container in the
 * given MainActivity's binding.
 */
package callbacks

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.utils.Extensions

class DestinationVisibilityListener(@JvmField val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val currentDestination = destination.id
        // Top-level tabs show the bottom bar, app bar and ads; every other screen hides them
        if (currentDestination == R.id.homeFragment || 
            currentDestination == R.id.createFragment ||
            currentDestination == R.id.topRankedFragment ||
            currentDestination == R.id.savedFragment) {
            // The binding is asserted non-null. A change delivered while the activity's binding is
            // null throws here instead of being skipped.
            with(Extensions) {
                activity.binding!!.navView.visible()
                activity.binding!!.appBar.visible()
                activity.binding!!.adsLL.visible()
            }
        } else {
            with(Extensions) {
                activity.binding!!.navView.gone()
                activity.binding!!.appBar.gone()
                activity.binding!!.adsLL.gone()
            }
        }
    }
}
