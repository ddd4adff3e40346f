/*
 * Logs in against the harness's dispatch server and waits until NetService runs in the foreground.
 * It then checks the foreground notification's ID and text. Finally it follows the iconLevel of
 * the notification posted under MainNotification.MAIN_NOTIFICATION_ID: 0 while connected, then 1
 * after the dispatch server is stopped.
 */
package com.telnelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import com.telnelia.AppHarness;
import com.telnelia.network.impl.NetService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service's ongoing notification: in the foreground from the start, its icon level following the connection. */
@RunWith(RobolectricTestRunner.class)
public class MainNotificationTest {
    /**
     * A new harness for each test instance; stop() shuts it down after every test.
     */
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void iconFollowsTheConnection() throws Exception {
        harness.standIns("stubs/standin/dispatch-data.json");
        harness.login(101, "secret");
        // Polls until the harness has recorded the service and Robolectric's service shadow holds
        // a foreground notification; both are needed before either can be read.
        assertTrue(harness.follow(60000, () -> harness.services.containsKey(NetService.class.getName())
                && shadowOf(harness.services.get(NetService.class.getName()).get()).getLastForegroundNotification() != null));
        Service service = harness.services.get(NetService.class.getName()).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(MainNotification.MAIN_NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Tap to open the app", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        NotificationManager manager = (NotificationManager) harness.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Level 0 is awaited first, so that the later change to 1 follows from stopping the
        // server.
        assertTrue(harness.follow(60000, () -> level(manager) == 0));
        // the server goes away: the app keeps trying, the icon shows it
        harness.dispatch.stop();
        assertTrue(harness.follow(60000, () -> level(manager) == 1));
    }

    /**
     * Returns -1 while nothing is posted under the ID, so the waits on 0 and 1 keep polling
     * instead of failing.
     */
    private static int level(NotificationManager manager) {
        Notification posted = shadowOf(manager).getNotification(MainNotification.MAIN_NOTIFICATION_ID);
        return posted == null ? -1 : posted.iconLevel;
    }
}
