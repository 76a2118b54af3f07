// Stand-in for the Play services task API's task (not served): once it has a result, flushIfComplete
// hands it to each queued listener, once.
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ConsentLoader {
    public final Queue<ConsentLoadTask> listenerQueue = new ArrayDeque<>();
    private boolean complete;
    private Object result;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
        flushIfComplete();
    }

    public void flushIfComplete() {
        if (!complete) {
            return;
        }
        ConsentLoadTask task;
        while ((task = listenerQueue.poll()) != null) {
            task.complete(result);
        }
    }
}
