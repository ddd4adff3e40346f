package com.telnelia.network.rx.xml.processors;

import app.orders.packets.Packet22Check;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketReader;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TSectorSoundsMP3RequestModel;
import com.telnelia.network.tx.models.TSectorSoundsRequestModel;

/**
 * Packet 40: the server is ready for the client to bring its data up to date. Takes the server
 * time, then asks for the sector sounds (41 for the version, 43 for the file list). The sound sync
 * ends when the client sends 47; the ether then loads, and the first ether packet (22) completes
 * the connection.
 */
public class LoginCanSyncRepositoryPacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        ServerTimePacketProcessor.updateServerTime(packet.getVTDNav(), this);

        NetService.getConnectionManager().setConnectionState(ConnectionStatesEnum.UPDATING_SOUND_FILES);

        SocketWriter.getTPacketObservable()
                .filter(tPacket -> tPacket.getBaseModel().getPacketNumber() == PacketNumbers.SECTOR_SOUNDS_SYNCHRONIZE_FINISH)
                .first()
                .subscribe(tPacket -> onSoundFilesUpdated());

        SocketWriter.addRequest(new TSectorSoundsRequestModel());
        SocketWriter.addRequest(new TSectorSoundsMP3RequestModel());
    }

    private static void onSoundFilesUpdated() {
        NetService.getConnectionManager().setConnectionState(ConnectionStatesEnum.LOADING_ETHER);
        SocketReader.getRPacketObservable()
                .filter(Packet22Check.instance)
                .first()
                .subscribe(rPacket -> NetService.getConnectionManager().setConnectionState(ConnectionStatesEnum.CONNECTED));
    }
}
