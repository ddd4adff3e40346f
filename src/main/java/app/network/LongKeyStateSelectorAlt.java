/*
 * Returns the connection state argument as given and ignores the Long count, so the count never
 * reaches the output.
 */
package app.network;

import com.telnelia.network.ConnectionStatesEnum;

import rx.functions.Func2;

public final class LongKeyStateSelectorAlt implements Func2<Long, ConnectionStatesEnum, ConnectionStatesEnum> {
    public static final LongKeyStateSelectorAlt instance = new LongKeyStateSelectorAlt();

    @Override
    public ConnectionStatesEnum call(Long count, ConnectionStatesEnum state) {
        return state;
    }
}
