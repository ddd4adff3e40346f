package com.telnelia.jobs;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.storage.OrdersUtils;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.activities.OrdersListActivity;
import com.telnelia.ui.adapters.model.ViewOrderHeaderItem;
import com.telnelia.ui.adapters.model.ViewOrderItem;
import com.telnelia.view.optionsmenu.AbstractMenu;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** My orders fall under the driver's own calendar days, newest day first. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersByDateTest {

    private static Order order(int id, DateTime when) {
        Order o = new Order();
        o.number = id;
        o.setDateLong(when.getMillis());
        return o;
    }

    @Test
    public void ordersGroupUnderLocalDays() throws Exception {
        DateTimeZone before = DateTimeZone.getDefault();
        DateTimeZone kyiv = DateTimeZone.forID("Europe/Kiev");
        DateTimeZone.setDefault(kyiv);
        AppHarness h = Jobs.loggedIn("src/test/resources/jobs/history-data.json");
        try {
            // 00:30 and 23:30 of one local day (22:30 UTC the day before, and 21:30 UTC), and a day earlier
            OrdersUtils.add(order(7001, new DateTime(2025, 12, 17, 0, 30, kyiv)));
            OrdersUtils.add(order(7002, new DateTime(2025, 12, 16, 12, 0, kyiv)));
            OrdersUtils.add(order(7003, new DateTime(2025, 12, 17, 23, 30, kyiv)));
            Jobs.sideMenu(Jobs.main(h), AbstractMenu.ItemType.ORDERS.getPosition());
            OrdersListActivity list = Jobs.opened(h, OrdersListActivity.class);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            h.follow(60000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 5);
            List<String> shown = shown(list);
            List<String> days = shown.subList(shown.size() - 5, shown.size());
            // the newest day first; within a day the order depends on whether the main screen's order tab has sorted
            // the shared list newest first yet, so only the day each order falls under is checked
            Collections.sort(days.subList(1, 3));
            assertEquals("[17.12.2025, 7001, 7003, 16.12.2025, 7002]", days.toString());
        } finally {
            h.stop();
            DateTimeZone.setDefault(before);
        }
    }

    private static List<String> shown(OrdersListActivity list) throws Exception {
        Field field = list.adapter.getClass().getDeclaredField("items");
        field.setAccessible(true);
        List<String> shown = new ArrayList<>();
        for (Object item : (List<?>) field.get(list.adapter)) {
            shown.add(item instanceof ViewOrderHeaderItem ? ((ViewOrderHeaderItem) item).getTitle()
                    : String.valueOf(((ViewOrderItem) item).getOrder().getKey()));
        }
        return shown;
    }
}
