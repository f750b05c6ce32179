package presenters

import views.SearchGifsView
import java.lang.ref.WeakReference

/** Holds the GIF search screen weakly for the search callbacks. */
class SearchPresenter(view: SearchGifsView) {
    @JvmField
    val viewRef = WeakReference(view)

    fun getView(): SearchGifsView? = viewRef.get()
}
