/*
 * Collects location fixes from the GPS provider, and from the network provider when the device has
 * one, then stamps, filters and republishes them through the shared data subjects. subscribe
 * starts tracking on the main thread and routes each raw fix from the listener, via
 * locationSubject, through updateLocationTime and then onNewLocation. lastLocation and
 * lastLocationTime are shared between these two steps: onNewLocation sets them, and
 * updateLocationTime reads them to count same-time fixes and to throttle network fixes. An
 * exit-app event calls stop, which removes the updates and reports the Statistic counters to
 * analytics.
 */
package com.telnelia.gps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.time.ServerTime;
import com.telnelia.view.MTCAApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.TimeUnit;

import rx.subjects.PublishSubject;
import rx.Observable;

public class GPSCommunicator implements IObserverContainer {
	public final static String LOG_TAG = GPSCommunicator.class.getSimpleName();
	private LocationManager locationManager;
	/**
	 * The listener pushes raw fixes here and subscribe attaches the filtering pipeline; a
	 * PublishSubject does not replay, so fixes emitted before that subscription are lost.
	 */
	private final PublishSubject<Location> locationSubject = PublishSubject.create();
	private Location lastLocation;
	/**
	 * Wall-clock time in ms when the last fix was accepted, not the fix's own time; it starts at
	 * 0, so the first network fix always passes the period check.
	 */
	private long lastLocationTime;
	public final Statistic statistic = new Statistic();

	public Location getLastLocation() {
		return lastLocation;
	}

	public Statistic getStatistic() {
		return statistic;
	}

	/**
	 * Creates the manager at most once. A failure is passed to FirebaseCrashlytics and then rethrown, so the
	 * caller still gets the exception.
	 */
	@SuppressWarnings({"MissingPermission"})
	private void createLocationManager() {
		if (locationManager != null)
			return;
		try {
			locationManager = (LocationManager) MTCAApplication.getApplication().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
			e.printStackTrace();
			throw e;
		}
	}

	public boolean isProviderEnabled() {
		createLocationManager();
		// The manager is created on demand, so this works even before start has run.
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	private static final String KEY_INTENT_SATELLITES = "satellites";
	public static final int MAX_LOCATION_SECONDS = 50;
	private static final int MAX_NETWORK_LOCATION_SECONDS = 50;
	/**
	 * Both limits are applied together in updateLocationTime: a network fix passes only if its
	 * accuracy is at most 50 m and at least 50 s have passed since the last accepted fix.
	 */
	private static final int MAX_NETWORK_LOCATION_ACCURACY = 50;
	private final LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			locationSubject.onNext(location);
		}

		@Override
		public void onProviderDisabled(String provider) {
			// Republishes the real GPS state rather than trusting the provider argument, so a
			// network-provider event also publishes the GPS state.
			NetService.getDataSubjects().getGPSProviderStateObserver().onNext(isProviderEnabled());
			FirebaseCrashlytics.getInstance().log("onProviderDisabled " + provider);
		}

