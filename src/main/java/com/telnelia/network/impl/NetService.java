/*
 * Android service that builds the process-wide singletons (storage, connection, GPS, filters,
 * audio, preferences), wires them to one shared DataSubjects hub and then opens the connection.
 * onCreate starts the foreground notification on the calling thread. The remaining setup runs on a
 * computation thread in a fixed order: static fields, then per-instance fields and subscriptions
 * (skipped once onDestroy has run), then the home screen, the version check, the daily analytics
 * and finally the connect. Every subscription goes into one CompositeSubscription, so onDestroy
 * releases them all at once. New messages and orders arriving through the hub open their own
 * activities on the main thread.
 */
package com.telnelia.network.impl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import com.telnelia.audio.AudioPlayer;
import com.telnelia.audio.impl.Audio;
import com.telnelia.broadcastreceivers.CallBroadcastReceiver;
import com.telnelia.eventbus.network.received.RNewVersionAvailable;
import com.telnelia.filters.FilterManager;
import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.gps.GPSCommunicator;
import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.model.NotificationModel;
import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.ConnectionManager;
import com.telnelia.network.PingPongManager;
import com.telnelia.network.http.RetrofitFactory;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.network.rx.xml.processors.XMLPacketProcessors;
import com.telnelia.network.tx.models.TEmptyModel;
import com.telnelia.network.tx.senders.GPSSender;
import com.telnelia.storage.PersistentStorage;
import com.telnelia.storage.PreferencesManager;
import com.telnelia.storage.Settings;
import com.telnelia.storage.memory.TransientStorage;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Message;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.MainNotification;
import com.telnelia.ui.activities.MessageActivity;
import com.telnelia.util.ApplicationLocale;
import com.telnelia.util.EventsUtils;
import com.telnelia.util.StringUtils;
import com.telnelia.util.Utils;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.TakeOrderIntentGenerator;
import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.impl.service.AbstractBaseService;
import app.network.service.ForegroundNotifier;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetService extends AbstractBaseService implements IObserverContainer {

	/**
	 * Static singletons shared by every instance of the service and by static callers; they are
	 * created lazily through createStaticFields and outlive any single service instance.
	 */
	private static Audio audio;
	public static TransientStorage transientStorage;
	public static PersistentStorage persistentStorage;
	public static PingPongManager pingPongManager;
	public static GPSCommunicator gpsCommunicator;
	public static  FilterManager filterManager;
	public static PreferencesManager preferencesManager;

	/**
	 * Becomes true once the user has opted out for the current version or any non-empty version
	 * response has arrived; from then on checkNewVersionAvailability does nothing for this
	 * instance.
	 */
	public boolean doNotShowNewVersionDialog;
    public static ConnectionManager connectionManager;

	public static DataSubjects dataSubjects;


	public MainNotification mainNotification;
	private CallBroadcastReceiver callBroadcastReceiver;
	/**
	 * Guarded by this instance's monitor; it keeps createClassFields from registering a receiver
	 * or subscriptions after onDestroy has already cleaned up.
	 */
	private boolean destroyed;
	public GPSSender gpsSender;
	public AudioPlayer audioPlayer;
	public CompositeSubscription compositeSubscription;
	public XMLPacketProcessors xmlPacketProcessors;

	private static final String LOG_TAG = NetService.class.getSimpleName();


	/**
	 * Each singleton is created only when it is null, except the connection manager, which is
	 * always replaced. Repeated calls therefore keep the storages and managers but tear down and
	 * rebuild the connection.
	 */
	private static synchronized void createStaticFields() {
		if (audio == null) {
			audio = new Audio(MTCAApplication.getApplication());
		}
		if (pingPongManager == null) {
			pingPongManager = new PingPongManager();
		}
		if (transientStorage == null) {
			transientStorage = new TransientStorage();
		}
		if (persistentStorage == null) {
			persistentStorage = new PersistentStorage();
		}
        if(gpsCommunicator == null)
            gpsCommunicator = new GPSCommunicator();

        // The old manager is deinitialised before the new one replaces it, so two managers never
        // stay active together.
        if (connectionManager != null) {
            connectionManager.deInit();
        }
        connectionManager = new ConnectionManager();

	    if(filterManager == null) {
	        filterManager = new FilterManager();
        }

	    if(preferencesManager == null) {
	    	preferencesManager = ((MTCAApplication) MTCAApplication.getApplication()).getGsonMemoryManagerComponent().getPreferencesManager();
	    }

	    if(ParseUtils.etherOrderFormat == null) {
	    	ParseUtils.etherOrderFormat = new ParseUtils.EtherOrderFormat();
	    }

		// Runs last so the singletons exist before the saved data is loaded; getDataSubjects
		// creates the hub here if nothing has done so yet.
		PersistentStorage.load(NetService.getDataSubjects());
	}

	/**
	 * Checks again under the lock, so a getter that waited for a running createStaticFields does
	 * not run it a second time and replace the connection manager just set up.
	 */
	private static synchronized void createMissingStaticFields() {
		if (audio == null || transientStorage == null || pingPongManager == null || gpsCommunicator == null
				|| connectionManager == null || filterManager == null || preferencesManager == null)
			createStaticFields();
	}

	/**
	 * Lazy getter: when the field is missing it runs the whole createStaticFields, which also
	 * rebuilds the connection manager and reloads persistent storage. The other getters below
	 * behave the same way.
	 */
	public static Audio getAudio() {
		if(audio == null)
			createMissingStaticFields();
		return audio;
	}

	public static TransientStorage getTransientStorage() {
		if(transientStorage == null)
			createMissingStaticFields();
		return transientStorage;
	}

	public static PingPongManager getPingPongManager() {
		if(pingPongManager == null)
			createMissingStaticFields();
		return pingPongManager;
	}

	public static GPSCommunicator getGpsCommunicator() {
		if(gpsCommunicator == null) {
			createMissingStaticFields();
        }
		return gpsCommunicator;
	}

    public static ConnectionManager getConnectionManager() {
        if(connectionManager == null) {
            createMissingStaticFields();
        }

		return connectionManager;
	}

	/**
	 * Unlike the other getters, this one is not synchronized and does not go through
	 * createStaticFields; the hub is created on first demand by whichever thread asks first.
	 */
	public static DataSubjects getDataSubjects() {
		if(dataSubjects == null) {
			dataSubjects = new DataSubjects();
		}

		return dataSubjects;
	}

    /**
     * Returns null until something has asked for the hub; onCloseAllActivity uses this to skip
     * sending the exit packet.
     */
    public static DataSubjects getDataSubjectsNullable() {
        return dataSubjects;
    }

    public static FilterManager getFilterManager() {
        if(filterManager == null) {
            createMissingStaticFields();
        }

        return filterManager;
    }

	public static PreferencesManager getPreferencesManager() {
		if(preferencesManager == null)
			createMissingStaticFields();
		return preferencesManager;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		FirebaseCrashlytics.getInstance().log("Service Create");

		mainNotification = new MainNotification();
		// The foreground notification is set up on the calling thread, before the heavier setup is
		// handed to the computation scheduler.
		mainNotification.init(this).subscribe(new ForegroundNotifier(this));

		Observable.just(Boolean.TRUE)
				.subscribeOn(rx.schedulers.Schedulers.computation())
				.doOnNext((b) -> {
					createStaticFields();
					// Holding the lock that onDestroy takes means the receiver and subscriptions
					// are either registered before destroy, and then released by it, or not
					// registered at all.
					synchronized (NetService.this) {
						if (!destroyed)
							createClassFields();
					}

					// These steps run even when the service was already destroyed; only the
					// instance fields are skipped.
					startHomeActivityIfNeeded();
					checkNewVersion();
					logOnceEvents();
					// The connect comes after the subscriptions are in place, so its traffic finds
					// its subscribers already wired.
					connectionManager.connect();
                })
				.subscribe();

	}

	/**
	 * The instance fields must be assigned before subscribe, because subscribe calls audioPlayer,
	 * gpsSender and xmlPacketProcessors directly.
	 */
	private void createClassFields() {
		audioPlayer = new AudioPlayer();
		xmlPacketProcessors = new XMLPacketProcessors();
		gpsSender = new GPSSender();
		compositeSubscription = new CompositeSubscription();
		callBroadcastReceiver = new CallBroadcastReceiver();
		this.registerReceiver(callBroadcastReceiver, new IntentFilter("android.intent.action.PHONE_STATE"));

		subscribe(NetService.getDataSubjects(), compositeSubscription);
	}

	private void startHomeActivityIfNeeded() {
		// The home screen is opened only on a fresh start; isRestarted comes from the base
		// service, and a restart is only logged.
		if(!isRestarted){
			Intent intentHome = new Intent(this, MainHomeActivity.class);
			intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intentHome);
		} else {
			FirebaseCrashlytics.getInstance().log("Service Restarted");
		}
	}

	@Override
	public void onDestroy() {
		FirebaseCrashlytics.getInstance().log("Service Destroy");
		super.onDestroy();
        // The null checks cover a service destroyed before createClassFields ran, or while it was
        // skipped because destroyed was already set.
        synchronized (this) {
            destroyed = true;
            if(callBroadcastReceiver != null)
                unregisterReceiver(callBroadcastReceiver);

            if(compositeSubscription != null)
                compositeSubscription.unsubscribe();
        }
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Показ пришедшего сообщения
	 */
	private void onNewMessage(Message message) {
        NotificationModel.showMessageNotification(this, message);

        // a previous message screen has not been shown yet
        if(MessageActivity.debugWaitShow) {
            MemoryCommunicator.set("DetectedMessageLost2", true);
            EventsUtils.sendEvent("LostMessage", "now" , android.os.Build.BRAND.toLowerCase());
	    }
	    else {
		    MessageActivity.debugWaitShow = true;
	    }

		Intent messageActivity = new Intent(this, MessageActivity.class);
		messageActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		messageActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		messageActivity.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		// Only the message key travels in the intent; the activity looks the message up by that
		// key.
		messageActivity.putExtra("data", message.getKey());

        startActivity(messageActivity);
	}
	/**
	 * Отображение пришедшего заказа
	 */
	private void onNewOrderInfo(Order order) {
		try {
			NotificationModel.showOrderNotification(this, order);
		} catch(Exception e) {
			Bundle b = new Bundle();
			b.putString("order", new Gson().toJson(order));
			FirebaseAnalytics.getInstance(MTCAApplication.getApplication().getApplicationContext())
					.logEvent("showOrderNotification", b);
		}

		Intent intent = TakeOrderIntentGenerator.getTakeOrderIntent(this, order);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		startActivity(intent);
	}

	@Override
	public void setIsRunning(boolean isRunning) {
		// Mirrors the running state into Crashlytics so crash reports show whether the service was
		// running.
		super.setIsRunning(isRunning);
		FirebaseCrashlytics.getInstance().log("isRunning: " + isRunning);
		FirebaseCrashlytics.getInstance().setCustomKey("isRunning", Boolean.toString(isRunning));
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		FirebaseCrashlytics.getInstance().setCustomKey("TrimMemory", Integer.toString(level));
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		FirebaseCrashlytics.getInstance().log("onLowMemory");
	}

	@Override
	public void subscribe(DataSubjects dataSubjects, CompositeSubscription compositeSubscription) {
		compositeSubscription
				.add(dataSubjects.getNewMessageObservable()
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(message -> onNewMessage(message)));

		compositeSubscription
				.add(dataSubjects.getNewOrderInfoObservable()
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(order -> onNewOrderInfo(order)));

		// persistentStorage is not checked by createMissingStaticFields, but createStaticFields,
		// which runs first in onCreate, creates it.
		persistentStorage.subscribe(dataSubjects, compositeSubscription);

		transientStorage.subscribe(dataSubjects, compositeSubscription);
		connectionManager.subscribe(dataSubjects, compositeSubscription);
		audioPlayer.subscribe(dataSubjects, compositeSubscription);
		gpsCommunicator.subscribe(dataSubjects, compositeSubscription);
		gpsSender.subscribe(dataSubjects, compositeSubscription);

		pingPongManager.subscribe(dataSubjects, compositeSubscription);

		mainNotification.subscribe(dataSubjects, compositeSubscription);

		xmlPacketProcessors.subscribe(dataSubjects, compositeSubscription);

		filterManager.subscribe(dataSubjects, compositeSubscription);
		preferencesManager.subscribe(dataSubjects, compositeSubscription);
	}

	@Override
	public void onCloseAllActivity() {
		MTCAApplication.closeAllActivity();
		if(mainNotification != null)
			mainNotification.cancelAll();

        if(getDataSubjectsNullable() == null)
            return;
            
		SocketWriter.addRequest(new TEmptyModel(PacketNumbers.EXIT));

	}

	/**
	 * Wraps the check so that a synchronous failure, such as building the Retrofit call, cannot
	 * abort the onCreate chain before connect runs.
	 */
	private void checkNewVersion(){
		try {
			checkNewVersionAvailability();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void checkNewVersionAvailability() {
		// The user's opt-out is stored per version: if the saved version equals the running one,
		// the check is skipped and the flag latches.
		if(!doNotShowNewVersionDialog) {
			String version = MemoryCommunicator.getString("NotShowUpdateNotificationInCurrentVersion");
			String currentApplicationVersion = Utils.getApplicationVersionName(this);
			if (!TextUtils.isEmpty(version) && version.equals(currentApplicationVersion)) {
				doNotShowNewVersionDialog = true;
				return;
			}

			Call<String> call = RetrofitFactory.getEvosApiInstance().checkNewVersionAvailability(currentApplicationVersion);

			call.enqueue(new Callback<String>() {
				@Override
				public void onFailure(Call<String> call, Throwable throwable) {
					Log.d(LOG_TAG, "error while checking for new version, error kind = " + throwable);
				}

				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					if (TextUtils.isEmpty(response.body())) {
						Log.d(LOG_TAG, "error while checking for new version, response is empty");
						return;
					}

					// The flag latches on any non-empty body, before the status and line count are
					// checked, so the check is not repeated in this service instance.
					doNotShowNewVersionDialog = true;

					String[] delimiter = new String[0];
					if (response.body() != null) {
						// The body is split on line breaks; the first line is compared with the
						// installed version, and the first two lines are passed to the event.
						delimiter = StringUtils.PATTERN_NEXT_LINE.split(response.body());
					}

					// Example: installed version "1.0" with a body "1.1" plus a second line gives
					// two parts that differ, so the event is posted. A body of "1.1" alone gives
					// one part and posts nothing, but the flag is already set.
					if(response.code() == 200 && delimiter.length > 1) {
						String version = Utils.getApplicationVersionName(NetService.this);
						if(version != null && !version.equals(delimiter[0])) {
							EventBus eventBus = EventBus.getDefault();
							RNewVersionAvailable available = new RNewVersionAvailable(delimiter[0], delimiter[1]);
							// sticky post: keep the event for later subscribers, then deliver it
							eventBus.postSticky(available);
							doNotShowNewVersionDialog = true;
						}
					}
				}
			});
		}
	}

	/**
	 * Sends four analytics events (login, settings, filters, lost messages) at most once per daily
	 * key; any exception is printed and recorded in Crashlytics.
	 */
	private void logOnceEvents() {
		try {
			// the events are sent at most once a day
			String key = new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(new Date()) + String.valueOf(328);
			if(!MemoryCommunicator.getString("SentDailyEvents").equals(key)) {

				// The key is stored before any event is sent, so a failure partway still marks the
				// day as done.
				MemoryCommunicator.set("SentDailyEvents", key);
				Bundle b = new Bundle();
				b.putString("item_brand", android.os.Build.BRAND.toLowerCase());
				b.putString("sdk", String.valueOf(Build.VERSION.SDK_INT));
				b.putString("version", "driverapp 1.25.2.75");
				FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("LoginEvent", b);
				Bundle b2 = new Bundle();
				b2.putString("theme", Settings.getThemeEnum().toString());
				b2.putString("vibro", Settings.isGlobalVibroEnabled() + "");
				b2.putString("lang", ApplicationLocale.retrieveLocalePosition() + "");
				b2.putString("arrival_time", Settings.getDefaultDeliveryTimeForEtherOrders(MTCAApplication.getApplication().getResources()) + "");
				b2.putString("text_size", Settings.getTextSize() + "");
				b2.putString("buttons_text_size", Settings.getButtonsTextSize() + "");
				b2.putString("text_bold", Settings.isTextBold() + "");
				b2.putString("tabs_text_size", Settings.getTabsTextSize() + "");
				b2.putString("digits_in_tabs", Settings.isIsDigitsInTabs() + "");
				IGsonMemoryCommunicator gsonMemoryCommunicator = ((MTCAApplication) MTCAApplication.getApplication()).getGsonMemoryManagerComponent().getGsonMemoryCommunicator();
				b2.putString("map_online", gsonMemoryCommunicator.getBoolean("ONLINE_MAP_SP_KEY", true) + "");
				// The stored flag is inverted: false, which is the default, is reported as Google
				// maps.
				boolean mapsTypeGoogle = !gsonMemoryCommunicator.getBoolean("TYPE_OF_MAP_SP_KEY", false);
				b2.putString("map_google", mapsTypeGoogle + "");
				b2.putString("dialog_turn_off_filters", Settings.isIsUseDialogTurnOffAllFilters() + "");
				b2.putString("show_when_locked", Settings.isShowWhenLocked() + "");
				b2.putString("new_design_enabled", Settings.isNewDesign() + "");
				b2.putString("support_order_version", Settings.getSupportOrderVersion() + "");
				FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("Settings", b2);

				Bundle b3 = new Bundle();
				b3.putString("filter_simple", NetService.getFilterManager().getFilters().getSimpleFilter().isEnabled() + "");
				boolean deliveryRadius = false, sourceSectors = false, destinationSectors = false, tariff = false,
						orderType = false, paymentType = false, addressPattern = false;
				// Each flag latches to true once any extended filter item has that criterion
				// enabled; an empty item list leaves all of them false.
				for(ExtendedFilterItem item : NetService.getFilterManager().getFilters().getExtendedFilter().getItems()) {
					if(deliveryRadius || item.getDeliveryRadius().isEnabled())
						deliveryRadius = true;
					if(sourceSectors || item.getSourceSectors().isEnabled())
						sourceSectors = true;
					if(destinationSectors || item.getDestinationSectors().isEnabled())
						destinationSectors = true;
					if(tariff || item.getTariff().isEnabled())
						tariff = true;
					if(orderType || item.getOrderType().isEnabled())
						orderType = true;
					if(paymentType || item.getPaymentType().isEnabled())
						paymentType = true;
					if(addressPattern || item.getAddressPattern().isEnabled())
						addressPattern = true;
				}

				b3.putString("filter_delivery_radius", deliveryRadius + "");
				b3.putString("filter_source_sectors", sourceSectors + "");
				b3.putString("filter_destination_sectors", destinationSectors + "");
				b3.putString("filter_tariff", tariff + "");
				b3.putString("filter_order_type", orderType + "");
				b3.putString("filter_payment_type", paymentType + "");
				b3.putString("filter_address_pattern", addressPattern + "");

				FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("SettingsFilter", b3);

				Bundle b4 = new Bundle();
				// Reports the flag that onNewMessage sets when a message screen was still pending;
				// it is read here but not cleared.
				boolean detectedMessageLost = MemoryCommunicator.getBoolean("DetectedMessageLost2");
				b4.putString("all", detectedMessageLost + "");
				if(detectedMessageLost) {
					b4.putString("brand", android.os.Build.BRAND.toLowerCase());
					b4.putString("brand_sdk", android.os.Build.BRAND.toLowerCase() + " " + Build.VERSION.SDK_INT);
				}
				FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("LostMessage", b4);
			}
		}
		catch (Exception e) {
            e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

}
