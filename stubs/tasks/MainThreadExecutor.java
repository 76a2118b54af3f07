// Stand-in for the Play services task API's main-thread executor (not served).
package tasks;

public final class MainThreadExecutor {
    public static final ExecutorWrapper instance = new ExecutorWrapper();

    private MainThreadExecutor() {
    }
}
