/*
 * Builds an order from an EtherOrderProto message and holds the data derived from it for display.
 * The constructor copies the simple fields first. It then runs parseOrderExtraFields for cost,
 * route and distance, and finally parseExtraData, which appends comments, charges and car types
 * into lists inherited from BaseOrder. Titles are built lazily by the presenter helpers and cached
 * in title. setArriveDistanceMeters clears that cache so the next getTitle call rebuilds it.
 * exposedMajorDataVersion decides whether the extended or the plain title feeds the tag positions.
 */
package com.telnelia.model.impl.dao;

import android.content.Context;

import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.proto.protogen.EtherOrders;
import com.telnelia.proto.protogen.OrderTypes;
import com.telnelia.storage.Settings;
import com.telnelia.ui.presenters.EtherOrderPresenter;

import java.io.Serializable;

public class EtherOrder extends BaseOrder implements Serializable {

    /**
     * Starts false; only setDeleted changes it, and that call also fires a property-change
     * notification.
     */
    private boolean isDeleted = false;

    public double radius;

    /**
     * Holds the numeric value of the proto's choose enum, taken as-is from
     * getChoose().getNumber().
     */
    public int choice;

    public long creationTime;

    /**
     * Compared against Settings.getSupportOrderVersion() to pick the title form: with a supported
     * version of 2, a value of 3 selects the extended title and 1 selects the plain one.
     */
    public int exposedMajorDataVersion;

    public String driverComment;

    /**
     * Stays -1 until setArriveDistanceMeters assigns a value.
     */
    private int arriveDistanceMeters = -1;

    public EtherOrderPresenter.GPRSStyledText.SpanTag arriveDistanceSpanTag;

    public EtherOrder() {
    }

    /**
     * Appends with addAll, so a second call would duplicate entries; only the constructor calls
     * it, once. Custom extra charges are read from the typed comments list, and carType comes from
     * the same car-type list as systemCarTypes.
     */
    private void parseExtraData(EtherOrders.EtherOrderProto order) {
        isRating = order.getIsRating();

        typedComments.addAll(ParseUtils.getCommentList(order.getTypedCommentsList()));
        systemExtraCharges.addAll(ParseUtils.getSystemExtraCharges(order.getSystemExtraChargesCount(), order.getSystemExtraChargesList()));
        customExtraCharges.addAll(ParseUtils.getCustomExtraCharges(order.getTypedCommentsList()));
        systemCarTypes.addAll(ParseUtils.getSystemCarTypes(order.getSystemCarTypesCount(), order.getSystemCarTypesList()));

        carType = ParseUtils.getCarType(order.getSystemCarTypesCount(), order.getSystemCarTypesList());
    }

    private void parseOrderExtraFields(EtherOrders.EtherOrderProto order) {

        currencyAbbr = ParseUtils.EtherOrderFormat.getCurrencyAbbr();
        localizedKm = ParseUtils.EtherOrderFormat.getLocalizedKm();

        if (order.hasAddCost()) {
            setAddCost(ParseUtils.getAddCost(order.getAddCost().getValue()));
        }

        if (order.hasCost()) {
            cost = ParseUtils.getCost(order.getCost().getValue());
        }

        // The proto's cashless value is used as an ordinal of OptionalOrderPayType, so the enum
        // constants must stay in the proto's order; a value past the last constant throws
        // ArrayIndexOutOfBoundsException.
        orderPayType = OptionalOrderPayType.values()[order.getIsCashlessValue()];

        isViaCity = ParseUtils.orderIsViaCity(order.getIsViaCity());

        isQuanetro = order.getIsTimeBasedOrQuanetro();

        // Reads isHot, so the constructor must set it before calling this method.
        orderTime = ParseUtils.getOrderTime(order.getReqStartTime(), isHot, order.getChoose());

        routeLength = ParseUtils.getRoutLength(order.hasRouteLength(), order.getRouteLength().getValue());

        costPerKm = ParseUtils.getCostPerKm(order);

        // The route list has to be filled before the first and last sector and address are derived
        // from it below.
        routeList.addAll(ParseUtils.getRoutList(order.getRouteCount(), order.getRouteList()));

        firstSector = ParseUtils.getFirstSector(routeList);
        firstAddress = ParseUtils.getFirstAddress(routeList);
        lastSector = ParseUtils.getLastSector(routeList);
        lastAddress = ParseUtils.getLastAddress(routeList);

        double latitude;
        double longitude;

        // With an empty route, or a null first point, the arrive distance is computed from (0, 0).
        if ((getRouteList().size() > 0) && (getRouteList().get(0) != null)) {
            latitude = ((ParseUtils.OrderRoutePoint) getRouteList().get(0)).latitude;
            longitude = ((ParseUtils.OrderRoutePoint) getRouteList().get(0)).longitude;
        } else {
            latitude = 0;
            longitude = 0;
        }
        setArriveDistance(EtherOrderPresenter.TextProtoBuilder.getArriveDistance(getRouteList().size(), latitude, longitude, this));

    }

