/*
 * Packs a list of typed values (byte, short, int, float and double arrays or a UTF-8 string) into
 * one byte stream and reads such a stream back. getBytes asks each VariantClass for its chunk
 * through getDataChunkBytes and joins the chunks. parse walks the stream, splits it on each
 * chunk's length prefix and hands each chunk to parseDataChunk. A chunk is a length value counting
 * everything after it, then an optional TYPE_TAGGED marker followed by the tag, then the type
 * code, then the payload, with all header numbers written by BinaryUtilsClass.seventetsWrite. On
 * reading, chunks with a type code the parser does not know are dropped, not reported.
 */
package com.telnelia.crypto.utils;

import java.util.ArrayList;
import java.util.List;

public class VariantClass {

    /**
     * Type codes written into each chunk header and matched again by parseDataChunk, so changing
     * one makes streams written with the old value parse as another type or be dropped.
     */
    public static final int TYPE_BYTE_ARRAY = 0x01;
    public static final int TYPE_SHORT_ARRAY = 0x02;
    public static final int TYPE_INT_ARRAY = 0x03;
    public static final int TYPE_FLOAT_ARRAY = 0x08;
    public static final int TYPE_DOUBLE_ARRAY = 0x09;
    public static final int TYPE_UTF8_STRING = 0x40;

    /**
     * Marker written before the tag of a tagged chunk; because 0 is taken by it, no payload type
     * can use 0.
     */
    private static final int TYPE_TAGGED = 0x00;

    /**
     * Set by setTag or by parsing; when true the chunk header carries TYPE_TAGGED and tag ahead of
     * type.
     */
    public boolean tagged; /* default false */
    public int tag;
    public int type;

    /**
     * Only the field matching type is filled, the others stay null, and getDataChunkBytes reads
     * only the one selected by type.
     */
    public byte dataByte[];
    public short dataShort[];
    public int dataInt[];
    public float dataFloat[];
    public double dataDouble[];
    public String dataString;

    /**
     * The array is kept by reference, not copied, so later changes to it show up in getBytes
     * output.
     */
    public VariantClass(byte[] _data) {
        type = TYPE_BYTE_ARRAY;
        dataByte = _data;
    }

    public VariantClass(short[] _data) {
        type = TYPE_SHORT_ARRAY;
        dataShort = _data;
    }

    public VariantClass(int[] _data) {
        type = TYPE_INT_ARRAY;
        dataInt = _data;
    }

    public VariantClass(float[] _data) {
        type = TYPE_FLOAT_ARRAY;
        dataFloat = _data;
    }

    public VariantClass(double[] _data) {
        type = TYPE_DOUBLE_ARRAY;
        dataDouble = _data;
    }

    public VariantClass(String _data) {
        type = TYPE_UTF8_STRING;
        dataString = _data;
    }

    /**
     * Used only by parseDataChunk, which fills the payload field afterwards; type may hold
     * TYPE_TAGGED until the real type is read.
     */
    private VariantClass(int _type) {
        type = _type;
    }

    public void setTag(int _tag) {
        tagged = true;
        tag = _tag;
    }

    /**
     * Returns an empty array for a null or empty list. Each chunk is built first so the total size
     * is known, then all chunks are copied once into a single buffer in list order; an element
     * with an unknown type makes getDataChunkBytes throw, and the whole call fails.
     */
    public static byte[] getBytes(List<VariantClass> list) throws Exception {
        if (list == null) return new byte[0];
        int count = list.size();

        byte[][] chunks = new byte[count][];

        int fullLen = 0;
        for (int i = 0; i < count; i++) {
            chunks[i] = list.get(i).getDataChunkBytes();
            fullLen += chunks[i].length;
        }

        byte[] data = new byte[fullLen];

        int offset = 0;
        for (int i = 0; i < count; i++) {

            System.arraycopy(chunks[i], 0, data, offset, chunks[i].length);
            offset += chunks[i].length;
        }

        return data;
    }

