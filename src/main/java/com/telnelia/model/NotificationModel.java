/*
 * Posts two kinds of notification: one for a new message, which opens MessageActivity carrying the
 * message key, and one for a new order, which opens the intent built by TakeOrderIntentGenerator.
 * On Android O and later, each call first registers a high-importance channel with no sound, red
 * light and a short vibration, because from O on a notification needs an existing channel. Each
 * kind has a fixed notification id, so a newer notification of the same kind replaces the one
 * already shown.
 */
package com.telnelia.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.telnelia.R;
import com.telnelia.storage.model.Message;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.activities.MessageActivity;
import com.telnelia.view.TakeOrderIntentGenerator;

public class NotificationModel {

	/**
	 * These ids also serve as the PendingIntent request codes, so each kind keeps one pending
	 * intent of its own.
	 */
	public static final int ORDER_NOTIFICATION_ID  = 2;
	public static final int MESSAGE_NOTIFICATION_ID = 3;

	public static final int ARGUMENT_IGNORED = 0;

	private static final String CHANNEL_ID = "Notifications";
	private static final String CHANNEL_NAME = "Notifications";
	/**
	 * The channel id actually used is CHANNEL_ID + CHANNEL_ID_NOTIFICATION. If either constant
	 * changes, a new channel is registered and the old one stays in the system settings.
	 */
	private static final String CHANNEL_ID_NOTIFICATION = "disabled sound";

	private static void setApiONotificationChannel(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID + CHANNEL_ID_NOTIFICATION, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
		notificationChannel.setDescription("");
		notificationChannel.enableLights(true);
		notificationChannel.setLightColor(Color.RED);
		// Once a channel exists, Android keeps its sound and vibration settings and the user may
		// change them, so editing these lines only affects devices that have not yet created this
		// channel id.
		notificationChannel.setSound(null, null);
		notificationChannel.enableVibration(true);
		// No delay, then one 400 ms vibration.
		notificationChannel.setVibrationPattern(new long[]{0, 400});
		notificationManager.createNotificationChannel(notificationChannel);
	}

	public static void showMessageNotification(Context context, Message lastMessage) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			setApiONotificationChannel(context);
		}
		Intent intent = new Intent(context, MessageActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		// MessageActivity receives the message key under the extra name "data".
		intent.putExtra("data", lastMessage.getKey());

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID + CHANNEL_ID_NOTIFICATION);
		notificationBuilder.setSmallIcon(R.drawable.message_mini);
		notificationBuilder.setContentTitle(context.getResources().getString(R.string.new_message));
		notificationBuilder.setContentText(context.getResources().getString(R.string.press_to_enter_messages));
		notificationBuilder.setWhen(System.currentTimeMillis());
		// FLAG_CANCEL_CURRENT drops any earlier pending intent with this request code, so the tap
		// always delivers the latest extras.
		notificationBuilder.setContentIntent(PendingIntent.getActivity(context, MESSAGE_NOTIFICATION_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT));
		// Tapping the message notification dismisses it.
		notificationBuilder.setAutoCancel(true);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(MESSAGE_NOTIFICATION_ID, notificationBuilder.build());
	}

	public static void showOrderNotification(Context context, Order order) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			setApiONotificationChannel(context);
		}
		Intent intent = TakeOrderIntentGenerator.getTakeOrderIntent(context, order);
		intent.setAction(Intent.ACTION_MAIN);

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID + CHANNEL_ID_NOTIFICATION);
		notificationBuilder.setSmallIcon(R.drawable.message_mini);
		notificationBuilder.setContentTitle(context.getResources().getString(R.string.new_order));
		notificationBuilder.setContentText(context.getResources().getString(R.string.press_to_enter_orders));
		notificationBuilder.setWhen(System.currentTimeMillis());
		notificationBuilder.setContentIntent(PendingIntent.getActivity(context, ORDER_NOTIFICATION_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT));
		// The order notification is ongoing and has no auto-cancel, so it stays until it is
		// cancelled by ORDER_NOTIFICATION_ID.
		notificationBuilder.setOngoing(true);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(ORDER_NOTIFICATION_ID, notificationBuilder.build());
	}
}
