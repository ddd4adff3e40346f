/*
 * Saves and loads a map from sector to sound as plain text under the "SpeakSectorMap" key through
 * MemoryCommunicator. saveMap writes one key;value line per entry in HashMap iteration order, and
 * loadMap splits that text back into a new map.
 */
package com.telnelia.storage;

import android.text.TextUtils;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.util.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SectorSoundsUtils {
    public static HashMap<String, String> loadMap() {
        String string = MemoryCommunicator.getString("SpeakSectorMap");
        // A missing or empty stored string gives null rather than an empty map, so callers must
        // handle null.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        // Stored as one "sector;sound" pair per line
        Iterator<String> it = Arrays.asList(string.split("\n")).iterator();
        HashMap<String, String> hashMap = new HashMap<>();
        while (true) {
            Iterator<String> lineAndEndPosIterator = it;
            if (lineAndEndPosIterator.hasNext()) {
                String next = lineAndEndPosIterator.next();
                // Only the first two semicolon-separated fields are used; for example "A;beep"
                // maps A to beep. If a key appears twice, the later line wins.
                String[] split = StringUtils.PATTERN_SEMICOLON.split(next);
                hashMap.put(split[0], split[1]);
            } else {
                return hashMap;
            }
        }
    }

    public static void saveMap(HashMap<String, String> hashMap) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            sb.append(entry.getKey());
            sb.append(';');
            sb.append(entry.getValue());
            // Each entry ends with a newline; the trailing one is harmless because String.split
            // drops trailing empty strings when loadMap reads the text back.
            sb.append('\n');
        }
        MemoryCommunicator.set("SpeakSectorMap", sb.toString());
    }
}
