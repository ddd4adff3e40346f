/*
 * Counterpart of the start packet, sent under QUANETRO_STOP_REQUEST, sending its parameters object
 * as the required FinishOrder element inside I, which has to be set before writing.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.tx.models.inner.TQuanetroStopModelParameters;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TQuanetroStopModel extends TBaseModel {

    @Element(name = "FinishOrder")
    @Path("I")
    private TQuanetroStopModelParameters parameters;

    public TQuanetroStopModel() {
        super(PacketNumbers.QUANETRO_STOP_REQUEST);
    }

    public void setParameters(TQuanetroStopModelParameters parameters) {
        this.parameters = parameters;
    }
}
