package com.telnelia.storage;

import android.text.TextUtils;

import c.c.d.a.a_2;
import c.c.d.a.b_2;
import c.c.d.a.i_2;
import c.c.d.a.j_2;
import c.c.d.a.j_2$a;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SectorSoundsUtils {
    /**
     * Returns null, not an empty map, when nothing is stored.
     */
    public static HashMap<String, String> loadMap() {
        String string = MemoryCommunicator.getString("SpeakSectorMap");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        // Stored as one "sector;sound" pair per line
        b_2.b_3 singleChar = new b_2.b_3('\n');
        Iterator<String> it = ((j_2$a) new j_2(new i_2(singleChar)).a(string)).iterator();
        HashMap<String, String> hashMap = new HashMap<>();
        while (true) {
            a_2<String> lineAndEndPosIterator = (a_2<String>) it;
            if (lineAndEndPosIterator.hasNext()) {
                String next = lineAndEndPosIterator.next();
                // Every line must hold a ';', or split[1] throws. A repeated sector key keeps the
                // value from its last line.
                String[] split = StringUtils.PATTERN_SEMICOLON.split(next);
                hashMap.put(split[0], split[1]);
            } else {
                return hashMap;
            }
        }
    }

    /**
     * Writes the format loadMap reads. Keys and values must not contain ';' or '\n', or they will
     * not split back into the same pairs.
     */
    public static void saveMap(HashMap<String, String> hashMap) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            sb.append(entry.getKey());
            sb.append(';');
            sb.append(entry.getValue());
            sb.append('\n');
        }
        MemoryCommunicator.set("SpeakSectorMap", sb.toString());
    }
}
