package com.telnelia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnelia.network.NetworkSettings;
import com.telnelia.network.NetworkUtils;
import com.telnelia.network.http.RetrofitFactory;
import com.telnelia.memory.impl.MemoryCommunicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.DispatchServer;
import standin.HttpStandIn;

/**
 * Starts the app as a phone would: Robolectric builds the manifest's launcher activity under the
 * app's Application class, the network setting is pointed at the dispatch stand-in on 127.0.0.1,
 * Enter is pressed, and the screens the app opens are followed. What each screen shows is written
 * to target/start/ (its texts and a PNG). Run with:
 *   mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dport=7000 -Dhttp=8080 -Dlogin=101 -Dpassword=secret]
 * Without -Dport it starts the stand-ins itself, fed from stubs/standin/dispatch-data.json.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File out = new File("target/start");
    private final List<Activity> screens = new ArrayList<>();

    @Test
    public void start() throws Exception {
        out.mkdirs();
        int port = Integer.getInteger("port", 0);
        int httpPort = Integer.getInteger("http", 0);
        if (port == 0) {
            DispatchServer dispatch = new DispatchServer(0, DispatchServer.load("stubs/standin/dispatch-data.json"), false).start();
            port = dispatch.getPort();
            httpPort = new HttpStandIn(0, "stubs/standin/http", port).start().getPort();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        ShadowSettings.setCanDrawOverlays(true);
        // a phone calls onServiceDisconnected only when the service dies, not on unbind
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> first = show(launch);
        // the network settings, as the settings screen saves them; the launcher reads them on resume
        NetworkSettings settings = NetworkUtils.load();
        settings.setIpAddresses(new String[] {"127.0.0.1"});
        settings.setCurrentIPIndex(0);
        settings.setPort(port);
        settings.setLogin(Integer.getInteger("login", 101));
        settings.setPassword(System.getProperty("password", "secret"));
        NetworkUtils.save(settings);
        MemoryCommunicator.set(RetrofitFactory.KEY_HTTP_SERVER_URL, "http://127.0.0.1:" + httpPort + "/");
        first.pause().resume();
        first.get().findViewById(R.id.btn_enter).performClick();
        follow(app, Integer.getInteger("seconds", 15));
        System.out.println("Screens written to " + out.getAbsolutePath());
    }

    private void follow(Application app, int seconds) throws Exception {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                Service running = Robolectric.buildService(type, service).create().startCommand(0, 1).get();
                // screens that bind to it get the running service, as on a phone
                shadowOf(app).setComponentNameAndServiceForBindService(service.getComponent(), running.onBind(service));
                System.out.println("service " + type.getSimpleName());
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                show(next);
            }
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Activity last = screens.get(screens.size() - 1);
        write(last, screens.size() + "-" + last.getClass().getSimpleName() + "-final");
    }

    private ActivityController<? extends Activity> show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller.get());
        shadowOf(Looper.getMainLooper()).idle();
        write(controller.get(), screens.size() + "-" + type.getSimpleName());
        return controller;
    }

    private void write(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        try (PrintWriter w = new PrintWriter(new File(out, name + ".txt"), StandardCharsets.UTF_8.name())) {
            w.print(texts);
        }
        System.out.println("== " + name + "\n" + texts);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
