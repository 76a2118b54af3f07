package connectionlog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The current connection's log lines, cleared when a connection starts. */
public final class ConnectionLog {
    public static final List<String> entries = new CopyOnWriteArrayList<>();

    private ConnectionLog() {
    }
}
