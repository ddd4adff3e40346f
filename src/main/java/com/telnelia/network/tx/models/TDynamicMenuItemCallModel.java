/*
 * Packet under DYNAMIC_MENU_FUNCTION_CALL sending the code of a chosen menu action as the required
 * N element inside I, so the code has to be set before the packet is written.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TDynamicMenuItemCallModel extends TBaseModel {
    @Element(name = "N")
    @Path("I")
    private String actionCode;

    public TDynamicMenuItemCallModel() {
        super(PacketNumbers.DYNAMIC_MENU_FUNCTION_CALL);
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }
}
