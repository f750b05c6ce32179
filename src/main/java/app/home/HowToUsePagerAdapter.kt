/*
 * Pages a ViewPager through a list of image resource ids. Each page inflates
 * howtouse_viewpageritem and loads its id into the ivhtu image with Glide. The inflated view is
 * itself the page key, so isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.fp.stickerbox.R

class HowToUsePagerAdapter(private val list:ArrayList<Int> , private val context: Context) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int  = list.size

    /**
     * The view must be added to the container and returned, because ViewPager tracks pages only
     * through the returned object.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.howtouse_viewpageritem, container, false)
        // Load the image resource with Glide
        val imageView = view.findViewById<ImageView>(R.id.ivhtu)
        val imageId = list[position]
        Glide.with(context).load(imageId).into(imageView)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object received here is the view returned by instantiateItem, which makes the cast
        // valid.
        container.removeView(obj as View)
    }
}
