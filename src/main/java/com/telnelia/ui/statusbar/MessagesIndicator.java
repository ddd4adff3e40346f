/*
 * Shows the message icon while any loaded message is undelivered. processMessagesUpdate reduces
 * each messages emission to a Boolean on the emitting thread. onMessagesUpdate then shows or hides
 * the view on the main thread.
 */
package com.telnelia.ui.statusbar;

import android.view.View;
import android.widget.ImageView;

import com.telnelia.storage.model.Message;
import com.telnelia.storage.model.Messages;
import com.telnelia.storage.observables.DataSubjects;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Класс, управляющий индикаторами сообщений
 * если в загруженных сообщениях есть недоставленное сообщение
 *  -> показываем иконку
 * иначе
 *  -> прячем иконку
 */
public class MessagesIndicator extends AbstractStatusBarIndicator<ImageView> {
    public MessagesIndicator(int viewId) {
        super(viewId);
    }

    public void onMessagesUpdate(Boolean visible) {
        if (view == null) {
            view = container.findViewById(viewId);
        }

        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Returns TRUE at the first undelivered item. For example, with three items and the second
     * undelivered, the loop stops at index 1. An empty list gives FALSE, which hides the icon.
     */
    public Boolean processMessagesUpdate(Messages messages) {
        ArrayList<Message> items = messages.getItems();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (!items.get(i).isDelivered()) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    @Override
    public void subscribe(DataSubjects data, CompositeSubscription subscription) {
        subscription.add(data.getMessagesObservable()
                .map(this::processMessagesUpdate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMessagesUpdate));
    }
}
