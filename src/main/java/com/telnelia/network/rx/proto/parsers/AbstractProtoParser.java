package com.telnelia.network.rx.proto.parsers;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.network.RPacket;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public abstract class AbstractProtoParser {

    public abstract GeneratedMessageLite<?, ?> decodeProcess(RPacket packet) throws IOException;

    public void onDebugLog(GeneratedMessageLite<?, ?> message) {
        Log.d("RxPP", message.toString());
    }

    /**
     * IOException never reaches the caller: it is printed and passed to FirebaseCrashlytics, so callers see only
     * whatever state decodeProcess left.
     */
    public void parseFrom(RPacket packet) {
        try {
            decodeProcess(packet);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
