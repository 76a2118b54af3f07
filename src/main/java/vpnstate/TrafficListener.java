package vpnstate;

/** Receives the tunnel's byte counts. */
public interface TrafficListener {
    void onTrafficUpdate(long download, long upload);
}
