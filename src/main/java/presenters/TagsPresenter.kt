/*
 * Requests the featured GIF tags for the app's service ids and reports them to a weakly held view.
 * A non-empty list goes to showGifs. An empty body, null or empty tags, or a network failure all
 * show the empty message.
 */
package presenters

import android.content.Context
import api.ApiClient
import responses.TagsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import views.TagsView
import java.lang.ref.WeakReference

/** Loads the GIF category tags and hands them to the screen, if it is still there. */
class TagsPresenter(view: TagsView) {
    @JvmField
    val viewRef = WeakReference(view)

    fun loadTags(context: Context) {
        ApiClient.getInstance(context).getTags(ApiClient.getServiceIds(context), "featured")
            .enqueue(object : Callback<TagsResponse> {
                override fun onResponse(call: Call<TagsResponse>, response: Response<TagsResponse>) {
                    // If the screen was collected before the reply came, the result is dropped.
                    val view = viewRef.get() ?: return
                    val tags = response.body()?.tags
                    if (tags.isNullOrEmpty()) view.showEmptyMessage() else view.showGifs(tags)
                }

                override fun onFailure(call: Call<TagsResponse>, t: Throwable) {
                    viewRef.get()?.showEmptyMessage()
                }
            })
    }
}
