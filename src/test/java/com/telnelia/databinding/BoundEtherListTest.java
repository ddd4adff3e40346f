/*
 * Builds two ether orders from address route points and creates one row holder from
 * EtherOrderAdapter against a RecyclerView with a linear layout manager. The holder is bound to
 * the first order, then the same holder is rebound to the second. After each bind the main looper
 * is idled and the row's visible texts are gathered. The second check also proves that the first
 * order's address is gone after the rebind.
 */
package com.telnelia.databinding;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelia.R;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.storage.Settings;
import com.telnelia.ui.adapters.EtherOrderAdapter;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A row of the ether list in the (default) new design is bound: it shows its order's values, and the next order's when reused. */
@RunWith(RobolectricTestRunner.class)
public class BoundEtherListTest {
    @Test
    public void rowShowsItsOrder() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Set before any row is created, so the rows inflate with this theme.
        screen.setTheme(R.style.MTKATheme_Dark);
        ArrayList<EtherOrder> orders = new ArrayList<>();
        orders.add(order("Opera house", "City park"));
        orders.add(order("Central station", "Airport"));
        EtherOrderAdapter adapter = new EtherOrderAdapter(screen, orders, v -> { }, true);
        adapter.updateStyle();
        RecyclerView list = new RecyclerView(screen);
        // as the ether tab sets up its list
        list.setLayoutManager(new LinearLayoutManager(screen));

        // The view type for position 0 decides which holder class the adapter builds.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        assertTrue(row instanceof EtherOrderAdapter.NewDesignViewHolder);
        adapter.bindViewHolder(row, 0);
        // Runs work posted during binding before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(row.itemView, new StringBuilder());
        assertTrue(shown, shown.contains("|Opera house|") && shown.contains("|City park|"));

        // Rebinding the same holder is what a scrolled list does, so leftover values from the
        // first order would show up here.
        adapter.bindViewHolder(row, 1);
        shadowOf(Looper.getMainLooper()).idle();
        shown = texts(row.itemView, new StringBuilder());
        assertTrue(shown, shown.contains("|Central station|") && shown.contains("|Airport|") && !shown.contains("Opera house"));
    }

    /**
     * Each address becomes one route point, in argument order; the order's version is the one
     * Settings reports as supported.
     */
    private static EtherOrder order(String... addresses) {
        EtherOrder order = new EtherOrder();
        order.exposedMajorDataVersion = Settings.getSupportOrderVersion();
        for (String address : addresses) {
            ParseUtils.OrderRoutePoint point = new ParseUtils.OrderRoutePoint();
            point.address = address;
            order.routeList.add(point);
        }
        return order;
    }

    private static String texts(View view, StringBuilder out) {
        // Only the TextView's own visibility is checked, so text inside an invisible or gone
        // parent is still gathered.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            // The bars around each text let callers match a whole text, so a search for one
            // address cannot match inside a longer one.
            out.append('|').append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        // Every call shares the same builder and returns its full content; the values returned by
        // the recursive calls are ignored.
        return out.toString();
    }
}
