/*
 * Covers the connect and stop buttons and the once-a-second traffic readout of the main screen.
 * Tests either drive the real VPNService through Robolectric, with establish shadowed to return a
 * temp file, or mark the tunnel connected before start and feed byte counts into the status, the
 * OpenVPN client or the device totals. second() moves the main looper's clock one second, so the
 * periodic traffic update runs once.
 */
package com.meltarex.dealsvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.meltarex.dealsvpn.service.OpenVPNService;
import com.meltarex.dealsvpn.service.VPNService;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import session.VpnStatus;
import vpnstate.VpnManager;

public class ConnectTest extends AppTestBase {
    /**
     * Pops the oldest service start the application recorded, or null when none is left; the empty
     * drain loops below clear the starts made during start().
     */
    private static Intent nextService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    private static void second() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void connectAsksForConsentAndStartsTheTunnelOnlyWhenAllowed() {
        storeList(0);
        Intent consent = new Intent("android.net.vpn.CONSENT");
        // A non-null prepare result means consent is needed, so the click must start this intent
        // for a result instead of the service.
        ShadowVpnService.setPrepareResult(consent);
        MainActivity activity = start();
        while (nextService() != null) {
        }

        activity.binding.primaryButton.performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertSame(consent, asked);

        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertNull(nextService());
        assertFalse(activity.vpnStatus.running);

        // The OK result is delivered with prepare returning null, the state once the user has
        // allowed the tunnel.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(VPNService.ACTION_START, nextService().getAction());
        assertTrue(activity.vpnStatus.running);
        assertTrue(activity.vpnStatus.startTime > 0);
    }

    /** The system's side of the tunnel interface: establish hands back a file in place of a tun device. */
    @Implements(VpnService.Builder.class)
    public static class ShadowTunnelBuilder {
        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            // A temp file opened read-write gives the service a real descriptor to use;
            // deleteOnExit removes it when the JVM ends.
            File tun = File.createTempFile("tun", null);
            tun.deleteOnExit();
            return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
        }
    }

    @Test
    @Config(shadows = ShadowTunnelBuilder.class)
    public void connectAndStopFollowTheTunnelAndItsStatusOnTheOpenScreen() {
        storeList(0);
        ShadowVpnService.setPrepareResult(null);
        MainActivity activity = start();
        while (nextService() != null) {
        }
        activity.binding.primaryButton.performClick();
        // The service is built from the intent the click started, created and given its first
        // start command.
        ServiceController<VPNService> service =
                Robolectric.buildService(VPNService.class, nextService()).create().startCommand(0, 1);
        idle();
        assertTrue(VpnManager.isConnected());
        assertEquals(View.GONE, activity.binding.primaryButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.stopButton.getVisibility());
        assertEquals("Connected to Singapore", activity.binding.statusText.getText().toString());

        activity.binding.stopButton.performClick();
        // The stop click's intent goes to the same service instance with the next start id.
        service.withIntent(nextService()).startCommand(0, 2);
        idle();
        assertFalse(VpnManager.isConnected());
        assertEquals(View.VISIBLE, activity.binding.primaryButton.getVisibility());
        assertEquals(View.GONE, activity.binding.stopButton.getVisibility());
        assertEquals("Disconnected", activity.binding.statusText.getText().toString());
    }

    /**
     * Setting the connected flag before start lets the traffic updates run without a real service.
     */
    private MainActivity connectedTo(int serverPosition) {
        storeList(serverPosition);
        VpnManager.setConnected(true);
        return start();
    }

    private static String traffic(MainActivity activity) {
        return activity.binding.infoText.getText() + " / " + activity.binding.detailText.getText();
    }

    @Test
    public void sshTrafficReachesTheScreenEachSecondUntilStopped() {
        MainActivity activity = connectedTo(0);
        VpnStatus status = activity.vpnStatus;
        status.bytesIn = 2048;
        status.bytesSent = 1024;
        // Units step by 1024: 2048 bytes show as 2.0 KB, 1024 as 1.0 KB, and 3 × 1024 × 1024 later
        // as 3.0 MB.
        second();
        assertEquals("2.0 KB / 1.0 KB", traffic(activity));
        status.bytesIn = 3 * 1024 * 1024;
        second();
        assertEquals("3.0 MB / 1.0 KB", traffic(activity));

        while (nextService() != null) {
        }
        activity.binding.stopButton.performClick();
        assertEquals(VPNService.ACTION_STOP, nextService().getAction());
        // After the stop click the readout no longer updates, so zeroing the count leaves the last
        // text.
        status.bytesIn = 0;
        second();
        assertEquals("3.0 MB / 1.0 KB", traffic(activity));
    }

    @Test
    public void openVpnTrafficComesFromTheCoreOnlyWhileItsConnectionIsUp() {
        MainActivity activity = connectedTo(1);
        OpenVPNService.clientApi.bytesIn = 3072;
        OpenVPNService.clientApi.bytesOut = 512;
        // Not bound yet: no update.
        second();
        assertEquals(" / ", traffic(activity));

        // Bound but with its connection down, the readout shows zeros; once connected is set, 3072
        // shows as 3.0 KB and 512 as 512 B.
        activity.openVpnService = Robolectric.buildService(OpenVPNService.class).get();
        second();
        assertEquals("0 B / 0 B", traffic(activity));
        activity.openVpnService.connected = true;
        second();
        assertEquals("3.0 KB / 512 B", traffic(activity));
    }

    @Test
    public void hysteriaTrafficIsTheDeviceTotalsSinceTheFirstUpdate() {
        ShadowTrafficStats.setTotalRxBytes(10000);
        ShadowTrafficStats.setTotalTxBytes(4000);
        MainActivity activity = connectedTo(3);
        // The first update only takes the device totals as its base, so 0 B shows; afterwards
        // 10500 − 10000 = 500 and 4100 − 4000 = 100.
        second();
        assertEquals("0 B / 0 B", traffic(activity));
        ShadowTrafficStats.setTotalRxBytes(10500);
        ShadowTrafficStats.setTotalTxBytes(4100);
        second();
        assertEquals("500 B / 100 B", traffic(activity));
    }

    @Test
    public void withoutAConnectionNothingIsCounted() {
        storeList(0);
        MainActivity activity = start();
        activity.vpnStatus.bytesIn = 2048;
        // Running the update directly while not connected must still leave both texts empty.
        activity.trafficUpdateRunnable.run();
        second();
        assertEquals(" / ", traffic(activity));
    }

    @Test
    public void theCertificateAnswerDependsOnTheDnsServers() {
        start();
        // With no dns_servers stored the check leaves no answer; once one is stored, the client is
        // told to disable the client certificate.
        VpnManager.certificateCheck();
        assertNull(OpenVPNService.clientApi.certificateAnswer);

        prefs().edit().putString("dns_servers", "127.0.0.53").commit();
        VpnManager.certificateCheck();
        assertEquals("DISABLE_CLIENT_CERT", OpenVPNService.clientApi.certificateAnswer);
    }
}
