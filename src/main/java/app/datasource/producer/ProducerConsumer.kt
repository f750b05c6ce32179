/*
 * Passes a producer's results, failures and progress on to the ProducerDataSource that created it,
 * and tells that source's listener about success or failure only when the data source accepts the
 * update.
 */
package app.datasource.producer

import com.facebook.imagepipeline.producers.BaseConsumer
import references.ResourceReference
import util.Checks

class ProducerConsumer(private val dataSource: ProducerDataSource<Any>) : BaseConsumer<Any?>() {
    override fun i(status: Int, result: Any?) {
        val context = dataSource.producerContext
        val reference = ResourceReference.cloneOrNull(result as ResourceReference<*>?)
        val isLast = BaseConsumer.e(status)
        // Success is reported only when setResult accepts the reference and the update is flagged
        // last; an accepted intermediate result updates the source without notifying the listener.
        if (dataSource.setResult(reference, isLast, context.g) && isLast) {
            dataSource.producerListener.onRequestSuccess(dataSource.producerContext)
        }
    }

    override fun h(th: Throwable) {
        val context = dataSource.producerContext
        if (dataSource.setFailure(th, context.g)) {
            dataSource.producerListener.onRequestFailure(context, th)
        }
    }

    override fun g() {
        synchronized(dataSource) {
            val isClosed = synchronized(dataSource) {
                dataSource.c
            }
            Checks.checkState(isClosed)
        }
    }

    override fun j(progress: Float) {
        dataSource.setProgress(progress)
    }
}
