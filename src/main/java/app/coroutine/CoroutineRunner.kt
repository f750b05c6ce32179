@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that runs the supplied [block] against the given [receiver] once
 * and then returns the result it is resumed with.
 */
internal class CoroutineRunner(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?,
) : ContinuationImpl(completion, context) {
    /**
     * Step counter: 0 runs block, 1 returns the resumed value, 2 means done. Any call after that
     * throws.
     */
    private var label = 0
    public override fun invokeSuspend(param: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                param.throwOnFailure()
                // If block suspends, its result is passed straight up, and the later resume
                // re-enters here with label 1.
                return block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                param.throwOnFailure()
                // On resume, a failed result is rethrown above; otherwise the value it was resumed
                // with is returned.
                return param.getOrNull()
            }
        }
        throw kotlin.IllegalStateException("This coroutine had already completed".toString())
    }
}
