package com.telnelia.network;

import com.telnelia.crypto.utils.VariantClass;
import com.telnelia.util.cryptoutil.Packet;
import com.ximpleware.VTDNav;

import java.util.List;

/**
 * A received packet: its number, the navigator over its XML part, the decrypted variants and the
 * optional protobuf part (null when absent).
 */
public class RPacket extends Packet {
    private final int packetNumber;
    private final VTDNav vtdNav;
    private final byte[] protoBytes;

    public RPacket(int packetNumber, VTDNav vtdNav) {
        this(packetNumber, vtdNav, null);
    }

    public RPacket(int packetNumber, VTDNav vtdNav, List<VariantClass> variantClasses) {
        this(packetNumber, vtdNav, variantClasses, null);
    }

    public RPacket(int packetNumber, VTDNav vtdNav, List<VariantClass> variantClasses, byte[] protoBytes) {
        super(variantClasses);
        this.packetNumber = packetNumber;
        this.vtdNav = vtdNav;
        this.protoBytes = protoBytes;
    }

    public int getPacketNumber() {
        return packetNumber;
    }

    /**
     * Each call gets its own cursor over the shared parsed buffers, so consumers on different
     * threads don't move each other's position.
     */
    public VTDNav getVTDNav() {
        return vtdNav == null ? null : vtdNav.cloneNav();
    }

    public byte[] getProtoBytes() {
        return protoBytes;
    }
}
