package com.telnelia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.http.RetrofitFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * The start: Robolectric builds the manifest's launcher activity under the app's Application
 * class, the network setting is pointed at the dispatch stand-in on 127.0.0.1, Enter is pressed,
 * and the screens the app opens are followed. What each screen shows is written to target/start/
 * (its texts and a PNG). Run (see README):
 *   mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dport=7000 -Dhttp=8080 -Dlogin=101 -Dpassword=secret -Dseconds=15]
 * Without -Dport it starts the stand-ins itself, fed from stubs/standin/dispatch-data.json.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File out = new File("target/start");

    @Test
    public void start() throws Exception {
        out.mkdirs();
        for (File old : out.listFiles()) {
            old.delete();
        }
        AppHarness harness = new AppHarness();
        int port = Integer.getInteger("port", 0);
        if (port == 0) {
            harness.standIns(System.getProperty("data", "stubs/standin/dispatch-data.json"));
            port = harness.dispatch.getPort();
        }
        harness.grantPermissions();
        harness.launch();
        harness.networkSettings(new String[] {"127.0.0.1"}, port, Integer.getInteger("login", 101),
                System.getProperty("password", "secret"));
        if (Integer.getInteger("http", 0) != 0) {
            MemoryCommunicator.set(RetrofitFactory.KEY_HTTP_SERVER_URL, "http://127.0.0.1:" + Integer.getInteger("http") + "/");
            MemoryCommunicator.set(RetrofitFactory.KEY_MAP_SERVICE_URL, "http://127.0.0.1:" + Integer.getInteger("http") + "/");
            MemoryCommunicator.set(RetrofitFactory.KEY_ROUTE_API_URL, "http://127.0.0.1:" + Integer.getInteger("http") + "/");
        }
        // The first launch's screen is dropped, so the screen whose Enter is clicked is the second
        // launch, created after the settings were stored, and the numbering starts from it.
        harness.screens.clear();
        harness.launch().get().findViewById(R.id.btn_enter).performClick();
        // With the default of 15, this gives a budget of 15000 ms.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 15);
        int written = 0;
        while (System.currentTimeMillis() < end) {
            // With no done check, follow runs the whole 500 ms, turning the looper and starting
            // pending services and screens.
            harness.follow(500, null);
            // written counts screens already saved, so each slice writes only the new ones, e.g.
            // the third screen gets the prefix "3-".
            for (; written < harness.screens.size(); written++) {
                write(harness.screens.get(written), (written + 1) + "-" + harness.screens.get(written).getClass().getSimpleName());
            }
        }
        write(harness.top(), "final-" + harness.top().getClass().getSimpleName());
        System.out.println("Screens written to " + out.getAbsolutePath());
    }

    private void write(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        try (PrintWriter w = new PrintWriter(new File(out, name + ".txt"), StandardCharsets.UTF_8.name())) {
            w.print(texts);
        }
        System.out.println("== " + name + "\n" + texts);
        // A decor view that has not been laid out has zero size, and createBitmap rejects that, so
        // only the text file is written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and the others are listed one per line in depth-first tree
        // order.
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
