/*
 * Concrete filter packet sent under SET_ETHER_FILTER, with all of its elements inherited from the
 * abstract filter base.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Root;

@Root(name = "D")
public class TFilterModel extends TAbstractFilterModel {
    public TFilterModel() {
        super(PacketNumbers.SET_ETHER_FILTER);
    }
}
