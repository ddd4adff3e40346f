/*
 * Builds the login response model from the given NetworkSettings and from app-wide sources: the
 * stored driver state, a filter id from FilterManager, device details, the app version and the
 * local sector hash. build is static, keeps no state between calls and returns a new model each
 * time, filled from whatever those sources hold at that moment.
 */
package com.telnelia.network.tx.models.builders;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telnelia.filters.FilterManager;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.NetworkSettings;
import com.telnelia.network.NetworkUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.tx.models.TLoginResponseModel;
import com.telnelia.network.tx.models.inner.TLoginResponsePhoneInfo;
import com.telnelia.network.tx.models.inner.TLoginResponseTariffsCalculator;
import com.telnelia.util.Utils;
import com.telnelia.view.MTCAApplication;

public class TLoginResponseModelBuilder {

    public static TLoginResponseModel build(NetworkSettings networkSettings) {
        TLoginResponseModel loginResponse = new TLoginResponseModel();
        loginResponse.setNewState(MemoryCommunicator.getString("DriverState"));
        // The id comes from FilterManager.getIncrementedFilterId on every build call, so every
        // model built fetches its own id.
        loginResponse.setFilterID(FilterManager.getIncrementedFilterId());
        loginResponse.setLogin(networkSettings.getLogin());
        loginResponse.setPassword(networkSettings.getPassword());
        loginResponse.setPhoneInfo(getTelephoneInfo());
        // Fixed string sent as is; nothing in the settings or on the device changes it.
        loginResponse.setSupportedFunctions("AA1:3;PBI:3;EAD:1");
        String versionName = Utils.getApplicationVersionName(MTCAApplication.getApplication());
        // TextUtils.isEmpty is true for both null and "", so either case sends the literal "error"
        // instead of a blank version.
        loginResponse.setVersionName(TextUtils.isEmpty(versionName) ? "error" : versionName);
        loginResponse.setIpPort(NetworkUtils.getCurrentIP(networkSettings) + ":" + networkSettings.getPort());
        loginResponse.setSectorsHash(NetService.getDataSubjects().getSectorsStorage().getLocalHashSectors());

        TLoginResponseTariffsCalculator tariffsCalculator = new TLoginResponseTariffsCalculator();
        // Sets the same "1, 2" value the calculator already starts with, so the attribute is
        // filled explicitly either way.
        tariffsCalculator.setQuanetroAlgorithms("1, 2");
        loginResponse.setTariffsCalculator(tariffsCalculator);
        
        return loginResponse;
    }

    /**
     * Collects the SDK level, model and brand, and network operator into a new phone info object;
     * the IMEI setter is not called, so that optional element stays null.
     */
    private static TLoginResponsePhoneInfo getTelephoneInfo() {
        TelephonyManager telephonyManager = (TelephonyManager) MTCAApplication.getApplication().getSystemService(Context.TELEPHONY_SERVICE);

        TLoginResponsePhoneInfo phoneInfo = new TLoginResponsePhoneInfo();
        phoneInfo.setSdkVersion(Build.VERSION.SDK_INT);
        // Model first, then brand, joined by one space, e.g. model "X1" and brand "Acme" give "X1
        // Acme".
        phoneInfo.setModelName(Build.MODEL + " " + Build.BRAND);
        // When the telephony service is not available, the operator is sent as the literal
        // "Unknown".
        phoneInfo.setNetworkOperator(telephonyManager != null ? telephonyManager.getNetworkOperator() : "Unknown");

        return phoneInfo;
    }
}
