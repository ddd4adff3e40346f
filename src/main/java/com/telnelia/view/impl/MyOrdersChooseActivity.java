/*
 * Order list whose item click handling depends on the intent action. MAP, matched without regard
 * to case, selects a MapClickListener, and QUANETRO selects a QuanetroClickListener. The listener
 * is chosen before super.onCreate, so it is already set if the base setup asks
 * createItemClickListener for it. With no intent or any other action, the method returns null.
 */
package com.telnelia.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.telnelia.handler.OrderChooseListener;
import com.telnelia.handler.impl.MapClickListener;
import com.telnelia.handler.impl.QuanetroClickListener;

public class MyOrdersChooseActivity extends MyOrdersListActivity {
    private OrderChooseListener clickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (ActionType.MAP.toString().equalsIgnoreCase(action)) {
                clickListener = new MapClickListener(this);
            } else if (ActionType.QUANETRO.toString().equalsIgnoreCase(action)) {
                clickListener = new QuanetroClickListener(this);
            }
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected final AdapterView.OnItemClickListener createItemClickListener() {
        return clickListener;
    }
}
