// Stand-in for the image segmentation SDK (Huawei ML Kit, not served): a success callback bound to an executor.
package tasks;

import java.util.concurrent.Executor;

public final class OnSuccessListener {
    final Executor executor;
    final vf.d_2 callback;

    public OnSuccessListener(Executor executor, vf.d_2 callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
