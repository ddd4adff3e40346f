package com.telnelia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.telnelia.audio.impl.SoundQueueFactory;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.NetworkSettings;
import com.telnelia.network.NetworkUtils;
import com.telnelia.network.http.RetrofitFactory;
import com.telnelia.network.impl.NetService;
import com.telnelia.ui.activities.AbstractTakeMandatoryOrderActivity;
import com.telnelia.ui.activities.TakeMandatoryOrderActivity;
import com.telnelia.view.impl.MainHomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSettings;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.DispatchServer;
import standin.HttpStandIn;

/**
 * Runs the app as a phone would, under Robolectric: the launcher from the manifest, the services
 * and screens the app itself starts, the main looper turned while the network threads work. The
 * dispatch and HTTP stand-ins run on 127.0.0.1, and the app reaches them through its ordinary
 * network settings.
 */
public class AppHarness {
    /**
     * The Back key finishes a screen as a phone's system does, through the screen's own finish()
     * (Activity.onBackPressed ends in finishAfterTransition()): Robolectric's ShadowActivity.onBackPressed
     * marks the screen finished past it, so a screen that saves in finish() never saved.
     */
    @Implements(Activity.class)
    public static class PhoneBack extends ShadowActivity {
        @Implementation
        protected void onBackPressed() {
            realActivity.finishAfterTransition();
        }
    }

