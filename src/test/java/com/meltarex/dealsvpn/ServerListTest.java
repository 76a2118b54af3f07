/*
 * Drives the server-list download against a local ServerListServer that serves a temp JSON file,
 * its address passed through the server_list_url property. Before each test the file holds version
 * 1.2 with a message and both lists, which start fetches in the background; the tests wait for the
 * resulting sheet or toast with idleUntil. After each test the server is closed and the file
 * deleted.
 */
package com.meltarex.dealsvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import localserver.ServerListServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ServerListTest extends AppTestBase {
    private Path file;
    private ServerListServer server;

    @Before
    public void startServer() throws Exception {
        file = Files.createTempFile("servers", ".json");
        // The file is written before the server starts, so the first request already gets a full
        // list.
        serve(1.2);
        server = new ServerListServer(file, Path.of("stubs/status.txt"));
        System.setProperty("server_list_url", server.url());
    }

    @After
    public void stopServer() throws Exception {
        server.close();
        Files.delete(file);
    }

    private void serve(double version) throws Exception {
        // data holds the server array followed by the network array.
        Files.writeString(file, "{\"version\":" + version + ",\"message\":\"Fresh servers\",\"data\":["
                + SERVERS + "," + NETWORKS + "]}", StandardCharsets.UTF_8);
    }

    private static Dialog sheet() throws InterruptedException {
        // The sheet follows a background request, so the looper runs until a dialog appears.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerListIsOfferedStoredOnConfirmAndThenReportedAsLatest() throws Exception {
        MainActivity activity = start();
        Dialog sheet = sheet();
        assertEquals("Fresh servers", ((TextView) sheet.findViewById(R.id.sheet_message)).getText().toString());

        sheet.findViewById(R.id.sheet_confirm).performClick();
        idle();
        assertEquals("1.2", prefs().getString("update", null));
        assertEquals("Singapore", MainScreenTest.text(activity, R.id.serverNameTextView));
        assertEquals("AIS", MainScreenTest.text(activity, R.id.networkTextView));

        // Asked again from the bottom navigation, the same version is the latest.
        activity.binding.bottomNav.findViewById(R.id.app_update).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The server list is up to date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelStoresNothing() throws Exception {
        MainActivity activity = start();
        sheet().findViewById(R.id.sheet_cancel).performClick();
        idle();
        // Cancelling leaves both the stored list and the loaded servers empty.
        assertNull(prefs().getString("servers", null));
        assertNull(activity.serverData.getServers());
    }

    @Test
    public void aBodyThatIsNoJsonIsReportedAsFailed() throws Exception {
        MainActivity activity = start();
        Files.writeString(file, "not a server list");
        // true makes a failure show as a toast.
        activity.fetchServerList(true);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not get the server list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadIsShownOnlyWhenAsked() throws Exception {
        // With 1.2 already stored, the file's version is no newer than the kept one.
        prefs().edit().putString("update", "1.2").commit();
        MainActivity activity = start();
        server.close();
        // false keeps the failure quiet: 300 ms and an idle pass show no toast, while true then
        // reports it.
        activity.fetchServerList(false);
        Thread.sleep(300);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());

        activity.fetchServerList(true);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not get the server list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAnAddressTheRequestIsNotMade() {
        System.clearProperty("server_list_url");
        MainActivity activity = start();
        // The address is checked before any request, so the toast is there without waiting.
        activity.fetchServerList(true);
        assertEquals("The server list address is not valid", ShadowToast.getTextOfLatestToast());
    }
}
