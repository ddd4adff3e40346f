/*
 * Handles the server's list of sector MP3 file names and decides whether a download is needed,
 * using the version stored by SectorSoundsPacketProcessor. When a download is needed, the new
 * version is saved and each file name is mapped to a numbered local path. The map is then
 * persisted with SectorSoundsUtils, a request is queued for each file not yet received, and the
 * synchronize-finish packet is queued last. SectorSoundsConcreteSectorMP3PacketProcessor writes
 * the replies to those same paths.
 */
package com.telnelia.network.rx.xml.processors;

import com.telnelia.google_map.memory.FileManager;
import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.RPacket;
import com.telnelia.network.TPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.rx.xml.parsers.SectorSoundsXMLParser;
import com.telnelia.network.tx.models.TConcreteSectorMP3RequestModel;
import com.telnelia.network.tx.models.TEmptyModel;
import com.telnelia.storage.SectorSoundsUtils;
import com.telnelia.storage.Settings;
import com.telnelia.view.MTCAApplication;

import java.io.File;
import java.util.HashMap;

public class SectorSoundsMP3PacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);

        final HashMap<String, String> sectorsSoundsMap = new HashMap<>();
        final String speakSectorVersion = NetService.getTransientStorage().getSectorSpeakVersion();

        // When the announced version is the stored one and the index is at 0, the saved
        // sector-sound map is loaded and packet 47 is requested instead of downloading files.
        if ((Settings.getSpeakSectorVersion().equals(speakSectorVersion)) &&
                (NetService.getTransientStorage().getIndex() == 0)) {
            SocketWriter.addRequest(new TEmptyModel(PacketNumbers.SECTOR_SOUNDS_SYNCHRONIZE_FINISH));
            NetService.getPreferencesManager().getReceivedPreferences().setSectorSoundsMap(SectorSoundsUtils.loadMap());
            return;
        }

        // The version is stored before any file arrives. When the same version is announced again
        // with a non-zero index, the download resumes from that index instead of being skipped or
        // restarted.
        Settings.setSpeakSectorVersion(speakSectorVersion);

        final String[] fileNames = SectorSoundsXMLParser.getAllSectorMP3fileNames(packet.getVTDNav());

        final StringBuilder builder = new StringBuilder();
        // Every file is mapped, but requests start at the stored index, so files already
        // received are not requested again.
        final int startIndex = NetService.getTransientStorage().getIndex();
        for (int i = 0, max = fileNames.length; i < max; i++) {

            builder.append(FileManager.getRootDir(MTCAApplication.getApplication().getBaseContext()));
            builder.append(File.separator).append("Sounds").append(File.separator).append(i + 1).append(".mp3");
            // The key drops the last four characters, the extension, and upper-cases the rest. For
            // example, "a12.mp3" at i = 0 becomes "A12", mapped to Sounds/1.mp3.
            sectorsSoundsMap.put(fileNames[i].substring(0, fileNames[i].length() - 4).toUpperCase(), builder.toString());

            // Resetting the builder makes each path start from the root directory again.
            builder.setLength(0);

            final TConcreteSectorMP3RequestModel concreteSectorMP3RequestModel
                    = new TConcreteSectorMP3RequestModel();
            concreteSectorMP3RequestModel.setSectorMP3FileName(fileNames[i]);
            if (i >= startIndex) {
                SocketWriter.addRequest(new TPacket(concreteSectorMP3RequestModel));
            }
        }

        SectorSoundsUtils.saveMap(sectorsSoundsMap);

        // The finish packet is queued after all file requests.
        SocketWriter.addRequest(new TEmptyModel(PacketNumbers.SECTOR_SOUNDS_SYNCHRONIZE_FINISH));
    }


}
