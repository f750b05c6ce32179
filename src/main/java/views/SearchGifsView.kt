package views

import android.content.Context
import responses.GifsResponse

/** The GIF search screen as its presenter sees it. */
interface SearchGifsView {
    fun getContext(): Context

    fun onGifsLoaded(gifResult: GifsResponse, isLoadMore: Boolean)

    fun onEmptyResult(isLoadMore: Boolean)
}
