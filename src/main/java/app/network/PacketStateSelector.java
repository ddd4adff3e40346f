/*
 * Pairs an RPacket with a connection state and keeps only the state. The packet is not read, so
 * its contents never affect the result.
 */
package app.network;

import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.RPacket;

import rx.functions.Func2;

public final class PacketStateSelector implements Func2<RPacket, ConnectionStatesEnum, ConnectionStatesEnum> {
    public static final PacketStateSelector instance = new PacketStateSelector();

    @Override
    public ConnectionStatesEnum call(RPacket packet, ConnectionStatesEnum state) {
        return state;
    }
}
