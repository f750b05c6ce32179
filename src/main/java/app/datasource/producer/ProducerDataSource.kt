/*
 * Wraps a Producer as a data source: building one reports the start to the request listener and at
 * once begins production, feeding a ProducerConsumer bound to this instance. Closing reports
 * cancellation and calls s() on the context only when the base close succeeds and f() is false.
 */
package app.datasource.producer

import com.facebook.datasource.AbstractDataSource
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.SettableProducerContext
import com.facebook.imagepipeline.producers.d0_2
import listener.RequestEventListener
import tracing.TraceState

abstract class ProducerDataSource<T>(
    producer: Producer<T>,
    val producerContext: SettableProducerContext,
    requestListener: d0_2
) :
    AbstractDataSource<T>() {
    val producerListener: RequestEventListener = requestListener

    override fun close(): Boolean {
        // A false from super.close() means this call did not close the source, so nothing is
        // reported or cancelled.
        if (!super.close()) {
            return false
        }
        if (!f()) {
            producerListener.onRequestCancellation(producerContext)
            producerContext.s()
        }
        return true
    }

    init {
        TraceState.isTracing()
        a = producerContext.g
        TraceState.isTracing()
        producerListener.onRequestStart(producerContext)
        TraceState.isTracing()
        (producer as Producer<Any?>).produceResults(ProducerConsumer(this as ProducerDataSource<Any>), producerContext)
    }
}
