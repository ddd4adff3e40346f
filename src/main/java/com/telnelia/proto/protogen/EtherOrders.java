package com.telnelia.proto.protogen;

import com.telnelia.proto.protogen.OrderTypes.DriverPaymentActionsEnum;
import com.telnelia.proto.protogen.OrderTypes.EtherOrderTimeTypeEnum;
import com.telnelia.proto.protogen.OrderTypes.EtherOrderTypeEnum;
import com.telnelia.proto.protogen.OrderTypes.OptionalBooleanEnum;
import com.telnelia.proto.protogen.OrderTypes.OptionalDouble;
import com.telnelia.proto.protogen.OrderTypes.OptionalFloat;
import com.telnelia.proto.protogen.OrderTypes.OrderRoutePoint;
import com.telnelia.proto.protogen.OrderTypes.OrderRoutePointOrBuilder;
import com.telnelia.proto.protogen.OrderTypes.TypedOrderComment;
import com.telnelia.proto.protogen.OrderTypes.TypedOrderCommentOrBuilder;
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

public final class EtherOrders {
    private EtherOrders(){}

    public static void registerAllExtensions(ExtensionRegistryLite registry){}

    /** Protobuf type {@code EtherOrdersListDiffsProto} */
    public static final class EtherOrdersListDiffsProto extends GeneratedMessageLite<EtherOrdersListDiffsProto, EtherOrdersListDiffsProto.Builder> implements EtherOrdersListDiffsProtoOrBuilder {
        private EtherOrdersListDiffsProto() {
            addedOrders_ = emptyProtobufList();
            updatedOrders_ = emptyProtobufList();
            removedOrderIds_ = emptyIntList();
        }

        public static final int ADDEDORDERS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<ByteString> addedOrders_;

        /**
         * <code>repeated bytes addedOrders = 1;</code>
         * @return A list containing the addedOrders.
         */
        @Override
        public List<ByteString> getAddedOrdersList() {
            return addedOrders_;
        }
        /**
         * <code>repeated bytes addedOrders = 1;</code>
         * @return The count of addedOrders.
         */
        @Override
        public int getAddedOrdersCount() {
            return addedOrders_.size();
        }
        /**
         * <code>repeated bytes addedOrders = 1;</code>
         * @param index The index of the element to return.
         * @return The addedOrders at the given index.
         */
        @Override
        public ByteString getAddedOrders(int index) {
            return addedOrders_.get(index);
        }
        private void ensureAddedOrdersIsMutable() {
            if (!addedOrders_.isModifiable()) {
                addedOrders_ = GeneratedMessageLite.mutableCopy(addedOrders_);
            }
        }
        /**
         * <code>repeated bytes addedOrders = 1;</code>
         * @param value The addedOrders to set.
         */
        private void setAddedOrders(
            int index, ByteString value) {
            value.getClass();
            ensureAddedOrdersIsMutable();
            addedOrders_.set(index, value);
        }
        /**
         * <code>repeated bytes addedOrders = 1;</code>
         * @param value The addedOrders to add.
         */
        private void addAddedOrders(ByteString value) {
            value.getClass();
            ensureAddedOrdersIsMutable();
            addedOrders_.add(value);
        }
        /**
         * <code>repeated bytes addedOrders = 1;</code>
         * @param values The addedOrders to add.
         */
        private void addAllAddedOrders(
            Iterable<? extends ByteString> values) {
            ensureAddedOrdersIsMutable();
            AbstractMessageLite.addAll(values, addedOrders_);
        }
        /**
         * <code>repeated bytes addedOrders = 1;</code>
         */
        private void clearAddedOrders() {
            addedOrders_ = emptyProtobufList();
        }

        public static final int UPDATEDORDERS_FIELD_NUMBER = 2;
        private Internal.ProtobufList<ByteString> updatedOrders_;

        /**
         * <code>repeated bytes updatedOrders = 2;</code>
         * @return A list containing the updatedOrders.
         */
        @Override
        public List<ByteString> getUpdatedOrdersList() {
            return updatedOrders_;
        }
        /**
         * <code>repeated bytes updatedOrders = 2;</code>
         * @return The count of updatedOrders.
         */
        @Override
        public int getUpdatedOrdersCount() {
            return updatedOrders_.size();
        }
        /**
         * <code>repeated bytes updatedOrders = 2;</code>
         * @param index The index of the element to return.
         * @return The updatedOrders at the given index.
         */
        @Override
        public ByteString getUpdatedOrders(int index) {
            return updatedOrders_.get(index);
        }
        private void ensureUpdatedOrdersIsMutable() {
            if (!updatedOrders_.isModifiable()) {
                updatedOrders_ = GeneratedMessageLite.mutableCopy(updatedOrders_);
            }
        }
        /**
         * <code>repeated bytes updatedOrders = 2;</code>
         * @param value The updatedOrders to set.
         */
        private void setUpdatedOrders(
            int index, ByteString value) {
            value.getClass();
            ensureUpdatedOrdersIsMutable();
            updatedOrders_.set(index, value);
        }
        /**
         * <code>repeated bytes updatedOrders = 2;</code>
         * @param value The updatedOrders to add.
         */
        private void addUpdatedOrders(ByteString value) {
            value.getClass();
            ensureUpdatedOrdersIsMutable();
            updatedOrders_.add(value);
        }
        /**
         * <code>repeated bytes updatedOrders = 2;</code>
         * @param values The updatedOrders to add.
         */
        private void addAllUpdatedOrders(
            Iterable<? extends ByteString> values) {
            ensureUpdatedOrdersIsMutable();
            AbstractMessageLite.addAll(values, updatedOrders_);
        }
        /**
         * <code>repeated bytes updatedOrders = 2;</code>
         */
        private void clearUpdatedOrders() {
            updatedOrders_ = emptyProtobufList();
        }

        public static final int REMOVEDORDERIDS_FIELD_NUMBER = 3;
        private Internal.IntList removedOrderIds_;

