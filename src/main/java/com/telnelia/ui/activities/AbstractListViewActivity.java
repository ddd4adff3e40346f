/*
 * Base for screens built on the generic list layout. findViews binds the ListView, and
 * setInteractionHandlers attaches the item click listener that the subclass supplies through
 * getOnItemClickListener.
 */
package com.telnelia.ui.activities;

import android.widget.AdapterView;
import android.widget.ListView;

import com.telnelia.R;
import com.telnelia.view.AbstractBaseActivity;

abstract public class AbstractListViewActivity extends AbstractBaseActivity {
    public ListView listView;

    @Override
    public void findViews() {
        super.findViews();
        listView = (ListView) findViewById(R.id.listview);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_list_generic;
    }

    @Override
    public void setInteractionHandlers() {
        listView.setOnItemClickListener(getOnItemClickListener());
    }

    public abstract AdapterView.OnItemClickListener getOnItemClickListener();
}
