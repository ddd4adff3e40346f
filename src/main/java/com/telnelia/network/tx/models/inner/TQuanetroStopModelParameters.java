/*
 * Holds per-stop order parameters that the Simple XML framework maps to and from XML attributes,
 * one attribute per field. Callers fill an instance only through the setters, as the class has no
 * getters. toString, equals and hashCode all read all eight fields, so two instances are equal
 * only when every attribute value matches.
 */
package com.telnelia.network.tx.models.inner;

import org.simpleframework.xml.Attribute;

public class TQuanetroStopModelParameters {
    /**
     * Each annotation's name string is the attribute name in the XML, so renaming a Java field
     * leaves the wire format unchanged, while editing a name string changes it.
     */
    @Attribute (name = "Id")
    private int orderID;
    @Attribute (name = "Type")
    private String type;
    @Attribute (name = "Time")
    private int time;
    @Attribute (name = "CityDistance")
    private float cityDistance;
    @Attribute (name = "OutCityDistance")
    private float outCityDistance;
    @Attribute (name = "Cost")
    private float cost;
    @Attribute (name = "OutCityCost")
    private float outCityCost;
    @Attribute (name = "ReceiptText")
    private String receiptText;

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setCityDistance(float cityDistance) {
        this.cityDistance = cityDistance;
    }

    public void setOutCityDistance(float outCityDistance) {
        this.outCityDistance = outCityDistance;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setOutCityCost(float outCityCost) {
        this.outCityCost = outCityCost;
    }

    public void setReceiptText(String receiptText) {
        this.receiptText = receiptText;
    }

    @Override
    public String toString() {
        return "TQuanetroStopModelParameters{" +
                "orderID=" + orderID +
                ", type='" + type + '\'' +
                ", time=" + time +
                ", cityDistance=" + cityDistance +
                ", outCityDistance=" + outCityDistance +
                ", cost=" + cost +
                ", outCityCost=" + outCityCost +
                ", receiptText='" + receiptText + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TQuanetroStopModelParameters that = (TQuanetroStopModelParameters) o;

        if (orderID != that.orderID) return false;
        if (time != that.time) return false;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        if (Float.compare(that.cityDistance, cityDistance) != 0) return false;
        if (Float.compare(that.outCityDistance, outCityDistance) != 0) return false;
        if (Float.compare(that.cost, cost) != 0) return false;
        if (Float.compare(that.outCityCost, outCityCost) != 0) return false;
        // Null-safe string comparison: two null types match, but a null and a non-null do not.
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        return !(receiptText != null ? !receiptText.equals(that.receiptText) : that.receiptText != null);

    }

    @Override
    public int hashCode() {
        int result = orderID;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + time;
        // Here -0.0f != +0.0f is false, so both zeros add 0 to the hash, while equals still tells
        // them apart; that only lets some unequal instances share a hash. For example, a cost of
        // 2.5f adds Float.floatToIntBits(2.5f) after the running result is multiplied by 31.
        result = 31 * result + (cityDistance != +0.0f ? Float.floatToIntBits(cityDistance) : 0);
        result = 31 * result + (outCityDistance != +0.0f ? Float.floatToIntBits(outCityDistance) : 0);
        result = 31 * result + (cost != +0.0f ? Float.floatToIntBits(cost) : 0);
        result = 31 * result + (outCityCost != +0.0f ? Float.floatToIntBits(outCityCost) : 0);
        result = 31 * result + (receiptText != null ? receiptText.hashCode() : 0);
        return result;
    }
}
