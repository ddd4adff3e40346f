/*
 * Connection lifecycle states that ConnectionManager publishes and switches on to manage its
 * timers.
 */
package com.telnelia.network;

public enum ConnectionStatesEnum {

    DISCONNECTED,
    CONNECTING,
    AUTHORIZING_SERVER,
    AUTHORIZING_CLIENT,
    SYNCHRONIZING,
    UPDATING_SOUND_FILES,
    LOADING_ETHER,
    CONNECTED,
    DISCONNECTING
}
