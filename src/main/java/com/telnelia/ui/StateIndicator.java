/*
 * Drives a status icon and title text from the latest connection state, driver state, status and
 * received preferences. subscribe combines the four streams into a StateIndicatorDataAccumulator
 * and passes each snapshot to updateViews on the main thread. updateViews picks the icon and sets
 * the status text once, or while connecting starts a one-second timer that refreshes it. register
 * must be called first, since updateViews writes to the views it looks up.
 */
package com.telnelia.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.indicators.DriverStatusTextFunc;
import app.indicators.StateIndicatorDataFactory;

import com.telnelia.R;
import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.DriverStatesEnum;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.presenters.DriverStatusPresenter;
import com.telnelia.util.Utils;
import com.telnelia.view.MTCAApplication;

import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class StateIndicator implements IObserverContainer
{

	private ImageView	ivStatus;
	private TextView	tvStatus;

	/**
	 * At most one timer runs at a time, because updateViews cancels the previous one before doing
	 * anything else.
	 */
	private Subscription		connectionTimerSubscription;

	public StateIndicator()
	{
	}

	private static int getIndicatorImageID( final StateIndicatorDataAccumulator stateIndicatorDataAccumulator )
	{
		// Stays 0 for any state not listed below.
		int imageID = 0;
		switch( stateIndicatorDataAccumulator.getConnectionStatesEnum() )
		{
			case DISCONNECTED:
			case DISCONNECTING:
				imageID = R.drawable.ic_lamp_closed;
				break;
			case UPDATING_SOUND_FILES:
				imageID = R.drawable.blue_beam;
				break;
			case CONNECTING:
			case AUTHORIZING_SERVER:
			case AUTHORIZING_CLIENT:
			case SYNCHRONIZING:
				imageID = R.drawable.ic_lamp_reconnect;
				break;
			case LOADING_ETHER:
			case CONNECTED:
				final DriverStatesEnum newDriverState = stateIndicatorDataAccumulator.getDriverStatesEnum();
				// A busy driver gets the orange image only when the snapshot's permissions allow
				// driver states; otherwise a connected state shows the open lamp.
				if( FunctionalPermissionsUtils
						.isDriverStateAllowed( stateIndicatorDataAccumulator.getFunctionalPermissions() ) &&
						( newDriverState == DriverStatesEnum.BUSY ) )
				{
					imageID = R.drawable.orange_beam;
				}
				else
				{
					imageID = R.drawable.ic_lamp_opened;
				}
				break;

		}
		return imageID;
	}

	private void updateViews( final StateIndicatorDataAccumulator stateIndicatorDataAccumulator )
	{
		Utils.unsubscribe( connectionTimerSubscription );

		ivStatus.setImageResource( getIndicatorImageID( stateIndicatorDataAccumulator ) );
		if( stateIndicatorDataAccumulator.getConnectionStatesEnum() == ConnectionStatesEnum.CONNECTING )
		{
			// Ticks from zero every second. Each tick is paired with the same snapshot and turned
			// into text by DriverStatusTextFunc. onBackpressureLatest drops ticks the main thread
			// has not caught up with.
			connectionTimerSubscription = rx.Observable.interval( 0L, 1L, TimeUnit.SECONDS, rx.schedulers.Schedulers.computation() )//
					.onBackpressureLatest()//
					.withLatestFrom( Observable.just( stateIndicatorDataAccumulator ),
							DriverStatusTextFunc.INSTANCE )//
					.observeOn( AndroidSchedulers.mainThread() )//
					.subscribe( ( String statusText ) -> tvStatus.setText( statusText ) );
		}
		else
		{
			tvStatus.setText( DriverStatusPresenter.getStatusString( MTCAApplication.getApplication(),
					stateIndicatorDataAccumulator ) );
		}
	}

	public void register( final View view )
	{
		tvStatus = (TextView)view.findViewById( R.id.main_home_title_text_view );
		ivStatus = (ImageView)view.findViewById( R.id.main_home_title_icon );

	}

	@Override
	public void subscribe( final DataSubjects dataSubjects, final CompositeSubscription compositeSubscription )
	{
		// The timer is not itself in the composite, so this cancels it when the composite is
		// unsubscribed.
		compositeSubscription.add( Subscriptions.create( () -> Utils.unsubscribe( connectionTimerSubscription ) ) );
		// combineLatest emits only after each of the four sources has emitted at least once, then
		// again on every later emission from any of them.
		compositeSubscription
				.add( rx.Observable
						.combineLatest(
								NetService.getPreferencesManager().getReceivedPreferencesObservable(),
								NetService.getConnectionManager().getConnectionStateObservable(),
								dataSubjects.getDriverStateObservable(),
								dataSubjects.getNewStatusObservable(),
								StateIndicatorDataFactory.INSTANCE )//
						.observeOn( AndroidSchedulers.mainThread() )//
						.subscribe( ( StateIndicatorDataAccumulator stateIndicatorData ) -> updateViews( stateIndicatorData ) ) );
	}
}
