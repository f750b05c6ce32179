/*
 * Adapts Android's OutcomeReceiver callback interface to a coroutine continuation. The inherited
 * AtomicBoolean records whether an outcome has arrived, and compareAndSet lets only the first
 * onResult or onError call resume the continuation; any later calls are ignored.
 */
package app.outcome

import android.os.OutcomeReceiver
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

class OutcomeContinuationReceiver<R, E : Throwable>(
    continuation: CancellableContinuation<R>,
) : AtomicBoolean(false), OutcomeReceiver<R, E> {
    /**
     * Kept as a plain Continuation, so it is resumed through resumeWith with a Result.
     */
    val continuation: Continuation<R> = continuation

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * Reports whether an outcome has already been delivered.
     */
    override fun toString(): String =
        "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
