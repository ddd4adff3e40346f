package app.network;

import app.common.events.dispatch.ActionDispatcher;

import com.telnelia.network.ConnectionStatesEnum;

import k.v.b_2;

public final class StateLogAction implements b_2<ConnectionStatesEnum> {
    public static final StateLogAction instance = new StateLogAction();

    @Override
    public void call(ConnectionStatesEnum state) {
        // The state argument is ignored; every emission dispatches the same action code.
        ActionDispatcher.dispatch(6);
    }
}
