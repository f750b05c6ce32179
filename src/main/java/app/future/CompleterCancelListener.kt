/*
 * Passes the outcome of deferred work to a completer: a null throwable reads the value from the
 * deferred's b() and passes it to i, a CancellationException goes to cancel(true), and any other
 * throwable goes to j. Every branch first sets the completer's d flag.
 */
package app.future

import java.util.concurrent.CancellationException
import mk.g0_2
import t.b_2

class CompleterCancelListener(
    private val completer: b_2<Any>,
    private val deferred: g0_2<Any>
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            if (e is CancellationException) {
                completer.d = true
                val future = completer.b
                // Once the future has been resolved the completer drops its references
                if (future != null && future.b.cancel(true)) {
                    completer.a = null
                    completer.b = null
                    completer.c = null
                }
            } else {
                completer.d = true
                val future = completer.b
                if (future != null && future.b.j(e)) {
                    completer.a = null
                    completer.b = null
                    completer.c = null
                }
            }
        } else {
            val value = deferred.b()
            completer.d = true
            val future = completer.b
            if (future != null && future.b.i(value)) {
                completer.a = null
                completer.b = null
                completer.c = null
            }
        }
    }
}
