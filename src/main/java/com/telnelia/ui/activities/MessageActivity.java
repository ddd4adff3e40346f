/*
 * Displays one Message, looked up by the long "data" intent extra, each time the messages stream
 * emits. When the message refers to an order (orderId > 0), the orders stream is combined with it.
 * The order's description is copied into the message before the text is published. subscribe must
 * run before any message update, because attachOrderInfo uses the ordersObservable and
 * subscriptions stored there.
 */
package com.telnelia.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import app.actions.MessageActionClickListener;

import com.telnelia.R;
import com.telnelia.storage.MessagesUtils;
import com.telnelia.storage.OrdersUtils;
import com.telnelia.storage.model.Message;
import com.telnelia.storage.model.Messages;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.Orders;
import com.telnelia.storage.observables.DataSubjects;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.Subscription;
import rx.Single;
import rx.functions.Func2;

public class MessageActivity extends AbstractMessageActivity<Message> {
	public Message message;
	private Observable<Orders> ordersObservable;
	private CompositeSubscription subscriptions;
	private Subscription orderSubscription;

	/**
	 * Static, so shared by all instances; here it is only ever reset to false, in onCreate and
	 * onNewIntent.
	 */
	public static boolean debugWaitShow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		debugWaitShow = false;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		debugWaitShow = false;
	}

	@Override
	public void setInteractionHandlers() {
		super.setInteractionHandlers();
		btnOk.setOnClickListener(new MessageActionClickListener(this));
	}

	@Override
	public void subscribe(DataSubjects subjects, CompositeSubscription subscriptions) {
		super.subscribe(subjects, subscriptions);
		subscriptions.add(subjects.getMessagesObservable()
			.map(this::processMessagesUpdate)
			.filter(message -> message != null)
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(this::onMessagesUpdate)
		);

		ordersObservable = subjects.getOrdersObservable();
		this.subscriptions = subscriptions;
	}

	public Message processMessagesUpdate(Messages messages) {
		if (getIntent() == null) {
			return null;
		}

		// The emitted messages are not read; the lookup goes through MessagesUtils, with
		// Long.MIN_VALUE as the key when the extra is missing.
		return MessagesUtils.get(getIntent().getLongExtra("data", Long.MIN_VALUE));
	}

	public void onMessagesUpdate(Message message) {
		this.message = message;
		// The raw text is shown at once and is replaced later by publishMessage.
		fillText(message.getText());
		attachOrderInfo();
	}

	private void attachOrderInfo() {
		// The previous order subscription is cancelled and dropped from the composite, so each
		// message update keeps at most one live order link.
		if (orderSubscription != null) {
			orderSubscription.unsubscribe();
			subscriptions.remove(orderSubscription);
			orderSubscription = null;
		}
		if (message.getOrderId() > 0) {
			// the current message as a single-item source
			orderSubscription = Observable.combineLatest(ordersObservable, Single.just(message).toObservable(), new Func2<Orders, Message, Order>() {
				@Override
				public Order call(Orders orders, Message message) {
					// getOrderById
					Order order = OrdersUtils.get(orders, message.getOrderId());

					if (order != null) {
						if (order.getDescription() != null && order.getDescription().length() > 0) {
							message.setOrderDescription(order.getDescription());
							return order;
						}
					}

					return null;
				}
			})
				.filter(order -> order != null)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(order -> publishMessage(message));
			subscriptions.add(orderSubscription);

		} else {
			publishMessage(message);
		}
	}

	public void publishMessage(Message message) {
		this.message = message;
		// Messages without an order show getTextWithProperOrderInfo, usually the raw text. Others
		// are rebuilt from the full text plus the current order description.
		if (message.getOrderId() <= 0 || isMessageWithOrderTextAlready(message)) {
			fillText(getTextWithProperOrderInfo(message));
		} else {
			fillText(getFormattedMessageText(message, message.getText()));
		}
		hideNotification(3);
	}

	private String getTextWithProperOrderInfo(Message message) {
		// Example: text "Pick up" + "\n\n" + order label + old details is cut back to "Pick up"
		// and reformatted with the current description, so the order block is never appended
		// twice.
		return isMessageWithOrderTextAlready(message) ?
			getFormattedMessageText(message, message.getText().substring(0, message.getText().indexOf("\n\n" + getString(R.string.order)))) :
			message.getText();
	}

	private String getFormattedMessageText(Message message, String messageBaseText) {
		// Arguments are base text, order label and description, in that order, so they must match
		// the placeholders of add_order_description.
		return String.format(getString(R.string.add_order_description), messageBaseText, getString(R.string.order), message.getOrderDescription());
	}

	private boolean isMessageWithOrderTextAlready(Message message) {
		return message.getText().contains("\n\n" + getString(R.string.order));
	}
}
