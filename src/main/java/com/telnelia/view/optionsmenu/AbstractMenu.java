/*
 * A side navigation menu drawn as an ExpandableListView, whose top-level rows are MenuItems built
 * in a fixed order. Each row's index matches its ItemType position, and the count updates rely on
 * that match. Opening, closing and the open check are left to subclasses; flip, closeIfOpen and
 * the click handlers build on them. subscribe wires three Rx streams, all observed on the Android
 * main thread. Preferences set the SOS caption and add or remove the fuel discount row. Order and
 * message streams update the counters on their rows. Every change to the item list is followed by
 * notifyDataSetChanged on the adapter.
 */
package com.telnelia.view.optionsmenu;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.view.optionsmenu.listeners.ChildClickListener;
import app.view.optionsmenu.listeners.CallDispatcherMenuListener;
import app.view.optionsmenu.listeners.DiscountMenuListener;
import app.view.optionsmenu.listeners.DismissDialogListener;
import app.view.optionsmenu.listeners.ExitMenuListener;
import app.view.optionsmenu.listeners.GroupClickListener;
import app.view.optionsmenu.listeners.HomeMenuListener;
import app.view.optionsmenu.listeners.MapMenuListener;
import app.view.optionsmenu.listeners.MessagesMenuListener;
import app.view.optionsmenu.listeners.OptionsOkDialogListener;
import app.view.optionsmenu.listeners.OrdersMenuListener;
import app.view.optionsmenu.listeners.OtherFunctionsMenuListener;
import app.view.optionsmenu.listeners.SettingsMenuListener;
import app.view.optionsmenu.listeners.QuanetroMenuListener;

