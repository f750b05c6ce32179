/*
 * Handles the back press on the category chooser. It saves the selected category names, marks the
 * chooser as shown in preferences, then navigates to the home destination.
 */
package app.categories

import android.content.SharedPreferences
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.choosecats.ChooseCategoriesFragment
import com.fp.stickerbox.prank.utils.SharedPreferencesHelper

class CategoriesBackCallback(
    val fragment: ChooseCategoriesFragment,
    val preferences: SharedPreferences
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        SharedPreferencesHelper.saveStringList(fragment.requireContext(),fragment.selectedCategories)
        // The flag is stored as the string "true", not a boolean, so it must be read back with
        // getString.
        preferences.edit().putString("chooseCatShown","true").apply()
        fragment.findNavController().navigate(R.id.homeFragment,null,null)
    }
}
