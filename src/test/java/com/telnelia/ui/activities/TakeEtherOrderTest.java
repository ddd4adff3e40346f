package com.telnelia.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.view.impl.MainHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DispatchServer;

/** Taking a broadcast order from the ether tab of the main screen, with an arrival time. */
@RunWith(RobolectricTestRunner.class)
public class TakeEtherOrderTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /** The row of the given order (sent in the given structure version) in the ether tab, after the server's ether arrived. */
    private View etherRow(int id, int version) throws Exception {
        harness.standIns("src/test/resources/ether-data.json");
        harness.dispatch.data.orders.stream().filter(o -> o.id == id).findFirst().get().version = version;
        harness.login(101, "secret");
        View[] row = new View[1];
        boolean found = harness.follow(60000, () -> {
            for (Activity a : harness.screens) {
                if (a instanceof MainHomeActivity) {
                    ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
                    row[0] = find(a.getWindow().getDecorView(), id);
                }
            }
            return row[0] != null;
        });
        assertTrue(harness.screens.toString(), found);
        return row[0];
    }

    static View find(View view, Object tag) {
        if (tag.equals(view.getTag()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void takesAnOrderWithAnArrivalTime() throws Exception {
        takeWithTime(0, TakeEtherOrderActivityMixedDesign.class);
    }

    /** An order of the supported structure version (protobuf) opens the new design. */
    @Test
    public void newDesignTakesAnOrderOfTheSupportedVersion() throws Exception {
        takeWithTime(1, TakeEtherOrderActivityNewDesign.class);
    }

    private void takeWithTime(int version, Class<?> screen) throws Exception {
        Settings.setNewDesign(true);
        etherRow(5003, version).performClick();
        assertTrue(harness.follow(60000, () -> screen.isInstance(harness.top())));
        TakeEtherOrderActivityND take = (TakeEtherOrderActivityND) harness.top();
        assertTrue(harness.follow(60000, () -> find(take.getTimeLayout(), 10) != null));
        find(take.getTimeLayout(), 10).performClick();
        DispatchServer.Order order = harness.dispatch.data.orders.get(2);
        assertTrue(harness.follow(60000, () -> order.takenBy == 101));
        String sent = harness.dispatch.received.stream().filter(p -> p.startsWith("23:")).findFirst().get();
        assertTrue(sent, sent.contains("<G>10</G>"));
        // under the advanced protocol the order's id travels only encrypted
        assertFalse(sent, sent.contains("<N>"));
        assertTrue(take.isFinishing());
    }

    @Test
    public void oldDesignPicksTheArrivalTimeOnItsOwnScreen() throws Exception {
        Settings.setNewDesign(false);
        etherRow(5003, 0).performClick();
        assertTrue(harness.follow(60000, () -> harness.top() instanceof TakeEtherOrderActivityOldDesign));
        Activity take = harness.top();
        take.findViewById(R.id.btn_choose_time).performClick();
        assertTrue(harness.follow(60000, () -> harness.top() instanceof ChooseDeliveryTimeForEtherOrderActivity
                && ((RadioGroup) harness.top().findViewById(R.id.rg_choose_time)).getChildCount() == 2));
        Activity chooser = harness.top();
        ((RadioGroup) chooser.findViewById(R.id.rg_choose_time)).getChildAt(0).performClick();
        DispatchServer.Order order = harness.dispatch.data.orders.get(2);
        assertTrue(harness.follow(60000, () -> order.takenBy == 101));
        String sent = harness.dispatch.received.stream().filter(p -> p.startsWith("23:")).findFirst().get();
        assertTrue(sent, sent.contains("<G>5</G>"));
        assertTrue(take.isFinishing());
    }
}
