package com.telnelia.quanetro.test.util;

/**
 * Parses GPGSA and GPGGA sentences into static fields shared by all callers. Each sentence
 * overwrites the previous values.
 */
public class NmeaHelper {
    // Dilution of precision values
    public static Float pdop;
    public static Float vdop;
    public static Float hdop;

    // 1-GPS fix (SPS), 2-DGPS fix
    public static int isFixed;

    public static String MessageID;
    public static double latitude = Double.NaN;
    public static double longitude = Double.NaN;

    /**
     * Each block assumes the standard comma layout. A missing comma or a non-numeric field makes
     * substring or valueOf throw.
     */
    public static void DecodeString(String sentense) {
        int Count;
        int Pos1;
        int Pos2;

        if (sentense.contains("GPGSA")) {
            // GPGSA -GPS DOP and active satellites.
            // $GPGSA,A,3,04,05,,09,12,,,24,,,,,2.5,1.3,2.1*39
            // 1    = Mode:
            // M=Manual, forced to operate in 2D or 3D
            // A=Automatic, 3D/2D
            // 2    = Mode:
            // 1=Fix not available
            // 2=2D
            // 3=3D
            // 3-14 = IDs of SVs used in position fix
            // (null for unused fields)
            // 15   = PDOP
            // 16   = HDOP
            // 17   = VDOP
            Pos2 = sentense.lastIndexOf("*");
            // DOP fields are read backwards from the checksum marker: VDOP, then HDOP, then PDOP.
            // The sample above gives 2.1, 1.3 and 2.5.
            Pos1 = sentense.lastIndexOf(",", Pos2);
            // VDOP
            String tmpStr = sentense.substring(Pos1 + 1, Pos2);
            // An empty DOP field in GPGSA becomes -1.
            if (tmpStr.length() > 0)
                vdop = Float.valueOf(tmpStr);
            else vdop = -1.0f;
            // Only VDOP is passed on to SensorValues.
            SensorValues.getInstance().setVDOP(vdop);

            Pos2 = Pos1;
            Pos1 = sentense.lastIndexOf(",", Pos2 - 1);
            // HDOP
            tmpStr = sentense.substring(Pos1 + 1, Pos2);
            if (tmpStr.length() > 0)
                hdop = Float.valueOf(tmpStr);
            else hdop = -1.0f;

            // PDOP
            tmpStr = sentense.substring(sentense.lastIndexOf(",", Pos1 - 1) + 1, Pos1);
            if (tmpStr.length() > 0)
                pdop = Float.valueOf(tmpStr);
            else pdop = -1.0f;
        }

        if (sentense.contains("GPGGA")) {
            // GPGGA -Global Positioning System Fix Data.
            // Fields:
            // 1 - UTC of Position
            // 2 - Latitude
            // 3 - N or S
            // 4 - Longitude
            // 5 - E or W
            // 6 - GPS quality indicator (0=invalid; 1=GPS fix; 2=Diff. GPS fix)
            // 7 - Number of satellites in use [not those in view]
            // 8 - Horizontal dilution of position
            // 9 - Antenna altitude above/below mean sea level (geoid)
            // 10 - Meters  (Antenna height unit)
            // 11 - Geoidal separation (Diff. between WGS-84 earth ellipsoid and
            // mean sea level.  -=geoid is below WGS-84 ellipsoid)
            // 12 - Meters  (Units of geoidal separation)
            // 13 - Age in seconds since last update from diff. reference station
            // 14 - Diff. reference station ID#
            // 15 - Checksum

            Count = 0;
            Pos1 = 0;
            // Moves to the second comma, past the time field.
            while (Count < 2) {
                Pos1++;
                Pos1 = sentense.indexOf(",", Pos1);
                Count++;
            }
            // Latitude
            Pos1++;
            Pos2 = sentense.indexOf(",", Pos1);
            String tmpStr = sentense.substring(Pos1, Pos2);
            if (tmpStr.length() > 0)
                latitude = convert(tmpStr, 2);
            else
                latitude = Double.NaN;

            // N/S
            Pos1 = Pos2 + 1;
            Pos2 = sentense.indexOf(",", Pos1);
            tmpStr = sentense.substring(Pos1, Pos2);
            // S here and W below negate the value, and NaN stays NaN.
            if (tmpStr.equalsIgnoreCase("S"))
                latitude = -latitude;

            // Longitude
            Pos1 = Pos2 + 1;
            Pos2 = sentense.indexOf(",", Pos1);
            tmpStr = sentense.substring(Pos1, Pos2);
            if (tmpStr.length() > 0)
                longitude = convert(tmpStr, 3);
            else
                longitude = Double.NaN;

            // E/W
            Pos1 = Pos2 + 1;
            Pos2 = sentense.indexOf(",", Pos1);
            tmpStr = sentense.substring(Pos1, Pos2);
            if (tmpStr.equalsIgnoreCase("W"))
                longitude = -longitude;

            Pos1 = Pos2 + 1;
            Pos2 = sentense.indexOf(",", Pos1);
            tmpStr = sentense.substring(Pos1, Pos2);
            // An empty quality field becomes 10, which differs from both fix codes 1 and 2.
            if (tmpStr.length() > 0)
                isFixed = Integer.valueOf(tmpStr);
            else
                isFixed = 10;

            // Skips field 7, the satellite count, to reach the HDOP field.
            Pos1 = Pos2 + 1;
            Pos1 = sentense.indexOf(",", Pos1) + 1;
            Pos2 = sentense.indexOf(",", Pos1);
            tmpStr = sentense.substring(Pos1, Pos2);
            // An empty HDOP here becomes 100, not -1 as in GPGSA. hdop holds whichever sentence
            // came last.
            if (tmpStr.length() > 0)
                hdop = Float.valueOf(tmpStr);
            else
                hdop = 100.0f;
        }
    }

    /**
     * Returns NaN for null or empty input, and expects at least digitCount leading degree digits.
     */
    public static double convert(String coordinate, int digitCount) {
        double Seconds, Degrees;
        if (coordinate == null || coordinate.length() <= 0)
            return Double.NaN;
        Degrees = Double.valueOf(coordinate.substring(0, digitCount));
        Seconds = Double.valueOf(coordinate.substring(digitCount)) / 60.0;
        return Seconds + Degrees;
    }
}
