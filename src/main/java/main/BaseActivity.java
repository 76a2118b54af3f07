package main;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltarex.dealsvpn.R;
import com.meltarex.dealsvpn.service.OpenVPNService;
import com.meltarex.dealsvpn.service.ServiceBinder;
import com.meltarex.dealsvpn.service.VPNService;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import resultregistry.ActivityResultRegistry;
import session.SessionStore;
import session.VpnStatus;
import vpnstate.VpnManager;

/**
 * Base of the app's screens: the settings, the stored server list, the tunnel's state, the two VPN
 * services once bound, and the registry that hands activity results to their callbacks.
 */
public class BaseActivity extends AppCompatActivity {
    public SessionStore settings;
    public ServerData serverData;
    public VpnConfig vpnConfig;
    public final VpnStatus vpnStatus = SessionStore.getInstance().getStatus();
    public OpenVPNService openVpnService;
    public VPNService vpnService;
    public final ServiceConnection openVpnServiceConnection = new Connection();
    public final ServiceConnection vpnServiceConnection = new Connection();
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);
    public final LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = new SessionStore(getSharedPreferences("SharedPreferences", MODE_PRIVATE));
        serverData = new ServerData(settings);
        vpnConfig = new VpnConfig(settings, serverData);
    }

    /** Spells a server's SelectType the one way the app compares it, whatever its case and spaces. */
    public static String normalizeType(String type) {
        String trimmed = type.trim();
        for (String known : new String[] {"V2Ray", "UDP", "SSH", "DNS", "OVPN"}) {
            if (known.equalsIgnoreCase(trimmed)) {
                return known;
            }
        }
        return trimmed.toUpperCase(Locale.ROOT);
    }

    public void setupToolbar(MaterialToolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Shows the tunnel's state: the primary button while disconnected, the stop button while connected. */
    public void updateDisplay() {
        boolean connected = VpnManager.isConnected();
        // The primary button, the stop button and the status text of the main layout.
        findViewById(2131361895).setVisibility(connected ? View.GONE : View.VISIBLE);
        findViewById(2131362242).setVisibility(connected ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(2131362246)).setText(
                connected ? R.string.connection_connected : R.string.connection_not_connected);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Keeps the bound service in openVpnService or vpnService, by the service's class. */
    private final class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (!(binder instanceof ServiceBinder)) {
                return;
            }
            Service service = ((ServiceBinder) binder).service;
            if (service instanceof OpenVPNService) {
                openVpnService = (OpenVPNService) service;
            } else {
                vpnService = (VPNService) service;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (this == openVpnServiceConnection) {
                openVpnService = null;
            } else {
                vpnService = null;
            }
        }
    }
}
