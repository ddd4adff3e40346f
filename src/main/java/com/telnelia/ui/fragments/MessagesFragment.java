/*
 * Screen with two tappable blocks, orders and messages, whose titles show live counts. On each
 * resume two streams are subscribed. Each value becomes a title string on the emitting thread, and
 * that string is then set on its text view on the main thread. Taps on the blocks go to
 * OpenOrdersClickListener and OpenMessagesClickListener.
 */
package com.telnelia.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.fragments.handlers.OpenMessagesClickListener;
import app.ui.fragments.handlers.OpenOrdersClickListener;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Message;
import com.telnelia.storage.model.Messages;
import com.telnelia.storage.model.Orders;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.view.CustomTextView;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

public class MessagesFragment extends AbstractStyledFragment {

    private CustomTextView tvOrdersTitle;
    private CustomTextView tvOrdersInfo;
    private CustomTextView tvMessagesTitle;
    private CustomTextView tvMessagesInfo;

    private LinearLayout llOrders;
    private LinearLayout llMessages;

    @Override
    public void applyStyle() {
        // super first runs each registered view's own style, then the two info views get the
        // properties colour, so this colour overrides whatever the view style set.
        super.applyStyle();
        tvOrdersInfo.setTextColor(Settings.getPropertiesTextColor());
        tvMessagesInfo.setTextColor(Settings.getPropertiesTextColor());
    }

    @Override
    public void findViews(View view) {
        tvOrdersTitle = view.findViewById(R.id.tv_orders_title);
        addStyleableView(tvOrdersTitle);
        tvOrdersInfo = view.findViewById(R.id.tv_orders_info);
        addStyleableView(tvOrdersInfo);
        tvMessagesTitle = view.findViewById(R.id.tv_messages_title);
        addStyleableView(tvMessagesTitle);
        tvMessagesInfo = view.findViewById(R.id.tv_messages_info);
        addStyleableView(tvMessagesInfo);

        llOrders = view.findViewById(R.id.ll_orders);
        llMessages = view.findViewById(R.id.ll_messages);
    }

    public void onMessagesUpdate(String text) {
        tvMessagesTitle.setText(text);
    }

    public void onOrdersUpdate(String text) {
        tvOrdersTitle.setText(text);
    }

    public String processMessagesUpdate(Messages messages) {
        // Messages whose isDelivered is false are counted as unread. For example, three messages
        // with one undelivered give the messages text, a space, the right_parenthesis text, "1/3"
        // and then the left_parenthesis text.
        int totalUnreadMessages = 0;
        ArrayList<Message> messageList = messages.getItems();

        int size = messageList.size();

        for (int i = 0; i < size; i++) {
            if (!messageList.get(i).isDelivered()) {
                totalUnreadMessages++;
            }
        }

        return new StringBuilder(64).append(getString(R.string.messages)).
                append(' ').append(getString(R.string.right_parenthesis)).append(totalUnreadMessages).
                append('/').append(messages.getItems().size()).append(getString(R.string.left_parenthesis)).toString();
    }

    public String processOrdersUpdate(Orders orders) {
        // Same layout with a single count. For example, four orders give the my_orders text, a
        // space, the right_parenthesis text, "4" and the left_parenthesis text.
        return new StringBuilder(64).append(getString(R.string.my_orders)).
                append(' ').append(getString(R.string.right_parenthesis)).append(orders.getItems().size()).
                append(getString(R.string.left_parenthesis)).toString();
    }

    @Override
    public void setInteractionHandlers() {
        llOrders.setOnClickListener(new OpenOrdersClickListener(this));
        llMessages.setOnClickListener(new OpenMessagesClickListener(this));
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscription) {
        // map runs before observeOn, so the strings are built on the emitting thread and only
        // setText runs on the main thread.
        subscription.add(dataSubjects.getOrdersObservable()
                .map(this::processOrdersUpdate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrdersUpdate));

        subscription.add(dataSubjects.getMessagesObservable()
                .map(this::processMessagesUpdate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMessagesUpdate));
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_orders_and_messages;
    }
}
