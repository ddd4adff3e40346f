/*
 * Packet under ORDER_AUTO_ACCEPT_FILTER that sets an auto-accept filter, sending a filter id
 * together with an options object and a filter object inside I.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.tx.models.inner.TAutoAcceptFilterOptions;
import com.telnelia.network.tx.models.inner.TAutotakeFilter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TAutoAcceptFilterModel extends TBaseModel {

    @Element(name = "FilterId")
    @Path("I")
    private int filterID;

    /**
     * Both nested objects are required elements, so both setters need non-null values before the
     * packet is written, while FilterId falls back to 0.
     */
    @Element(name = "AutoAcceptOptions")
    @Path("I")
    private TAutoAcceptFilterOptions autoAcceptOptions;

    @Element(name = "AutoAcceptFilter")
    @Path("I")
    private TAutotakeFilter tAutotakeFilter;

    public TAutoAcceptFilterModel() {
        super(PacketNumbers.ORDER_AUTO_ACCEPT_FILTER);
    }

    public void setFilterID(int filterID) {
        this.filterID = filterID;
    }

    public void setAutoAcceptOptions(TAutoAcceptFilterOptions autoAcceptOptions) {
        this.autoAcceptOptions = autoAcceptOptions;
    }

    public void settAutotakeFilter(TAutotakeFilter tAutotakeFilter) {
        this.tAutotakeFilter = tAutotakeFilter;
    }
}
