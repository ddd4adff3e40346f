/*
 * True only for ConnectionStatesEnum.AUTHORIZING_CLIENT. CONNECTED and every other state give
 * false.
 */
package app.orders.packets;

import com.telnelia.network.ConnectionStatesEnum;

import rx.functions.Func1;

public final class AuthorizingStateMatcher implements Func1<ConnectionStatesEnum, Boolean> {
    public static final AuthorizingStateMatcher instance = new AuthorizingStateMatcher();

    @Override
    public Boolean call(ConnectionStatesEnum state) {
        return state == ConnectionStatesEnum.AUTHORIZING_CLIENT;
    }
}
