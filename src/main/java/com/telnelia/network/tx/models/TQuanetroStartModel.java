/*
 * Packet under QUANETRO_START_REQUEST wrapping a parameters object as the required StartOrder
 * element inside I, so setParameters needs a non-null object before the packet is written.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.tx.models.inner.TQuanetroStartModelParameters;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TQuanetroStartModel extends TBaseModel {

    @Element(name = "StartOrder")
    @Path("I")
    private TQuanetroStartModelParameters parameters;

    public TQuanetroStartModel() {
        super(PacketNumbers.QUANETRO_START_REQUEST);
    }

    public void setParameters(TQuanetroStartModelParameters parameters) {
        this.parameters = parameters;
    }
}
