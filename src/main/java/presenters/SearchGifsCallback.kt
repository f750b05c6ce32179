package presenters

import responses.GifsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import views.SearchGifsView
import java.lang.ref.WeakReference

/** Hands a page of GIF search results (the first one, or the next when [isNext]) to the screen. */
class SearchGifsCallback(
    private val viewRef: WeakReference<SearchGifsView>,
    private val isNext: Boolean
) : Callback<GifsResponse> {
    override fun onResponse(call: Call<GifsResponse>, response: Response<GifsResponse>) {
        val view = viewRef.get() ?: return
        val body = response.body()
        if (body != null) view.onGifsLoaded(body, isNext) else view.onEmptyResult(isNext)
    }

    override fun onFailure(call: Call<GifsResponse>, t: Throwable) {
        viewRef.get()?.onEmptyResult(isNext)
    }
}
