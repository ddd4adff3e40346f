/*
 * Writes one sector sound, received as base64 text, to an MP3 file in the Sounds folder under the
 * app's root directory. The shared transient index is incremented before use, so an index of 0
 * gives 1.mp3. This matches the i + 1 numbering of the paths that SectorSoundsMP3PacketProcessor
 * stores in the sector-sound map, and requests start again from that index.
 */
package com.telnelia.network.rx.xml.processors;

import android.text.TextUtils;
import android.util.Base64;

import com.telnelia.google_map.memory.FileManager;
import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.xml.parsers.SectorSoundsXMLParser;
import com.telnelia.view.MTCAApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SectorSoundsConcreteSectorMP3PacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);

        int index = NetService.getTransientStorage().getIndex();
        index++;
        NetService.getTransientStorage().setIndex(index);

        final StringBuilder builder = new StringBuilder();
        builder.append(FileManager.getRootDir(MTCAApplication.getApplication().getBaseContext()));
        builder.append(File.separator);
        builder.append("Sounds");

        final File file = new File(builder.toString(), Integer.toString(index) + ".mp3");
        final File path = new File(builder.toString());

        // Any existing file is replaced by an empty one before decoding. An empty payload
        // therefore leaves an empty file at that index, while the index still advances.
        file.delete();
        path.mkdir();
        try {
            file.createNewFile();
        } catch (IOException e) {
        }
        final String mp3 = SectorSoundsXMLParser.getBase64MP3File(packet.getVTDNav());
        if (TextUtils.isEmpty(mp3)) return;

        try {
            final FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(Base64.decode(mp3.getBytes("US-ASCII"), Base64.DEFAULT));
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            // A failed write deletes the partly written file.
            file.delete();
        }

    }
}
