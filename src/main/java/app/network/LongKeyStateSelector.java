/*
 * A two-argument function that drops the Long key and returns the connection state unchanged,
 * keeping only the state from each pair.
 */
package app.network;

import com.telnelia.network.ConnectionStatesEnum;

import rx.functions.Func2;

public final class LongKeyStateSelector implements Func2<Long, ConnectionStatesEnum, ConnectionStatesEnum> {
    public static final LongKeyStateSelector instance = new LongKeyStateSelector();

    @Override
    public ConnectionStatesEnum call(Long key, ConnectionStatesEnum state) {
        return state;
    }
}
