/*
 * Application-wide bootstrap and shared state for the app. onCreate initialises Firebase, builds
 * the Dagger components exposed through getters, runs a one-time cleanup of map data files, sets
 * up the default EventBus, picks a directions key and installs a crash handler that chains to the
 * previous one. A static BehaviorSubject broadcasts an exit signal that screens can observe;
 * closeAllActivity fires it and then replaces it. Activities report pause and resume so that a
 * delayed Task can be scheduled or cancelled. The map cache is created lazily and shared by
 * callers.
 */
package com.telnelia.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import app.ui.handlers.MinimizationTask;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.R;
import com.telnelia.di.components.DaggerGsonMemoryManagerComponent;
import com.telnelia.di.components.DaggerMapServiceComponent;
import com.telnelia.di.components.DaggerNotificationManagerComponent;
import com.telnelia.di.components.DaggerQuanetroPresenterComponent;
import com.telnelia.di.components.DaggerWhatsNewComponent;
import com.telnelia.di.components.GsonMemoryManagerComponent;
import com.telnelia.di.components.MapServiceComponent;
import com.telnelia.di.components.NotificationManagerComponent;
import com.telnelia.di.components.QuanetroPresenterComponent;
import com.telnelia.di.components.WhatsNewComponent;
import com.telnelia.google_map.storage.MapCache;
import com.telnelia.util.ApplicationLocale;
import com.telnelia.view.impl.service.AbstractBaseService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

import java.io.File;
import java.util.Random;

import rx.subjects.BehaviorSubject;
import rx.Observable;

import org.greenrobot.eventbus.EventBusException;

public class MTCAApplication extends MultiDexApplication {
    private static final String LOG_TAG = MTCAApplication.class.getSimpleName();
    /**
     * A BehaviorSubject replays its latest value to new subscribers, so closeAllActivity swaps in
     * a fresh subject after each emission.
     */
    private static BehaviorSubject<Boolean> exitAppSubject = BehaviorSubject.create();

    public static Application application;
    /**
     * Holds the default handler that existed before initExceptionHandler replaced it; onCreate
     * captures it first so that crashes can still reach it.
     */
    public Thread.UncaughtExceptionHandler androidExceptionHandler;

    private String directionsApiKey;
    private GsonMemoryManagerComponent gsonMemoryManagerComponent;

    private MapServiceComponent mapServiceComponent;
    private MapCache mapCache;
    private NotificationManagerComponent notificationManagerComponent;

    private QuanetroPresenterComponent quanetroPresenterComponent;
    private WhatsNewComponent whatsNewComponent;
    /**
     * Cleared on every resume; no code in this class sets it to true.
     */
    public static boolean isMinimization;

    /**
     * The pending pause timer, or null when none is scheduled or it was cancelled on resume.
     */
    private static Task currentTask;

    /**
     * Logs to Logcat and Crashlytics and emits the exit signal, then hands off to the earlier
     * handler so normal crash handling still runs; if none was captured, the crash stops here.
     */
    private void handleUncaughtException(Thread thread, Throwable ex) {
        Log.e(LOG_TAG, "uncaughtException", ex);
        FirebaseCrashlytics.getInstance().log("uncaughtException: " + ex.getMessage());
        closeAllActivity();
        if (androidExceptionHandler != null) {
            androidExceptionHandler.uncaughtException(thread, ex);
        }
    }

    // Deletes the Maps SDK data files once; a preference flag marks it as done.
    private void clearFaultyGoogleData() {
        try {
            SharedPreferences sp = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE);
            // The flag is written only after the deletes, so if an exception is thrown before
            // apply the cleanup is retried on the next launch.
            if (!sp.contains("fixed")) {
                File f1 = new File(getFilesDir(), "ZoomTables.data");
                File f2 = new File(getFilesDir(), "SavedClientParameters.data.cs");
                File f3 = new File(getFilesDir(), "DATA_ServerControlledParametersManager.data." + getBaseContext().getPackageName());
                File f4 = new File(getFilesDir(), "DATA_ServerControlledParametersManager.data.v1." + getBaseContext().getPackageName());
                // The boolean results of delete are ignored; a missing file simply returns false
                // and the flag is still set.
                f1.delete();
                f2.delete();
                f3.delete();
                f4.delete();
                sp.edit().putBoolean("fixed", true).apply();
                Log.d("aaa", "fixed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void closeAllActivity() {
        // Only subscribers of the current subject receive true; the replacement keeps later
        // subscribers from getting that stale value replayed at once.
        exitAppSubject.onNext(true);
        exitAppSubject = BehaviorSubject.create();
        setIsLogined(false);
    }

    public static void currentActivityWasCallOnPause() {
        // A new Task overwrites any earlier one without cancelling it.
        currentTask = new Task();
        currentTask.start();
    }

    public static void currentActivityWasCallOnResume() {
        isMinimization = false;
        // Cancelling only sets the task's flag; the posted callback is not removed from the
        // Handler.
        if (currentTask != null) {
            currentTask.cancel();
            currentTask = null;
        }
    }

    public static void exitApp(Context context, Intent data) {
        AbstractBaseService.close(context, data);
        closeAllActivity();
    }

    public static Application getApplication() {
        return application;
    }

    public static Observable<Boolean> getExitAppObservable() {
        // Bound to whichever subject is current at call time, so an observer obtained before
        // closeAllActivity gets that exit event but no later ones unless it subscribes again.
        return exitAppSubject.onBackpressureBuffer().subscribeOn(rx.schedulers.Schedulers.computation());
    }

    private void initDirectionsApiKey() {
        String[] keys =
                getResources().getStringArray(R.array.direction_api_keys);
        Random rnd = new Random();
        // Picks one key from the resource array with uniform odds; an empty array makes nextInt(0)
        // throw IllegalArgumentException.
        directionsApiKey = keys[rnd.nextInt(keys.length)];
    }

    private void initExceptionHandler() {
        // Replaces the process-wide default handler, so onCreate must read the old one before this
        // call or handleUncaughtException would call itself.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            handleUncaughtException(thread, ex);
        });
    }

