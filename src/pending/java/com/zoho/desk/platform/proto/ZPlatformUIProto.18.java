package com.zoho.desk.platform.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.m0_2;
import com.google.protobuf.s_2;
import com.google.protobuf.y_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ZPlatformUIProto {

/**
 * Model class used to define the type of map accessories
 **/
  public static final class ZPMapAccessoryStyle extends
          // A generated protocol buffer message.
          GeneratedMessageLite<
                  ZPMapAccessoryStyle, ZPMapAccessoryStyle.Builder> implements
          ZPMapAccessoryStyleOrBuilder {
      private ZPMapAccessoryStyle() {
      }

      /**
       * <pre>
       * Defining possible types of map Accessories
       * </pre>
       * <p/>
       * <p>
       * Protobuf type {@code ZPMapAccessoryType}
       */
      public enum ZPMapAccessoryType
              implements Internal.EnumLite {
          /**
           * <pre>
           * Marker on a point geolocation in map
           * </pre>
           * <p/>
           * <code>marker = 0;</code>
           */
          marker(0),
          /**
           * <pre>
           * Line between two point geolocation in map
           * </pre>
           * <p/>
           * <code>line = 1;</code>
           */
          line(1),
          UNRECOGNIZED(-1),
          ;

          /**
           * <pre>
           * Marker on a point geolocation in map
           * </pre>
           * <p/>
           * <code>marker = 0;</code>
           */
          public static final int marker_VALUE = 0;
          /**
           * <pre>
           * Line between two point geolocation in map
           * </pre>
           * <p/>
           * <code>line = 1;</code>
           */
          public static final int line_VALUE = 1;

          @Override
          public final int getNumber() {
              if (this == UNRECOGNIZED) {
                  throw new java.lang.IllegalArgumentException(
                          "Can't get the number of an unknown enum value.");
              }
              return value;
          }

          /**
           * @param value The number of the enum to look for.
           * @return The enum associated with the given number.
           * @deprecated Use {@link #forNumber(int)} instead.
           */
          @Deprecated
          public static ZPMapAccessoryType valueOf(int value) {
              return forNumber(value);
          }

          public static ZPMapAccessoryType forNumber(int value) {
              switch (value) {
                  case 0:
                      return marker;
                  case 1:
                      return line;
                  default:
                      return null;
              }
          }

          public static Internal.EnumLiteMap<ZPMapAccessoryType>
          internalGetValueMap() {
              return valueMap;
          }

          public static final Internal.EnumLiteMap<
                  ZPMapAccessoryType> valueMap =
                  new Internal.EnumLiteMap<
                          ZPMapAccessoryType>() {
                      @Override
                      public ZPMapAccessoryType findValueByNumber(int number) {
                          return ZPMapAccessoryType.forNumber(number);
                      }
                  };

          public static Internal.EnumVerifier
          internalGetVerifier() {
              return ZPMapAccessoryTypeVerifier.INSTANCE;
          }

          public static final class ZPMapAccessoryTypeVerifier implements
                  Internal.EnumVerifier {
              public static final Internal.EnumVerifier INSTANCE = new ZPMapAccessoryTypeVerifier();

              @Override
              public boolean isInRange(int number) {
                  return ZPMapAccessoryType.forNumber(number) != null;
              }
          }

          public final int value;

          ZPMapAccessoryType(int value) {
              this.value = value;
          }
      }

      /**
       * <pre>
       * Defining possible types of map line
       * </pre>
       * <p/>
       * <p>
       * Protobuf type {@code ZPMapLineType}
       */
      public enum ZPMapLineType
              implements Internal.EnumLite {
          /**
           * <pre>
           * Solid line between two points
           * </pre>
           * <p/>
           * <code>solid = 0;</code>
           */
          solid(0),
          /**
           * <pre>
           * Dotted line between two points
           * </pre>
           * <p/>
           * <code>dot = 1;</code>
           */
          dot(1),
          /**
           * <pre>
           * Dashed line between two points
           * </pre>
           * <p/>
           * <code>dash = 2;</code>
           */
          dash(2),
          UNRECOGNIZED(-1),
          ;

          /**
           * <pre>
           * Dashed line between two points
           * </pre>
           * <p/>
           * <code>dash = 2;</code>
           */
          public static final int dash_VALUE = 2;
          /**
           * <pre>
           * Dotted line between two points
           * </pre>
           * <p/>
           * <code>dot = 1;</code>
           */
          public static final int dot_VALUE = 1;
          /**
           * <pre>
           * Solid line between two points
           * </pre>
           * <p/>
           * <code>solid = 0;</code>
           */
          public static final int solid_VALUE = 0;

          @Override
          public final int getNumber() {
              if (this == UNRECOGNIZED) {
                  throw new IllegalArgumentException(
                          "Can't get the number of an unknown enum value.");
              }
              return value;
          }

          /**
           * @param value The number of the enum to look for.
           * @return The enum associated with the given number.
           * @deprecated Use {@link #forNumber(int)} instead.
           */
          @Deprecated
          public static ZPMapLineType valueOf(int value) {
              return forNumber(value);
          }

          public static ZPMapLineType forNumber(int value) {
              switch (value) {
                  case 0:
                      return solid;
                  case 1:
                      return dot;
                  case 2:
                      return dash;
                  default:
                      return null;
              }
          }

          public static Internal.EnumLiteMap<ZPMapLineType>
          internalGetValueMap() {
              return valueMap;
          }

          public static final Internal.EnumLiteMap<
                  ZPMapLineType> valueMap =
                  new Internal.EnumLiteMap<
                          ZPMapLineType>() {
                      @Override
                      public ZPMapLineType findValueByNumber(int number) {
                          return ZPMapLineType.forNumber(number);
                      }
                  };

          public static Internal.EnumVerifier
          internalGetVerifier() {
              return ZPMapLineTypeVerifier.INSTANCE;
          }

          public static final class ZPMapLineTypeVerifier implements
                  Internal.EnumVerifier {
              public static final Internal.EnumVerifier INSTANCE = new ZPMapLineTypeVerifier();

              @Override
              public boolean isInRange(int number) {
                  return ZPMapLineType.forNumber(number) != null;
              }
          }

          public final int value;

          ZPMapLineType(int value) {
              this.value = value;
          }
      }


      public static final int MAPACCESSORYTYPE_FIELD_NUMBER = 1;
      private int mapAccessoryType_;

      /**
       * <pre>
       * Type of map accessory
       * </pre>
       * <p/>
       * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
       *
       * @return The enum numeric value on the wire for mapAccessoryType.
       */
      @Override
      public int getMapAccessoryTypeValue() {
          return mapAccessoryType_;
      }

      /**
       * <pre>
       * Type of map accessory
       * </pre>
       * <p/>
       * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
       *
       * @return The mapAccessoryType.
       */
      @Override
      public ZPMapAccessoryType getMapAccessoryType() {
          ZPMapAccessoryType result = ZPMapAccessoryType.forNumber(mapAccessoryType_);
          return result == null ? ZPMapAccessoryType.UNRECOGNIZED : result;
      }

      /**
       * <pre>
       * Type of map accessory
       * </pre>
       * <p/>
       * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
       *
       * @param value The enum numeric value on the wire for mapAccessoryType to set.
       */
      private void setMapAccessoryTypeValue(int value) {
          mapAccessoryType_ = value;
      }

      /**
       * <pre>
       * Type of map accessory
       * </pre>
       * <p/>
       * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
       *
       * @param value The mapAccessoryType to set.
       */
      private void setMapAccessoryType(ZPMapAccessoryType value) {
          mapAccessoryType_ = value.getNumber();
      }

      /**
       * <pre>
       * Type of map accessory
       * </pre>
       * <p/>
       * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
       */
      private void clearMapAccessoryType() {
          mapAccessoryType_ = 0;
      }

      public static final int MAPLINETYPE_FIELD_NUMBER = 2;
      private int mapLineType_;

      /**
       * <pre>
       * Type if map line
       * </pre>
       * <p/>
       * <code>.ZPMapLineType mapLineType = 2;</code>
       *
       * @return The enum numeric value on the wire for mapLineType.
       */
      @Override
      public int getMapLineTypeValue() {
          return mapLineType_;
      }

      /**
       * <pre>
       * Type if map line
       * </pre>
       * <p/>
       * <code>.ZPMapLineType mapLineType = 2;</code>
       *
       * @return The mapLineType.
       */
      @Override
      public ZPMapLineType getMapLineType() {
          ZPMapLineType result = ZPMapLineType.forNumber(mapLineType_);
          return result == null ? ZPMapLineType.UNRECOGNIZED : result;
      }

      /**
       * <pre>
       * Type if map line
       * </pre>
       * <p/>
       * <code>.ZPMapLineType mapLineType = 2;</code>
       *
       * @param value The enum numeric value on the wire for mapLineType to set.
       */
      private void setMapLineTypeValue(int value) {
          mapLineType_ = value;
      }

      /**
       * <pre>
       * Type if map line
       * </pre>
       * <p/>
       * <code>.ZPMapLineType mapLineType = 2;</code>
       *
       * @param value The mapLineType to set.
       */
      private void setMapLineType(ZPMapLineType value) {
          mapLineType_ = value.getNumber();
      }

      /**
       * <pre>
       * Type if map line
       * </pre>
       * <p/>
       * <code>.ZPMapLineType mapLineType = 2;</code>
       */
      private void clearMapLineType() {
          mapLineType_ = 0;
      }

      public static ZPMapAccessoryStyle parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ZPMapAccessoryStyle parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ZPMapAccessoryStyle parseFrom(s_2 data)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ZPMapAccessoryStyle parseFrom(
              s_2 data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ZPMapAccessoryStyle parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ZPMapAccessoryStyle parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ZPMapAccessoryStyle parseFrom(InputStream input)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ZPMapAccessoryStyle parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ZPMapAccessoryStyle parseDelimitedFrom(InputStream input)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static ZPMapAccessoryStyle parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ZPMapAccessoryStyle parseFrom(
              y_2 input)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ZPMapAccessoryStyle parseFrom(
              y_2 input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
          return DEFAULT_INSTANCE.createBuilder();
      }

      public static Builder newBuilder(ZPMapAccessoryStyle prototype) {
          return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Model class used to define the type of map accessories
       * <p/>
       * <p>
       * Protobuf type {@code ZPMapAccessoryStyle}
       */
      public static final class Builder extends
              // @@protoc_insertion_point(builder_implements:ZPMapAccessoryStyle)
              GeneratedMessageLite.Builder<ZPMapAccessoryStyle, Builder> implements
              ZPMapAccessoryStyleOrBuilder {
          public Builder() {
              super(DEFAULT_INSTANCE);
          }

          /**
           * <pre>
           * Type of map accessory
           * </pre>
           * <p/>
           * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
           *
           * @return The enum numeric value on the wire for mapAccessoryType.
           */
          @Override
          public int getMapAccessoryTypeValue() {
              return instance.getMapAccessoryTypeValue();
          }

          /**
           * <pre>
           * Type of map accessory
           * </pre>
           * <p/>
           * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
           *
           * @param value The enum numeric value on the wire for mapAccessoryType to set.
           * @return This builder for chaining.
           */
          public Builder setMapAccessoryTypeValue(int value) {
              copyOnWrite();
              instance.setMapAccessoryTypeValue(value);
              return this;
          }

          /**
           * <pre>
           * Type of map accessory
           * </pre>
           * <p/>
           * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
           *
           * @return The mapAccessoryType.
           */
          @Override
          public ZPMapAccessoryType getMapAccessoryType() {
              return instance.getMapAccessoryType();
          }

          /**
           * <pre>
           * Type of map accessory
           * </pre>
           * <p/>
           * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
           *
           * @param value The mapAccessoryType to set.
           * @return This builder for chaining.
           */
          public Builder setMapAccessoryType(ZPMapAccessoryType value) {
              copyOnWrite();
              instance.setMapAccessoryType(value);
              return this;
          }

          /**
           * <pre>
           * Type of map accessory
           * </pre>
           * <p/>
           * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
           *
           * @return This builder for chaining.
           */
          public Builder clearMapAccessoryType() {
              copyOnWrite();
              instance.clearMapAccessoryType();
              return this;
          }

          /**
           * <pre>
           * Type if map line
           * </pre>
           * <p/>
           * <code>.ZPMapLineType mapLineType = 2;</code>
           *
           * @return The enum numeric value on the wire for mapLineType.
           */
          @Override
          public int getMapLineTypeValue() {
              return instance.getMapLineTypeValue();
          }

          /**
           * <pre>
           * Type if map line
           * </pre>
           * <p/>
           * <code>.ZPMapLineType mapLineType = 2;</code>
           *
           * @param value The enum numeric value on the wire for mapLineType to set.
           * @return This builder for chaining.
           */
          public Builder setMapLineTypeValue(int value) {
              copyOnWrite();
              instance.setMapLineTypeValue(value);
              return this;
          }

          /**
           * <pre>
           * Type if map line
           * </pre>
           * <p/>
           * <code>.ZPMapLineType mapLineType = 2;</code>
           *
           * @return The mapLineType.
           */
          @Override
          public ZPMapLineType getMapLineType() {
              return instance.getMapLineType();
          }

          /**
           * <pre>
           * Type if map line
           * </pre>
           * <p/>
           * <code>.ZPMapLineType mapLineType = 2;</code>
           *
           * @param value The mapLineType to set.
           * @return This builder for chaining.
           */
          public Builder setMapLineType(ZPMapLineType value) {
              copyOnWrite();
              instance.setMapLineType(value);
              return this;
          }

          /**
           * <pre>
           * Type if map line
           * </pre>
           * <p/>
           * <code>.ZPMapLineType mapLineType = 2;</code>
           *
           * @return This builder for chaining.
           */
          public Builder clearMapLineType() {
              copyOnWrite();
              instance.clearMapLineType();
              return this;
          }

          // @@protoc_insertion_point(builder_scope:ZPMapAccessoryStyle)
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              GeneratedMessageLite.MethodToInvoke method,
              Object arg0, Object arg1) {
          switch (method) {
              case NEW_MUTABLE_INSTANCE: {
                  return new ZPMapAccessoryStyle();
              }
              case NEW_BUILDER: {
                  return new Builder();
              }
              case BUILD_MESSAGE_INFO: {
                  Object[] objects = new Object[]{
                          "mapAccessoryType_",
                          "mapLineType_",
                  };
                  String info =
                          "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f" +
                                  "\u0002\f";
                  return newMessageInfo(DEFAULT_INSTANCE, info, objects);
              }
              case GET_DEFAULT_INSTANCE: {
                  return DEFAULT_INSTANCE;
              }
              case GET_PARSER: {
                  Parser<ZPMapAccessoryStyle> parser = PARSER;
                  if (parser == null) {
                      synchronized (ZPMapAccessoryStyle.class) {
                          parser = PARSER;
                          if (parser == null) {
                              parser = new m0_2();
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

      // @@protoc_insertion_point(class_scope:ZPMapAccessoryStyle)
      private static final ZPMapAccessoryStyle DEFAULT_INSTANCE;

      static {
          ZPMapAccessoryStyle defaultInstance = new ZPMapAccessoryStyle();
          // New instances are implicitly immutable so no need to make
          // immutable.
          DEFAULT_INSTANCE = defaultInstance;
          GeneratedMessageLite.registerDefaultInstance(
                  ZPMapAccessoryStyle.class, defaultInstance);
      }

      public static ZPMapAccessoryStyle getDefaultInstance() {
          return DEFAULT_INSTANCE;
      }

      private static volatile Parser<ZPMapAccessoryStyle> PARSER;

      public static Parser<ZPMapAccessoryStyle> parser() {
          return DEFAULT_INSTANCE.getParserForType();
      }
  }

  /**
   * Protobuf type {@code ZPCheckBoxStyle}
   */
  public static final class ZPCheckBoxStyle extends
          // A generated protocol buffer message.
          GeneratedMessageLite<
                  ZPCheckBoxStyle, ZPCheckBoxStyle.Builder> implements
          ZPCheckBoxStyleOrBuilder {
      private ZPCheckBoxStyle() {
      }

      /**
       * <pre>
       * Defining possible types of checkBox
       * </pre>
       * <p/>
       * <p>
       * Protobuf type {@code ZPCheckBoxType}
       */
      public enum ZPCheckBoxType
              implements Internal.EnumLite {
          /**
           * <pre>
           * All the properties of checkbox with square shape
           * </pre>
           * <p/>
           * <code>checkBox = 0;</code>
           */
          checkBox(0),
          /**
           * <pre>
           * All the properties of checkbox with circle shape
           * </pre>
           * <p/>
           * <code>radioButton = 1;</code>
           */
          radioButton(1),
          /**
           * <pre>
           * All the properties of checkbox with switch shape
           * </pre>
           * <p/>
           * <code>switchButton = 2;</code>
           */
          switchButton(2),
          UNRECOGNIZED(-1),
          ;

          /**
           * <pre>
           * All the properties of checkbox with square shape
           * </pre>
           * <p/>
           * <code>checkBox = 0;</code>
           */
          public static final int checkBox_VALUE = 0;
          /**
           * <pre>
           * All the properties of checkbox with circle shape
           * </pre>
           * <p/>
           * <code>radioButton = 1;</code>
           */
          public static final int radioButton_VALUE = 1;
          /**
           * <pre>
           * All the properties of checkbox with switch shape
           * </pre>
           * <p/>
           * <code>switchButton = 2;</code>
           */
          public static final int switchButton_VALUE = 2;

          @Override
          public final int getNumber() {
              if (this == UNRECOGNIZED) {
                  throw new IllegalArgumentException(
                          "Can't get the number of an unknown enum value.");
              }
              return value;
          }

          /**
           * @param value The number of the enum to look for.
           * @return The enum associated with the given number.
           * @deprecated Use {@link #forNumber(int)} instead.
           */
          @Deprecated
          public static ZPCheckBoxType valueOf(int value) {
              return forNumber(value);
          }

          public static ZPCheckBoxType forNumber(int value) {
              switch (value) {
                  case 0:
                      return checkBox;
                  case 1:
                      return radioButton;
                  case 2:
                      return switchButton;
                  default:
                      return null;
              }
          }

          public static Internal.EnumLiteMap<ZPCheckBoxType>
          internalGetValueMap() {
              return valueMap;
          }

          public static final Internal.EnumLiteMap<
                  ZPCheckBoxType> valueMap =
                  new Internal.EnumLiteMap<
                          ZPCheckBoxType>() {
                      @Override
                      public ZPCheckBoxType findValueByNumber(int number) {
                          return ZPCheckBoxType.forNumber(number);
                      }
                  };

          public static Internal.EnumVerifier
          internalGetVerifier() {
              return ZPCheckBoxTypeVerifier.INSTANCE;
          }

          public static final class ZPCheckBoxTypeVerifier implements
                  Internal.EnumVerifier {
              public static final Internal.EnumVerifier INSTANCE = new ZPCheckBoxTypeVerifier();

              @Override
              public boolean isInRange(int number) {
                  return ZPCheckBoxType.forNumber(number) != null;
              }
          }

          public final int value;

          ZPCheckBoxType(int value) {
              this.value = value;
          }
      }


      public static final int CHECKBOXTYPE_FIELD_NUMBER = 1;
      private int checkBoxType_;

      /**
       * <pre>
       * Type of checkBox
       * </pre>
       * <p/>
       * <code>.ZPCheckBoxType checkBoxType = 1;</code>
       *
       * @return The enum numeric value on the wire for checkBoxType.
       */
      @Override
      public int getCheckBoxTypeValue() {
          return checkBoxType_;
      }

      /**
       * <pre>
       * Type of checkBox
       * </pre>
       * <p/>
       * <code>.ZPCheckBoxType checkBoxType = 1;</code>
       *
       * @return The checkBoxType.
       */
      @Override
      public ZPCheckBoxType getCheckBoxType() {
          ZPCheckBoxType result = ZPCheckBoxType.forNumber(checkBoxType_);
          return result == null ? ZPCheckBoxType.UNRECOGNIZED : result;
      }

      /**
       * <pre>
       * Type of checkBox
       * </pre>
       * <p/>
       * <code>.ZPCheckBoxType checkBoxType = 1;</code>
       *
       * @param value The enum numeric value on the wire for checkBoxType to set.
       */
      private void setCheckBoxTypeValue(int value) {
          checkBoxType_ = value;
      }

      /**
       * <pre>
       * Type of checkBox
       * </pre>
       * <p/>
       * <code>.ZPCheckBoxType checkBoxType = 1;</code>
       *
       * @param value The checkBoxType to set.
       */
      private void setCheckBoxType(ZPCheckBoxType value) {
          checkBoxType_ = value.getNumber();
      }

      /**
       * <pre>
       * Type of checkBox
       * </pre>
       * <p/>
       * <code>.ZPCheckBoxType checkBoxType = 1;</code>
       */
      private void clearCheckBoxType() {
          checkBoxType_ = 0;
      }

      public static ZPCheckBoxStyle parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ZPCheckBoxStyle parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ZPCheckBoxStyle parseFrom(s_2 data)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ZPCheckBoxStyle parseFrom(
              s_2 data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ZPCheckBoxStyle parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ZPCheckBoxStyle parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ZPCheckBoxStyle parseFrom(InputStream input)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ZPCheckBoxStyle parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ZPCheckBoxStyle parseDelimitedFrom(InputStream input)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static ZPCheckBoxStyle parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ZPCheckBoxStyle parseFrom(
              y_2 input)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ZPCheckBoxStyle parseFrom(
              y_2 input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
          return DEFAULT_INSTANCE.createBuilder();
      }

      public static Builder newBuilder(ZPCheckBoxStyle prototype) {
          return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code ZPCheckBoxStyle}
       */
      public static final class Builder extends
              // @@protoc_insertion_point(builder_implements:ZPCheckBoxStyle)
              GeneratedMessageLite.Builder<ZPCheckBoxStyle, Builder> implements
              ZPCheckBoxStyleOrBuilder {
          public Builder() {
              super(DEFAULT_INSTANCE);
          }

          /**
           * <pre>
           * Type of checkBox
           * </pre>
           * <p/>
           * <code>.ZPCheckBoxType checkBoxType = 1;</code>
           *
           * @return The enum numeric value on the wire for checkBoxType.
           */
          @Override
          public int getCheckBoxTypeValue() {
              return instance.getCheckBoxTypeValue();
          }

          /**
           * <pre>
           * Type of checkBox
           * </pre>
           * <p/>
           * <code>.ZPCheckBoxType checkBoxType = 1;</code>
           *
           * @param value The enum numeric value on the wire for checkBoxType to set.
           * @return This builder for chaining.
           */
          public Builder setCheckBoxTypeValue(int value) {
              copyOnWrite();
              instance.setCheckBoxTypeValue(value);
              return this;
          }

          /**
           * <pre>
           * Type of checkBox
           * </pre>
           * <p/>
           * <code>.ZPCheckBoxType checkBoxType = 1;</code>
           *
           * @return The checkBoxType.
           */
          @Override
          public ZPCheckBoxType getCheckBoxType() {
              return instance.getCheckBoxType();
          }

          /**
           * <pre>
           * Type of checkBox
           * </pre>
           * <p/>
           * <code>.ZPCheckBoxType checkBoxType = 1;</code>
           *
           * @param value The checkBoxType to set.
           * @return This builder for chaining.
           */
          public Builder setCheckBoxType(ZPCheckBoxType value) {
              copyOnWrite();
              instance.setCheckBoxType(value);
              return this;
          }

          /**
           * <pre>
           * Type of checkBox
           * </pre>
           * <p/>
           * <code>.ZPCheckBoxType checkBoxType = 1;</code>
           *
           * @return This builder for chaining.
           */
          public Builder clearCheckBoxType() {
              copyOnWrite();
              instance.clearCheckBoxType();
              return this;
          }

          // @@protoc_insertion_point(builder_scope:ZPCheckBoxStyle)
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              GeneratedMessageLite.MethodToInvoke method,
              Object arg0, Object arg1) {
          switch (method) {
              case NEW_MUTABLE_INSTANCE: {
                  return new ZPCheckBoxStyle();
              }
              case NEW_BUILDER: {
                  return new Builder();
              }
              case BUILD_MESSAGE_INFO: {
                  Object[] objects = new Object[]{
                          "checkBoxType_",
                  };
                  String info =
                          "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                  return newMessageInfo(DEFAULT_INSTANCE, info, objects);
              }
              case GET_DEFAULT_INSTANCE: {
                  return DEFAULT_INSTANCE;
              }
              case GET_PARSER: {
                  Parser<ZPCheckBoxStyle> parser = PARSER;
                  if (parser == null) {
                      synchronized (ZPCheckBoxStyle.class) {
                          parser = PARSER;
                          if (parser == null) {
                              parser = new m0_2();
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

      // @@protoc_insertion_point(class_scope:ZPCheckBoxStyle)
      private static final ZPCheckBoxStyle DEFAULT_INSTANCE;

      static {
          ZPCheckBoxStyle defaultInstance = new ZPCheckBoxStyle();
          // New instances are implicitly immutable so no need to make
          // immutable.
          DEFAULT_INSTANCE = defaultInstance;
          GeneratedMessageLite.registerDefaultInstance(
                  ZPCheckBoxStyle.class, defaultInstance);
      }

      public static ZPCheckBoxStyle getDefaultInstance() {
          return DEFAULT_INSTANCE;
      }

      private static volatile Parser<ZPCheckBoxStyle> PARSER;

      public static Parser<ZPCheckBoxStyle> parser() {
          return DEFAULT_INSTANCE.getParserForType();
      }
  }

  public interface ZPMapAccessoryStyleOrBuilder extends
          // @@protoc_insertion_point(interface_extends:ZPMapAccessoryStyle)
          MessageLiteOrBuilder {

      @Override
      MessageLite getDefaultInstanceForType();

      /**
       * <pre>
       * Type of map accessory
       * </pre>
       * <p/>
       * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
       *
       * @return The enum numeric value on the wire for mapAccessoryType.
       */
      int getMapAccessoryTypeValue();

      /**
       * <pre>
       * Type of map accessory
       * </pre>
       * <p/>
       * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
       *
       * @return The mapAccessoryType.
       */
      ZPMapAccessoryStyle.ZPMapAccessoryType getMapAccessoryType();

      /**
       * <pre>
       * Type if map line
       * </pre>
       * <p/>
       * <code>.ZPMapLineType mapLineType = 2;</code>
       *
       * @return The enum numeric value on the wire for mapLineType.
       */
      int getMapLineTypeValue();

      /**
       * <pre>
       * Type if map line
       * </pre>
       * <p/>
       * <code>.ZPMapLineType mapLineType = 2;</code>
       *
       * @return The mapLineType.
       */
      ZPMapAccessoryStyle.ZPMapLineType getMapLineType();

      @Override
      boolean isInitialized();
  }

  public interface ZPCheckBoxStyleOrBuilder extends
          // @@protoc_insertion_point(interface_extends:ZPCheckBoxStyle)
          MessageLiteOrBuilder {

      /**
       * <pre>
       * Type of checkBox
       * </pre>
       * <p/>
       * <code>.ZPCheckBoxType checkBoxType = 1;</code>
       *
       * @return The enum numeric value on the wire for checkBoxType.
       */
      int getCheckBoxTypeValue();

      /**
       * <pre>
       * Type of checkBox
       * </pre>
       * <p/>
       * <code>.ZPCheckBoxType checkBoxType = 1;</code>
       *
       * @return The checkBoxType.
       */
      ZPCheckBoxStyle.ZPCheckBoxType getCheckBoxType();

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
  }
}
