/*
 * Device details placed inside the login model. IMEI is the only optional element; Firmware,
 * NetworkOperator and VersionSDK are required.
 */
package com.telnelia.network.tx.models.inner;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class TLoginResponsePhoneInfo {

    public TLoginResponsePhoneInfo() {
    }

    public void setIMEI(String IMEI) {
        this.imei = IMEI;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Element(name = "IMEI", required = false)
    private String imei;

    /**
     * The element is named Firmware, but TLoginResponseModelBuilder fills it with model and brand,
     * e.g. "X1 Acme".
     */
    @Element(name = "Firmware")
    private String modelName;

    @Element(name = "NetworkOperator")
    private String networkOperator;

    /**
     * Primitive int, so it is always written and reads 0 if never set.
     */
    @Element(name = "VersionSDK")
    private int sdkVersion;
}
