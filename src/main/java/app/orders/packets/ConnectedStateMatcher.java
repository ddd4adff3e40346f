/*
 * True only when the connection state is CONNECTED. Null and all other states give false.
 */
package app.orders.packets;

import com.telnelia.network.ConnectionStatesEnum;

import rx.functions.Func1;

public final class ConnectedStateMatcher implements Func1<ConnectionStatesEnum, Boolean> {
    public static final ConnectedStateMatcher instance = new ConnectedStateMatcher();

    @Override
    public Boolean call(ConnectionStatesEnum state) {
        return state == ConnectionStatesEnum.CONNECTED;
    }
}