    /**
     * SystemClock.sleep off the main thread waits as on a phone: Robolectric's paused clock would move the test's
     * clock on at once, so the sound queue's endless 20 ms poll (Audio) raced every timeout the screens post.
     */
    @Implements(SystemClock.class)
    public static class PhoneSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ShadowPausedSystemClock.sleep(millis);
                return;
            }
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<Activity> screens = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Each screen's caller: the screen below it when it opened, which gets its result. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    public final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    public DispatchServer dispatch;
    public HttpStandIn http;

    /** Starts the stand-ins fed from the given data file. */
    public AppHarness standIns(String dataFile) throws Exception {
        freshProcess();
        dispatch = new DispatchServer(0, DispatchServer.load(dataFile), false).start();
        http = new HttpStandIn(0, "stubs/standin/http", dispatch.getPort()).start();
        return this;
    }

    /**
     * Each run starts as a fresh process on a phone does: the connection of an earlier test in
     * this JVM is closed and the app's static parts are made anew for the new Application.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        if (NetService.connectionManager != null) {
            NetService.connectionManager.deInit();
        }
        NetService.connectionManager = null;
        NetService.transientStorage = null;
        NetService.persistentStorage = null;
        NetService.pingPongManager = null;
        NetService.gpsCommunicator = null;
        NetService.filterManager = null;
        NetService.preferencesManager = null;
        NetService.dataSubjects = null;
        // the sound queue holds each sound for 6 s of the clock, which starts anew with every test
        Field soundQueue = SoundQueueFactory.class.getDeclaredField("soundQueue");
        soundQueue.setAccessible(true);
        soundQueue.set(null, null);
    }

    public void stop() throws Exception {
        // the screens and services close, as when the process ends, so none of them hears the next test
        for (ActivityController<? extends Activity> controller : controllers) {
            try {
                end(controller);
            } catch (RuntimeException ignored) {
            }
        }
        for (ServiceController<? extends Service> service : services.values()) {
            try {
                service.destroy();
            } catch (RuntimeException ignored) {
            }
        }
        if (NetService.connectionManager != null) {
            NetService.connectionManager.deInit();
        }
        forget();
        if (dispatch != null) {
            dispatch.stop();
            http.stop();
        }
    }

    /**
     * The app's own disconnect, with the screens in front paused, so that its connection manager does not reconnect
     * into the next test; then its services end. The state may stay DISCONNECTING, so the wait is short.
     */
    public void disconnect() throws Exception {
        screens.stream().filter(s -> stage(s) == Stage.RESUMED).forEach(InstrumentationRegistry.getInstrumentation()::callActivityOnPause);
        NetService.getConnectionManager().disconnect();
        follow(5000, () -> NetService.getConnectionManager().getConnectionStateObservable().toBlocking().first() == ConnectionStatesEnum.DISCONNECTED);
        services.values().forEach(ServiceController::destroy);
    }

    /** The app keeps its stored preferences (orders, messages, settings) in a static field: a test starts with none. */
    public void forget() throws Exception {
        java.lang.reflect.Field stored = MemoryCommunicator.class.getDeclaredField("sharedPreferences");
        stored.setAccessible(true);
        ((android.content.SharedPreferences) stored.get(null)).edit().clear().commit();
    }

    /** What a driver allows on the phone: locations and drawing over other apps. */
    public void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        ShadowSettings.setCanDrawOverlays(true);
        // a phone calls onServiceDisconnected only when the service dies, not on unbind
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /** The network settings as the settings screen saves them. */
    public void networkSettings(String[] ips, int port, int login, String password) {
        NetworkSettings settings = NetworkUtils.load();
        settings.setIpAddresses(ips);
        settings.setCurrentIPIndex(0);
        settings.setPort(port);
        settings.setLogin(login);
        settings.setPassword(password);
        NetworkUtils.save(settings);
        if (http != null) {
            MemoryCommunicator.set(RetrofitFactory.KEY_HTTP_SERVER_URL, "http://127.0.0.1:" + http.getPort() + "/");
            MemoryCommunicator.set(RetrofitFactory.KEY_MAP_SERVICE_URL, "http://127.0.0.1:" + http.getPort() + "/");
            MemoryCommunicator.set(RetrofitFactory.KEY_ROUTE_API_URL, "http://127.0.0.1:" + http.getPort() + "/");
        }
    }

    /** The manifest's launcher. */
    public ActivityController<? extends Activity> launch() throws Exception {
        return show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Launches, sets the network to the stand-in with the given credentials and presses Enter. */
    public Activity login(int login, String password) throws Exception {
        return login(new String[] {"127.0.0.1"}, login, password);
    }

    /** The same with the given server addresses, all on the stand-in's port. */
    public Activity login(String[] ips, int login, String password) throws Exception {
        grantPermissions();
        ActivityController<? extends Activity> first = launch();
        networkSettings(ips, dispatch.getPort(), login, password);
        first.pause().resume();
        first.get().findViewById(R.id.btn_enter).performClick();
        return first.get();
    }

    /** Opens a screen over the one on top, which is paused below it as on a phone. */
    public ActivityController<? extends Activity> show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity below = screens.isEmpty() ? null : top();
        if (below != null && stage(below) == Stage.RESUMED) {
            controllerOf(below).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller.get());
        controllers.add(controller);
        callers.put(controller.get(), below);
        idle();
        return controller;
    }

    /** The Back key pressed on the screen; if that finishes it, it goes away as on a phone. */
    public void back(Activity screen) throws Exception {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        step();
    }

    /**
     * A screen that finished goes away as on a phone: paused, its result handed to the screen that
     * opened it, the screen below resumed, then it is stopped and destroyed.
     */
    public void close(Activity screen) {
        ActivityController<? extends Activity> controller = controllerOf(screen);
        if (controller == null || stage(screen) == Stage.DESTROYED) {
            return;
        }
        if (stage(screen) == Stage.RESUMED) {
            controller.pause();
        }
        Activity caller = callers.get(screen);
        if (caller != null && stage(caller) != Stage.DESTROYED) {
            try {
                shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            } catch (NullPointerException notForResult) {
                // Robolectric finds no request for that intent: the screen was not opened for a result
            }
        }
        Activity below = top();
        if (below != screen && stage(below) == Stage.STOPPED) {
            controllerOf(below).restart();
        }
        if (below != screen && (stage(below) == Stage.PAUSED || stage(below) == Stage.STARTED)) {
            controllerOf(below).resume();
        }
        end(controller);
        idle();
    }

    /** Stops and destroys the screen from whatever stage it is in. */
    private static void end(ActivityController<? extends Activity> controller) {
        Stage stage = stage(controller.get());
        if (stage == Stage.RESUMED) {
            controller.pause();
        }
        if (stage != Stage.STOPPED && stage != Stage.DESTROYED) {
            controller.stop();
        }
        if (stage != Stage.DESTROYED) {
            controller.destroy();
        }
    }

    private static Stage stage(Activity screen) {
        return ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(screen);
    }

    private ActivityController<? extends Activity> controllerOf(Activity screen) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == screen) {
                return controller;
            }
        }
        return null;
    }

    /** The driver takes each order the dispatcher assigned on the screen that shows it, before it closes at its limit. */
    public void takeAssigned(int orders) throws Exception {
        if (!follow(60000, () -> {
            if ((top() instanceof TakeMandatoryOrderActivity || top() instanceof AbstractTakeMandatoryOrderActivity) && !top().isFinishing()) {
                top().findViewById(R.id.btn_take).performClick();
            }
            return dispatch.received.stream().filter(p -> p.startsWith("9:")).count() == orders && top() instanceof MainHomeActivity;
        })) {
            throw new AssertionError("orders not taken, top is " + top() + ": " + dispatch.received);
        }
    }

    /** The newest screen that is still open, as the phone shows it. */
    public Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) {
                return screens.get(i);
            }
        }
        return screens.get(screens.size() - 1);
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the app starts (services, screens) for up to the given time, or until done. */
    public boolean follow(long millis, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            step();
            if (done != null && done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        idle();
        return done == null;
    }

    /** Starts what the app asked to start since the last step. */
    public void step() throws Exception {
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            String name = service.getComponent().getClassName();
            ServiceController<? extends Service> running = services.get(name);
            if (running == null) {
                running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create();
                services.put(name, running);
                // screens that bind to it get the running service, as on a phone
                shadowOf(app).setComponentNameAndServiceForBindService(service.getComponent(), running.get().onBind(service));
            }
            // a start of a running service reaches the same instance
            running.withIntent(service).startCommand(0, 1);
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                show(next);
            }
        }
        for (Activity screen : new ArrayList<>(screens)) {
            if (screen.isFinishing()) {
                close(screen);
            }
        }
    }
}
