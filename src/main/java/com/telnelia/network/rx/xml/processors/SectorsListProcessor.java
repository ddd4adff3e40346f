/*
 * Builds a SectorsStorage from a sectors-list packet and emits it on the sectors-storage observer.
 * When protobuf bytes are present they are parsed and used. Otherwise the XML hash and base64 data
 * are used, and the packet is dropped if either of them is empty. An IOException while building
 * the storage is printed, and nothing is emitted.
 */
package com.telnelia.network.rx.xml.processors;

import android.text.TextUtils;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.proto.parsers.SectorsListProtoParser;
import com.telnelia.network.rx.xml.parsers.SectorsListXMLParser;
import com.telnelia.storage.SectorsStorage;

import java.io.IOException;

public class SectorsListProcessor extends BaseXMLPacketProcessor {
    @Override
    public void process(RPacket packet) {
        super.process(packet);
        String hash = SectorsListXMLParser.getHash(packet.getVTDNav());
        String data64Str = SectorsListXMLParser.getData64Str(packet.getVTDNav());

        // With protobuf bytes present, empty XML fields do not stop processing.
        if ((TextUtils.isEmpty(hash) || TextUtils.isEmpty(data64Str)) && (packet.getProtoBytes() == null)) {
            return;
        }
        try {
            final SectorsStorage sectorsStorage;

            if (packet.getProtoBytes() != null) {
                SectorsListProtoParser parser = new SectorsListProtoParser();
                parser.parseFrom(packet);
                sectorsStorage = new SectorsStorage(packet.getProtoBytes(), parser.getSectorsData());
            } else {
                sectorsStorage = new SectorsStorage(data64Str, hash);
            }
            NetService.getDataSubjects().getSectorsStorageObserver().onNext(sectorsStorage);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
