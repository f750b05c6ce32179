package handlers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A pool of the given number of background threads. */
public final class WorkerPool {
    public final ExecutorService executor;

    public WorkerPool(int threads) {
        this.executor = Executors.newFixedThreadPool(threads);
    }
}
