/*
 * Runs the quanetro counter as a foreground service whose notification opens QuanetroActivity.
 * onCreate builds the notification, creating its channel first on Android O and later, and calls
 * startForeground before the presenter exists. The service itself serves as the presenter's view.
 */
package com.telnelia.quanetro.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.R;
import com.telnelia.di.components.DaggerQuanetroCounterServiceComponent;
import com.telnelia.network.impl.NetService;
import com.telnelia.quanetro.service.presenters.QuanetroCounterPresenter;
import com.telnelia.quanetro.view.activity.QuanetroActivity;
import com.telnelia.view.MTCAApplication;

/**
 * Foreground service that creates the quanetro presenter, injects it and starts it with the
 * app-wide data subjects. Teardown is forwarded to the presenter.
 */
public class QuanetroCounterService extends Service implements
        QuanetroCounterPresenter.QuanetroCounterView {

    public static final String LOG_TAG = QuanetroCounterService.class.getSimpleName();

    private static final String CHANNEL_ID = "Quanetro";
    private static final String CHANNEL_NAME = "Quanetro";

    private static final int QUANETRO_SERVICE_NOTIFICATION_ID = 222;

    /**
     * ARGB value with full alpha, used as the small icon's accent colour.
     */
    private static final int SDK21_NOTIFICATION_ICON_BCK        = 0xFF0776A0;

    private QuanetroCounterPresenter presenter;

    /**
     * Requires API 26; recreating a channel whose id already exists leaves most of its settings
     * unchanged, so edits here may not reach installs that already have the channel.
     */
    private static void setApiONotificationChannel(Context context) {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                CHANNEL_NAME, importance);
        notificationChannel.setDescription("");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{400});
        nm.createNotificationChannel(notificationChannel);
    }

    private Notification createNotification() {
        Notification notification;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The builder below refers to CHANNEL_ID, which must exist on Android O and later for
            // the notification to show.
            setApiONotificationChannel(getBaseContext());
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

        notificationBuilder.setSmallIcon(R.drawable.notification_icon_quanetro_orange);
        notificationBuilder.setColor(SDK21_NOTIFICATION_ICON_BCK);

        notificationBuilder.setTicker(getText(R.string.mobiletaxi_quanetro_service));

        long when = System.currentTimeMillis();
        notificationBuilder.setWhen(when);
        Intent intent = new Intent(this, QuanetroActivity.class);
        // Request code 0 and no flags; tapping the notification starts the activity.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notificationBuilder.setContentTitle(getText(R.string.quanetro));
        notificationBuilder.setContentText(getText(R.string.go_to_quanetro));

        notificationBuilder.setContentIntent(contentIntent);
        notification = notificationBuilder.build();
        return notification;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseCrashlytics.getInstance().log("QuanetroCounterService onCreate");

        // Called before any presenter setup, so the service is in the foreground early in
        // onCreate.
        startForeground(QUANETRO_SERVICE_NOTIFICATION_ID, createNotification());

        presenter = new QuanetroCounterPresenter(this);

        // Injection has to come before presenter.onCreate, which may use the injected
        // dependencies.
        DaggerQuanetroCounterServiceComponent.builder().build().inject(presenter);
        presenter.onCreate(NetService.getDataSubjects(), MTCAApplication.getExitAppObservable());
    }

    @Override
    public void onDestroy() {
        FirebaseCrashlytics.getInstance().log("QuanetroCounterService onDestroy");
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);

        // After the system kills the process, the service is recreated and onStartCommand may get
        // a null intent, which this method ignores.
        return START_STICKY;
    }

    public interface UpdateTariffsListener {
        void onUpdate();
    }
}
