package com.telnelia.storage;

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

/**
 * Holds parsed sectors and their hash. Constructors that receive data also persist it to the
 * "SectorsStorage" preferences, so the hash-only constructor can reload it later.
 */
public class SectorsStorage {
    private static final String SP_KEY_DATA = "data";
    private static final String SP_KEY_HASH = "hash";
    private static final String SP_KEY_TYPE = "type";
    private static final String SP_NAME = "SectorsStorage";
    private final String hash;
    private final SharedPreferences sharedPreferences = MTCAApplication.getApplication().getSharedPreferences(SP_NAME, 0);
    private final SharedPreferences.Editor editor = sharedPreferences.edit();
    private final Sectors.SectorsDataProto sectorsData;

    public enum DataType {
        XML,
        PROTO;

        public boolean nameEquals(String str) {
            return toString().equals(str);
        }
    }

    public SectorsStorage(String str, String str2) throws IOException {
        // Parsing runs before any preference is written, so a payload that fails to decode throws
        // and leaves the stored cache untouched.
        Sectors.SectorsDataProto sectorsData2 = getSectorsData(str);
        this.sectorsData = sectorsData2;
        this.hash = str2;
        this.editor.putString(SP_KEY_HASH, "");
        this.editor.putString(SP_KEY_DATA, str);
        this.editor.putString(SP_KEY_HASH, str2);
        // Marks the stored string as Base64 of a gzipped proto, so the hash constructor decodes it
        // the same way.
        this.editor.putString("type", DataType.XML.toString());
        this.editor.commit();
    }

    private static Sectors.SectorsDataProto getSectorsData(String str) throws IOException {
        GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(str.getBytes("US-ASCII"), Base64.DEFAULT)));
        try {
            return Sectors.SectorsDataProto.parseFrom(gzipInputStream);
        } finally {
            gzipInputStream.close();
        }
    }

    /**
     * Requires a non-null requested hash that equals the stored one, plus non-empty stored data. A
     * missing stored hash never matches.
     */
    private boolean sectorsAreUpToDate(String str, String str2, String str3) {
        return str.equals(str2) && !TextUtils.isEmpty(str3);
    }

    /**
     * False for storages built from a name array or from a stale cache, since both set the hash to
     * "".
     */
    public boolean containsRegions() {
        return !this.hash.isEmpty();
    }

    public String getLocalHashSectors() {
        return this.sharedPreferences.getString(SP_KEY_HASH, "");
    }

    private static Sectors.SectorsDataProto getSectorsData(byte[] bArr) throws InvalidProtocolBufferException {
        return Sectors.SectorsDataProto.parseFrom(bArr);
    }

    private static Sectors.SectorsDataProto getSectorsData(String[] strArr) {
        ArrayList<Sectors.Sector> arrayList = new ArrayList<>(strArr.length);
        for (String str : strArr) {
            Sectors.Sector.Builder newBuilder = Sectors.Sector.newBuilder();
            newBuilder.setName(str);
            arrayList.add(newBuilder.build());
        }
        return Sectors.SectorsDataProto.newBuilder().addAllSectors(arrayList).build();
    }

    public SectorsStorage(String[] strArr) {
        this.sectorsData = getSectorsData(strArr);
        this.hash = "";
    }

    public Sectors.SectorsDataProto getSectorsData() {
        return this.sectorsData;
    }

    public SectorsStorage(byte[] bArr, Sectors.SectorsDataProto sectorsDataProto) {
        this.sectorsData = sectorsDataProto;
        String geoDataHash = sectorsDataProto.getGeoDataHash();
        this.hash = geoDataHash;
        // Raw proto bytes are saved Base64-encoded under type PROTO. The hash comes from the
        // proto's geoDataHash, not from the caller.
        this.editor.putString(SP_KEY_DATA, Base64.encodeToString(bArr, Base64.NO_WRAP));
        this.editor.putString(SP_KEY_HASH, geoDataHash);
        this.editor.putString("type", DataType.PROTO.toString());
        this.editor.commit();
    }

    public SectorsStorage(String str) throws IOException {
        String string = this.sharedPreferences.getString(SP_KEY_HASH, null);
        String string2 = this.sharedPreferences.getString(SP_KEY_DATA, null);
        DataType dataType = DataType.XML;
        // Data stored without a type is treated as XML, i.e. Base64 of gzipped proto.
        String string3 = this.sharedPreferences.getString("type", dataType.toString());
        if (sectorsAreUpToDate(str, string, string2)) {
            if (dataType.nameEquals(string3)) {
                this.sectorsData = getSectorsData(string2);
                this.hash = str;
                return;
            }
            // Any type other than XML is read as Base64 of uncompressed proto bytes.
            this.sectorsData = getSectorsData(Base64.decode(string2.getBytes("US-ASCII"), Base64.DEFAULT));
            this.hash = str;
            return;
        }
        // On a hash mismatch the cache is neither read nor cleared; the result has no sectors and
        // no regions.
        this.sectorsData = getSectorsData(new String[0]);
        this.hash = "";
    }
}
