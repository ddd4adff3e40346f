/*
 * Decides whether GPS data sharing is active from three inputs: two Boolean user flags and the
 * received preferences.
 */
package app.rx.functions;

import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;

import rx.functions.Func3;

public final class GpsSharingFunction implements Func3<Object, Object, Object, Boolean> {
    public static final GpsSharingFunction INSTANCE = new GpsSharingFunction();

    @Override // rx.functions.Func3
    public final Boolean call(Object receiveGpsData, Object sendGpsData, Object receivedPreferences) {
        Boolean receiveGpsData2 = (Boolean) receiveGpsData;
        Boolean sendGpsData2 = (Boolean) sendGpsData;
        // Mandatory sharing wins outright and the flags are not read; otherwise both must be true,
        // e.g. receive true and send false gives false.
        return FunctionalPermissionsUtils.isSharingGpsDataMandatory(((ReceivedPreferences) receivedPreferences).getFunctionalPermissions()) || receiveGpsData2.booleanValue() && sendGpsData2.booleanValue();
    }
}
