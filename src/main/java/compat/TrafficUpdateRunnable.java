package compat;

import com.meltarex.dealsvpn.MainActivity;

import vpnstate.VpnManager;

/** Updates the traffic counts, and again each second while the tunnel is connected (role 5). */
public final class TrafficUpdateRunnable implements Runnable {
    private final MainActivity activity;

    public TrafficUpdateRunnable(MainActivity activity, int role) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateTrafficStats();
        if (VpnManager.isConnected()) {
            activity.handler.postDelayed(this, 1000);
        }
    }
}
