/*
 * Reads one text payload from a sector-monitoring packet and derives two kinds of updates from it:
 * a driver balance and driver counts per sector. Each update is located by a key, its value is
 * split on semicolons, and the result is emitted on the balance or drivers-per-sector observer. A
 * key that is absent produces no emission.
 */
package com.telnelia.network.rx.xml.processors;

import android.text.TextUtils;

import com.telnelia.model.Balance;
import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.DriversPerSectorDiff;
import com.telnelia.network.rx.xml.parsers.SectorMonitoringXMLParser;
import com.telnelia.util.StringUtils;
import com.telnelia.util.Utils;

import java.util.HashMap;

public class SectorMonitoringPacketProcessor extends BaseXMLPacketProcessor {

    /**
     * Key of the full list, in which each position is a sector index.
     */
    private static final String DRIVERS_PER_SECTOR_FULL = "sf";
    /**
     * Key of the diff list, made of explicit sector,count pairs.
     */
    private static final String DRIVERS_PER_SECTOR_DIFF = "sd";

    /**
     * Returns the text after the first occurrence of find plus one more character, the separator
     * after the key. For data "b:n;12.5" and find "b" it returns "n;12.5", and it returns null
     * when find is absent. The key can match anywhere in the string, not only at its start.
     */
    private static String get(String data, String find) {
        final int iFindStart = data.indexOf(find);
        if (iFindStart < 0) return null;

        return data.substring(iFindStart + 1 + find.length());
    }

    /**
     * Searches each line of multi-line data and uses the first line that contains id, or searches
     * the whole string otherwise. It returns the value split on semicolons, or null for empty data
     * or a missing id.
     */
    private static String[] getDriversPerSector(String id, String data) {
        if (TextUtils.isEmpty(data)) return null;

        String find;
        if (data.contains("\n")) {
            final String[] aLines = StringUtils.PATTERN_NEXT_LINE.split(data);
            for (String line : aLines) {
                find = get(line, id);
                if (find != null)
                    return StringUtils.PATTERN_SEMICOLON.split(find);
            }
        } else {
            find = get(data, id);
            if (find != null)
                return StringUtils.PATTERN_SEMICOLON.split(find);
        }

        return null;
    }

    private static void handleBalance(String data) {
        // Only single-line data is checked for a balance; multi-line data emits no balance.
        if (!TextUtils.isEmpty(data) && !data.contains("\n")) {
            final String find = get(data, "b");
            if (find == null) return;

            final String[] aBalance = StringUtils.PATTERN_SEMICOLON.split(find);

            // The first field is the state and the second the amount, parsed with 0 as fallback.
            // For example, "d;-3.5" gives BELOW_THRESHOLD and -3.5.
            final String state = aBalance[0];
            // State "f" stops without emitting, and so does a state without an amount field.
            if ("f".equals(state)) return;
            if (aBalance.length < 2) return;

            final Balance balance = new Balance();
            if ("d".equals(state)) {
                balance.setState(Balance.BalanceStatesEnum.BELOW_THRESHOLD);
            } else if ("n".equals(state)) {
                balance.setState(Balance.BalanceStatesEnum.ABOVE_THRESHOLD);
            } else {
                balance.setState(Balance.BalanceStatesEnum.UNKNOWN);
            }

            balance.setBalance(Utils.parseFloat(aBalance[1], 0));

            NetService.getDataSubjects().getBalanceObserver().onNext(balance);
        }
    }

    private static void handleDriversPerSector(String data) {
        // For example, "sf:3;0;5" maps sector 0 to 3, 1 to 0 and 2 to 5, and an unparsable count
        // becomes 0.
        String[] aDriversPerSector = getDriversPerSector(DRIVERS_PER_SECTOR_FULL, data);
        if (aDriversPerSector != null) {
            final HashMap<Integer, Integer> driversPerSector = new HashMap<>();
            for (int i = 0, size = aDriversPerSector.length; i < size; i++) {
                driversPerSector.put(i, Utils.parseInt(aDriversPerSector[i], 0));
            }
            NetService.getDataSubjects().getDriversPerSectorDiffObserver().onNext(new DriversPerSectorDiff(DriversPerSectorDiff.Mode.FULL, driversPerSector));
        }

        // Both keys are checked independently, so data holding both emits a full update followed
        // by a diff.
        aDriversPerSector = getDriversPerSector(DRIVERS_PER_SECTOR_DIFF, data);
        if (aDriversPerSector != null) {
            final HashMap<Integer, Integer> driversPerSector = new HashMap<>();
            for (String driver : aDriversPerSector) {
                // For example, "sd:4,2;7,0" maps sector 4 to 2 and sector 7 to 0. Entries with
                // fewer than two comma fields are skipped, and an unparsable sector becomes key
                // -1.
                final String[] a = StringUtils.PATTERN_COMMA.split(driver);
                if (a.length < 2) continue;
                driversPerSector.put(Utils.parseInt(a[0], -1), Utils.parseInt(a[1], 0));
            }
            NetService.getDataSubjects().getDriversPerSectorDiffObserver().onNext(new DriversPerSectorDiff(DriversPerSectorDiff.Mode.DIFF, driversPerSector));
        }
    }

    @Override
    public void process(RPacket packet) {
        super.process(packet);

        final String data = SectorMonitoringXMLParser.getData(packet.getVTDNav());

        // The balance is handled first, so its emission precedes the sector updates.
        handleBalance(data);
        handleDriversPerSector(data);
    }
}
