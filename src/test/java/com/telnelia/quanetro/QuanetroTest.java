package com.telnelia.quanetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.google_map.MapTest;
import com.telnelia.quanetro.view.activity.ChequeActivity;
import com.telnelia.quanetro.view.activity.QuanetroActivity;
import com.telnelia.ui.activities.OrderForQuanetroChooseActivity;
import com.telnelia.view.optionsmenu.AbstractMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    /** GPS fixes along a street to the north, 100 m and 10 s apart, at 10 m/s. */
    private void drive(long start, int from, int to) throws InterruptedException {
        LocationManager manager = (LocationManager) harness.app.getSystemService(Context.LOCATION_SERVICE);
        for (int i = from; i < to; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(50.4300 + i * 0.0009);
            fix.setLongitude(30.5000);
            fix.setAccuracy(5);
            fix.setSpeed(10);
            fix.setTime(start + i * 10000L);
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + i * 10_000_000_000L);
            shadowOf(manager).simulateLocation(fix);
            // each fix is worked on its own thread: one at a time, in order
            harness.idle();
            Thread.sleep(50);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void rideOnANewOrderEndsWithTheChequeAndTheFinish() throws Exception {
        harness.standIns("src/test/resources/standin/map-data.json").login(101, "secret");
        MapTest.sideMenu(MapTest.home(harness), AbstractMenu.ItemType.QUANETRO);
        assertTrue(harness.follow(3000, () -> harness.top() instanceof QuanetroActivity));
        Activity first = harness.top();
        first.findViewById(R.id.btn_order).performClick();
        assertTrue(harness.follow(3000, () -> harness.top() instanceof OrderForQuanetroChooseActivity));
        OrderForQuanetroChooseActivity choose = (OrderForQuanetroChooseActivity) harness.top();

        // a new order for the taximeter (92): the dispatcher gives it as 5003
        assertTrue(harness.follow(3000, () -> choose.fbAddOrder.getVisibility() == View.VISIBLE));
        choose.fbAddOrder.performClick();
        harness.idle();
        ((DialogFragment) choose.getSupportFragmentManager().findFragmentByTag(OrderForQuanetroChooseActivity.class.getSimpleName()))
                .requireView().findViewById(R.id.ib_ok).performClick();
        assertTrue(harness.follow(5000, () -> choose.items.containsKey(5003) && row(choose.getWindow().getDecorView(), 5003) != null));
        row(choose.getWindow().getDecorView(), 5003).performClick();
        assertTrue(harness.follow(3000, () -> harness.top() instanceof QuanetroActivity && harness.top() != first));
        QuanetroActivity meter = (QuanetroActivity) harness.top();

        // start: 67 -> 68 with the tariffs, the counter service runs
        meter.btnStart.performClick();
        assertTrue(harness.follow(5000, () -> meter.btnFinish.getVisibility() == View.VISIBLE
                && harness.services.containsKey("com.telnelia.quanetro.service.QuanetroCounterService")));
        long start = System.currentTimeMillis();
        drive(start, 0, 10);
        // three fixes are skipped, the fourth is the start; up to 6 x 100 m are counted (the
        // harness's clock runs ahead, so the counter may take the GPS for lost between fixes)
        assertTrue(harness.follow(5000, () -> text(meter, R.id.tv_distance).matches("0\\.[1-6]")));

        // a pause keeps the distance
        meter.btnResumePause.performClick();
        harness.idle();
        meter.btnResumePause.performClick();
        harness.idle();

        // finish: the cheque has the minimum (40 for 3 km) and the boarding (10)
        meter.btnFinish.performClick();
        assertTrue(harness.follow(3000, () -> harness.top() instanceof ChequeActivity));
        ChequeActivity cheque = (ChequeActivity) harness.top();
        assertTrue(harness.follow(3000, () -> cheque.tvPaidCost.getText().toString().startsWith("50")));

        // paid: 69 with the cost, 70 ends the ride
        cheque.findViewById(R.id.btn_paid).performClick();
        assertTrue(harness.follow(8000, () -> harness.dispatch.received.stream().anyMatch(p -> p.startsWith("69:") && p.contains("Cost=\"50"))
                && meter.btnStart.getVisibility() == View.VISIBLE));
    }
}