    public static boolean isMinimization() {
        return isMinimization;
    }

    public static void restartApp(Activity activity, Intent data) {
        AbstractBaseService.restartA(activity, data);
    }

    public static void setIsLogined(boolean isLoggined) {
        // Only reports the state to Crashlytics; nothing is stored locally.
        FirebaseCrashlytics.getInstance().log("isLogined: " + isLoggined);
        FirebaseCrashlytics.getInstance().setCustomKey("isLogined", isLoggined);
    }

    public String getDirectionsApiKey() {
        return directionsApiKey;
    }

    public GsonMemoryManagerComponent getGsonMemoryManagerComponent() {
        return gsonMemoryManagerComponent;
    }

    /**
     * Synchronized so that two threads calling at once cannot each create a separate cache.
     */
    public synchronized MapCache getMapCache() {
        if (mapCache == null) {
            mapCache = new MapCache();
        }
        return mapCache;
    }

    public MapServiceComponent getMapServiceComponent() {
        return mapServiceComponent;
    }

    public NotificationManagerComponent getNotificationManagerComponent() {
        return notificationManagerComponent;
    }

    public QuanetroPresenterComponent getQuanetroPresenterComponent() {
        return quanetroPresenterComponent;
    }

    public WhatsNewComponent getWhatsNewComponent() {
        return whatsNewComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase must be initialised before the Crashlytics calls below.
        FirebaseApp.initializeApp(this);

        this.gsonMemoryManagerComponent = DaggerGsonMemoryManagerComponent.builder().build();
        this.quanetroPresenterComponent = DaggerQuanetroPresenterComponent.builder().build();
        this.whatsNewComponent = DaggerWhatsNewComponent.builder().build();
        this.mapServiceComponent = DaggerMapServiceComponent.builder().build();
        this.notificationManagerComponent = DaggerNotificationManagerComponent.create();

        FirebaseCrashlytics.getInstance().log("Application Create: fleetapp 1.25.2.75");
        AbstractBaseService.doLog("Application Create");

        // Runs on every launch but acts only once, because of its preference flag.
        clearFaultyGoogleData();
        application = this;
        // Must come before initExceptionHandler so that this is the system's handler and not this
        // class's handler.
        androidExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        try {
            // eventInheritance(false) delivers an event only to subscribers of its exact class;
            // throwSubscriberException(true) rethrows subscriber failures. installDefaultEventBus
            // throws EventBusException if a default bus already exists, which is caught here.
            EventBusBuilder busBuilder = EventBus.builder();
            busBuilder.eventInheritance(false);
            busBuilder.throwSubscriberException(true);
            busBuilder.installDefaultEventBus();
        } catch (EventBusException ex) {
            ex.printStackTrace();
        }

        initDirectionsApiKey();
        // The directions key is chosen before the handler is installed; ApplicationLocale needs
        // the static application set above.
        initExceptionHandler();

        ApplicationLocale.initApplicationLocale(application);
    }

    public static class Task {
        /**
         * Two seconds, in milliseconds.
         */
        private static final long DELAY_FOR_STILL_MODE = 2 * 1000;

        /**
         * Set by cancel; whether the delayed job honours it is up to MinimizationTask.
         */
        public boolean isCancel;

        public void cancel() {
            isCancel = true;
        }

        public void start() {
            // new Handler() binds to the calling thread's Looper, so start must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new MinimizationTask(this), DELAY_FOR_STILL_MODE);
        }
    }
}
