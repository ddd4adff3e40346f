/*
 * Logs a driver in and checks three things: ether orders trigger sounds, a phone call pauses them,
 * and they resume after the call ends. Phone states are sent as broadcasts in the order ringing,
 * off-hook, idle, and each is idled before the pause is checked. played reads the app's SoundPool
 * by reflection and asks Robolectric's shadow which sound resources were played.
 */
package com.telnelia.audio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.audio.impl.Notification;
import com.telnelia.audio.impl.SoundPoolHelper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The sounds of the app's events, held while the phone rings or a call goes on. */
@RunWith(RobolectricTestRunner.class)
public class SoundsTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void etherOrdersSoundAndACallHoldsTheSounds() throws Exception {
        harness.standIns("stubs/standin/dispatch-data.json");
        harness.login(101, "secret");
        // the stand-in's ether holds cold and hot orders
        assertTrue(harness.follow(60000, () -> played(R.raw.coldetherorders) && played(R.raw.freeorders)));

        call(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(Notification.isPausedPlaying());
        call(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertTrue(Notification.isPausedPlaying());
        // Taken before the idle broadcast, so the three-second check measures from the end of the
        // call.
        long ended = SystemClock.uptimeMillis();
        call(TelephonyManager.EXTRA_STATE_IDLE);
        // three seconds after the call the sounds come back
        assertTrue(harness.follow(60000, () -> {
            // Moves the simulated main looper on by 100 ms on each poll, so delayed resume work
            // gets a chance to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !Notification.isPausedPlaying();
        }));
        // uptimeMillis follows the simulated clock that idleFor advances, so the gap counts looper
        // time moved on, not wall time.
        assertTrue(SystemClock.uptimeMillis() - ended >= 3000);
    }

    private void call(String state) {
        Intent intent = new Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_STATE, state);
        harness.app.sendBroadcast(intent);
        // Runs queued main-thread work, so the receivers have handled the new state before the
        // caller asserts.
        harness.idle();
    }

    public static boolean played(int sound) {
        // Reads the private field named soundPool, so renaming that field in SoundPoolHelper
        // breaks this lookup.
        SoundPool pool = ReflectionHelpers.getField(SoundPoolHelper.getInstance(), "soundPool");
        // Retries until a read succeeds; the loop ends only by returning.
        while (true) {
            try {
                return shadowOf(pool).wasResourcePlayed(sound);
            } catch (java.util.ConcurrentModificationException e) {
                // the app was adding a sound on its own thread: read again
                Thread.yield();
            }
        }
    }
}
