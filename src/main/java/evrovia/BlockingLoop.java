/*
 * Runs queued Runnables one at a time on the thread that calls runLoop, while execute lets any
 * thread enqueue them. runLoop gets each task through takeTask, which either waits with no limit
 * or polls until a shared deadline and turns an empty poll into a SocketTimeoutException. The loop
 * keeps going while running is set. An InterruptedIOException (a timeout included) or a
 * RuntimeException ends it, is stored, and is thrown again by every later runLoop call, so a loop
 * runs only until its first failure. Checked exceptions leave both methods unchecked through
 * sneakyThrow.
 */
package evrovia;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public final class BlockingLoop implements Executor {

    /**
     * Unbounded queue, so put in execute does not wait for free space.
     */
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public boolean running;
    public boolean stopped;
    public InterruptedIOException interruptError;
    public RuntimeException runtimeError;

    /**
     * With blocking true, timeout is the nanosecond limit for poll, which yields null if the queue
     * stays empty; with blocking false, take waits however long it takes. A null task becomes
     * SocketTimeoutException, and an interrupt becomes InterruptedIOException with the original as
     * its cause, both rethrown unchecked.
     */
    public final Runnable takeTask(long timeout, boolean blocking) {
        try {
            Runnable task = null;

            try {
                task = (Runnable) (blocking ? (Runnable) this.queue.poll(timeout, TimeUnit.NANOSECONDS) : (Runnable) this.queue.take());
            } catch (InterruptedException e) {
                InterruptedIOException interruptedIoException = new InterruptedIOException();
                interruptedIoException.initCause(e);
                throw interruptedIoException;
            }

            if (task != null) {
                return task;
            } else {
                throw new SocketTimeoutException("loop timeout");
            }
        } catch (Throwable e) {
            // checked exceptions are rethrown without being declared
            throw sneakyThrow(e);
        }
    }

    public final void runLoop(int timeout) {
        try {
            long start = System.nanoTime();
            // This is the deadline in nanoseconds: 100 ms becomes 100000000, and after 30 ms have
            // passed the next poll gets 70000000; once the deadline has passed the value is
            // negative and poll does not wait.
            long timeoutTime = TimeUnit.NANOSECONDS.convert(timeout, TimeUnit.MILLISECONDS);
            // A loop that already failed rethrows its stored error instead of running again.
            if (this.stopped) {
                if (this.interruptError != null) {
                    throw this.interruptError;
                } else {
                    throw this.runtimeError;
                }
            } else if (this.running) {
                throw new IllegalStateException("Cannot run loop when it is already running.");
            } else {
                this.running = true;

                // Exits only when running is cleared (a task can do this, since the field is
                // public) or an exception escapes.
                while (this.running) {
                    try {
                        // takeTask throws InterruptedIOException undeclared; this lets the catch below compile
                        if (false) {
                            throw (InterruptedIOException) null;
                        }
                        // A timeout of 0 means no deadline; otherwise the remaining time is
                        // recomputed before each task, so the whole loop is bounded, not each
                        // wait.
                        Runnable task = timeout == 0 ? this.takeTask(0L, false) : this.takeTask(timeoutTime - System.nanoTime() + start, true);
                        task.run();
                    } catch (InterruptedIOException e) {
                        this.running = false;
                        this.stopped = true;
                        this.interruptError = e;
                        throw e;
                    } catch (RuntimeException e) {
                        this.running = false;
                        this.stopped = true;
                        this.runtimeError = e;
                        throw e;
                    }
                }

            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void execute(Runnable command) {
        if (command == null) {
            throw new IllegalArgumentException();
        } else {
            // The queue hands the command to whichever thread is inside runLoop; an interrupt
            // while putting is reported as a rejection.
            try {
                this.queue.put(command);
            } catch (InterruptedException e) {
                throw new RejectedExecutionException(e);
            }
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets any Throwable
     * escape undeclared; the return type exists only so callers can write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
