/*
 * Handles the server's reply to a Quanetro start request by emitting a QuanetroData on the
 * Quanetro data subject. On a Success value it rebuilds the shared TariffManager singleton and a
 * new ConditionManager from the XML and emits them together. An exception during that rebuild is
 * logged and emitted as an UNKNOWN error. Any other value is emitted as a SERVER error carrying
 * the server's message and value.
 */
package com.telnelia.network.rx.xml.processors;

import android.util.Log;

import com.ximpleware.VTDNav;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.xml.parsers.QuanetroXmlParser;
import com.telnelia.quanetro.model.QuanetroData;
import com.telnelia.quanetro.model.conditions.ConditionManager;
import com.telnelia.quanetro.model.tariffs.TariffFactory;
import com.telnelia.quanetro.model.tariffs.TariffManager;

public class QuanetroStartPacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        VTDNav vtdNav = packet.getVTDNav();
        String value = QuanetroXmlParser.getValue(vtdNav);

        // The value is compared with the enum constant's name ignoring case, so "success" also
        // counts.
        if (Value.Success.toString().equalsIgnoreCase(value)) {
            try {
                // The factory starts with a zero minimum, and that minimum is read back from it
                // once the tariffs have been parsed through it.
                TariffFactory factory = new TariffFactory(new TariffManager.Minimum(0, 0, 0));

                TariffManager tariffManager = TariffManager.getInstance();
                // The singleton is cleared before it is refilled so tariffs from an earlier start
                // do not remain; if parsing then throws, it stays cleared or partly filled.
                tariffManager.clearTariffs();

                tariffManager.addAllTariffs(QuanetroXmlParser.getTariffs(vtdNav, factory));

                TariffManager.Minimum minimum = factory.getMinimum();
                tariffManager.setMinimum(minimum.getCost(), minimum.getTime(), minimum.getDistance());
                tariffManager.setOrderNumber(QuanetroXmlParser.getStartOrderId(vtdNav));
                tariffManager.setName(QuanetroXmlParser.getTariffsName(vtdNav));
                tariffManager.setRound(QuanetroXmlParser.getRound(vtdNav));

                ConditionManager conditionManager = new ConditionManager();

                conditionManager.addAllConditions(QuanetroXmlParser.getConditions(vtdNav, factory));

                QuanetroData quanetroData = new QuanetroData(tariffManager, conditionManager);
                NetService.getDataSubjects().getQuanetroDataSubject().onNext(quanetroData);

            } catch (Exception e) {
                Log.e(QuanetroStartPacketProcessor.class.getSimpleName(), e.toString());
                NetService.getDataSubjects().getQuanetroDataSubject().onNext(new QuanetroData(e, QuanetroData.ErrorType.UNKNOWN));
            }
        } else {
            NetService.getDataSubjects().getQuanetroDataSubject().onNext(new QuanetroData(QuanetroData.ErrorType.SERVER, QuanetroXmlParser.getServerMsg(vtdNav), QuanetroXmlParser.getServerValue(vtdNav)));
        }
    }

    /**
     * Result values the server can send; only Success is tested here.
     */
    public enum Value {
        Success,
        Unavailable,
        NotApplicableOrder,
        NotSupportedTariffAlgorythm
    }

    /**
     * Pairs each tariff type with the string that stands for it in packets.
     */
    public enum TariffType {
        TIME("Time"),
        QUANETRO("Quanetro");

        private final String packetValue;

        TariffType(String packetValue) {
            this.packetValue = packetValue;
        }

        public String getPacketValue() {
            return packetValue;
        }
    }

}