    /**
     * Builds one chunk. headerLen is the size of the type code plus, when tagged, the sizes of the
     * marker and the tag. The length prefix written first covers headerLen plus the payload but
     * not itself, which is why the array also adds seventetsBytesCount of that sum.
     */
    private byte[] getDataChunkBytes() throws Exception {
        byte[] buf;

        int headerLen = BinaryUtilsClass.seventetsBytesCount(type);

        if (tagged) {
            headerLen += BinaryUtilsClass.seventetsBytesCount(TYPE_TAGGED) + BinaryUtilsClass.seventetsBytesCount(tag);
        }

        switch (type) {
            // Byte arrays go out as they are, without a copy.
            case TYPE_BYTE_ARRAY:
                buf = dataByte;
                break;

            // Each short is written low byte first: 0x1234 becomes 0x34, 0x12, so three shorts
            // give a six-byte payload.
            case TYPE_SHORT_ARRAY:
                buf = new byte[dataShort.length * 2];
                int cursor = 0;
                for (int data : dataShort) {
                    buf[cursor++] = (byte) ((data >> 0) & 0xFF);
                    buf[cursor++] = (byte) ((data >> 8) & 0xFF);
                }
                break;

            // Ints and floats take four bytes each, laid out by BinaryUtilsClass.int2Bytes; floats
            // go through their raw IEEE 754 bits.
            case TYPE_INT_ARRAY:
                buf = new byte[dataInt.length * 4];
                cursor = 0;
                for (int data : dataInt) {
                    BinaryUtilsClass.int2Bytes(data, buf, cursor);
                    cursor += 4;
                }
                break;

            case TYPE_FLOAT_ARRAY:
                buf = new byte[dataFloat.length * 4];
                cursor = 0;
                for (float data : dataFloat) {
                    BinaryUtilsClass.int2Bytes(Float.floatToIntBits(data), buf, cursor);
                    cursor += 4;
                }
                break;

            // Each double takes eight bytes: the low 32 bits of its IEEE 754 bits first, then the
            // high 32, so 1.0 (0x3FF0000000000000) writes int 0 and then int 0x3FF00000.
            case TYPE_DOUBLE_ARRAY:
                buf = new byte[dataDouble.length * 8];
                cursor = 0;
                for (double data : dataDouble) {
                    long bits = Double.doubleToLongBits(data);

                    BinaryUtilsClass.int2Bytes((int) bits, buf, cursor);
                    cursor += 4;
                    BinaryUtilsClass.int2Bytes((int) (bits >> 32), buf, cursor);
                    cursor += 4;
                }
                break;

            case TYPE_UTF8_STRING:
                buf = dataString.getBytes("UTF-8");
                break;

            default:
                throw new Exception("");
        }

        byte[] data = new byte[BinaryUtilsClass.seventetsBytesCount(headerLen + buf.length) + headerLen + buf.length];
        int offset = 0;

        // Write order must match what parseDataChunk reads: length prefix, then marker and tag if
        // tagged, then type, then payload.
        offset += BinaryUtilsClass.seventetsWrite(headerLen + buf.length, data, offset);

        if (tagged) {
            offset += BinaryUtilsClass.seventetsWrite(TYPE_TAGGED, data, offset);
            offset += BinaryUtilsClass.seventetsWrite(tag, data, offset);
        }

        offset += BinaryUtilsClass.seventetsWrite(type, data, offset);

        System.arraycopy(buf, 0, data, offset, buf.length);


        return data;
    }

    /**
     * Throws on a null buffer, on a length prefix that cannot be read and on a chunk that would
     * run past the end; an empty buffer gives an empty list. seventetsRead puts the decoded value
     * in v[0] and the number of bytes it used in v[1].
     */
    public static List<VariantClass> parse(byte[] buf) throws Exception {
        List<VariantClass> list = new ArrayList<>();
        if (buf == null) throw new Exception("");

        int offset = 0;
        int buf_len = buf.length;

        int[] v = new int[2];
        while (offset < buf_len) {
            if (!BinaryUtilsClass.seventetsRead(buf, offset, v)) throw new Exception("");

            offset += v[1];
            // The chunk length v[0] must fit in what remains, so a truncated stream fails here
            // rather than inside parseDataChunk.
            if (offset + v[0] > buf_len) throw new Exception("");

            VariantClass vr = parseDataChunk(buf, offset, v[0]);
            offset += v[0];
            // Null means an unknown type; offset has already moved past that chunk, so it is
            // skipped and parsing goes on with the next one.
            if (vr != null) {
                list.add(vr);
            }
        }
        return list;
    }

