package session;

/**
 * The tunnel's status: running and its start time (elapsedRealtime), and the bytes that the SSH and
 * DNS cores count. Guarded by its own lock.
 */
public class VpnStatus {
    public boolean running;
    public long startTime;
    public long bytesIn;
    public long bytesSent;

    public synchronized long getBytesSent() {
        return bytesSent;
    }
}
