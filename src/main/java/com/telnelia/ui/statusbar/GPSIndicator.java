/*
 * Shows the GPS status as one of three images and toggles the icon's visibility. Location updates
 * and provider on/off events write into one shared LocationStates record. Every such change, plus
 * a timer tick every three seconds, recomputes the image from that record. Because of the tick, a
 * fix received 50 seconds ago or more falls back to NO_LOCATION even when no new event arrives.
 * Visibility is driven separately by GpsSharingFunction over the provider, module and preferences
 * streams, and register draws the current state at once.
 */
package com.telnelia.ui.statusbar;

import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.rx.functions.GpsSharingFunction;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.util.EventsUtils;

import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Класс для управления иконкой GPS-статуса в статус-баре
 * <p>
 * NO_LOCATION
 * если давно ничего не получали
 * ruleFixMe: ссылаемся на системные часы - это нехорошо
 * <p>
 * BAD_ACCURACY - нужных нам точностей не получали
 * <p>
 * OK - все хорошо, видим GPS-локацию с небольшим отрывом от текущего времени
 */
public class GPSIndicator extends AbstractStatusBarIndicator<ImageView> {

    public enum GPSLocationState {
        NO_LOCATION,
        BAD_ACCURACY,
        OK
    }

    public static class LocationStates {
        public long gpsLocationTime;
        public long gpsLocationReceiveTime;
        public GPSLocationState gpsLocationState = GPSLocationState.NO_LOCATION;
        public boolean isGPSProviderEnabled;
    }

    /**
     * Shared by all subscribed callbacks. Each of them is moved to the main thread by observeOn,
     * so the fields are read and written from that thread.
     */
    private final LocationStates lastStates = new LocationStates();

    public GPSIndicator(int viewId) {
        super(viewId);
    }

    /**
     * A null location sets NO_LOCATION but keeps the stored fix and receive timestamps.
     */
    private void onGPSLocationUpdate(Location location) {
        if (location == null) {
            lastStates.gpsLocationState = GPSLocationState.NO_LOCATION;
        } else {
            // OK needs the GPS provider and an accuracy from 0 to 30 metres inclusive. For
            // example, a GPS fix with accuracy 45, or a network fix with accuracy 10, both give
            // BAD_ACCURACY.
            lastStates.gpsLocationState =
                    location.getProvider().equals(LocationManager.GPS_PROVIDER)
                            && location.getAccuracy() >= 0
                            && location.getAccuracy() <= 30
                            ? GPSLocationState.OK
                            : GPSLocationState.BAD_ACCURACY;
        }

        if (location != null) {
            // The receive time is refreshed only when the fix time changes. A repeated delivery of
            // the same fix therefore does not keep the icon alive.
            if (lastStates.gpsLocationTime != location.getTime()) {
                lastStates.gpsLocationReceiveTime = System.currentTimeMillis();
            }
            lastStates.gpsLocationTime = location.getTime();
        }
        updateLocationState(lastStates);
    }

    private void onGPSProviderStateUpdate(Boolean enabled) {
        lastStates.isGPSProviderEnabled = enabled;
        updateLocationState(lastStates);
    }

    private void updateLocationState(LocationStates lastStates) {

        // The view can be null here when a tick or event arrives after unregister. It is found
        // again from the kept container, and the lookup is logged.
        if (view == null) {
            EventsUtils.sendDebugEvent("update_location_state_fixx", "");
            FirebaseCrashlytics.getInstance().log("updateLocationState fixx");
            view = container.findViewById(viewId);
        }

        GPSLocationState state = GPSLocationState.NO_LOCATION;

        // A disabled provider always shows NO_LOCATION, whatever state is stored.
        if (lastStates.isGPSProviderEnabled) {
            // Age is measured from the local receive time, not from the fix's own time. A fix
            // received 49.9 s ago truncates to 49 and keeps its state; 50 s or more gives
            // NO_LOCATION. With no fix yet the receive time is 0, so the age is huge and the state
            // is NO_LOCATION.
            long lastUpdateSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastStates.gpsLocationReceiveTime);
            state = lastUpdateSeconds < 50 ? lastStates.gpsLocationState : GPSLocationState.NO_LOCATION;
        }

        if (state == GPSLocationState.OK) {
            view.setImageResource(R.drawable.gps_connected);
        } else if (state == GPSLocationState.BAD_ACCURACY) {
            view.setImageResource(R.drawable.gps_disconnected);
        } else if (state == GPSLocationState.NO_LOCATION) {
            view.setImageResource(R.drawable.gps_unabled);
        }
    }

    /**
     * Unlike the other handlers, this one does not look the view up, so it depends on register
     * having set it.
     */
    private void updateVisibility(Boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the view and draws the current state immediately, before any subscription emits.
     */
    @Override
    public void register(View parent) {
        super.register(parent);
        if (view == null) {
            view = parent.findViewById(viewId);
        }
        updateLocationState(lastStates);
    }

    @Override
    public void subscribe(DataSubjects data, CompositeSubscription subscription) {
        // Ticks on the computation scheduler. onBackpressureLatest keeps only the newest tick if
        // the main thread falls behind.
        subscription.add(Observable.interval(3, 3, TimeUnit.SECONDS, rx.schedulers.Schedulers.computation())
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> updateLocationState(lastStates)));

        subscription.add(data.getGPSLocationObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGPSLocationUpdate));

        subscription.add(data.getGPSProviderStateObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGPSProviderStateUpdate));

        // Visible while sharing is mandatory, or while both the provider and the module are on.
        subscription.add(Observable.combineLatest(data.getGPSProviderStateObservable(),
                data.getGPSModuleStateObservable(),
                NetService.getPreferencesManager().getReceivedPreferencesObservable(),
                GpsSharingFunction.INSTANCE
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateVisibility));
    }
}
