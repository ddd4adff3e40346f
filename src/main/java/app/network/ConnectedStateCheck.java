package app.network;

import com.telnelia.network.ConnectionStatesEnum;

import k.v.e_2;

public final class ConnectedStateCheck implements e_2<ConnectionStatesEnum, Boolean> {
    public static final ConnectedStateCheck instance = new ConnectedStateCheck();

    @Override
    public Boolean call(ConnectionStatesEnum state) {
        // Identity comparison suits enum constants; a null state yields false, not an exception.
        return state == ConnectionStatesEnum.CONNECTED;
    }
}
