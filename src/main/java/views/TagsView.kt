package views

import android.content.Context
import models.Tag

/** The GIF tag screen as its presenter sees it. */
interface TagsView {
    fun getContext(): Context

    fun showGifs(tags: MutableList<Tag>)

    fun showEmptyMessage()
}
