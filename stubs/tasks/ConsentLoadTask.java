// Stand-in for the Play services task API's listener entry (not served): it calls its listener on its executor.
package tasks;

public final class ConsentLoadTask {
    private final ExecutorWrapper executor;
    private final OnResultListener listener;

    public ConsentLoadTask(ExecutorWrapper executor, OnResultListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void complete(Object result) {
        executor.execute(() -> listener.onResult(result));
    }
}
