/*
 * Small nested object that writes an order number as the OrderNo attribute; the order-id packets
 * wrap it in their Param element.
 */
package com.telnelia.network.tx.models;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element
public class TOrderNumberModel {
    @Attribute(name = "OrderNo")
    private int orderId;

    public TOrderNumberModel(int orderNumber) {
        orderId = orderNumber;
    }
}
