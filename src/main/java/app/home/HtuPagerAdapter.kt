/*
 * A ViewPager adapter that shows one image per entry of a resource-id list. Each page inflates
 * htu_viewpageritem and loads the id into ivhtu with Glide. The page's own view serves as its key,
 * and it is added and removed from the container directly.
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

class HtuPagerAdapter(private val list:ArrayList<Int> , private val context: Context) : PagerAdapter() {

    /**
     * Identity comparison is correct because instantiateItem returns the view itself.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int  = list.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.htu_viewpageritem, container, false)
        var imageView = view.findViewById<ImageView>(R.id.ivhtu)
        val imageId = list[position]
        // Glide loads the integer as a drawable resource id, asynchronously into the image view.
        Glide.with(context).load(imageId).into(imageView)
        container.addView(view)
        return view
    }

    /**
     * This removes only the page view from the container, and Glide requests are not cleared here.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
