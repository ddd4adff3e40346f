/*
 * Message list built on AbstractListActivity with a MessagesAdapter. MessagesService.load() runs
 * at creation. It runs again on resume whenever needsReload is set, followed by an adapter reload
 * and notifyDataSetChanged. While active, a MessageEvent posts one MessagesRefreshTask to the UI
 * thread, and the loading flag blocks further posts until it is reset to false. Back closes an
 * open menu or otherwise launches MainHomeActivity.
 */
package com.telnelia.view.impl;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.telnelia.StringIds;
import com.telnelia.locator.ServiceLocator;
import com.telnelia.model.MessagesService;
import com.telnelia.model.data.MessageEvent;
import com.telnelia.view.AbstractListActivity;
import com.telnelia.view.impl.adapter.MessagesAdapter;

import java.util.Observable;

public class MessagesListActivity extends AbstractListActivity {
    /**
     * Starts true, so the first onResume reloads as well, and load() runs twice on first start.
     * Any update received while inactive sets it again.
     */
    private boolean needsReload = true;
    /**
     * volatile because update can run on the notifying thread while the UI task reads or clears
     * the flag.
     */
    volatile boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceLocator.get(MessagesService.class).load();
    }

    @Override
    protected final void applyTheme() {
        super.applyTheme();
        // A one-pixel divider in the theme's divider colour separates the rows.
        ColorDrawable divider = new ColorDrawable(ColorResources.getDividerColor());
        listView.setDivider(divider);
        listView.setDividerHeight(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsReload) {
            needsReload = false;
            ServiceLocator.get(MessagesService.class).load();
            ((MessagesAdapter) adapter).reload();
            adapter.notifyDataSetChanged();
        }
        listView.setSelectionFromTop(0, 0);
    }


    @Override
    protected final BaseAdapter showPendingMessage() {
        return new MessagesAdapter(this);
    }

    @Override
    protected final AdapterView.OnItemClickListener createItemClickListener() {
        return new MessagesItemClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returns;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (menu.isOpen()) {
                    menu.close();
                } else {
                    // With the menu closed, Back opens MainHomeActivity instead of only finishing
                    // this screen.
                    launchActivity(MainHomeActivity.class);
                }
                returns = false;
                break;
            default:
                returns = super.onKeyDown(keyCode, event);
        }
        return returns;
    }

    @Override
    protected final int hideDialogs() {
        // Positive string id, used by the base class as the title.
        return StringIds.messages_title;
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        // Trace: with loading false, a MessageEvent sets it true and posts one refresh, and later
        // events are skipped until it is cleared. An update of any kind while inactive only sets
        // needsReload.
        if (isActive()) {
            if (observable instanceof MessageEvent) {
                if (!loading) {
                    loading = true;
                    refreshList();
                }
            }
        } else {
            needsReload = true;
        }
    }

    private void refreshList() {
        runOnUiThread(new MessagesRefreshTask(this));
    }
}
