/*
 * Decodes a packet's proto bytes into an EtherArriveRadiusSettingProto and keeps the latest result
 * for getSetting.
 */
package com.telnelia.network.rx.proto.parsers;

import com.telnelia.network.RPacket;
import com.telnelia.proto.protogen.EtherArriveRadiusSetting.EtherArriveRadiusSettingProto;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public class EtherArriveRadiusSettingProtoParser extends AbstractProtoParser {

    /**
     * Starts as an all-default message, so getSetting returns a usable value before any packet
     * arrives and keeps the last good one when parsing throws.
     */
    private EtherArriveRadiusSettingProto etherArriveRadiusSetting = EtherArriveRadiusSettingProto.newBuilder().build();

    @Override
    public GeneratedMessageLite<?, ?> decodeProcess(RPacket packet) throws IOException {
        this.etherArriveRadiusSetting = EtherArriveRadiusSettingProto.parseFrom(packet.getProtoBytes());
        return etherArriveRadiusSetting;
    }

    public EtherArriveRadiusSettingProto getSetting() {
        return this.etherArriveRadiusSetting;
    }

}
