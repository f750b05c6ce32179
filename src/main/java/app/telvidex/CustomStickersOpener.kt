/*
 * Click handler that opens the custom stickers screen for a tapped item, passing its position in a
 * bundle under the key "position".
 */
package app.telvidex

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.fragments.CreateStickerNewFragment

 class CustomStickersOpener(
    private val fragment: CreateStickerNewFragment,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val bundle = Bundle()
        bundle.putInt("position", position)
        try {
            // On API 33 and above it navigates with no permission check; below that,
            // READ_EXTERNAL_STORAGE must already be granted before navigating.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NavHostFragment.findNavController(fragment).navigate(R.id.customStickersBaseFragment, bundle, null)
            } else {
                val permissionCheck = ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.customStickersBaseFragment, bundle, null)
                } else {
                    // When the permission is not granted, this only asks for it, using request
                    // code 100 on the host activity, and does not navigate on this tap.
                    ActivityCompat.requestPermissions(
                        fragment.requireActivity(),
                        arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                        100
                    )
                }
            }
        } catch (_: Exception) {
        }
    }
}