        /**
         * <code>repeated int32 removedOrderIds = 3;</code>
         * @return A list containing the removedOrderIds.
         */
        @Override
        public List<Integer> getRemovedOrderIdsList() {
            return removedOrderIds_;
        }
        /**
         * <code>repeated int32 removedOrderIds = 3;</code>
         * @return The count of removedOrderIds.
         */
        @Override
        public int getRemovedOrderIdsCount() {
            return removedOrderIds_.size();
        }
        /**
         * <code>repeated int32 removedOrderIds = 3;</code>
         * @param index The index of the element to return.
         * @return The removedOrderIds at the given index.
         */
        @Override
        public int getRemovedOrderIds(int index) {
            return removedOrderIds_.getInt(index);
        }
        private int removedOrderIdsMemoizedSerializedSize = -1;
        private void ensureRemovedOrderIdsIsMutable() {
            Internal.IntList tmp = removedOrderIds_;
            if (!tmp.isModifiable()) {
                removedOrderIds_ =
                    GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <code>repeated int32 removedOrderIds = 3;</code>
         * @param index The index to set the value at.
         * @param value The removedOrderIds to set.
         */
        private void setRemovedOrderIds(
            int index, int value) {
            ensureRemovedOrderIdsIsMutable();
            removedOrderIds_.setInt(index, value);
        }
        /**
         * <code>repeated int32 removedOrderIds = 3;</code>
         * @param value The removedOrderIds to add.
         */
        private void addRemovedOrderIds(int value) {
            ensureRemovedOrderIdsIsMutable();
            removedOrderIds_.addInt(value);
        }
        /**
         * <code>repeated int32 removedOrderIds = 3;</code>
         * @param values The removedOrderIds to add.
         */
        private void addAllRemovedOrderIds(
            Iterable<? extends Integer> values) {
            ensureRemovedOrderIdsIsMutable();
            AbstractMessageLite.addAll(
                values, removedOrderIds_);
        }
        /**
         * <code>repeated int32 removedOrderIds = 3;</code>
         */
        private void clearRemovedOrderIds() {
            removedOrderIds_ = emptyIntList();
        }

        public static EtherOrdersListDiffsProto parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EtherOrdersListDiffsProto parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static EtherOrdersListDiffsProto parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static EtherOrdersListDiffsProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static EtherOrdersListDiffsProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static EtherOrdersListDiffsProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static EtherOrdersListDiffsProto parseFrom(InputStream input)
            throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static EtherOrdersListDiffsProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EtherOrdersListDiffsProto parseDelimitedFrom(InputStream input)
            throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static EtherOrdersListDiffsProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EtherOrdersListDiffsProto parseFrom(CodedInputStream input)
            throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EtherOrdersListDiffsProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(EtherOrdersListDiffsProto prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /** Protobuf type {@code EtherOrdersListDiffsProto} */
        public static final class Builder extends GeneratedMessageLite.Builder<EtherOrdersListDiffsProto, Builder> implements EtherOrdersListDiffsProtoOrBuilder {
            // Construct using EtherOrdersListDiffsProto.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>repeated bytes addedOrders = 1;</code>
             * @return A list containing the addedOrders.
             */
            @Override
            public List<ByteString> getAddedOrdersList() {
                return Collections.unmodifiableList(
                    instance.getAddedOrdersList());
            }
            /**
             * <code>repeated bytes addedOrders = 1;</code>
             * @return The count of addedOrders.
             */
            @Override
            public int getAddedOrdersCount() {
                return instance.getAddedOrdersCount();
            }/**
             * <code>repeated bytes addedOrders = 1;</code>
             * @param index The index of the element to return.
             * @return The addedOrders at the given index.
             */
            @Override
            public ByteString getAddedOrders(int index) {
                return instance.getAddedOrders(index);
            }
            /**
             * <code>repeated bytes addedOrders = 1;</code>
             * @param index The index to set the value at.
             * @param value The addedOrders to set.
             * @return This builder for chaining.
             */
            public Builder setAddedOrders(
                int index, ByteString value) {
                copyOnWrite();
                instance.setAddedOrders(index, value);
                return this;
            }
            /**
             * <code>repeated bytes addedOrders = 1;</code>
             * @param value The addedOrders to add.
             * @return This builder for chaining.
             */
            public Builder addAddedOrders(ByteString value) {
                copyOnWrite();
                instance.addAddedOrders(value);
                return this;
            }
            /**
             * <code>repeated bytes addedOrders = 1;</code>
             * @param values The addedOrders to add.
             * @return This builder for chaining.
             */
            public Builder addAllAddedOrders(
                Iterable<? extends ByteString> values) {
                copyOnWrite();
                instance.addAllAddedOrders(values);
                return this;
            }
            /**
             * <code>repeated bytes addedOrders = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearAddedOrders() {
                copyOnWrite();
                instance.clearAddedOrders();
                return this;
            }

            /**
             * <code>repeated bytes updatedOrders = 2;</code>
             * @return A list containing the updatedOrders.
             */
            @Override
            public List<ByteString> getUpdatedOrdersList() {
                return Collections.unmodifiableList(
                    instance.getUpdatedOrdersList());
            }
            /**
             * <code>repeated bytes updatedOrders = 2;</code>
             * @return The count of updatedOrders.
             */
            @Override
            public int getUpdatedOrdersCount() {
                return instance.getUpdatedOrdersCount();
            }/**
             * <code>repeated bytes updatedOrders = 2;</code>
             * @param index The index of the element to return.
             * @return The updatedOrders at the given index.
             */
            @Override
            public ByteString getUpdatedOrders(int index) {
                return instance.getUpdatedOrders(index);
            }
            /**
             * <code>repeated bytes updatedOrders = 2;</code>
             * @param index The index to set the value at.
             * @param value The updatedOrders to set.
             * @return This builder for chaining.
             */
            public Builder setUpdatedOrders(
                int index, ByteString value) {
                copyOnWrite();
                instance.setUpdatedOrders(index, value);
                return this;
            }
            /**
             * <code>repeated bytes updatedOrders = 2;</code>
             * @param value The updatedOrders to add.
             * @return This builder for chaining.
             */
            public Builder addUpdatedOrders(ByteString value) {
                copyOnWrite();
                instance.addUpdatedOrders(value);
                return this;
            }
            /**
             * <code>repeated bytes updatedOrders = 2;</code>
             * @param values The updatedOrders to add.
             * @return This builder for chaining.
             */
            public Builder addAllUpdatedOrders(
                Iterable<? extends ByteString> values) {
                copyOnWrite();
                instance.addAllUpdatedOrders(values);
                return this;
            }
            /**
             * <code>repeated bytes updatedOrders = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearUpdatedOrders() {
                copyOnWrite();
                instance.clearUpdatedOrders();
                return this;
            }

            /**
             * <code>repeated int32 removedOrderIds = 3;</code>
             * @return A list containing the removedOrderIds.
             */
            @Override
            public List<Integer> getRemovedOrderIdsList() {
                return Collections.unmodifiableList(
                    instance.getRemovedOrderIdsList());
            }
            /**
             * <code>repeated int32 removedOrderIds = 3;</code>
             * @return The count of removedOrderIds.
             */
            @Override
            public int getRemovedOrderIdsCount() {
                return instance.getRemovedOrderIdsCount();
            }/**
             * <code>repeated int32 removedOrderIds = 3;</code>
             * @param index The index of the element to return.
             * @return The removedOrderIds at the given index.
             */
            @Override
            public int getRemovedOrderIds(int index) {
                return instance.getRemovedOrderIds(index);
            }
            /**
             * <code>repeated int32 removedOrderIds = 3;</code>
             * @param index The index to set the value at.
             * @param value The removedOrderIds to set.
             * @return This builder for chaining.
             */
            public Builder setRemovedOrderIds(
                int index, int value) {
                copyOnWrite();
                instance.setRemovedOrderIds(index, value);
                return this;
            }
            /**
             * <code>repeated int32 removedOrderIds = 3;</code>
             * @param value The removedOrderIds to add.
             * @return This builder for chaining.
             */
            public Builder addRemovedOrderIds(int value) {
                copyOnWrite();
                instance.addRemovedOrderIds(value);
                return this;
            }
            /**
             * <code>repeated int32 removedOrderIds = 3;</code>
             * @param values The removedOrderIds to add.
             * @return This builder for chaining.
             */
            public Builder addAllRemovedOrderIds(
                Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllRemovedOrderIds(values);
                return this;
            }
            /**
             * <code>repeated int32 removedOrderIds = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearRemovedOrderIds() {
                copyOnWrite();
                instance.clearRemovedOrderIds();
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
                return new EtherOrdersListDiffsProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "addedOrders_",
                        "updatedOrders_",
                        "removedOrderIds_",
                };
                String info =
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0003\u0000\u0001\u001c" +
                    "\u0002\u001c\u0003\'";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EtherOrdersListDiffsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (EtherOrdersListDiffsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<EtherOrdersListDiffsProto>(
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


        private static final EtherOrdersListDiffsProto DEFAULT_INSTANCE;

        static {
            EtherOrdersListDiffsProto defaultInstance = new EtherOrdersListDiffsProto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    EtherOrdersListDiffsProto.class, defaultInstance);
        }

        public static EtherOrdersListDiffsProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<EtherOrdersListDiffsProto> PARSER;

        public static Parser<EtherOrdersListDiffsProto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface EtherOrdersListDiffsProtoOrBuilder extends
        MessageLiteOrBuilder {

        /**
         * <code>repeated bytes addedOrders = 1;</code>
         * @return A list containing the addedOrders.
         */
        List<ByteString> getAddedOrdersList();
        /**
         * <code>repeated bytes addedOrders = 1;</code>
         * @return The count of addedOrders.
         */
        int getAddedOrdersCount();
        /**
         * <code>repeated bytes addedOrders = 1;</code>
         * @param index The index of the element to return.
         * @return The addedOrders at the given index.
         */
        ByteString getAddedOrders(int index);

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * <code>repeated bytes updatedOrders = 2;</code>
         * @return A list containing the updatedOrders.
         */
        List<ByteString> getUpdatedOrdersList();
        /**
         * <code>repeated bytes updatedOrders = 2;</code>
         * @return The count of updatedOrders.
         */
        int getUpdatedOrdersCount();
        /**
         * <code>repeated bytes updatedOrders = 2;</code>
         * @param index The index of the element to return.
         * @return The updatedOrders at the given index.
         */
        ByteString getUpdatedOrders(int index);

        /**
         * <code>repeated int32 removedOrderIds = 3;</code>
         * @return A list containing the removedOrderIds.
         */
        List<Integer> getRemovedOrderIdsList();
        /**
         * <code>repeated int32 removedOrderIds = 3;</code>
         * @return The count of removedOrderIds.
         */
        int getRemovedOrderIdsCount();
        /**
         * <code>repeated int32 removedOrderIds = 3;</code>
         * @param index The index of the element to return.
         * @return The removedOrderIds at the given index.
         */
        int getRemovedOrderIds(int index);

        @Override
        boolean isInitialized();
    }

    public static final class EtherOrderProto extends GeneratedMessageLite<EtherOrderProto, EtherOrderProto.Builder> implements EtherOrderProtoOrBuilder {
        private EtherOrderProto() {
        }

        public static final int ORDERNO_FIELD_NUMBER = 1;
        private int orderNo_;

        @Override
        public int getOrderNo() {
            return orderNo_;
        }

        private void setOrderNo(int value) {
            orderNo_ = value;
        }

        private void clearOrderNo() {
            orderNo_ = 0;
        }


        public static final int REQSTARTTIME_FIELD_NUMBER = 2;
        private long reqStartTime_;

        @Override
        public long getReqStartTime() {
            return reqStartTime_;
        }

        private void setReqStartTime(long value) {
            reqStartTime_ = value;
        }

        private void clearReqStartTime() {
            reqStartTime_ = 0L;
        }


        public static final int BROADCASTTIME_FIELD_NUMBER = 3;
        private long broadcastTime_;

        @Override
        public long getBroadcastTime() {
            return broadcastTime_;
        }

        private void setBroadcastTime(long value) {
            broadcastTime_ = value;
        }

        private void clearBroadcastTime() {
            broadcastTime_ = 0L;
        }


        public static final int CHOOSE_FIELD_NUMBER = 4;
        private int choose_;

        @Override
        public EtherOrderTimeTypeEnum getChoose() {
            EtherOrderTimeTypeEnum result = EtherOrderTimeTypeEnum.forNumber(choose_);
            return result == null ? EtherOrderTimeTypeEnum.UNRECOGNIZED : result;
        }

        @Override
        public int getChooseValue() {
            return choose_;
        }

        private void setChooseValue(int value) {
            choose_ = value;
        }

        private void setChoose(EtherOrderTimeTypeEnum value) {
            Objects.requireNonNull(value);
            choose_ = value.getNumber();
        }

        private void clearChoose() {
            choose_ = 0;
        }


        public static final int TYPE_FIELD_NUMBER = 5;
        private int type_;

        @Override
        public EtherOrderTypeEnum getType() {
            EtherOrderTypeEnum result = EtherOrderTypeEnum.forNumber(type_);
            return result == null ? EtherOrderTypeEnum.UNRECOGNIZED : result;
        }

        @Override
        public int getTypeValue() {
            return type_;
        }

        private void setTypeValue(int value) {
            type_ = value;
        }

        private void setType(EtherOrderTypeEnum value) {
            Objects.requireNonNull(value);
            type_ = value.getNumber();
        }

        private void clearType() {
            type_ = 0;
        }


        public static final int GPRSCOMMENT_FIELD_NUMBER = 6;
        private String gprsComment_ = "";

        @Override
        public String getGprsComment() {
            return gprsComment_;
        }

        @Override
        public ByteString getGprsCommentBytes() {
            return ByteString.copyFromUtf8(gprsComment_);
        }

        private void setGprsComment(String value) {
            Objects.requireNonNull(value);
            gprsComment_ = value;
        }

        private void setGprsCommentBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            gprsComment_ = value.toStringUtf8();
        }

        private void clearGprsComment() {

            gprsComment_ = getDefaultInstance().getGprsComment();
        }


        public static final int ISFROMOTHERDISPATCHING_FIELD_NUMBER = 7;
        private boolean isFromOtherDispatching_;

        @Override
        public boolean getIsFromOtherDispatching() {
            return isFromOtherDispatching_;
        }

        private void setIsFromOtherDispatching(boolean value) {
            isFromOtherDispatching_ = value;
        }

        private void clearIsFromOtherDispatching() {
            isFromOtherDispatching_ = false;
        }


        public static final int ISCASHLESS_FIELD_NUMBER = 8;
        private int isCashless_;

        @Override
        public OptionalBooleanEnum getIsCashless() {
            OptionalBooleanEnum result = OptionalBooleanEnum.forNumber(isCashless_);
            return result == null ? OptionalBooleanEnum.UNRECOGNIZED : result;
        }

        @Override
        public int getIsCashlessValue() {
            return isCashless_;
        }

        private void setIsCashlessValue(int value) {
            isCashless_ = value;
        }

        private void setIsCashless(OptionalBooleanEnum value) {
            Objects.requireNonNull(value);
            isCashless_ = value.getNumber();
        }

        private void clearIsCashless() {
            isCashless_ = 0;
        }


        public static final int ISVIACITY_FIELD_NUMBER = 9;
        private int isViaCity_;

        @Override
        public OptionalBooleanEnum getIsViaCity() {
            OptionalBooleanEnum result = OptionalBooleanEnum.forNumber(isViaCity_);
            return result == null ? OptionalBooleanEnum.UNRECOGNIZED : result;
        }

        @Override
        public int getIsViaCityValue() {
            return isViaCity_;
        }

        private void setIsViaCityValue(int value) {
            isViaCity_ = value;
        }

        private void setIsViaCity(OptionalBooleanEnum value) {
            Objects.requireNonNull(value);
            isViaCity_ = value.getNumber();
        }

        private void clearIsViaCity() {
            isViaCity_ = 0;
        }


        public static final int COST_FIELD_NUMBER = 10;
        private OptionalDouble cost_;

        @Override
        public boolean hasCost() {
            return cost_ != null;
        }

        @Override
        public OptionalDouble getCost() {
            return cost_ == null ? OptionalDouble.getDefaultInstance() : cost_;
        }

        private void setCost(OptionalDouble value) {
            Objects.requireNonNull(value);
            cost_ = value;
        }

        private void setCost(OptionalDouble.Builder builderForValue) {
            cost_ = builderForValue.build();
        }

        private void mergeCost(OptionalDouble value) {
            Objects.requireNonNull(value);
            if (cost_ != null &&
                    cost_ != OptionalDouble.getDefaultInstance()) {
                cost_ =
                        OptionalDouble.newBuilder(cost_).mergeFrom(value).buildPartial();
            } else {
                cost_ = value;
            }

        }

        private void clearCost() {
            cost_ = null;
        }


        public static final int ROUTELENGTH_FIELD_NUMBER = 11;
        private OptionalFloat routeLength_;

        @Override
        public boolean hasRouteLength() {
            return routeLength_ != null;
        }

        @Override
        public OptionalFloat getRouteLength() {
            return routeLength_ == null ? OptionalFloat.getDefaultInstance() : routeLength_;
        }

        private void setRouteLength(OptionalFloat value) {
            Objects.requireNonNull(value);
            routeLength_ = value;
        }

        private void setRouteLength(OptionalFloat.Builder builderForValue) {
            routeLength_ = builderForValue.build();
        }

        private void mergeRouteLength(OptionalFloat value) {
            Objects.requireNonNull(value);
            if (routeLength_ != null &&
                    routeLength_ != OptionalFloat.getDefaultInstance()) {
                routeLength_ =
                        OptionalFloat.newBuilder(routeLength_).mergeFrom(value).buildPartial();
            } else {
                routeLength_ = value;
            }

        }

        private void clearRouteLength() {
            routeLength_ = null;
        }


        public static final int ROUTE_FIELD_NUMBER = 12;
        private Internal.ProtobufList<OrderRoutePoint> route_ = emptyProtobufList();

        @Override
        public List<OrderRoutePoint> getRouteList() {
            return route_;
        }

        public List<? extends OrderRoutePointOrBuilder>
        getRouteOrBuilderList() {
            return route_;
        }

        @Override
        public int getRouteCount() {
            return route_.size();
        }

        @Override
        public OrderRoutePoint getRoute(int index) {
            return route_.get(index);
        }

        public OrderRoutePointOrBuilder getRouteOrBuilder(
                int index) {
            return route_.get(index);
        }

        private void ensureRouteIsMutable() {
            Internal.ProtobufList<OrderRoutePoint> tmp = route_;
            if (!tmp.isModifiable()) {
                route_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setRoute(
                int index, OrderRoutePoint value) {
            Objects.requireNonNull(value);
            ensureRouteIsMutable();
            route_.set(index, value);
        }

        private void setRoute(
                int index, OrderRoutePoint.Builder builderForValue) {
            ensureRouteIsMutable();
            route_.set(index, builderForValue.build());
        }

        private void addRoute(OrderRoutePoint value) {
            Objects.requireNonNull(value);
            ensureRouteIsMutable();
            route_.add(value);
        }

        private void addRoute(
                int index, OrderRoutePoint value) {
            Objects.requireNonNull(value);
            ensureRouteIsMutable();
            route_.add(index, value);
        }

        private void addRoute(
                OrderRoutePoint.Builder builderForValue) {
            ensureRouteIsMutable();
            route_.add(builderForValue.build());
        }

        private void addRoute(
                int index, OrderRoutePoint.Builder builderForValue) {
            ensureRouteIsMutable();
            route_.add(index, builderForValue.build());
        }

        private void addAllRoute(
                Iterable<? extends OrderRoutePoint> values) {
            ensureRouteIsMutable();
            AbstractMessageLite.addAll(
                    values, route_);
        }

        private void clearRoute() {
            route_ = emptyProtobufList();
        }

        private void removeRoute(int index) {
            ensureRouteIsMutable();
            route_.remove(index);
        }


        public static final int ROUTEONLYFIRSTPOINT_FIELD_NUMBER = 13;
        private boolean routeOnlyFirstPoint_;

        @Override
        public boolean getRouteOnlyFirstPoint() {
            return routeOnlyFirstPoint_;
        }

        private void setRouteOnlyFirstPoint(boolean value) {
            routeOnlyFirstPoint_ = value;
        }

        private void clearRouteOnlyFirstPoint() {
            routeOnlyFirstPoint_ = false;
        }


        public static final int EXTRADATA_FIELD_NUMBER = 14;
        private String extraData_ = "";

        @Override
        public String getExtraData() {
            return extraData_;
        }

        @Override
        public ByteString getExtraDataBytes() {
            return ByteString.copyFromUtf8(extraData_);
        }

        private void setExtraData(String value) {
            Objects.requireNonNull(value);
            extraData_ = value;
        }

        private void setExtraDataBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            extraData_ = value.toStringUtf8();
        }

        private void clearExtraData() {

            extraData_ = getDefaultInstance().getExtraData();
        }


        public static final int DRIVERCOMMENT_FIELD_NUMBER = 15;
        private String driverComment_ = "";

        @Override
        public String getDriverComment() {
            return driverComment_;
        }

        @Override
        public ByteString getDriverCommentBytes() {
            return ByteString.copyFromUtf8(driverComment_);
        }

        private void setDriverComment(String value) {
            Objects.requireNonNull(value);
            driverComment_ = value;
        }

        private void setDriverCommentBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            driverComment_ = value.toStringUtf8();
        }

        private void clearDriverComment() {

            driverComment_ = getDefaultInstance().getDriverComment();
        }


        public static final int ADDCOST_FIELD_NUMBER = 16;
        private OptionalDouble addCost_;

        @Override
        public boolean hasAddCost() {
            return addCost_ != null;
        }

        @Override
        public OptionalDouble getAddCost() {
            return addCost_ == null ? OptionalDouble.getDefaultInstance() : addCost_;
        }

        private void setAddCost(OptionalDouble value) {
            Objects.requireNonNull(value);
            addCost_ = value;
        }

        private void setAddCost(OptionalDouble.Builder builderForValue) {
            addCost_ = builderForValue.build();
        }

        private void mergeAddCost(OptionalDouble value) {
            Objects.requireNonNull(value);
            if (addCost_ != null &&
                    addCost_ != OptionalDouble.getDefaultInstance()) {
                addCost_ =
                        OptionalDouble.newBuilder(addCost_).mergeFrom(value).buildPartial();
            } else {
                addCost_ = value;
            }

        }

        private void clearAddCost() {
            addCost_ = null;
        }


        public static final int EXPOSEDMAJORDATAVERSION_FIELD_NUMBER = 17;
        private int exposedMajorDataVersion_;

        @Override
        public int getExposedMajorDataVersion() {
            return exposedMajorDataVersion_;
        }

        private void setExposedMajorDataVersion(int value) {
            exposedMajorDataVersion_ = value;
        }

        private void clearExposedMajorDataVersion() {
            exposedMajorDataVersion_ = 0;
        }


        public static final int SYSTEMEXTRACHARGES_FIELD_NUMBER = 18;
        private Internal.ProtobufList<String> systemExtraCharges_ = emptyProtobufList();

        @Override
        public List<String> getSystemExtraChargesList() {
            return systemExtraCharges_;
        }

        @Override
        public int getSystemExtraChargesCount() {
            return systemExtraCharges_.size();
        }

        @Override
        public String getSystemExtraCharges(int index) {
            return systemExtraCharges_.get(index);
        }

        @Override
        public ByteString
        getSystemExtraChargesBytes(int index) {
            return ByteString.copyFromUtf8(systemExtraCharges_.get(index));
        }

        private void ensureSystemExtraChargesIsMutable() {
            Internal.ProtobufList<String> tmp = systemExtraCharges_;
            if (!tmp.isModifiable()) {
                systemExtraCharges_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setSystemExtraCharges(
                int index, String value) {
            Objects.requireNonNull(value);
            ensureSystemExtraChargesIsMutable();
            systemExtraCharges_.set(index, value);
        }


        private void addSystemExtraCharges(String value) {
            Objects.requireNonNull(value);
            ensureSystemExtraChargesIsMutable();
            systemExtraCharges_.add(value);
        }

        private void addAllSystemExtraCharges(
                Iterable<String> values) {
            ensureSystemExtraChargesIsMutable();
            AbstractMessageLite.addAll(
                    values, systemExtraCharges_);
        }

        private void clearSystemExtraCharges() {
            systemExtraCharges_ = emptyProtobufList();
        }

        private void addSystemExtraChargesBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            ensureSystemExtraChargesIsMutable();
            systemExtraCharges_.add(value.toStringUtf8());
        }


        public static final int SYSTEMCARTYPES_FIELD_NUMBER = 19;
        private Internal.ProtobufList<String> systemCarTypes_ = emptyProtobufList();

        @Override
        public List<String> getSystemCarTypesList() {
            return systemCarTypes_;
        }

        @Override
        public int getSystemCarTypesCount() {
            return systemCarTypes_.size();
        }

        @Override
        public String getSystemCarTypes(int index) {
            return systemCarTypes_.get(index);
        }

        @Override
        public ByteString
        getSystemCarTypesBytes(int index) {
            return ByteString.copyFromUtf8(systemCarTypes_.get(index));
        }

        private void ensureSystemCarTypesIsMutable() {
            Internal.ProtobufList<String> tmp = systemCarTypes_;
            if (!tmp.isModifiable()) {
                systemCarTypes_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setSystemCarTypes(
                int index, String value) {
            Objects.requireNonNull(value);
            ensureSystemCarTypesIsMutable();
            systemCarTypes_.set(index, value);
        }


        private void addSystemCarTypes(String value) {
            Objects.requireNonNull(value);
            ensureSystemCarTypesIsMutable();
            systemCarTypes_.add(value);
        }

        private void addAllSystemCarTypes(
                Iterable<String> values) {
            ensureSystemCarTypesIsMutable();
            AbstractMessageLite.addAll(
                    values, systemCarTypes_);
        }

        private void clearSystemCarTypes() {
            systemCarTypes_ = emptyProtobufList();
        }

        private void addSystemCarTypesBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            ensureSystemCarTypesIsMutable();
            systemCarTypes_.add(value.toStringUtf8());
        }


        public static final int DRIVERPAYMENTACTION_FIELD_NUMBER = 20;
        private int driverPaymentAction_;

        @Override
        public DriverPaymentActionsEnum getDriverPaymentAction() {
            DriverPaymentActionsEnum result = DriverPaymentActionsEnum.forNumber(driverPaymentAction_);
            return result == null ? DriverPaymentActionsEnum.UNRECOGNIZED : result;
        }

        @Override
        public int getDriverPaymentActionValue() {
            return driverPaymentAction_;
        }

        private void setDriverPaymentActionValue(int value) {
            driverPaymentAction_ = value;
        }

        private void setDriverPaymentAction(DriverPaymentActionsEnum value) {
            Objects.requireNonNull(value);
            driverPaymentAction_ = value.getNumber();
        }

        private void clearDriverPaymentAction() {
            driverPaymentAction_ = 0;
        }


        public static final int ISRATING_FIELD_NUMBER = 21;
        private boolean isRating_;

        @Override
        public boolean getIsRating() {
            return isRating_;
        }

        private void setIsRating(boolean value) {
            isRating_ = value;
        }

        private void clearIsRating() {
            isRating_ = false;
        }


        public static final int ISTIMEBASEDORTAXIMETER_FIELD_NUMBER = 22;
        private boolean isTimeBasedOrQuanetro_;

        @Override
        public boolean getIsTimeBasedOrQuanetro() {
            return isTimeBasedOrQuanetro_;
        }

        private void setIsTimeBasedOrQuanetro(boolean value) {
            isTimeBasedOrQuanetro_ = value;
        }

        private void clearIsTimeBasedOrQuanetro() {
            isTimeBasedOrQuanetro_ = false;
        }


        public static final int TYPEDCOMMENTS_FIELD_NUMBER = 23;
        private Internal.ProtobufList<TypedOrderComment> typedComments_ = emptyProtobufList();

        @Override
        public List<TypedOrderComment> getTypedCommentsList() {
            return typedComments_;
        }

        public List<? extends TypedOrderCommentOrBuilder>
        getTypedCommentsOrBuilderList() {
            return typedComments_;
        }

        @Override
        public int getTypedCommentsCount() {
            return typedComments_.size();
        }

        @Override
        public TypedOrderComment getTypedComments(int index) {
            return typedComments_.get(index);
        }

        public TypedOrderCommentOrBuilder getTypedCommentsOrBuilder(
                int index) {
            return typedComments_.get(index);
        }

        private void ensureTypedCommentsIsMutable() {
            Internal.ProtobufList<TypedOrderComment> tmp = typedComments_;
            if (!tmp.isModifiable()) {
                typedComments_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setTypedComments(
                int index, TypedOrderComment value) {
            Objects.requireNonNull(value);
            ensureTypedCommentsIsMutable();
            typedComments_.set(index, value);
        }

        private void setTypedComments(
                int index, TypedOrderComment.Builder builderForValue) {
            ensureTypedCommentsIsMutable();
            typedComments_.set(index, builderForValue.build());
        }

        private void addTypedComments(TypedOrderComment value) {
            Objects.requireNonNull(value);
            ensureTypedCommentsIsMutable();
            typedComments_.add(value);
        }

        private void addTypedComments(
                int index, TypedOrderComment value) {
            Objects.requireNonNull(value);
            ensureTypedCommentsIsMutable();
            typedComments_.add(index, value);
        }

        private void addTypedComments(
                TypedOrderComment.Builder builderForValue) {
            ensureTypedCommentsIsMutable();
            typedComments_.add(builderForValue.build());
        }

        private void addTypedComments(
                int index, TypedOrderComment.Builder builderForValue) {
            ensureTypedCommentsIsMutable();
            typedComments_.add(index, builderForValue.build());
        }

        private void addAllTypedComments(
                Iterable<? extends TypedOrderComment> values) {
            ensureTypedCommentsIsMutable();
            AbstractMessageLite.addAll(
                    values, typedComments_);
        }

        private void clearTypedComments() {
            typedComments_ = emptyProtobufList();
        }

        private void removeTypedComments(int index) {
            ensureTypedCommentsIsMutable();
            typedComments_.remove(index);
        }


        public static EtherOrderProto parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EtherOrderProto parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EtherOrderProto parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EtherOrderProto parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EtherOrderProto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EtherOrderProto parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EtherOrderProto parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EtherOrderProto parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EtherOrderProto parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static EtherOrderProto parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EtherOrderProto parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EtherOrderProto parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(EtherOrderProto prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }


        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EtherOrderProto();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "orderNo_",
                            "reqStartTime_",
                            "broadcastTime_",
                            "choose_",
                            "type_",
                            "gprsComment_",
                            "isFromOtherDispatching_",
                            "isCashless_",
                            "isViaCity_",
                            "cost_",
                            "routeLength_",
                            "route_",
                            OrderRoutePoint.class,
                            "routeOnlyFirstPoint_",
                            "extraData_",
                            "driverComment_",
                            "addCost_",
                            "exposedMajorDataVersion_",
                            "systemExtraCharges_",
                            "systemCarTypes_",
                            "driverPaymentAction_",
                            "isRating_",
                            "isTimeBasedOrQuanetro_",
                            "typedComments_",
                            TypedOrderComment.class,
                    };
                    String info =
                            "\u0000\u0017\u0000\u0000\u0001\u0017\u0017\u0000\u0004\u0000\u0001\u0004\u0002" +
                                    "\u0002\u0003\u0002\u0004\f\u0005\f\u0006\u0208\u0007\u0007\b\f\t\f\n\t" +
                                    "\u000b\t\f\u001b\r\u0007\u000e\u0208\u000f\u0208\u0010\t\u0011\u0004\u0012" +
                                    "\u021a\u0013\u021a\u0014\f\u0015\u0007\u0016\u0007\u0017\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<EtherOrderProto> parser = PARSER;
                    if (parser == null) {
                        synchronized (EtherOrderProto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<EtherOrderProto>(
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


        private static final EtherOrderProto DEFAULT_INSTANCE;

        static {
            EtherOrderProto defaultInstance = new EtherOrderProto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    EtherOrderProto.class, defaultInstance);
        }

        public static EtherOrderProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<EtherOrderProto> PARSER;

        public static Parser<EtherOrderProto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Protobuf type {@code EtherOrderProto}
         */
        public static final class Builder extends GeneratedMessageLite.Builder<EtherOrderProto, Builder> implements EtherOrderProtoOrBuilder {
            // Construct using EtherOrderProto.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 orderNo = 1;</code>
             *
             * @return The orderNo.
             */
            @Override
            public int getOrderNo() {
                return instance.getOrderNo();
            }

            /**
             * <code>int32 orderNo = 1;</code>
             *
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
             *
             * @return This builder for chaining.
             */
            public Builder clearOrderNo() {
                copyOnWrite();
                instance.clearOrderNo();
                return this;
            }


            /**
             * <code>int64 reqStartTime = 2;</code>
             *
             * @return The reqStartTime.
             */
            @Override
            public long getReqStartTime() {
                return instance.getReqStartTime();
            }

            /**
             * <code>int64 reqStartTime = 2;</code>
             *
             * @param value The reqStartTime to set.
             * @return This builder for chaining.
             */
            public Builder setReqStartTime(long value) {
                copyOnWrite();
                instance.setReqStartTime(value);
                return this;
            }

            /**
             * <code>int64 reqStartTime = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearReqStartTime() {
                copyOnWrite();
                instance.clearReqStartTime();
                return this;
            }


            /**
             * <code>int64 broadcastTime = 3;</code>
             *
             * @return The broadcastTime.
             */
            @Override
            public long getBroadcastTime() {
                return instance.getBroadcastTime();
            }

            /**
             * <code>int64 broadcastTime = 3;</code>
             *
             * @param value The broadcastTime to set.
             * @return This builder for chaining.
             */
            public Builder setBroadcastTime(long value) {
                copyOnWrite();
                instance.setBroadcastTime(value);
                return this;
            }

            /**
             * <code>int64 broadcastTime = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearBroadcastTime() {
                copyOnWrite();
                instance.clearBroadcastTime();
                return this;
            }


            /**
             * <code>.EtherOrderTimeTypeEnum choose = 4;</code>
             *
             * @return The enum numeric value on the wire for choose.
             */
            @Override
            public int getChooseValue() {
                return instance.getChooseValue();
            }

            /**
             * <code>.EtherOrderTimeTypeEnum choose = 4;</code>
             *
             * @param value The chooseValue to set.
             * @return This builder for chaining.
             */
            public Builder setChooseValue(int value) {
                copyOnWrite();
                instance.setChooseValue(value);
                return this;
            }

            /**
             * <code>.EtherOrderTimeTypeEnum choose = 4;</code>
             *
             * @return The choose.
             */
            @Override
            public EtherOrderTimeTypeEnum getChoose() {
                return instance.getChoose();
            }

            /**
             * <code>.EtherOrderTimeTypeEnum choose = 4;</code>
             *
             * @param value The choose to set.
             * @return This builder for chaining.
             */
            public Builder setChoose(EtherOrderTimeTypeEnum value) {
                copyOnWrite();
                instance.setChoose(value);
                return this;
            }

            /**
             * <code>.EtherOrderTimeTypeEnum choose = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearChoose() {
                copyOnWrite();
                instance.clearChoose();
                return this;
            }


            /**
             * <code>.EtherOrderTypeEnum type = 5;</code>
             *
             * @return The enum numeric value on the wire for type.
             */
            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }

            /**
             * <code>.EtherOrderTypeEnum type = 5;</code>
             *
             * @param value The typeValue to set.
             * @return This builder for chaining.
             */
            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }

            /**
             * <code>.EtherOrderTypeEnum type = 5;</code>
             *
             * @return The type.
             */
            @Override
            public EtherOrderTypeEnum getType() {
                return instance.getType();
            }

            /**
             * <code>.EtherOrderTypeEnum type = 5;</code>
             *
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(EtherOrderTypeEnum value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            /**
             * <code>.EtherOrderTypeEnum type = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }


            /**
             * <code>string gprsComment = 6;</code>
             *
             * @return The gprsComment.
             */
            @Override
            public String getGprsComment() {
                return instance.getGprsComment();
            }

            /**
             * <code>string gprsComment = 6;</code>
             *
             * @return The bytes for gprsComment.
             */
            @Override
            public ByteString getGprsCommentBytes() {
                return instance.getGprsCommentBytes();
            }

            /**
             * <code>string gprsComment = 6;</code>
             *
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
             * <code>string gprsComment = 6;</code>
             *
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
             * <code>string gprsComment = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearGprsComment() {
                copyOnWrite();
                instance.clearGprsComment();
                return this;
            }


            /**
             * <code>bool isFromOtherDispatching = 7;</code>
             *
             * @return The isFromOtherDispatching.
             */
            @Override
            public boolean getIsFromOtherDispatching() {
                return instance.getIsFromOtherDispatching();
            }

            /**
             * <code>bool isFromOtherDispatching = 7;</code>
             *
             * @param value The isFromOtherDispatching to set.
             * @return This builder for chaining.
             */
            public Builder setIsFromOtherDispatching(boolean value) {
                copyOnWrite();
                instance.setIsFromOtherDispatching(value);
                return this;
            }

            /**
             * <code>bool isFromOtherDispatching = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearIsFromOtherDispatching() {
                copyOnWrite();
                instance.clearIsFromOtherDispatching();
                return this;
            }


            /**
             * <code>.OptionalBooleanEnum isCashless = 8;</code>
             *
             * @return The enum numeric value on the wire for isCashless.
             */
            @Override
            public int getIsCashlessValue() {
                return instance.getIsCashlessValue();
            }

            /**
             * <code>.OptionalBooleanEnum isCashless = 8;</code>
             *
             * @param value The isCashlessValue to set.
             * @return This builder for chaining.
             */
            public Builder setIsCashlessValue(int value) {
                copyOnWrite();
                instance.setIsCashlessValue(value);
                return this;
            }

            /**
             * <code>.OptionalBooleanEnum isCashless = 8;</code>
             *
             * @return The isCashless.
             */
            @Override
            public OptionalBooleanEnum getIsCashless() {
                return instance.getIsCashless();
            }

            /**
             * <code>.OptionalBooleanEnum isCashless = 8;</code>
             *
             * @param value The isCashless to set.
             * @return This builder for chaining.
             */
            public Builder setIsCashless(OptionalBooleanEnum value) {
                copyOnWrite();
                instance.setIsCashless(value);
                return this;
            }

            /**
             * <code>.OptionalBooleanEnum isCashless = 8;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearIsCashless() {
                copyOnWrite();
                instance.clearIsCashless();
                return this;
            }


            /**
             * <code>.OptionalBooleanEnum isViaCity = 9;</code>
             *
             * @return The enum numeric value on the wire for isViaCity.
             */
            @Override
            public int getIsViaCityValue() {
                return instance.getIsViaCityValue();
            }

            /**
             * <code>.OptionalBooleanEnum isViaCity = 9;</code>
             *
             * @param value The isViaCityValue to set.
             * @return This builder for chaining.
             */
            public Builder setIsViaCityValue(int value) {
                copyOnWrite();
                instance.setIsViaCityValue(value);
                return this;
            }

            /**
             * <code>.OptionalBooleanEnum isViaCity = 9;</code>
             *
             * @return The isViaCity.
             */
            @Override
            public OptionalBooleanEnum getIsViaCity() {
                return instance.getIsViaCity();
            }

            /**
             * <code>.OptionalBooleanEnum isViaCity = 9;</code>
             *
             * @param value The isViaCity to set.
             * @return This builder for chaining.
             */
            public Builder setIsViaCity(OptionalBooleanEnum value) {
                copyOnWrite();
                instance.setIsViaCity(value);
                return this;
            }

            /**
             * <code>.OptionalBooleanEnum isViaCity = 9;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearIsViaCity() {
                copyOnWrite();
                instance.clearIsViaCity();
                return this;
            }


            /**
             * <code>.OptionalDouble cost = 10;</code>
             *
             * @return Whether the cost field is set.
             */
            @Override
            public boolean hasCost() {
                return instance.hasCost();
            }

            /**
             * <code>.OptionalDouble cost = 10;</code>
             *
             * @return The cost.
             */
            @Override
            public OptionalDouble getCost() {
                return instance.getCost();
            }

            /**
             * <code>.OptionalDouble cost = 10;</code>
             */
            public Builder setCost(OptionalDouble value) {
                copyOnWrite();
                instance.setCost(value);
                return this;
            }

            /**
             * <code>.OptionalDouble cost = 10;</code>
             */
            public Builder setCost(
                    OptionalDouble.Builder builderForValue) {
                copyOnWrite();
                instance.setCost(builderForValue);
                return this;
            }

            /**
             * <code>.OptionalDouble cost = 10;</code>
             */
            public Builder mergeCost(OptionalDouble value) {
                copyOnWrite();
                instance.mergeCost(value);
                return this;
            }

            /**
             * <code>.OptionalDouble cost = 10;</code>
             */
            public Builder clearCost() {
                copyOnWrite();
                instance.clearCost();
                return this;
            }


            /**
             * <code>.OptionalFloat routeLength = 11;</code>
             *
             * @return Whether the routeLength field is set.
             */
            @Override
            public boolean hasRouteLength() {
                return instance.hasRouteLength();
            }

            /**
             * <code>.OptionalFloat routeLength = 11;</code>
             *
             * @return The routeLength.
             */
            @Override
            public OptionalFloat getRouteLength() {
                return instance.getRouteLength();
            }

            /**
             * <code>.OptionalFloat routeLength = 11;</code>
             */
            public Builder setRouteLength(OptionalFloat value) {
                copyOnWrite();
                instance.setRouteLength(value);
                return this;
            }

            /**
             * <code>.OptionalFloat routeLength = 11;</code>
             */
            public Builder setRouteLength(
                    OptionalFloat.Builder builderForValue) {
                copyOnWrite();
                instance.setRouteLength(builderForValue);
                return this;
            }

            /**
             * <code>.OptionalFloat routeLength = 11;</code>
             */
            public Builder mergeRouteLength(OptionalFloat value) {
                copyOnWrite();
                instance.mergeRouteLength(value);
                return this;
            }

            /**
             * <code>.OptionalFloat routeLength = 11;</code>
             */
            public Builder clearRouteLength() {
                copyOnWrite();
                instance.clearRouteLength();
                return this;
            }


            /**
             * <code>repeated .OrderRoutePoint route = 12;</code>
             */
            @Override
            public List<OrderRoutePoint> getRouteList() {
                return Collections.unmodifiableList(
                        instance.getRouteList());
            }

            /**
             * <code>repeated .OrderRoutePoint route = 12;</code>
             */
            @Override
            public int getRouteCount() {
                return instance.getRouteCount();
            }/**
             * <code>repeated .OrderRoutePoint route = 12;</code>
             */
            @Override
            public OrderRoutePoint getRoute(int index) {
                return instance.getRoute(index);
            }

            /**
             * <code>repeated .OrderRoutePoint route = 12;</code>
             */
            public Builder setRoute(
                    int index, OrderRoutePoint value) {
                copyOnWrite();
                instance.setRoute(index, value);
                return this;
            }

            /**
             * <code>repeated .OrderRoutePoint route = 12;</code>
             */
            public Builder setRoute(
                    int index, OrderRoutePoint.Builder builderForValue) {
                copyOnWrite();
                instance.setRoute(index, builderForValue);
                return this;
            }

            /**
             * <code>repeated .OrderRoutePoint route = 12;</code>
             */
            public Builder addRoute(OrderRoutePoint value) {
                copyOnWrite();
                instance.addRoute(value);
                return this;
            }

            /**
             * <code>repeated .OrderRoutePoint route = 12;</code>
             */
            public Builder addRoute(
                    int index, OrderRoutePoint value) {
                copyOnWrite();
                instance.addRoute(index, value);
                return this;
            }

            /**
             * <code>repeated .OrderRoutePoint route = 12;</code>
             */
            public Builder addRoute(
                    OrderRoutePoint.Builder builderForValue) {
                copyOnWrite();
                instance.addRoute(builderForValue);
                return this;
            }

            /**
             * <code>repeated .OrderRoutePoint route = 12;</code>
             */
            public Builder addRoute(
                    int index, OrderRoutePoint.Builder builderForValue) {
                copyOnWrite();
                instance.addRoute(index, builderForValue);
                return this;
            }

            /**
             * <code>repeated .OrderRoutePoint route = 12;</code>
             */
            public Builder addAllRoute(
                    Iterable<? extends OrderRoutePoint> values) {
                copyOnWrite();
                instance.addAllRoute(values);
                return this;
            }

            /**
             * <code>repeated .OrderRoutePoint route = 12;</code>
             */
            public Builder clearRoute() {
                copyOnWrite();
                instance.clearRoute();
                return this;
            }

            /**
             * <code>repeated .OrderRoutePoint route = 12;</code>
             */
            public Builder removeRoute(int index) {
                copyOnWrite();
                instance.removeRoute(index);
                return this;
            }


            /**
             * <code>bool routeOnlyFirstPoint = 13;</code>
             *
             * @return The routeOnlyFirstPoint.
             */
            @Override
            public boolean getRouteOnlyFirstPoint() {
                return instance.getRouteOnlyFirstPoint();
            }

            /**
             * <code>bool routeOnlyFirstPoint = 13;</code>
             *
             * @param value The routeOnlyFirstPoint to set.
             * @return This builder for chaining.
             */
            public Builder setRouteOnlyFirstPoint(boolean value) {
                copyOnWrite();
                instance.setRouteOnlyFirstPoint(value);
                return this;
            }

            /**
             * <code>bool routeOnlyFirstPoint = 13;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearRouteOnlyFirstPoint() {
                copyOnWrite();
                instance.clearRouteOnlyFirstPoint();
                return this;
            }


            /**
             * <code>string extraData = 14;</code>
             *
             * @return The extraData.
             */
            @Override
            public String getExtraData() {
                return instance.getExtraData();
            }

            /**
             * <code>string extraData = 14;</code>
             *
             * @return The bytes for extraData.
             */
            @Override
            public ByteString getExtraDataBytes() {
                return instance.getExtraDataBytes();
            }

            /**
             * <code>string extraData = 14;</code>
             *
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
             * <code>string extraData = 14;</code>
             *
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
             * <code>string extraData = 14;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearExtraData() {
                copyOnWrite();
                instance.clearExtraData();
                return this;
            }


            /**
             * <code>string driverComment = 15;</code>
             *
             * @return The driverComment.
             */
            @Override
            public String getDriverComment() {
                return instance.getDriverComment();
            }

            /**
             * <code>string driverComment = 15;</code>
             *
             * @return The bytes for driverComment.
             */
            @Override
            public ByteString getDriverCommentBytes() {
                return instance.getDriverCommentBytes();
            }

            /**
             * <code>string driverComment = 15;</code>
             *
             * @param value The driverComment to set.
             * @return This builder for chaining.
             */
            public Builder setDriverComment(
                    String value) {
                copyOnWrite();
                instance.setDriverComment(value);
                return this;
            }

            /**
             * <code>string driverComment = 15;</code>
             *
             * @param value The bytes for driverComment to set.
             * @return This builder for chaining.
             */
            public Builder setDriverCommentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDriverCommentBytes(value);
                return this;
            }

            /**
             * <code>string driverComment = 15;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDriverComment() {
                copyOnWrite();
                instance.clearDriverComment();
                return this;
            }


            /**
             * <code>.OptionalDouble addCost = 16;</code>
             *
             * @return Whether the addCost field is set.
             */
            @Override
            public boolean hasAddCost() {
                return instance.hasAddCost();
            }

            /**
             * <code>.OptionalDouble addCost = 16;</code>
             *
             * @return The addCost.
             */
            @Override
            public OptionalDouble getAddCost() {
                return instance.getAddCost();
            }

            /**
             * <code>.OptionalDouble addCost = 16;</code>
             */
            public Builder setAddCost(OptionalDouble value) {
                copyOnWrite();
                instance.setAddCost(value);
                return this;
            }

            /**
             * <code>.OptionalDouble addCost = 16;</code>
             */
            public Builder setAddCost(
                    OptionalDouble.Builder builderForValue) {
                copyOnWrite();
                instance.setAddCost(builderForValue);
                return this;
            }

            /**
             * <code>.OptionalDouble addCost = 16;</code>
             */
            public Builder mergeAddCost(OptionalDouble value) {
                copyOnWrite();
                instance.mergeAddCost(value);
                return this;
            }

            /**
             * <code>.OptionalDouble addCost = 16;</code>
             */
            public Builder clearAddCost() {
                copyOnWrite();
                instance.clearAddCost();
                return this;
            }


            /**
             * <code>int32 exposedMajorDataVersion = 17;</code>
             *
             * @return The exposedMajorDataVersion.
             */
            @Override
            public int getExposedMajorDataVersion() {
                return instance.getExposedMajorDataVersion();
            }

            /**
             * <code>int32 exposedMajorDataVersion = 17;</code>
             *
             * @param value The exposedMajorDataVersion to set.
             * @return This builder for chaining.
             */
            public Builder setExposedMajorDataVersion(int value) {
                copyOnWrite();
                instance.setExposedMajorDataVersion(value);
                return this;
            }

            /**
             * <code>int32 exposedMajorDataVersion = 17;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearExposedMajorDataVersion() {
                copyOnWrite();
                instance.clearExposedMajorDataVersion();
                return this;
            }


            /**
             * <code>repeated string systemExtraCharges = 18;</code>
             *
             * @return A list containing the systemExtraCharges.
             */
            @Override
            public List<String> getSystemExtraChargesList() {
                return Collections.unmodifiableList(
                        instance.getSystemExtraChargesList());
            }

            /**
             * <code>repeated string systemExtraCharges = 18;</code>
             *
             * @return The count of systemExtraCharges.
             */
            @Override
            public int getSystemExtraChargesCount() {
                return instance.getSystemExtraChargesCount();
            }/**
             * <code>repeated string systemExtraCharges = 18;</code>
             *
             * @param index The index of the element to return.
             * @return The systemExtraCharges at the given index.
             */
            @Override
            public String getSystemExtraCharges(int index) {
                return instance.getSystemExtraCharges(index);
            }/**
             * <code>repeated string systemExtraCharges = 18;</code>
             *
             * @param index The index of the value to return.
             * @return The bytes of the systemExtraCharges at the given index.
             */
            @Override
            public ByteString
            getSystemExtraChargesBytes(int index) {
                return instance.getSystemExtraChargesBytes(index);
            }

            /**
             * <code>repeated string systemExtraCharges = 18;</code>
             *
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
             * <code>repeated string systemExtraCharges = 18;</code>
             *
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
             * <code>repeated string systemExtraCharges = 18;</code>
             *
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
             * <code>repeated string systemExtraCharges = 18;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSystemExtraCharges() {
                copyOnWrite();
                instance.clearSystemExtraCharges();
                return this;
            }

            /**
             * <code>repeated string systemExtraCharges = 18;</code>
             *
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
             * <code>repeated string systemCarTypes = 19;</code>
             *
             * @return A list containing the systemCarTypes.
             */
            @Override
            public List<String> getSystemCarTypesList() {
                return Collections.unmodifiableList(
                        instance.getSystemCarTypesList());
            }

            /**
             * <code>repeated string systemCarTypes = 19;</code>
             *
             * @return The count of systemCarTypes.
             */
            @Override
            public int getSystemCarTypesCount() {
                return instance.getSystemCarTypesCount();
            }/**
             * <code>repeated string systemCarTypes = 19;</code>
             *
             * @param index The index of the element to return.
             * @return The systemCarTypes at the given index.
             */
            @Override
            public String getSystemCarTypes(int index) {
                return instance.getSystemCarTypes(index);
            }/**
             * <code>repeated string systemCarTypes = 19;</code>
             *
             * @param index The index of the value to return.
             * @return The bytes of the systemCarTypes at the given index.
             */
            @Override
            public ByteString
            getSystemCarTypesBytes(int index) {
                return instance.getSystemCarTypesBytes(index);
            }

            /**
             * <code>repeated string systemCarTypes = 19;</code>
             *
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
             * <code>repeated string systemCarTypes = 19;</code>
             *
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
             * <code>repeated string systemCarTypes = 19;</code>
             *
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
             * <code>repeated string systemCarTypes = 19;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSystemCarTypes() {
                copyOnWrite();
                instance.clearSystemCarTypes();
                return this;
            }

            /**
             * <code>repeated string systemCarTypes = 19;</code>
             *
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
             * <code>.DriverPaymentActionsEnum driverPaymentAction = 20;</code>
             *
             * @return The enum numeric value on the wire for driverPaymentAction.
             */
            @Override
            public int getDriverPaymentActionValue() {
                return instance.getDriverPaymentActionValue();
            }

            /**
             * <code>.DriverPaymentActionsEnum driverPaymentAction = 20;</code>
             *
             * @param value The driverPaymentActionValue to set.
             * @return This builder for chaining.
             */
            public Builder setDriverPaymentActionValue(int value) {
                copyOnWrite();
                instance.setDriverPaymentActionValue(value);
                return this;
            }

            /**
             * <code>.DriverPaymentActionsEnum driverPaymentAction = 20;</code>
             *
             * @return The driverPaymentAction.
             */
            @Override
            public DriverPaymentActionsEnum getDriverPaymentAction() {
                return instance.getDriverPaymentAction();
            }

            /**
             * <code>.DriverPaymentActionsEnum driverPaymentAction = 20;</code>
             *
             * @param value The driverPaymentAction to set.
             * @return This builder for chaining.
             */
            public Builder setDriverPaymentAction(DriverPaymentActionsEnum value) {
                copyOnWrite();
                instance.setDriverPaymentAction(value);
                return this;
            }

            /**
             * <code>.DriverPaymentActionsEnum driverPaymentAction = 20;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDriverPaymentAction() {
                copyOnWrite();
                instance.clearDriverPaymentAction();
                return this;
            }


            /**
             * <code>bool isRating = 21;</code>
             *
             * @return The isRating.
             */
            @Override
            public boolean getIsRating() {
                return instance.getIsRating();
            }

            /**
             * <code>bool isRating = 21;</code>
             *
             * @param value The isRating to set.
             * @return This builder for chaining.
             */
            public Builder setIsRating(boolean value) {
                copyOnWrite();
                instance.setIsRating(value);
                return this;
            }

            /**
             * <code>bool isRating = 21;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearIsRating() {
                copyOnWrite();
                instance.clearIsRating();
                return this;
            }


            /**
             * <code>bool isTimeBasedOrQuanetro = 22;</code>
             *
             * @return The isTimeBasedOrQuanetro.
             */
            @Override
            public boolean getIsTimeBasedOrQuanetro() {
                return instance.getIsTimeBasedOrQuanetro();
            }

            /**
             * <code>bool isTimeBasedOrQuanetro = 22;</code>
             *
             * @param value The isTimeBasedOrQuanetro to set.
             * @return This builder for chaining.
             */
            public Builder setIsTimeBasedOrQuanetro(boolean value) {
                copyOnWrite();
                instance.setIsTimeBasedOrQuanetro(value);
                return this;
            }

            /**
             * <code>bool isTimeBasedOrQuanetro = 22;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearIsTimeBasedOrQuanetro() {
                copyOnWrite();
                instance.clearIsTimeBasedOrQuanetro();
                return this;
            }


            /**
             * <code>repeated .TypedOrderComment typedComments = 23;</code>
             */
            @Override
            public List<TypedOrderComment> getTypedCommentsList() {
                return Collections.unmodifiableList(
                        instance.getTypedCommentsList());
            }

            /**
             * <code>repeated .TypedOrderComment typedComments = 23;</code>
             */
            @Override
            public int getTypedCommentsCount() {
                return instance.getTypedCommentsCount();
            }/**
             * <code>repeated .TypedOrderComment typedComments = 23;</code>
             */
            @Override
            public TypedOrderComment getTypedComments(int index) {
                return instance.getTypedComments(index);
            }

            /**
             * <code>repeated .TypedOrderComment typedComments = 23;</code>
             */
            public Builder setTypedComments(
                    int index, TypedOrderComment value) {
                copyOnWrite();
                instance.setTypedComments(index, value);
                return this;
            }

            /**
             * <code>repeated .TypedOrderComment typedComments = 23;</code>
             */
            public Builder setTypedComments(
                    int index, TypedOrderComment.Builder builderForValue) {
                copyOnWrite();
                instance.setTypedComments(index, builderForValue);
                return this;
            }

            /**
             * <code>repeated .TypedOrderComment typedComments = 23;</code>
             */
            public Builder addTypedComments(TypedOrderComment value) {
                copyOnWrite();
                instance.addTypedComments(value);
                return this;
            }

            /**
             * <code>repeated .TypedOrderComment typedComments = 23;</code>
             */
            public Builder addTypedComments(
                    int index, TypedOrderComment value) {
                copyOnWrite();
                instance.addTypedComments(index, value);
                return this;
            }

            /**
             * <code>repeated .TypedOrderComment typedComments = 23;</code>
             */
            public Builder addTypedComments(
                    TypedOrderComment.Builder builderForValue) {
                copyOnWrite();
                instance.addTypedComments(builderForValue);
                return this;
            }

            /**
             * <code>repeated .TypedOrderComment typedComments = 23;</code>
             */
            public Builder addTypedComments(
                    int index, TypedOrderComment.Builder builderForValue) {
                copyOnWrite();
                instance.addTypedComments(index, builderForValue);
                return this;
            }

            /**
             * <code>repeated .TypedOrderComment typedComments = 23;</code>
             */
            public Builder addAllTypedComments(
                    Iterable<? extends TypedOrderComment> values) {
                copyOnWrite();
                instance.addAllTypedComments(values);
                return this;
            }

            /**
             * <code>repeated .TypedOrderComment typedComments = 23;</code>
             */
            public Builder clearTypedComments() {
                copyOnWrite();
                instance.clearTypedComments();
                return this;
            }

            /**
             * <code>repeated .TypedOrderComment typedComments = 23;</code>
             */
            public Builder removeTypedComments(int index) {
                copyOnWrite();
                instance.removeTypedComments(index);
                return this;
            }
        }
    }

    public interface EtherOrderProtoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int32 orderNo = 1;</code>
         *
         * @return The orderNo.
         */
        int getOrderNo();

        /**
         * <code>int64 reqStartTime = 2;</code>
         *
         * @return The reqStartTime.
         */
        long getReqStartTime();

        /**
         * <code>int64 broadcastTime = 3;</code>
         *
         * @return The broadcastTime.
         */
        long getBroadcastTime();

        /**
         * <code>.EtherOrderTimeTypeEnum choose = 4;</code>
         *
         * @return The enum numeric value on the wire for choose.
         */
        int getChooseValue();

        /**
         * <code>.EtherOrderTimeTypeEnum choose = 4;</code>
         *
         * @return The choose.
         */
        EtherOrderTimeTypeEnum getChoose();

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * <code>.EtherOrderTypeEnum type = 5;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        int getTypeValue();

        /**
         * <code>.EtherOrderTypeEnum type = 5;</code>
         *
         * @return The type.
         */
        EtherOrderTypeEnum getType();

        /**
         * <code>string gprsComment = 6;</code>
         *
         * @return The gprsComment.
         */
        String getGprsComment();

        /**
         * <code>string gprsComment = 6;</code>
         *
         * @return The bytes for gprsComment.
         */
        ByteString getGprsCommentBytes();

        /**
         * <code>bool isFromOtherDispatching = 7;</code>
         *
         * @return The isFromOtherDispatching.
         */
        boolean getIsFromOtherDispatching();

        /**
         * <code>.OptionalBooleanEnum isCashless = 8;</code>
         *
         * @return The enum numeric value on the wire for isCashless.
         */
        int getIsCashlessValue();

        /**
         * <code>.OptionalBooleanEnum isCashless = 8;</code>
         *
         * @return The isCashless.
         */
        OptionalBooleanEnum getIsCashless();

        /**
         * <code>.OptionalBooleanEnum isViaCity = 9;</code>
         *
         * @return The enum numeric value on the wire for isViaCity.
         */
        int getIsViaCityValue();

        /**
         * <code>.OptionalBooleanEnum isViaCity = 9;</code>
         *
         * @return The isViaCity.
         */
        OptionalBooleanEnum getIsViaCity();

        /**
         * <code>.OptionalDouble cost = 10;</code>
         *
         * @return Whether the cost field is set.
         */
        boolean hasCost();

        /**
         * <code>.OptionalDouble cost = 10;</code>
         *
         * @return The cost.
         */
        OptionalDouble getCost();

        /**
         * <code>.OptionalFloat routeLength = 11;</code>
         *
         * @return Whether the routeLength field is set.
         */
        boolean hasRouteLength();

        /**
         * <code>.OptionalFloat routeLength = 11;</code>
         *
         * @return The routeLength.
         */
        OptionalFloat getRouteLength();

        /**
         * <code>repeated .OrderRoutePoint route = 12;</code>
         */
        List<OrderRoutePoint>
        getRouteList();

        /**
         * <code>repeated .OrderRoutePoint route = 12;</code>
         */
        OrderRoutePoint getRoute(int index);

        /**
         * <code>repeated .OrderRoutePoint route = 12;</code>
         */
        int getRouteCount();

        /**
         * <code>bool routeOnlyFirstPoint = 13;</code>
         *
         * @return The routeOnlyFirstPoint.
         */
        boolean getRouteOnlyFirstPoint();

        /**
         * <code>string extraData = 14;</code>
         *
         * @return The extraData.
         */
        String getExtraData();

        /**
         * <code>string extraData = 14;</code>
         *
         * @return The bytes for extraData.
         */
        ByteString getExtraDataBytes();

        /**
         * <code>string driverComment = 15;</code>
         *
         * @return The driverComment.
         */
        String getDriverComment();

        /**
         * <code>string driverComment = 15;</code>
         *
         * @return The bytes for driverComment.
         */
        ByteString getDriverCommentBytes();

        /**
         * <code>.OptionalDouble addCost = 16;</code>
         *
         * @return Whether the addCost field is set.
         */
        boolean hasAddCost();

        /**
         * <code>.OptionalDouble addCost = 16;</code>
         *
         * @return The addCost.
         */
        OptionalDouble getAddCost();

        /**
         * <code>int32 exposedMajorDataVersion = 17;</code>
         *
         * @return The exposedMajorDataVersion.
         */
        int getExposedMajorDataVersion();

        /**
         * <code>repeated string systemExtraCharges = 18;</code>
         *
         * @return A list containing the systemExtraCharges.
         */
        List<String>
        getSystemExtraChargesList();

        /**
         * <code>repeated string systemExtraCharges = 18;</code>
         *
         * @return The count of systemExtraCharges.
         */
        int getSystemExtraChargesCount();

        /**
         * <code>repeated string systemExtraCharges = 18;</code>
         *
         * @param index The index of the element to return.
         * @return The systemExtraCharges at the given index.
         */
        String getSystemExtraCharges(int index);

        /**
         * <code>repeated string systemExtraCharges = 18;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the systemExtraCharges at the given index.
         */
        ByteString
        getSystemExtraChargesBytes(int index);

        /**
         * <code>repeated string systemCarTypes = 19;</code>
         *
         * @return A list containing the systemCarTypes.
         */
        List<String>
        getSystemCarTypesList();

        /**
         * <code>repeated string systemCarTypes = 19;</code>
         *
         * @return The count of systemCarTypes.
         */
        int getSystemCarTypesCount();

        /**
         * <code>repeated string systemCarTypes = 19;</code>
         *
         * @param index The index of the element to return.
         * @return The systemCarTypes at the given index.
         */
        String getSystemCarTypes(int index);

        /**
         * <code>repeated string systemCarTypes = 19;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the systemCarTypes at the given index.
         */
        ByteString
        getSystemCarTypesBytes(int index);

        /**
         * <code>.DriverPaymentActionsEnum driverPaymentAction = 20;</code>
         *
         * @return The enum numeric value on the wire for driverPaymentAction.
         */
        int getDriverPaymentActionValue();

        /**
         * <code>.DriverPaymentActionsEnum driverPaymentAction = 20;</code>
         *
         * @return The driverPaymentAction.
         */
        DriverPaymentActionsEnum getDriverPaymentAction();

        /**
         * <code>bool isRating = 21;</code>
         *
         * @return The isRating.
         */
        boolean getIsRating();

        /**
         * <code>bool isTimeBasedOrQuanetro = 22;</code>
         *
         * @return The isTimeBasedOrQuanetro.
         */
        boolean getIsTimeBasedOrQuanetro();

        /**
         * <code>repeated .TypedOrderComment typedComments = 23;</code>
         */
        List<TypedOrderComment>
        getTypedCommentsList();

        /**
         * <code>repeated .TypedOrderComment typedComments = 23;</code>
         */
        TypedOrderComment getTypedComments(int index);

        /**
         * <code>repeated .TypedOrderComment typedComments = 23;</code>
         */
        int getTypedCommentsCount();

        @Override
        boolean isInitialized();
    }
}
