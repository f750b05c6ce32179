// Stand-in for the image segmentation SDK (Huawei ML Kit, not served): a failure callback bound to an executor.
package tasks;

import java.util.concurrent.Executor;

public final class OnFailureListener {
    final Executor executor;
    final vf.c_2 callback;

    public OnFailureListener(Executor executor, vf.c_2 callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
