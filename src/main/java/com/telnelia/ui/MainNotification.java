/*
 * Builds the app's service notification and keeps its small icon in step with the network
 * connection state. init creates the channel and the notification off the main thread and hands
 * the result to the main thread. subscribe then feeds connection states through a filter built
 * from this instance to onConnectionStateUpdate, which maps each state to an icon level. The
 * notification is re-posted only when that level changes. Both notification and
 * notificationManager are set by setupNotification, so init must have completed before state
 * updates or cancelAll can act.
 */
package com.telnelia.ui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.indicators.NotificationExistsFilter;

import com.telnelia.R;
import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.view.impl.MainHomeActivity;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class MainNotification implements IObserverContainer
{

	public static final int		MAIN_NOTIFICATION_ID			= 1;
	private static final String	CHANNEL_ID_NOTIFICATION			= "disabled sound";
	private static final String	CHANNEL_ID						= "MainNotification";
	private static final String	CHANNEL_NAME					= "MainNotification";

	public Notification			notification;

	private NotificationManager	notificationManager;

	public MainNotification()
	{
	}

	private void onConnectionStateUpdate( final ConnectionStatesEnum connState )
	{
		// Starts from the current level, so a state not listed below leaves the icon as it is.
		int iconID = notification.iconLevel;

		switch( connState )
		{
			case DISCONNECTED:
			case CONNECTING:
			case AUTHORIZING_SERVER:
			case AUTHORIZING_CLIENT:
			case SYNCHRONIZING:
			case DISCONNECTING:
				// Level 1 for the states in which the link is down or still being set up.
				iconID = 1;
				break;
			case UPDATING_SOUND_FILES:
			case LOADING_ETHER:
			case CONNECTED:
				// Level 0 once connected or in the stages that follow connecting.
				iconID = 0;
				break;
		}
		updateNotificationIcon( iconID );
	}

	@TargetApi( Build.VERSION_CODES.O )
	private static void setApiONotificationChannel( Context baseContext )
	{
		NotificationManager notificationManager =
				(NotificationManager)baseContext.getSystemService( Context.NOTIFICATION_SERVICE );

		// The id joins two constants and must match the id passed to the builder in
		// setupNotification, or the notification would target a channel that was never created.
		NotificationChannel channel =
				new NotificationChannel( CHANNEL_ID + CHANNEL_ID_NOTIFICATION, CHANNEL_NAME,
						NotificationManager.IMPORTANCE_DEFAULT );
		channel.setDescription( "" );

		channel.enableLights( true );
		channel.enableVibration( true );
		channel.setVibrationPattern( new long[] { 400 } );

		notificationManager.createNotificationChannel( channel );
	}

	private Notification setupNotification( final Service serv,
			final NotificationManager notificationManager )
	{
		if( android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
			setApiONotificationChannel( serv.getBaseContext() );
		// Kept for later icon updates and for cancelAll; it stays null until init's pipeline has
		// run.
		this.notificationManager = notificationManager;
		final NotificationCompat.Builder builder =
				new NotificationCompat.Builder( serv, CHANNEL_ID + CHANNEL_ID_NOTIFICATION );
		// A level-list drawable, so notification.iconLevel picks which image is shown.
		builder.setSmallIcon( R.drawable.notification_icon_levellist );
		builder.setTicker( serv.getText( R.string.mobiletaxi_service ) );
		builder.setWhen( System.currentTimeMillis() );
		builder.setContentTitle( serv.getText( R.string.mobiletaxi ) );
		builder.setContentText( serv.getText( R.string.go_to_mobiletaxi ) );

		final Intent intent = new Intent( serv, MainHomeActivity.class );
		intent.setAction( Intent.ACTION_MAIN );
		final PendingIntent pendingIntent =
				PendingIntent.getActivity( serv, 0, intent, 0 );
		builder.setContentIntent( pendingIntent );
		notification = builder.build();
		return notification;
	}

	private void updateNotificationIcon( final int iconID )
	{
		// Skipping an unchanged level avoids re-posting the notification on every repeated state.
		if( notification.iconLevel != iconID )
		{
			notification.iconLevel = iconID;
			notificationManager.notify( MAIN_NOTIFICATION_ID, notification );
		}
	}

	public void cancelAll()
	{
		// Null means init has not run, so there is nothing to cancel.
		if( notificationManager == null )
			return;
		try
		{
			notificationManager.cancelAll();

			if( android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
			{
				// After every channel is deleted, setupNotification creates the channel again on
				// API 26 and above each time it runs.
				for( NotificationChannel channel : notificationManager.getNotificationChannels() )
					notificationManager.deleteNotificationChannel( channel.getId() );
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// Failures are printed and reported to Crashlytics rather than thrown to the caller.
			FirebaseCrashlytics.getInstance().recordException( e );
		}
	}

	public Observable<Notification> init( final Service serv )
	{

		// The notification manager is looked up when init is called. setupNotification runs on the
		// computation scheduler and the notification is delivered on the main thread, and none of
		// this happens until the returned Observable is subscribed.
		return rx.Observable.just( ( (NotificationManager)serv.getSystemService( Context.NOTIFICATION_SERVICE ) ) )//
				.subscribeOn( rx.schedulers.Schedulers.computation() )//
				.map( ( NotificationManager nm ) -> setupNotification( serv, nm ) )//
				.observeOn( rx.android.schedulers.AndroidSchedulers.mainThread() );
	}

	@Override
	public void subscribe( final DataSubjects dataSubjects, final CompositeSubscription compositeSubscription )
	{
		compositeSubscription
				.add( NetService.getConnectionManager().getConnectionStateObservable().onBackpressureBuffer() //
						.filter( new NotificationExistsFilter( this ) )//
						.observeOn( rx.android.schedulers.AndroidSchedulers.mainThread() )//
						.subscribe( ( ConnectionStatesEnum connState ) -> onConnectionStateUpdate( connState ) ) );
	}
}
