/*
 * Login packet under LOGIN_RESPONSE that sends the client version, login, password, sectors hash,
 * tariff calculator, phone info, address, initial state and supported functions inside I, on top
 * of the filter elements inherited from the abstract filter base. The caller fills it through the
 * setters before the packet is written.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.tx.models.inner.TLoginResponsePhoneInfo;
import com.telnelia.network.tx.models.inner.TLoginResponseTariffsCalculator;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TLoginResponseModel extends TAbstractFilterModel {

    @Element(name = "T")
    @Path("I")
    private static final String android = "Android";
    /**
     * V, P, SH, IP, NewState, SupportedFunctions and the two nested objects are required, so each
     * needs a non-null value before writing, while the ints L and SR are always written.
     */
    @Element(name = "V")
    @Path("I")
    private String versionName;

    /**
     * The login is sent as a number, 0 if setLogin is never called.
     */
    @Element(name = "L")
    @Path("I")
    private int login;
    @Element(name = "P")
    @Path("I")
    private String password;

    @Element(name = "SH")
    @Path("I")
    private String sectorsHash;

    /**
     * SR starts at 1 and changes only through setRequiredInfoType.
     */
    @Element(name = "SR")
    @Path("I")
    private int requiredInfoType = 1;
    @Element(name = "TariffsCalculator")
    @Path("I")
    private TLoginResponseTariffsCalculator tariffsCalculator;
    @Element(name = "PM")
    @Path("I")
    private TLoginResponsePhoneInfo phoneInfo;
    @Element(name = "IP")
    @Path("I")
    private String ipPort;

    @Element(name = "NewState")
    @Path("I")
    private String newState;

    @Element(name = "SupportedFunctions")
    @Path("I")
    private String supportedFunctions;

    public TLoginResponseModel() {
        super(PacketNumbers.LOGIN_RESPONSE);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSectorsHash(String sectorsHash) {
        this.sectorsHash = sectorsHash;
    }

    public void setRequiredInfoType(int requiredInfoType) {
        this.requiredInfoType = requiredInfoType;
    }

    public void setTariffsCalculator(TLoginResponseTariffsCalculator tariffsCalculator) {
        this.tariffsCalculator = tariffsCalculator;
    }

    public void setPhoneInfo(TLoginResponsePhoneInfo phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    public void setIpPort(String ipPort) {
        this.ipPort = ipPort;
    }

    public void setNewState(String newState) {
        this.newState = newState;
    }

    public void setSupportedFunctions(String supportedFunctions) {
        this.supportedFunctions = supportedFunctions;
    }
}
