/*
 * Turns raw GPS and network fixes into speed, distance and time updates for a receiver. Each fix
 * from either listener goes to a new thread and then to the synchronized onLocationChanged. That
 * method filters the fix against the last accepted one, shifts the accepted pair, reports metrics
 * once two accepted fixes exist, and logs every fix with its filter verdict. start sets up the
 * listeners and filters, stop removes the listeners and forgets the accepted fixes, and
 * setReceiver must be called before any fix arrives.
 */
package com.telnelia.quanetro.service.accessors;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.telnelia.network.impl.NetService;
import com.telnelia.quanetro.logs.Logr;
import com.telnelia.quanetro.service.LocationFiltersStrategy;
import com.telnelia.view.MTCAApplication;

import java.util.Calendar;

public class LocationProcessor {

    private LocationUpdateReceiver receiver;
    private final LocationManager locationManager;
    /**
     * previousLocation and currentLocation are the last two accepted fixes; rejected fixes never
     * enter them.
     */
    private Location previousLocation;
    private Location currentLocation;
    public DatabaseGpsPointProcessor gpsPointProcessor;
    private LocationFiltersStrategy filtersStrategy;
    private final LocationListener gpsListener;

    private final LocationListener networkListener;

    private float currentSpeed;

    /**
     * Minimum GPS update interval in milliseconds, the same value as TimeFilter's minimum gap.
     */
    public static final int MIN_TIME = 1700;
    public static final int MIN_DISTANCE = 0;

    public LocationProcessor(DatabaseGpsPointProcessor gpsPointProcessor) {
        this.gpsPointProcessor = gpsPointProcessor;
        locationManager = (LocationManager) MTCAApplication.getApplication()
                .getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Each fix gets its own thread, which keeps the callback thread free; since the
                // threads run independently, fixes may be processed out of arrival order.
                new Thread(() -> LocationProcessor.this.onLocationChanged(
                        location)).start();
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onProviderDisabled(String s) {
                new Thread(() -> LocationProcessor.this.onProviderDisabled(s)).start();
            }
        };

        networkListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                new Thread(() ->
                        LocationProcessor.this.onLocationChanged(location)).start();
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onProviderDisabled(String s) {
            }
        };
    }

    /**
     * A positive speed reported by the device takes precedence over the computed one. The computed
     * value never divides by zero or a negative time.
     */
    private float calculateSpeed(final float distance, final long timeDifference) {
        float sec = timeDifference / 1000f;
        // Example: 20 m over 2000 ms gives 10 m/s, and 20 m over 0 ms gives 20 m/s because the
        // time becomes 1 s; a device speed of 12 m/s would replace either.
        sec = sec <= 0 ? 1 : sec;
        float speed = distance / sec;
        speed = currentLocation.hasSpeed() && currentLocation.getSpeed() > 0
                ? currentLocation.getSpeed() : speed;
        return speed;
    }

    private void executeLocationChangedTask(Location currentLocation) {
        if (currentLocation == null) {
            return;
        }
        LocationFiltersStrategy.FilterEntity filterResult = getFilterResult(currentLocation);
        if (filterResult.isSuccess()) {
            // Only accepted fixes shift the pair, so the next filter comparison and the next
            // distance use the last accepted fix.
            this.previousLocation = this.currentLocation;
            this.currentLocation = currentLocation;
        }

        // Metrics start with the second accepted fix; the first one only seeds previousLocation.
        if (previousLocation != null && filterResult.isSuccess()) {
            long time = this.currentLocation.getTime();
            float distance = this.currentLocation.distanceTo(previousLocation);
            float speed = calculateSpeed(distance, this.currentLocation.getTime() - previousLocation.getTime());
            currentSpeed = speed;
            receiver.onSpeedChanged(currentSpeed);
            receiver.onDistanceChanged(distance);
            // The absolute fix time is passed, not a difference between two fixes.
            receiver.onTimeChanged(time);
            receiver.publishRecords();
        }

        // A passing result carries no filter name, so it is labelled before logging.
        if (TextUtils.isEmpty(filterResult.getFilterName())) {
            filterResult.setFilterName("filter_passed");
        }

        // Every fix is logged whether accepted or not, and receiver is read here even when
        // filtering failed, so it must already be set.
        gpsPointProcessor.createGpsPoint(currentLocation,
                receiver.getOrderId(), receiver.getTariffType(), filterResult.getFilterName());
    }

    private LocationFiltersStrategy.FilterEntity getFilterResult(Location currentLocation) {
        // The earlier fix is passed only when one exists, so for the first fix the filters see an
        // empty array.
        return previousLocation == null
                ? filtersStrategy.applyFilters(currentLocation) :
                filtersStrategy.applyFilters(currentLocation,
                        previousLocation);
    }

    private boolean isFineLocationDenied() {
        return androidx.core.content.ContextCompat.checkSelfPermission(MTCAApplication.getApplication(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED;
    }

    public final synchronized void onLocationChanged(final Location location) {
        executeLocationChangedTask(location);
    }

    public final void onProviderDisabled(final String s) {
        // Only loss of the GPS provider is published, as true on the gps-disabled subject; the
        // network listener ignores provider changes.
        if (s.equals(LocationManager.GPS_PROVIDER)) {
            Logr.d("GPS_PROVIDER disabled");
            NetService.getDataSubjects().getGpsDisabledSubject().
                    onNext(true);
        }
    }

    private void requestLocationUpdates() {
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE,
                gpsListener);

        if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // Network fixes are requested every 3740 ms, and only if that provider exists and is
            // enabled when start runs.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    3740L, MIN_DISTANCE, networkListener);
        }

    }

    private void sendLocationManagerExtraComnmands() {
        // Android GPS extra commands that clear cached assistance data and then force a fresh XTRA
        // and time injection.
        locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER,
                "delete_aiding_data", null);
        Bundle bundle = new Bundle();

        locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER,
                "force_xtra_injection", bundle);
        locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER,
                "force_time_injection", bundle);
    }

    private void setupFilterStrategy() {
        filtersStrategy = new LocationFiltersStrategy();
        // TimeFilter runs first, so CommonLocationFilter's skip counter advances only on fixes at
        // least 1700 ms after the last accepted one; each start builds a new strategy and so a new
        // counter.
        filtersStrategy.setFilters(new LocationFiltersStrategy.LocationFilter[]{
                new LocationFiltersStrategy.TimeFilter(),
                new LocationFiltersStrategy.CommonLocationFilter(),
                new LocationFiltersStrategy.HasSpeedFilter(),
                new LocationFiltersStrategy.LowSpeedFilter(),
                new LocationFiltersStrategy.HighSpeedFilter(),
                new LocationFiltersStrategy.MovingFilter()
        });
    }

    public synchronized void clear() {
        this.previousLocation = null;
        this.currentLocation = null;
    }

    public Location getLocation() {
        // Returns a new empty location with no coordinates, not the last fix.
        return new Location(LocationManager.GPS_PROVIDER);
    }

    public void setReceiver(final LocationUpdateReceiver receiver) {
        this.receiver = receiver;
    }

    public void start() {
        // Without fine location permission nothing starts, and stop likewise does nothing.
        if (isFineLocationDenied()) {
            return;
        }

        sendLocationManagerExtraComnmands();
        requestLocationUpdates();
        // The last network fix goes through the normal path on its own thread, after the filters
        // are ready.
        final Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        setupFilterStrategy();
        if (lastKnownLocation != null) {
            new Thread(() -> {
                Logr.d("onLocationChanged lastKnownLocation");
                onLocationChanged(lastKnownLocation);
            }).start();
        }
    }

    public synchronized void stop() {
        if (isFineLocationDenied()) {
            return;
        }
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
        // Unlike clear, this also detaches both listeners; the filter strategy keeps its state
        // until the next start.
        previousLocation = null;
        currentLocation = null;
    }

    public interface LocationUpdateReceiver {

        void onDistanceChanged(float deltaM);

        void onSpeedChanged(float speedMS);

        void onTimeChanged(long timeDiffMs);

        void publishRecords();

        int getOrderId();

        int getTariffType();
    }
}