    public EtherOrder(EtherOrders.EtherOrderProto ethOrder) {

        this.id = ethOrder.getOrderNo();

        this.route = EtherOrderPresenter.TextProtoBuilder.concatRoute(ethOrder, this);
        this.isArrivalTimeUndefined = (ethOrder.getChoose() == OrderTypes.EtherOrderTimeTypeEnum.AcceptWithTime);

        // isHot must be assigned before parseOrderExtraFields runs, because that method uses it to
        // compute the order time.
        this.isHot = (ethOrder.getType() == OrderTypes.EtherOrderTypeEnum.Hot);
        this.isThisOurOrder = !ethOrder.getIsFromOtherDispatching();

        this.arrivalTime = ethOrder.getReqStartTime();
        this.creationTime = ethOrder.getBroadcastTime();
        this.gprsComment = ethOrder.getGprsComment();
        this.comment = "";
        this.driverComment = ethOrder.getDriverComment();
        this.choice = ethOrder.getChoose().getNumber();

        parseOrderExtraFields(ethOrder);
        this.exposedMajorDataVersion = ethOrder.getExposedMajorDataVersion();

        parseExtraData(ethOrder);

    }

    @Override
    public CharSequence getSpannedMixedTitle(Context context) {
        // Tag positions are refreshed first, so the spanned text is built against the current
        // title.
        updateMixedTagPositions(context);
        return ParseUtils.toSpannedMixedTitle(this, context);
    }

    @Override
    public CharSequence getSpannedTitle(Context context) {
        updateTagPositions(context);
        return EtherOrderPresenter.GPRSStyledText.toSpannedTitle(this, context);
    }


    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;

        notifyPropertyChanged(3);
    }

    public int getArriveDistanceMeters() {
        return arriveDistanceMeters;
    }

    /**
     * Clearing title makes the next getTitle call rebuild it with the new distance. The arrive
     * distance is then recomputed from the first route point, the same way parseOrderExtraFields
     * does it.
     */
    public void setArriveDistanceMeters(int arriveDistMeters) {
        this.arriveDistanceMeters = arriveDistMeters;
        this.title = "";

        double latitude;
        double longitude;

        if ((getRouteList().size() > 0) && (getRouteList().get(0) != null)) {
            latitude = ((ParseUtils.OrderRoutePoint) getRouteList().get(0)).latitude;
            longitude = ((ParseUtils.OrderRoutePoint) getRouteList().get(0)).longitude;
        } else {
            latitude = 0;
            longitude = 0;
        }
        setArriveDistance(EtherOrderPresenter.TextProtoBuilder.getArriveDistance(getRouteList().size(), latitude, longitude, this));

        notifyPropertyChanged(2);
    }

    public String getTitle() {
        // An empty string doubles as the not-yet-built marker, so a title that builds to empty is
        // rebuilt on every call.
        if (title.isEmpty()) {
            this.title = EtherOrderPresenter.TextProtoBuilder.concatTitle(this);
        }
        return title;
    }

    public void updateTagPositions(Context context) {
        // Only the extended title needs the context; the plain path reuses the cached getTitle
        // result.
        ParseUtils.updateGPRSTagPosition(this, (exposedMajorDataVersion >= Settings.getSupportOrderVersion()) ? EtherOrderPresenter.TextProtoBuilder.concatExtendedTitle(this, context) : getTitle());
    }

    public void updateMixedTagPositions(Context context) {
        ParseUtils.updateGPRSTagPosition(this, (exposedMajorDataVersion >= Settings.getSupportOrderVersion()) ? ParseUtils.getMixedTitleExtended(this, context) : ParseUtils.getMixedTitle(this));
    }

}
