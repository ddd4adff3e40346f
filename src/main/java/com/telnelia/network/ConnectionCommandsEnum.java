/*
 * Commands queued by ConnectionManager's public methods and handled on its command stream.
 */
package com.telnelia.network;

public enum ConnectionCommandsEnum {

    CONNECT, RECONNECT, DISCONNECT
}
