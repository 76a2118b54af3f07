/*
 * Checks the server and network selector dialogs of the main screen and the keeping of the typed
 * username and password. Each test clicks a selector or types into a field, then reads both the
 * stored preferences and the visible texts.
 */
package com.meltarex.dealsvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import main.CredentialTextWatcher;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChooseTest extends AppTestBase {
    /**
     * Clicks an entry of the latest dialog and idles the looper, so the choice is handled before
     * the assertions read it.
     */
    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        idle();
    }

    @Test
    public void choosingAServerOrANetworkStoresAndShowsIt() {
        storeList(0);
        MainActivity activity = start();

        activity.binding.serverSelector.performClick();
        choose(1);
        assertEquals(1, prefs().getInt("SERVER_POSITION", 0));
        assertEquals("United States", MainScreenTest.text(activity, R.id.serverNameTextView));

        activity.binding.networkSelector.performClick();
        choose(1);
        assertEquals(1, prefs().getInt("NETWORK_POSITION", 0));
        assertEquals("TRUE", MainScreenTest.text(activity, R.id.networkTextView));
        assertEquals("Home internet", MainScreenTest.text(activity, R.id.networkIPTextView));
    }

    @Test
    public void typedCredentialsAreKeptAndBackOnTheNextStart() {
        storeList(0);
        MainActivity activity = start();
        // Two pause/resume rounds before typing: the watcher count checked below must still be one
        // after them.
        controller.pause().resume().pause().resume();
        activity.binding.usernameInput.setText("alice");
        activity.binding.passwordField.setText("secret");
        assertEquals("alice", prefs().getString("username_key", null));
        assertEquals("secret", prefs().getString("password_key", null));
        // Each keystroke is kept once, however often the screen was resumed.
        for (EditText field : new EditText[] {activity.binding.usernameInput, activity.binding.passwordField}) {
            assertEquals(1, shadowOf(field).getWatchers().stream().filter(w -> w instanceof CredentialTextWatcher).count());
        }

        // A second start must read the kept credentials back into both fields.
        activity = start();
        assertEquals("alice", activity.binding.usernameInput.getText().toString());
        assertEquals("secret", activity.binding.passwordField.getText().toString());
    }

    @Test
    public void withoutAListTheSelectorsOpenNothing() {
        // No storeList here, so neither selector has a list to show and no dialog may appear.
        MainActivity activity = start();
        activity.binding.serverSelector.performClick();
        activity.binding.networkSelector.performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
