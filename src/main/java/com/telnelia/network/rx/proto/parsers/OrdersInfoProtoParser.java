/*
 * Parses a packet as an OrderInfoProto and builds an Order from the same packet for getOrder.
 */
package com.telnelia.network.rx.proto.parsers;

import com.telnelia.network.RPacket;
import com.telnelia.proto.protogen.OrderInfo.OrderInfoProto;
import com.telnelia.storage.model.Order;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public class OrdersInfoProtoParser extends AbstractProtoParser {

    private Order order;

    @Override
    public GeneratedMessageLite<?, ?> decodeProcess(RPacket packet) throws IOException {
        OrderInfoProto orderInfoProto = OrderInfoProto.parseFrom(packet.getProtoBytes());
        // The Order is built from the packet itself, not from the parsed proto, and only when the
        // parse above did not throw; getOrder stays null until then.
        this.order = new Order(packet);
        return orderInfoProto;
    }

    public Order getOrder() {
        return order;
    }
}
