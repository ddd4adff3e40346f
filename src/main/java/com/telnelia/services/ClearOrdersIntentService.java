/*
 * Clears stored order data on the IntentService worker thread, one intent at a time, and reports
 * to the ResultReceiver in the "receiver" extra. The int extra "TARGET_RESOURSE" selects the work.
 * TARGET_ALL and TARGET_COMPLETED remove each order's preference entry, then the "GLOBAL_KEY"
 * entry. TARGET_SELECTED empties OrderStore's items and MessageItem records and notifies
 * MessageEvent observers. Each of these runs sends RESULT_OK with a "maximum" count first, then
 * any RESULT_PROGRESS updates, then a closing code.
 */
package com.telnelia.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.telnelia.DrawableResources;
import com.telnelia.locator.ServiceLocator;
import com.telnelia.data.store.MessageEvent;
import com.telnelia.data.store.OrderRepository;
import com.telnelia.data.store.OrderStore;
import com.telnelia.data.store.items.MessageItem;
import com.telnelia.data.store.items.OrderEntry;
import com.telnelia.memory.impl.PreferenceStore;
import com.telnelia.view.impl.CleanMemoryMenuActivity;

import java.util.List;

public class ClearOrdersIntentService<T extends OrderEntry> extends IntentService {

	private static final String TAG = ClearOrdersIntentService.class.getSimpleName();	
		
	/**
	 * Looked up when the service object is built, so PreferenceStore must already be registered
	 * with ServiceLocator by then.
	 */
	private PreferenceStore preferences = ServiceLocator.get(PreferenceStore.class);
				
	public ClearOrdersIntentService() {
		super(TAG);
	}
		
	/**
	 * Compared against the "TARGET_RESOURSE" extra in onHandleIntent.
	 */
	public final static int TARGET_ALL = 0;
	public final static int TARGET_SELECTED = 1;
	public final static int TARGET_COMPLETED = 2;
	public final static int TARGET_FILTERED = 3;
	/**
	 * Result codes passed to ResultReceiver.send so the listener can tell the start, step and end
	 * messages apart.
	 */
	public final static int RESULT_OK = 0;
	public final static int RESULT_PROGRESS = 1;
	public final static int RESULT_DONE = 2;
	
	@Override
	protected void onHandleIntent(Intent intent) {
		
		int icon = DrawableResources.notificationIcon;
		CharSequence tickerText = "Очистка данных";
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);
		
		Context context = this;
		CharSequence contentTitle = "TITTLE";
		CharSequence contentText = "Text";
		Intent notificationIntent = new Intent(this,CleanMemoryMenuActivity.class);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
		// A missing extra yields -1, which, like any value other than 0, 1 or 2, matches no
		// branch, so nothing is cleared and nothing is sent.
		int startTarget = intent.getIntExtra("TARGET_RESOURSE", -1);
		if(startTarget == TARGET_ALL){
			clearAllOrders(intent);
		}else if(startTarget == TARGET_SELECTED){
			String GLOBAL_KEY = intent.getStringExtra("GLOBAL_KEY");			
			// Each branch calls send on this receiver, so the caller must put it in the intent.
			final ResultReceiver receiver = intent.getParcelableExtra("receiver");		
			OrderStore os = ServiceLocator.get(OrderStore.class);
			List<MessageItem> list =  os.getMessages();
			Bundle b = new Bundle();
			int max = list.size();
			b.putInt("maximum", max);
			receiver.send(RESULT_OK,b);
			os.getItems().clear();	
			preferences.removeValue(GLOBAL_KEY);
			ServiceLocator.get(OrderStore.class).deleteAll(MessageItem.class);
			// Observers are notified only after deleteAll has run, so they see the store after the
			// delete.
			ServiceLocator.get(MessageEvent.class).notifyObservers();
			preferences.removeValue(GLOBAL_KEY);		          
			receiver.send(RESULT_DONE, Bundle.EMPTY);	
	    }else if(startTarget == TARGET_COMPLETED){
			clearCompletedOrders(intent);
	    }								        		                
	}

	private void clearAllOrders(Intent intent) {
			String GLOBAL_KEY = intent.getStringExtra("GLOBAL_KEY");			
			final ResultReceiver receiver = intent.getParcelableExtra("receiver");		
			OrderRepository ro = ServiceLocator.get(OrderRepository.class);
			List<T> list = ro.getOrders();
			Bundle b = new Bundle();
			int max = list.size();
			b.putInt("maximum", max);
			receiver.send(RESULT_OK,b);
			// With three orders, RESULT_OK carries maximum 3, then RESULT_PROGRESS carries
			// progress 0, 1 and 2, each with maximum 3, so the last progress value is one less
			// than maximum.
			for (int i = 0; i < list.size(); i++) {
				preferences.removeValue(list.get(i)
						.getKey());
				Bundle b2 = new Bundle();
				b2.putInt("progress", i);
				b2.putInt("maximum", list.size());
				receiver.send(RESULT_PROGRESS, b2);
			}
			list.clear();				
			preferences.removeValue(GLOBAL_KEY);				
			receiver.send(RESULT_DONE, Bundle.EMPTY);		     
	}

	/**
	 * Runs the same steps as the TARGET_SELECTED branch of onHandleIntent.
	 */
	private void clearSelectedOrders(Intent intent) {
			String GLOBAL_KEY = intent.getStringExtra("GLOBAL_KEY");			
			final ResultReceiver receiver = intent.getParcelableExtra("receiver");		
			OrderStore os = ServiceLocator.get(OrderStore.class);
			List<MessageItem> list =  os.getMessages();
			Bundle b = new Bundle();
			int max = list.size();
			b.putInt("maximum", max);
			receiver.send(RESULT_OK,b);
			os.getItems().clear();	
			preferences.removeValue(GLOBAL_KEY);
			ServiceLocator.get(OrderStore.class).deleteAll(MessageItem.class);
			ServiceLocator.get(MessageEvent.class).notifyObservers();
			preferences.removeValue(GLOBAL_KEY);		          
			receiver.send(RESULT_DONE, Bundle.EMPTY);		    		     
	}
	
	/**
	 * Uses the same removal loop as clearAllOrders, but removes GLOBAL_KEY before clearing the
	 * list and ends by sending result code 3 rather than RESULT_DONE.
	 */
	private void clearCompletedOrders(Intent intent) {
			String GLOBAL_KEY = intent.getStringExtra("GLOBAL_KEY");			
			final ResultReceiver receiver = intent.getParcelableExtra("receiver");	
			OrderRepository ro = ServiceLocator.get(OrderRepository.class);
			List<T> list = ro.getOrders();
			Bundle b = new Bundle();
			int max = list.size();
			b.putInt("maximum", max);
			receiver.send(RESULT_OK,b);
			for (int i = 0; i < list.size(); i++) {
				preferences.removeValue(list.get(i)
						.getKey());
				Bundle b2 = new Bundle();
				b2.putInt("progress", i);
				b2.putInt("maximum", list.size());
				receiver.send(RESULT_PROGRESS, b2);
			}				
			preferences.removeValue(GLOBAL_KEY);
			list.clear();		          
			receiver.send(3, Bundle.EMPTY);		     
	}

}
