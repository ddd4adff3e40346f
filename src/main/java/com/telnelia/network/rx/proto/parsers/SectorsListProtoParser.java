/*
 * Decodes a sectors packet's protobuf bytes into SectorsDataProto and keeps the last decoded
 * message for getSectorsData, which returns an empty message until a packet has decoded.
 */
package com.telnelia.network.rx.proto.parsers;

import com.telnelia.network.RPacket;
import com.telnelia.proto.protogen.Sectors;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public class SectorsListProtoParser extends AbstractProtoParser {

    private Sectors.SectorsDataProto sectorsData;

    public SectorsListProtoParser() {
        super();
        sectorsData = Sectors.SectorsDataProto.newBuilder().build();
    }

    @Override
    public GeneratedMessageLite<?, ?> decodeProcess(RPacket incomingPacket) throws IOException {
        // A failed parse throws before the assignment, so the previous data is kept.
        return sectorsData = Sectors.SectorsDataProto.parseFrom(incomingPacket.getProtoBytes());
    }

    public Sectors.SectorsDataProto getSectorsData() {
        return sectorsData;
    }
}
