package com.telnelia.proto.protogen;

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
import java.util.Objects;

public final class OrderTypes {

	private OrderTypes() {
	}


	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}

	public interface TypedOrderCommentOrBuilder extends MessageLiteOrBuilder {

		@Override
		MessageLite getDefaultInstanceForType();

		int getTypeValue();
		CommentTypesEnum getType();

		String getText();
		ByteString getTextBytes();

		@Override
		boolean isInitialized();
	}

	public static final class TypedOrderComment extends
									  GeneratedMessageLite<TypedOrderComment, TypedOrderComment.Builder> implements TypedOrderCommentOrBuilder {
		private TypedOrderComment() {
			text_ = "";
		}

		public static final int TYPE_FIELD_NUMBER = 1;
		private int type_;

		@Override
		public int getTypeValue() {
			return type_;
		}

		@Override
		public CommentTypesEnum getType() {
			CommentTypesEnum result = CommentTypesEnum.forNumber(type_);
			return result == null ? CommentTypesEnum.UNRECOGNIZED : result;
		}

		private void setType(CommentTypesEnum value) {
			Objects.requireNonNull(value);
			type_ = value.getNumber();
		}

		private void setTypeValue(int value) {
			type_ = value;
		}

		private void clearType() {
			type_ = 0;
		}

		public static final int TEXT_FIELD_NUMBER = 2;
		private String text_;

		@Override
		public String getText() {
			return text_;
		}

		@Override
		public ByteString getTextBytes() {
			return ByteString.copyFromUtf8(text_);
		}

		private void setText(
				String value) {
			Objects.requireNonNull(value);
			text_ = value;
		}

		private void setTextBytes(
				ByteString value) {
			Objects.requireNonNull(value);
			checkByteStringIsUtf8(value);
			text_ = value.toStringUtf8();
		}

		private void clearText() {
			text_ = getDefaultInstance().getText();
		}

		public static TypedOrderComment parseFrom(
				ByteBuffer data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static TypedOrderComment parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static TypedOrderComment parseFrom(
				ByteString data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static TypedOrderComment parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static TypedOrderComment parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static TypedOrderComment parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static TypedOrderComment parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static TypedOrderComment parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static TypedOrderComment parseFrom(
				CodedInputStream input)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static TypedOrderComment parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static TypedOrderComment parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static TypedOrderComment parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.createBuilder();
		}
		public static Builder newBuilder(TypedOrderComment prototype) {
			return DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				  GeneratedMessageLite.Builder<
							TypedOrderComment, Builder> implements
				  TypedOrderCommentOrBuilder {
			// Construct using OrderTypes.TypedOrderComment.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			@Override
			public int getTypeValue() {
				return instance.getTypeValue();
			}
			@Override
			public CommentTypesEnum getType() {
				return instance.getType();
			}
			public Builder setType(CommentTypesEnum value) {
				copyOnWrite();
				instance.setType(value);
				return this;
			}
			public Builder setTypeValue(int value) {
				copyOnWrite();
				instance.setTypeValue(value);
				return this;
			}
			public Builder clearType() {
				copyOnWrite();
				instance.clearType();
				return this;
			}

			@Override
			public String getText() {
				return instance.getText();
			}
			@Override
			public ByteString getTextBytes() {
				return instance.getTextBytes();
			}
			public Builder setText(
					String value) {
				copyOnWrite();
				instance.setText(value);
				return this;
			}
			public Builder setTextBytes(
					ByteString value) {
				copyOnWrite();
				instance.setTextBytes(value);
				return this;
			}
			public Builder clearText() {
				copyOnWrite();
				instance.clearText();
				return this;
			}

		}

		@Override
		public final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE:
					return new TypedOrderComment();
				case NEW_BUILDER:
					return new Builder();
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[] {
							"type_",
							"text_",
					};
					String info =
							"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f" +
									"\u0002\u0208";
					return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					Parser<TypedOrderComment> parser = PARSER;
					if (parser == null) {
						synchronized (TypedOrderComment.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

		private static final TypedOrderComment DEFAULT_INSTANCE;
		static {

			TypedOrderComment defaultInstance = new TypedOrderComment();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(
					TypedOrderComment.class, defaultInstance);
		}


		public static TypedOrderComment getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<TypedOrderComment> PARSER;

	}

	public interface OrderRoutePointOrBuilder extends MessageLiteOrBuilder {

		String getAddress();
		ByteString getAddressBytes();

		@Override
		MessageLite getDefaultInstanceForType();

		boolean hasSector();
		OptionalString getSector();

		boolean hasGeoCoords();
		GeoCoords getGeoCoords();

		@Override
		boolean isInitialized();
	}

	public static final class OrderRoutePoint extends
									  GeneratedMessageLite<OrderRoutePoint, OrderRoutePoint.Builder> implements OrderRoutePointOrBuilder {
		private OrderRoutePoint() {
			address_ = "";
		}

		public static final int ADDRESS_FIELD_NUMBER = 1;
		private String address_;

		@Override
		public String getAddress() {
			return address_;
		}

		@Override
		public ByteString getAddressBytes() {
			return ByteString.copyFromUtf8(address_);
		}

		private void setAddress(
				String value) {
			Objects.requireNonNull(value);
			address_ = value;
		}

		private void setAddressBytes(
				ByteString value) {
			Objects.requireNonNull(value);
			checkByteStringIsUtf8(value);
			address_ = value.toStringUtf8();
		}

		private void clearAddress() {
			address_ = getDefaultInstance().getAddress();
		}

		public static final int SECTOR_FIELD_NUMBER = 2;
		private OptionalString sector_;

		@Override
		public boolean hasSector() {
			return sector_ != null;
		}

		@Override
		public OptionalString getSector() {
			return sector_ == null ? OptionalString.getDefaultInstance() : sector_;
		}

		private void setSector(OptionalString value) {
			Objects.requireNonNull(value);
			sector_ = value;
		}

		private void setSector(
				OptionalString.Builder builderForValue) {
			sector_ = builderForValue.build();
		}

		private void mergeSector(OptionalString value) {
			Objects.requireNonNull(value);
			if (sector_ != null &&
					sector_ != OptionalString.getDefaultInstance()) {
				sector_ =
						OptionalString.newBuilder(sector_).mergeFrom(value).buildPartial();
			} else {
				sector_ = value;
			}
		}

		private void clearSector() {
			sector_ = null;
		}

		public static final int GEOCOORDS_FIELD_NUMBER = 3;
		private GeoCoords geoCoords_;

		@Override
		public boolean hasGeoCoords() {
			return geoCoords_ != null;
		}

		@Override
		public GeoCoords getGeoCoords() {
			return geoCoords_ == null ? GeoCoords.getDefaultInstance() : geoCoords_;
		}

		private void setGeoCoords(GeoCoords value) {
			Objects.requireNonNull(value);
			geoCoords_ = value;
		}

		private void setGeoCoords(
				GeoCoords.Builder builderForValue) {
			geoCoords_ = builderForValue.build();
		}

		private void mergeGeoCoords(GeoCoords value) {
			Objects.requireNonNull(value);
			if (geoCoords_ != null &&
					geoCoords_ != GeoCoords.getDefaultInstance()) {
				geoCoords_ =
						GeoCoords.newBuilder(geoCoords_).mergeFrom(value).buildPartial();
			} else {
				geoCoords_ = value;
			}
		}

		private void clearGeoCoords() {
			geoCoords_ = null;
		}

		public static OrderRoutePoint parseFrom(
				ByteBuffer data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OrderRoutePoint parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OrderRoutePoint parseFrom(
				ByteString data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OrderRoutePoint parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OrderRoutePoint parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OrderRoutePoint parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OrderRoutePoint parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static OrderRoutePoint parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static OrderRoutePoint parseFrom(
				CodedInputStream input)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static OrderRoutePoint parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static OrderRoutePoint parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static OrderRoutePoint parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.createBuilder();
		}
		public static Builder newBuilder(OrderRoutePoint prototype) {
			return DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				  GeneratedMessageLite.Builder<
							OrderRoutePoint, Builder> implements
				  OrderRoutePointOrBuilder {
			// Construct using OrderTypes.OrderRoutePoint.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			@Override
			public String getAddress() {
				return instance.getAddress();
			}
			@Override
			public ByteString getAddressBytes() {
				return instance.getAddressBytes();
			}
			public Builder setAddress(
					String value) {
				copyOnWrite();
				instance.setAddress(value);
				return this;
			}
			public Builder setAddressBytes(
					ByteString value) {
				copyOnWrite();
				instance.setAddressBytes(value);
				return this;
			}
			public Builder clearAddress() {
				copyOnWrite();
				instance.clearAddress();
				return this;
			}

			@Override
			public boolean hasSector() {
				return instance.hasSector();
			}
			@Override
			public OptionalString getSector() {
				return instance.getSector();
			}
			public Builder setSector(OptionalString value) {
				copyOnWrite();
				instance.setSector(value);
				return this;
			}
			public Builder setSector(
					OptionalString.Builder builderForValue) {
				copyOnWrite();
				instance.setSector(builderForValue);
				return this;
			}
			public Builder mergeSector(OptionalString value) {
				copyOnWrite();
				instance.mergeSector(value);
				return this;
			}
			public Builder clearSector() {
				copyOnWrite();
				instance.clearSector();
				return this;
			}

			@Override
			public boolean hasGeoCoords() {
				return instance.hasGeoCoords();
			}
			@Override
			public GeoCoords getGeoCoords() {
				return instance.getGeoCoords();
			}
			public Builder setGeoCoords(GeoCoords value) {
				copyOnWrite();
				instance.setGeoCoords(value);
				return this;
			}
			public Builder setGeoCoords(
					GeoCoords.Builder builderForValue) {
				copyOnWrite();
				instance.setGeoCoords(builderForValue);
				return this;
			}
			public Builder mergeGeoCoords(GeoCoords value) {
				copyOnWrite();
				instance.mergeGeoCoords(value);
				return this;
			}
			public Builder clearGeoCoords() {
				copyOnWrite();
				instance.clearGeoCoords();
				return this;
			}

		}

		@Override
		public final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE:
					return new OrderRoutePoint();
				case NEW_BUILDER:
					return new Builder();
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[] {
							"address_",
							"sector_",
							"geoCoords_",
					};
					String info =
							"\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208" +
									"\u0002\t\u0003\t";
					return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					Parser<OrderRoutePoint> parser = PARSER;
					if (parser == null) {
						synchronized (OrderRoutePoint.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

		private static final OrderRoutePoint DEFAULT_INSTANCE;
		static {

			OrderRoutePoint defaultInstance = new OrderRoutePoint();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(
					OrderRoutePoint.class, defaultInstance);
		}


		public static OrderRoutePoint getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<OrderRoutePoint> PARSER;

	}

	public interface GeoCoordsOrBuilder extends MessageLiteOrBuilder {

		@Override
		MessageLite getDefaultInstanceForType();

		double getLongtitude();

		
		double getLatitude();

		@Override
		boolean isInitialized();
	}

	public static final class GeoCoords extends
									  GeneratedMessageLite<GeoCoords, GeoCoords.Builder> implements GeoCoordsOrBuilder {
		private GeoCoords() {
		}

		public static final int LONGTITUDE_FIELD_NUMBER = 1;
		
		private double longtitude_;

		
		@Override
		public double getLongtitude() {
			return longtitude_;
		}

		private void setLongtitude(double value) {

			longtitude_ = value;
		}

		private void clearLongtitude() {

			longtitude_ = 0;
		}

		public static final int LATITUDE_FIELD_NUMBER = 2;
		
		private double latitude_;

		
		@Override
		public double getLatitude() {
			return latitude_;
		}

		private void setLatitude(double value) {

			latitude_ = value;
		}

		private void clearLatitude() {

			latitude_ = 0;
		}

		public static GeoCoords parseFrom(
				ByteBuffer data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static GeoCoords parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static GeoCoords parseFrom(
				ByteString data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static GeoCoords parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static GeoCoords parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static GeoCoords parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static GeoCoords parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static GeoCoords parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static GeoCoords parseFrom(
				CodedInputStream input)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static GeoCoords parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static GeoCoords parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static GeoCoords parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.createBuilder();
		}
		public static Builder newBuilder(GeoCoords prototype) {
			return DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				  GeneratedMessageLite.Builder<
							GeoCoords, Builder> implements
				  GeoCoordsOrBuilder {
			// Construct using OrderTypes.GeoCoords.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			@Override
			public double getLongtitude() {
				return instance.getLongtitude();
			}
			
			public Builder setLongtitude(double value) {
				copyOnWrite();
				instance.setLongtitude(value);
				return this;
			}
			
			public Builder clearLongtitude() {
				copyOnWrite();
				instance.clearLongtitude();
				return this;
			}

			@Override
			public double getLatitude() {
				return instance.getLatitude();
			}
			
			public Builder setLatitude(double value) {
				copyOnWrite();
				instance.setLatitude(value);
				return this;
			}
			
			public Builder clearLatitude() {
				copyOnWrite();
				instance.clearLatitude();
				return this;
			}

		}

		@Override
		public final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE:
					return new GeoCoords();
				case NEW_BUILDER:
					return new Builder();
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[] {
							"longtitude_",
							"latitude_",
					};
					String info =
							"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000" +
									"\u0002\u0000";
					return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					Parser<GeoCoords> parser = PARSER;
					if (parser == null) {
						synchronized (GeoCoords.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

		private static final GeoCoords DEFAULT_INSTANCE;
		static {

			GeoCoords defaultInstance = new GeoCoords();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(
					GeoCoords.class, defaultInstance);
		}


		public static GeoCoords getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<GeoCoords> PARSER;

	}

	public interface OptionalDateTimeUtcOrBuilder extends MessageLiteOrBuilder {

		@Override
		MessageLite getDefaultInstanceForType();

		long getValue();

		@Override
		boolean isInitialized();
	}

	public static final class OptionalDateTimeUtc extends
									  GeneratedMessageLite<OptionalDateTimeUtc, OptionalDateTimeUtc.Builder> implements OptionalDateTimeUtcOrBuilder {
		private OptionalDateTimeUtc() {
		}

		public static final int VALUE_FIELD_NUMBER = 1;
		
		private long value_;

		
		@Override
		public long getValue() {
			return value_;
		}

		private void setValue(long value) {

			value_ = value;
		}

		private void clearValue() {

			value_ = 0L;
		}

		public static OptionalDateTimeUtc parseFrom(
				ByteBuffer data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OptionalDateTimeUtc parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OptionalDateTimeUtc parseFrom(
				ByteString data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OptionalDateTimeUtc parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OptionalDateTimeUtc parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OptionalDateTimeUtc parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OptionalDateTimeUtc parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static OptionalDateTimeUtc parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static OptionalDateTimeUtc parseFrom(
				CodedInputStream input)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static OptionalDateTimeUtc parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static OptionalDateTimeUtc parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static OptionalDateTimeUtc parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.createBuilder();
		}
		public static Builder newBuilder(OptionalDateTimeUtc prototype) {
			return DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				  GeneratedMessageLite.Builder<
							OptionalDateTimeUtc, Builder> implements
				  OptionalDateTimeUtcOrBuilder {
			// Construct using OrderTypes.OptionalDateTimeUtc.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			@Override
			public long getValue() {
				return instance.getValue();
			}
			
			public Builder setValue(long value) {
				copyOnWrite();
				instance.setValue(value);
				return this;
			}
			
			public Builder clearValue() {
				copyOnWrite();
				instance.clearValue();
				return this;
			}

		}

		@Override
		public final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE:
					return new OptionalDateTimeUtc();
				case NEW_BUILDER:
					return new Builder();
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[] {
							"value_",
					};
					String info =
							"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
					return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					Parser<OptionalDateTimeUtc> parser = PARSER;
					if (parser == null) {
						synchronized (OptionalDateTimeUtc.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

		private static final OptionalDateTimeUtc DEFAULT_INSTANCE;
		static {

			OptionalDateTimeUtc defaultInstance = new OptionalDateTimeUtc();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(
					OptionalDateTimeUtc.class, defaultInstance);
		}


		public static OptionalDateTimeUtc getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<OptionalDateTimeUtc> PARSER;

	}

	public interface OptionalDoubleOrBuilder extends MessageLiteOrBuilder {

		@Override
		MessageLite getDefaultInstanceForType();

		double getValue();

		@Override
		boolean isInitialized();
	}

	public static final class OptionalDouble extends
									  GeneratedMessageLite<OptionalDouble, OptionalDouble.Builder> implements OptionalDoubleOrBuilder {
		private OptionalDouble() {
		}

		public static final int VALUE_FIELD_NUMBER = 1;
		private double value_;

		@Override
		public double getValue() {
			return value_;
		}

		private void setValue(double value) {

			value_ = value;
		}

		private void clearValue() {

			value_ = 0D;
		}

		public static OptionalDouble parseFrom(
				ByteBuffer data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OptionalDouble parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OptionalDouble parseFrom(
				ByteString data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OptionalDouble parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OptionalDouble parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OptionalDouble parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OptionalDouble parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static OptionalDouble parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static OptionalDouble parseFrom(
				CodedInputStream input)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static OptionalDouble parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static OptionalDouble parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static OptionalDouble parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.createBuilder();
		}
		public static Builder newBuilder(OptionalDouble prototype) {
			return DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				  GeneratedMessageLite.Builder<
							OptionalDouble, Builder> implements
				  OptionalDoubleOrBuilder {
			// Construct using OrderTypes.OptionalDouble.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			@Override
			public double getValue() {
				return instance.getValue();
			}
			public Builder setValue(double value) {
				copyOnWrite();
				instance.setValue(value);
				return this;
			}
			public Builder clearValue() {
				copyOnWrite();
				instance.clearValue();
				return this;
			}

		}

		@Override
		public final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE:
					return new OptionalDouble();
				case NEW_BUILDER:
					return new Builder();
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[] {
							"value_",
					};
					String info =
							"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0000";
					return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					Parser<OptionalDouble> parser = PARSER;
					if (parser == null) {
						synchronized (OptionalDouble.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

		private static final OptionalDouble DEFAULT_INSTANCE;
		static {

			OptionalDouble defaultInstance = new OptionalDouble();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(
					OptionalDouble.class, defaultInstance);
		}


		public static OptionalDouble getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<OptionalDouble> PARSER;

	}

	public interface OptionalFloatOrBuilder extends MessageLiteOrBuilder {

		@Override
		MessageLite getDefaultInstanceForType();

		float getValue();

		@Override
		boolean isInitialized();
	}

	public static final class OptionalFloat extends
									  GeneratedMessageLite<OptionalFloat, OptionalFloat.Builder> implements OptionalFloatOrBuilder {
		private OptionalFloat() {
		}

		public static final int VALUE_FIELD_NUMBER = 1;
		
		private float value_;

		
		@Override
		public float getValue() {
			return value_;
		}

		private void setValue(float value) {

			value_ = value;
		}

		private void clearValue() {

			value_ = 0F;
		}

		public static OptionalFloat parseFrom(
				ByteBuffer data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OptionalFloat parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OptionalFloat parseFrom(
				ByteString data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OptionalFloat parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OptionalFloat parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OptionalFloat parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OptionalFloat parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static OptionalFloat parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static OptionalFloat parseFrom(
				CodedInputStream input)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static OptionalFloat parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static OptionalFloat parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static OptionalFloat parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.createBuilder();
		}
		public static Builder newBuilder(OptionalFloat prototype) {
			return DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				  GeneratedMessageLite.Builder<
							OptionalFloat, Builder> implements
				  OptionalFloatOrBuilder {
			// Construct using OrderTypes.OptionalFloat.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			@Override
			public float getValue() {
				return instance.getValue();
			}
			
			public Builder setValue(float value) {
				copyOnWrite();
				instance.setValue(value);
				return this;
			}
			
			public Builder clearValue() {
				copyOnWrite();
				instance.clearValue();
				return this;
			}

		}

		@Override
		public final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE:
					return new OptionalFloat();
				case NEW_BUILDER:
					return new Builder();
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[] {
							"value_",
					};
					String info =
							"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0001";
					return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					Parser<OptionalFloat> parser = PARSER;
					if (parser == null) {
						synchronized (OptionalFloat.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

		private static final OptionalFloat DEFAULT_INSTANCE;
		static {

			OptionalFloat defaultInstance = new OptionalFloat();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(
					OptionalFloat.class, defaultInstance);
		}


		public static OptionalFloat getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<OptionalFloat> PARSER;

	}

	public interface OptionalStringOrBuilder extends MessageLiteOrBuilder {

		@Override
		MessageLite getDefaultInstanceForType();

		String getValue();
		ByteString getValueBytes();

		@Override
		boolean isInitialized();
	}

	public static final class OptionalString extends
									  GeneratedMessageLite<OptionalString, OptionalString.Builder> implements OptionalStringOrBuilder {
		private OptionalString() {
			value_ = "";
		}

		public static final int VALUE_FIELD_NUMBER = 1;
		private String value_;

		@Override
		public String getValue() {
			return value_;
		}

		@Override
		public ByteString getValueBytes() {
			return ByteString.copyFromUtf8(value_);
		}

		private void setValue(
				String value) {
			Objects.requireNonNull(value);
			value_ = value;
		}

		private void setValueBytes(
				ByteString value) {
			Objects.requireNonNull(value);
			checkByteStringIsUtf8(value);
			value_ = value.toStringUtf8();
		}

		private void clearValue() {
			value_ = getDefaultInstance().getValue();
		}

		public static OptionalString parseFrom(
				ByteBuffer data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OptionalString parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OptionalString parseFrom(
				ByteString data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OptionalString parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OptionalString parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static OptionalString parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static OptionalString parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static OptionalString parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static OptionalString parseFrom(
				CodedInputStream input)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static OptionalString parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static OptionalString parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static OptionalString parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.createBuilder();
		}
		public static Builder newBuilder(OptionalString prototype) {
			return DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				  GeneratedMessageLite.Builder<
							OptionalString, Builder> implements
				  OptionalStringOrBuilder {
			// Construct using OrderTypes.OptionalString.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			@Override
			public String getValue() {
				return instance.getValue();
			}
			@Override
			public ByteString getValueBytes() {
				return instance.getValueBytes();
			}
			public Builder setValue(
					String value) {
				copyOnWrite();
				instance.setValue(value);
				return this;
			}
			public Builder setValueBytes(
					ByteString value) {
				copyOnWrite();
				instance.setValueBytes(value);
				return this;
			}
			public Builder clearValue() {
				copyOnWrite();
				instance.clearValue();
				return this;
			}

		}

		@Override
		public final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE:
					return new OptionalString();
				case NEW_BUILDER:
					return new Builder();
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[] {
							"value_",
					};
					String info =
							"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
					return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					Parser<OptionalString> parser = PARSER;
					if (parser == null) {
						synchronized (OptionalString.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

		private static final OptionalString DEFAULT_INSTANCE;
		static {

			OptionalString defaultInstance = new OptionalString();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(
					OptionalString.class, defaultInstance);
		}


		public static OptionalString getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<OptionalString> PARSER;

	}

	public enum EtherOrderTypeEnum
			implements Internal.EnumLite {

		Hot(0),

		Prior(1),

		UNRECOGNIZED(-1);


		public static final int Hot_VALUE = 0;

		public static final int Prior_VALUE = 1;


		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
			}
			return value;
		}

		@Deprecated
		public static EtherOrderTypeEnum valueOf(int value) {
			return forNumber(value);
		}

		public static EtherOrderTypeEnum forNumber(int value) {
			switch (value) {
				case 0: return Hot;
				case 1: return Prior;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<EtherOrderTypeEnum>
				internalGetValueMap() {
			return internalValueMap;
		}
		private static final Internal.EnumLiteMap<
        EtherOrderTypeEnum> internalValueMap =
					new Internal.EnumLiteMap<EtherOrderTypeEnum>() {
						@Override
						public EtherOrderTypeEnum findValueByNumber(int number) {
							return EtherOrderTypeEnum.forNumber(number);
						}
					};

		public static Internal.EnumVerifier internalGetVerifier() {
			return EtherOrderTypeEnumVerifier.INSTANCE;
		}

		public static final class EtherOrderTypeEnumVerifier implements
				 Internal.EnumVerifier {
			public static final Internal.EnumVerifier INSTANCE =
					new EtherOrderTypeEnumVerifier();

			private EtherOrderTypeEnumVerifier() {
			}

			@Override
			public boolean isInRange(int number) {
				return EtherOrderTypeEnum.forNumber(number) != null;
			}
		};

		private final int value;

		private EtherOrderTypeEnum(int value) {
			this.value = value;
		}

	}

	public enum EtherOrderTimeTypeEnum
			implements Internal.EnumLite {

		OnlyAccept(0),

		AcceptWithTime(1),

		UNRECOGNIZED(-1);


		public static final int OnlyAccept_VALUE = 0;

		public static final int AcceptWithTime_VALUE = 1;


		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
			}
			return value;
		}

		@Deprecated
		public static EtherOrderTimeTypeEnum valueOf(int value) {
			return forNumber(value);
		}

		public static EtherOrderTimeTypeEnum forNumber(int value) {
			switch (value) {
				case 0: return OnlyAccept;
				case 1: return AcceptWithTime;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<EtherOrderTimeTypeEnum>
				internalGetValueMap() {
			return internalValueMap;
		}
		private static final Internal.EnumLiteMap<
        EtherOrderTimeTypeEnum> internalValueMap =
					new Internal.EnumLiteMap<EtherOrderTimeTypeEnum>() {
						@Override
						public EtherOrderTimeTypeEnum findValueByNumber(int number) {
							return EtherOrderTimeTypeEnum.forNumber(number);
						}
					};

		public static Internal.EnumVerifier internalGetVerifier() {
			return EtherOrderTimeTypeEnumVerifier.INSTANCE;
		}

		public static final class EtherOrderTimeTypeEnumVerifier implements
				 Internal.EnumVerifier {
			public static final Internal.EnumVerifier INSTANCE =
					new EtherOrderTimeTypeEnumVerifier();

			private EtherOrderTimeTypeEnumVerifier() {
			}

			@Override
			public boolean isInRange(int number) {
				return EtherOrderTimeTypeEnum.forNumber(number) != null;
			}
		};

		private final int value;

		private EtherOrderTimeTypeEnum(int value) {
			this.value = value;
		}

	}

	public enum OptionalBooleanEnum
			implements Internal.EnumLite {

		NotPresent(0),

		False(1),

		True(2),

		UNRECOGNIZED(-1);


		public static final int NotPresent_VALUE = 0;

		public static final int False_VALUE = 1;

		public static final int True_VALUE = 2;


		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
			}
			return value;
		}

		@Deprecated
		public static OptionalBooleanEnum valueOf(int value) {
			return forNumber(value);
		}

		public static OptionalBooleanEnum forNumber(int value) {
			switch (value) {
				case 0: return NotPresent;
				case 1: return False;
				case 2: return True;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<OptionalBooleanEnum>
				internalGetValueMap() {
			return internalValueMap;
		}
		private static final Internal.EnumLiteMap<
        OptionalBooleanEnum> internalValueMap =
					new Internal.EnumLiteMap<OptionalBooleanEnum>() {
						@Override
						public OptionalBooleanEnum findValueByNumber(int number) {
							return OptionalBooleanEnum.forNumber(number);
						}
					};

		public static Internal.EnumVerifier internalGetVerifier() {
			return OptionalBooleanEnumVerifier.INSTANCE;
		}

		public static final class OptionalBooleanEnumVerifier implements
				 Internal.EnumVerifier {
			public static final Internal.EnumVerifier INSTANCE =
					new OptionalBooleanEnumVerifier();

			private OptionalBooleanEnumVerifier() {
			}

			@Override
			public boolean isInRange(int number) {
				return OptionalBooleanEnum.forNumber(number) != null;
			}
		};

		private final int value;

		private OptionalBooleanEnum(int value) {
			this.value = value;
		}

	}

	public enum CommentTypesEnum
			implements Internal.EnumLite {

		UnknownCommentType(0),

		EtherPieceComment(1),

		EtherPieceTariff(2),

		EtherPieceUserExtraCharge(3),

		EtherPieceUserCarType(4),

		DriverPieceComment(5),

		DriverPieceTariff(6),

		DriverPieceUserExtraCharge(7),

		DriverPieceUserCarType(8),

		DriverPieceWebApiClientComment(9),

		TheirSozComment(10),

		OurSozComment(11),

		UNRECOGNIZED(-1);


		public static final int UnknownCommentType_VALUE = 0;

		public static final int EtherPieceComment_VALUE = 1;

		public static final int EtherPieceTariff_VALUE = 2;

		public static final int EtherPieceUserExtraCharge_VALUE = 3;

		public static final int EtherPieceUserCarType_VALUE = 4;

		public static final int DriverPieceComment_VALUE = 5;

		public static final int DriverPieceTariff_VALUE = 6;

		public static final int DriverPieceUserExtraCharge_VALUE = 7;

		public static final int DriverPieceUserCarType_VALUE = 8;

		public static final int DriverPieceWebApiClientComment_VALUE = 9;

		public static final int TheirSozComment_VALUE = 10;

		public static final int OurSozComment_VALUE = 11;


		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
			}
			return value;
		}

		@Deprecated
		public static CommentTypesEnum valueOf(int value) {
			return forNumber(value);
		}

		public static CommentTypesEnum forNumber(int value) {
			switch (value) {
				case 0: return UnknownCommentType;
				case 1: return EtherPieceComment;
				case 2: return EtherPieceTariff;
				case 3: return EtherPieceUserExtraCharge;
				case 4: return EtherPieceUserCarType;
				case 5: return DriverPieceComment;
				case 6: return DriverPieceTariff;
				case 7: return DriverPieceUserExtraCharge;
				case 8: return DriverPieceUserCarType;
				case 9: return DriverPieceWebApiClientComment;
				case 10: return TheirSozComment;
				case 11: return OurSozComment;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<CommentTypesEnum>
				internalGetValueMap() {
			return internalValueMap;
		}
		private static final Internal.EnumLiteMap<
        CommentTypesEnum> internalValueMap =
					new Internal.EnumLiteMap<CommentTypesEnum>() {
						@Override
						public CommentTypesEnum findValueByNumber(int number) {
							return CommentTypesEnum.forNumber(number);
						}
					};

		public static Internal.EnumVerifier internalGetVerifier() {
			return CommentTypesEnumVerifier.INSTANCE;
		}

		public static final class CommentTypesEnumVerifier implements
				 Internal.EnumVerifier {
			public static final Internal.EnumVerifier INSTANCE =
					new CommentTypesEnumVerifier();

			private CommentTypesEnumVerifier() {
			}

			@Override
			public boolean isInRange(int number) {
				return CommentTypesEnum.forNumber(number) != null;
			}
		};

		private final int value;

		private CommentTypesEnum(int value) {
			this.value = value;
		}

	}

	public enum DriverPaymentActionsEnum
			implements Internal.EnumLite {

		UndefinedAction(0),

		NoActions(1),

		AcceptCash(2),

		AcceptCardOnDispatchingTerminal(3),

		AcceptCardOnOwnTerminal(4),

		UNRECOGNIZED(-1);


		public static final int UndefinedAction_VALUE = 0;

		public static final int NoActions_VALUE = 1;

		public static final int AcceptCash_VALUE = 2;

		public static final int AcceptCardOnDispatchingTerminal_VALUE = 3;

		public static final int AcceptCardOnOwnTerminal_VALUE = 4;


		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
			}
			return value;
		}

		@Deprecated
		public static DriverPaymentActionsEnum valueOf(int value) {
			return forNumber(value);
		}

		public static DriverPaymentActionsEnum forNumber(int value) {
			switch (value) {
				case 0: return UndefinedAction;
				case 1: return NoActions;
				case 2: return AcceptCash;
				case 3: return AcceptCardOnDispatchingTerminal;
				case 4: return AcceptCardOnOwnTerminal;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<DriverPaymentActionsEnum>
				internalGetValueMap() {
			return internalValueMap;
		}
		private static final Internal.EnumLiteMap<
        DriverPaymentActionsEnum> internalValueMap =
					new Internal.EnumLiteMap<DriverPaymentActionsEnum>() {
						@Override
						public DriverPaymentActionsEnum findValueByNumber(int number) {
							return DriverPaymentActionsEnum.forNumber(number);
						}
					};

		public static Internal.EnumVerifier internalGetVerifier() {
			return DriverPaymentActionsEnumVerifier.INSTANCE;
		}

		public static final class DriverPaymentActionsEnumVerifier implements
				 Internal.EnumVerifier {
			public static final Internal.EnumVerifier INSTANCE =
					new DriverPaymentActionsEnumVerifier();

			private DriverPaymentActionsEnumVerifier() {
			}

			@Override
			public boolean isInRange(int number) {
				return DriverPaymentActionsEnum.forNumber(number) != null;
			}
		};

		private final int value;

		private DriverPaymentActionsEnum(int value) {
			this.value = value;
		}
	}


}
