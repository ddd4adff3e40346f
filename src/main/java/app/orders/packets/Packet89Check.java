/*
 * True when an incoming RPacket's number equals PacketNumbers.ETHER_ARRIVE_DISTANCE_ORDER. Nothing
 * else about the packet is examined.
 */
package app.orders.packets;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.RPacket;

import rx.functions.Func1;

public final class Packet89Check implements Func1<RPacket, Boolean> {
    public static final Packet89Check instance = new Packet89Check();

    @Override
    public Boolean call(RPacket packet) {
        return packet.getPacketNumber() == PacketNumbers.ETHER_ARRIVE_DISTANCE_ORDER;
    }
}
