/*
 * Base for a bound, sticky service that tracks in a static flag whether it is running and
 * reschedules itself with an exact alarm when it is destroyed. Clients bind through
 * BaseServiceConnection, which keeps the ServiceBinder returned by onBind. It reports connected
 * only while the static isRunning flag is set and the binder yields a service. close and restartA
 * clear isRestartable before stopping, so onDestroy skips the restart alarm, and onCreate sets it
 * back to true. onStartCommand records in isRestarted whether the start came from that alarm.
 */
package com.telnelia.view.impl.service;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

/**
 * Base class for the app's long-running service. Unless close or restartA has cleared isRestartable
 * first, destroying the service schedules its own restart about 100 ms later.
 */
public abstract class AbstractBaseService extends Service {
	/**
	 * Extra key that restartApp puts on the service restart intent and that onStartCommand reads
	 * back.
	 */
	private static final String RESTART_SERVICE = "RESTART_SERVICE";
	/**
	 * Overwritten on every onStartCommand; true only when the delivering intent carries
	 * RESTART_SERVICE set to true.
	 */
	public static boolean isRestarted;
	/**
	 * Static, so every BaseServiceConnection sees it; set in onCreate and cleared at the end of
	 * onDestroy.
	 */
	private static boolean isRunning;

	/**
	 * One instance per client binding; it wraps bindService/unbindService and caches the binder
	 * delivered in onServiceConnected.
	 */
	public static class BaseServiceConnection implements ServiceConnection {
		private final Context context;
		private final Intent serviceIntent;

		private boolean isConnected;
		private ServiceBinder binder;

		public BaseServiceConnection(Context context, Intent serviceIntent) {
			this.context = context;
			this.serviceIntent = serviceIntent;
		}

		public ServiceBinder getBinder() {
			return binder;
		}

		public boolean getConnected() {
			// All four checks must pass: this connection's own flag, the service-wide running
			// flag, a delivered binder, and a service reachable through it.
			return isConnected && isRunning && binder != null && binder.getService() != null;
		}

		public AbstractBaseService getService() {
			if (binder != null)
				return binder.getService();
			return null;
		}

		public Intent getServiceIntent() {
			return serviceIntent;
		}

		@Override public void onServiceConnected(ComponentName className, IBinder service) {
			// The cast requires the IBinder to be the ServiceBinder returned by onBind, which
			// holds only when the client runs in the same process.
			this.binder = (ServiceBinder) service;

			isConnected = true;
			doLog("onServiceConnected: " + className.getShortClassName());
		}

		@Override public void onServiceDisconnected(ComponentName className) {
			this.binder = null;

			isConnected = false;
			try {
				// Unbinding after an unexpected disconnect can throw, for example when the binding
				// is already gone, so the error is logged instead of propagated.
				context.unbindService(this);
			} catch (Exception e) {
				Log.e("unbindService", "" + e.getMessage());
			}
			doLog("onServiceDisconnected: " + className.getShortClassName());
		}

		/**
		 * @return Если true, то успешно отсоединились/присоединились
		 */
		public boolean setConnect(boolean isConnect) {
			// A successful bindService only means the bind was accepted; the binder arrives later
			// in onServiceConnected, so getConnected stays false until then.
			if (isConnect) {
				isConnected = context.bindService(serviceIntent, this, Context.BIND_IMPORTANT);
				return isConnected;
			}

			// The else path still clears the binder and reports success, so disconnecting a
			// connection that was never bound returns true.
			if (isConnected)
				context.unbindService(this);

			binder = null;
			isConnected = false;

			return true;
		}
	}

	/**
	 * Non-static inner class, so getService hands clients the exact service instance that created
	 * this binder.
	 */
	public class ServiceBinder extends android.os.Binder {
		/**
		 * Наш сервис
		 */
		public AbstractBaseService getService() {
			return AbstractBaseService.this;
		}
	}

	/**
	 * Static switch read by onDestroy. It is cleared by close and restartA and reset to true on
	 * every onCreate.
	 */
	public static boolean isRestartable = true;
	private final static String LOG_TAG = AbstractBaseService.class.getSimpleName();
	/**
	 * Because this is false, doLog never writes anything.
	 */
	private final static Boolean logEnabled = false;
	private final IBinder mBinder = new ServiceBinder();

	public static boolean close(Context context, Intent intentService) {
		// The flag is cleared before stopService so that the onDestroy triggered by this stop does
		// not schedule a restart.
		AbstractBaseService.isRestartable = false;
		return context.stopService(intentService);
	}

	public static void doLog(String msg) {
		if (logEnabled)
			Log.d(LOG_TAG, msg);
	}

	public static boolean getIsRunning() {
		return isRunning;
	}

	private static void registerExactAlarm(Context context, PendingIntent pendingIntent, long timeRestart) {
		int apiVersion = Build.VERSION.SDK_INT;
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager == null) return;

