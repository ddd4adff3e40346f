/*
 * Base for screens that show a single list under a header with a title and a back button. It fixes
 * the shared list layout and finds its views in bindViews. In setupMenu it adds an optional header
 * text, then installs the adapter from createAdapter. setupListeners wires the back button and the
 * subclass's item click listener. Subclasses supply only the adapter, the click listener and the
 * header string id.
 */
package com.telnelia.view;

import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;

public abstract class AbstractListActivity extends AnyActivity {
    private LinearLayout headerLayout;
    public BaseAdapter adapter;
    private ImageButton backButton;
    protected ListView listView;
    private TextView titleView;

    /**
     * Reapplies the shared text color and size to the title each time the theme is applied, so
     * titleView must already be bound.
     */
    protected void applyTheme()
    {
        super.applyTheme();
        titleView.setTextColor(FontSizes.getTextColor());
        titleView.setTextSize(FontSizes.getTextSize());
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        headerLayout = (LinearLayout)this.findViewById(ResourceIds.listHeader);
        listView = (ListView)findViewById(ResourceIds.list);
        backButton = (ImageButton)this.findViewById(ResourceIds.backButton);
        titleView = (TextView)this.findViewById(ResourceIds.title);
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutIds.listActivity;
    }

    @Override
    protected final void setupMenu() {
        super.setupMenu();
        int viewId = getHeaderTextId();

        // A negative id adds no header. Otherwise the header view goes at index 0, before any
        // views already in the header layout.
        if (viewId >= 0) {
            TextView view = createHeaderView(viewId);
            headerLayout.addView(view, 0);
        }

        // The adapter is kept in a public field so code outside this method can reach it after
        // setup.
        adapter = createAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected final void setupListeners() {
        backButton.setOnClickListener(new BackButtonHandler(this));
        listView.setOnItemClickListener(createItemClickListener());
    }

    @Override
    protected final void toggleMenu() {
        showMenu(ResourceIds.menuAnchor);
    }

    /**
     * Создать адаптер для списка.
     * @return Адаптер. Передается в setAdapter()
     */
    protected abstract BaseAdapter createAdapter();
    /**
     * Listener for taps on list rows, installed by setupListeners.
     */
    protected abstract AdapterView.OnItemClickListener createItemClickListener();
    /**
     * Заголовок над списком; при отрицательном значении заголовок не добавляется.
     * @return Идентификатор строки, которая будет отображена над списком с информацией о выбранном чем-то.
     */
    protected abstract int getHeaderTextId();
}
