package com.telnelia.network.tx.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TEmptyWithOrderIdModel extends TEmptyModel {

    @Element(name = "Param")
    @Path("I")
    private TOrderNumberModel orderId;

    public TEmptyWithOrderIdModel(int packetNumber, int orderNumber) {
        super(packetNumber);
        setOrderId(orderNumber);
    }

    private void setOrderId(int orderNumber) {
        orderId = new TOrderNumberModel(orderNumber);
    }
}
