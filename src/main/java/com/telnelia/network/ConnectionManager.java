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

import k.b0.a_2;
import k.b0.b_2;
import k.j_2;
import k.k_2;
import k.t;
import k.w.a.n0;
import k.w.a.o;

/**
 * Drives the connection state from commands, statuses and communication errors. None of these are
 * handled until subscribe has wired the handlers.
 */
public class ConnectionManager implements IObserverContainer {

    private static final String LOG_TAG = "ConnectionManager";

    private t reconnectionTimeoutSubscription;
    private t disconnectionSubscription;
    private t loginTimeoutSubscription;

    /**
     * Counts reconnection timeouts since the last time CONNECTED was reached, which resets it to
     * 0.
     */
    private int connectionErrors;

    private final a_2<ConnectionStatesEnum> connectionStateSubject;
    private final b_2<ConnectionCommandsEnum> connectionCommandsSubject;
    private final b_2<Throwable> communicationErrorSubject;
    private final SocketCommunicator socketCommunicator;

    public ConnectionManager() {

        this.socketCommunicator = new SocketCommunicator();
        this.connectionStateSubject = a_2.T(ConnectionStatesEnum.DISCONNECTED);
        this.connectionCommandsSubject = b_2.S();
        this.communicationErrorSubject = b_2.S();
    }

    /**
     * Ignored while CONNECTED or CONNECTING, so a repeated connect does not open a second socket.
     */
    private void onCommandConnect() {
        if (connectionStateSubject.V() != ConnectionStatesEnum.CONNECTED && connectionStateSubject.V() != ConnectionStatesEnum.CONNECTING) {
            setConnectionState(ConnectionStatesEnum.CONNECTING);
            socketCommunicator.connect();
        }
    }

    /**
     * This only moves the state to DISCONNECTING. The socket is closed by the 3-second timer, or
     * by a communication error in that state.
     */
    private void onCommandDisconnect() {
        if (connectionStateSubject.V() != ConnectionStatesEnum.DISCONNECTED && connectionStateSubject.V() != ConnectionStatesEnum.DISCONNECTING) {
            stopTimers();
            setConnectionState(ConnectionStatesEnum.DISCONNECTING);
        }
    }

    /**
     * Sets DISCONNECTED before issuing CONNECT, so the guard in onCommandConnect does not drop the
     * new attempt.
     */
    private void onCommandReconnect() {
        socketCommunicator.close();
        setConnectionState(ConnectionStatesEnum.DISCONNECTED);
        connect();
    }

    /**
     * Errors during the handshake or once connected trigger a reconnect, and while disconnecting
     * they finish the disconnection. They are ignored in CONNECTING, where the reconnection timer
     * handles failure.
     */
    private void onCommunicationError(Throwable throwable) {

        switch(connectionStateSubject.V()) {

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
     * Timers are stopped only on entering CONNECTED, CONNECTING, AUTHORIZING_CLIENT, DISCONNECTING
     * or DISCONNECTED. The other handshake states leave any running timer in place.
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
     * These statuses end the session without a reconnect. DISCONNECTED stops the timers and closes
     * the socket.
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
     * Each trial saves the switch to the next IP before reconnecting, so successive failures
     * rotate through the configured addresses.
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
        socketCommunicator.close();
    }

    private void onStateDisconnecting() {
        stopTimers();
        startDisconnectionSubscription();
    }

    private void startDisconnectionSubscription() {
        disconnectionSubscription = j_2.M(3L, TimeUnit.SECONDS).E(aLong -> socketCommunicator.close());
    }

    /**
     * The timeout, in seconds, comes from the ping info in the received preferences.
     */
    private void startLoginProcessTimeout() {
        loginTimeoutSubscription = j_2.M(NetService.getPreferencesManager().getReceivedPreferences().getPingInfo().getConnectionProcessTimeout(), TimeUnit.SECONDS)
            .t(k.a0.a_2.a())
            .E(aLong -> onLoginTimeout());
    }

    private void startReconnectionTimeout() {
        reconnectionTimeoutSubscription = NetService.getTransientStorage().getNetworkSettingsObservable()
            .t(k.a0.a_2.a())
            .h(5L, TimeUnit.SECONDS)
            .E(this::onReconnectionTimeout);
    }

    public void connect() {
        connectionCommandsSubject.onNext(ConnectionCommandsEnum.CONNECT);
    }

    /**
     * Closes the socket directly, without passing through DISCONNECTING.
     */
    public void deInit() {
        stopTimers();
        socketCommunicator.close();
    }

    public void disconnect() {
        connectionCommandsSubject.onNext(ConnectionCommandsEnum.DISCONNECT);
    }

    public k_2<Throwable> getCommunicationErrorObserver() {
        return communicationErrorSubject;
    }

    public int getConnectionErrors() {
        return connectionErrors;
    }

    public j_2<ConnectionStatesEnum> getConnectionStateObservable() {
        j_2<ConnectionStatesEnum> stateObservable = connectionStateSubject.x().H(k.a0.a_2.a());
        return j_2.O(new o<>(stateObservable.j, n0.a_2.a));
    }

    public void reconnect() {
        connectionCommandsSubject.onNext(ConnectionCommandsEnum.RECONNECT);
    }

    public void setConnectionState(ConnectionStatesEnum state) {
        this.connectionStateSubject.onNext(state);
    }

    /**
     * Every state handler calls this before starting its own timer, so at most one of the three is
     * live at a time.
     */
    public void stopTimers() {
        Utils.unsubscribe(loginTimeoutSubscription);
        Utils.unsubscribe(reconnectionTimeoutSubscription);
        Utils.unsubscribe(disconnectionSubscription);
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, k.c0.b_2 compositeSubscription) {

        compositeSubscription.a(connectionCommandsSubject.x()
            .t(k.a0.a_2.a())
            .E(this::onNewCommand));

        compositeSubscription.a(dataSubjects.getNewStatusObservable()
            .t(k.a0.a_2.a())
            .E(this::onNewStatus));

        compositeSubscription.a(connectionStateSubject.w()
            .t(k.a0.a_2.a())
            .E(this::onConnectionStateUpdate));

        compositeSubscription.a(communicationErrorSubject.x()
            .t(k.a0.a_2.a())
            .E(this::onCommunicationError));

        // Only a true exit value triggers a disconnect.
        compositeSubscription.a(MTCAApplication.getExitAppObservable()
            .t(k.a0.a_2.a())
            .l(isExiting -> isExiting)
            .E(isExiting -> disconnect()));
    }
}
