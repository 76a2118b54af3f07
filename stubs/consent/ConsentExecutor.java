// Stand-in for the consent SDK's request executor (user-messaging-platform is not served): it runs
// each task at once on the calling thread.
package consent;

import java.util.concurrent.Executor;

public final class ConsentExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
