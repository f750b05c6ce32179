package items

import models.Result
import recycler.ListItem

/** A GIF of the search results. */
class GifItem(val result: Result) : ListItem(TYPE) {
    companion object {
        const val TYPE = 2
    }
}
