/*
 * Checks the length fields of BinaryUtilsClass. Lengths are written in 7-bit groups at an offset
 * and read back with their byte count, and a cut-off length is refused. It also checks 4-byte
 * little-endian integer conversion in both directions.
 */
package com.telnelia.crypto.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The packet framing's length fields: 7-bit groups and little-endian integers. */
public class BinaryUtilsClassTest {
    @Test
    public void sevenBitLengthsRoundTripAndTruncatedOnesAreRefused() {
        for (int value : new int[] {0, 127, 128, 300, 0x1FFFFFFF}) {
            byte[] buf = new byte[8];
            // Writing at offset 1 rather than 0 also checks that the offset is honoured on both
            // write and read.
            int written = BinaryUtilsClass.seventetsWrite(value, buf, 1);
            assertEquals(BinaryUtilsClass.seventetsBytesCount(value), written);
            int[] read = new int[2];
            assertTrue(BinaryUtilsClass.seventetsRead(buf, 1, read));
            // The read fills index 0 with the value and index 1 with the number of bytes consumed.
            assertArrayEquals(new int[] {value, written}, read);
        }
        // a continuation bit with no following byte is an incomplete length
        assertFalse(BinaryUtilsClass.seventetsRead(new byte[] {(byte) 0x80}, 0, new int[2]));
    }

    @Test
    public void integersAreLittleEndian() {
        byte[] b = new byte[4];
        BinaryUtilsClass.int2Bytes(0x01020304, b, 0);
        // 0x01020304 stored lowest byte first gives the bytes 04 03 02 01.
        assertArrayEquals(new byte[] {4, 3, 2, 1}, b);
        assertEquals(0x01020304, BinaryUtilsClass.bytes2Int(b, 0));
    }
}
