package listeners

import android.app.AlertDialog
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.home.HowToUsePagerAdapter
import com.fp.stickerbox.R

/**
 * Pack details' "How to use" (kind 1, the only kind): the four slides of the add-to-messenger guide
 * (as HowTousetwoFragment shows them) in a dialog.
 */
class ActionListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val slides = arrayListOf(R.drawable.slideoneadd, R.drawable.slidetwoadd, R.drawable.slidethreeadd, R.drawable.slidefouradd)
        val pager = ViewPager(v.context).apply { id = R.id.htuviewPager; adapter = HowToUsePagerAdapter(slides, v.context) }
        AlertDialog.Builder(v.context).setView(pager).setPositiveButton(android.R.string.ok, null).show()
    }
}
