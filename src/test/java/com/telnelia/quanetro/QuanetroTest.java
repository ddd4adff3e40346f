package com.telnelia.quanetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.google_map.MapTest;
import com.telnelia.quanetro.view.activity.ChequeActivity;
import com.telnelia.quanetro.view.activity.QuanetroActivity;
import com.telnelia.ui.activities.OrderForQuanetroChooseActivity;
import com.telnelia.view.TariffSwitchLayout;
import com.telnelia.view.optionsmenu.AbstractMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class QuanetroTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /** A view of the screen with the given tag and a click listener (a list row). */
    public static View row(View view, Object tag) {
        if (tag.equals(view.getTag()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * GPS fixes along a street to the north, 100 m and 5 s apart, at 20 m/s: the phone's clock moves
     * on 5 s before each fix and the meter's second ticks on it, as on a phone.
     */
    private void drive(QuanetroActivity meter, int from, int to) throws Exception {
        LocationManager manager = (LocationManager) harness.app.getSystemService(Context.LOCATION_SERVICE);
        for (int i = from; i < to; i++) {
            String before = text(meter, R.id.tv_tm_time);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
            assertTrue(harness.follow(60000, () -> !text(meter, R.id.tv_tm_time).equals(before)));
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(50.4300 + i * 0.0009);
            fix.setLongitude(30.5000);
            fix.setAccuracy(5);
            fix.setSpeed(20);
            fix.setTime(ShadowSystem.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            // each fix is worked on its own thread: one at a time, in order
            harness.idle();
            Thread.sleep(50);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The taximeter from the side menu, then its order list. */
    private OrderForQuanetroChooseActivity chooser() throws Exception {
        harness.standIns("src/test/resources/standin/map-data.json").login(101, "secret");
        MapTest.sideMenu(MapTest.home(harness), AbstractMenu.ItemType.QUANETRO);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof QuanetroActivity));
        Activity first = harness.top();
        first.findViewById(R.id.btn_order).performClick();
        covered(first, () -> harness.top() instanceof OrderForQuanetroChooseActivity);
        return (OrderForQuanetroChooseActivity) harness.top();
    }

    /** The screen pauses as the next one opens and stops once it shows, as on a phone (the harness keeps it resumed). */
    private void covered(Activity screen, BooleanSupplier next) throws Exception {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        assertTrue(harness.follow(60000, next));
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
    }

    /** The meter on the order chosen from the list, started: 67 -> 68 with the tariffs. */
    private QuanetroActivity start(OrderForQuanetroChooseActivity choose, int order) throws Exception {
        assertTrue(harness.follow(60000, () -> choose.items.containsKey(order) && row(choose.getWindow().getDecorView(), order) != null));
        row(choose.getWindow().getDecorView(), order).performClick();
        covered(choose, () -> harness.top() instanceof QuanetroActivity);
        QuanetroActivity meter = (QuanetroActivity) harness.top();
        meter.btnStart.performClick();
        assertTrue(harness.follow(60000, () -> meter.btnFinish.getVisibility() == View.VISIBLE
                && harness.services.containsKey("com.telnelia.quanetro.service.QuanetroCounterService")));
        return meter;
    }

    @Test
    public void rideOnANewOrderEndsWithTheChequeAndTheFinish() throws Exception {
        OrderForQuanetroChooseActivity choose = chooser();

        // a new order for the taximeter (92): the dispatcher gives it as 5003
        assertTrue(harness.follow(60000, () -> choose.fbAddOrder.getVisibility() == View.VISIBLE));
        choose.fbAddOrder.performClick();
        harness.idle();
        ((DialogFragment) choose.getSupportFragmentManager().findFragmentByTag(OrderForQuanetroChooseActivity.class.getSimpleName()))
                .requireView().findViewById(R.id.ib_ok).performClick();
        QuanetroActivity meter = start(choose, 5003);
        drive(meter, 0, 12);
        // three fixes are skipped, the fourth is the start; 8 x 100 m in the minute are counted
        assertTrue(harness.follow(60000, () -> text(meter, R.id.tv_distance).equals("0.8")
                && text(meter, R.id.tv_tm_time).startsWith("01:0")));

        // a pause keeps the distance
        meter.btnResumePause.performClick();
        harness.idle();
        meter.btnResumePause.performClick();
        harness.idle();

        // finish: the cheque has the minimum (40 for 3 km) and the boarding (10)
        meter.btnFinish.performClick();
        assertTrue(harness.follow(60000, () -> harness.top() instanceof ChequeActivity));
        ChequeActivity cheque = (ChequeActivity) harness.top();
        assertTrue(harness.follow(60000, () -> cheque.tvPaidCost.getText().toString().startsWith("50")));
        assertEquals("0.8 " + cheque.getString(R.string.km), cheque.tvDistanceResult.getText().toString());
        assertEquals("1 " + cheque.getString(R.string.minute), cheque.tvTimeResult.getText().toString());
        // the minimum takes in 3 km or 20 min (its waiting: 40 for 20 min)
        assertEquals(" 3 " + cheque.getString(R.string.km) + " " + cheque.getString(R.string.or) + "  20 " + cheque.getString(R.string.minute),
                cheque.tvIncludeAmount.getText().toString());

        // paid: 69 with the cost, 70 ends the ride
        cheque.findViewById(R.id.btn_paid).performClick();
        assertTrue(harness.follow(60000, () -> harness.dispatch.received.stream().anyMatch(p -> p.startsWith("69:") && p.contains("Cost=\"50"))
                && meter.btnStart.getVisibility() == View.VISIBLE));
    }

    /** Past the minimum (40 for 3 km) the ride goes on the normal tariffs: 30 stretches are 3.002 km. */
    private void pastTheMinimum(QuanetroActivity meter) throws Exception {
        drive(meter, 0, 34);
        assertTrue(harness.follow(60000, () -> text(meter, R.id.tv_tariff_current).equals("City")));
    }

    /**
     * Without GPS fixes the counter goes over to waiting, 2 a minute, putting 20 s more on it; a
     * pause counts no money, and the resumed ride waits again. The counter's notification leads
     * back to the meter, where the ride ends with the cheque.
     */
    @Test
    public void waitingIsPaidByTheMinuteOfTheClockAndAPauseIsFree() throws Exception {
        QuanetroActivity meter = start(chooser(), 5002);
        pastTheMinimum(meter);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(280));
        assertTrue(harness.follow(60000, () -> text(meter, R.id.tv_tm_time).startsWith("07:3")
                && text(meter, R.id.tv_tariff_current).equals("Waiting")));

        meter.btnResumePause.performClick();
        assertTrue(harness.follow(60000, () -> text(meter, R.id.tv_tariff_current).equals(meter.getString(R.string.pause))));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        assertTrue(harness.follow(60000, () -> text(meter, R.id.tv_tm_time).startsWith("17:3")));
        meter.btnResumePause.performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(40));
        assertTrue(harness.follow(60000, () -> text(meter, R.id.tv_tm_time).startsWith("18:1")
                && text(meter, R.id.tv_tariff_current).equals("Waiting")));

        Service counter = harness.services.get("com.telnelia.quanetro.service.QuanetroCounterService").get();
        shadowOf(counter).getLastForegroundNotification().contentIntent.send();
        covered(meter, () -> harness.top() instanceof QuanetroActivity && harness.top() != meter);
        QuanetroActivity back = (QuanetroActivity) harness.top();
        assertTrue(harness.follow(60000, () -> back.btnFinish.getVisibility() == View.VISIBLE));

        // 40 + 6 min of waiting at 2 + 10 for the boarding
        back.btnFinish.performClick();
        assertTrue(harness.follow(60000, () -> harness.top() instanceof ChequeActivity));
        ChequeActivity cheque = (ChequeActivity) harness.top();
        // (a little more: each frame drawn moves the clock 15 ms, some of them while waiting)
        assertTrue(harness.follow(60000, () -> !cheque.tvPaidCost.getText().toString().isEmpty()));
        assertEquals(62f, Float.parseFloat(cheque.tvPaidCost.getText().toString().split(" ")[0]), 0.2f);
    }

    /** A tap on the right of the tariff switch puts the ride on the out-of-city tariff, 12 a km. */
    @Test
    public void theTariffSwitchPutsTheRideOnTheOutOfCityTariff() throws Exception {
        QuanetroActivity meter = start(chooser(), 5002);
        pastTheMinimum(meter);
        TariffSwitchLayout tariffs = meter.findViewById(R.id.tariff_switch);
        tariffs.onSwitchTouch(tariffs, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, tariffs.getWidth(), 1, 0));
        tariffs.performClick();
        // the switch tells its listener once its knob has faded out and in again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(harness.follow(60000, () -> text(meter, R.id.tv_tariff_current).equals("Out of city")));

        // 1 km more: 40 + 12 + 10
        drive(meter, 34, 44);
        meter.btnFinish.performClick();
        assertTrue(harness.follow(60000, () -> harness.top() instanceof ChequeActivity));
        ChequeActivity cheque = (ChequeActivity) harness.top();
        assertTrue(harness.follow(60000, () -> cheque.tvPaidCost.getText().toString().startsWith("62.01 ")));
    }
}
