/*
 * Whatever connection state it receives, it builds a new empty model with the PONG packet number
 * and hands it to SocketWriter.addRequest. A fresh TEmptyModel is created for each emission rather
 * than reused.
 */
package app.network;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TEmptyModel;

import rx.functions.Action1;

public final class StateLogAction implements Action1<ConnectionStatesEnum> {
    public static final StateLogAction instance = new StateLogAction();

    @Override
    public void call(ConnectionStatesEnum state) {
        // The state argument is ignored; every emission sends the keep-alive packet 6.
        SocketWriter.addRequest(new TEmptyModel(PacketNumbers.PONG));
    }
}
