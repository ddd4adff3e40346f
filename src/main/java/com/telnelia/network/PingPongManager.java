/*
 * Binds the keep-alive timers to the connection state stream. subscribe must run first, since it
 * sets states and both timers combine with it. Each state update cancels the timers, and a
 * CONNECTED update starts a repeating send timer and a one-shot timeout; every ping packet that
 * passes ConnectedStateCheck restarts the timeout. When the timeout fires, it sets the flag and
 * asks the connection manager to reconnect.
 */
package com.telnelia.network;

import android.util.Log;

import app.network.ConnectedStateCheck;
import app.network.LongKeyStateSelector;
import app.network.LongKeyStateSelectorAlt;
import app.network.PacketStateSelector;
import app.network.StateLogAction;

import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.PingInfo;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.util.Utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Keeps the link alive while connected: sends packet 6 every ping interval and expects the
 * server's ping (packet 5) within the ping timeout, else reconnects.
 */
public class PingPongManager implements IObserverContainer {

    private static final String LOG_TAG = "PingPongManager";

    /**
     * Volatile because onServerTimeOut writes it on the timer's thread without the lock, and
     * isDisconnectByServerTimeOut reads it from other threads.
     */
    private volatile boolean disconnectByServerTimeOut;

    private Subscription pongSubscription;
    private Subscription pingTimeoutSubscription;

    /**
     * Null until subscribe runs; both timer chains take their latest state from it.
     */
    private Observable<ConnectionStatesEnum> states;

    public boolean isDisconnectByServerTimeOut() {
        return disconnectByServerTimeOut;
    }

    /**
     * Timers run only in CONNECTED; any other state stops them. The intervals are read from the
     * preferences received at login.
     */
    private synchronized void onConnectionStateUpdate(ConnectionStatesEnum state) {
        // Cancelling both timers before anything else means repeated CONNECTED updates never leave
        // two timer sets running.
        Utils.unsubscribe(pongSubscription);
        Utils.unsubscribe(pingTimeoutSubscription);
        if (state != ConnectionStatesEnum.CONNECTED) {
            return;
        }
        // Cleared only when CONNECTED is reached again, so the flag stays true while the reconnect
        // is under way.
        disconnectByServerTimeOut = false;
        final PingInfo pingInfo = NetService.getPreferencesManager().getReceivedPreferences().getPingInfo();
        // interval waits a full period before its first tick; with a ping interval of 30 it ticks
        // at 30, 60, 90 seconds after connecting.
        pongSubscription = Observable.interval(pingInfo.getPingInterval(), TimeUnit.SECONDS)
                .withLatestFrom(states, LongKeyStateSelector.instance)
                .filter(ConnectedStateCheck.instance)
                .subscribe(StateLogAction.instance);
        // The timeout is already counting on connect, so a server that never pings triggers a
        // reconnect after the ping timeout.
        restartPingTimeout();
    }

    /**
     * Synchronized because it is called from both the state handler and the ping handler, and the
     * previous timeout must be cancelled before a new one is stored.
     */
    private synchronized void restartPingTimeout() {
        Utils.unsubscribe(pingTimeoutSubscription);
        final PingInfo pingInfo = NetService.getPreferencesManager().getReceivedPreferences().getPingInfo();
        // timer emits once; with a timeout of 60, onServerTimeOut runs only if no ping restarts
        // the timer within 60 seconds.
        pingTimeoutSubscription = Observable.timer(pingInfo.getPingTimeout(), TimeUnit.SECONDS)
                .withLatestFrom(states, LongKeyStateSelectorAlt.instance)
                .filter(ConnectedStateCheck.instance)
                .subscribe(state -> onServerTimeOut());
    }

    private void onServerTimeOut() {
        Log.d(LOG_TAG, "no ping from server, reconnecting");
        disconnectByServerTimeOut = true;
        NetService.getConnectionManager().reconnect();
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptions) {
        // Stored before the subscriptions below, since the state handler and the ping chain both
        // combine with this observable.
        states = NetService.getConnectionManager().getConnectionStateObservable();

        subscriptions.add(states.subscribe(this::onConnectionStateUpdate));

        // Every ping while connected pushes the timeout further.
        subscriptions.add(dataSubjects.getPingSubject()
                .withLatestFrom(states, PacketStateSelector.instance)
                .filter(ConnectedStateCheck.instance)
                .subscribe(state -> restartPingTimeout()));

        // The timers stop with the service's subscriptions.
        subscriptions.add(Subscriptions.create(() -> onConnectionStateUpdate(ConnectionStatesEnum.DISCONNECTED)));
    }
}
