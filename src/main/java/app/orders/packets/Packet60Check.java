package app.orders.packets;

import com.telnelia.network.TPacket;

import k.v.e_2;

public final class Packet60Check implements e_2<TPacket, Boolean> {
    public static final Packet60Check instance = new Packet60Check();

    @Override
    public Boolean call(TPacket packet) {
        // Matches on the base model's packet number; other model fields are ignored.
        return packet.getBaseModel().getPacketNumber() == 60;
    }
}
