/*
 * Base screen that shows a title row above one list. setupMenu relies on bindViews having filled
 * the list, header, back button and empty view fields. It then adds a title chosen by the
 * subclass's hideDialogs() value and installs an adapter, preferring showPendingMessage() over
 * createDefaultAdapter(). onCreate subscribes the screen to FeatureSwitch and StatusObservable,
 * and onDestroy removes both, so update() hears them for the screen's whole life. A FeatureSwitch
 * change, and every onResume, runs the refreshData() hook.
 */
package com.telnelia.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.locator.ServiceLocator;
import com.telnelia.model.StatusObservable;
import com.telnelia.model.data.state.FeatureSwitch;
import com.telnelia.view.impl.adapter.StringListAdapter;

import java.util.Observable;

public abstract class MenuActivity extends AnyActivity {

    /**
     * Holds whatever showPendingMessage() returned in setupMenu, so it is null for subclasses that
     * return none.
     */
    public StringListAdapter listAdapter;
    protected LinearLayout headerLayout;
    public ListView listView;
    private TextView emptyView;
    private BaseAdapter defaultAdapter;
    private ImageButton actionButton;

    @Override
    protected final int getLayoutId() {
        return LayoutIds.menu_activity;
    }

    /**
     * Consulted only when showPendingMessage() yields null; the default null means the list keeps
     * no adapter at all in that case.
     */
    protected BaseAdapter createDefaultAdapter() {
        return null;
    }


    @Override
    protected void setupMenu() {
        super.setupMenu();
        // positive: title string id, zero: the class name is used as title
        int headerId = hideDialogs();
        // A negative value skips both branches, so no title view is added. The title goes in at
        // index 0, ahead of any header children already present.
        if (headerId > 0) {
            TextView titleView = createTitleView(headerId);
            headerLayout.addView(titleView, 0);
        } else if(headerId == 0) {
            TextView titleView = createTitleView(getClass().getName());
            headerLayout.addView(titleView, 0);
        }
        listAdapter = showPendingMessage();
        // Both methods are always called, but defaultAdapter is installed only when listAdapter is
        // null; with both null the list is left without an adapter.
        defaultAdapter = createDefaultAdapter();
        if (listAdapter != null) {
            listView.setAdapter(listAdapter);
        } else if (defaultAdapter != null) {
            listView.setAdapter(defaultAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two registrations are paired with the deleteObserver calls in onDestroy; dropping
        // one side leaves the activity in a service's observer list after it is gone.
        ServiceLocator.get(FeatureSwitch.class).addObserver(this);
        ServiceLocator.get(StatusObservable.class).addObserver(this);
    }

    @Override
    protected void onDestroy() {
        ServiceLocator.get(FeatureSwitch.class).deleteObserver(this);
        ServiceLocator.get(StatusObservable.class).deleteObserver(this);
        super.onDestroy();
    }

    /**
     * Builds a list adapter from a string-array resource, using the menu_item row layout for each
     * string.
     */
    protected static StringListAdapter createAdapterFromArray(Context context, int arrayId) {
        String string[] = context.getResources().getStringArray(arrayId);
        return new StringListAdapter(context, LayoutIds.menu_item, string);
    }

    protected abstract StringListAdapter showPendingMessage();

    protected abstract AdapterView.OnItemClickListener createItemClickListener();


    protected abstract int hideDialogs();

    @Override
    protected final void setListeners() {
        listView.setOnItemClickListener(new MenuItemClickListener(this));
        actionButton.setOnClickListener(new BackButtonHandler(this));
    }

    @Override
    protected void toggleMenu() {
        showMenu(ResourceIds.menu_button);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
        // After the reload, the list jumps back to its first row with no offset, so a returning
        // user always starts at the top.
        listView.setSelectionFromTop(0, 0);
    }

    /**
     * Empty hook that subclasses override to reload their data; it is called from onResume and on
     * FeatureSwitch changes.
     */
    protected void refreshData() {
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        listView = (ListView) findViewById(ResourceIds.list);
        headerLayout = (LinearLayout) findViewById(ResourceIds.header_layout);
        actionButton = (ImageButton) findViewById(ResourceIds.back_button);
        emptyView = (TextView) findViewById(ResourceIds.empty_view);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Notifications that arrive while the screen is inactive are dropped entirely, including
        // the base handling. Only FeatureSwitch triggers a reload here; StatusObservable is left
        // to the base class.
        if (isActive()) {
            super.update(observable, data);
            if (observable instanceof FeatureSwitch) {
                refreshData();
            }
        }
    }
}
