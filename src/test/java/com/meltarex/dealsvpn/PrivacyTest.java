/*
 * Follows a first start without privacy_value: the main screen opens MainPrivacyActivity in a new,
 * cleared task, and its confirm button stores the flag, reopens the main screen the same way and
 * finishes. A later start then opens no privacy screen and binds its views.
 */
package com.meltarex.dealsvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.meltarex.dealsvpn.ui.MainPrivacyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PrivacyTest extends AppTestBase {
    /**
     * Only these two flags are masked out of each intent, so any other flags it carries don't
     * matter.
     */
    private static final int NEW_CLEARED_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    @Test
    public void theFirstStartOpensThePrivacyScreenWhoseConfirmIsKept() {
        // Removing the base class's acceptance makes this a first start.
        prefs().edit().remove("privacy_value").commit();
        Intent privacy = startedActivities(start()).get(MainPrivacyActivity.class.getName());
        assertEquals(NEW_CLEARED_TASK, privacy.getFlags() & NEW_CLEARED_TASK);

        MainPrivacyActivity screen = Robolectric.buildActivity(MainPrivacyActivity.class, privacy).setup().get();
        String text = ((TextView) screen.findViewById(R.id.notify_message)).getText().toString();
        assertTrue(text, text.startsWith("Privacy policy"));

        screen.findViewById(R.id.notify_confirm).performClick();
        assertTrue(prefs().getBoolean("privacy_value", false));
        assertEquals(NEW_CLEARED_TASK, startedActivities(screen).get(MainActivity.class.getName()).getFlags() & NEW_CLEARED_TASK);
        assertTrue(screen.isFinishing());

        // A later start opens no privacy screen.
        assertNull(startedActivities(start()).get(MainPrivacyActivity.class.getName()));
        assertNotNull(controller.get().binding);
    }
}