		@Override
		public void onProviderEnabled(String provider) {
			NetService.getDataSubjects().getGPSProviderStateObserver().onNext(isProviderEnabled());
			FirebaseCrashlytics.getInstance().log("onProviderEnabled " + provider);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			try {
				// A null extras bundle throws here and is only logged, so the count keeps its
				// previous value; a bundle without the key gives 0.
				statistic.LastVisibleSatellitesCount = extras.getInt(KEY_INTENT_SATELLITES);
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				e.printStackTrace();
			}
		}
	};

	@SuppressWarnings({"MissingPermission"})
	private void start() {
		createLocationManager();
		try {
			// Publishes the provider state before the permission check, so observers learn it even
			// when updates can't be requested.
			NetService.getDataSubjects().getGPSProviderStateObserver().onNext(isProviderEnabled());
			if (ContextCompat.checkSelfPermission(MTCAApplication.getApplication(),
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				// GPS fixes are requested every 1000 ms with a 0 m minimum distance, so every fix
				// is delivered regardless of movement.
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				                                       1000, 0, locationListener);
				if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER))
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 0, locationListener);
				// StartTime is set only when updates were requested; Statistic uses it to flag an
				// hour with no fixes.
				statistic.StartTime = System.currentTimeMillis();
			} else {
				statistic.PermissionNotGranted = true;
			}
		} catch (IllegalArgumentException e) {
			// Only IllegalArgumentException is caught here; other exceptions reach the caller.
			FirebaseCrashlytics.getInstance().recordException(e);
			e.printStackTrace();
		}
	}

	@SuppressWarnings({"MissingPermission"})
	private void stop() {
		if (locationManager == null)
			return;
		if (ContextCompat.checkSelfPermission(MTCAApplication.getApplication(),
			Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
			locationManager.removeUpdates(locationListener);
		// Statistics are sent even if updates were never requested, so a denied permission still
		// gets reported.
		statistic.SendToFirebaseIfNeeded();
	}

	/**
	 * Returns the fix to keep or null to drop it. Network fixes always receive the corrected
	 * server time, as do fixes with time 0. Example: a network fix with 30 m accuracy arriving 20
	 * s after the last accepted fix gives 20 < 50 and is dropped; the same fix at 70 s passes.
	 */
	private Location updateLocationTime(Location location, ServerTime serverTime) {
		try {
			if (location == null) {
				statistic.NullLocationsCount++;
				return null;
			}
			// sometimes we get locations without time
			if ((location.getTime() == 0) || (location.getProvider().equals(LocationManager.NETWORK_PROVIDER)))
				location.setTime(serverTime.getCorrectedCurrentUTCTime().getMillis());
			// Only counted, never dropped; the comparison uses the already rewritten time.
			if ((lastLocation != null) && (lastLocation.getTime() == location.getTime()))
				statistic.SameTimeLocationsCount++;

			if (location.getProvider().equals(LocationManager.NETWORK_PROVIDER)) {
				// network locations pass only with a known, good enough accuracy and not too often
				long period = System.currentTimeMillis() - lastLocationTime;
				// Math.abs keeps a backwards clock change from producing a negative period; the
				// period is measured from any accepted fix, GPS included.
				if (!location.hasAccuracy() || (location.getAccuracy() > MAX_NETWORK_LOCATION_ACCURACY) ||
					(TimeUnit.MILLISECONDS.toSeconds(Math.abs(period)) < MAX_NETWORK_LOCATION_SECONDS)) {
					return null;
				}
			}
			return location;
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
			e.printStackTrace();
			// Returning null lets the pipeline's null filter drop a fix that failed here.
			return null;
		}
	}

	private void onNewLocation(Location location) {
		statistic.NewLocationsCount++;
		lastLocation = location;
		// Must be set here, because updateLocationTime measures the network throttle from this
		// value.
		lastLocationTime = System.currentTimeMillis();
		if (location.getProvider().equals(LocationManager.GPS_PROVIDER))
			statistic.ProviderGpsCount++;
		else if (location.getProvider().equals(LocationManager.NETWORK_PROVIDER))
			statistic.ProviderNetworkCount++;
		else
			statistic.ProviderUnknownCount++;
		NetService.getDataSubjects().getGPSLocationObserver().onNext(location);
	}

	/**
	 * Returns a value so it can serve as the Callable given to Observable.fromCallable.
	 */
	public Boolean startTracking() {
		start();
		return true;
	}

	@Override
	public void subscribe(DataSubjects dataSubjects, rx.subscriptions.CompositeSubscription subscriptions) {
		// Runs start on the main thread, which gives requestLocationUpdates the Looper it needs
		// when no Looper is passed.
		Observable.fromCallable(this::startTracking)
		          .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
		          .subscribe();
		// withLatestFrom drops fixes until the server time observable has emitted once, and then
		// pairs each fix with the newest server time.
		subscriptions.add(locationSubject
			                .withLatestFrom(NetService.getPreferencesManager().getServerTimeObservable(), this::updateLocationTime)
			                .filter(location -> location != null)
			                .subscribe(this::onNewLocation));
		// Only a true exit value triggers stop.
		subscriptions.add(MTCAApplication.getExitAppObservable()
			            .filter(exit -> exit)
		                .subscribe(value -> stop()));
	}

	/**
	 * Public counters filled by the listener and the pipeline, read once by SendToFirebaseIfNeeded
	 * when tracking stops.
	 */
	@SuppressWarnings("WeakerAccess")
	public static class Statistic {
		public int LastVisibleSatellitesCount;
		public int ProviderGpsCount;
		public int ProviderNetworkCount;
		public int ProviderUnknownCount;
		public int NewLocationsCount;
		public int NullLocationsCount;
		public int SameTimeLocationsCount;
		public boolean PermissionNotGranted;
		public long StartTime = 0;

		/**
		 * Each flag becomes a parameter holding the device brand, device and SDK level, and the
		 * event is logged only when at least one flag is set.
		 */
		private void SendToFirebaseIfNeeded() {
			try {
				final String suffix = Build.BRAND.toLowerCase() + " " + Build.DEVICE + " " + Build.VERSION.SDK_INT;
				final Bundle params = new Bundle();
				if (PermissionNotGranted)
					params.putString("not_granted", suffix);
				if (ProviderUnknownCount > 0)
					params.putString("provider_unknown", suffix);
				// Example: 0 GPS fixes and 12 network fixes set only_network; 9 network fixes do
				// not.
				if ((ProviderGpsCount == 0) && (ProviderNetworkCount >= 10))
					params.putString("only_network", suffix);
				if (NullLocationsCount > 0)
					params.putString("null_locations", suffix);
				if (SameTimeLocationsCount > 0)
					params.putString("same_time_locations", suffix);
				// toHours truncates, so at least one full hour must pass: 59 minutes gives 0 and
				// no flag.
				if ((StartTime > 0) && (NewLocationsCount == 0) &&
					(TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - StartTime) > 0))
					params.putString("no_locations", suffix);
				if (!params.isEmpty())
					FirebaseAnalytics.getInstance(MTCAApplication.getApplication().getApplicationContext())
					                 .logEvent("Location", params);
			} catch (Exception e) {
				e.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}
	}
}
