package app.network;

import com.telnelia.network.ConnectionStatesEnum;

import k.v.f_2;

public final class LongKeyStateSelector implements f_2<Long, ConnectionStatesEnum, ConnectionStatesEnum> {
    public static final LongKeyStateSelector instance = new LongKeyStateSelector();

    @Override
    public ConnectionStatesEnum call(Long key, ConnectionStatesEnum state) {
        // Discards the Long key and keeps the state, so only the state flows on.
        return state;
    }
}
