/*
 * Yields the view, then, if it is a ViewGroup, every descendant from androidx descendants. It is
 * callable only inside a sequence builder.
 */
package app.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

internal class AllViewsCollector(private val view: View) {

    suspend fun SequenceScope<View>.collect() {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }
}
