/*
 * Checks the main screen's countdown by seeding firstCounDown and an end time in time_current
 * before start, then moving the main looper's clock. The tests follow the timer text, its switch
 * to red at the warning time, the stop intent sent at the end only while the tunnel runs, and a
 * restart from a newly stored end.
 */
package com.meltarex.dealsvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.meltarex.dealsvpn.service.VPNService;
import com.meltarex.dealsvpn.ui.TimerCountdown;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CountdownTest extends AppTestBase {
    /**
     * With firstCounDown already true, start counts down to the stored end instead of granting a
     * new period.
     */
    private MainActivity startWithEnd(long end) {
        storeList(0);
        prefs().edit().putBoolean("firstCounDown", true).putLong("time_current", end).commit();
        MainActivity activity = start();
        idle();
        return activity;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent stopIntent() {
        Intent intent;
        // Drains recorded service starts up to the first stop, so calling it before an event also
        // clears older starts.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (VPNService.ACTION_STOP.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    private static int timerColor(MainActivity activity) {
        return activity.binding.timerText.getCurrentTextColor();
    }

    @Test
    public void theCountdownShowsTheRemainingTimeTurnsRedAndStopsARunningTunnelAtTheEnd() {
        // 120.5 s ahead shows 00:02:00 or 00:01:59, depending on the time passing before the first
        // tick.
        MainActivity activity = startWithEnd(System.currentTimeMillis() + 120_500);
        String first = activity.binding.timerText.getText().toString();
        assertTrue(first, first.equals("00:02:00") || first.equals("00:01:59"));
        assertEquals(ContextCompat.getColor(activity, R.color.colorBackgroundTimer), timerColor(activity));

        // After 61 s about 59.5 s remain, within the warning time, so the text is red.
        idleFor(61_000);
        assertEquals(ContextCompat.getColor(activity, R.color.colorRed), timerColor(activity));

        activity.vpnStatus.running = true;
        stopIntent();
        // Another 61 s runs past the end; with running set, finishing sends a stop and drops the
        // timer.
        idleFor(61_000);
        assertEquals("00:00:00", activity.binding.timerText.getText().toString());
        assertNull(activity.countdownTimer);
        assertEquals(VPNService.ACTION_STOP, stopIntent().getAction());
    }

    @Test
    public void theWarningStartsAtWarningTimeAndAStoppedTunnelIsLeftAlone() {
        MainActivity activity = startWithEnd(System.currentTimeMillis() + 600_000);
        TimerCountdown timer = activity.countdownTimer;
        // One millisecond above warningTime keeps the normal colour; warningTime itself turns it
        // red.
        timer.onTick(activity.warningTime + 1);
        assertEquals(ContextCompat.getColor(activity, R.color.colorBackgroundTimer), timerColor(activity));
        timer.onTick(activity.warningTime);
        assertEquals(ContextCompat.getColor(activity, R.color.colorRed), timerColor(activity));

        stopIntent();
        // running is false here, so finishing must send no stop.
        timer.onFinish();
        assertNull(stopIntent());
    }

    @Test
    public void aPastEndTimeStartsAFreshDefaultPeriod() {
        long before = System.currentTimeMillis();
        startWithEnd(before - 5000);
        long end = prefs().getLong("time_current", 0);
        MainActivity activity = controller.get();
        // The new end lies defaultCountdownMillis after some moment between before and this check.
        assertTrue(end >= before + activity.defaultCountdownMillis);
        assertTrue(end <= System.currentTimeMillis() + activity.defaultCountdownMillis);
    }

    @Test
    public void restartingCancelsTheOldTimer() {
        MainActivity activity = startWithEnd(System.currentTimeMillis() + 7_200_000);
        TimerCountdown old = activity.countdownTimer;
        prefs().edit().putLong("time_current", System.currentTimeMillis() + 10_000).commit();
        activity.restartCountdown();
        assertNotSame(old, activity.countdownTimer);

        // Reaching zero after 12 s shows the new 10 s timer drives the text while the old two-hour
        // one no longer ticks.
        idleFor(12_000);
        assertEquals("00:00:00", activity.binding.timerText.getText().toString());
    }
}
