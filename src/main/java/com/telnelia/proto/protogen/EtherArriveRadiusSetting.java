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

public final class EtherArriveRadiusSetting {
  private EtherArriveRadiusSetting() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code EtherArriveRadiusSettingProto}
   */
  public  static final class EtherArriveRadiusSettingProto extends
      GeneratedMessageLite<
          EtherArriveRadiusSettingProto, EtherArriveRadiusSettingProto.Builder> implements
      EtherArriveRadiusSettingProtoOrBuilder {
    private EtherArriveRadiusSettingProto() {
    }
    public static final int CALCULATINGMAXRADIUSMETERS_FIELD_NUMBER = 1;
    private int calculatingMaxRadiusMeters_;
    /**
     * <code>int32 calculatingMaxRadiusMeters = 1;</code>
     */
    @Override
    public int getCalculatingMaxRadiusMeters() {
      return calculatingMaxRadiusMeters_;
    }
    /**
     * <code>int32 calculatingMaxRadiusMeters = 1;</code>
     */
    private void setCalculatingMaxRadiusMeters(int value) {
      
      calculatingMaxRadiusMeters_ = value;
    }
    /**
     * <code>int32 calculatingMaxRadiusMeters = 1;</code>
     */
    private void clearCalculatingMaxRadiusMeters() {
      
      calculatingMaxRadiusMeters_ = 0;
    }

    public static EtherArriveRadiusSettingProto parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static EtherArriveRadiusSettingProto parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EtherArriveRadiusSettingProto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static EtherArriveRadiusSettingProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EtherArriveRadiusSettingProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static EtherArriveRadiusSettingProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EtherArriveRadiusSettingProto parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static EtherArriveRadiusSettingProto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EtherArriveRadiusSettingProto parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static EtherArriveRadiusSettingProto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EtherArriveRadiusSettingProto parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static EtherArriveRadiusSettingProto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(EtherArriveRadiusSettingProto prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code EtherArriveRadiusSettingProto}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            EtherArriveRadiusSettingProto, Builder> implements
        EtherArriveRadiusSettingProtoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 calculatingMaxRadiusMeters = 1;</code>
       */
      @Override
      public int getCalculatingMaxRadiusMeters() {
        return instance.getCalculatingMaxRadiusMeters();
      }
      /**
       * <code>int32 calculatingMaxRadiusMeters = 1;</code>
       */
      public Builder setCalculatingMaxRadiusMeters(int value) {
        copyOnWrite();
        instance.setCalculatingMaxRadiusMeters(value);
        return this;
      }
      /**
       * <code>int32 calculatingMaxRadiusMeters = 1;</code>
       */
      public Builder clearCalculatingMaxRadiusMeters() {
        copyOnWrite();
        instance.clearCalculatingMaxRadiusMeters();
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
              "calculatingMaxRadiusMeters_",
          };
          String info = "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 3: {
          return new EtherArriveRadiusSettingProto();
        }
        case 4: {
          return new Builder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser<EtherArriveRadiusSettingProto> parser = PARSER;
          if (parser == null) {
            synchronized (EtherArriveRadiusSettingProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<EtherArriveRadiusSettingProto>(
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


    private static final EtherArriveRadiusSettingProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new EtherArriveRadiusSettingProto();
      GeneratedMessageLite.registerDefaultInstance(
          EtherArriveRadiusSettingProto.class, DEFAULT_INSTANCE);
    }

    public static EtherArriveRadiusSettingProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<EtherArriveRadiusSettingProto> PARSER;

    public static Parser<EtherArriveRadiusSettingProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public interface EtherArriveRadiusSettingProtoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int32 calculatingMaxRadiusMeters = 1;</code>
     */
    int getCalculatingMaxRadiusMeters();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
}