    /**
     * Decodes one chunk whose header and payload fill buf from offs up to offs + len; parse has
     * already consumed the length prefix.
     */
    private static VariantClass parseDataChunk(byte[] buf, int offs, int len) throws Exception {
        int[] v = new int[2];

        if (!BinaryUtilsClass.seventetsRead(buf, offs, v)) throw new Exception("");

        // end of this chunk, the header is counted inside len
        int buf_len = offs + len;

        offs += v[1];

        VariantClass result = new VariantClass(v[0]);

        // A leading TYPE_TAGGED code means the tag and then the real type follow.
        if (result.type == TYPE_TAGGED) {
            if (!BinaryUtilsClass.seventetsRead(buf, offs, v)) throw new Exception("");
            result.tagged = true;
            result.tag = v[0];
            offs += v[1];

            if (!BinaryUtilsClass.seventetsRead(buf, offs, v)) throw new Exception("");

            result.type = v[0];
            offs += v[1];
        }

        // What is left of the chunk after the header is the payload; a negative value means the
        // header was longer than the chunk's declared length.
        len = buf_len - offs;
        if (len < 0) throw new Exception("");

        switch (result.type) {
            case TYPE_BYTE_ARRAY:
                result.dataByte = new byte[len];
                System.arraycopy(buf, offs, result.dataByte, 0, len);
                break;

            case TYPE_SHORT_ARRAY:
                // Payload sizes must be whole multiples of the element size (2, 4 or 8 bytes), or
                // the chunk is rejected.
                if ((len & 0x01) > 0) throw new Exception("");
                len = len >> 1;
                result.dataShort = new short[len];
                for (int i = 0; i < len; i++) {
                    // The low byte is masked to stay unsigned, the high byte keeps its sign and
                    // the cast keeps 16 bits: bytes 0x34, 0x12 give 0x1234.
                    result.dataShort[i] = (short) ((((int) buf[offs++]) & 0xFF) + (buf[offs++] << 8));
                }
                break;

            case TYPE_INT_ARRAY:
                if ((len & 0x03) > 0) throw new Exception("");
                len = len >> 2;
                result.dataInt = new int[len];
                for (int i = 0; i < len; i++) {
                    result.dataInt[i] = BinaryUtilsClass.bytes2Int(buf, offs);
                    offs += 4;
                }
                break;

            case TYPE_FLOAT_ARRAY:
                if ((len & 0x03) > 0) throw new Exception("");
                len = len >> 2;
                result.dataFloat = new float[len];
                for (int i = 0; i < len; i++) {
                    result.dataFloat[i] = Float.intBitsToFloat(BinaryUtilsClass.bytes2Int(buf, offs));
                    offs += 4;
                }
                break;

            case TYPE_DOUBLE_ARRAY:
                if ((len & 0x07) > 0) throw new Exception("");
                len = len >> 3;
                result.dataDouble = new double[len];
                for (int i = 0; i < len; i++) {
                    // The 0xFFFFFFFFL mask stops a negative low int from sign-extending into the
                    // high half before the two halves are joined.
                    long bits = ((long) BinaryUtilsClass.bytes2Int(buf, offs) & 0xFFFFFFFFL);
                    offs += 4;
                    bits |= (((long) BinaryUtilsClass.bytes2Int(buf, offs) & 0xFFFFFFFFL) << 32);
                    offs += 4;
                    result.dataDouble[i] = Double.longBitsToDouble(bits);
                }
                break;

            case TYPE_UTF8_STRING:
                result.dataString = new String(buf, offs, len, "UTF-8");
                break;

            // Unknown type codes, a second TYPE_TAGGED among them, yield null, so parse drops the
            // chunk.
            default:
                return null;
        }
        return result;
    }
}