		// From API 23 on, setExactAndAllowWhileIdle is used so the restart alarm can still fire
		// while the device is idle; earlier versions use setExact.
		if (apiVersion < Build.VERSION_CODES.M) {
			alarmManager.setExact(AlarmManager.RTC, timeRestart, pendingIntent);
		} else if (apiVersion >= Build.VERSION_CODES.M) {
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, timeRestart, pendingIntent);
		}
	}

	/**
	 * Stops the service without a self-restart. Because the context is an Activity, restartApp
	 * then takes the launch-intent branch and reopens the app about 100 ms later.
	 */
	public static void restartA(Activity context, Intent intentService) {
		AbstractBaseService.isRestartable = false;
		if (intentService != null)
			context.stopService(intentService);

		restartApp(context, 100);
	}

	private static void restartApp(Context context, long timeRestart) {
		PackageManager pm = context.getPackageManager();
		if (pm == null) {
			Log.e(LOG_TAG, "Unable to restart application, PM is null");
			return;
		}

		final Intent mStartActivity;

		// A service restarts its own class; any other context relaunches the package's launch
		// activity.
		boolean isService = context instanceof Service;
		if (isService) {
			// restart the service itself
			mStartActivity = new Intent(context, context.getClass());
		} else {
			// launch intent of the application
			mStartActivity = pm.getLaunchIntentForPackage(context.getPackageName());
		}

		if (mStartActivity == null) {
			Log.e(LOG_TAG, "Unable to restart application, mStartActivity is null");
			return;
		}

		final PendingIntent mPendingIntent;

		if (isService) {
			mStartActivity.putExtra(RESTART_SERVICE, true);
			// A fixed request code means repeated calls with an equal intent reuse one
			// PendingIntent, so a new alarm replaces a pending one instead of adding a second.
			mPendingIntent = PendingIntent.getService(context, 22121234, mStartActivity, 0);
		} else {
			mPendingIntent = PendingIntent.getActivity(context, 22121234, mStartActivity, Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		registerExactAlarm(context, mPendingIntent, System.currentTimeMillis() + timeRestart);
	}

	/**
	 * Only stops the service and leaves isRestartable as it is; while the flag is true, the
	 * resulting onDestroy schedules the restart.
	 */
	public static void restartS(Context context, Intent intentService) {
		boolean isStop = context.stopService(intentService);
		if (!isStop) {
			doLog("stopService False");
		}
	}

	/**
	 * Called from onDestroy before the restart decision, so subclasses can close their screens as
	 * the service goes down.
	 */
	public abstract void onCloseAllActivity();

	@Override public IBinder onBind(Intent intent) {
		doLog("onBind");
		return mBinder;
	}

	@Override public void onConfigurationChanged(Configuration newConfig) {
		doLog("onConfigurationChanged");
		super.onConfigurationChanged(newConfig);
	}

	@Override public void onCreate() {
		super.onCreate();
		doLog("onCreate");
		setIsRunning(true);
		isRestartable = true;
	}

	@Override public void onDestroy() {
		doLog("onDestroy");

		stopForeground(true);
		onCloseAllActivity();

		// Passing the service itself as context makes restartApp schedule this same service class,
		// with the RESTART_SERVICE extra, 100 ms from now.
		if (isRestartable) {
			doLog("onDestroy restartApp");
			restartApp(this, 100);
		}

		super.onDestroy();

		// The flag is cleared last, so connections still count as running while teardown and
		// restart scheduling happen.
		setIsRunning(false);
		doLog("onDestroy End");
	}

	@Override public void onLowMemory() {
		doLog("onLowMemory");
		super.onLowMemory();
	}

	@Override public void onRebind(Intent intent) {
		doLog("onRebind");
		super.onRebind(intent);
	}

	/**
	 * @return START_STICKY - Если процесс сервиса будет убит из-за нехватки памяти,
	 * сервис только останавливается (не вызывается stopself) и позднее пересоздается
	 */
	@Override public int onStartCommand(Intent intent, int flags, int startId) {
		doLog("onStartCommand Id: " + startId);
		// With START_STICKY the system may restart the service with a null intent, which counts as
		// not restarted here.
		isRestarted = intent != null && intent.getBooleanExtra(RESTART_SERVICE, false);
		if (isRestarted) doLog("onStartCommand: RESTART_SERVICE");

		return START_STICKY;
	}

	@Override public void onTaskRemoved(Intent rootIntent) {
		doLog("onTaskRemoved");
		super.onTaskRemoved(rootIntent);
	}

	@Override public void onTrimMemory(int level) {
		doLog("onTrimMemory");
		super.onTrimMemory(level);
	}

	@Override public boolean onUnbind(Intent intent) {
		doLog("onUnbind");
		return super.onUnbind(intent);
	}

	/**
	 * Instance setter that writes the static flag, so the value is shared by all instances and
	 * connections.
	 */
	public void setIsRunning(boolean isRunning) {
		AbstractBaseService.isRunning = isRunning;
	}
}
