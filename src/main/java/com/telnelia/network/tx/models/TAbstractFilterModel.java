package com.telnelia.network.tx.models;

import com.telnelia.network.tx.models.inner.TExtendedFilterElement;
import com.telnelia.network.tx.models.inner.TSimpleTariffFilterElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;

public abstract class TAbstractFilterModel extends TBaseModel {
    @Element(name = "TariffsFilter", required = false)
    @Path("I")
    private TSimpleTariffFilterElement tSimpleTariffFilterElement;
    @Element(name = "EtherFilter", required = false)
    @Path("I")
    private TExtendedFilterElement tExtendedFilterElement;
    @Element(name = "SF", required = false)
    @Path("I")
    private String sectorName;
    /**
     * Required and primitive, so FilterId is always written, as 0 unless setFilterID runs; the
     * three optional elements above are left out while null.
     */
    @Element(name = "FilterId")
    @Path("I")
    private int filterID;

    public TAbstractFilterModel(int packetNumber) {
        super(packetNumber);
    }

    public void setFilterID(int filterID) {
        this.filterID = filterID;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    public void settExtendedFilterElement(TExtendedFilterElement tExtendedFilterElement) {
        this.tExtendedFilterElement = tExtendedFilterElement;
    }

    public void settSimpleTariffFilterElement(TSimpleTariffFilterElement tSimpleTariffFilterElement) {
        this.tSimpleTariffFilterElement = tSimpleTariffFilterElement;
    }
}
