package com.telnelia.proto.protogen;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OrderArriveDistance {
  private OrderArriveDistance() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code OrderArriveDistanceProto}
   */
  public  static final class OrderArriveDistanceProto extends
      GeneratedMessageLite<
          OrderArriveDistanceProto, OrderArriveDistanceProto.Builder> implements
      OrderArriveDistanceProtoOrBuilder {
    private OrderArriveDistanceProto() {
    }
    public static final int ORDERNO_FIELD_NUMBER = 1;
    private int orderNo_;
    /**
     * <code>int32 orderNo = 1;</code>
     */
    @Override
    public int getOrderNo() {
      return orderNo_;
    }
    /**
     * <code>int32 orderNo = 1;</code>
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

    public static final int ARRIVEDISTANCEMETERS_FIELD_NUMBER = 2;
    private int arriveDistanceMeters_;
    /**
     * <code>int32 arriveDistanceMeters = 2;</code>
     */
    @Override
    public int getArriveDistanceMeters() {
      return arriveDistanceMeters_;
    }
    /**
     * <code>int32 arriveDistanceMeters = 2;</code>
     */
    private void setArriveDistanceMeters(int value) {
      
      arriveDistanceMeters_ = value;
    }
    /**
     * <code>int32 arriveDistanceMeters = 2;</code>
     */
    private void clearArriveDistanceMeters() {
      
      arriveDistanceMeters_ = 0;
    }

    public static OrderArriveDistanceProto parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OrderArriveDistanceProto parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderArriveDistanceProto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OrderArriveDistanceProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderArriveDistanceProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OrderArriveDistanceProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderArriveDistanceProto parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OrderArriveDistanceProto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrderArriveDistanceProto parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OrderArriveDistanceProto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrderArriveDistanceProto parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OrderArriveDistanceProto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OrderArriveDistanceProto prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code OrderArriveDistanceProto}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            OrderArriveDistanceProto, Builder> implements
        OrderArriveDistanceProtoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 orderNo = 1;</code>
       */
      @Override
      public int getOrderNo() {
        return instance.getOrderNo();
      }
      /**
       * <code>int32 orderNo = 1;</code>
       */
      public Builder setOrderNo(int value) {
        copyOnWrite();
        instance.setOrderNo(value);
        return this;
      }
      /**
       * <code>int32 orderNo = 1;</code>
       */
      public Builder clearOrderNo() {
        copyOnWrite();
        instance.clearOrderNo();
        return this;
      }

      /**
       * <code>int32 arriveDistanceMeters = 2;</code>
       */
      @Override
      public int getArriveDistanceMeters() {
        return instance.getArriveDistanceMeters();
      }
      /**
       * <code>int32 arriveDistanceMeters = 2;</code>
       */
      public Builder setArriveDistanceMeters(int value) {
        copyOnWrite();
        instance.setArriveDistanceMeters(value);
        return this;
      }
      /**
       * <code>int32 arriveDistanceMeters = 2;</code>
       */
      public Builder clearArriveDistanceMeters() {
        copyOnWrite();
        instance.clearArriveDistanceMeters();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch on the position of the requested operation in MethodToInvoke
      switch (method.ordinal()) {
        case 0: {
          return (byte) 1;
        }
        case 1: {
          return null;
        }
        case 2: {
          Object[] objects = new Object[] {
              "orderNo_",
              "arriveDistanceMeters_",
          };
          String info = "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0004\u0002\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 3: {
          return new OrderArriveDistanceProto();
        }
        case 4: {
          return new Builder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser<OrderArriveDistanceProto> parser = PARSER;
          if (parser == null) {
            synchronized (OrderArriveDistanceProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<OrderArriveDistanceProto>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    private static final OrderArriveDistanceProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OrderArriveDistanceProto();
      GeneratedMessageLite.registerDefaultInstance(
          OrderArriveDistanceProto.class, DEFAULT_INSTANCE);
    }

    public static OrderArriveDistanceProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<OrderArriveDistanceProto> PARSER;

    public static Parser<OrderArriveDistanceProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public interface OrderArriveDistanceProtoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int32 orderNo = 1;</code>
     */
    int getOrderNo();

    /**
     * <code>int32 arriveDistanceMeters = 2;</code>
     */
    int getArriveDistanceMeters();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
}
