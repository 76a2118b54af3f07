/*
 * Checks what the main screen shows after start and after refreshServerViews: defaults written to
 * preferences, the selected server's and network's names, flags and info, the layouts per server
 * type, and the online status label. The chosen server is changed by writing SERVER_POSITION and
 * calling refreshServerViews. The last two tests serve stubs/status.txt from a local
 * ServerListServer and wait for its answer, which is also kept in the OnlineStatus preferences
 * under the server's address.
 */
package com.meltarex.dealsvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;

import localserver.ServerListServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainScreenTest extends AppTestBase {
    @Test
    public void startWritesOnlyMissingDefaultsAndShowsTheMaximumTimer() {
        // A value stored before start must survive; the other defaults appear only because they
        // are missing.
        prefs().edit().putString("vpn_proto", "tcp").commit();
        MainActivity activity = start();

        assertNotNull(activity.binding);
        assertEquals("tcp", prefs().getString("vpn_proto", null));
        assertTrue(prefs().getBoolean("google_dns_fallback", false));
        assertEquals("yes", prefs().getString("compression_mode", null));
        assertEquals("default", prefs().getString("ipv6", null));
        assertEquals("0", prefs().getString("conn_timeout", null));
        assertEquals("default", prefs().getString("tls_version_min_override", null));
        assertTrue(prefs().getBoolean("autostart_finish_on_connect", false));
        assertEquals("Time left 00:00:00", activity.binding.timerText.getText().toString());
        // Without a list only the disconnected layout shows.
        assertEquals(View.GONE, activity.binding.connectedLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.disconnectedLayout.getVisibility());
    }

    @Test
    public void refreshShowsTheSelectedServerAndNetworkAndGrantsTheBonusOnce() {
        storeList(0);
        // The status kept for the selected server's address is what the label shows, after "Speed
        // ", before any answer arrives.
        RuntimeEnvironment.getApplication().getSharedPreferences("OnlineStatus", 0).edit()
                .putString("127.0.0.1", "12/50").commit();
        MainActivity activity = start();
        // Runs the work that start posted to the main looper before the views are read.
        idle();

        assertEquals(View.VISIBLE, activity.binding.connectedLayout.getVisibility());
        assertEquals("Singapore", text(activity, R.id.serverNameTextView));
        assertEquals("Speed 12/50", text(activity, R.id.serverIpTextView));
        assertNotNull(((ImageView) activity.findViewById(R.id.serverFlagIcon)).getDrawable());
        assertEquals("AIS", text(activity, R.id.networkTextView));
        assertEquals("Mobile data", text(activity, R.id.networkIPTextView));
        assertNotNull(((ImageView) activity.findViewById(R.id.networkFlagIcon)).getDrawable());
        assertEquals("1.0", activity.binding.updateText.getText().toString());
        assertEquals("Not connected", activity.binding.statusText.getText().toString());
        // SSH: login and SSH fields both show.
        assertEquals(View.VISIBLE, activity.binding.loginLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.sshLayout.getVisibility());

        // The first refresh grants a countdown (firstCounDown set, end in the future); a second
        // refresh must leave that end as it was.
        long end = prefs().getLong("time_current", 0);
        assertTrue(prefs().getBoolean("firstCounDown", false));
        assertTrue(end > System.currentTimeMillis());
        activity.refreshServerViews();
        assertEquals(end, prefs().getLong("time_current", 0));
    }

    @Test
    public void loginAndSshFieldsFollowTheServerType() {
        storeList(2);
        MainActivity activity = start();
        // V2Ray hides both; its empty flag hides the flag icon.
        assertEquals(View.GONE, activity.binding.loginLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.sshLayout.getVisibility());
        // An empty Flag string hides the icon instead of loading an image.
        assertEquals(View.GONE, activity.findViewById(R.id.serverFlagIcon).getVisibility());

        prefs().edit().putInt("SERVER_POSITION", 3).commit();
        activity.refreshServerViews();
        // UDP keeps the login but hides the SSH fields.
        assertEquals(View.VISIBLE, activity.binding.loginLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.sshLayout.getVisibility());
    }

    @Test
    public void aMissingFlagKeepsTheImageShownBefore() {
        storeList(0);
        MainActivity activity = start();
        Drawable singapore = ((ImageView) activity.findViewById(R.id.serverFlagIcon)).getDrawable();

        // Bangkok's flag code has no matching image, so the view keeps the drawable it already
        // had.
        prefs().edit().putInt("SERVER_POSITION", 3).commit();
        activity.refreshServerViews();

        assertEquals("Bangkok", text(activity, R.id.serverNameTextView));
        assertSame(singapore, ((ImageView) activity.findViewById(R.id.serverFlagIcon)).getDrawable());
    }

    @Test
    public void progressDialogShowsTheProgressLayout() {
        MainActivity activity = start();
        // The dialog shows on creation, and the first child of its content is the progress layout.
        ProgressDialog dialog = activity.createProgressDialog(activity);
        assertTrue(dialog.isShowing());
        View content = ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof RelativeLayout);
    }

    /**
     * Resolved from the test's working directory; served both as the list and as the status
     * answer.
     */
    private static final Path STATUS = Path.of("stubs/status.txt");

    private static SharedPreferences onlineStatus() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("OnlineStatus", 0);
    }

    /** Stores the list with the given ServerIPs for its first two servers. */
    private static void storeServers(String first, String second) {
        storeList(0);
        // storeList first writes the full list and position 0; only the first two addresses are
        // then swapped.
        prefs().edit().putString("servers", SERVERS.replace("127.0.0.1", first).replace("127.0.0.2", second)).commit();
    }

    @Test
    public void theServerLabelShowsAndKeepsTheOnlineStatusThatItsServerAnswers() throws Exception {
        try (ServerListServer server = new ServerListServer(STATUS, STATUS)) {
            storeServers(server.address(), "127.0.0.2");
            MainActivity activity = start();
            String served = Files.readString(STATUS).trim();
            // Waits until the answer is both stored and shown; "Speed 0/0" is the label before it
            // arrives.
            idleUntil(() -> onlineStatus().contains(server.address())
                    && !text(activity, R.id.serverIpTextView).equals("Speed 0/0"));
            assertEquals("Speed " + served, text(activity, R.id.serverIpTextView));
            assertEquals(served, onlineStatus().getString(server.address(), null));
        }
    }

    @Test
    public void aRefusedConnectionOrAnAnswerForAServerNoLongerShownLeavesTheZeros() throws Exception {
        String refused;
        // A server opened and closed at once leaves an address with nothing listening, so a
        // request to it is refused.
        try (ServerListServer closed = new ServerListServer(STATUS, STATUS)) {
            refused = closed.address();
        }
        try (ServerListServer server = new ServerListServer(STATUS, STATUS)) {
            storeServers(refused, server.address());
            MainActivity activity = start();
            // Server 1 is asked, then server 0 is chosen again before its answer comes.
            prefs().edit().putInt("SERVER_POSITION", 1).commit();
            activity.refreshServerViews();
            prefs().edit().putInt("SERVER_POSITION", 0).commit();
            activity.refreshServerViews();
            // Server 1's answer is still stored under its address; the extra idle runs any label
            // update posted with it.
            idleUntil(() -> onlineStatus().contains(server.address()));
            idle();
            // Neither the refused request nor the late answer for server 1 may change Singapore's
            // label from zero.
            assertEquals("Singapore", text(activity, R.id.serverNameTextView));
            assertEquals("Speed 0/0", text(activity, R.id.serverIpTextView));
            assertFalse(onlineStatus().contains(refused));
        }
    }

    /**
     * Shared with ChooseTest and ServerListTest.
     */
    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
