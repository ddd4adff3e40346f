/*
 * An action that calls disconnect on one held ConnectionManager for every Boolean it receives. The
 * value, whether true, false or null, is never read.
 */
package app.network;

import com.telnelia.network.ConnectionManager;

import rx.functions.Action1;

public final class ConnectionDisconnector implements Action1<Boolean> {
    /**
     * Given once in the constructor, so each disconnect goes to the same manager.
     */
    public final ConnectionManager connectionManager;

    public ConnectionDisconnector(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public void call(Boolean message) {
        connectionManager.disconnect();
    }
}
