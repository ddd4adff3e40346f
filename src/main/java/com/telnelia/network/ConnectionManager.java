/*
 * Drives the network connection through a state machine built on RxJava subjects. The public
 * connect, reconnect and disconnect methods only push commands into a subject. subscribe() wires
 * that subject, server statuses, state changes, communication errors and app exit to handlers on
 * the computation scheduler, so nothing happens until it has been called. The current state lives
 * in a BehaviorSubject that starts at DISCONNECTED. Entering a state can restart timers:
 * CONNECTING arms a 5-second retry that rotates to the next IP, AUTHORIZING_CLIENT arms a login
 * timeout, and DISCONNECTING closes the socket after 3 seconds.
 */
package com.telnelia.network;

import android.util.Log;

import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketCommunicator;
import com.telnelia.network.rx.models.NewStatus;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.util.Utils;
import com.telnelia.view.MTCAApplication;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class ConnectionManager implements IObserverContainer {

    private static final String LOG_TAG = "ConnectionManager";

    /**
     * Each state handler that arms one of these timers calls stopTimers first, so at most one
     * timer of any kind is pending.
     */
    private Subscription reconnectionTimeoutSubscription;
    private Subscription disconnectionSubscription;
    private Subscription loginTimeoutSubscription;

    /**
     * Counts failed attempts since the last CONNECTED state; it is reset to 0 there and
     * incremented on each reconnection timeout.
     */
    private int connectionErrors;

    /**
     * The command and error handlers read getValue() synchronously to decide whether an event
     * applies in the current state.
     */
    private final BehaviorSubject<ConnectionStatesEnum> connectionStateSubject;
    private final PublishSubject<ConnectionCommandsEnum> connectionCommandsSubject;
    private final PublishSubject<Throwable> communicationErrorSubject;
    private final SocketCommunicator socketCommunicator;

    public ConnectionManager() {

        this.socketCommunicator = new SocketCommunicator();
        this.connectionStateSubject = BehaviorSubject.create(ConnectionStatesEnum.DISCONNECTED);
        this.connectionCommandsSubject = PublishSubject.create();
        this.communicationErrorSubject = PublishSubject.create();
    }

    /**
     * Ignored while already CONNECTED or CONNECTING, so repeated connect() calls open only one
     * socket.
     */
    private void onCommandConnect() {
        if (connectionStateSubject.getValue() != ConnectionStatesEnum.CONNECTED && connectionStateSubject.getValue() != ConnectionStatesEnum.CONNECTING) {
            setConnectionState(ConnectionStatesEnum.CONNECTING);
            socketCommunicator.connect();
        }
    }

    /**
     * Only moves the state to DISCONNECTING. The socket is then closed by the 3-second timer that
     * the DISCONNECTING handler starts, or after a communication error publishes DISCONNECTED.
     */
    private void onCommandDisconnect() {
        if (connectionStateSubject.getValue() != ConnectionStatesEnum.DISCONNECTED && connectionStateSubject.getValue() != ConnectionStatesEnum.DISCONNECTING) {
            stopTimers();
            setConnectionState(ConnectionStatesEnum.DISCONNECTING);
        }
    }

    /**
     * Closes the socket and sets DISCONNECTED, then queues a CONNECT command. The state check in
     * onCommandConnect lets that command through because the state is now DISCONNECTED.
     */
    private void onCommandReconnect() {
        socketCommunicator.close();
        setConnectionState(ConnectionStatesEnum.DISCONNECTED);
        connect();
    }

    /**
     * Errors during any handshake stage or while CONNECTED trigger a reconnect. During
     * DISCONNECTING an error finishes the shutdown by publishing DISCONNECTED. Errors while
     * DISCONNECTED or CONNECTING are dropped, leaving recovery to the CONNECTING retry timer.
     */
    private void onCommunicationError(Throwable throwable) {

        switch(connectionStateSubject.getValue()) {

            case AUTHORIZING_SERVER:
            case AUTHORIZING_CLIENT:
            case SYNCHRONIZING:
            case UPDATING_SOUND_FILES:
            case LOADING_ETHER:
                reconnect();
                break;

            case CONNECTED:
                reconnect();
                break;

            case DISCONNECTING:
                connectionStateSubject.onNext(ConnectionStatesEnum.DISCONNECTED);
                break;

            case DISCONNECTED:
            case CONNECTING:
            default:
                break;
        }
    }

    /**
     * Only five states have entry actions. AUTHORIZING_SERVER, SYNCHRONIZING, UPDATING_SOUND_FILES
     * and LOADING_ETHER leave any timer already armed still running.
     */
    private void onConnectionStateUpdate(ConnectionStatesEnum state) {
        Log.d(LOG_TAG, state.name());

        switch (state) {
            case CONNECTED:
                onStateConnected();
                break;

            case CONNECTING:
                onStateConnecting();
                break;

            case AUTHORIZING_CLIENT:
                onStateAuthorizingClient();
                break;

            case DISCONNECTING:
                onStateDisconnecting();
                break;

            case DISCONNECTED:
                onStateDisconnected();
                break;

            default:
                break;
        }
    }

    private void onLoginTimeout() {
        Log.d(LOG_TAG, "login timeout! reconnecting.");
        reconnect();
    }

    private void onNewCommand(ConnectionCommandsEnum command) {

        switch (command) {
            case CONNECT:
                onCommandConnect();
                break;

            case RECONNECT:
                onCommandReconnect();
                break;

            case DISCONNECT:
                onCommandDisconnect();
                break;

            default:
                break;
        }
    }

    /**
     * These five server statuses end the session at once with DISCONNECTED, skipping DISCONNECTING
     * and its 3-second delay; any other status leaves the state as it is.
     */
    private void onNewStatus(NewStatus newStatus) {
        Log.d(LOG_TAG, newStatus.getNewStatusEnum().name());

        switch(newStatus.getNewStatusEnum()) {

            case CLOSED_FROM_OFFICE:
            case CLOSED_FOR_TIME:
            case CLOSED_FOR_REST:
            case WRONG_LOGIN_OR_PASSWORD:
            case GPRS_IS_NOT_PERMITTED:
                setConnectionState(ConnectionStatesEnum.DISCONNECTED);
                break;

            default:
                break;
        }
    }

    /**
     * Runs for each settings emission after a 5-second delay, unless stopTimers cancelled it. It
     * counts the failure, saves the settings returned by switchToNextIP and reconnects, so every
     * stalled attempt moves on to another IP.
     */
    private void onReconnectionTimeout(NetworkSettings settings) {
        Log.d(LOG_TAG, "next connection trial");
        connectionErrors++;
        NetworkUtils.save(NetworkUtils.switchToNextIP(settings));
        reconnect();
    }

    private void onStateAuthorizingClient() {
        stopTimers();
        startLoginProcessTimeout();
    }

    /**
     * Reaching CONNECTED clears the error count and cancels every pending timeout.
     */
    private void onStateConnected() {
        connectionErrors = 0;
        stopTimers();
    }

    private void onStateConnecting() {
        stopTimers();
        startReconnectionTimeout();
    }

    private void onStateDisconnected() {
        stopTimers();
        // a reconnect has already set CONNECTING and opened a new socket: that one stays
        synchronized (socketCommunicator) {
            if (connectionStateSubject.getValue() == ConnectionStatesEnum.DISCONNECTED) {
                socketCommunicator.close();
            }
        }
    }

    private void onStateDisconnecting() {
        stopTimers();
        startDisconnectionSubscription();
    }

    private void startDisconnectionSubscription() {
        // The socket is closed 3 seconds after DISCONNECTING starts, on the computation scheduler
        // that RxJava uses by default for timer.
        disconnectionSubscription = Observable.timer(3L, TimeUnit.SECONDS).subscribe(aLong -> socketCommunicator.close());
    }

    private void startLoginProcessTimeout() {
        // The timeout in seconds comes from the preferences received from the server. If it runs
        // out before stopTimers cancels it, onLoginTimeout forces a reconnect.
        loginTimeoutSubscription = Observable.timer(NetService.getPreferencesManager().getReceivedPreferences().getPingInfo().getConnectionProcessTimeout(), TimeUnit.SECONDS)
            .observeOn(Schedulers.computation())
            .subscribe(aLong -> onLoginTimeout());
    }

    private void startReconnectionTimeout() {
        reconnectionTimeoutSubscription = NetService.getTransientStorage().getNetworkSettingsObservable()
            .observeOn(Schedulers.computation())
            .delay(5L, TimeUnit.SECONDS)
            .subscribe(this::onReconnectionTimeout);
    }

    public void connect() {
        connectionCommandsSubject.onNext(ConnectionCommandsEnum.CONNECT);
    }

    /**
     * Cancels the timers and closes the socket directly, bypassing the command stream and leaving
     * the state value unchanged.
     */
    public void deInit() {
        stopTimers();
        socketCommunicator.close();
    }

    public void disconnect() {
        connectionCommandsSubject.onNext(ConnectionCommandsEnum.DISCONNECT);
    }

    /**
     * Exposed as an Observer, so other components can only push errors in; onCommunicationError
     * handles them.
     */
    public Observer<Throwable> getCommunicationErrorObserver() {
        return communicationErrorSubject;
    }

    public int getConnectionErrors() {
        return connectionErrors;
    }

    public Observable<ConnectionStatesEnum> getConnectionStateObservable() {
        // Each subscriber first gets the current state from the BehaviorSubject.
        // distinctUntilChanged drops repeats such as two DISCONNECTED values in a row, and
        // onBackpressureLatest hands slow consumers only the newest state.
        Observable<ConnectionStatesEnum> stateObservable = connectionStateSubject.onBackpressureLatest().subscribeOn(Schedulers.computation());
        return stateObservable.distinctUntilChanged();
    }

    public void reconnect() {
        connectionCommandsSubject.onNext(ConnectionCommandsEnum.RECONNECT);
    }

    /**
     * Publishes synchronously, but onConnectionStateUpdate runs later on the computation
     * scheduler, where onBackpressureBuffer keeps every transition so no entry action is skipped.
     */
    public void setConnectionState(ConnectionStatesEnum state) {
        this.connectionStateSubject.onNext(state);
    }

    public void stopTimers() {
        Utils.unsubscribe(loginTimeoutSubscription);
        Utils.unsubscribe(reconnectionTimeoutSubscription);
        Utils.unsubscribe(disconnectionSubscription);
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription compositeSubscription) {

        compositeSubscription.add(connectionCommandsSubject.onBackpressureLatest()
            .observeOn(Schedulers.computation())
            .subscribe(this::onNewCommand));

        compositeSubscription.add(dataSubjects.getNewStatusObservable()
            .observeOn(Schedulers.computation())
            .subscribe(this::onNewStatus));

        compositeSubscription.add(connectionStateSubject.onBackpressureBuffer()
            .observeOn(Schedulers.computation())
            .subscribe(this::onConnectionStateUpdate));

        compositeSubscription.add(communicationErrorSubject.onBackpressureLatest()
            .observeOn(Schedulers.computation())
            .subscribe(this::onCommunicationError));

        compositeSubscription.add(MTCAApplication.getExitAppObservable()
            .observeOn(Schedulers.computation())
            .filter(isExiting -> isExiting)
            .subscribe(isExiting -> disconnect()));
    }
}
