package com.telnelia.view.impl;

import static com.telnelia.Taps.menu;
import static com.telnelia.Taps.row;
import static com.telnelia.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.Taps;
import com.telnelia.view.optionsmenu.AbstractMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The side menu's "Other": About, GPS statistics, the request to the dispatcher and the
 * server's own items, each sent back with its action code.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherFunctionsMenuTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void aboutRequestAndServerItems() throws Exception {
        harness.standIns("stubs/standin/dispatch-data.json");
        // Two server items, each a title line and a code line, with a blank line between the
        // items.
        harness.dispatch.data.dynamicMenu = "Fuel card\nfuel1\n\nCar wash\nwash2";
        harness.login(101, "secret");
        // The home screen must be the second screen opened, after the first one.
        assertTrue(harness.follow(60000, () -> harness.screens.size() > 1 && harness.screens.get(1) instanceof MainHomeActivity));
        Activity home = harness.screens.get(1);

        menu(home, AbstractMenu.ItemType.OTHER);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof OtherFunctionsMenuActivity));
        Activity other = harness.top();
        ListView list = Taps.find(other.getWindow().getDecorView(), ListView.class);
        // Five rows once the server items arrive: the fixed rows come first, so Car wash is last,
        // at index 4.
        assertTrue(harness.follow(60000, () -> list.getAdapter().getCount() == 5));
        assertEquals("Car wash", list.getAdapter().getItem(4));

        row(other, 0);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof AboutUsActivity));
        assertEquals("1.25.2.75", text(harness.top(), R.id.tv_version));

        row(other, 2);
        // Row 2 must send the dispatcher a message with code 26.
        assertTrue(harness.follow(60000, () -> harness.dispatch.received.stream().anyMatch(p -> p.startsWith("26:"))));
        row(other, 4);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MainHomeActivity));
        // The server item returns to the home screen and sends code 28, carrying its code wash2 in
        // an N element.
        assertTrue(harness.follow(60000, () -> harness.dispatch.received.stream().anyMatch(p -> p.startsWith("28:") && p.contains("<N>wash2</N>"))));
    }
}
