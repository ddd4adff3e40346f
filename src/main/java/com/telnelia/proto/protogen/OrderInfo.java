package com.telnelia.proto.protogen;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class OrderInfo {
  private OrderInfo() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Protobuf type {@code OrderInfoProto}
   */
  public static final class OrderInfoProto extends
      GeneratedMessageLite<
          OrderInfoProto, OrderInfoProto.Builder> implements
      OrderInfoProtoOrBuilder {
    private OrderInfoProto() {
      comment_ = "";
      gprsComment_ = "";
      passengerPhone_ = "";
      route_ = emptyProtobufList();
      extraData_ = "";
      typedComments_ = emptyProtobufList();
      systemExtraCharges_ =
          GeneratedMessageLite.emptyProtobufList();
      systemCarTypes_ =
          GeneratedMessageLite.emptyProtobufList();
    }
    public static final int ORDERNO_FIELD_NUMBER = 1;
    private int orderNo_;
    /**
     * <code>int32 orderNo = 1;</code>
     * @return The orderNo.
     */
    @Override
    public int getOrderNo() {
      return orderNo_;
    }
    /**
     * <code>int32 orderNo = 1;</code>
     * @param value The orderNo to set.
     */
    private void setOrderNo(int value) {
      
      orderNo_ = value;
    }
    /**
     * <code>int32 orderNo = 1;</code>
     */
    private void clearOrderNo() {
      
      orderNo_ = 0;
    }

    public static final int ISHOT_FIELD_NUMBER = 2;
    private boolean isHot_;
    /**
     * <code>bool isHot = 2;</code>
     * @return The isHot.
     */
    @Override
    public boolean getIsHot() {
      return isHot_;
    }
    /**
     * <code>bool isHot = 2;</code>
     * @param value The isHot to set.
     */
    private void setIsHot(boolean value) {
      
      isHot_ = value;
    }
    /**
     * <code>bool isHot = 2;</code>
     */
    private void clearIsHot() {
      
      isHot_ = false;
    }

    public static final int ISVIACITY_FIELD_NUMBER = 3;
    private boolean isViaCity_;
    /**
     * <code>bool isViaCity = 3;</code>
     * @return The isViaCity.
     */
    @Override
    public boolean getIsViaCity() {
      return isViaCity_;
    }
    /**
     * <code>bool isViaCity = 3;</code>
     * @param value The isViaCity to set.
     */
    private void setIsViaCity(boolean value) {
      
      isViaCity_ = value;
    }
    /**
     * <code>bool isViaCity = 3;</code>
     */
    private void clearIsViaCity() {
      
      isViaCity_ = false;
    }

    public static final int COST_FIELD_NUMBER = 4;
    private double cost_;
    /**
     * <code>double cost = 4;</code>
     * @return The cost.
     */
    @Override
    public double getCost() {
      return cost_;
    }
    /**
     * <code>double cost = 4;</code>
     * @param value The cost to set.
     */
    private void setCost(double value) {
      
      cost_ = value;
    }
    /**
     * <code>double cost = 4;</code>
     */
    private void clearCost() {
      
      cost_ = 0D;
    }

    public static final int ROUTELENGTH_FIELD_NUMBER = 5;
    private OrderTypes.OptionalFloat routeLength_;
    /**
     * Optional field
     *
     * <code>OptionalFloat routeLength = 5;</code>
     * @return Whether the routeLength field is set.
     */
    @Override
    public boolean hasRouteLength() {
      return routeLength_ != null;
    }
    /**
     * Optional field
     *
     * <code>OptionalFloat routeLength = 5;</code>
     * @return The routeLength.
     */
    @Override
    public OrderTypes.OptionalFloat getRouteLength() {
      return routeLength_ == null ? OrderTypes.OptionalFloat.getDefaultInstance() : routeLength_;
    }
    /**
     * Optional field
     *
     * <code>OptionalFloat routeLength = 5;</code>
     */
    private void setRouteLength(OrderTypes.OptionalFloat value) {
      value.getClass();
  routeLength_ = value;
      
    }
    /**
     * Optional field
     *
     * <code>OptionalFloat routeLength = 5;</code>
     */
    private void setRouteLength(
        OrderTypes.OptionalFloat.Builder builderForValue) {
      routeLength_ = builderForValue.build();
      
    }
    /**
     * Optional field
     *
     * <code>OptionalFloat routeLength = 5;</code>
     */
    private void mergeRouteLength(OrderTypes.OptionalFloat value) {
      value.getClass();
  if (routeLength_ != null &&
          routeLength_ != OrderTypes.OptionalFloat.getDefaultInstance()) {
        routeLength_ =
          OrderTypes.OptionalFloat.newBuilder(routeLength_).mergeFrom(value).buildPartial();
      } else {
        routeLength_ = value;
      }
      
    }
    /**
     * Optional field
     *
     * <code>OptionalFloat routeLength = 5;</code>
     */
    private void clearRouteLength() {
      routeLength_ = null;
    }

    public static final int ISTAXIMETER_FIELD_NUMBER = 6;
    private boolean isQuanetro_;
    /**
     * <code>bool isQuanetro = 6;</code>
     * @return The isQuanetro.
     */
    @Override
    public boolean getIsQuanetro() {
      return isQuanetro_;
    }
    /**
     * <code>bool isQuanetro = 6;</code>
     * @param value The isQuanetro to set.
     */
    private void setIsQuanetro(boolean value) {
      
      isQuanetro_ = value;
    }
    /**
     * <code>bool isQuanetro = 6;</code>
     */
    private void clearIsQuanetro() {
      
      isQuanetro_ = false;
    }

    public static final int ENTRANCE_FIELD_NUMBER = 7;
    private int entrance_;
    /**
     * <code>int32 entrance = 7;</code>
     * @return The entrance.
     */
    @Override
    public int getEntrance() {
      return entrance_;
    }
    /**
     * <code>int32 entrance = 7;</code>
     * @param value The entrance to set.
     */
    private void setEntrance(int value) {
      
      entrance_ = value;
    }
    /**
     * <code>int32 entrance = 7;</code>
     */
    private void clearEntrance() {
      
      entrance_ = 0;
    }

    public static final int APARTMENT_FIELD_NUMBER = 8;
    private int apartment_;
    /**
     * <code>int32 apartment = 8;</code>
     * @return The apartment.
     */
    @Override
    public int getApartment() {
      return apartment_;
    }
    /**
     * <code>int32 apartment = 8;</code>
     * @param value The apartment to set.
     */
    private void setApartment(int value) {
      
      apartment_ = value;
    }
    /**
     * <code>int32 apartment = 8;</code>
     */
    private void clearApartment() {
      
      apartment_ = 0;
    }

    public static final int COMMENT_FIELD_NUMBER = 9;
    private String comment_;
    /**
     * <code>string comment = 9;</code>
     * @return The comment.
     */
    @Override
    public String getComment() {
      return comment_;
    }
    /**
     * <code>string comment = 9;</code>
     * @return The bytes for comment.
     */
    @Override
    public ByteString
        getCommentBytes() {
      return ByteString.copyFromUtf8(comment_);
    }
    /**
     * <code>string comment = 9;</code>
     * @param value The comment to set.
     */
    private void setComment(
        String value) {
      Objects.requireNonNull(value);
      
      comment_ = value;
    }
    /**
     * <code>string comment = 9;</code>
     */
    private void clearComment() {
      
      comment_ = getDefaultInstance().getComment();
    }
    /**
     * <code>string comment = 9;</code>
     * @param value The bytes for comment to set.
     */
    private void setCommentBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      comment_ = value.toStringUtf8();
      
    }

    public static final int GPRSCOMMENT_FIELD_NUMBER = 10;
    private String gprsComment_;
    /**
     * <code>string gprsComment = 10;</code>
     * @return The gprsComment.
     */
    @Override
    public String getGprsComment() {
      return gprsComment_;
    }
    /**
     * <code>string gprsComment = 10;</code>
     * @return The bytes for gprsComment.
     */
    @Override
    public ByteString
        getGprsCommentBytes() {
      return ByteString.copyFromUtf8(gprsComment_);
    }
    /**
     * <code>string gprsComment = 10;</code>
     * @param value The gprsComment to set.
     */
    private void setGprsComment(
        String value) {
      Objects.requireNonNull(value);
      
      gprsComment_ = value;
    }
    /**
     * <code>string gprsComment = 10;</code>
     */
    private void clearGprsComment() {
      
      gprsComment_ = getDefaultInstance().getGprsComment();
    }
    /**
     * <code>string gprsComment = 10;</code>
     * @param value The bytes for gprsComment to set.
     */
    private void setGprsCommentBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      gprsComment_ = value.toStringUtf8();
      
    }

    public static final int REQSTARTTIME_FIELD_NUMBER = 11;
    private long reqStartTime_;
    /**
     * <code>int64 reqStartTime = 11;</code>
     * @return The reqStartTime.
     */
    @Override
    public long getReqStartTime() {
      return reqStartTime_;
    }
    /**
     * <code>int64 reqStartTime = 11;</code>
     * @param value The reqStartTime to set.
     */
    private void setReqStartTime(long value) {
      
      reqStartTime_ = value;
    }
    /**
     * <code>int64 reqStartTime = 11;</code>
     */
    private void clearReqStartTime() {
      
      reqStartTime_ = 0L;
    }

    public static final int PASSENGERPHONE_FIELD_NUMBER = 12;
    private String passengerPhone_;
    /**
     * <code>string passengerPhone = 12;</code>
     * @return The passengerPhone.
     */
    @Override
    public String getPassengerPhone() {
      return passengerPhone_;
    }
    /**
     * <code>string passengerPhone = 12;</code>
     * @return The bytes for passengerPhone.
     */
    @Override
    public ByteString
        getPassengerPhoneBytes() {
      return ByteString.copyFromUtf8(passengerPhone_);
    }
    /**
     * <code>string passengerPhone = 12;</code>
     * @param value The passengerPhone to set.
     */
    private void setPassengerPhone(
        String value) {
      Objects.requireNonNull(value);
      
      passengerPhone_ = value;
    }
    /**
     * <code>string passengerPhone = 12;</code>
     */
    private void clearPassengerPhone() {
      
      passengerPhone_ = getDefaultInstance().getPassengerPhone();
    }
    /**
     * <code>string passengerPhone = 12;</code>
     * @param value The bytes for passengerPhone to set.
     */
    private void setPassengerPhoneBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      passengerPhone_ = value.toStringUtf8();
      
    }

    public static final int ROUTE_FIELD_NUMBER = 13;
    private Internal.ProtobufList<OrderTypes.OrderRoutePoint> route_;
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    @Override
    public List<OrderTypes.OrderRoutePoint> getRouteList() {
      return route_;
    }
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    public List<? extends OrderTypes.OrderRoutePointOrBuilder>
        getRouteOrBuilderList() {
      return route_;
    }
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    @Override
    public int getRouteCount() {
      return route_.size();
    }
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    @Override
    public OrderTypes.OrderRoutePoint getRoute(int index) {
      return route_.get(index);
    }
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    public OrderTypes.OrderRoutePointOrBuilder getRouteOrBuilder(
        int index) {
      return route_.get(index);
    }
    private void ensureRouteIsMutable() {
      Internal.ProtobufList<OrderTypes.OrderRoutePoint> tmp = route_;
      if (!tmp.isModifiable()) {
        route_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    private void setRoute(
        int index, OrderTypes.OrderRoutePoint value) {
      value.getClass();
  ensureRouteIsMutable();
      route_.set(index, (OrderTypes.OrderRoutePoint) value);
    }
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    private void setRoute(
        int index, OrderTypes.OrderRoutePoint.Builder builderForValue) {
      ensureRouteIsMutable();
      route_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    private void addRoute(OrderTypes.OrderRoutePoint value) {
      value.getClass();
  ensureRouteIsMutable();
      route_.add(value);
    }
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    private void addRoute(
        int index, OrderTypes.OrderRoutePoint value) {
      value.getClass();
  ensureRouteIsMutable();
      route_.add(index, value);
    }
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    private void addRoute(
        OrderTypes.OrderRoutePoint.Builder builderForValue) {
      ensureRouteIsMutable();
      route_.add(builderForValue.build());
    }
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    private void addRoute(
        int index, OrderTypes.OrderRoutePoint.Builder builderForValue) {
      ensureRouteIsMutable();
      route_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    private void addAllRoute(
        Iterable<? extends OrderTypes.OrderRoutePoint> values) {
      ensureRouteIsMutable();
      AbstractMessageLite.addAll(values, route_);
    }
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    private void clearRoute() {
      route_ = emptyProtobufList();
    }
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    private void removeRoute(int index) {
      ensureRouteIsMutable();
      route_.remove(index);
    }

    public static final int ISREMIND_FIELD_NUMBER = 14;
    private boolean isRemind_;
    /**
     * <code>bool isRemind = 14;</code>
     * @return The isRemind.
     */
    @Override
    public boolean getIsRemind() {
      return isRemind_;
    }
    /**
     * <code>bool isRemind = 14;</code>
     * @param value The isRemind to set.
     */
    private void setIsRemind(boolean value) {
      
      isRemind_ = value;
    }
    /**
     * <code>bool isRemind = 14;</code>
     */
    private void clearIsRemind() {
      
      isRemind_ = false;
    }

    public static final int ISMANDATORY_FIELD_NUMBER = 15;
    private boolean isMandatory_;
    /**
     * <code>bool isMandatory = 15;</code>
     * @return The isMandatory.
     */
    @Override
    public boolean getIsMandatory() {
      return isMandatory_;
    }
    /**
     * <code>bool isMandatory = 15;</code>
     * @param value The isMandatory to set.
     */
    private void setIsMandatory(boolean value) {
      
      isMandatory_ = value;
    }
    /**
     * <code>bool isMandatory = 15;</code>
     */
    private void clearIsMandatory() {
      
      isMandatory_ = false;
    }

    public static final int EXTRADATA_FIELD_NUMBER = 16;
    private String extraData_;
    /**
     * <code>string extraData = 16;</code>
     * @return The extraData.
     */
    @Override
    public String getExtraData() {
      return extraData_;
    }
    /**
     * <code>string extraData = 16;</code>
     * @return The bytes for extraData.
     */
    @Override
    public ByteString
        getExtraDataBytes() {
      return ByteString.copyFromUtf8(extraData_);
    }
    /**
     * <code>string extraData = 16;</code>
     * @param value The extraData to set.
     */
    private void setExtraData(
        String value) {
      Objects.requireNonNull(value);
      
      extraData_ = value;
    }
    /**
     * <code>string extraData = 16;</code>
     */
    private void clearExtraData() {
      
      extraData_ = getDefaultInstance().getExtraData();
    }
    /**
     * <code>string extraData = 16;</code>
     * @param value The bytes for extraData to set.
     */
    private void setExtraDataBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      extraData_ = value.toStringUtf8();
      
    }

    public static final int STRUCTUREVERSION_FIELD_NUMBER = 17;
    private int structureVersion_;
    /**
     * <code>int32 structureVersion = 17;</code>
     * @return The structureVersion.
     */
    @Override
    public int getStructureVersion() {
      return structureVersion_;
    }
    /**
     * <code>int32 structureVersion = 17;</code>
     * @param value The structureVersion to set.
     */
    private void setStructureVersion(int value) {
      
      structureVersion_ = value;
    }
    /**
     * <code>int32 structureVersion = 17;</code>
     */
    private void clearStructureVersion() {
      
      structureVersion_ = 0;
    }

    public static final int DRIVERPAYMENTACTION_FIELD_NUMBER = 18;
    private int driverPaymentAction_;
    /**
     * <pre>
     * Активность спец. действий по оплате.
     * </pre>
     *
     * <code>DriverPaymentActionsEnum driverPaymentAction = 18;</code>
     * @return The enum numeric value on the wire for driverPaymentAction.
     */
    @Override
    public int getDriverPaymentActionValue() {
      return driverPaymentAction_;
    }
    /**
     * <pre>
     * Активность спец. действий по оплате.
     * </pre>
     *
     * <code>DriverPaymentActionsEnum driverPaymentAction = 18;</code>
     * @return The driverPaymentAction.
     */
    @Override
    public OrderTypes.DriverPaymentActionsEnum getDriverPaymentAction() {
      OrderTypes.DriverPaymentActionsEnum result = OrderTypes.DriverPaymentActionsEnum.forNumber(driverPaymentAction_);
      return result == null ? OrderTypes.DriverPaymentActionsEnum.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * Активность спец. действий по оплате.
     * </pre>
     *
     * <code>DriverPaymentActionsEnum driverPaymentAction = 18;</code>
     * @param value The enum numeric value on the wire for driverPaymentAction to set.
     */
    private void setDriverPaymentActionValue(int value) {
        driverPaymentAction_ = value;
      
    }
    /**
     * <pre>
     * Активность спец. действий по оплате.
     * </pre>
     *
     * <code>DriverPaymentActionsEnum driverPaymentAction = 18;</code>
     * @param value The driverPaymentAction to set.
     */
    private void setDriverPaymentAction(OrderTypes.DriverPaymentActionsEnum value) {
      driverPaymentAction_ = value.getNumber();
      
    }
    /**
     * <pre>
     * Активность спец. действий по оплате.
     * </pre>
     *
     * <code>DriverPaymentActionsEnum driverPaymentAction = 18;</code>
     */
    private void clearDriverPaymentAction() {
      
      driverPaymentAction_ = 0;
    }

    public static final int TYPEDCOMMENTS_FIELD_NUMBER = 19;
    private Internal.ProtobufList<OrderTypes.TypedOrderComment> typedComments_;
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    @Override
    public List<OrderTypes.TypedOrderComment> getTypedCommentsList() {
      return typedComments_;
    }
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    public List<? extends OrderTypes.TypedOrderCommentOrBuilder>
        getTypedCommentsOrBuilderList() {
      return typedComments_;
    }
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    @Override
    public int getTypedCommentsCount() {
      return typedComments_.size();
    }
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    @Override
    public OrderTypes.TypedOrderComment getTypedComments(int index) {
      return typedComments_.get(index);
    }
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    public OrderTypes.TypedOrderCommentOrBuilder getTypedCommentsOrBuilder(
        int index) {
      return typedComments_.get(index);
    }
    private void ensureTypedCommentsIsMutable() {
      Internal.ProtobufList<OrderTypes.TypedOrderComment> tmp = typedComments_;
      if (!tmp.isModifiable()) {
        typedComments_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    private void setTypedComments(
        int index, OrderTypes.TypedOrderComment value) {
      value.getClass();
  ensureTypedCommentsIsMutable();
      typedComments_.set(index, (OrderTypes.TypedOrderComment) value);
    }
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    private void setTypedComments(
        int index, OrderTypes.TypedOrderComment.Builder builderForValue) {
      ensureTypedCommentsIsMutable();
      typedComments_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    private void addTypedComments(OrderTypes.TypedOrderComment value) {
      value.getClass();
  ensureTypedCommentsIsMutable();
      typedComments_.add(value);
    }
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    private void addTypedComments(
        int index, OrderTypes.TypedOrderComment value) {
      value.getClass();
  ensureTypedCommentsIsMutable();
      typedComments_.add(index, value);
    }
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    private void addTypedComments(
        OrderTypes.TypedOrderComment.Builder builderForValue) {
      ensureTypedCommentsIsMutable();
      typedComments_.add(builderForValue.build());
    }
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    private void addTypedComments(
        int index, OrderTypes.TypedOrderComment.Builder builderForValue) {
      ensureTypedCommentsIsMutable();
      typedComments_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    private void addAllTypedComments(
        Iterable<? extends OrderTypes.TypedOrderComment> values) {
      ensureTypedCommentsIsMutable();
      AbstractMessageLite.addAll(values, typedComments_);
    }
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    private void clearTypedComments() {
      typedComments_ = emptyProtobufList();
    }
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    private void removeTypedComments(int index) {
      ensureTypedCommentsIsMutable();
      typedComments_.remove(index);
    }

    public static final int SYSTEMEXTRACHARGES_FIELD_NUMBER = 20;
    private Internal.ProtobufList<String> systemExtraCharges_;
    /**
     * <code>repeated string systemExtraCharges = 20;</code>
     */
    @Override
    public List<String>
        getSystemExtraChargesList() {
      return systemExtraCharges_;
    }
    /**
     * <code>repeated string systemExtraCharges = 20;</code>
     */
    @Override
    public int getSystemExtraChargesCount() {
      return systemExtraCharges_.size();
    }
    /**
     * <code>repeated string systemExtraCharges = 20;</code>
     */
    @Override
    public String getSystemExtraCharges(int index) {
      return systemExtraCharges_.get(index);
    }
    /**
     * <code>repeated string systemExtraCharges = 20;</code>
     */
    @Override
    public ByteString
        getSystemExtraChargesBytes(int index) {
      return ByteString.copyFromUtf8(
          systemExtraCharges_.get(index));
    }
    private void ensureSystemExtraChargesIsMutable() {
      Internal.ProtobufList<String> tmp = systemExtraCharges_;
      if (!tmp.isModifiable()) {
        systemExtraCharges_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated string systemExtraCharges = 20;</code>
     * @param index The index to set the value at.
     * @param value The systemExtraCharges to set.
     */
    private void setSystemExtraCharges(
        int index,
        String value) {
      Objects.requireNonNull(value);
      ensureSystemExtraChargesIsMutable();
      systemExtraCharges_.set(index, value);
    }
    /**
     * <code>repeated string systemExtraCharges = 20;</code>
     * @param value The systemExtraCharges to add.
     */
    private void addSystemExtraCharges(
        String value) {
      Objects.requireNonNull(value);
      ensureSystemExtraChargesIsMutable();
      systemExtraCharges_.add(value);
    }
    /**
     * <code>repeated string systemExtraCharges = 20;</code>
     * @param values The systemExtraCharges to add.
     */
    private void addAllSystemExtraCharges(
        Iterable<String> values) {
      ensureSystemExtraChargesIsMutable();
      AbstractMessageLite.addAll(values, systemExtraCharges_);
    }
    /**
     * <code>repeated string systemExtraCharges = 20;</code>
     */
    private void clearSystemExtraCharges() {
      systemExtraCharges_ = emptyProtobufList();
    }
    /**
     * <code>repeated string systemExtraCharges = 20;</code>
     * @param value The bytes of the systemExtraCharges to add.
     */
    private void addSystemExtraChargesBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      ensureSystemExtraChargesIsMutable();
      systemExtraCharges_.add(value.toStringUtf8());
    }

    public static final int SYSTEMCARTYPES_FIELD_NUMBER = 21;
    private Internal.ProtobufList<String> systemCarTypes_;
    /**
     * <pre>
     * Типы машин
     * </pre>
     *
     * <code>repeated string systemCarTypes = 21;</code>
     */
    @Override
    public List<String>
        getSystemCarTypesList() {
      return systemCarTypes_;
    }
    /**
     * <pre>
     * Типы машин
     * </pre>
     *
     * <code>repeated string systemCarTypes = 21;</code>
     */
    @Override
    public int getSystemCarTypesCount() {
      return systemCarTypes_.size();
    }
    /**
     * <pre>
     * Типы машин
     * </pre>
     *
     * <code>repeated string systemCarTypes = 21;</code>
     */
    @Override
    public String getSystemCarTypes(int index) {
      return systemCarTypes_.get(index);
    }
    /**
     * <pre>
     * Типы машин
     * </pre>
     *
     * <code>repeated string systemCarTypes = 21;</code>
     */
    @Override
    public ByteString
        getSystemCarTypesBytes(int index) {
      return ByteString.copyFromUtf8(
          systemCarTypes_.get(index));
    }
    private void ensureSystemCarTypesIsMutable() {
      Internal.ProtobufList<String> tmp = systemCarTypes_;
      if (!tmp.isModifiable()) {
        systemCarTypes_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <pre>
     * Типы машин
     * </pre>
     *
     * <code>repeated string systemCarTypes = 21;</code>
     * @param index The index to set the value at.
     * @param value The systemCarTypes to set.
     */
    private void setSystemCarTypes(
        int index,
        String value) {
      Objects.requireNonNull(value);
      ensureSystemCarTypesIsMutable();
      systemCarTypes_.set(index, value);
    }
    /**
     * <pre>
     * Типы машин
     * </pre>
     *
     * <code>repeated string systemCarTypes = 21;</code>
     * @param value The systemCarTypes to add.
     */
    private void addSystemCarTypes(
        String value) {
      Objects.requireNonNull(value);
      ensureSystemCarTypesIsMutable();
      systemCarTypes_.add(value);
    }
    /**
     * <pre>
     * Типы машин
     * </pre>
     *
     * <code>repeated string systemCarTypes = 21;</code>
     * @param values The systemCarTypes to add.
     */
    private void addAllSystemCarTypes(
        Iterable<String> values) {
      ensureSystemCarTypesIsMutable();
      AbstractMessageLite.addAll(values, systemCarTypes_);
    }
    /**
     * <pre>
     * Типы машин
     * </pre>
     *
     * <code>repeated string systemCarTypes = 21;</code>
     */
    private void clearSystemCarTypes() {
      systemCarTypes_ = emptyProtobufList();
    }
    /**
     * <pre>
     * Типы машин
     * </pre>
     *
     * <code>repeated string systemCarTypes = 21;</code>
     * @param value The bytes of the systemCarTypes to add.
     */
    private void addSystemCarTypesBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      ensureSystemCarTypesIsMutable();
      systemCarTypes_.add(value.toStringUtf8());
    }

    public static final int ADDCOST_FIELD_NUMBER = 22;
    private OrderTypes.OptionalDouble addCost_;
    /**
     * Optional field
     *
     * <pre>
     * Доп стоимость
     * </pre>
     *
     * <code>OptionalDouble addCost = 22;</code>
     * @return Whether the addCost field is set.
     */
    @Override
    public boolean hasAddCost() {
      return addCost_ != null;
    }
    /**
     * Optional field
     *
     * <pre>
     * Доп стоимость
     * </pre>
     *
     * <code>OptionalDouble addCost = 22;</code>
     * @return The addCost.
     */
    @Override
    public OrderTypes.OptionalDouble getAddCost() {
      return addCost_ == null ? OrderTypes.OptionalDouble.getDefaultInstance() : addCost_;
    }
    /**
     * Optional field
     *
     * <pre>
     * Доп стоимость
     * </pre>
     *
     * <code>OptionalDouble addCost = 22;</code>
     */
    private void setAddCost(OrderTypes.OptionalDouble value) {
      value.getClass();
  addCost_ = value;
      
    }
    /**
     * Optional field
     *
     * <pre>
     * Доп стоимость
     * </pre>
     *
     * <code>OptionalDouble addCost = 22;</code>
     */
    private void setAddCost(
        OrderTypes.OptionalDouble.Builder builderForValue) {
      addCost_ = builderForValue.build();
      
    }
    /**
     * Optional field
     *
     * <pre>
     * Доп стоимость
     * </pre>
     *
     * <code>OptionalDouble addCost = 22;</code>
     */
    private void mergeAddCost(OrderTypes.OptionalDouble value) {
      value.getClass();
  if (addCost_ != null &&
          addCost_ != OrderTypes.OptionalDouble.getDefaultInstance()) {
        addCost_ =
          OrderTypes.OptionalDouble.newBuilder(addCost_).mergeFrom(value).buildPartial();
      } else {
        addCost_ = value;
      }
      
    }
    /**
     * Optional field
     *
     * <pre>
     * Доп стоимость
     * </pre>
     *
     * <code>OptionalDouble addCost = 22;</code>
     */
    private void clearAddCost() {
      addCost_ = null;
    }

    public static final int ARRIVEDISTANCE_FIELD_NUMBER = 23;
    private OrderTypes.OptionalFloat arriveDistance_;
    /**
     * Optional field
     *
     * <code>OptionalFloat arriveDistance = 23;</code>
     * @return Whether the arriveDistance field is set.
     */
    @Override
    public boolean hasArriveDistance() {
      return arriveDistance_ != null;
    }
    /**
     * Optional field
     *
     * <code>OptionalFloat arriveDistance = 23;</code>
     * @return The arriveDistance.
     */
    @Override
    public OrderTypes.OptionalFloat getArriveDistance() {
      return arriveDistance_ == null ? OrderTypes.OptionalFloat.getDefaultInstance() : arriveDistance_;
    }
    /**
     * Optional field
     *
     * <code>OptionalFloat arriveDistance = 23;</code>
     */
    private void setArriveDistance(OrderTypes.OptionalFloat value) {
      value.getClass();
  arriveDistance_ = value;
      
    }
    /**
     * Optional field
     *
     * <code>OptionalFloat arriveDistance = 23;</code>
     */
    private void setArriveDistance(
        OrderTypes.OptionalFloat.Builder builderForValue) {
      arriveDistance_ = builderForValue.build();
      
    }
    /**
     * Optional field
     *
     * <code>OptionalFloat arriveDistance = 23;</code>
     */
    private void mergeArriveDistance(OrderTypes.OptionalFloat value) {
      value.getClass();
  if (arriveDistance_ != null &&
          arriveDistance_ != OrderTypes.OptionalFloat.getDefaultInstance()) {
        arriveDistance_ =
          OrderTypes.OptionalFloat.newBuilder(arriveDistance_).mergeFrom(value).buildPartial();
      } else {
        arriveDistance_ = value;
      }
      
    }
    /**
     * Optional field
     *
     * <code>OptionalFloat arriveDistance = 23;</code>
     */
    private void clearArriveDistance() {
      arriveDistance_ = null;
    }

    public static final int ISSOZORDER_FIELD_NUMBER = 24;
    private boolean isSozOrder_;
    /**
     * <pre>
     * Cоциальный заказ
     * </pre>
     *
     * <code>bool isSozOrder = 24;</code>
     * @return The isSozOrder.
     */
    @Override
    public boolean getIsSozOrder() {
      return isSozOrder_;
    }
    /**
     * <pre>
     * Cоциальный заказ
     * </pre>
     *
     * <code>bool isSozOrder = 24;</code>
     * @param value The isSozOrder to set.
     */
    private void setIsSozOrder(boolean value) {
      
      isSozOrder_ = value;
    }
    /**
     * <pre>
     * Cоциальный заказ
     * </pre>
     *
     * <code>bool isSozOrder = 24;</code>
     */
    private void clearIsSozOrder() {
      
      isSozOrder_ = false;
    }

    public static final int ISRATING_FIELD_NUMBER = 25;
    private boolean isRating_;
    /**
     * <code>bool isRating = 25;</code>
     * @return The isRating.
     */
    @Override
    public boolean getIsRating() {
      return isRating_;
    }
    /**
     * <code>bool isRating = 25;</code>
     * @param value The isRating to set.
     */
    private void setIsRating(boolean value) {
      
      isRating_ = value;
    }
    /**
     * <code>bool isRating = 25;</code>
     */
    private void clearIsRating() {
      
      isRating_ = false;
    }

    public static OrderInfoProto parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OrderInfoProto parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderInfoProto parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OrderInfoProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderInfoProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OrderInfoProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderInfoProto parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OrderInfoProto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrderInfoProto parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OrderInfoProto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrderInfoProto parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OrderInfoProto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OrderInfoProto prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code OrderInfoProto}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            OrderInfoProto, Builder> implements
        OrderInfoProtoOrBuilder {
      // Construct using OrderInfoProto.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 orderNo = 1;</code>
       * @return The orderNo.
       */
      @Override

      public int getOrderNo() {
        return instance.getOrderNo();
      }
      /**
       * <code>int32 orderNo = 1;</code>
       * @param value The orderNo to set.
       * @return This builder for chaining.
       */
      public Builder setOrderNo(int value) {
        copyOnWrite();
        instance.setOrderNo(value);
        return this;
      }
      /**
       * <code>int32 orderNo = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearOrderNo() {
        copyOnWrite();
        instance.clearOrderNo();
        return this;
      }

      /**
       * <code>bool isHot = 2;</code>
       * @return The isHot.
       */
      @Override

      public boolean getIsHot() {
        return instance.getIsHot();
      }
      /**
       * <code>bool isHot = 2;</code>
       * @param value The isHot to set.
       * @return This builder for chaining.
       */
      public Builder setIsHot(boolean value) {
        copyOnWrite();
        instance.setIsHot(value);
        return this;
      }
      /**
       * <code>bool isHot = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsHot() {
        copyOnWrite();
        instance.clearIsHot();
        return this;
      }

      /**
       * <code>bool isViaCity = 3;</code>
       * @return The isViaCity.
       */
      @Override

      public boolean getIsViaCity() {
        return instance.getIsViaCity();
      }
      /**
       * <code>bool isViaCity = 3;</code>
       * @param value The isViaCity to set.
       * @return This builder for chaining.
       */
      public Builder setIsViaCity(boolean value) {
        copyOnWrite();
        instance.setIsViaCity(value);
        return this;
      }
      /**
       * <code>bool isViaCity = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsViaCity() {
        copyOnWrite();
        instance.clearIsViaCity();
        return this;
      }

      /**
       * <code>double cost = 4;</code>
       * @return The cost.
       */
      @Override

      public double getCost() {
        return instance.getCost();
      }
      /**
       * <code>double cost = 4;</code>
       * @param value The cost to set.
       * @return This builder for chaining.
       */
      public Builder setCost(double value) {
        copyOnWrite();
        instance.setCost(value);
        return this;
      }
      /**
       * <code>double cost = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearCost() {
        copyOnWrite();
        instance.clearCost();
        return this;
      }

      /**
       * Optional field
       *
       * <code>OptionalFloat routeLength = 5;</code>
       * @return Whether the routeLength field is set.
       */
      @Override

      public boolean hasRouteLength() {
        return instance.hasRouteLength();
      }
      /**
       * Optional field
       *
       * <code>OptionalFloat routeLength = 5;</code>
       * @return The routeLength.
       */
      @Override

      public OrderTypes.OptionalFloat getRouteLength() {
        return instance.getRouteLength();
      }
      /**
       * Optional field
       *
       * <code>OptionalFloat routeLength = 5;</code>
       */
      public Builder setRouteLength(OrderTypes.OptionalFloat value) {
        copyOnWrite();
        instance.setRouteLength(value);
        return this;
        }
      /**
       * Optional field
       *
       * <code>OptionalFloat routeLength = 5;</code>
       */
      public Builder setRouteLength(
          OrderTypes.OptionalFloat.Builder builderForValue) {
        copyOnWrite();
        instance.setRouteLength(builderForValue);
        return this;
      }
      /**
       * Optional field
       *
       * <code>OptionalFloat routeLength = 5;</code>
       */
      public Builder mergeRouteLength(OrderTypes.OptionalFloat value) {
        copyOnWrite();
        instance.mergeRouteLength(value);
        return this;
      }
      /**
       * Optional field
       *
       * <code>OptionalFloat routeLength = 5;</code>
       */
      public Builder clearRouteLength() {  copyOnWrite();
        instance.clearRouteLength();
        return this;
      }

      /**
       * <code>bool isQuanetro = 6;</code>
       * @return The isQuanetro.
       */
      @Override

      public boolean getIsQuanetro() {
        return instance.getIsQuanetro();
      }
      /**
       * <code>bool isQuanetro = 6;</code>
       * @param value The isQuanetro to set.
       * @return This builder for chaining.
       */
      public Builder setIsQuanetro(boolean value) {
        copyOnWrite();
        instance.setIsQuanetro(value);
        return this;
      }
      /**
       * <code>bool isQuanetro = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsQuanetro() {
        copyOnWrite();
        instance.clearIsQuanetro();
        return this;
      }

      /**
       * <code>int32 entrance = 7;</code>
       * @return The entrance.
       */
      @Override

      public int getEntrance() {
        return instance.getEntrance();
      }
      /**
       * <code>int32 entrance = 7;</code>
       * @param value The entrance to set.
       * @return This builder for chaining.
       */
      public Builder setEntrance(int value) {
        copyOnWrite();
        instance.setEntrance(value);
        return this;
      }
      /**
       * <code>int32 entrance = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearEntrance() {
        copyOnWrite();
        instance.clearEntrance();
        return this;
      }

      /**
       * <code>int32 apartment = 8;</code>
       * @return The apartment.
       */
      @Override

      public int getApartment() {
        return instance.getApartment();
      }
      /**
       * <code>int32 apartment = 8;</code>
       * @param value The apartment to set.
       * @return This builder for chaining.
       */
      public Builder setApartment(int value) {
        copyOnWrite();
        instance.setApartment(value);
        return this;
      }
      /**
       * <code>int32 apartment = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearApartment() {
        copyOnWrite();
        instance.clearApartment();
        return this;
      }

      /**
       * <code>string comment = 9;</code>
       * @return The comment.
       */
      @Override

      public String getComment() {
        return instance.getComment();
      }
      /**
       * <code>string comment = 9;</code>
       * @return The bytes for comment.
       */
      @Override

      public ByteString
          getCommentBytes() {
        return instance.getCommentBytes();
      }
      /**
       * <code>string comment = 9;</code>
       * @param value The comment to set.
       * @return This builder for chaining.
       */
      public Builder setComment(
          String value) {
        copyOnWrite();
        instance.setComment(value);
        return this;
      }
      /**
       * <code>string comment = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearComment() {
        copyOnWrite();
        instance.clearComment();
        return this;
      }
      /**
       * <code>string comment = 9;</code>
       * @param value The bytes for comment to set.
       * @return This builder for chaining.
       */
      public Builder setCommentBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCommentBytes(value);
        return this;
      }

      /**
       * <code>string gprsComment = 10;</code>
       * @return The gprsComment.
       */
      @Override

      public String getGprsComment() {
        return instance.getGprsComment();
      }
      /**
       * <code>string gprsComment = 10;</code>
       * @return The bytes for gprsComment.
       */
      @Override

      public ByteString
          getGprsCommentBytes() {
        return instance.getGprsCommentBytes();
      }
      /**
       * <code>string gprsComment = 10;</code>
       * @param value The gprsComment to set.
       * @return This builder for chaining.
       */
      public Builder setGprsComment(
          String value) {
        copyOnWrite();
        instance.setGprsComment(value);
        return this;
      }
      /**
       * <code>string gprsComment = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearGprsComment() {
        copyOnWrite();
        instance.clearGprsComment();
        return this;
      }
      /**
       * <code>string gprsComment = 10;</code>
       * @param value The bytes for gprsComment to set.
       * @return This builder for chaining.
       */
      public Builder setGprsCommentBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGprsCommentBytes(value);
        return this;
      }

      /**
       * <code>int64 reqStartTime = 11;</code>
       * @return The reqStartTime.
       */
      @Override

      public long getReqStartTime() {
        return instance.getReqStartTime();
      }
      /**
       * <code>int64 reqStartTime = 11;</code>
       * @param value The reqStartTime to set.
       * @return This builder for chaining.
       */
      public Builder setReqStartTime(long value) {
        copyOnWrite();
        instance.setReqStartTime(value);
        return this;
      }
      /**
       * <code>int64 reqStartTime = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearReqStartTime() {
        copyOnWrite();
        instance.clearReqStartTime();
        return this;
      }

      /**
       * <code>string passengerPhone = 12;</code>
       * @return The passengerPhone.
       */
      @Override

      public String getPassengerPhone() {
        return instance.getPassengerPhone();
      }
      /**
       * <code>string passengerPhone = 12;</code>
       * @return The bytes for passengerPhone.
       */
      @Override

      public ByteString
          getPassengerPhoneBytes() {
        return instance.getPassengerPhoneBytes();
      }
      /**
       * <code>string passengerPhone = 12;</code>
       * @param value The passengerPhone to set.
       * @return This builder for chaining.
       */
      public Builder setPassengerPhone(
          String value) {
        copyOnWrite();
        instance.setPassengerPhone(value);
        return this;
      }
      /**
       * <code>string passengerPhone = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearPassengerPhone() {
        copyOnWrite();
        instance.clearPassengerPhone();
        return this;
      }
      /**
       * <code>string passengerPhone = 12;</code>
       * @param value The bytes for passengerPhone to set.
       * @return This builder for chaining.
       */
      public Builder setPassengerPhoneBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPassengerPhoneBytes(value);
        return this;
      }

      /**
       * <code>repeated OrderRoutePoint route = 13;</code>
       */
      @Override
      public List<OrderTypes.OrderRoutePoint> getRouteList() {
        return Collections.unmodifiableList(
            instance.getRouteList());
      }
      /**
       * <code>repeated OrderRoutePoint route = 13;</code>
       */
      @Override
      public int getRouteCount() {
        return instance.getRouteCount();
      }/**
       * <code>repeated OrderRoutePoint route = 13;</code>
       */
      @Override
      public OrderTypes.OrderRoutePoint getRoute(int index) {
        return instance.getRoute(index);
      }
      /**
       * <code>repeated OrderRoutePoint route = 13;</code>
       */
      public Builder setRoute(
          int index, OrderTypes.OrderRoutePoint value) {
        copyOnWrite();
        instance.setRoute(index, value);
        return this;
      }
      /**
       * <code>repeated OrderRoutePoint route = 13;</code>
       */
      public Builder setRoute(
          int index, OrderTypes.OrderRoutePoint.Builder builderForValue) {
        copyOnWrite();
        instance.setRoute(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated OrderRoutePoint route = 13;</code>
       */
      public Builder addRoute(OrderTypes.OrderRoutePoint value) {
        copyOnWrite();
        instance.addRoute(value);
        return this;
      }
      /**
       * <code>repeated OrderRoutePoint route = 13;</code>
       */
      public Builder addRoute(
          int index, OrderTypes.OrderRoutePoint value) {
        copyOnWrite();
        instance.addRoute(index, value);
        return this;
      }
      /**
       * <code>repeated OrderRoutePoint route = 13;</code>
       */
      public Builder addRoute(
          OrderTypes.OrderRoutePoint.Builder builderForValue) {
        copyOnWrite();
        instance.addRoute(builderForValue);
        return this;
      }
      /**
       * <code>repeated OrderRoutePoint route = 13;</code>
       */
      public Builder addRoute(
          int index, OrderTypes.OrderRoutePoint.Builder builderForValue) {
        copyOnWrite();
        instance.addRoute(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated OrderRoutePoint route = 13;</code>
       */
      public Builder addAllRoute(
          Iterable<? extends OrderTypes.OrderRoutePoint> values) {
        copyOnWrite();
        instance.addAllRoute(values);
        return this;
      }
      /**
       * <code>repeated OrderRoutePoint route = 13;</code>
       */
      public Builder clearRoute() {
        copyOnWrite();
        instance.clearRoute();
        return this;
      }
      /**
       * <code>repeated OrderRoutePoint route = 13;</code>
       */
      public Builder removeRoute(int index) {
        copyOnWrite();
        instance.removeRoute(index);
        return this;
      }

      /**
       * <code>bool isRemind = 14;</code>
       * @return The isRemind.
       */
      @Override

      public boolean getIsRemind() {
        return instance.getIsRemind();
      }
      /**
       * <code>bool isRemind = 14;</code>
       * @param value The isRemind to set.
       * @return This builder for chaining.
       */
      public Builder setIsRemind(boolean value) {
        copyOnWrite();
        instance.setIsRemind(value);
        return this;
      }
      /**
       * <code>bool isRemind = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsRemind() {
        copyOnWrite();
        instance.clearIsRemind();
        return this;
      }

      /**
       * <code>bool isMandatory = 15;</code>
       * @return The isMandatory.
       */
      @Override

      public boolean getIsMandatory() {
        return instance.getIsMandatory();
      }
      /**
       * <code>bool isMandatory = 15;</code>
       * @param value The isMandatory to set.
       * @return This builder for chaining.
       */
      public Builder setIsMandatory(boolean value) {
        copyOnWrite();
        instance.setIsMandatory(value);
        return this;
      }
      /**
       * <code>bool isMandatory = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsMandatory() {
        copyOnWrite();
        instance.clearIsMandatory();
        return this;
      }

      /**
       * <code>string extraData = 16;</code>
       * @return The extraData.
       */
      @Override

      public String getExtraData() {
        return instance.getExtraData();
      }
      /**
       * <code>string extraData = 16;</code>
       * @return The bytes for extraData.
       */
      @Override

      public ByteString
          getExtraDataBytes() {
        return instance.getExtraDataBytes();
      }
      /**
       * <code>string extraData = 16;</code>
       * @param value The extraData to set.
       * @return This builder for chaining.
       */
      public Builder setExtraData(
          String value) {
        copyOnWrite();
        instance.setExtraData(value);
        return this;
      }
      /**
       * <code>string extraData = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearExtraData() {
        copyOnWrite();
        instance.clearExtraData();
        return this;
      }
      /**
       * <code>string extraData = 16;</code>
       * @param value The bytes for extraData to set.
       * @return This builder for chaining.
       */
      public Builder setExtraDataBytes(
          ByteString value) {
        copyOnWrite();
        instance.setExtraDataBytes(value);
        return this;
      }

      /**
       * <code>int32 structureVersion = 17;</code>
       * @return The structureVersion.
       */
      @Override

      public int getStructureVersion() {
        return instance.getStructureVersion();
      }
      /**
       * <code>int32 structureVersion = 17;</code>
       * @param value The structureVersion to set.
       * @return This builder for chaining.
       */
      public Builder setStructureVersion(int value) {
        copyOnWrite();
        instance.setStructureVersion(value);
        return this;
      }
      /**
       * <code>int32 structureVersion = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearStructureVersion() {
        copyOnWrite();
        instance.clearStructureVersion();
        return this;
      }

      /**
       * <pre>
       * Активность спец. действий по оплате.
       * </pre>
       *
       * <code>DriverPaymentActionsEnum driverPaymentAction = 18;</code>
       * @return The enum numeric value on the wire for driverPaymentAction.
       */
      @Override
      public int getDriverPaymentActionValue() {
        return instance.getDriverPaymentActionValue();
      }
      /**
       * <pre>
       * Активность спец. действий по оплате.
       * </pre>
       *
       * <code>DriverPaymentActionsEnum driverPaymentAction = 18;</code>
       * @param value The enum numeric value on the wire for driverPaymentAction to set.
       * @return This builder for chaining.
       */
      public Builder setDriverPaymentActionValue(int value) {
        copyOnWrite();
        instance.setDriverPaymentActionValue(value);
        return this;
      }
      /**
       * <pre>
       * Активность спец. действий по оплате.
       * </pre>
       *
       * <code>DriverPaymentActionsEnum driverPaymentAction = 18;</code>
       * @return The driverPaymentAction.
       */
      @Override
      public OrderTypes.DriverPaymentActionsEnum getDriverPaymentAction() {
        return instance.getDriverPaymentAction();
      }
      /**
       * <pre>
       * Активность спец. действий по оплате.
       * </pre>
       *
       * <code>DriverPaymentActionsEnum driverPaymentAction = 18;</code>
       * @param value The driverPaymentAction to set.
       * @return This builder for chaining.
       */
      public Builder setDriverPaymentAction(OrderTypes.DriverPaymentActionsEnum value) {
        copyOnWrite();
        instance.setDriverPaymentAction(value);
        return this;
      }
      /**
       * <pre>
       * Активность спец. действий по оплате.
       * </pre>
       *
       * <code>DriverPaymentActionsEnum driverPaymentAction = 18;</code>
       * @return This builder for chaining.
       */
      public Builder clearDriverPaymentAction() {
        copyOnWrite();
        instance.clearDriverPaymentAction();
        return this;
      }

      /**
       * <pre>
       * Типизированные данные
       * </pre>
       *
       * <code>repeated TypedOrderComment typedComments = 19;</code>
       */
      @Override
      public List<OrderTypes.TypedOrderComment> getTypedCommentsList() {
        return Collections.unmodifiableList(
            instance.getTypedCommentsList());
      }
      /**
       * <pre>
       * Типизированные данные
       * </pre>
       *
       * <code>repeated TypedOrderComment typedComments = 19;</code>
       */
      @Override
      public int getTypedCommentsCount() {
        return instance.getTypedCommentsCount();
      }/**
       * <pre>
       * Типизированные данные
       * </pre>
       *
       * <code>repeated TypedOrderComment typedComments = 19;</code>
       */
      @Override
      public OrderTypes.TypedOrderComment getTypedComments(int index) {
        return instance.getTypedComments(index);
      }
      /**
       * <pre>
       * Типизированные данные
       * </pre>
       *
       * <code>repeated TypedOrderComment typedComments = 19;</code>
       */
      public Builder setTypedComments(
          int index, OrderTypes.TypedOrderComment value) {
        copyOnWrite();
        instance.setTypedComments(index, value);
        return this;
      }
      /**
       * <pre>
       * Типизированные данные
       * </pre>
       *
       * <code>repeated TypedOrderComment typedComments = 19;</code>
       */
      public Builder setTypedComments(
          int index, OrderTypes.TypedOrderComment.Builder builderForValue) {
        copyOnWrite();
        instance.setTypedComments(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * Типизированные данные
       * </pre>
       *
       * <code>repeated TypedOrderComment typedComments = 19;</code>
       */
      public Builder addTypedComments(OrderTypes.TypedOrderComment value) {
        copyOnWrite();
        instance.addTypedComments(value);
        return this;
      }
      /**
       * <pre>
       * Типизированные данные
       * </pre>
       *
       * <code>repeated TypedOrderComment typedComments = 19;</code>
       */
      public Builder addTypedComments(
          int index, OrderTypes.TypedOrderComment value) {
        copyOnWrite();
        instance.addTypedComments(index, value);
        return this;
      }
      /**
       * <pre>
       * Типизированные данные
       * </pre>
       *
       * <code>repeated TypedOrderComment typedComments = 19;</code>
       */
      public Builder addTypedComments(
          OrderTypes.TypedOrderComment.Builder builderForValue) {
        copyOnWrite();
        instance.addTypedComments(builderForValue);
        return this;
      }
      /**
       * <pre>
       * Типизированные данные
       * </pre>
       *
       * <code>repeated TypedOrderComment typedComments = 19;</code>
       */
      public Builder addTypedComments(
          int index, OrderTypes.TypedOrderComment.Builder builderForValue) {
        copyOnWrite();
        instance.addTypedComments(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * Типизированные данные
       * </pre>
       *
       * <code>repeated TypedOrderComment typedComments = 19;</code>
       */
      public Builder addAllTypedComments(
          Iterable<? extends OrderTypes.TypedOrderComment> values) {
        copyOnWrite();
        instance.addAllTypedComments(values);
        return this;
      }
      /**
       * <pre>
       * Типизированные данные
       * </pre>
       *
       * <code>repeated TypedOrderComment typedComments = 19;</code>
       */
      public Builder clearTypedComments() {
        copyOnWrite();
        instance.clearTypedComments();
        return this;
      }
      /**
       * <pre>
       * Типизированные данные
       * </pre>
       *
       * <code>repeated TypedOrderComment typedComments = 19;</code>
       */
      public Builder removeTypedComments(int index) {
        copyOnWrite();
        instance.removeTypedComments(index);
        return this;
      }

      /**
       * <code>repeated string systemExtraCharges = 20;</code>
       */
      @Override
      public List<String>
          getSystemExtraChargesList() {
        return Collections.unmodifiableList(
            instance.getSystemExtraChargesList());
      }
      /**
       * <code>repeated string systemExtraCharges = 20;</code>
       */
      @Override
      public int getSystemExtraChargesCount() {
        return instance.getSystemExtraChargesCount();
      }
      /**
       * <code>repeated string systemExtraCharges = 20;</code>
       */
      @Override
      public String getSystemExtraCharges(int index) {
        return instance.getSystemExtraCharges(index);
      }
      /**
       * <code>repeated string systemExtraCharges = 20;</code>
       */
      @Override
      public ByteString
          getSystemExtraChargesBytes(int index) {
        return instance.getSystemExtraChargesBytes(index);
      }
      /**
       * <code>repeated string systemExtraCharges = 20;</code>
       * @param index The index to set the value at.
       * @param value The systemExtraCharges to set.
       * @return This builder for chaining.
       */
      public Builder setSystemExtraCharges(
          int index, String value) {
        copyOnWrite();
        instance.setSystemExtraCharges(index, value);
        return this;
      }
      /**
       * <code>repeated string systemExtraCharges = 20;</code>
       * @param value The systemExtraCharges to add.
       * @return This builder for chaining.
       */
      public Builder addSystemExtraCharges(
          String value) {
        copyOnWrite();
        instance.addSystemExtraCharges(value);
        return this;
      }
      /**
       * <code>repeated string systemExtraCharges = 20;</code>
       * @param values The systemExtraCharges to add.
       * @return This builder for chaining.
       */
      public Builder addAllSystemExtraCharges(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllSystemExtraCharges(values);
        return this;
      }
      /**
       * <code>repeated string systemExtraCharges = 20;</code>
       * @return This builder for chaining.
       */
      public Builder clearSystemExtraCharges() {
        copyOnWrite();
        instance.clearSystemExtraCharges();
        return this;
      }
      /**
       * <code>repeated string systemExtraCharges = 20;</code>
       * @param value The bytes of the systemExtraCharges to add.
       * @return This builder for chaining.
       */
      public Builder addSystemExtraChargesBytes(
          ByteString value) {
        copyOnWrite();
        instance.addSystemExtraChargesBytes(value);
        return this;
      }

      /**
       * <pre>
       * Типы машин
       * </pre>
       *
       * <code>repeated string systemCarTypes = 21;</code>
       */
      @Override
      public List<String>
          getSystemCarTypesList() {
        return Collections.unmodifiableList(
            instance.getSystemCarTypesList());
      }
      /**
       * <pre>
       * Типы машин
       * </pre>
       *
       * <code>repeated string systemCarTypes = 21;</code>
       */
      @Override
      public int getSystemCarTypesCount() {
        return instance.getSystemCarTypesCount();
      }
      /**
       * <pre>
       * Типы машин
       * </pre>
       *
       * <code>repeated string systemCarTypes = 21;</code>
       */
      @Override
      public String getSystemCarTypes(int index) {
        return instance.getSystemCarTypes(index);
      }
      /**
       * <pre>
       * Типы машин
       * </pre>
       *
       * <code>repeated string systemCarTypes = 21;</code>
       */
      @Override
      public ByteString
          getSystemCarTypesBytes(int index) {
        return instance.getSystemCarTypesBytes(index);
      }
      /**
       * <pre>
       * Типы машин
       * </pre>
       *
       * <code>repeated string systemCarTypes = 21;</code>
       * @param index The index to set the value at.
       * @param value The systemCarTypes to set.
       * @return This builder for chaining.
       */
      public Builder setSystemCarTypes(
          int index, String value) {
        copyOnWrite();
        instance.setSystemCarTypes(index, value);
        return this;
      }
      /**
       * <pre>
       * Типы машин
       * </pre>
       *
       * <code>repeated string systemCarTypes = 21;</code>
       * @param value The systemCarTypes to add.
       * @return This builder for chaining.
       */
      public Builder addSystemCarTypes(
          String value) {
        copyOnWrite();
        instance.addSystemCarTypes(value);
        return this;
      }
      /**
       * <pre>
       * Типы машин
       * </pre>
       *
       * <code>repeated string systemCarTypes = 21;</code>
       * @param values The systemCarTypes to add.
       * @return This builder for chaining.
       */
      public Builder addAllSystemCarTypes(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllSystemCarTypes(values);
        return this;
      }
      /**
       * <pre>
       * Типы машин
       * </pre>
       *
       * <code>repeated string systemCarTypes = 21;</code>
       * @return This builder for chaining.
       */
      public Builder clearSystemCarTypes() {
        copyOnWrite();
        instance.clearSystemCarTypes();
        return this;
      }
      /**
       * <pre>
       * Типы машин
       * </pre>
       *
       * <code>repeated string systemCarTypes = 21;</code>
       * @param value The bytes of the systemCarTypes to add.
       * @return This builder for chaining.
       */
      public Builder addSystemCarTypesBytes(
          ByteString value) {
        copyOnWrite();
        instance.addSystemCarTypesBytes(value);
        return this;
      }

      /**
       * Optional field
       *
       * <pre>
       * Доп стоимость
       * </pre>
       *
       * <code>OptionalDouble addCost = 22;</code>
       * @return Whether the addCost field is set.
       */
      @Override

      public boolean hasAddCost() {
        return instance.hasAddCost();
      }
      /**
       * Optional field
       *
       * <pre>
       * Доп стоимость
       * </pre>
       *
       * <code>OptionalDouble addCost = 22;</code>
       * @return The addCost.
       */
      @Override

      public OrderTypes.OptionalDouble getAddCost() {
        return instance.getAddCost();
      }
      /**
       * Optional field
       *
       * <pre>
       * Доп стоимость
       * </pre>
       *
       * <code>OptionalDouble addCost = 22;</code>
       */
      public Builder setAddCost(OrderTypes.OptionalDouble value) {
        copyOnWrite();
        instance.setAddCost(value);
        return this;
        }
      /**
       * Optional field
       *
       * <pre>
       * Доп стоимость
       * </pre>
       *
       * <code>OptionalDouble addCost = 22;</code>
       */
      public Builder setAddCost(
          OrderTypes.OptionalDouble.Builder builderForValue) {
        copyOnWrite();
        instance.setAddCost(builderForValue);
        return this;
      }
      /**
       * Optional field
       *
       * <pre>
       * Доп стоимость
       * </pre>
       *
       * <code>OptionalDouble addCost = 22;</code>
       */
      public Builder mergeAddCost(OrderTypes.OptionalDouble value) {
        copyOnWrite();
        instance.mergeAddCost(value);
        return this;
      }
      /**
       * Optional field
       *
       * <pre>
       * Доп стоимость
       * </pre>
       *
       * <code>OptionalDouble addCost = 22;</code>
       */
      public Builder clearAddCost() {  copyOnWrite();
        instance.clearAddCost();
        return this;
      }

      /**
       * Optional field
       *
       * <code>OptionalFloat arriveDistance = 23;</code>
       * @return Whether the arriveDistance field is set.
       */
      @Override

      public boolean hasArriveDistance() {
        return instance.hasArriveDistance();
      }
      /**
       * Optional field
       *
       * <code>OptionalFloat arriveDistance = 23;</code>
       * @return The arriveDistance.
       */
      @Override

      public OrderTypes.OptionalFloat getArriveDistance() {
        return instance.getArriveDistance();
      }
      /**
       * Optional field
       *
       * <code>OptionalFloat arriveDistance = 23;</code>
       */
      public Builder setArriveDistance(OrderTypes.OptionalFloat value) {
        copyOnWrite();
        instance.setArriveDistance(value);
        return this;
        }
      /**
       * Optional field
       *
       * <code>OptionalFloat arriveDistance = 23;</code>
       */
      public Builder setArriveDistance(
          OrderTypes.OptionalFloat.Builder builderForValue) {
        copyOnWrite();
        instance.setArriveDistance(builderForValue);
        return this;
      }
      /**
       * Optional field
       *
       * <code>OptionalFloat arriveDistance = 23;</code>
       */
      public Builder mergeArriveDistance(OrderTypes.OptionalFloat value) {
        copyOnWrite();
        instance.mergeArriveDistance(value);
        return this;
      }
      /**
       * Optional field
       *
       * <code>OptionalFloat arriveDistance = 23;</code>
       */
      public Builder clearArriveDistance() {  copyOnWrite();
        instance.clearArriveDistance();
        return this;
      }

      /**
       * <pre>
       * Cоциальный заказ
       * </pre>
       *
       * <code>bool isSozOrder = 24;</code>
       * @return The isSozOrder.
       */
      @Override

      public boolean getIsSozOrder() {
        return instance.getIsSozOrder();
      }
      /**
       * <pre>
       * Cоциальный заказ
       * </pre>
       *
       * <code>bool isSozOrder = 24;</code>
       * @param value The isSozOrder to set.
       * @return This builder for chaining.
       */
      public Builder setIsSozOrder(boolean value) {
        copyOnWrite();
        instance.setIsSozOrder(value);
        return this;
      }
      /**
       * <pre>
       * Cоциальный заказ
       * </pre>
       *
       * <code>bool isSozOrder = 24;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsSozOrder() {
        copyOnWrite();
        instance.clearIsSozOrder();
        return this;
      }

      /**
       * <code>bool isRating = 25;</code>
       * @return The isRating.
       */
      @Override

      public boolean getIsRating() {
        return instance.getIsRating();
      }
      /**
       * <code>bool isRating = 25;</code>
       * @param value The isRating to set.
       * @return This builder for chaining.
       */
      public Builder setIsRating(boolean value) {
        copyOnWrite();
        instance.setIsRating(value);
        return this;
      }
      /**
       * <code>bool isRating = 25;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsRating() {
        copyOnWrite();
        instance.clearIsRating();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OrderInfoProto();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "orderNo_",
            "isHot_",
            "isViaCity_",
            "cost_",
            "routeLength_",
            "isQuanetro_",
            "entrance_",
            "apartment_",
            "comment_",
            "gprsComment_",
            "reqStartTime_",
            "passengerPhone_",
            "route_",
            OrderTypes.OrderRoutePoint.class,
            "isRemind_",
            "isMandatory_",
            "extraData_",
            "structureVersion_",
            "driverPaymentAction_",
            "typedComments_",
            OrderTypes.TypedOrderComment.class,
            "systemExtraCharges_",
            "systemCarTypes_",
            "addCost_",
            "arriveDistance_",
            "isSozOrder_",
            "isRating_",
          };
          String info =
              "\u0000\u0019\u0000\u0000\u0001\u0019\u0019\u0000\u0004\u0000\u0001\u0004\u0002" +
              "\u0007\u0003\u0007\u0004\u0000\u0005\t\u0006\u0007\u0007\u0004\b\u0004\t\u0208" +
              "\n\u0208\u000b\u0002\f\u0208\r\u001b\u000e\u0007\u000f\u0007\u0010\u0208\u0011" +
              "\u0004\u0012\f\u0013\u001b\u0014\u021a\u0015\u021a\u0016\t\u0017\t\u0018\u0007" +
              "\u0019\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<OrderInfoProto> parser = PARSER;
          if (parser == null) {
            synchronized (OrderInfoProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<OrderInfoProto>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final OrderInfoProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OrderInfoProto();
      GeneratedMessageLite.registerDefaultInstance(
          OrderInfoProto.class, DEFAULT_INSTANCE);
    }

    public static OrderInfoProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<OrderInfoProto> PARSER;

    public static Parser<OrderInfoProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  
  /**
   * Protobuf type {@code OrderInfoProto}
   */
  public interface OrderInfoProtoOrBuilder extends
      MessageLiteOrBuilder {
    /**
     * <code>int32 orderNo = 1;</code>
     * @return The orderNo.
     */
    int getOrderNo();

    /**
     * <code>bool isHot = 2;</code>
     * @return The isHot.
     */
    boolean getIsHot();

    /**
     * <code>bool isViaCity = 3;</code>
     * @return The isViaCity.
     */
    boolean getIsViaCity();

    /**
     * <code>double cost = 4;</code>
     * @return The cost.
     */
    double getCost();

    /**
     * Optional field
     *
     * <code>OptionalFloat routeLength = 5;</code>
     * @return Whether the routeLength field is set.
     */
    boolean hasRouteLength();
    /**
     * Optional field
     *
     * <code>OptionalFloat routeLength = 5;</code>
     * @return The routeLength.
     */
    OrderTypes.OptionalFloat getRouteLength();

    /**
     * <code>bool isQuanetro = 6;</code>
     * @return The isQuanetro.
     */
    boolean getIsQuanetro();

    /**
     * <code>int32 entrance = 7;</code>
     * @return The entrance.
     */
    int getEntrance();

    /**
     * <code>int32 apartment = 8;</code>
     * @return The apartment.
     */
    int getApartment();

    /**
     * <code>string comment = 9;</code>
     * @return The comment.
     */
    String getComment();
    /**
     * <code>string comment = 9;</code>
     * @return The bytes for comment.
     */
    ByteString
        getCommentBytes();

    /**
     * <code>string gprsComment = 10;</code>
     * @return The gprsComment.
     */
    String getGprsComment();
    /**
     * <code>string gprsComment = 10;</code>
     * @return The bytes for gprsComment.
     */
    ByteString
        getGprsCommentBytes();

    /**
     * <code>int64 reqStartTime = 11;</code>
     * @return The reqStartTime.
     */
    long getReqStartTime();

    /**
     * <code>string passengerPhone = 12;</code>
     * @return The passengerPhone.
     */
    String getPassengerPhone();
    /**
     * <code>string passengerPhone = 12;</code>
     * @return The bytes for passengerPhone.
     */
    ByteString
        getPassengerPhoneBytes();

    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    List<OrderTypes.OrderRoutePoint>
        getRouteList();
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    OrderTypes.OrderRoutePoint getRoute(int index);
    /**
     * <code>repeated OrderRoutePoint route = 13;</code>
     */
    int getRouteCount();
    /**
     * <code>bool isRemind = 14;</code>
     * @return The isRemind.
     */
    boolean getIsRemind();

    /**
     * <code>bool isMandatory = 15;</code>
     * @return The isMandatory.
     */
    boolean getIsMandatory();

    /**
     * <code>string extraData = 16;</code>
     * @return The extraData.
     */
    String getExtraData();
    /**
     * <code>string extraData = 16;</code>
     * @return The bytes for extraData.
     */
    ByteString
        getExtraDataBytes();

    /**
     * <code>int32 structureVersion = 17;</code>
     * @return The structureVersion.
     */
    int getStructureVersion();

    /**
     * <pre>
     * Активность спец. действий по оплате.
     * </pre>
     *
     * <code>DriverPaymentActionsEnum driverPaymentAction = 18;</code>
     * @return The enum numeric value on the wire for driverPaymentAction.
     */
    int getDriverPaymentActionValue();
    /**
     * <pre>
     * Активность спец. действий по оплате.
     * </pre>
     *
     * <code>DriverPaymentActionsEnum driverPaymentAction = 18;</code>
     * @return The driverPaymentAction.
     */
    OrderTypes.DriverPaymentActionsEnum getDriverPaymentAction();

    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    List<OrderTypes.TypedOrderComment>
        getTypedCommentsList();
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    OrderTypes.TypedOrderComment getTypedComments(int index);
    /**
     * <pre>
     * Типизированные данные
     * </pre>
     *
     * <code>repeated TypedOrderComment typedComments = 19;</code>
     */
    int getTypedCommentsCount();
    /**
     * <code>repeated string systemExtraCharges = 20;</code>
     */
    List<String>
        getSystemExtraChargesList();
    /**
     * <code>repeated string systemExtraCharges = 20;</code>
     */
    int getSystemExtraChargesCount();
    /**
     * <code>repeated string systemExtraCharges = 20;</code>
     */
    String getSystemExtraCharges(int index);
    /**
     * <code>repeated string systemExtraCharges = 20;</code>
     */
    ByteString
        getSystemExtraChargesBytes(int index);

    /**
     * <pre>
     * Типы машин
     * </pre>
     *
     * <code>repeated string systemCarTypes = 21;</code>
     */
    List<String>
        getSystemCarTypesList();
    /**
     * <pre>
     * Типы машин
     * </pre>
     *
     * <code>repeated string systemCarTypes = 21;</code>
     */
    int getSystemCarTypesCount();
    /**
     * <pre>
     * Типы машин
     * </pre>
     *
     * <code>repeated string systemCarTypes = 21;</code>
     */
    String getSystemCarTypes(int index);
    /**
     * <pre>
     * Типы машин
     * </pre>
     *
     * <code>repeated string systemCarTypes = 21;</code>
     */
    ByteString
        getSystemCarTypesBytes(int index);

    /**
     * Optional field
     *
     * <pre>
     * Доп стоимость
     * </pre>
     *
     * <code>OptionalDouble addCost = 22;</code>
     * @return Whether the addCost field is set.
     */
    boolean hasAddCost();
    /**
     * Optional field
     *
     * <pre>
     * Доп стоимость
     * </pre>
     *
     * <code>OptionalDouble addCost = 22;</code>
     * @return The addCost.
     */
    OrderTypes.OptionalDouble getAddCost();

    /**
     * Optional field
     *
     * <code>OptionalFloat arriveDistance = 23;</code>
     * @return Whether the arriveDistance field is set.
     */
    boolean hasArriveDistance();
    /**
     * Optional field
     *
     * <code>OptionalFloat arriveDistance = 23;</code>
     * @return The arriveDistance.
     */
    OrderTypes.OptionalFloat getArriveDistance();

    /**
     * <pre>
     * Cоциальный заказ
     * </pre>
     *
     * <code>bool isSozOrder = 24;</code>
     * @return The isSozOrder.
     */
    boolean getIsSozOrder();

    /**
     * <code>bool isRating = 25;</code>
     * @return The isRating.
     */
    boolean getIsRating();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  
}
