/*
 * True when an incoming RPacket carries the number PacketNumbers.ETHER_ORDER_DIFF, without looking
 * at its body.
 */
package app.orders.packets;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.RPacket;

import rx.functions.Func1;

public final class Packet22Check implements Func1<RPacket, Boolean> {
    public static final Packet22Check instance = new Packet22Check();

    @Override
    public Boolean call(RPacket packet) {
        return packet.getPacketNumber() == PacketNumbers.ETHER_ORDER_DIFF;
    }
}
