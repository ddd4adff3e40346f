/*
 * Packet under SET_DRIVER_STATE sending the driver's new state as text in the required NewState
 * element.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.tx.models.inner.TDriverState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TDriverStateModel extends TBaseModel {
    @Element(name = "NewState")
    @Path("I")
    private String state;

    public TDriverStateModel() {
        super(PacketNumbers.SET_DRIVER_STATE);
    }

    /**
     * Stores the state's packet value rather than the object itself; a null state throws
     * NullPointerException here.
     */
    public void setState(TDriverState state) {
        this.state = state.getPacketValue();
    }
}
