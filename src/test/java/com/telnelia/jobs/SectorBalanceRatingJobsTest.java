/*
 * Tests run from the home list of a driver logged in with the history data. They stand the driver
 * in a sector and leave the queue, check the balance history's order and header, and check the
 * rating history. homeRow taps a home row by the enum's ordinal, so the order of HomeListItems
 * must match the list's rows. Each step waits for the packet the dispatch server in h.dispatch
 * receives before checking the screen.
 */
package com.telnelia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.audio.SoundsTest;
import com.telnelia.ui.activities.BalanceHistoryActivity;
import com.telnelia.ui.fragments.HomeFragment;
import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.impl.RatingActivity;
import com.telnelia.view.impl.SectorMenuActivity;
import com.telnelia.view.impl.StandInSectorSearchMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs G24-G26 from the home tab: the sector menu and queue, the balance history and the rating. */
@RunWith(RobolectricTestRunner.class)
public class SectorBalanceRatingJobsTest {
    private AppHarness h;

    @Before
    public void start() throws Exception {
        h = Jobs.loggedIn("src/test/resources/jobs/history-data.json");
    }

    @After
    public void stop() throws Exception {
        h.stop();
    }

    private void homeRow(HomeFragment.HomeListItems item) {
        ListView home = Jobs.main(h).findViewById(R.id.main_home_list_view);
        // The enum's ordinal is used as the row position.
        Jobs.row(home, item.ordinal());
    }

    @Test
    public void standInASectorAndLeaveTheQueue() throws Exception {
        homeRow(HomeFragment.HomeListItems.STAND_TO_SECTOR);
        Jobs.row(Jobs.listView(Jobs.opened(h, SectorMenuActivity.class)), 0);
        StandInSectorSearchMenuActivity sectors = Jobs.opened(h, StandInSectorSearchMenuActivity.class);
        // Waits for the three sectors in the data.
        h.follow(60000, () -> sectors.listView.getAdapter().getCount() == 3);
        // sector monitoring: the list shows how many drivers stand in each sector
        Jobs.received(h, 63);
        // texts ends each text with a newline, so the row reads as the name, then the driver
        // count.
        h.follow(60000, () -> Jobs.texts(sectors.listView.getAdapter().getView(0, null, sectors.listView)).equals("Center\n1\n"));
        assertEquals("Center\n1\n", Jobs.texts(sectors.listView.getAdapter().getView(0, null, sectors.listView)));
        // Filtering with "nor" leaves one sector, which row 0 then chooses.
        sectors.etSearch.setText("nor");
        assertEquals(1, sectors.listView.getAdapter().getCount());
        Jobs.row(sectors.listView, 0);
        assertTrue(Jobs.received(h, 12).contains("North"));
        MainHomeActivity main = Jobs.main(h);
        h.follow(60000, () -> Jobs.texts(main).contains("Sector: North"));
        assertTrue(Jobs.texts(main), Jobs.texts(main).contains("Sector: North"));
        // the monitoring ends with the list, and the driver first in the empty sector's queue hears it
        assertTrue(sectors.isFinishing());
        h.close(sectors);
        Jobs.received(h, 64);
        assertTrue(h.follow(60000, () -> SoundsTest.played(R.raw.first_in_sector_queue)));

        homeRow(HomeFragment.HomeListItems.STAND_TO_SECTOR);
        // Row 1 of the sector menu sends packet 13, after which the sector line leaves the main
        // screen.
        Jobs.row(Jobs.listView(Jobs.opened(h, SectorMenuActivity.class)), 1);
        Jobs.received(h, 13);
        h.follow(60000, () -> !Jobs.texts(main).contains("Sector: North"));
        assertTrue(Jobs.texts(main), !Jobs.texts(main).contains("Sector: North"));
    }

    @Test
    public void balanceHistoryNewestFirst() throws Exception {
        homeRow(HomeFragment.HomeListItems.BALANCE);
        BalanceHistoryActivity balance = Jobs.opened(h, BalanceHistoryActivity.class);
        RecyclerView rows = balance.findViewById(R.id.recycler_view);
        h.follow(60000, () -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getItemCount());
        // The RecyclerView is laid out at 480 by 1600 so that all three rows get child views.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        // the server's order is not the time order: the newest entry leads and gives the header
        assertTrue(Jobs.texts(rows.getChildAt(0)), Jobs.texts(rows.getChildAt(0)).contains("Commission"));
        assertTrue(Jobs.texts(rows.getChildAt(2)), Jobs.texts(rows.getChildAt(2)).contains("Start"));
        // Trimmed because texts adds a newline after the value.
        assertEquals("250.0", Jobs.texts(balance.findViewById(R.id.ctv_header_balance_value)).trim());
    }

    @Test
    public void ratingWithItsHistory() throws Exception {
        homeRow(HomeFragment.HomeListItems.RATING);
        RatingActivity rating = Jobs.opened(h, RatingActivity.class);
        ListView history = rating.findViewById(R.id.listview);
        h.follow(60000, () -> history.getAdapter() != null && history.getAdapter().getCount() == 2);
        assertTrue("no rating history: " + h.dispatch.received.size(), history.getAdapter() != null);
        assertEquals(2, history.getAdapter().getCount());
        // the newest entry comes first and is the current rating
        String first = Jobs.texts(history.getAdapter().getView(0, null, history));
        // The first history row starts with 4.8 and shows the change as "(+1)". The screen must
        // also show 4.8 as the current rating.
        assertTrue(first, first.startsWith("4.8\n") && first.contains("(+1)"));
        assertTrue(Jobs.texts(rating), Jobs.texts(rating).contains("4.8"));
    }
}
