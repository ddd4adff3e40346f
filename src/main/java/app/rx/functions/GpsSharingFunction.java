package app.rx.functions;

import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;

import k.v.g_2;

/**
 * Gives true when GPS sharing is mandatory, or else only when receiving and sending are both on.
 */
public final class GpsSharingFunction implements g_2 {
    public static final GpsSharingFunction INSTANCE = new GpsSharingFunction();

    @Override // k.v.g_2
    public final Object a(Object receiveGpsData, Object sendGpsData, Object receivedPreferences) {
        Boolean receiveGpsData2 = (Boolean) receiveGpsData;
        Boolean sendGpsData2 = (Boolean) sendGpsData;
        // The mandatory check short-circuits, so the flags are unboxed only when it is false; a
        // null flag then throws.
        return FunctionalPermissionsUtils.isSharingGpsDataMandatory(((ReceivedPreferences) receivedPreferences).getFunctionalPermissions()) || receiveGpsData2.booleanValue() && sendGpsData2.booleanValue();
    }
}
