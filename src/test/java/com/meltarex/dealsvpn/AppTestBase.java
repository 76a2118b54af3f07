/*
 * Base for the Robolectric tests of the main screen. Before each test it resets the static tunnel,
 * traffic and OpenVPN state that outlives a test, clears the server-list address and marks the
 * privacy screen as accepted. Subclasses store a list with storeList, start MainActivity with
 * start (the controller is kept for pause/resume and later lookups), and run the main looper with
 * idle or idleUntil so that posted work and background answers arrive.
 */
package com.meltarex.dealsvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.meltarex.dealsvpn.service.OpenVPNService;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.openvpn.openvpn.ClientAPI_OpenVPNClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import session.SessionStore;
import session.VpnStatus;
import traffic.TrafficCounter;
import vpnstate.VpnManager;

/** Shared set-up: the program's static state reset, a stored server list, and the main screen started. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String SERVERS = "[{\"Name\":\"Singapore\",\"ServerIP\":\"127.0.0.1\",\"Flag\":\"sg\",\"SelectType\":\"SSH\"},"
            + "{\"Name\":\"United States\",\"ServerIP\":\"127.0.0.2\",\"Flag\":\"us\",\"SelectType\":\"OVPN\"},"
            + "{\"Name\":\"Osaka\",\"ServerIP\":\"127.0.0.3\",\"Flag\":\"\",\"SelectType\":\"v2ray\"},"
            + "{\"Name\":\"Bangkok\",\"ServerIP\":\"127.0.0.4\",\"Flag\":\"xx\",\"SelectType\":\"UDP\"}]";
    static final String NETWORKS = "[{\"Name\":\"AIS\",\"Flag\":\"ais\",\"Info\":\"Mobile data\"},"
            + "{\"Name\":\"TRUE\",\"Flag\":\"true\",\"Info\":\"Home internet\"}]";

    ActivityController<MainActivity> controller;

    /**
     * Static fields stay set between tests in one process, so a connected flag, byte counts or
     * traffic bases left by one test would show up in the next.
     */
    @Before
    public void resetProgramState() {
        VpnManager.setConnected(false);
        synchronized (VpnManager.class) {
            VpnManager.listeners.clear();
            VpnManager.logEntries.clear();
        }
        VpnStatus status = SessionStore.getInstance().getStatus();
        status.running = false;
        status.bytesIn = 0;
        status.bytesSent = 0;
        TrafficCounter.lastRxBytes = 0;
        TrafficCounter.lastTxBytes = 0;
        MainActivity.totalRxBytesBase = 0;
        MainActivity.totalTxBytesBase = 0;
        // A new client keeps byte counts or a certificate answer from one test out of the next.
        OpenVPNService.clientApi = new ClientAPI_OpenVPNClient();
        // With no address set, fetching a list is not attempted, so only ServerListTest, which
        // sets the property, reaches a server.
        System.clearProperty("server_list_url");
        // privacy_value true lets start skip the privacy screen; PrivacyTest removes it to see a
        // first start.
        prefs().edit().putBoolean("privacy_value", true).commit();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferences", 0);
    }

    /**
     * commit writes at once, so the activity started next reads both lists, update version 1.0 and
     * the chosen server index.
     */
    static void storeList(int serverPosition) {
        prefs().edit().putString("servers", SERVERS).putString("networks", NETWORKS).putString("update", "1.0")
                .putInt("SERVER_POSITION", serverPosition).commit();
    }

    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** The intents of the activities that the activity started, by class name (or action, without a class). */
    static Map<String, Intent> startedActivities(Activity activity) {
        Map<String, Intent> started = new HashMap<>();
        // getNextStartedActivity drains the queue, so a later call sees only newer starts; a
        // second intent with the same key replaces the first.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.put(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName(), intent);
        }
        return started;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most five seconds (for OkHttp's thread). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms give the five seconds; the loop returns early once the condition
        // holds and quietly if it never does, leaving the check to the caller's assertion.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }
}
