/*
 * Holds the data of one order as public fields with matching getters and setters, and leaves the
 * styled titles to subclasses. Gson reads and writes the fields marked @Expose under their
 * serialized names, while Java serialization carries the object as a whole. Most setters only
 * assign. setAddCost and setArriveDistance also notify data binding observers, so only those two
 * properties refresh bound views on their own.
 */
package com.telnelia.model.impl.dao;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.databinding.BaseObservable;

import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.util.ExtraChargeUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The class is Serializable but BaseObservable is not, so deserialization runs BaseObservable's
 * no-argument constructor and restores only the fields declared from here down.
 */
public abstract class BaseOrder extends BaseObservable implements Serializable {

    /**
     * The result is a CharSequence, so an implementation may return styled text. The Context is
     * passed in so implementations can reach app resources.
     */
    public abstract CharSequence getSpannedTitle(final Context context);

    public abstract CharSequence getSpannedMixedTitle(final Context context);

    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("isThisOurOrder")
    @Expose
    public boolean isThisOurOrder;

    @SerializedName("isViaCity")
    @Expose
    public boolean isViaCity = false;

    @SerializedName("isQuanetro")
    @Expose
    public boolean isQuanetro = false;

    @SerializedName("isHot")
    @Expose
    public boolean isHot;

    /**
     * String fields start as the empty string so readers can use them without null checks, unless
     * a setter or parsed JSON stores null.
     */
    @SerializedName("cost")
    @Expose
    public String cost = "";

    @SerializedName("routeLength")
    @Expose
    public String routeLength = "";

    @SerializedName("orderTime")
    @Expose
    public String orderTime = "";

    @SerializedName("carType")
    @Expose
    public String carType = "";

    @SerializedName("costPerKm")
    @Expose
    public String costPerKm = "";

    @SerializedName("addCost")
    @Expose
    public String addCost = "";

    @SerializedName("currencyAbbr")
    @Expose
    public String currencyAbbr = "";

    @SerializedName("localizedKm")
    @Expose
    public String localizedKm = "";

    @SerializedName("firstSector")
    @Expose
    public String firstSector = "";

    @SerializedName("firstAddress")
    @Expose
    public String firstAddress = "";

    @SerializedName("lastSector")
    @Expose
    public String lastSector = "";

    @SerializedName("lastAddress")
    @Expose
    public String lastAddress = "";

    @SerializedName("arriveDistance")
    @Expose
    public String arriveDistance = "";

    /**
     * Starts as null rather than NOT_PRESENT, so readers see null until a value is set or parsed.
     */
    @SerializedName("orderPayType")
    @Expose
    public OptionalOrderPayType orderPayType;

    /**
     * List and set fields start empty, not null. Their setters store the given reference, so later
     * changes by the caller show in the order, and a null argument replaces the empty default.
     */
    @SerializedName("routeList")
    @Expose
    public List<ParseUtils.OrderRoutePoint> routeList = new ArrayList<>();

    @SerializedName("systemExtraCharges")
    @Expose
    public List<ExtraChargeUtils.ExtraChargeType> systemExtraCharges = new ArrayList<>();

    @SerializedName("customExtraCharges")
    @Expose
    public List<String> customExtraCharges = new ArrayList<>();

    /**
     * A TreeSet orders enum values by declaration and drops duplicates, so adding WAGON then BASE
     * iterates BASE then WAGON. setSystemCarTypes may replace it with a set that has a different
     * order.
     */
    @SerializedName("systemCarTypes")
    @Expose
    public Set<CarTypeEnum> systemCarTypes = new TreeSet<>();

    @SerializedName("typedComments")
    @Expose
    public List<ParseUtils.TypedComment> typedComments = new ArrayList<>();

    @SerializedName("gprsComment")
    @Expose
    public String gprsComment = "";

    @SerializedName("comment")
    @Expose
    public String comment = "";

    /**
     * Unlike the other strings, route has no initializer and stays null until set.
     */
    @SerializedName("route")
    @Expose
    public String route;

    /**
     * title and mixedTitle are written through setters but have no getter, so they are read as
     * public fields.
     */
    @SerializedName("title")
    @Expose
    public String title = "";

