package vpnstate;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The tunnel's state as the VPN service reports it: connected or not, its status lines (kept in
 * logEntries and passed to the attached screen) and its byte counts (passed to the listeners). The
 * lists are guarded by the class lock.
 */
public final class VpnManager {
    public static final LinkedList<String> logEntries = new LinkedList<>();
    public static final List<TrafficListener> listeners = new ArrayList<>();
    private static VpnStateListener attached;
    private static boolean connected;

    private VpnManager() {
    }

    public static synchronized void attach(VpnStateListener listener) {
        attached = listener;
    }

    public static synchronized void detach(VpnStateListener listener) {
        if (attached == listener) {
            attached = null;
        }
    }

    public static synchronized void addListener(TrafficListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized boolean isConnected() {
        return connected;
    }

    public static synchronized void setConnected(boolean value) {
        connected = value;
    }

    public static void updateTraffic(long download, long upload) {
        List<TrafficListener> current;
        synchronized (VpnManager.class) {
            current = new ArrayList<>(listeners);
        }
        for (TrafficListener listener : current) {
            listener.onTrafficUpdate(download, upload);
        }
    }

    public static void status(String message) {
        VpnStateListener listener;
        synchronized (VpnManager.class) {
            logEntries.add(message);
            listener = attached;
        }
        if (listener != null) {
            listener.onStatusMessage(message);
        }
    }

    /** The OpenVPN core asks which client certificate to use. */
    public static void certificateCheck() {
        VpnStateListener listener;
        synchronized (VpnManager.class) {
            listener = attached;
        }
        if (listener != null) {
            listener.onCertificateCheck();
        }
    }
}
