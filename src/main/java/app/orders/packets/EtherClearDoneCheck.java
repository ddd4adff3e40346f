/*
 * Matches incoming packets whose number is ETHER_ORDER_DIFF and whose parsed body holds an
 * ether-clear-done counter.
 */
package app.orders.packets;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.RPacket;
import com.telnelia.network.rx.xml.parsers.EtherOrdersDiffXMLParser;

import rx.functions.Func1;

public final class EtherClearDoneCheck implements Func1<RPacket, Boolean> {
    public static final EtherClearDoneCheck instance = new EtherClearDoneCheck();

    @Override
    public Boolean call(RPacket packet) {
        // The && stops early, so the XML check only runs on ETHER_ORDER_DIFF packets and other
        // packets never reach the parser.
        return packet.getPacketNumber() == PacketNumbers.ETHER_ORDER_DIFF && EtherOrdersDiffXMLParser.isEtherClearDoneCounterPresent(packet.getVTDNav());
    }
}