import com.telnelia.R;
import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Message;
import com.telnelia.storage.model.Messages;
import com.telnelia.storage.model.Orders;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.IStyleable;
import com.telnelia.ui.UIUtils;
import com.telnelia.util.EventReporter;
import com.telnelia.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class AbstractMenu extends FrameLayout implements IObserverContainer, IStyleable {

    public static final int defaultPosition = 0;

    /**
     * The list view holding the menu. It is public so that code outside this class can reach it.
     */
    public ExpandableListView elv;

    public EventReporter eventReporter;

    /**
     * Built in the constructor from the list that loadMenuItems fills, and refreshed after every
     * change to that list.
     */
    private final MenuExpandableAdapter menuExpandableAdapter;

    /**
     * The initial empty list is replaced by loadMenuItems before it is used.
     */
    private ArrayList<MenuItem> menuItems = new ArrayList<>();

    public AbstractMenu(Context context) {
        this(context, null);
    }

    public AbstractMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Items are loaded before the adapter is created, so the adapter receives the filled list
        // rather than the empty one from the field initializer.
        loadMenuItems(context);
        LayoutInflater.from(context).inflate(R.layout.menu_view, this);

        elv = (ExpandableListView) findViewById(R.id.elv);
        menuExpandableAdapter = new MenuExpandableAdapter(context, menuItems);
        elv.setAdapter(menuExpandableAdapter);

        elv.setOnGroupClickListener(new GroupClickListener(this));
        elv.setOnChildClickListener(new ChildClickListener(this));
    }

    /**
     * Builds a dialog from the SOS caption in the received preferences. The caption plus "!" is
     * used for both the title and the positive button, and the message is a fixed string followed
     * by that caption. The dialog cannot be cancelled, so it only closes through one of its
     * buttons. Its background is inverted when the theme is not dark.
     */
    private static void callSOS(final Context context) {
        String sosCaption = NetService.getPreferencesManager().getReceivedPreferences().getSosCaption();
        final String caption = sosCaption + "!";
        final String text = context.getString(R.string.if_test_attack) + " " + caption;
        View view = LayoutInflater.from(context).inflate(R.layout.sos_view, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        ViewHelper.mountTextView(tv_title);
        ViewHelper.mountTextView(tv_message);
        tv_title.setText(caption);
        tv_message.setText(text);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(caption, OptionsOkDialogListener.instance);
        dialogBuilder.setNegativeButton(R.string.no, DismissDialogListener.instance);
        dialogBuilder.setInverseBackgroundForced(!Settings.isThemeDark());
        dialogBuilder.show();
    }

    private List<MenuItem> getChildren(int groupPosition) {
        return menuItems.get(groupPosition).getChildren();
    }

    /**
     * Finds the discount row by its icon resource, because its index changes as it is added and
     * removed. Returns null when the row is absent.
     */
    private MenuItem getDiscountItem() {
        for (MenuItem item : menuItems) {
            if (item.getImageResourceId() == R.drawable.ic_sidebar_fuel)
                return item;
        }
        return null;
    }

    /**
     * Adds ten rows in ItemType order, leaving out DISCOUNT. The list index of each row equals its
     * position up to SETTINGS at 8, and EXIT starts at index 9. The SOS row starts with an empty
     * caption, which the preferences subscription fills in. Its click action is a lambda that
     * shows the SOS dialog rather than a listener class.
     */
    private void loadMenuItems(Context context) {
        menuItems = new ArrayList<>(9);
        menuItems.add(new MenuItem(context.getString(R.string.options_menu_home),
                R.drawable.ic_sidebar_home, (ItemType.HOME.getPosition()), new HomeMenuListener(context)));
        menuItems.add(new MenuItem(context.getString(R.string.my_orders),
                R.drawable.ic_sidebar_orders, (ItemType.ORDERS.getPosition()), new OrdersMenuListener(context)));
        menuItems.add(new MenuItem(context.getString(R.string.options_menu_messages),
                R.drawable.ic_sidebar_massages, (ItemType.MESSAGES.getPosition()), new MessagesMenuListener(context)));

        menuItems.add(new MenuItem(context.getString(R.string.other_functional_connect),
                R.drawable.ic_phone, (ItemType.CALL.getPosition()), new CallDispatcherMenuListener(context)));
        menuItems.add(new MenuItem(context.getString(R.string.options_menu_gps_maps),
                R.drawable.ic_sidebar_map, (ItemType.MAP.getPosition()), new MapMenuListener(context)));
        menuItems.add(new MenuItem(context.getString(R.string.options_menu_quanetro),
                R.drawable.ic_sidebar_quanetro, (ItemType.QUANETRO.getPosition()), new QuanetroMenuListener(context)));

        menuItems.add(new MenuItem(context.getString(R.string.options_menu_other),
                R.drawable.ic_sidebar_extras, (ItemType.OTHER.getPosition()), new OtherFunctionsMenuListener(context)));

        menuItems.add(new MenuItem("", R.drawable.ic_sidebar_baykal,
                (ItemType.SOS.getPosition()), () -> callSOS(context)));

        menuItems.add(new MenuItem(context.getString(R.string.options_menu_settings),
                R.drawable.ic_sidebar_settings, (ItemType.SETTINGS.getPosition()), new SettingsMenuListener(context)));

        menuItems.add(new MenuItem(context.getString(R.string.options_menu_exit),
                R.drawable.ic_sidebar_exit, (ItemType.EXIT.getPosition()), new ExitMenuListener(context)));

    }

    /**
     * Counts undelivered messages for the badge and shows the full list size as the total.
     * Example: five messages with two undelivered gives counter 2 and total 5. Looking the row up
     * by position works because MESSAGES (2) comes before the discount insertion point.
     */
    private void onMessagesCountUpdate(Messages messages) {
        int cnt = 0;
        for (Message message : messages.getItems()) {
            if (!message.isDelivered())
                cnt++;
        }
        menuItems.get(ItemType.MESSAGES.getPosition()).setCounter(cnt);
        menuItems.get(ItemType.MESSAGES.getPosition()).setTotal(messages.getItems().size());
        menuExpandableAdapter.notifyDataSetChanged();
    }

    /**
     * Only the counter is set for orders, so the adapter shows no total for this row.
     */
    private void onOrdersCountUpdate(Orders orders) {
        menuItems.get(ItemType.ORDERS.getPosition()).setCounter(orders.getItems().size());
        menuExpandableAdapter.notifyDataSetChanged();
    }

    /**
     * An empty or null link removes the discount row if it is there. A non-empty link inserts the
     * row at index 9 only when it is missing, so repeated preference updates never add a second
     * copy. Inserting at 9 moves EXIT from index 9 to 10, which matches its ItemType position;
     * removing the row moves EXIT back.
     */
    private void setupDiscountMenu(String fuelDiscountLink) {
        final MenuItem discountItem;
        discountItem = getDiscountItem();

        if (TextUtils.isEmpty(fuelDiscountLink)) {
            if (discountItem != null) {
                menuItems.remove(discountItem);
            }
        } else {
            if (discountItem == null) {
                MenuItem item = new MenuItem(getContext().getString(R.string.fuel_discount_menu_title),
                        R.drawable.ic_sidebar_fuel, (ItemType.DISCOUNT.getPosition()), new DiscountMenuListener(this));
                menuItems.add(ItemType.DISCOUNT.getPosition(), item);
            }
        }
    }

    public abstract void close();

    /**
     * Replaces the group's whole child list, then expands the group so the new children are
     * visible straight away.
     */
    public void addChildren(int groupPosition, List<MenuItem> children) {
        menuExpandableAdapter.getGroup(groupPosition).setChildren(children);
        menuExpandableAdapter.notifyDataSetChanged();
        elv.expandGroup(groupPosition);
    }

    /**
     * Uses the child's position as a list index. If the list is already longer than that index,
     * the entry there is replaced; otherwise the child is appended. Example: with two children,
     * position 1 replaces index 1, but position 5 is appended at index 2, so position and index
     * stop matching.
     */
    public void addOrSetChild(int groupPosition, MenuItem menuItem) {
        if (getChildren(groupPosition).size() > menuItem.getPosition())
            getChildren(groupPosition).set(menuItem.getPosition(), menuItem);
        else
            getChildren(groupPosition).add(menuItem);
        menuExpandableAdapter.notifyDataSetChanged();
    }

    @Override
    public void applyStyle() {
        menuExpandableAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true only when the menu was open and has now been closed.
     */
    public boolean closeIfOpen() {
        if (this.isOpen()) {
            this.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs the child's listener, refreshes the list, keeps the group expanded and closes the menu.
     * It returns true, the value ExpandableListView listeners use to mark a click as handled.
     */
    public boolean onChildClick(ExpandableListView parent, View v, int
            groupPosition, int childPosition, long id) {
        ((MenuItem) menuItems.get(groupPosition).getChildren().get(childPosition)).getListener().onClick();
        menuExpandableAdapter.notifyDataSetChanged();
        elv.expandGroup(groupPosition);
        close();
        return true;
    }

    /**
     * Runs the same steps as a child click, but for a top-level row.
     */
    public boolean onGroupClick(ExpandableListView parent, View v, int
            groupPosition, long id) {
        menuItems.get(groupPosition).getListener().onClick();
        menuExpandableAdapter.notifyDataSetChanged();
        elv.expandGroup(groupPosition);
        close();
        return true;
    }

    public void expand() {
        UIUtils.expandAllGroupsInExpandableListView(elv);
    }

    public void flip() {
        if (this.isOpen())
            this.close();
        else
            this.open();
    }

    public abstract void open();

    public abstract boolean isOpen();

    public MenuItem getChild(int group, int pos) {
        return menuItems.get(group).getChildren().get(pos);
    }

    /**
     * An index at or past the end of the children is ignored instead of throwing.
     */
    public void removeChild(int group, int pos) {
        if (menuItems.get(group).getChildren().size() > pos) {
            menuItems.get(group).getChildren().remove(pos);
            menuExpandableAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void subscribe(DataSubjects subjects, CompositeSubscription subscriptions) {
        subscriptions.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(receivedPreferences -> {
                    menuItems.get(ItemType.SOS.getPosition())
                            .setCaption(receivedPreferences.getSosCaption());

                    setupDiscountMenu(receivedPreferences.getFuelDiscountLink());

                    menuExpandableAdapter.notifyDataSetChanged();
                }));

        subscriptions.add(subjects.getOrdersObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AbstractMenu.this::onOrdersCountUpdate));

        subscriptions.add(subjects.getMessagesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> onMessagesCountUpdate(messages)));
    }

    /**
     * The click action each MenuItem carries. The group and child click handlers call it.
     */
    public interface ChildListener {
        void onClick();
    }

    /**
     * Positions used as indexes into the item list. DISCOUNT (9) is only present while a fuel
     * discount link is set; without it, EXIT occupies index 9 rather than 10.
     */
    public enum ItemType {
        HOME(0),
        ORDERS(1),
        MESSAGES(2),

        CALL(3),
        MAP(4),
        QUANETRO(5),
        OTHER(6),
        SOS(7),

        SETTINGS(8),
        DISCOUNT(9),
        EXIT(10);


        private int position;

        ItemType(final int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
