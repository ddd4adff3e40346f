/*
 * Wraps a parsed SectorsDataProto together with its hash and caches the encoded data in the
 * private "SectorsStorage" SharedPreferences under the data, hash and type keys. The base64-gzip
 * and raw-bytes constructors write that cache. The hash constructor reads it back and decodes
 * according to the stored type. The name-list constructor touches no preferences. An empty hash
 * marks an instance built without region data.
 */
package com.telnelia.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.telnelia.proto.protogen.Sectors;
import com.telnelia.view.MTCAApplication;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

public class SectorsStorage {
    private static final String SP_KEY_DATA = "data";
    private static final String SP_KEY_HASH = "hash";
    private static final String SP_KEY_TYPE = "type";
    private static final String SP_NAME = "SectorsStorage";
    private final String hash;
    private final SharedPreferences sharedPreferences = MTCAApplication.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    /**
     * Each instance takes its own editor; only the constructors that persist data commit it.
     */
    private final SharedPreferences.Editor editor = sharedPreferences.edit();
    private final Sectors.SectorsDataProto sectorsData;

    /**
     * The name stored under the type key selects decoding on restore: XML means base64 of
     * gzip-compressed proto bytes, and PROTO means base64 of raw proto bytes.
     */
    public enum DataType {
        XML,
        PROTO;

        public boolean nameEquals(String typeName) {
            return toString().equals(typeName);
        }
    }

    public SectorsStorage(String base64Data, String hash) throws IOException {
        // Decoding runs before any write, so a bad payload throws IOException and leaves the cache
        // untouched.
        this.sectorsData = getSectorsData(base64Data);
        this.hash = hash;
        this.editor.putString(SP_KEY_HASH, "");
        this.editor.putString(SP_KEY_DATA, base64Data);
        this.editor.putString(SP_KEY_HASH, hash);
        this.editor.putString(SP_KEY_TYPE, DataType.XML.toString());
        this.editor.commit();
    }

    private static Sectors.SectorsDataProto getSectorsData(String base64Data) throws IOException {
        // The data goes through base64 decoding, then gzip decompression, then proto parsing; the
        // finally block closes the gzip stream even when parsing throws.
        GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(base64Data.getBytes("US-ASCII"), Base64.DEFAULT)));
        try {
            return Sectors.SectorsDataProto.parseFrom(gzipInputStream);
        } finally {
            gzipInputStream.close();
        }
    }

    private boolean sectorsAreUpToDate(String requestedHash, String storedHash, String storedData) {
        // equals is called on requestedHash, so it must not be null. A matching hash with null or
        // empty stored data counts as out of date.
        return requestedHash.equals(storedHash) && !TextUtils.isEmpty(storedData);
    }

    public boolean containsRegions() {
        // False when the hash is empty, as set by the name-list constructor and by the restore
        // constructor's fallback.
        return !this.hash.isEmpty();
    }

    public String getLocalHashSectors() {
        // Reads the persisted hash, which can differ from this instance's hash, for example after
        // the name-list constructor, which persists nothing.
        return this.sharedPreferences.getString(SP_KEY_HASH, "");
    }

    private static Sectors.SectorsDataProto getSectorsData(byte[] protoBytes) throws InvalidProtocolBufferException {
        return Sectors.SectorsDataProto.parseFrom(protoBytes);
    }

    private static Sectors.SectorsDataProto getSectorsData(String[] sectorNames) {
        ArrayList<Sectors.Sector> arrayList = new ArrayList<>(sectorNames.length);
        for (String name : sectorNames) {
            Sectors.Sector.Builder newBuilder = Sectors.Sector.newBuilder();
            newBuilder.setName(name);
            arrayList.add(newBuilder.build());
        }
        return Sectors.SectorsDataProto.newBuilder().addAllSectors(arrayList).build();
    }

    /**
     * Builds sectors holding names only; the cache is left as it was and the hash is empty.
     */
    public SectorsStorage(String[] sectorNames) {
        this.sectorsData = getSectorsData(sectorNames);
        this.hash = "";
    }

    public Sectors.SectorsDataProto getSectorsData() {
        return this.sectorsData;
    }

    public SectorsStorage(byte[] protoBytes, Sectors.SectorsDataProto sectorsDataProto) {
        this.sectorsData = sectorsDataProto;
        // The hash is taken from the proto's geoDataHash rather than passed in, and the bytes are
        // stored base64-encoded without line wraps.
        String geoDataHash = sectorsDataProto.getGeoDataHash();
        this.hash = geoDataHash;
        this.editor.putString(SP_KEY_DATA, Base64.encodeToString(protoBytes, Base64.NO_WRAP));
        this.editor.putString(SP_KEY_HASH, geoDataHash);
        this.editor.putString(SP_KEY_TYPE, DataType.PROTO.toString());
        this.editor.commit();
    }

    public SectorsStorage(String requestedHash) throws IOException {
        String storedHash = this.sharedPreferences.getString(SP_KEY_HASH, null);
        String storedData = this.sharedPreferences.getString(SP_KEY_DATA, null);
        DataType dataType = DataType.XML;
        // When no type was saved, the data is treated as XML.
        String storedType = this.sharedPreferences.getString(SP_KEY_TYPE, dataType.toString());
        if (sectorsAreUpToDate(requestedHash, storedHash, storedData)) {
            if (dataType.nameEquals(storedType)) {
                this.sectorsData = getSectorsData(storedData);
                this.hash = requestedHash;
                return;
            }
            // PROTO path, for example stored hash "abc" with type PROTO and requested "abc": the
            // stored text is base64-decoded and the raw bytes are parsed without gzip.
            this.sectorsData = getSectorsData(Base64.decode(storedData.getBytes("US-ASCII"), Base64.DEFAULT));
            this.hash = requestedHash;
            return;
        }
        // On a hash mismatch or missing data, the instance falls back to empty sectors with an
        // empty hash, so containsRegions returns false.
        this.sectorsData = getSectorsData(new String[0]);
        this.hash = "";
    }
}
