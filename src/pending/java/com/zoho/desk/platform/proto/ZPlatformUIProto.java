package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.FloatValue;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.m0_2;
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ZPlatformUIProto {
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public interface ZPChartGridHLineStyleOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

  
    String getGridLineColorId();
  
    ByteString getGridLineColorIdBytes();

    ZPLinePathType getPathType();
    int getPathTypeValue();

    @Override
    boolean isInitialized();
  }
  public static final class ZPChartGridHLineStyle extends
      com.google.protobuf.GeneratedMessageLite<
          ZPChartGridHLineStyle, ZPChartGridHLineStyle.Builder> implements ZPChartGridHLineStyleOrBuilder  {
    private ZPChartGridHLineStyle() {
      gridLineColorId_ = "";
    }
    public static final int GRIDLINECOLOR_ID_FIELD_NUMBER = 1;
    private String gridLineColorId_;
 
    /**
     * <code>string gridLineColor_id = 1;</code>
     * @return The gridLineColorId.
     */
    @Override
    public String getGridLineColorId() {
      return gridLineColorId_;
    }
    /**
     * <code>string gridLineColor_id = 1;</code>
     * @return The bytes for gridLineColorId.
     */
    @Override
    public ByteString getGridLineColorIdBytes() {
      return ByteString.copyFromUtf8(gridLineColorId_);
    }
   
    public static final int PATHTYPE_FIELD_NUMBER = 2;
    private int pathType_;
    /**
     * <code>.ZPLinePathType pathType = 2;</code>
     * @return The enum numeric value on the wire for pathType.
     */
    @Override
    public int getPathTypeValue() {
      return pathType_;
    }
    /**
     * <code>.ZPLinePathType pathType = 2;</code>
     * @return The pathType.
     */
    @Override
    public ZPLinePathType getPathType() {
      ZPLinePathType result = ZPLinePathType.forNumber(pathType_);
      return result == null ? ZPLinePathType.UNRECOGNIZED : result;
    }
    private void clearPathType() {
      pathType_ = 0;
    }
    private void setPathTypeValue(int value) {
        pathType_ = value;
      }
    private void setPathType(ZPLinePathType value) {
      value.getClass();
      pathType_ = value.getNumber();
    }

    /**
     * <code>string gridLineColor_id = 1;</code>
     * @param value The gridLineColorId to set.
     */
    private void setGridLineColorId(
            String value) {
      value.getClass();

      gridLineColorId_ = value;
    }
    /**
     * <code>string gridLineColor_id = 1;</code>
     */
    private void clearGridLineColorId() {

      gridLineColorId_ = getDefaultInstance().getGridLineColorId();
    }
    /**
     * <code>string gridLineColor_id = 1;</code>
     * @param value The bytes for gridLineColorId to set.
     */
    private void setGridLineColorIdBytes(
            ByteString value) {
      gridLineColorId_ = ChatAdapterUtils.toUtf8String(value, value);
    }

    public static ZPChartGridHLineStyle parseFrom(
            ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPChartGridHLineStyle parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
   
    public static ZPChartGridHLineStyle parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPChartGridHLineStyle parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPChartGridHLineStyle parseFrom(InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPChartGridHLineStyle parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPChartGridHLineStyle parseDelimitedFrom(InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    
    public static ZPChartGridHLineStyle parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPChartGridHLineStyle parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPChartGridHLineStyle parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPChartGridHLineStyle parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPChartGridHLineStyle parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(
            ZPChartGridHLineStyle prototype) {
    	 return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ZPChartGridHLineStyle}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ZPChartGridHLineStyle, Builder> implements ZPChartGridHLineStyleOrBuilder  {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }
    

      /**
       * <code>string gridLineColor_id = 1;</code>
       * @return The gridLineColorId.
       */
      @Override
      public String getGridLineColorId() {
        return instance.getGridLineColorId();
      }
      /**
       * <code>string gridLineColor_id = 1;</code>
       * @return The bytes for gridLineColorId.
       */
      @Override
      public ByteString getGridLineColorIdBytes() {
        return instance.getGridLineColorIdBytes();
      }
      /**
       * <code>string gridLineColor_id = 1;</code>
       * @param value The gridLineColorId to set.
       */
      public Builder setGridLineColorId(
         String value) {
        copyOnWrite();
        instance.setGridLineColorId(value);
        return this;
      }
      /**
       * <code>string gridLineColor_id = 1;</code>
       */
      public Builder clearGridLineColorId() {
        copyOnWrite();
        instance.clearGridLineColorId();
        return this;
      }
      /**
       * <code>string gridLineColor_id = 1;</code>
       * @param value The bytes for gridLineColorId to set.
       */
      public Builder setGridLineColorIdBytes(
              ByteString value) {
        copyOnWrite();
        instance.setGridLineColorIdBytes(value);
        return this;
      }
      
      @Override
      public int getPathTypeValue() {
        return instance.getPathTypeValue();
      }
      /**
       * <code>.ZPLinePathType pathType = 2;</code>
       * @param value The enum numeric value on the wire for pathType to set.
       * @return This builder for chaining.
       */
      public Builder setPathTypeValue(int value) {
        copyOnWrite();
        instance.setPathTypeValue(value);
        return this;
      }
      /**
       * <code>.ZPLinePathType pathType = 2;</code>
       * @return The pathType.
       */
      @Override
      public ZPLinePathType getPathType() {
        return instance.getPathType();
      }
      /**
       * <code>.ZPLinePathType pathType = 2;</code>
       * @param value The pathType to set.
       * @return This builder for chaining.
       */
      public Builder setPathType(ZPLinePathType value) {
        copyOnWrite();
        instance.setPathType(value);
        return this;
      }
      /**
       * <code>.ZPLinePathType pathType = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearPathType() {
        copyOnWrite();
        instance.clearPathType();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
  
        case NEW_MUTABLE_INSTANCE: {
          return new ZPChartGridHLineStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "gridLineColorId_", "pathType_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ZPChartGridHLineStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPChartGridHLineStyle.class) {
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


    
    
    private static final ZPChartGridHLineStyle DEFAULT_INSTANCE;
    static {
        
    	ZPChartGridHLineStyle defaultInstance = new ZPChartGridHLineStyle();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
    		  ZPChartGridHLineStyle.class, defaultInstance);
    }

    public static ZPChartGridHLineStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ZPChartGridHLineStyle> PARSER;

    public static Parser<ZPChartGridHLineStyle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface ZPLinePointerStyleOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    
    FloatValue getOuterRadius();
    /**
     * <code>.google.protobuf.FloatValue outerRadius = 1;</code>
     * @return Whether the outerRadius field is set.
     */
    boolean hasOuterRadius();

    
    FloatValue getInnerRadius();
    /**
     * <code>.google.protobuf.FloatValue innerRadius = 2;</code>
     * @return Whether the innerRadius field is set.
     */
    boolean hasInnerRadius();

    /**
     * <code>string pointerColor = 3;</code>
     * @return The pointerColor.
     */
    String getPointerColor();
    /**
     * <code>string pointerColor = 3;</code>
     * @return The bytes for pointerColor.
     */
    ByteString getPointerColorBytes();

 
    ZPBorderStyle getPointerBorderStyle();
    /**
     * <code>.ZPBorderStyle pointerBorderStyle = 4;</code>
     * @return Whether the pointerBorderStyle field is set.
     */
    boolean hasPointerBorderStyle();

    @Override
    boolean isInitialized();
  }
  public static final class ZPLinePointerStyle extends
      com.google.protobuf.GeneratedMessageLite<
          ZPLinePointerStyle, ZPLinePointerStyle.Builder> implements ZPLinePointerStyleOrBuilder {
    private ZPLinePointerStyle() {
      pointerColor_ = "";
    }
    public static final int OUTERRADIUS_FIELD_NUMBER = 1;
    private FloatValue outerRadius_;
    /**
     * <code>.google.protobuf.FloatValue outerRadius = 1;</code>
     */
    @Override
    public FloatValue getOuterRadius() {
      return outerRadius_ == null ? FloatValue.getDefaultInstance() : outerRadius_;
    }
    /**
     * <code>.google.protobuf.FloatValue outerRadius = 1;</code>
     */
    @Override
    public boolean hasOuterRadius() {
      return outerRadius_ != null;
    }
    /**
     * <code>.google.protobuf.FloatValue outerRadius = 1;</code>
     */
    private void setOuterRadius(FloatValue value) {
      value.getClass();
  outerRadius_ = value;
      
        }
    /**
     * <code>.google.protobuf.FloatValue outerRadius = 1;</code>
     */
    private void setOuterRadius(
            FloatValue.Builder builderForValue) {
        outerRadius_ = builderForValue.build();
        
    }
    /**
     * <code>.google.protobuf.FloatValue outerRadius = 1;</code>
     */
    private void mergeOuterRadius(FloatValue value) {
      value.getClass();
  if (outerRadius_ != null &&
        outerRadius_ != FloatValue.getDefaultInstance()) {
      outerRadius_ =
        FloatValue.newBuilder(outerRadius_).mergeFrom(value).buildPartial();
    } else {
      outerRadius_ = value;
    }
      
    }
    /**
     * <code>.google.protobuf.FloatValue outerRadius = 1;</code>
     */
    private void clearOuterRadius() {  outerRadius_ = null;
      
    }

    public static final int INNERRADIUS_FIELD_NUMBER = 2;
    private FloatValue innerRadius_;
    /**
     * <code>.google.protobuf.FloatValue innerRadius = 2;</code>
     */
    @Override
    public FloatValue getInnerRadius() {
      return innerRadius_ == null ? FloatValue.getDefaultInstance() : innerRadius_;
    }
    /**
     * <code>.google.protobuf.FloatValue innerRadius = 2;</code>
     */
    @Override
    public boolean hasInnerRadius() {
      return innerRadius_ != null;
    }
    /**
     * <code>.google.protobuf.FloatValue innerRadius = 2;</code>
     */
    private void setInnerRadius(FloatValue value) {
      value.getClass();
  innerRadius_ = value;
      
        }
    /**
     * <code>.google.protobuf.FloatValue innerRadius = 2;</code>
     */
    private void setInnerRadius(
            FloatValue.Builder builderForValue) {
        innerRadius_ = builderForValue.build();
        
    }
    /**
     * <code>.google.protobuf.FloatValue innerRadius = 2;</code>
     */
    private void mergeInnerRadius(FloatValue value) {
      value.getClass();
  if (innerRadius_ != null &&
        innerRadius_ != FloatValue.getDefaultInstance()) {
      innerRadius_ =
        FloatValue.newBuilder(innerRadius_).mergeFrom(value).buildPartial();
    } else {
      innerRadius_ = value;
    }
      
    }
    /**
     * <code>.google.protobuf.FloatValue innerRadius = 2;</code>
     */
    private void clearInnerRadius() {  innerRadius_ = null;
      
    }

    public static final int POINTERCOLOR_FIELD_NUMBER = 3;
    private String pointerColor_;
    /**
     * <code>string pointerColor = 3;</code>
     * @return The pointerColor.
     */
    @Override
    public String getPointerColor() {
      return pointerColor_;
    }
    /**
     * <code>string pointerColor = 3;</code>
     * @return The bytes for pointerColor.
     */
    @Override
    public ByteString
        getPointerColorBytes() {
      return ByteString.copyFromUtf8(pointerColor_);
    }
    /**
     * <code>string pointerColor = 3;</code>
     * @param value The pointerColor to set.
     */
    private void setPointerColor(
        String value) {
      value.getClass();
  
      pointerColor_ = value;
    }
    /**
     * <code>string pointerColor = 3;</code>
     */
    private void clearPointerColor() {
      
      pointerColor_ = getDefaultInstance().getPointerColor();
    }
    /**
     * <code>string pointerColor = 3;</code>
     * @param value The bytes for pointerColor to set.
     */
    private void setPointerColorBytes(
        ByteString value) {
      pointerColor_ = ChatAdapterUtils.toUtf8String(value, value);
      
    }

    public static final int POINTERBORDERSTYLE_FIELD_NUMBER = 4;
    private ZPBorderStyle pointerBorderStyle_;
    /**
     * <code>.ZPBorderStyle pointerBorderStyle = 4;</code>
     */
    @Override
    public ZPBorderStyle getPointerBorderStyle() {
      return pointerBorderStyle_ == null ? ZPBorderStyle.getDefaultInstance() : pointerBorderStyle_;
    }
    /**
     * <code>.ZPBorderStyle pointerBorderStyle = 4;</code>
     */
    @Override
    public boolean hasPointerBorderStyle() {
      return pointerBorderStyle_ != null;
    }
    /**
     * <code>.ZPBorderStyle pointerBorderStyle = 4;</code>
     */
    private void setPointerBorderStyle(ZPBorderStyle value) {
      value.getClass();
  pointerBorderStyle_ = value;
      
        }
    /**
     * <code>.ZPBorderStyle pointerBorderStyle = 4;</code>
     */
    private void setPointerBorderStyle(
            ZPBorderStyle.Builder builderForValue) {
        pointerBorderStyle_ = builderForValue.build();
        
    }
    /**
     * <code>.ZPBorderStyle pointerBorderStyle = 4;</code>
     */
    private void mergePointerBorderStyle(ZPBorderStyle value) {
      value.getClass();
  if (pointerBorderStyle_ != null &&
        pointerBorderStyle_ != ZPBorderStyle.getDefaultInstance()) {
      pointerBorderStyle_ =
        ZPBorderStyle.newBuilder(pointerBorderStyle_).mergeFrom(value).buildPartial();
    } else {
      pointerBorderStyle_ = value;
    }
      
    }
    /**
     * <code>.ZPBorderStyle pointerBorderStyle = 4;</code>
     */
    private void clearPointerBorderStyle() {  pointerBorderStyle_ = null;
      
    }

    public static ZPLinePointerStyle parseFrom(
            ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPLinePointerStyle parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
   
    public static ZPLinePointerStyle parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPLinePointerStyle parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPLinePointerStyle parseFrom(InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPLinePointerStyle parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPLinePointerStyle parseDelimitedFrom(InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    
    public static ZPLinePointerStyle parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPLinePointerStyle parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPLinePointerStyle parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPLinePointerStyle parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPLinePointerStyle parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPLinePointerStyle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ZPLinePointerStyle}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ZPLinePointerStyle, Builder> implements ZPLinePointerStyleOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }
   

      /**
       * <code>.google.protobuf.FloatValue outerRadius = 1;</code>
       */
      @Override
      public FloatValue getOuterRadius() {
        return instance.getOuterRadius();
      }
      /**
       * <code>.google.protobuf.FloatValue outerRadius = 1;</code>
       */
      @Override
      public boolean hasOuterRadius() {
        return instance.hasOuterRadius();
      }
      /**
       * <code>.google.protobuf.FloatValue outerRadius = 1;</code>
       */
      public Builder setOuterRadius(FloatValue value) {
        copyOnWrite();
        instance.setOuterRadius(value);
        return this;
        }
      /**
       * <code>.google.protobuf.FloatValue outerRadius = 1;</code>
       */
      public Builder setOuterRadius(
              FloatValue.Builder builderForValue) {
        copyOnWrite();
        instance.setOuterRadius(builderForValue);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue outerRadius = 1;</code>
       */
      public Builder mergeOuterRadius(FloatValue value) {
        copyOnWrite();
        instance.mergeOuterRadius(value);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue outerRadius = 1;</code>
       */
      public Builder clearOuterRadius() {  copyOnWrite();
        instance.clearOuterRadius();
        return this;
      }

      /**
       * <code>.google.protobuf.FloatValue innerRadius = 2;</code>
       */
      @Override
      public FloatValue getInnerRadius() {
        return instance.getInnerRadius();
      }
      /**
       * <code>.google.protobuf.FloatValue innerRadius = 2;</code>
       */
      @Override
      public boolean hasInnerRadius() {
        return instance.hasInnerRadius();
      }
      /**
       * <code>.google.protobuf.FloatValue innerRadius = 2;</code>
       */
      public Builder setInnerRadius(FloatValue value) {
        copyOnWrite();
        instance.setInnerRadius(value);
        return this;
        }
      /**
       * <code>.google.protobuf.FloatValue innerRadius = 2;</code>
       */
      public Builder setInnerRadius(
              FloatValue.Builder builderForValue) {
        copyOnWrite();
        instance.setInnerRadius(builderForValue);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue innerRadius = 2;</code>
       */
      public Builder mergeInnerRadius(FloatValue value) {
        copyOnWrite();
        instance.mergeInnerRadius(value);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue innerRadius = 2;</code>
       */
      public Builder clearInnerRadius() {  copyOnWrite();
        instance.clearInnerRadius();
        return this;
      }

      /**
       * <code>string pointerColor = 3;</code>
       * @return The pointerColor.
       */
      @Override
      public String getPointerColor() {
        return instance.getPointerColor();
      }
      /**
       * <code>string pointerColor = 3;</code>
       * @return The bytes for pointerColor.
       */
      @Override
      public ByteString
          getPointerColorBytes() {
        return instance.getPointerColorBytes();
      }
      /**
       * <code>string pointerColor = 3;</code>
       * @param value The pointerColor to set.
       * @return This builder for chaining.
       */
      public Builder setPointerColor(
          String value) {
        copyOnWrite();
        instance.setPointerColor(value);
        return this;
      }
      /**
       * <code>string pointerColor = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearPointerColor() {
        copyOnWrite();
        instance.clearPointerColor();
        return this;
      }
      /**
       * <code>string pointerColor = 3;</code>
       * @param value The bytes for pointerColor to set.
       * @return This builder for chaining.
       */
      public Builder setPointerColorBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPointerColorBytes(value);
        return this;
      }

      /**
       * <code>.ZPBorderStyle pointerBorderStyle = 4;</code>
       */
      @Override
      public ZPBorderStyle getPointerBorderStyle() {
        return instance.getPointerBorderStyle();
      }
      /**
       * <code>.ZPBorderStyle pointerBorderStyle = 4;</code>
       */
      @Override
      public boolean hasPointerBorderStyle() {
        return instance.hasPointerBorderStyle();
      }
      /**
       * <code>.ZPBorderStyle pointerBorderStyle = 4;</code>
       */
      public Builder setPointerBorderStyle(ZPBorderStyle value) {
        copyOnWrite();
        instance.setPointerBorderStyle(value);
        return this;
        }
      /**
       * <code>.ZPBorderStyle pointerBorderStyle = 4;</code>
       */
      public Builder setPointerBorderStyle(
              ZPBorderStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setPointerBorderStyle(builderForValue);
        return this;
      }
      /**
       * <code>.ZPBorderStyle pointerBorderStyle = 4;</code>
       */
      public Builder mergePointerBorderStyle(ZPBorderStyle value) {
        copyOnWrite();
        instance.mergePointerBorderStyle(value);
        return this;
      }
      /**
       * <code>.ZPBorderStyle pointerBorderStyle = 4;</code>
       */
      public Builder clearPointerBorderStyle() {  copyOnWrite();
        instance.clearPointerBorderStyle();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {

        case NEW_MUTABLE_INSTANCE: {
          return new ZPLinePointerStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "outerRadius_",
              "innerRadius_",
              "pointerColor_",
              "pointerBorderStyle_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
              "\u0208\u0004\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ZPLinePointerStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPLinePointerStyle.class) {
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

    private static final ZPLinePointerStyle DEFAULT_INSTANCE;
    static {
    	ZPLinePointerStyle defaultInstance = new ZPLinePointerStyle();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
    		  ZPLinePointerStyle.class, defaultInstance);
    }

    public static ZPLinePointerStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ZPLinePointerStyle> PARSER;

    public static Parser<ZPLinePointerStyle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
