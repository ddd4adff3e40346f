/*
 * Menu screen listing the balance_menu strings under the balance_title heading. It observes
 * SearchService from onCreate to onDestroy. It registers that service only while resumed and
 * unregisters it in onPause.
 */
package com.telnelia.view.impl;

import android.os.Bundle;
import android.widget.AdapterView;

import com.telnelia.ArrayIds;
import com.telnelia.LayoutIds;
import com.telnelia.StringIds;
import com.telnelia.locator.ServiceLocator;
import com.telnelia.model.data.SearchService;
import com.telnelia.view.MenuActivity;
import com.telnelia.view.impl.adapter.StringListAdapter;

import java.util.Observable;

public class BalanceMenuActivity extends MenuActivity {
    private SearchService balanceService = ServiceLocator.get(SearchService.class);
    private String[] items;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balanceService.addObserver(this);
    }

    @Override
    protected final StringListAdapter showPendingMessage() {
        // Kept in a field as well as in the adapter; the array is reread from resources each time
        // setupMenu runs.
        items = getResources().getStringArray(ArrayIds.balance_menu);
        return new StringListAdapter(this, LayoutIds.menu_item, items);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers after super.onResume, so the base refresh and the scroll to the top come
        // first.
        balanceService.register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        balanceService.unregister();
    }

    @Override
    protected void onDestroy() {
        balanceService.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected final AdapterView.OnItemClickListener createItemClickListener() {
        return null;
    }

    /**
     * A positive string id makes MenuActivity show this string as the title.
     */
    @Override
    protected final int hideDialogs() {
        return StringIds.balance_title;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Adds nothing; refresh on FeatureSwitch comes from MenuActivity.
        super.update(observable, data);
    }
}