    @SerializedName("mixedTitle")
    @Expose
    public String mixedTitle = "";

    /**
     * Kept beside the isArrivalTimeUndefined flag, so a value of 0 alone does not tell a reader
     * whether the time is known.
     */
    @SerializedName("arrivalTime")
    @Expose
    public long arrivalTime;

    @SerializedName("isArrivalTimeUndefined")
    @Expose
    public boolean isArrivalTimeUndefined;

    public int isPreorderPosition = -1;

    public int isWagonPosition = -1;

    public int isMinibusPosition = -1;

    public int isElitePosition = -1;

    public int isPremiumPosition = -1;

    public int isUklonOrderPosition = -1;

    public int isRatingOrderPosition = -1;

    public int asterisksPosition = -1;

    public int cashlessPosition = -1;

    public int cashlessFull = -1;

    @SerializedName("isRating")
    @Expose
    public boolean isRating;

    public long getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(final long arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(final String orderTime) {
        this.orderTime = orderTime;
    }

    public boolean isThisOurOrder() {
        return isThisOurOrder;
    }

    public void setThisOurOrder(final boolean isThisOurOrder) {
        this.isThisOurOrder = isThisOurOrder;
    }

    public boolean isViaCity() {
        return this.isViaCity;
    }

    public void setViaCity(final boolean viaCity) {
        this.isViaCity = viaCity;
    }

    public boolean isQuanetro() {
        return this.isQuanetro;
    }

    public void setQuanetro(final boolean quanetro) {
        isQuanetro = quanetro;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(final boolean isHot) {
        this.isHot = isHot;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(final String cost) {
        this.cost = cost;
    }

    public String getRouteLength() {
        return routeLength;
    }

    public void setRouteLength(final String routeLength) {
        this.routeLength = routeLength;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(final String carType) {
        this.carType = carType;
    }

    public String getCostPerKm() {
        return costPerKm;
    }

    public void setCostPerKm(final String costPerKm) {
        this.costPerKm = costPerKm;
    }

    public String getAddCost() {
        return addCost;
    }

    /**
     * Non-empty input gets a leading plus sign, so "15" is stored as "+15". Null or "" is stored
     * unchanged.
     */
    public void setAddCost(final String addCost) {
        if (!TextUtils.isEmpty(addCost)) {
            this.addCost = "+" + addCost;
        } else {
            this.addCost = addCost;
        }
        // data binding id of the addCost property
        notifyPropertyChanged(1);
    }

    public String getLocalizedKm() {
        return localizedKm;
    }

    public void setLocalizedKm(final String localizedKm) {
        this.localizedKm = localizedKm;
    }

    public String getCurrencyAbbr() {
        return currencyAbbr;
    }

    public void setCurrencyAbbr(final String currencyAbbr) {
        this.currencyAbbr = currencyAbbr;
    }

    public OptionalOrderPayType getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(final OptionalOrderPayType orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getFirstSector() {
        return firstSector;
    }

    public void setFirstSector(final String firstSector) {
        this.firstSector = firstSector;
    }

    public String getFirstAddress() {
        return firstAddress;
    }

    public void setFirstAddress(final String firstAddress) {
        this.firstAddress = firstAddress;
    }

    public String getLastSector() {
        return lastSector;
    }

    public void setLastSector(final String lastSector) {
        this.lastSector = lastSector;
    }

    public String getLastAddress() {
        return lastAddress;
    }

    public void setLastAddress(final String lastAddress) {
        this.lastAddress = lastAddress;
    }

    public String getArriveDistance() {
        return arriveDistance;
    }

    /**
     * Unlike most setters here, this one also notifies observers, so a view bound to
     * arriveDistance updates when it is called.
     */
    public void setArriveDistance(final String arriveDistance) {
        this.arriveDistance = arriveDistance;
        // data binding id of the arriveDistance property
        notifyPropertyChanged(2);
    }

    public List<ParseUtils.OrderRoutePoint> getRouteList() {
        return routeList;
    }

    public void setRouteList(final List<ParseUtils.OrderRoutePoint> routeList) {
        this.routeList = routeList;
    }

    public List<ExtraChargeUtils.ExtraChargeType> getSystemExtraCharges() {
        return systemExtraCharges;
    }

    public void setSystemExtraCharges(final List<ExtraChargeUtils.ExtraChargeType> systemExtraCharges) {
        this.systemExtraCharges = systemExtraCharges;
    }

    public List<String> getCustomExtraCharges() {
        return customExtraCharges;
    }

    public void setCustomExtraCharges(final List<String> customExtraCharges) {
        this.customExtraCharges = customExtraCharges;
    }

    public Set<CarTypeEnum> getSystemCarTypes() {
        return systemCarTypes;
    }

    public void setSystemCarTypes(final Set<CarTypeEnum> systemCarTypes) {
        this.systemCarTypes = systemCarTypes;
    }

    public List<ParseUtils.TypedComment> getTypedComments() {
        return typedComments;
    }

    public void setTypedComments(final List<ParseUtils.TypedComment> typedComments) {
        this.typedComments = typedComments;
    }

    public String getGprsComment() {
        return gprsComment;
    }

    public void setGprsComment(final String gprsComment) {
        this.gprsComment = gprsComment;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(final String comment) {
        this.comment = comment;
    }

    public int getIsPreorderPosition() {
        return isPreorderPosition;
    }

    /**
     * Position setters take any int, including other negatives, with no range check.
     */
    public void setIsPreorderPosition(final int isPreorderPosition) {
        this.isPreorderPosition = isPreorderPosition;
    }

    public int getIsWagonPosition() {
        return isWagonPosition;
    }

    public void setIsWagonPosition(final int isWagonPosition) {
        this.isWagonPosition = isWagonPosition;
    }

    public int getIsMinibusPosition() {
        return isMinibusPosition;
    }

    public void setIsMinibusPosition(final int isMinibusPosition) {
        this.isMinibusPosition = isMinibusPosition;
    }

    public int getIsElitePosition() {
        return isElitePosition;
    }

    public void setIsElitePosition(final int isElitePosition) {
        this.isElitePosition = isElitePosition;
    }

    public int getIsPremiumPosition() {
        return isPremiumPosition;
    }

    public void setIsPremiumPosition(final int isPremiumPosition) {
        this.isPremiumPosition = isPremiumPosition;
    }

    public int getIsUklonOrderPosition() {
        return isUklonOrderPosition;
    }

    public void setIsUklonOrderPosition(final int isUklonOrderPosition) {
        this.isUklonOrderPosition = isUklonOrderPosition;
    }

    public int getIsRatingOrderPosition() {
        return isRatingOrderPosition;
    }

    public void setIsRatingOrderPosition(final int isRatingOrderPosition) {
        this.isRatingOrderPosition = isRatingOrderPosition;
    }

    public int getAsterisksPosition() {
        return asterisksPosition;
    }

    public void setAsterisksPosition(final int asterisksPosition) {
        this.asterisksPosition = asterisksPosition;
    }

    public int getCashlessPosition() {
        return cashlessPosition;
    }

    public void setCashlessPosition(final int cashlessPosition) {
        this.cashlessPosition = cashlessPosition;
    }

    public int getCashlessFull() {
        return cashlessFull;
    }

    public void setCashlessFull(final int cashlessFull) {
        this.cashlessFull = cashlessFull;
    }


    public boolean isArrivalTimeUndefined() {
        return isArrivalTimeUndefined;
    }

    /**
     * Changes only the flag and leaves arrivalTime untouched, so the two values are set
     * separately.
     */
    public void setArrivalTimeUndefined(boolean arrivalTimeUndefined) {
        isArrivalTimeUndefined = arrivalTimeUndefined;
    }

    public boolean isRating() {
        return isRating;
    }

    public void setRating(final boolean rating) {
        isRating = rating;
    }

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(final String route) {
        this.route = route;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setMixedTitle(final String mixedTitle) {
        this.mixedTitle = mixedTitle;
    }

    @Keep
    public enum OrderViewType implements Serializable {
        OLD_DESIGN, NEW_DESIGN, MIXED_DESIGN
    }

    @Keep
    public enum OptionalOrderPayType implements Serializable {
        NOT_PRESENT,
        CASH,
        CASHLESS
    }

}
