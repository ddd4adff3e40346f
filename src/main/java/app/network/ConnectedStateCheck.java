/*
 * True only for ConnectionStatesEnum.CONNECTED. Every other state, and null, give false, because
 * the comparison is by enum identity.
 */
package app.network;

import com.telnelia.network.ConnectionStatesEnum;

import rx.functions.Func1;

public final class ConnectedStateCheck implements Func1<ConnectionStatesEnum, Boolean> {
    public static final ConnectedStateCheck instance = new ConnectedStateCheck();

    @Override
    public Boolean call(ConnectionStatesEnum state) {
        return state == ConnectionStatesEnum.CONNECTED;
    }
}
