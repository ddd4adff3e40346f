/*
 * Holds one order as the app stores and shows it, and builds it from a received packet. The packet
 * constructor parses the protobuf body and reads the driver choice and save timing from the
 * packet's VTD navigator through OrderInfoXMLParser. It then fills BaseOrder fields, route points,
 * charges and payment type, and last of all a multi-line description. Most fields are Gson-exposed
 * so an order can round-trip through JSON, while two runtime flags are excluded. getDescription,
 * getTitle and getSpannedTitle all serve that description, which drops the passenger phone line
 * once the order is canceled.
 */
package com.telnelia.storage.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.network.rx.xml.parsers.OrderInfoXMLParser;
import com.telnelia.proto.protogen.OrderInfo;
import com.telnelia.proto.protogen.OrderTypes;
import com.telnelia.storage.Settings;
import com.telnelia.time.ServerTime;
import com.telnelia.util.TagStringUtils;
import com.telnelia.view.MTCAApplication;

import java.io.IOException;
import java.io.Serializable;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class Order extends BaseOrder implements Serializable {

    @Expose
    @SerializedName("apartment")
    public String apartment;

    /**
     * Fallback key: getKey returns it only when id is zero or negative.
     */
    @Expose(deserialize = true, serialize = true)
    @SerializedName("number")
    public int number;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("entrance")
    public String entrance;
    /**
     * Stamped by parseBaseFields with Settings.getSupportOrderVersion() when the order is parsed,
     * not read from the packet.
     */
    @Expose
    @SerializedName("versionMTKA")
    public int versionMTKA;

    @Expose
    @SerializedName("date")
    public long dateLong;

    /**
     * Protocol structure version copied from the packet; fillDescription appends the extra-field
     * section only when it is at least Settings.getSupportOrderVersion().
     */
    @Expose(deserialize = true, serialize = true)
    @SerializedName("structureVersion")
    private int structureVersion;

    @Expose
    @SerializedName("driverChoice")
    private DriverChoicesEnum driverChoice;

    /**
     * One entry per proto route point, in the same order, with coordinates kept as strings; a
     * parsed order with no route gets an empty array rather than null.
     */
    @Expose
    @SerializedName("savedOrderRoutePoints")
    private SavedOrderRoutePoint savedOrderRoutePoints[];

    /**
     * Raw passenger phone from the packet; getDescription strips it, with any "+" removed, from
     * the text of a canceled order.
     */
    @Expose
    @SerializedName("phone")
    private String telephone;

    /**
     * Exposed with both directions false, so Gson with Expose filtering neither writes nor reads
     * it; it is not transient, so Java serialization still keeps it.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean carStandingPacketProcess;

    /**
     * Stored under the JSON name "defaultTimeFromDispatcher"; fillDescription sets it to "" when
     * the packet has a requested start time, and otherwise to the server's current time as HH:mm.
     */
    @Expose
    @SerializedName("defaultTimeFromDispatcher")
    private String orderCreationTime;

    @Expose
    @SerializedName("canceledDate")
    private long canceledDate;

    @Expose
    @SerializedName("driverPaymentAction")
    private ParseUtils.DriverPaymentActions driverPaymentAction;

    @Expose
    @SerializedName("cancelReason")
    private OrderCancelReasonEnum cancelReason;

    @Expose
    @SerializedName("isCanceled")
    private boolean isCanceled;

    @Expose
    @SerializedName("carStandingNow")
    private boolean carStandingNow;

    /**
     * Kept out of Gson the same way as carStandingPacketProcess; the packet constructor fills it
     * from the packet navigator.
     */
    @Expose(deserialize = false, serialize = false)
    private SaveNewOrderToDBOptionsEnum whenSaveOrderToDB;

    @Expose
    @SerializedName("extraData")
    private String extraData;

    public String getApartment() {
        return apartment;
    }

    public OrderCancelReasonEnum getCancelReason() {
        return cancelReason;
    }

    public long getCanceledDate() {
        return canceledDate;
    }

    public long getDateLong() {
        return dateLong;
    }

    /**
     * Falls back to the first address when the stored description is null or empty. For a canceled
     * order, each match of a newline, the rest of that line's head, and the phone without "+" is
     * removed. With phone "+123", "Street 5\nPh. +123" becomes "Street 5", because ".*" also
     * covers a "+" left in the text. Pattern.quote makes the digits match literally, and "." never
     * crosses a newline.
     */
    public String getDescription() {
        String nameDriver = (description != null && description.length() > 0)
                ? description
                : getFirstAddress();
        // a canceled order hides the passenger's phone line
        if (isCanceled() && getTelephone() != null && getTelephone().length() > 0) {
            return nameDriver.replaceAll("\n.*" + Pattern.quote(getTelephone().replace("+", "")), "");
        } else {
            return nameDriver;
        }
    }

    public DriverChoicesEnum getDriverChoice() {
        return driverChoice;
    }

    public ParseUtils.DriverPaymentActions getDriverPaymentAction() {
        return driverPaymentAction;
    }

    public String getEntrance() {
        return entrance;
    }

    public String getExtraData() {
        return extraData;
    }

    /**
     * Autoboxes the id that parseBaseFields copies from the proto order number when it is
     * positive, and otherwise returns number; e.g. id 0 and number 17 give 17.
     */
    public Integer getKey() {
        return id > 0 ? id : number;
    }

    public String getOrderCreationTime() {
        return orderCreationTime;
    }

    public SavedOrderRoutePoint[] getSavedOrderRoutePoints() {
        return savedOrderRoutePoints;
    }

    @Override
    public CharSequence getSpannedMixedTitle(Context context) {

        // Recomputes tag positions against the mixed title right before ParseUtils spans it, so
        // the positions match that text rather than the description that updateGprsTagPositions
        // measures.
        updateMixedTagPositions();

        return ParseUtils.toSpannedMixedTitle(this, context);
    }

    @Override
    public CharSequence getSpannedTitle(Context context) {
        // Returns the same text as getDescription, with no spans added.
        return getDescription();
    }

    public int getStructureVersion() {
        return structureVersion;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTitle() {
        return getDescription();
    }

    public int getVersionMTKA() {
        return versionMTKA;
    }

    public SaveNewOrderToDBOptionsEnum getWhenSaveOrderToDB() {
        return whenSaveOrderToDB;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public boolean isCarStandingNow() {
        return carStandingNow;
    }

    public boolean isCarStandingPacketProcess() {
        return carStandingPacketProcess;
    }

    public boolean isEtherOrder() {
        // True only for the ETHER_ORDER_INFO driver choice; a null choice gives false.
        return driverChoice == DriverChoicesEnum.ETHER_ORDER_INFO;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setCancelReason(OrderCancelReasonEnum cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCanceledDate(long canceledDate) {
        this.canceledDate = canceledDate;
    }

    public void setCarStandingNow(boolean carStandingNow) {
        this.carStandingNow = carStandingNow;
    }

    public void setCarStandingPacketProcess(boolean carStandingPacketProcess) {
        this.carStandingPacketProcess = carStandingPacketProcess;
    }

    public void setDateLong(long dateLong) {
        this.dateLong = dateLong;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDriverChoice(DriverChoicesEnum driverChoice) {
        this.driverChoice = driverChoice;
    }

    public void setDriverPaymentAction(ParseUtils.DriverPaymentActions driverPaymentAction) {
        this.driverPaymentAction = driverPaymentAction;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setIsCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    public void setOrderCreationTime(String orderCreationTime) {
        this.orderCreationTime = orderCreationTime;
    }

    public void setSavedOrderRoutePoints(SavedOrderRoutePoint[] savedOrderRoutePoints) {
        this.savedOrderRoutePoints = savedOrderRoutePoints;
    }

    public void setStructureVersion(int structureVersion) {
        this.structureVersion = structureVersion;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setVersionMTKA(int versionMTKA) {
        this.versionMTKA = versionMTKA;
    }

    public void setWhenSaveOrderToDB(SaveNewOrderToDBOptionsEnum whenSaveOrderToDB) {
        this.whenSaveOrderToDB = whenSaveOrderToDB;
    }

    public void updateGprsTagPositions() {
        // Locates tags in getDescription, so for a canceled order the positions are taken after
        // the phone line has been removed.
        ParseUtils.updateGPRSTagPosition(this, this.getDescription());
    }

    public void updateMixedTagPositions() {
        ParseUtils.updateGPRSTagPosition(this, ParseUtils.getMixedTitle(this));
    }

    /**
     * Gson- and Java-serializable copy of one route point: its address, plus latitude and
     * longitude as the text String.valueOf makes of the proto values.
     */
    public static class SavedOrderRoutePoint implements Serializable {
        @Expose(deserialize = true, serialize = true)
        @SerializedName("address")
        private String address;

        @Expose(deserialize = true, serialize = true)
        @SerializedName("latitude")
        private String latitude;

        @Expose(deserialize = true, serialize = true)
        @SerializedName("longitude")
        private String longitude;

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Builds the description from top to bottom in a fixed layout. The first line holds markers,
     * time, first address, sectors, entrance and apartment. Optional lines follow for the
     * passenger phone, comment, the gprs comment in parentheses, further route points and extra
     * fields, and a tariff line closes the text. Labels come from app string resources, and
     * orderCreationTime is set as a side effect.
     */
    private void fillDescription(Order order, OrderInfo.OrderInfoProto orderInfoProto, ServerTime serverTime) {
        String phoneStr = MTCAApplication.getApplication().getString(R.string.phone_short) + " ";
        String directionStr = MTCAApplication.getApplication().getString(R.string.direction) + ": ";
        String tariffStr = MTCAApplication.getApplication().getString(R.string.tariff) + ": ";

        String kmStr = MTCAApplication.getApplication().getString(R.string.km);
        String quanetroStr = MTCAApplication.getApplication().getString(R.string.pochasovka_quanetro);

        StringBuilder descriptionBuilder = new StringBuilder();

        String remindStr = MTCAApplication.getApplication().getString(R.string.remind_short) + ":";
        String mandatoryStr = MTCAApplication.getApplication().getString(R.string.mandatory_short_up) + ".";
        String preOrderTag = TagStringUtils.getPreorderTag(MTCAApplication.getApplication().getResources());
        String entranceStr = MTCAApplication.getApplication().getString(R.string.entrance_short) + " ";
        String apartmentStr = MTCAApplication.getApplication().getString(R.string.apartment_short) + " ";

        // Markers are appended with no separators: remind, then mandatory, then the pre-order tag
        // for any non-hot order.
        if (orderInfoProto.getIsRemind())
            descriptionBuilder.append(remindStr);
        if (orderInfoProto.getIsMandatory())
            descriptionBuilder.append(mandatoryStr);
        if (!orderInfoProto.getIsHot())
            descriptionBuilder.append(preOrderTag);

        // A requested start time is printed in UTC, as HH:mm for a hot order or dd MMM HH:mm
        // otherwise, and it clears orderCreationTime. Without one, nothing is printed here and
        // orderCreationTime takes the server's current time as HH:mm in the default zone.
        if (orderInfoProto.getReqStartTime() != 0) {
            order.setOrderCreationTime("");
            DateTime dateTime = new DateTime(orderInfoProto.getReqStartTime());
            if (orderInfoProto.getIsHot())
                descriptionBuilder.append(DateTimeFormat.forPattern("HH:mm").withZoneUTC().print(dateTime));
            else
                descriptionBuilder.append(DateTimeFormat.forPattern("dd MMM HH:mm").withZoneUTC().print(dateTime));
        } else {
            order.setOrderCreationTime(DateTimeFormat.forPattern("HH:mm").print(serverTime.getRealCurrentTime()));
        }

        // The first address only needs non-empty text; it gets a leading space, while the sector
        // part that follows is appended with none.
        if (orderInfoProto.getRouteCount() > 0 && !TextUtils.isEmpty(orderInfoProto.getRoute(0).getAddress())) {
            descriptionBuilder.append(" ");
            descriptionBuilder.append(orderInfoProto.getRoute(0).getAddress());
        }

        // The sector part is "(first)". With two or more points, not via city, and a last sector
        // that passes the same isEmpty test, it is "(first - last)", e.g. "(A - B)".
        if (orderInfoProto.getRouteCount() > 0 && !TextUtils.isEmpty(orderInfoProto.getRoute(0).getSector().getValue())) {
            descriptionBuilder.append("(");
            descriptionBuilder.append(orderInfoProto.getRoute(0).getSector().getValue());
            if (orderInfoProto.getRouteCount() > 1 && !orderInfoProto.getIsViaCity() && !TextUtils.isEmpty(orderInfoProto.getRoute(orderInfoProto.getRouteCount() - 1).getSector().getValue())) {
                descriptionBuilder.append(" - ");
                descriptionBuilder.append(orderInfoProto.getRoute(orderInfoProto.getRouteCount() - 1).getSector().getValue());
            }
            descriptionBuilder.append(")");
        }

        // Entrance and apartment appear only when positive, each after ", " and its short label;
        // e.g. entrance 2 gives ", label 2".
        if (orderInfoProto.getEntrance() > 0) {
            descriptionBuilder.append(", ");
            descriptionBuilder.append(entranceStr);
            descriptionBuilder.append(orderInfoProto.getEntrance());
        }

        if (orderInfoProto.getApartment() > 0) {
            descriptionBuilder.append(", ");
            descriptionBuilder.append(apartmentStr);
            descriptionBuilder.append(orderInfoProto.getApartment());
        }

        // Each optional block from here on starts on a new line, which lets getDescription's phone
        // removal match from the newline before the phone label.
        if (!TextUtils.isEmpty(orderInfoProto.getPassengerPhone())) {
            descriptionBuilder.append("\n");
            descriptionBuilder.append(phoneStr);
            descriptionBuilder.append(orderInfoProto.getPassengerPhone());
        }

        if (!TextUtils.isEmpty(orderInfoProto.getComment())) {
            descriptionBuilder.append("\n");
            descriptionBuilder.append(orderInfoProto.getComment());
        }

        if (!TextUtils.isEmpty(orderInfoProto.getGprsComment())) {
            descriptionBuilder.append("\n");
            descriptionBuilder.append("(");
            descriptionBuilder.append(orderInfoProto.getGprsComment());
            descriptionBuilder.append(")");
        }

        // Points after the first share one direction line, joined by " - "; e.g. route A, B, C
        // gives the direction label and then "B - C", while A only shows on the first line.
        if (orderInfoProto.getRouteCount() > 1) {
            descriptionBuilder.append("\n");
            descriptionBuilder.append(directionStr);
            for (int i = 1; i < orderInfoProto.getRouteCount(); i++) {
                if (i > 1)
                    descriptionBuilder.append(" - ");
                descriptionBuilder.append(orderInfoProto.getRoute(i).getAddress());
            }
        }

        // Reads the structure version that the constructor sets before calling this; ParseUtils
        // appends the extra fields straight into the builder.
        if (order.getStructureVersion() >= Settings.getSupportOrderVersion()) {
            descriptionBuilder.append("\n");
            ParseUtils.parseOrderExtraFields(this, MTCAApplication.getApplication(), descriptionBuilder);
        }

        // The tariff line always closes the text: cost, then "/length km" when a route length is
        // present, then the quanetro label.
        descriptionBuilder.append("\n");
        descriptionBuilder.append(tariffStr);
        descriptionBuilder.append(ParseUtils.EtherOrderFormat.getFormatCost().format(orderInfoProto.getCost()));

        if (orderInfoProto.hasRouteLength()) {
            descriptionBuilder.append("/");
            descriptionBuilder.append(ParseUtils.EtherOrderFormat.getFormatRoute().format(orderInfoProto.getRouteLength().getValue()));
            descriptionBuilder.append(kmStr);
        }
        if (orderInfoProto.getIsQuanetro()) {
            descriptionBuilder.append(", ");
            descriptionBuilder.append(quanetroStr);
        }

        order.setDescription(descriptionBuilder.toString());
    }

    /**
     * Copies scalar proto fields into BaseOrder, derives the time type, car type, costs and route
     * summary through ParseUtils, and stamps versionMTKA. It reads driverChoice, so the
     * constructor must set that first.
     */
    private void parseBaseFields(OrderInfo.OrderInfoProto orderInfoProto) {
        this.setId(orderInfoProto.getOrderNo());
        this.setHot(orderInfoProto.getIsHot());
        this.setViaCity(orderInfoProto.getIsViaCity());
        this.setRating(orderInfoProto.getIsRating());
        this.setCost(ParseUtils.getCost(orderInfoProto.getCost()));
        this.setRouteLength(ParseUtils.getRoutLength(orderInfoProto.hasRouteLength(), orderInfoProto.getRouteLength().getValue()));
        this.setArrivalTime(orderInfoProto.getReqStartTime());
        // The time type stays OnlyAccept unless the driver may choose the arrival time; in that
        // case it becomes AcceptWithTime and the arrival time is flagged as undefined.
        OrderTypes.EtherOrderTimeTypeEnum etherOrderTimeTypeEnum = OrderTypes.EtherOrderTimeTypeEnum.OnlyAccept;

        if (this.getDriverChoice() == DriverChoicesEnum.DRIVER_CAN_CHOOSE_ARRIVAL_TIME_AND_ACCEPT_OR_DECLINE)
            etherOrderTimeTypeEnum = OrderTypes.EtherOrderTimeTypeEnum.AcceptWithTime;

        this.orderTime = ParseUtils.getOrderTime(orderInfoProto.getReqStartTime(), isHot, etherOrderTimeTypeEnum);
        this.setArrivalTimeUndefined(etherOrderTimeTypeEnum == OrderTypes.EtherOrderTimeTypeEnum.AcceptWithTime);

        this.carType = ParseUtils.getCarType(orderInfoProto.getSystemCarTypesCount(), orderInfoProto.getSystemCarTypesList());

        // The order counts as ours unless getIsSozOrder is true.
        this.setThisOurOrder(!orderInfoProto.getIsSozOrder());

        this.setCostPerKm(ParseUtils.getCostPerKm(orderInfoProto));
        // Add cost is set only when the proto carries the field; otherwise the current value is
        // left as it is.
        if (orderInfoProto.hasAddCost())
            this.setAddCost(ParseUtils.getAddCost(orderInfoProto.getAddCost().getValue()));
        this.setCurrencyAbbr(ParseUtils.EtherOrderFormat.getCurrencyAbbr());
        this.setLocalizedKm(ParseUtils.EtherOrderFormat.getLocalizedKm());

        // Route points are appended to routeList rather than replacing it, so a second call would
        // duplicate them. First and last address and sector are then derived from the whole list.
        this.routeList.addAll(ParseUtils.getRoutList(orderInfoProto.getRouteCount(), orderInfoProto.getRouteList()));
        this.firstAddress = ParseUtils.getFirstAddress(routeList);
        this.firstSector = ParseUtils.getFirstSector(routeList);
        this.lastAddress = ParseUtils.getLastAddress(routeList);
        this.lastSector = ParseUtils.getLastSector(routeList);
        // An empty first address from the proto route falls back to the first and last addresses
        // of savedOrderRoutePoints; the sectors are not replaced.
        if (TextUtils.isEmpty(firstAddress)) {
            this.firstAddress = ParseUtils.getFirstAddress(savedOrderRoutePoints);
            this.lastAddress = ParseUtils.getLastAddress(savedOrderRoutePoints);
        }
        this.gprsComment = orderInfoProto.getGprsComment();
        this.comment = orderInfoProto.getComment();
        this.isQuanetro = orderInfoProto.getIsQuanetro();

        this.versionMTKA = Settings.getSupportOrderVersion();

        // Entrance and apartment are stored as label text only when positive; e.g. entrance 3
        // becomes the short entrance label, a space and 3. Otherwise the fields keep their current
        // value.
        if (orderInfoProto.getEntrance() > 0) {
            StringBuilder stringBuilder = new StringBuilder(MTCAApplication.getApplication().getString(R.string.entrance_short) + " ");
            stringBuilder.append(orderInfoProto.getEntrance());
            this.entrance = stringBuilder.toString();
        }
        if (orderInfoProto.getApartment() > 0) {
            StringBuilder stringBuilder = new StringBuilder(MTCAApplication.getApplication().getString(R.string.apartment_short) + " ");
            stringBuilder.append(orderInfoProto.getApartment());
            this.apartment = stringBuilder.toString();
        }
    }

    private void parsePaymentType(OrderInfo.OrderInfoProto orderInfoProto) {
        // payment actions 3, 4 and 1 are paid without cash
        if (orderInfoProto.getDriverPaymentActionValue() == 3) {
            setOrderPayType(OptionalOrderPayType.CASHLESS);

        } else if (orderInfoProto.getDriverPaymentActionValue() == 4) {
            setOrderPayType(OptionalOrderPayType.CASHLESS);

        } else if (orderInfoProto.getDriverPaymentActionValue() == 1) {
            setOrderPayType(OptionalOrderPayType.CASHLESS);

        } else {
            setOrderPayType(OptionalOrderPayType.CASH);
        }
    }

    /**
     * No-argument constructor, which Gson uses when it rebuilds an order; every field keeps its
     * default.
     */
    public Order() {
        super();
    }

    /**
     * Parses a received order packet; the IOException comes from protobuf parsing of the packet
     * bytes. The steps run in a fixed order: driver choice before parseBaseFields, structure
     * version before fillDescription, and payment type and description last.
     */
    public Order(RPacket packedOrderInfo) throws IOException {
        super();
        final ServerTime serverTime = NetService.getPreferencesManager().getServerTime();
        final OrderInfo.OrderInfoProto orderInfoProto = OrderInfo.OrderInfoProto.parseFrom(packedOrderInfo.getProtoBytes());
        this.setDriverChoice(OrderInfoXMLParser.getDriverChoice(packedOrderInfo.getVTDNav()));
        parseBaseFields(orderInfoProto);
        // A driver who chooses the arrival time gets arrival time 0. Any other order with no
        // requested start time gets the server's current time in milliseconds.
        if (this.getDriverChoice() == DriverChoicesEnum.DRIVER_CAN_CHOOSE_ARRIVAL_TIME_AND_ACCEPT_OR_DECLINE)
            this.setArrivalTime(0);
        else if (this.getArrivalTime() == 0) this.setArrivalTime(serverTime.getRealCurrentTime().getMillis());

        this.setTelephone(orderInfoProto.getPassengerPhone());
        this.setWhenSaveOrderToDB(OrderInfoXMLParser.getWhenSaveOrderToDB(packedOrderInfo.getVTDNav()));

        // Sized to the route count, so an order with no route points gets an empty array; index i
        // matches proto route i.
        SavedOrderRoutePoint[] savedOrderRoutePointArray = new SavedOrderRoutePoint[orderInfoProto.getRouteCount()];
        for (int i = 0; i < orderInfoProto.getRouteCount(); i++) {
            OrderTypes.OrderRoutePoint orderRoutePoint = orderInfoProto.getRouteList().get(i);
            SavedOrderRoutePoint savedOrderRoutePoint = new SavedOrderRoutePoint();
            savedOrderRoutePoint.setAddress(orderRoutePoint.getAddress());
            savedOrderRoutePoint.setLatitude(String.valueOf(orderRoutePoint.getGeoCoords().getLatitude()));
            savedOrderRoutePoint.setLongitude(String.valueOf(orderRoutePoint.getGeoCoords().getLongtitude()));
            savedOrderRoutePointArray[i] = savedOrderRoutePoint;
        }
        this.setSavedOrderRoutePoints(savedOrderRoutePointArray);

        this.setExtraData(orderInfoProto.getExtraData());

        this.setStructureVersion(orderInfoProto.getStructureVersion());

        // Maps the proto enum's number to the ParseUtils action through getActionById.
        this.setDriverPaymentAction(ParseUtils.DriverPaymentActions.getActionById(orderInfoProto.getDriverPaymentAction().getNumber()));

        this.setTypedComments(ParseUtils.getCommentList(orderInfoProto.getTypedCommentsList()));

        // These lists are appended to, not replaced. Custom extra charges are taken from the typed
        // comments rather than from a separate proto list.
        this.getSystemExtraCharges().addAll(ParseUtils.getSystemExtraCharges(orderInfoProto.getSystemExtraChargesCount(), orderInfoProto.getSystemExtraChargesList()));
        this.getCustomExtraCharges().addAll(ParseUtils.getCustomExtraCharges(orderInfoProto.getTypedCommentsList()));
        this.getSystemCarTypes().addAll(ParseUtils.getSystemCarTypes(orderInfoProto.getSystemCarTypesCount(), orderInfoProto.getSystemCarTypesList()));

        if (orderInfoProto.hasAddCost() && orderInfoProto.getAddCost().getValue() != 0.0)
            this.setAddCost(ParseUtils.getAddCost(orderInfoProto.getAddCost().getValue()));

        // Arrive distance is set only when present, and ParseUtils also receives the route count
        // to compute it.
        if (orderInfoProto.hasArriveDistance()) {
            this.setArriveDistance(ParseUtils.getArriveDistance(
                    orderInfoProto.getArriveDistance().getValue(),
                    orderInfoProto.getRouteCount()
            ));
        }

        parsePaymentType(orderInfoProto);
        // Runs last because it reads structureVersion, and it overwrites orderCreationTime and
        // description.
        fillDescription(this, orderInfoProto, serverTime);
    }
}
