/*
 * Tracks the device position as a sticky started service and publishes every result as a
 * LocationUpdateEvent built from lastLocation, the one fix shared by all paths. startTracking
 * chooses a route: below API level 8 it republishes the current fix, a fix that is not stale is
 * republished as is, and otherwise it connects the client built from the two connection handlers.
 * When LocationUtils.isPlayServicesAvailable() is false, it also falls back to LocationManager
 * updates. Fallback fixes reach handleLocation through requestFallbackUpdates and
 * onLocationChanged. The onEvent handlers restart, refresh or stop tracking, and onDestroy hands
 * this service to c(...) before stopping.
 */
package ua.com.telnelia.google_map.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import com.google.android.gms.common.e;
import com.google.android.gms.common.f;
import com.google.android.gms.location.o;
import com.google.android.gms.location.r;

import java.util.Calendar;

import ua.com.telnelia.google_map.MapStrings;
import ua.com.telnelia.google_map.events.LocationUpdateEvent;
import ua.com.telnelia.google_map.events.RefreshLocationEvent;
import ua.com.telnelia.google_map.events.SettingsChangedEvent;
import ua.com.telnelia.google_map.events.StopTrackingEvent;
import ua.com.telnelia.google_map.util.LocationUtils;

public class LocationService extends Service implements LocationListener {

	static final String TAG = LocationService.class.getSimpleName();

	private LocationManager locationManager;
	private Location lastLocation;

	o locationClient;

	private e connectionCallbacks = new ConnectionCallbacksHandler(this);
	private f connectionFailedListener = new ConnectionFailedHandler(this);

	r clientLocationListener = new ClientLocationListener(this);

	@Override
	public void onCreate() {
		super.onCreate();
		a.a.a.c.a().a(this);
		// Tracking starts at creation only when this lookup returns non-null; otherwise it waits
		// for a SettingsChangedEvent.
		if (a.a.a.c.a().a(SettingsChangedEvent.class) != null) {
			startTracking();
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			// The GPS check only shows a toast; startTracking has already run and is not undone.
			if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
				Toast.makeText(getApplicationContext(), getString(MapStrings.gpsDisabled), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public int onStartCommand(Intent i, int flags, int startId) {
		super.onStartCommand(i, flags, startId);
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	private void startTracking() {
		// Below API 8 no provider is contacted; updateLocation(null) only republishes the current
		// lastLocation, which is null on a fresh service.
		if (Build.VERSION.SDK_INT < 8) {
			updateLocation(null);
		} else if (!LocationUtils.isStale(lastLocation)) {
			updateLocation(lastLocation);
		} else {
			if (LocationUtils.isPlayServicesAvailable()) {
				// The client is built once and then reused by later calls and by stopTracking.
				if (locationClient == null) {
					locationClient = new o(this, connectionCallbacks, connectionFailedListener);
				}
				if (!locationClient.c())
					locationClient.a();
			}

			if (locationManager == null)
				locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

			// locationManager is obtained above in both branches, so requestFallbackUpdates,
			// onEvent(RefreshLocationEvent) and stopTracking can use it later.
			if (!LocationUtils.isPlayServicesAvailable()) {
				requestFallbackUpdates();
			}
		}
	}

	private void connectClient() {
		if (LocationUtils.isPlayServicesAvailable()) {
			if (locationClient == null)
				locationClient = new o(this, connectionCallbacks, connectionFailedListener);
			if (!locationClient.c())
				locationClient.a();
		}

		if (locationManager == null)
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	}

	private void requestFallbackUpdates() {
		// Seeds the result with the last network fix at factor 1. Unless the filter is bypassed,
		// that fix counts only if it beats lastLocation and is accurate to under 50 m.
		handleLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER), 1);

		Criteria gpsCGreat = new Criteria();
		gpsCGreat.setAccuracy(Criteria.ACCURACY_FINE);
		gpsCGreat.setAltitudeRequired(false);
		gpsCGreat.setBearingRequired(false);
		gpsCGreat.setCostAllowed(true);
		gpsCGreat.setPowerRequirement(Criteria.POWER_HIGH);
		// enabledOnly is true, so only enabled providers qualify; a null result leaves no updates
		// requested.
		String provider = locationManager.getBestProvider(gpsCGreat, true);
		if (provider != null)
			locationManager.requestLocationUpdates(provider, 400L, 1.0F, this);
	}

	private void stopTracking() {
		// Either source can be null if tracking never reached it, hence the checks.
		if (locationManager != null)
			locationManager.removeUpdates(this);
		if (locationClient != null) {
			if (locationClient.c()) {
				locationClient.a(clientLocationListener);
				locationClient.b();
			}
		}
	}

	private void updateLocation(Location location) {
		if (location != null && LocationUtils.isBetterLocation(location, lastLocation)) {
			lastLocation = location;
			// The stored object is restamped with the current wall-clock time. Later time checks
			// on lastLocation therefore see when the fix was accepted, not when it was taken.
			lastLocation.setTime(Calendar.getInstance().getTimeInMillis());
		}
		// Publishes even when the fix was rejected, so listeners get the previous, possibly null,
		// lastLocation.
		a.a.a.c.a().d(new LocationUpdateEvent(lastLocation));
	}

	public void onEvent(RefreshLocationEvent event) {
		// Before startTracking has obtained locationManager, a refresh is ignored.
		if (locationManager != null)
			requestFallbackUpdates();
	}

	public void onEvent(SettingsChangedEvent event) {
		// Dropping a stale fix means the next fix need not beat it in isBetterLocation, and it is
		// never published again.
		if (LocationUtils.isStale(lastLocation)) {
			lastLocation = null;
		}
		startTracking();
	}

	public void onEvent(StopTrackingEvent event) {
		stopTracking();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		a.a.a.c.a().c(this);
		stopTracking();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	final void handleLocation(Location location, int minimalAccuracyFactor) {
		// A fix passes when it is non-null, better than lastLocation, and has accuracy below
		// factor × 50 (factor 1 accepts 49.9 m, rejects 50 m). If isPlayServicesAvailable() is
		// true the filter is bypassed, even for null, and only updateLocation's own check applies.
		if ((location != null && LocationUtils.isBetterLocation(location, lastLocation)
				&& location.hasAccuracy() && (location.getAccuracy() < (minimalAccuracyFactor * 50)))
				|| LocationUtils.isPlayServicesAvailable()) {
			updateLocation(location);
		}

	}

	@Override
	public void onLocationChanged(Location location) {
		handleLocation(location, 1);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
