/*
 * Holds the key material and cipher objects for one connection's login handshake. The expected
 * order of calls is setMTData to supply the version list and Base64 text whose decoded bytes form
 * the encryption key, then getInfoFromSocket to record both endpoints, then
 * createKeysAndCryptoBlocks. That last call builds the encryptor, makes a fresh decryption key and
 * its decryptor, and packs the endpoints, that key and the login credentials into a list of tagged
 * values. flushKeysAndCryptoblocks drops the keys, ciphers and login list but keeps the endpoints,
 * and the protocol version is one static value shared by every instance.
 */
package com.telnelia.util.cryptoutil;

import android.util.Base64;

import com.telnelia.crypto.utils.DynamicCryptoClass;
import com.telnelia.crypto.utils.VariantClass;
import com.telnelia.network.NetworkSettings;

import java.io.IOException;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

public class CryptoBlockStorage {

    /**
     * Starts as an empty array rather than null, so the length check in isNewProtocolDataCorrect
     * cannot fail before any data has been decoded.
     */
    private byte[] MTDataBytes = new byte[0];
    private byte[] decryptionKey = new byte[0];
    private DynamicCryptoClass cryptoblockDecryptor;
    private DynamicCryptoClass cryptoblockEncryptor;

    private String mtData;
    private String localIPAddress;
    private String remoteIPAddressAndPort;

    private int localPort;
    private ArrayList<VariantClass> loginVariantClasses;
    private String[] supportedVersions;
    /**
     * Static, so a value set through setProtocol is seen by every instance and outlives
     * flushKeysAndCryptoblocks.
     */
    private static int protocolVersion;

    /**
     * Wraps the id in a one-element int array because that is the form this list stores integers
     * in; for example, order id 7 gives a single value holding [7] with tag 16.
     */
    public static ArrayList<VariantClass> getListForOrderAccepting(int orderID) {
        int[] orderIDAsArray = new int[1];
        orderIDAsArray[0] = orderID;

        ArrayList<VariantClass> resultVar = new ArrayList<>();
        VariantClass varPacketOrdID = new VariantClass(orderIDAsArray);
        varPacketOrdID.setTag(16);
        resultVar.add(varPacketOrdID);
        return resultVar;
    }

    public static int getProtocol() {
        return protocolVersion;
    }

    /**
     * Builds the values in the fixed tag order 16, 17, 0, 18, 19. getInfoFromSocket must run
     * first; otherwise the local entry is built from unset fields, and Java string concatenation
     * turns it into "null:0".
     */
    private void serializeDataForLoginNetModel(NetworkSettings settings) {
        loginVariantClasses = new ArrayList<VariantClass>();
        VariantClass varLocalIpAndPort = new VariantClass(localIPAddress + ":" + localPort);
        varLocalIpAndPort.setTag(16);
        loginVariantClasses.add(varLocalIpAndPort);

        VariantClass varRemoteIpAndPort = new VariantClass(remoteIPAddressAndPort);
        varRemoteIpAndPort.setTag(17);
        loginVariantClasses.add(varRemoteIpAndPort);

        VariantClass varKey = new VariantClass(decryptionKey);
        varKey.setTag(0);
        loginVariantClasses.add(varKey);

        int[] loginIDAsArray = new int[1];
        loginIDAsArray[0] = settings.getLogin();
        VariantClass varLoginID = new VariantClass(loginIDAsArray);
        varLoginID.setTag(18);
        loginVariantClasses.add(varLoginID);

        String loginPassword = settings.getPassword();
        VariantClass varPassword = new VariantClass(loginPassword);
        varPassword.setTag(19);
        loginVariantClasses.add(varPassword);
    }

    public static void setProtocol(int protocolVersionIn) {
        protocolVersion = protocolVersionIn;
    }

    /**
     * Each step has its own catch, so a failure only prints a trace and leaves that field as it
     * was while the later steps still run. The decryption key must be generated before its
     * decryptor is parsed and before the login list is built, because both read decryptionKey.
     */
    public void createKeysAndCryptoBlocks(NetworkSettings settings) {
        try {
            // The boolean passed here is true, while the decryptor below is parsed with false.
            cryptoblockEncryptor = DynamicCryptoClass.parseKeyData(MTDataBytes, true, new Random());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The key bytes come from SecureRandom, while both parseKeyData calls use a plain
            // Random.
            decryptionKey = DynamicCryptoClass.generateDynamicCryptKey(new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            cryptoblockDecryptor = DynamicCryptoClass.parseKeyData(decryptionKey, false, new Random());
        } catch (Exception e) {
            e.printStackTrace();
        }
        serializeDataForLoginNetModel(settings);
    }

    /**
     * After this call the getters return null and isNewProtocolDataCorrect returns false until the
     * data is set and the keys are built again.
     */
    public void flushKeysAndCryptoblocks() {
        supportedVersions = null;
        mtData = null;
        MTDataBytes = null;
        cryptoblockEncryptor = null;
        decryptionKey = null;
        cryptoblockDecryptor = null;
        loginVariantClasses = null;
    }

    public DynamicCryptoClass getCryptoblockDecryptor() {
        return cryptoblockDecryptor;
    }

    public DynamicCryptoClass getCryptoblockEncryptor() {
        return cryptoblockEncryptor;
    }

    /**
     * The local endpoint is kept as a separate address and port, and the remote one is kept as a
     * single "address:port" string that goes straight into the login list.
     */
    public void getInfoFromSocket(Socket socket) {
        localIPAddress = socket.getLocalAddress().getHostAddress();
        localPort = socket.getLocalPort();
        remoteIPAddressAndPort = socket.getInetAddress().getHostAddress() + ":" + socket.getPort();
    }

    public ArrayList<VariantClass> getLoginVariantClasses() {
        return loginVariantClasses;
    }

    /**
     * Short-circuit order matters: after a flush MTDataBytes is null, but supportedVersions is
     * null too, so the length is never read. For example, 120 Base64 characters without padding
     * decode to exactly 90 bytes, which passes the check.
     */
    public boolean isNewProtocolDataCorrect() {
        return (supportedVersions != null) && (mtData != null) && (MTDataBytes.length >= 90);
    }

    /**
     * A null argument is ignored, keeping the old key and encryptor. If parsing throws,
     * MTDataBytes has already been replaced while the encryptor is still the old one.
     */
    public void resetKeyAndCryptoblockForEncryption(byte[] keyData) {
        if (keyData == null) {
            return;
        }
        MTDataBytes = keyData;
        try {
            cryptoblockEncryptor = DynamicCryptoClass.parseKeyData(keyData, true, new Random());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Versions and text are stored even when the text is null; in that case MTDataBytes keeps its
     * previous bytes, and the null mtData makes isNewProtocolDataCorrect false.
     */
    public void setMTData(String[] versions, String data) {
        supportedVersions = versions;
        mtData = data;
        if (data == null) {
            return;
        }
        try {
            MTDataBytes = Base64.decode(data.getBytes("US-ASCII"), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
