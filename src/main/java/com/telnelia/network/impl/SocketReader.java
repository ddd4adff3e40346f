/*
 * Reads length-prefixed packets from a socket on a dedicated thread, turns each into an RPacket
 * and publishes it on one static subject. A packet is either plain XML or a split layout: an XML
 * invariant part, a decrypted variant part and an optional raw extended part. A malformed packet
 * is dropped, while an IOException ends the loop and is forwarded to the connection manager's
 * error observer unless close was called. The XML parser is static and shared, so
 * getPacketFromBytes is synchronized across all readers.
 */
package com.telnelia.network.impl;

import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import com.telnelia.crypto.utils.BinaryUtilsClass;
import com.telnelia.crypto.utils.VariantClass;
import com.telnelia.network.RPacket;
import com.telnelia.network.rx.xml.parsers.AbstractXMLPacketParser;
import com.ximpleware.ParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.subjects.PublishSubject;
import rx.Observable;

public class SocketReader {
    /**
     * Static, so subscribers stay attached across reconnections that create new readers.
     */
    private final static PublishSubject<RPacket> rPacketSubject = PublishSubject.create();
    /**
     * When the first decoded value equals this marker, the packet uses the split layout; any other
     * value means the whole packet is parsed as XML.
     */
    private final static byte byteForDifferentiate = 16;
    private final static VTDGen xmlParser = new VTDGen();
    private final Thread thread;
    /**
     * Volatile because close sets it from another thread while the reader thread checks it.
     */
    private volatile boolean terminated = false;

    public SocketReader(final Socket socket) {
        this.thread = new Thread(() -> this.readBytesFromSocket(socket));
        thread.start();
    }

    // Reads the size prefix, then the packet body
    private static byte[] getPacketByteBody(final Socket socket) throws IOException {
        // A zero size yields an empty body. Reads use a buffer of at most 8192 bytes, so a large
        // packet arrives in several reads.
        int size = getSizePacket(socket);
        if (size == 0) return new byte[0];
        final ByteArrayOutputStream result = new ByteArrayOutputStream(Math.min(size, 8192));
        final byte[] chunk = new byte[Math.min(size, 8192)];
        int numReadBytes = 0;
        for (;numReadBytes < size;) {
            final int read;
            try {
                read = socket.getInputStream().read(chunk, 0, Math.min(chunk.length, size - numReadBytes));
            } catch (SocketTimeoutException e) {
                // A read timeout is not an error: reading retries while the socket is connected
                // and its input is open.
                if (socket.isConnected() && !socket.isInputShutdown()) {
                    continue;
                } else {
                    throw new IOException("Закрытие сокета инициировано клиентом");
                }
            }
            if(read < 0){
                throw new IOException("Разрыв связи");
            }
            result.write(chunk, 0, read);
            numReadBytes += read;
        }

        return result.toByteArray();
    }

    private static boolean isInRange(final byte[] packet, final int offset, final int length) {
        // Written as offset <= length minus len to avoid overflowing offset + len. Example: a
        // 10-byte packet with offset 8 and length 3 fails, since 8 > 7.
        return offset >= 0 && length >= 0 && offset <= packet.length - length;
    }

