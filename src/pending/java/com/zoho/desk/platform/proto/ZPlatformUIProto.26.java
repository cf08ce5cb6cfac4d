package com.zoho.desk.platform.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.m0_2;
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ZPlatformUIProto {

  public interface ZPImageStyleOrBuilder extends
      MessageLiteOrBuilder {

    String getImagePath();

    ByteString
        getImagePathBytes();

    int getFetchTypeValue();

    ZPImageStyle.ZPImageFetchType getFetchType();

    int getContentTypeValue();

    ZPImageStyle.ZPImageContentType getContentType();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public  static final class ZPImageStyle extends
      GeneratedMessageLite<
          ZPImageStyle, ZPImageStyle.Builder> implements
      ZPImageStyleOrBuilder {
    private ZPImageStyle() {
      imagePath_ = "";
      fetchType_ = 0;
      contentType_ = 0;
    }

    public enum ZPImageContentType
        implements Internal.EnumLite {
      fill(0),
      contain(1),
      cover(2),
      center(3),
      UNRECOGNIZED(-1),
      ;

      public static final int fill_VALUE = 0;
      public static final int contain_VALUE = 1;
      public static final int cover_VALUE = 2;
      public static final int center_VALUE = 3;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      @Deprecated
      public static ZPImageContentType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @return The enum for the given wire value, or null when there is none.
       */
      public static ZPImageContentType forNumber(int value) {
        switch (value) {
          case 0: return fill;
          case 1: return contain;
          case 2: return cover;
          case 3: return center;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ZPImageContentType>
          internalGetValueMap() {
        return valueMap;
      }
      public static final Internal.EnumLiteMap<
          ZPImageContentType> valueMap = new Internal.EnumLiteMap<ZPImageContentType>() {
                @Override
                public ZPImageContentType findValueByNumber(int number) {
                  return ZPImageContentType.forNumber(number);
                }
              };

      public static Internal.EnumVerifier
           internalGetVerifier() {
        return ZPImageContentTypeVerifier.verifier;
      }

      public static final class ZPImageContentTypeVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier
             verifier = new ZPImageContentTypeVerifier();

        @Override
        public boolean isInRange(int number) {
          return ZPImageContentType.forNumber(number) != null;
        }
      }

      public final int value;

      ZPImageContentType(int value) {
        this.value = value;
      }
    }

    public enum ZPImageFetchType
        implements Internal.EnumLite {
      urlType(0),
      stream(1),
      UNRECOGNIZED(-1),
      ;

      public static final int urlType_VALUE = 0;
      public static final int stream_VALUE = 1;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      @Deprecated
      public static ZPImageFetchType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @return The enum for the given wire value, or null when there is none.
       */
      public static ZPImageFetchType forNumber(int value) {
        switch (value) {
          case 0: return urlType;
          case 1: return stream;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ZPImageFetchType>
          internalGetValueMap() {
        return valueMap;
      }
      public static final Internal.EnumLiteMap<
          ZPImageFetchType> valueMap = new Internal.EnumLiteMap<ZPImageFetchType>() {
                @Override
                public ZPImageFetchType findValueByNumber(int number) {
                  return ZPImageFetchType.forNumber(number);
                }
              };

      public static Internal.EnumVerifier
           internalGetVerifier() {
        return ZPImageFetchTypeVerifier.verifier;
      }

      public static final class ZPImageFetchTypeVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier
             verifier = new ZPImageFetchTypeVerifier();

        @Override
        public boolean isInRange(int number) {
          return ZPImageFetchType.forNumber(number) != null;
        }
      }

      public final int value;

      ZPImageFetchType(int value) {
        this.value = value;
      }
    }

    public static final int IMAGEPATH_FIELD_NUMBER = 1;
    private String imagePath_;
    @Override
    public String getImagePath() {
      return imagePath_;
    }
    @Override
    public ByteString
        getImagePathBytes() {
      return ByteString.copyFromUtf8(imagePath_);
    }
    private void setImagePath(
        String value) {
      value.getClass();

      imagePath_ = value;
    }
    private void clearImagePath() {

      imagePath_ = getDefaultInstance().getImagePath();
    }
    private void setImagePathBytes(
        ByteString value) {
      imagePath_ = ChatAdapterUtils.byteStringToString(value, value);
    }

    public static final int FETCHTYPE_FIELD_NUMBER = 2;
    private int fetchType_;
    @Override
    public int getFetchTypeValue() {
      return fetchType_;
    }
    /**
     * @return The fetchType, or UNRECOGNIZED for an unknown wire value.
     */
    @Override
    public ZPImageFetchType getFetchType() {
      ZPImageFetchType result = ZPImageFetchType.forNumber(fetchType_);
      return result == null ? ZPImageFetchType.UNRECOGNIZED : result;
    }
    private void setFetchTypeValue(int value) {
        fetchType_ = value;
    }
    private void setFetchType(ZPImageFetchType value) {
      value.getClass();

      fetchType_ = value.getNumber();
    }
    private void clearFetchType() {

      fetchType_ = 0;
    }

    public static final int CONTENTTYPE_FIELD_NUMBER = 3;
    private int contentType_;
    @Override
    public int getContentTypeValue() {
      return contentType_;
    }
    /**
     * @return The contentType, or UNRECOGNIZED for an unknown wire value.
     */
    @Override
    public ZPImageContentType getContentType() {
      ZPImageContentType result = ZPImageContentType.forNumber(contentType_);
      return result == null ? ZPImageContentType.UNRECOGNIZED : result;
    }
    private void setContentTypeValue(int value) {
        contentType_ = value;
    }
    private void setContentType(ZPImageContentType value) {
      value.getClass();

      contentType_ = value.getNumber();
    }
    private void clearContentType() {

      contentType_ = 0;
    }

    public static ZPImageStyle parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPImageStyle parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPImageStyle parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPImageStyle parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPImageStyle parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPImageStyle parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPImageStyle parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPImageStyle parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPImageStyle parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPImageStyle parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPImageStyle parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPImageStyle parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPImageStyle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            ZPImageStyle, Builder> implements
        ZPImageStyleOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getImagePath() {
        return instance.getImagePath();
      }
      @Override
      public ByteString
          getImagePathBytes() {
        return instance.getImagePathBytes();
      }
      public Builder setImagePath(
          String value) {
        copyOnWrite();
        instance.setImagePath(value);
        return this;
      }
      public Builder clearImagePath() {
        copyOnWrite();
        instance.clearImagePath();
        return this;
      }
      public Builder setImagePathBytes(
          ByteString value) {
        copyOnWrite();
        instance.setImagePathBytes(value);
        return this;
      }

      @Override
      public int getFetchTypeValue() {
        return instance.getFetchTypeValue();
      }
      public Builder setFetchTypeValue(int value) {
        copyOnWrite();
        instance.setFetchTypeValue(value);
        return this;
      }
      @Override
      public ZPImageFetchType getFetchType() {
        return instance.getFetchType();
      }
      public Builder setFetchType(ZPImageFetchType value) {
        copyOnWrite();
        instance.setFetchType(value);
        return this;
      }
      public Builder clearFetchType() {
        copyOnWrite();
        instance.clearFetchType();
        return this;
      }

      @Override
      public int getContentTypeValue() {
        return instance.getContentTypeValue();
      }
      public Builder setContentTypeValue(int value) {
        copyOnWrite();
        instance.setContentTypeValue(value);
        return this;
      }
      @Override
      public ZPImageContentType getContentType() {
        return instance.getContentType();
      }
      public Builder setContentType(ZPImageContentType value) {
        copyOnWrite();
        instance.setContentType(value);
        return this;
      }
      public Builder clearContentType() {
        copyOnWrite();
        instance.clearContentType();
        return this;
      }
    }
    @Override
    
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPImageStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "imagePath_",
              "fetchType_",
              "contentType_",
            };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\f\u0003\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ZPImageStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPImageStyle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new m0_2();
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


    private static final ZPImageStyle DEFAULT_INSTANCE;
    static {
      ZPImageStyle defaultInstance = new ZPImageStyle();
      GeneratedMessageLite.registerDefaultInstance(
        ZPImageStyle.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static ZPImageStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ZPImageStyle> PARSER;

    public static Parser<ZPImageStyle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ZPGradientStyleOrBuilder extends
      MessageLiteOrBuilder {

    List<String>
        getColorIdList();

    int getColorIdCount();

    String getColorId(int index);

    ByteString
        getColorIdBytes(int index);

    int getDirectionValue();

    ZPDirection getDirection();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public  static final class ZPGradientStyle extends
      GeneratedMessageLite<
          ZPGradientStyle, ZPGradientStyle.Builder> implements
      ZPGradientStyleOrBuilder {
    private ZPGradientStyle() {
    }

    public static final int COLOR_ID_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> colorId_ = GeneratedMessageLite.emptyProtobufList();
    @Override
    public List<String>
        getColorIdList() {
      return colorId_;
    }
    @Override
    public int getColorIdCount() {
      return colorId_.size();
    }
    @Override
    public String getColorId(int index) {
      return colorId_.get(index);
    }
    @Override
    public ByteString
        getColorIdBytes(int index) {
      return ByteString.copyFromUtf8(colorId_.get(index));
    }
    // Swaps in a writable copy when the current list is frozen.
    private void ensureColorIdIsMutable() {
      Internal.ProtobufList<String> list = colorId_;
      if (!((AbstractProtobufList) list).isMutable) {
        colorId_ = GeneratedMessageLite.mutableCopy(list);
      }
    }
    private void setColorId(
        int index, String value) {
      value.getClass();
      ensureColorIdIsMutable();
      colorId_.set(index, value);
    }
    private void addColorId(
        String value) {
      value.getClass();
      ensureColorIdIsMutable();
      colorId_.add(value);
    }
    private void addAllColorId(
        Iterable<String> values) {
      ensureColorIdIsMutable();
      AbstractMessageLite.addAll(values, colorId_);
    }
    private void clearColorId() {
      colorId_ = GeneratedMessageLite.emptyProtobufList();
    }
    private void addColorIdBytes(
        ByteString value) {
      value.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(value);
      ensureColorIdIsMutable();
      colorId_.add(value.toStringUtf8());
    }

    public static final int DIRECTION_FIELD_NUMBER = 2;
    private int direction_;
    @Override
    public int getDirectionValue() {
      return direction_;
    }
    /**
     * @return The direction, or UNRECOGNIZED for an unknown wire value.
     */
    @Override
    public ZPDirection getDirection() {
      ZPDirection result = ZPDirection.forNumber(direction_);
      return result == null ? ZPDirection.UNRECOGNIZED : result;
    }
    private void setDirectionValue(int value) {
        direction_ = value;
    }
    private void setDirection(ZPDirection value) {
      value.getClass();

      direction_ = value.getNumber();
    }
    private void clearDirection() {

      direction_ = 0;
    }

    public static ZPGradientStyle parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPGradientStyle parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPGradientStyle parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPGradientStyle parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPGradientStyle parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPGradientStyle parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPGradientStyle parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPGradientStyle parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPGradientStyle parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPGradientStyle parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPGradientStyle parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPGradientStyle parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPGradientStyle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            ZPGradientStyle, Builder> implements
        ZPGradientStyleOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public List<String>
          getColorIdList() {
        return Collections.unmodifiableList(
            instance.getColorIdList());
      }
      @Override
      public int getColorIdCount() {
        return instance.getColorIdCount();
      }
      @Override
      public String getColorId(int index) {
        return instance.getColorId(index);
      }
      @Override
      public ByteString
          getColorIdBytes(int index) {
        return instance.getColorIdBytes(index);
      }
      public Builder setColorId(
          int index, String value) {
        copyOnWrite();
        instance.setColorId(index, value);
        return this;
      }
      public Builder addColorId(
          String value) {
        copyOnWrite();
        instance.addColorId(value);
        return this;
      }
      public Builder addAllColorId(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllColorId(values);
        return this;
      }
      public Builder clearColorId() {
        copyOnWrite();
        instance.clearColorId();
        return this;
      }
      public Builder addColorIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.addColorIdBytes(value);
        return this;
      }

      @Override
      public int getDirectionValue() {
        return instance.getDirectionValue();
      }
      public Builder setDirectionValue(int value) {
        copyOnWrite();
        instance.setDirectionValue(value);
        return this;
      }
      @Override
      public ZPDirection getDirection() {
        return instance.getDirection();
      }
      public Builder setDirection(ZPDirection value) {
        copyOnWrite();
        instance.setDirection(value);
        return this;
      }
      public Builder clearDirection() {
        copyOnWrite();
        instance.clearDirection();
        return this;
      }
    }
    @Override
    
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPGradientStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "colorId_",
              "direction_",
            };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u021a\u0002" +
              "\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ZPGradientStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPGradientStyle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new m0_2();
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


    private static final ZPGradientStyle DEFAULT_INSTANCE;
    static {
      ZPGradientStyle defaultInstance = new ZPGradientStyle();
      GeneratedMessageLite.registerDefaultInstance(
        ZPGradientStyle.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static ZPGradientStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ZPGradientStyle> PARSER;

    public static Parser<ZPGradientStyle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
