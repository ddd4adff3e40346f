/*
 * Menu action call that also sends an order id: the implicit parent constructor fixes
 * DYNAMIC_MENU_FUNCTION_CALL, and this constructor wraps the number as a Param element with an
 * OrderNo attribute.
 */
package com.telnelia.network.tx.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TDynamicMenuItemWithOrderIdModel extends TDynamicMenuItemCallModel {
    @Element(name = "Param")
    @Path("I")
    private TOrderNumberModel orderId;

    public TDynamicMenuItemWithOrderIdModel(int orderNumber) {
        setOrderId(orderNumber);
    }

    private void setOrderId(int orderNumber) {
        orderId = new TOrderNumberModel(orderNumber);
    }
}
