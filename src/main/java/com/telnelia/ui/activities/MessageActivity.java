package com.telnelia.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.telnelia.R;
import com.telnelia.storage.MessagesUtils;
import com.telnelia.storage.OrdersUtils;
import com.telnelia.storage.model.Message;
import com.telnelia.storage.model.Messages;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.Orders;
import com.telnelia.storage.observables.DataSubjects;

import k.c0.b_2;
import k.j_2;
import k.p;
import k.v.f_2;
import k.w.a.p1;
import k.w.e.l;
import k.z.q;

public class MessageActivity extends AbstractMessageActivity<Message> {
	public Message message;
	private j_2<Orders> ordersObservable;

	/**
	 * Reset on every create and every new intent, so each message shown starts with it false.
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
		btnOk.setOnClickListener(view -> finish());
	}

	@Override
	public void subscribe(DataSubjects subjects, b_2 subscriptions) {
		super.subscribe(subjects, subscriptions);
		subscriptions.a(subjects.getMessagesObservable()
			.s(this::processMessagesUpdate)
			.l(message -> message != null)
			.t(k.u.b.a_2.a())
			.E(this::onMessagesUpdate)
		);

		ordersObservable = subjects.getOrdersObservable();
	}

	public Message processMessagesUpdate(Messages messages) {
		if (getIntent() == null) {
			return null;
		}

		// The messages argument is not used. The message is looked up by the long id in "data",
		// with Long.MIN_VALUE when the extra is missing.
		return MessagesUtils.get(getIntent().getLongExtra("data", Long.MIN_VALUE));
	}

	public void onMessagesUpdate(Message message) {
		this.message = message;
		fillText(message.getText());
		attachOrderInfo();
	}

	private void attachOrderInfo() {
		// A message without a positive order id is published at once; otherwise publishing waits
		// for the order.
		if (message.getOrderId() > 0) {
			// the current message as a single-item source, passed through the creation hook if one is set
			p.b_2 onSubscribe = new l(message);
			k.v.e_2<p.b_2, p.b_2> createHook = q.c_4;
			p.b_2 hookedOnSubscribe = createHook != null ? createHook.call(onSubscribe) : onSubscribe;
			j_2.d(ordersObservable, j_2.O(new p1<>(hookedOnSubscribe)), new f_2<Orders, Message, Order>() {
				@Override
				public Order call(Orders orders, Message message) {
					// getOrderById
					Order order = OrdersUtils.get(orders, message.getOrderId());

					if (order != null) {
						// Only an order with a non-empty description is attached. On a null result
						// the screen keeps the plain text set in onMessagesUpdate.
						if (order.getDescription() != null && order.getDescription().length() > 0) {
							message.setOrderDescription(order.getDescription());
							return order;
						}
					}

					return null;
				}
			})
				.l(order -> order != null)
				.t(k.u.b.a_2.a())
				.E(order -> publishMessage(message));

		} else {
			publishMessage(message);
		}
	}

	public void publishMessage(Message message) {
		this.message = message;
		// Text that already holds an order section is rebuilt rather than appended to, so repeated
		// publishes never stack a second section.
		if (message.getOrderId() <= 0 || isMessageWithOrderTextAlready(message)) {
			fillText(getTextWithProperOrderInfo(message));
		} else {
			fillText(getFormattedMessageText(message, message.getText()));
		}
		hideNotification(3);
	}

	private String getTextWithProperOrderInfo(Message message) {
		return isMessageWithOrderTextAlready(message) ?
			getFormattedMessageText(message, message.getText().substring(0, message.getText().indexOf("\n\n" + getString(R.string.order)))) :
			message.getText();
	}

	private String getFormattedMessageText(Message message, String messageBaseText) {
		return String.format(getString(R.string.add_order_description), messageBaseText, getString(R.string.order), message.getOrderDescription());
	}

	private boolean isMessageWithOrderTextAlready(Message message) {
		return message.getText().contains("\n\n" + getString(R.string.order));
	}
}
