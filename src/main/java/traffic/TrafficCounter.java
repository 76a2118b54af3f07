package traffic;

/** The device's total received and sent bytes at the previous traffic update; 0 before the first. */
public final class TrafficCounter {
    public static long lastRxBytes;
    public static long lastTxBytes;

    private TrafficCounter() {
    }
}
