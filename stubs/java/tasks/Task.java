// Stand-in for the image segmentation SDK's task (Huawei ML Kit, not served): a finished result or error that is
// handed to each listener on that listener's executor.
package tasks;

public final class Task {
    private final Object result;
    private final Exception error;

    Task(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static Task of(Object result) { return new Task(result, null); }

    public static Task failed(Exception error) { return new Task(null, error); }

    public boolean isSuccessful() { return error == null; }

    public Task addListener(OnSuccessListener listener) {
        if (error == null) listener.executor.execute(() -> listener.callback.onSuccess(result));
        return this;
    }

    public Task addListener(OnFailureListener listener) {
        if (error != null) listener.executor.execute(() -> listener.callback.onFailure(error));
        return this;
    }
}
