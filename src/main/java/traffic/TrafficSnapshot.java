package traffic;

/** The bytes in and out that updateTrafficStats reads from the OpenVPN core at one moment. */
public final class TrafficSnapshot {
    public long bytesIn;
    public long bytesOut;
}
