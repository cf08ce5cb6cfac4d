package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.m0_2;
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

import java.io.InputStream;
import java.nio.ByteBuffer;

// Border style message, its builder, and its read-only interface.
public final class ZPlatformUIProto {
  // =================================================================
  // ============================ BorderStyle ============================
  // =================================================================
  public static final class ZPBorderStyle extends
      GeneratedMessageLite<
          ZPBorderStyle,
          ZPBorderStyle.Builder> implements
      ZPBorderStyleOrBuilder {
    private ZPBorderStyle() {
    }
    public static final int BORDERCOLOR_ID_FIELD_NUMBER = 1;
    private String borderColorId_ = "";
    /**
     * @return The borderColorId.
     */
    @Override
    public String getBorderColorId() {
      return borderColorId_;
    }
    /**
     * @return The bytes for borderColorId.
     */
    @Override
    public ByteString
        getBorderColorIdBytes() {
      return ByteString.copyFromUtf8(borderColorId_);
    }
    /**
     * @param value The borderColorId to set.
     */
    private void setBorderColorId(
        String value) {
      value.getClass();
  
      borderColorId_ = value;
    }
    private void clearBorderColorId() {
      borderColorId_ = getDefaultInstance().getBorderColorId();
    }
    /**
     * @param value The bytes for borderColorId to set.
     */
    private void setBorderColorIdBytes(
        ByteString value) {
      borderColorId_ = ChatAdapterUtils.bytesToString(value, value);
    }
  
    public static final int BORDERWIDTH_FIELD_NUMBER = 2;
    private float borderWidth_;
    /**
     * @return The borderWidth.
     */
    @Override
    public float getBorderWidth() {
      return borderWidth_;
    }
    /**
     * @param value The borderWidth to set.
     */
    private void setBorderWidth(float value) {
      
      borderWidth_ = value;
    }
    private void clearBorderWidth() {
      
      borderWidth_ = 0F;
    }
  
    public static ZPBorderStyle parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPBorderStyle parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPBorderStyle parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPBorderStyle parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPBorderStyle parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPBorderStyle parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPBorderStyle parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPBorderStyle parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPBorderStyle parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPBorderStyle parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPBorderStyle parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPBorderStyle parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
  
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPBorderStyle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
  
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            ZPBorderStyle, Builder> implements
      ZPBorderStyleOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      /**
       * @return The borderColorId.
       */
      @Override
      public String getBorderColorId() {
        return instance.getBorderColorId();
      }
      /**
       * @return The bytes for borderColorId.
       */
      @Override
      public ByteString
          getBorderColorIdBytes() {
        return instance.getBorderColorIdBytes();
      }
      /**
       * @param value The borderColorId to set.
       * @return This builder for chaining.
       */
      public Builder setBorderColorId(
          String value) {
        copyOnWrite();
        instance.setBorderColorId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearBorderColorId() {
        copyOnWrite();
        instance.clearBorderColorId();
        return this;
      }
      /**
       * @param value The bytes for borderColorId to set.
       * @return This builder for chaining.
       */
      public Builder setBorderColorIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setBorderColorIdBytes(value);
        return this;
      }
  
      /**
       * @return The borderWidth.
       */
      @Override
      public float getBorderWidth() {
        return instance.getBorderWidth();
      }
      /**
       * @param value The borderWidth to set.
       * @return This builder for chaining.
       */
      public Builder setBorderWidth(float value) {
        copyOnWrite();
        instance.setBorderWidth(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearBorderWidth() {
        copyOnWrite();
        instance.clearBorderWidth();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPBorderStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "borderColorId_",
              "borderWidth_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0001";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates the shared parser with double-checked locking.
          Parser<ZPBorderStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPBorderStyle.class) {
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
  
  
    private static final ZPBorderStyle DEFAULT_INSTANCE;
    static {
      ZPBorderStyle defaultInstance = new ZPBorderStyle();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ZPBorderStyle.class, defaultInstance);
    }
  
    public static ZPBorderStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile Parser<ZPBorderStyle> PARSER;
  
    public static Parser<ZPBorderStyle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ZPBorderStyleOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The borderColorId.
     */
    String getBorderColorId();
    /**
     * @return The bytes for borderColorId.
     */
    ByteString
        getBorderColorIdBytes();

    /**
     * @return The borderWidth.
     */
    float getBorderWidth();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
}
