package com.telnelia.network.rx.xml.processors;

import com.telnelia.crypto.utils.VariantClass;
import com.telnelia.network.RPacket;
import com.telnelia.network.TPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.rx.xml.parsers.AbstractXMLPacketParser;
import com.telnelia.network.tx.models.TPacketConfirmationModel;

/**
 * Packet 72: the server hands a new key for what the client sends, as a byte-array variant with
 * tag 0, the same tag the client's own key has at login. The switch happens right after the
 * confirmation of this packet goes out, so the server knows where the new key starts; without a
 * confirmation number it happens at once.
 */
public class ChangeCryptoKeyPacketProcessor extends BaseXMLPacketProcessor {

    private static byte[] getNewKey(RPacket packet) {
        if (packet.getVariantClasses() == null) {
            return null;
        }
        for (VariantClass variant : packet.getVariantClasses()) {
            if (variant.tag == 0 && variant.type == VariantClass.TYPE_BYTE_ARRAY) {
                return variant.dataByte;
            }
        }
        return null;
    }

    @Override
    public void process(RPacket packet) {
        // The confirmation is sent here rather than by the base, since it carries the key switch.
        final byte[] newKey = getNewKey(packet);
        final int confirmationNumber = AbstractXMLPacketParser.getPacketConfirmationNumber(packet.getVTDNav());
        if (confirmationNumber >= 0) {
            SocketWriter.addRequest(new TPacket(new TPacketConfirmationModel(confirmationNumber), null, newKey));
        } else {
            NetService.getTransientStorage().getCryptoBlockStorage().resetKeyAndCryptoblockForEncryption(newKey);
        }
    }
}