    private static synchronized RPacket getPacketFromBytes(final byte[] packet) {
        final int[] values = new int[2];
        // The code treats values[0] as the decoded number and values[1] as an offset added to the
        // read position.
        if(!BinaryUtilsClass.seventetsRead(packet, 0, values))
            return null;

        RPacket rPacket;
        byte[] invariantPart;
        if (values[0] != byteForDifferentiate) {
            xmlParser.setDoc(packet);
            try {
                xmlParser.parse(false);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }

            final VTDNav node = xmlParser.getNav();
            final int packetNumber = AbstractXMLPacketParser.getPacketNumber(node);
            rPacket = new RPacket(packetNumber, node);
        }

        else {
            // In the split layout, the offset from the first read is where the invariant part's
            // header starts.
            int pos = values[1];
            if (pos < 0 || pos >= packet.length) {
                return null;
            }
            // The return value is not checked here; the isInRange test that follows rejects a bad
            // length or position.
            BinaryUtilsClass.seventetsRead(packet, pos, values);
            int tmp = pos + values[1];
            if (!isInRange(packet, tmp, values[0])) {
                return null;
            }
            invariantPart = new byte[values[0]];
            System.arraycopy(packet, tmp, invariantPart, 0, invariantPart.length);
            xmlParser.setDoc(invariantPart);
            try {
                xmlParser.parse(false);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }

            final VTDNav node = xmlParser.getNav();

            final int packetNumber = AbstractXMLPacketParser.getPacketNumber(node);

            pos = tmp + invariantPart.length;
            // With no bytes left for the variant header, the packet is dropped.
            if (pos >= packet.length) {
                return null;
            }
            BinaryUtilsClass.seventetsRead(packet, pos, values);
            byte[] variantPart;
            List<VariantClass> variants = null;
            tmp = pos + values[1];
            // A zero-length variant part leaves variants null rather than empty.
            if(values[0] != 0) {
                if (!isInRange(packet, tmp, values[0])) {
                    return null;
                }
                variantPart = new byte[values[0]];
                System.arraycopy(packet, tmp, variantPart, 0, variantPart.length);

                try {
                    // A decryption failure drops the whole packet, while a parse failure below
                    // keeps it with an empty variant list.
                    variantPart =
                            NetService.getTransientStorage().getCryptoBlockStorage().getCryptoblockDecryptor().process(variantPart);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

                try {
                    variants = VariantClass.parse(variantPart);
                } catch (Exception e) {
                    e.printStackTrace();
                    variants = Collections.emptyList();
                }
            }

            pos = tmp + values[0];
            // The extended part is optional: if nothing follows the variant part, the
            // three-argument constructor is used.
            if(pos >= packet.length) {
                rPacket = new RPacket(packetNumber, node, variants);
            }
            else {
                BinaryUtilsClass.seventetsRead(packet, pos, values);
                byte[] extendedPart = null;
                if(values[0] != 0) {
                    tmp = pos + values[1];
                    if (!isInRange(packet, tmp, values[0])) {
                        return null;
                    }
                    extendedPart = new byte[values[0]];
                    System.arraycopy(packet, tmp, extendedPart, 0, extendedPart.length);
                }
                rPacket = new RPacket(packetNumber, node, variants, extendedPart);
            }
        }

        return rPacket;
    }

    // Return current message's size (for body)
    private static int getSizePacket(final Socket clientSocket) throws IOException {
        byte b;
        final ArrayList<Byte> sizeBuf = new ArrayList<>();
        int rs;
        while (true) {
            try {
                rs = clientSocket.getInputStream().read();
            } catch (SocketTimeoutException e) {
                if (clientSocket.isConnected() && !clientSocket.isInputShutdown()) {
                    continue;
                } else {
                    throw new IOException("Закрытие сокета инициировано клиентом");
                }
            }

            if (rs == -1) {
                throw new IOException("Разрыв связи");
            }

            b = (byte) rs;
            // A set high bit marks a continuation byte. After four of them a fifth is rejected,
            // and the closing byte is appended after the loop.
            if (((byte) (b | 0b10000000)) == b) {
                if (sizeBuf.size() >= 4) {
                    throw new IOException("Invalid packet size");
                }
                sizeBuf.add(b);
            }
            else
                break;
        }

        sizeBuf.add(b);
        final int size = getSizePacket(sizeBuf);
        if (size < 0) {
            throw new IOException("Invalid packet size");
        }
        return size;
    }

    // Packet size from its 7-bit encoded bytes
    private static int getSizePacket(final ArrayList<Byte> accumulate) {
        long result = 0;

        for (int i = 0, len = accumulate.size(); i < len; ++i) {
            // Groups of 7 bits are taken least-significant first. Example: bytes 0x96, 0x01 give
            // 22 + (1 << 7) = 150.
            long byteValue = accumulate.get(i) & 0b01111111;
            result += byteValue << i * 7;
            // A sum past Integer.MAX_VALUE returns -1, which the caller turns into an IOException.
            if (i >= 4 || result > Integer.MAX_VALUE) {
                if (i >= 5 || result > Integer.MAX_VALUE) {
                    return -1;
                }
            }
        }

        return (int) result;
    }

    public static Observable<RPacket> getRPacketObservable() {
        // Buffers packets for subscribers slower than the reader thread instead of failing them.
        return rPacketSubject.onBackpressureBuffer();
    }

    private void readBytesFromSocket(final Socket clientSocket) {
        try {
            while (!terminated && !clientSocket.isClosed() && clientSocket.isConnected() && !clientSocket.isInputShutdown()) {

                // A malformed packet is dropped; a null would break the subscribers' filters.
                final RPacket rPacket = getPacketFromBytes(getPacketByteBody(clientSocket));
                if (rPacket != null)
                    rPacketSubject.onNext(rPacket);

            }
        } catch (IOException e) {
            // After close, a failing read is expected, so it is not reported as a communication
            // error.
            if (!terminated) {

                e.printStackTrace();
                NetService.getConnectionManager().getCommunicationErrorObserver().onNext(e);
            }
        }
    }

    public void close() {
        // Setting the flag first keeps the read failure caused by the close from being reported;
        // the loop ends at its next check or when a read fails.
        terminated = true;
        if(thread != null)
            thread.interrupt();
    }

}
