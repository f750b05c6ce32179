package dispatch

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import androidx.fragment.app.w0_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.metrics.AppStartTrace
import components.ProviderSet
import concurrent.ScheduledTaskFuture
import events.EventSubscriber
import events.PublishedEvent
import fonts.ResourceFonts
import gauges.CpuSampler
import inject.ValueProvider
import perfconfig.PerfPreferenceCache
import perfproto.ProcessState
import perfproto.TraceRecord
import timing.Timestamp
import transport.PendingEvent
import transport.PerfTransport

/**
 * A runnable whose [runnableType] selects the deferred action that runs on [target] with [argument].
 */
class TaskRunnable(val runnableType: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Completion wrappers always use type 7, whose branch reports a failure to the owning future.
     */
    constructor(runnable: Runnable, completion: ScheduledTaskFuture.Completion) : this(7, completion, runnable)

    override fun run(){

        // Every type without its own branch falls to else and must carry a PerfTransport and
        // PendingEvent.
        when(runnableType){

            // Runs the task, then lets the executor start the next queued one.
            0 -> {
                val executor = target as LocaleStore.QueuedExecutor
                val task = argument as Runnable
                try {
                    task.run()
                } finally {
                    // In finally so the queue keeps draining even when the task throws.
                    executor.runNext()
                }
            }

            // Hands the loaded typeface to the font callback.
            1 -> ResourceFonts.Callback.deliver(target as ResourceFonts.Callback?, argument as Typeface?)

            // Drops the operation from both operation lists of the controller.
            2 -> {
                val controller = target as w0_2
                val operation = argument as w0_2.a_2
                controller.b.remove(operation)
                controller.c.remove(operation)
            }

            // False: the finished job is not asked to be rescheduled.
            4 -> (target as JobInfoSchedulerService).jobFinished((argument as JobParameters), false)

            // Keeps the provider while the set is not yet resolved, otherwise adds its value.
            5 -> {
                val set = target as ProviderSet
                val provider = argument as ValueProvider?
                synchronized(set) {
                    // The lock keeps the null check and the add atomic for all callers
                    // synchronized on the set. Once values exist, a null provider throws
                    // NullPointerException.
                    if (set.values == null) {
                        set.providers.add(provider)
                    } else {
                        set.values.add(provider!!.get())
                    }
                }
            }

            // Delivers the event to the subscriber stored as the entry's key.
            6 -> {
                val entry = target as Map.Entry<*, *>
                val event = argument as PublishedEvent?
                (entry.key as EventSubscriber).onEvent(event)
            }

            // Runs the task and reports a failure to the owning future before rethrowing it.
            7 -> {
                val runnable = argument as Runnable
                val completion = target as ScheduledTaskFuture.Completion
                try {
                    runnable.run()
                } catch (e: Exception) {
                    (completion as ScheduledTaskFuture.FutureCompletion).owner.setFailure(e)
                    // Rethrown so the calling executor also sees the failure; an Error is not
                    // caught here and skips setFailure.
                    throw e
                }
            }

            // Loads the shared preferences once a context is available.
            8 -> {
                val cache = target as PerfPreferenceCache
                val context = argument as Context?
                if (cache.preferences == null && context != null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    cache.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            // Builds the trace and logs it for the foreground/background state.
            9 -> {
                val startTrace = target as AppStartTrace
                val builder = argument as TraceRecord.Builder
                val metric = builder.m() as TraceRecord
                startTrace.b.logTrace(metric, ProcessState.FOREGROUND_BACKGROUND)
            }

            // Takes a CPU reading and keeps it if one was produced.
            10 -> {
                val sampler = target as CpuSampler
                val timestamp = argument as Timestamp?
                val reading = sampler.collectReading(timestamp)
                // A null reading is dropped rather than stored.
                if (reading != null) {
                    sampler.readings.add(reading)
                }
            }

            // Sends the pending event through the transport.
            else -> {
                val transport = target as PerfTransport
                val event = argument as PendingEvent
                transport.dispatchEvent(event.builder, event.processState)
            }

        }

    }

}
