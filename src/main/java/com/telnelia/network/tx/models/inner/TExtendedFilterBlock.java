/*
 * One extended filter block, serialized as XML by the Simple framework. It uses the same element
 * names as the auto-accept block, and every element is optional. The two enum setters store the
 * packet strings of TExtendedFilterArrivalType and TExtendedFilterPaymentType. Sector and tariff
 * children use the TExtendedFilter types, and TExtendedFilterElement collects the blocks into its
 * list.
 */
package com.telnelia.network.tx.models.inner;

import org.simpleframework.xml.Element;

public class TExtendedFilterBlock {

    public TExtendedFilterBlock() {
    }

    /**
     * The parameter is called pattern, but it fills destinationAddressMask, which is written as
     * DstStreetObjMask.
     */
    public void setDestinationAddressPattern(String destinationAddressMask) {
        this.destinationAddressMask = destinationAddressMask;
    }

    public void setDestinationSectors(TExtendedFilterSectors destinationSectors) {
        this.destinationSectors = destinationSectors;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    /**
     * Translates the arrival type into its packet string, e.g. COLD becomes "Prior" and HOT
     * becomes "Hot"; null clears ArrivalTimeType.
     */
    public void setOrderType(TExtendedFilterArrivalType packetValue) {
        if (packetValue == null) {
            this.arrivalTimeType = null;
        } else {
            switch (packetValue) {
                case COLD:
                    this.arrivalTimeType = TExtendedFilterArrivalType.COLD.getPacketValue();
                    break;
                case HOT:
                    this.arrivalTimeType = TExtendedFilterArrivalType.HOT.getPacketValue();
                    break;
                default:
                    this.arrivalTimeType = null;
            }
        }
    }

    /**
     * CASH gives "Cash", CASHLESS gives "Cashless", and null clears the CashType element.
     */
    public void setPaymentType(TExtendedFilterPaymentType packetValue) {
        if (packetValue == null) {
            this.paymentType = null;
        } else {
            switch (packetValue) {
                case CASH:
                    this.paymentType = TExtendedFilterPaymentType.CASH.getPacketValue();
                    break;
                case CASHLESS:
                    this.paymentType = TExtendedFilterPaymentType.CASHLESS.getPacketValue();
                    break;
                default:
                    this.paymentType = null;
            }
        }
    }

    /**
     * Fills sourceAddressMask, which is written as SrcStreetObjMask.
     */
    public void setSourceAddressPattern(String sourceAddressMask) {
        this.sourceAddressMask = sourceAddressMask;
    }

    public void setSourceSectors(TExtendedFilterSectors sourceSectors) {
        this.sourceSectors = sourceSectors;
    }

    public void setTariff(TExtendedFilterTariff tariff) {
        this.tariff = tariff;
    }

    /**
     * Stores the translated arrival string, not the enum.
     */
    @Element(name = "ArrivalTimeType"  , required = false)  private String arrivalTimeType;
    @Element(name = "CashType"         , required = false)  private String paymentType;
    /**
     * Boxed Integer, so null can leave Distance out while 0 is still written.
     */
    @Element(name = "Distance"         , required = false)  private Integer distance;
    @Element(name = "SrcSectors"       , required = false)  private TExtendedFilterSectors sourceSectors;
    @Element(name = "DstSectors"       , required = false)  private TExtendedFilterSectors destinationSectors;
    @Element(name = "SrcStreetObjMask" , required = false)  private String sourceAddressMask;
    @Element(name = "DstStreetObjMask" , required = false)  private String destinationAddressMask;
    @Element(name = "Tariff"           , required = false)  private TExtendedFilterTariff tariff;
}
