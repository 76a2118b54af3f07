package main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.meltarex.dealsvpn.MainActivity;
import com.meltarex.dealsvpn.util.Utils;

import org.json.JSONArray;

/** The main screen's clicks, by role: 2 network selector, 3 server selector, 4 stop button, 5 primary button. */
public final class ClickListenerImpl implements View.OnClickListener {
    private final MainActivity activity;
    private final int role;

    public ClickListenerImpl(MainActivity activity, int role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public void onClick(View view) {
        switch (role) {
            case 2:
                choose(activity.serverData.getNetworks(), "NETWORK_POSITION");
                break;
            case 3:
                choose(activity.serverData.getServers(), "SERVER_POSITION");
                break;
            case 4:
                Utils.stopVService(activity);
                activity.handler.removeCallbacks(activity.trafficUpdateRunnable);
                break;
            case 5:
                activity.startVpn();
                break;
        }
    }

    /** Lists the entries by name; the one chosen is stored under key and shown. Without a list, nothing opens. */
    private void choose(JSONArray entries, String key) {
        if (entries == null) {
            return;
        }
        String[] names = new String[entries.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = entries.optJSONObject(i).optString("Name");
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    activity.settings.prefs.edit().putInt(key, which).apply();
                    activity.refreshServerViews();
                })
                .show();
    }
}
