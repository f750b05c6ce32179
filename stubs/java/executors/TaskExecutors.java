// Stand-in for the image segmentation SDK (Huawei ML Kit, not served): the executor that runs callbacks on the
// main thread.
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final TaskExecutors instance = new TaskExecutors();

    public final Executor mainExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskExecutors() {
    }
}
