/*
 * Checks an outgoing TPacket by its base model's packet number. It is true only for
 * PacketNumbers.SET_ETHER_FILTER.
 */
package app.orders.packets;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.TPacket;

import rx.functions.Func1;

public final class Packet60Check implements Func1<TPacket, Boolean> {
    public static final Packet60Check instance = new Packet60Check();

    @Override
    public Boolean call(TPacket packet) {
        return packet.getBaseModel().getPacketNumber() == PacketNumbers.SET_ETHER_FILTER;
    }
}
