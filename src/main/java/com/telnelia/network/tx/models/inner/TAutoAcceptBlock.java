/*
 * One auto-accept block, serialized to XML by the Simple framework. Every criterion is an optional
 * child element: arrival time type, cash type, distance, source and destination sectors, street
 * masks and tariff. A null field can therefore be left out of the output. The two enum setters
 * store the packet strings of TAutoAcceptFilterOrderType and TAutoAcceptFilterPaymentType, not the
 * enum values. TAutotakeFilter collects these blocks into its list.
 */
package com.telnelia.network.tx.models.inner;

import org.simpleframework.xml.Element;

public class TAutoAcceptBlock {

    public TAutoAcceptBlock() {
    }

    public void setDestinationAddressPattern(String destinationAddressPattern) {
        this.destinationAddressPattern = destinationAddressPattern;
    }

    public void setDestinationSectors(TAutoAcceptSectors destinationSectors) {
        this.destinationSectors = destinationSectors;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    /**
     * Stores the wire string of the order type, e.g. COLD becomes "Prior" under ArrivalTimeType
     * and HOT becomes "Hot"; null clears the field, so the element can be dropped.
     */
    public void setOrderType(TAutoAcceptFilterOrderType packetValue) {
        if (packetValue == null) {
            this.orderType = null;
        } else {
            switch (packetValue) {
                case COLD:
                    this.orderType = TAutoAcceptFilterOrderType.COLD.getPacketValue();
                    break;
                case HOT:
                    this.orderType = TAutoAcceptFilterOrderType.HOT.getPacketValue();
                    break;
                default:
                    this.orderType = null;
            }
        }
    }

    /**
     * Same translation for payment: CASH gives "Cash", CASHLESS gives "Cashless", and null clears
     * the CashType element.
     */
    public void setPaymentType(TAutoAcceptFilterPaymentType packetValue) {
        if (packetValue == null) {
            this.paymentType = null;
        } else {
            switch (packetValue) {
                case CASH:
                    this.paymentType = TAutoAcceptFilterPaymentType.CASH.getPacketValue();
                    break;
                case CASHLESS:
                    this.paymentType = TAutoAcceptFilterPaymentType.CASHLESS.getPacketValue();
                    break;
                default:
                    this.paymentType = null;
            }
        }
    }

    public void setSourceAddressPattern(String sourceAddressPattern) {
        this.sourceAddressPattern = sourceAddressPattern;
    }

    public void setSourceSectors(TAutoAcceptSectors sourceSectors) {
        this.sourceSectors = sourceSectors;
    }

    public void setTariff(TAutoAcceptTariff tariff) {
        this.tariff = tariff;
    }

    /**
     * Holds the already translated packet string, so reading it back gives "Hot" or "Prior" rather
     * than an enum.
     */
    @Element(name = "ArrivalTimeType", required = false)
    private String orderType;

    @Element(name = "CashType", required = false)
    private String paymentType;

    /**
     * Boxed Integer, so an unset distance stays null and can be omitted, while 0 is a real value
     * and is written.
     */
    @Element(name = "Distance", required = false)
    private Integer distance;

    @Element(name = "SrcSectors", required = false)
    private TAutoAcceptSectors sourceSectors;

    @Element(name = "DstSectors", required = false)
    private TAutoAcceptSectors destinationSectors;

    @Element(name = "SrcStreetObjMask", required = false)
    private String sourceAddressPattern;

    @Element(name = "DstStreetObjMask", required = false)
    private String destinationAddressPattern;

    @Element(name = "Tariff", required = false)
    private TAutoAcceptTariff tariff;
}
