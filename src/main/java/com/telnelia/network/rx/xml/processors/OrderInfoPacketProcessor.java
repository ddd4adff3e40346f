/*
 * Turns an order-info packet into an Order and emits it on the new-order-info observer. The order
 * is parsed from protobuf bytes when the packet carries them and from its XML otherwise. In both
 * cases its date is then set to the corrected server time and its arrival time to the default
 * delivery time for mandatory orders.
 */
package com.telnelia.network.rx.xml.processors;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.proto.parsers.OrdersInfoProtoParser;
import com.telnelia.network.rx.xml.parsers.OrderInfoXMLParser;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Order;
import com.telnelia.view.MTCAApplication;

public class OrderInfoPacketProcessor extends BaseXMLPacketProcessor {

    private static Order processOrderInfo(RPacket packet) {
        Order order;

        // Protobuf bytes take precedence, and the XML navigator is read only when they are null.
        if (packet.getProtoBytes() != null) {
            OrdersInfoProtoParser parser = new OrdersInfoProtoParser();
            parser.parseFrom(packet);
            order = parser.getOrder();
        } else {
            order = OrderInfoXMLParser.getOrder(packet.getVTDNav());
        }
        order.setDateLong(NetService.getPreferencesManager().getServerTime().getCorrectedCurrentTime().getMillis());
        order.setArrivalTime(Settings.getDefaultDeliveryTimeForMandatoryOrders(MTCAApplication.getApplication().getResources()));
        return order;
    }

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        NetService.getDataSubjects().getNewOrderInfoObserver().onNext(processOrderInfo(packet));
    }
}
