/*
 * Checks the screens opened by orders the dispatch server pushes with offerOrder to driver 101.
 * loggedIn() loads the ether test data, logs in, and waits for the home screen and a packet that
 * starts with "47:". Each test then follows which activity comes on top and which packets come
 * back: "9:" carrying <G> and <N> when an order is taken, "10:" when it is declined.
 * Settings.setNewDesign is set before login, and setting the order's version to 1 selects the
 * newest take screen.
 */
package com.telnelia.ui.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.view.impl.MainHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DispatchServer;

/** Orders the server pushes (packet 27): an ether order's info, and a mandatory order to accept or decline. */
@RunWith(RobolectricTestRunner.class)
public class ServerOrderInfoTest {
    /**
     * A new harness for each test instance, stopped after every test.
     */
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    private void loggedIn() throws Exception {
        harness.standIns("src/test/resources/ether-data.json");
        harness.login(101, "secret");
        // Login counts as done only once home is on top and at least one "47:" packet has arrived.
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MainHomeActivity
                && harness.dispatch.received.stream().anyMatch(p -> p.startsWith("47:"))));
    }

    @Test
    public void etherOrderInfoOpensItsDetails() throws Exception {
        loggedIn();
        harness.dispatch.offerOrder(101, 5002, 0);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof EtherOrderDetailsActivity));
        // The details screen is matched by the text "Standard" anywhere in its views.
        assertTrue(text(harness.top()).contains("Standard"));
    }

    @Test
    public void mandatoryOrderAcceptedWithAChosenTimeOnTheClassicScreen() throws Exception {
        // The design flag is set before login, so the pushed order opens the classic take screen.
        Settings.setNewDesign(false);
        loggedIn();
        harness.dispatch.offerOrder(101, 5001, 2);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof TakeMandatoryOrderActivity));
        Activity take = harness.top();
        take.findViewById(R.id.btn_choose_time).performClick();
        // The chooser is used only once its radio group holds both time choices.
        assertTrue(harness.follow(60000, () -> harness.top() instanceof ChooseDeliveryTimeForMandatoryOrderActivity
                && ((RadioGroup) harness.top().findViewById(R.id.rg_choose_time)).getChildCount() == 2));
        Activity chooser = harness.top();
        ((RadioGroup) chooser.findViewById(R.id.rg_choose_time)).getChildAt(1).performClick();
        assertTrue(chooser.isFinishing());
        // The first order in the server data is expected to become taken by driver 101.
        DispatchServer.Order order = harness.dispatch.data.orders.get(0);
        assertTrue(harness.follow(60000, () -> order.takenBy == 101));
        String sent = harness.dispatch.received.stream().filter(p -> p.startsWith("9:")).findFirst().get();
        // The first "9:" packet must carry <G>10</G> for the chosen time and <N>5001</N> for the
        // order.
        assertTrue(sent, sent.contains("<G>10</G>") && sent.contains("<N>5001</N>"));
        assertTrue(take.isFinishing());
    }

    @Test
    public void mandatoryOrderLeftAloneClosesAtTheLimitOnTheClassicScreen() throws Exception {
        Settings.setNewDesign(false);
        loggedIn();
        harness.dispatch.offerOrder(101, 5002, 1);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof TakeMandatoryOrderActivity));
        Activity take = harness.top();
        // Timed from when the screen was seen, so the measured span falls a little short of the 30
        // s limit; 25 s leaves room for that.
        long shown = System.currentTimeMillis();
        // the server's limit is 30 s
        assertTrue(harness.follow(60000, take::isFinishing));
        long open = System.currentTimeMillis() - shown;
        assertTrue(open + " ms", open > 25000);
        // Closing at the limit must send neither a take ("9:") nor a decline ("10:").
        assertTrue(harness.dispatch.received.stream().noneMatch(p -> p.startsWith("9:") || p.startsWith("10:")));
    }

    @Test
    public void mandatoryOrderDeclinedOnTheMixedScreenWhileItCountsDown() throws Exception {
        Settings.setNewDesign(true);
        loggedIn();
        harness.dispatch.offerOrder(101, 5002, 1);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof TakeMandatoryOrderActivityMixedDesign));
        Activity take = harness.top();
        ProgressBar countdown = take.findViewById(R.id.pbProgress);
        // Progress strictly between 0 and its maximum shows that the countdown is running before
        // Cancel is pressed.
        assertTrue(harness.follow(60000, () -> 0 < countdown.getProgress() && countdown.getProgress() < countdown.getMax()));
        take.findViewById(R.id.btn_cancel).performClick();
        assertTrue(harness.follow(60000, () -> harness.dispatch.received.stream().anyMatch(p -> p.startsWith("10:") && p.contains("<N>5002</N>"))));
        assertTrue(take.isFinishing());
    }

    /** An order of the supported structure version (protobuf) gets the new screen: a time from its row, then take. */
    @Test
    public void mandatoryOrderOfTheSupportedVersionAcceptedWithATimeOnTheNewScreen() throws Exception {
        Settings.setNewDesign(true);
        loggedIn();
        DispatchServer.Order order = harness.dispatch.data.orders.get(0);
        // The version is set before the order is pushed, so the pushed order carries it.
        order.version = 1;
        harness.dispatch.offerOrder(101, 5001, 2);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof TakeMandatoryOrderActivityNewDesign));
        TakeMandatoryOrderActivityNewDesign take = (TakeMandatoryOrderActivityNewDesign) harness.top();
        ProgressBar countdown = take.findViewById(R.id.pbProgress);
        assertTrue(harness.follow(60000, () -> 0 < countdown.getProgress() && countdown.getProgress() < countdown.getMax()
                && TakeEtherOrderTest.find(take.getTimeLayout(), 10) != null));
        TakeEtherOrderTest.find(take.getTimeLayout(), 10).performClick();
        take.findViewById(R.id.btn_take).performClick();
        assertTrue(harness.follow(60000, () -> order.takenBy == 101));
        String sent = harness.dispatch.received.stream().filter(p -> p.startsWith("9:")).findFirst().get();
        assertTrue(sent, sent.contains("<G>10</G>") && sent.contains("<N>5001</N>"));
        assertTrue(take.isFinishing());
    }

    /**
     * Same depth-first TextView collection as in FiltersTest, with one line per text.
     */
    private static String text(Activity activity) {
        StringBuilder all = new StringBuilder();
        collect(activity.getWindow().getDecorView(), all);
        return all.toString();
    }

    private static void collect(android.view.View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), all);
            }
        }
    }
}
