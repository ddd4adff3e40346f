/*
 * Decodes a packet into an OrderArriveDistanceProto and holds the latest successfully parsed
 * message for getOrderArriveDistance.
 */
package com.telnelia.network.rx.proto.parsers;

import com.telnelia.network.RPacket;
import com.telnelia.proto.protogen.OrderArriveDistance.OrderArriveDistanceProto;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public class OrderArriveDistanceProtoParser extends AbstractProtoParser {


    private OrderArriveDistanceProto orderArriveDistanceProto;


    @Override
    public GeneratedMessageLite<?, ?> decodeProcess(RPacket packet) throws IOException {
        OrderArriveDistanceProto orderArriveDistanceProtoFromMessage = OrderArriveDistanceProto.parseFrom(packet.getProtoBytes());
        this.orderArriveDistanceProto = orderArriveDistanceProtoFromMessage;
        return orderArriveDistanceProtoFromMessage;
    }

    /**
     * Returns null until a decode succeeds, and after a failed decode it still returns the
     * previous message.
     */
    public OrderArriveDistanceProto getOrderArriveDistance() {
        return this.orderArriveDistanceProto;
    }
}
