/*
 * Turns location updates into GPS coordinate packets and queues them on the socket writer.
 * subscribe wires two streams. One keeps the latest GPS module on/off state in sendingIsEnabled.
 * The other samples locations once per period, drops them while sending is off, formats each into
 * a TGPSCoordinatesModel and queues it, storing the send time in a static field that
 * getLastGPSCoordinatesSendingTime returns.
 */
package com.telnelia.network.tx.senders;

import android.location.Location;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.R;
import com.telnelia.gps.GPSUtils;
import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.network.TPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TGPSCoordinatesModel;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.view.MTCAApplication;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GPSSender implements IObserverContainer {
    /**
     * Read once, when the class loads, from an integer resource; sample below uses it as a number
     * of seconds.
     */
    private static final long UPDATE_PERIOD = MTCAApplication.getApplication().getResources().getInteger(R.integer.gps_update_period);
    /**
     * Written by the module-state subscription and read by the location filter, which run on
     * different streams.
     */
    private Boolean sendingIsEnabled;

    private static long lastGPSCoordinatesSendingTime;

    public static long getLastGPSCoordinatesSendingTime() {
        return lastGPSCoordinatesSendingTime;
    }

    private static TGPSCoordinatesModel getTGPSCoordinatesModel(Location location) {
        try {
            FirebaseCrashlytics logger = FirebaseCrashlytics.getInstance();
            // Locale.UK forces a dot as the decimal separator, so a location at 51.5, -0.12 gives
            // " 51.500000,-0.120000". A failure here is only logged, and the packet is still
            // built.
            logger.setCustomKey("coord", String.format(Locale.UK, " %.6f,%.6f", location.getLatitude(), location.getLongitude()));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        TGPSCoordinatesModel model = new TGPSCoordinatesModel();
        StringBuilder stringBuilder = new StringBuilder();
        // The string is made of key:value lines joined by newlines. It always starts with tp, lt
        // and ln in that order, followed by al, ac, be and sp only when the location has them.
        stringBuilder.append("tp:");
        stringBuilder.append(NetService.getPreferencesManager().getServerTime().getCorrectedCurrentUTCTime().getMillis());
        stringBuilder.append("\nlt:");
        stringBuilder.append(GPSUtils.getLatitude(location));
        stringBuilder.append("\nln:");
        stringBuilder.append(GPSUtils.getLongitude(location));

        if (location.hasAltitude()) {
            stringBuilder.append('\n');
            stringBuilder.append("al:");
            stringBuilder.append(location.getAltitude());
        }
        if (location.hasAccuracy()) {
            stringBuilder.append('\n');
            stringBuilder.append("ac:");
            stringBuilder.append(location.getAccuracy());
        }
        if (location.hasBearing()) {
            stringBuilder.append('\n');
            stringBuilder.append("be:");
            stringBuilder.append(location.getBearing());
        }
        if (location.hasSpeed()) {
            stringBuilder.append('\n');
            stringBuilder.append("sp:");
            stringBuilder.append(location.getSpeed());
        }
        model.setCoordinatesString(stringBuilder.toString());
        return model;
    }

    private static void onGPSCoordinateUpdate(TGPSCoordinatesModel model) {
        // This timestamp comes from getCorrectedCurrentTime, while the packet's tp field uses
        // getCorrectedCurrentUTCTime.
        lastGPSCoordinatesSendingTime = NetService.getPreferencesManager().getServerTime().getCorrectedCurrentTime().getMillis();
        SocketWriter.addRequest(new TPacket(model));
    }

    public GPSSender() {
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptionCollector) {
        subscriptionCollector.add(dataSubjects
                .getGPSModuleStateObservable()
                .subscribe(sendingIsEnabled -> GPSSender.this.sendingIsEnabled = sendingIsEnabled)
        );

        // sample passes on only the most recent location seen in each period and emits nothing for
        // a period with no new location.
        subscriptionCollector.add(dataSubjects
                .getGPSLocationObservable()
                .subscribeOn(Schedulers.computation())
                .sample(UPDATE_PERIOD, TimeUnit.SECONDS, Schedulers.computation())
                .filter(location -> sendingIsEnabled)
                .map(GPSSender::getTGPSCoordinatesModel)
                .subscribe(GPSSender::onGPSCoordinateUpdate)
        );
    }
}
