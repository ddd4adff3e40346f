package com.telnelia.proto.protogen;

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
import java.util.Collections;
import java.util.List;

/**
 * Sectors of the dispatch area (packet 93 and the sectors list of the login answer): each has a
 * name and the outline of its polygon.
 */
public final class Sectors {
  private Sectors() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public interface PathPointOrBuilder extends
      MessageLiteOrBuilder {

    double getLat();
    double getLon();
  }

  /**
   * Protobuf type {@code PathPoint}
   */
  public static final class PathPoint extends
      GeneratedMessageLite<
          PathPoint, PathPoint.Builder> implements
      PathPointOrBuilder {
    private PathPoint() {
    }
    public static final int LAT_FIELD_NUMBER = 1;
    private double lat_;
    /**
     * <code>double lat = 1;</code>
     */
    @Override
    public double getLat() {
      return lat_;
    }
    private void setLat(double value) {
      lat_ = value;
    }
    public static final int LON_FIELD_NUMBER = 2;
    private double lon_;
    /**
     * <code>double lon = 2;</code>
     */
    @Override
    public double getLon() {
      return lon_;
    }
    private void setLon(double value) {
      lon_ = value;
    }

    public static PathPoint parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PathPoint parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PathPoint parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PathPoint parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PathPoint parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PathPoint prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code PathPoint}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            PathPoint, Builder> implements
        PathPointOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public double getLat() {
        return instance.getLat();
      }
      public Builder setLat(double value) {
        copyOnWrite();
        instance.setLat(value);
        return this;
      }
      @Override
      public double getLon() {
        return instance.getLon();
      }
      public Builder setLon(double value) {
        copyOnWrite();
        instance.setLon(value);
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
          return new PathPoint();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "lat_",
              "lon_",
          };
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PathPoint> parser = PARSER;
          if (parser == null) {
            synchronized (PathPoint.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<PathPoint>(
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


    private static final PathPoint DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PathPoint();
      GeneratedMessageLite.registerDefaultInstance(
          PathPoint.class, DEFAULT_INSTANCE);
    }

    public static PathPoint getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PathPoint> PARSER;

    public static Parser<PathPoint> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SectorOrBuilder extends
      MessageLiteOrBuilder {

    String getName();
    List<PathPoint> getPathPointsList();
    int getPathPointsCount();
    PathPoint getPathPoints(int index);
  }

  /**
   * Protobuf type {@code Sector}
   */
  public static final class Sector extends
      GeneratedMessageLite<
          Sector, Sector.Builder> implements
      SectorOrBuilder {
    private Sector() {
      name_ = "";
      pathPoints_ = emptyProtobufList();
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    /**
     * <code>string name = 1;</code>
     */
    @Override
    public String getName() {
      return name_;
    }
    private void setName(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      name_ = value;
    }
    public static final int PATHPOINTS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<PathPoint> pathPoints_;
    /**
     * <code>repeated PathPoint pathPoints = 2;</code>
     */
    @Override
    public List<PathPoint> getPathPointsList() {
      return pathPoints_;
    }
    @Override
    public int getPathPointsCount() {
      return pathPoints_.size();
    }
    @Override
    public PathPoint getPathPoints(int index) {
      return pathPoints_.get(index);
    }
    private void ensurePathPointsIsMutable() {
      Internal.ProtobufList<PathPoint> tmp = pathPoints_;
      if (!tmp.isModifiable()) {
        pathPoints_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void addPathPoints(PathPoint value) {
      value.getClass();
      ensurePathPointsIsMutable();
      pathPoints_.add(value);
    }
    private void addAllPathPoints(
        Iterable<? extends PathPoint> values) {
      ensurePathPointsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, pathPoints_);
    }

    public static Sector parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Sector parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Sector parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Sector parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Sector parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Sector prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Sector}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            Sector, Builder> implements
        SectorOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public String getName() {
        return instance.getName();
      }
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      @Override
      public List<PathPoint> getPathPointsList() {
        return Collections.unmodifiableList(
            instance.getPathPointsList());
      }
      @Override
      public int getPathPointsCount() {
        return instance.getPathPointsCount();
      }
      @Override
      public PathPoint getPathPoints(int index) {
        return instance.getPathPoints(index);
      }
      public Builder addPathPoints(PathPoint value) {
        copyOnWrite();
        instance.addPathPoints(value);
        return this;
      }
      public Builder addAllPathPoints(
          Iterable<? extends PathPoint> values) {
        copyOnWrite();
        instance.addAllPathPoints(values);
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
          return new Sector();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "name_",
              "pathPoints_",
              PathPoint.class,
          };
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Sector> parser = PARSER;
          if (parser == null) {
            synchronized (Sector.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Sector>(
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


    private static final Sector DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Sector();
      GeneratedMessageLite.registerDefaultInstance(
          Sector.class, DEFAULT_INSTANCE);
    }

    public static Sector getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Sector> PARSER;

    public static Parser<Sector> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SectorsDataProtoOrBuilder extends
      MessageLiteOrBuilder {

    List<Sector> getSectorsList();
    int getSectorsCount();
    Sector getSectors(int index);
    String getGeoDataHash();
  }

  /**
   * Protobuf type {@code SectorsDataProto}
   */
  public static final class SectorsDataProto extends
      GeneratedMessageLite<
          SectorsDataProto, SectorsDataProto.Builder> implements
      SectorsDataProtoOrBuilder {
    private SectorsDataProto() {
      sectors_ = emptyProtobufList();
      geoDataHash_ = "";
    }
    public static final int SECTORS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Sector> sectors_;
    /**
     * <code>repeated Sector sectors = 1;</code>
     */
    @Override
    public List<Sector> getSectorsList() {
      return sectors_;
    }
    @Override
    public int getSectorsCount() {
      return sectors_.size();
    }
    @Override
    public Sector getSectors(int index) {
      return sectors_.get(index);
    }
    private void ensureSectorsIsMutable() {
      Internal.ProtobufList<Sector> tmp = sectors_;
      if (!tmp.isModifiable()) {
        sectors_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void addSectors(Sector value) {
      value.getClass();
      ensureSectorsIsMutable();
      sectors_.add(value);
    }
    private void addAllSectors(
        Iterable<? extends Sector> values) {
      ensureSectorsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sectors_);
    }
    public static final int GEODATAHASH_FIELD_NUMBER = 2;
    private String geoDataHash_;
    /**
     * <code>string geoDataHash = 2;</code>
     */
    @Override
    public String getGeoDataHash() {
      return geoDataHash_;
    }
    private void setGeoDataHash(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      geoDataHash_ = value;
    }

    public static SectorsDataProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SectorsDataProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SectorsDataProto parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SectorsDataProto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SectorsDataProto parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SectorsDataProto prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SectorsDataProto}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            SectorsDataProto, Builder> implements
        SectorsDataProtoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public List<Sector> getSectorsList() {
        return Collections.unmodifiableList(
            instance.getSectorsList());
      }
      @Override
      public int getSectorsCount() {
        return instance.getSectorsCount();
      }
      @Override
      public Sector getSectors(int index) {
        return instance.getSectors(index);
      }
      public Builder addSectors(Sector value) {
        copyOnWrite();
        instance.addSectors(value);
        return this;
      }
      public Builder addAllSectors(
          Iterable<? extends Sector> values) {
        copyOnWrite();
        instance.addAllSectors(values);
        return this;
      }
      @Override
      public String getGeoDataHash() {
        return instance.getGeoDataHash();
      }
      public Builder setGeoDataHash(
          String value) {
        copyOnWrite();
        instance.setGeoDataHash(value);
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
          return new SectorsDataProto();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "sectors_",
              Sector.class,
              "geoDataHash_",
          };
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<SectorsDataProto> parser = PARSER;
          if (parser == null) {
            synchronized (SectorsDataProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<SectorsDataProto>(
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


    private static final SectorsDataProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SectorsDataProto();
      GeneratedMessageLite.registerDefaultInstance(
          SectorsDataProto.class, DEFAULT_INSTANCE);
    }

    public static SectorsDataProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SectorsDataProto> PARSER;

    public static Parser<SectorsDataProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
