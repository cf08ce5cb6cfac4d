package com.zoho.desk.platform.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ZPlatformUIProto {
  public interface ZPListStyleOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasItemSpacing();

    com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing getItemSpacing();

    int getAlignmentValue();

    com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAlignment getAlignment();

    float getGridColumnCount();

    boolean hasListInset();

    com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset getListInset();

    boolean hasSheetStyle();

    com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListSheetStyle getSheetStyle();

    boolean getIsDraggable();

    int getLayoutTypeValue();

    com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListLayoutType getLayoutType();

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code ZPListStyle}
   */
  public static final class ZPListStyle extends
      com.google.protobuf.GeneratedMessageLite<
          ZPListStyle, ZPListStyle.Builder> implements
      ZPListStyleOrBuilder {

    /**
     * Protobuf type {@code ZPListStyle.ZPListItemSpacing}
     */
    public static final class ZPListItemSpacing extends
        com.google.protobuf.GeneratedMessageLite<
            ZPListItemSpacing, ZPListItemSpacing.Builder> implements
        ZPListItemSpacingOrBuilder {
      private ZPListItemSpacing() {
      }
      public static final int ALL_FIELD_NUMBER = 1;
      private com.google.protobuf.FloatValue all_;
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       */
      @java.lang.Override
      public boolean hasAll() {
        return all_ != null;
      }
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.FloatValue getAll() {
        return all_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : all_;
      }
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       */
      private void setAll(com.google.protobuf.FloatValue value) {
        value.getClass();
      all_ = value;
        
        }
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       */
      private void setAll(com.google.protobuf.FloatValue.Builder builderForValue) {
        all_ = builderForValue.build();
      }
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       */
      @java.lang.SuppressWarnings({"ReferenceEquality"})
      private void mergeAll(com.google.protobuf.FloatValue value) {
        value.getClass();
      if (all_ != null &&
          all_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
        all_ =
          com.google.protobuf.FloatValue.newBuilder(all_).mergeFrom(value).buildPartial();
      } else {
        all_ = value;
      }
        
      }
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       */
      private void clearAll() {  all_ = null;
        
      }

      public static final int HSPACING_FIELD_NUMBER = 2;
      private float hSpacing_;
      /**
       * <code>float hSpacing = 2;</code>
       * @return The hSpacing.
       */
      @java.lang.Override
      public float getHSpacing() {
        return hSpacing_;
      }
      /**
       * <code>float hSpacing = 2;</code>
       * @param value The hSpacing to set.
       */
      private void setHSpacing(float value) {
        
        hSpacing_ = value;
      }
      /**
       * <code>float hSpacing = 2;</code>
       */
      private void clearHSpacing() {
        
        hSpacing_ = 0F;
      }

      public static final int VSPACING_FIELD_NUMBER = 3;
      private float vSpacing_;
      /**
       * <code>float vSpacing = 3;</code>
       * @return The vSpacing.
       */
      @java.lang.Override
      public float getVSpacing() {
        return vSpacing_;
      }
      /**
       * <code>float vSpacing = 3;</code>
       * @param value The vSpacing to set.
       */
      private void setVSpacing(float value) {
        
        vSpacing_ = value;
      }
      /**
       * <code>float vSpacing = 3;</code>
       */
      private void clearVSpacing() {
        
        vSpacing_ = 0F;
      }

      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing parseFrom(
              java.nio.ByteBuffer data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing parseFrom(
              java.nio.ByteBuffer data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing parseFrom(
              com.google.protobuf.s_2 data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing parseFrom(
              com.google.protobuf.s_2 data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing parseFrom(byte[] data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing parseFrom(
              byte[] data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing parseFrom(java.io.InputStream input)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing parseFrom(
              java.io.InputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing parseDelimitedFrom(java.io.InputStream input)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing parseDelimitedFrom(
              java.io.InputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing parseFrom(
              com.google.protobuf.y_2 input)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing parseFrom(
              com.google.protobuf.y_2 input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code ZPListStyle.ZPListItemSpacing}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing, Builder> implements
          com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacingOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.google.protobuf.FloatValue all = 1;</code>
         */
        @java.lang.Override
        public boolean hasAll() {
          return instance.hasAll();
        }
        /**
         * <code>.google.protobuf.FloatValue all = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.FloatValue getAll() {
          return instance.getAll();
        }
        /**
         * <code>.google.protobuf.FloatValue all = 1;</code>
         */
        public Builder setAll(com.google.protobuf.FloatValue value) {
          copyOnWrite();
          instance.setAll(value);
          return this;
          }
        /**
         * <code>.google.protobuf.FloatValue all = 1;</code>
         */
        public Builder setAll(
            com.google.protobuf.FloatValue.Builder builderForValue) {
          copyOnWrite();
          instance.setAll(builderForValue);
          return this;
        }
        /**
         * <code>.google.protobuf.FloatValue all = 1;</code>
         */
        public Builder mergeAll(com.google.protobuf.FloatValue value) {
          copyOnWrite();
          instance.mergeAll(value);
          return this;
        }
        /**
         * <code>.google.protobuf.FloatValue all = 1;</code>
         */
        public Builder clearAll() {  copyOnWrite();
          instance.clearAll();
          return this;
        }

        /**
         * <code>float hSpacing = 2;</code>
         * @return The hSpacing.
         */
        @java.lang.Override
        public float getHSpacing() {
          return instance.getHSpacing();
        }
        /**
         * <code>float hSpacing = 2;</code>
         * @param value The hSpacing to set.
         * @return This builder for chaining.
         */
        public Builder setHSpacing(float value) {
          copyOnWrite();
          instance.setHSpacing(value);
          return this;
        }
        /**
         * <code>float hSpacing = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearHSpacing() {
          copyOnWrite();
          instance.clearHSpacing();
          return this;
        }

        /**
         * <code>float vSpacing = 3;</code>
         * @return The vSpacing.
         */
        @java.lang.Override
        public float getVSpacing() {
          return instance.getVSpacing();
        }
        /**
         * <code>float vSpacing = 3;</code>
         * @param value The vSpacing to set.
         * @return This builder for chaining.
         */
        public Builder setVSpacing(float value) {
          copyOnWrite();
          instance.setVSpacing(value);
          return this;
        }
        /**
         * <code>float vSpacing = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearVSpacing() {
          copyOnWrite();
          instance.clearVSpacing();
          return this;
        }

      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "all_",
                "hSpacing_",
                "vSpacing_",
              };
              java.lang.String info =
                  "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0001" +
                  "\u0003\u0001";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing> parser = PARSER;
            if (parser == null) {
              synchronized (com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new com.google.protobuf.m0_2();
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


      private static final com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing DEFAULT_INSTANCE;
      static {
        ZPListItemSpacing defaultInstance = new ZPListItemSpacing();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          ZPListItemSpacing.class, defaultInstance);
      }

      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListItemSpacing getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<ZPListItemSpacing> PARSER;

      public static com.google.protobuf.Parser<ZPListItemSpacing> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    public interface ZPListItemSpacingOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       * @return Whether the all field is set.
       */
      boolean hasAll();
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       * @return The all.
       */
      com.google.protobuf.FloatValue getAll();

      /**
       * <code>float hSpacing = 2;</code>
       * @return The hSpacing.
       */
      float getHSpacing();

      /**
       * <code>float vSpacing = 3;</code>
       * @return The vSpacing.
       */
      float getVSpacing();

      @java.lang.Override
      com.google.protobuf.MessageLite getDefaultInstanceForType();

      @java.lang.Override
      boolean isInitialized();
    }

    /**
     * Protobuf type {@code ZPListStyle.ZPListInset}
     */
    public static final class ZPListInset extends
        com.google.protobuf.GeneratedMessageLite<
            ZPListInset, ZPListInset.Builder> implements
        ZPListInsetOrBuilder {
      private ZPListInset() {
      }
      public static final int ALL_FIELD_NUMBER = 1;
      private com.google.protobuf.FloatValue all_;
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       */
      @java.lang.Override
      public boolean hasAll() {
        return all_ != null;
      }
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.FloatValue getAll() {
        return all_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : all_;
      }
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       */
      private void setAll(com.google.protobuf.FloatValue value) {
        value.getClass();
      all_ = value;
        
        }
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       */
      private void setAll(com.google.protobuf.FloatValue.Builder builderForValue) {
        all_ = builderForValue.build();
      }
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       */
      @java.lang.SuppressWarnings({"ReferenceEquality"})
      private void mergeAll(com.google.protobuf.FloatValue value) {
        value.getClass();
      if (all_ != null &&
          all_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
        all_ =
          com.google.protobuf.FloatValue.newBuilder(all_).mergeFrom(value).buildPartial();
      } else {
        all_ = value;
      }
        
      }
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       */
      private void clearAll() {  all_ = null;
        
      }

      public static final int LEFT_FIELD_NUMBER = 2;
      private float left_;
      /**
       * <code>float left = 2;</code>
       * @return The left.
       */
      @java.lang.Override
      public float getLeft() {
        return left_;
      }
      /**
       * <code>float left = 2;</code>
       * @param value The left to set.
       */
      private void setLeft(float value) {
        
        left_ = value;
      }
      /**
       * <code>float left = 2;</code>
       */
      private void clearLeft() {
        
        left_ = 0F;
      }

      public static final int RIGHT_FIELD_NUMBER = 3;
      private float right_;
      /**
       * <code>float right = 3;</code>
       * @return The right.
       */
      @java.lang.Override
      public float getRight() {
        return right_;
      }
      /**
       * <code>float right = 3;</code>
       * @param value The right to set.
       */
      private void setRight(float value) {
        
        right_ = value;
      }
      /**
       * <code>float right = 3;</code>
       */
      private void clearRight() {
        
        right_ = 0F;
      }

      public static final int TOP_FIELD_NUMBER = 4;
      private float top_;
      /**
       * <code>float top = 4;</code>
       * @return The top.
       */
      @java.lang.Override
      public float getTop() {
        return top_;
      }
      /**
       * <code>float top = 4;</code>
       * @param value The top to set.
       */
      private void setTop(float value) {
        
        top_ = value;
      }
      /**
       * <code>float top = 4;</code>
       */
      private void clearTop() {
        
        top_ = 0F;
      }

      public static final int BOTTOM_FIELD_NUMBER = 5;
      private float bottom_;
      /**
       * <code>float bottom = 5;</code>
       * @return The bottom.
       */
      @java.lang.Override
      public float getBottom() {
        return bottom_;
      }
      /**
       * <code>float bottom = 5;</code>
       * @param value The bottom to set.
       */
      private void setBottom(float value) {
        
        bottom_ = value;
      }
      /**
       * <code>float bottom = 5;</code>
       */
      private void clearBottom() {
        
        bottom_ = 0F;
      }

      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset parseFrom(
              java.nio.ByteBuffer data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset parseFrom(
              java.nio.ByteBuffer data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset parseFrom(
              com.google.protobuf.s_2 data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset parseFrom(
              com.google.protobuf.s_2 data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset parseFrom(byte[] data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset parseFrom(
              byte[] data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset parseFrom(java.io.InputStream input)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset parseFrom(
              java.io.InputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset parseDelimitedFrom(java.io.InputStream input)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset parseDelimitedFrom(
              java.io.InputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset parseFrom(
              com.google.protobuf.y_2 input)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset parseFrom(
              com.google.protobuf.y_2 input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code ZPListStyle.ZPListInset}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset, Builder> implements
          com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInsetOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.google.protobuf.FloatValue all = 1;</code>
         */
        @java.lang.Override
        public boolean hasAll() {
          return instance.hasAll();
        }
        /**
         * <code>.google.protobuf.FloatValue all = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.FloatValue getAll() {
          return instance.getAll();
        }
        /**
         * <code>.google.protobuf.FloatValue all = 1;</code>
         */
        public Builder setAll(com.google.protobuf.FloatValue value) {
          copyOnWrite();
          instance.setAll(value);
          return this;
          }
        /**
         * <code>.google.protobuf.FloatValue all = 1;</code>
         */
        public Builder setAll(
            com.google.protobuf.FloatValue.Builder builderForValue) {
          copyOnWrite();
          instance.setAll(builderForValue);
          return this;
        }
        /**
         * <code>.google.protobuf.FloatValue all = 1;</code>
         */
        public Builder mergeAll(com.google.protobuf.FloatValue value) {
          copyOnWrite();
          instance.mergeAll(value);
          return this;
        }
        /**
         * <code>.google.protobuf.FloatValue all = 1;</code>
         */
        public Builder clearAll() {  copyOnWrite();
          instance.clearAll();
          return this;
        }

        /**
         * <code>float left = 2;</code>
         * @return The left.
         */
        @java.lang.Override
        public float getLeft() {
          return instance.getLeft();
        }
        /**
         * <code>float left = 2;</code>
         * @param value The left to set.
         * @return This builder for chaining.
         */
        public Builder setLeft(float value) {
          copyOnWrite();
          instance.setLeft(value);
          return this;
        }
        /**
         * <code>float left = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearLeft() {
          copyOnWrite();
          instance.clearLeft();
          return this;
        }

        /**
         * <code>float right = 3;</code>
         * @return The right.
         */
        @java.lang.Override
        public float getRight() {
          return instance.getRight();
        }
        /**
         * <code>float right = 3;</code>
         * @param value The right to set.
         * @return This builder for chaining.
         */
        public Builder setRight(float value) {
          copyOnWrite();
          instance.setRight(value);
          return this;
        }
        /**
         * <code>float right = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearRight() {
          copyOnWrite();
          instance.clearRight();
          return this;
        }

        /**
         * <code>float top = 4;</code>
         * @return The top.
         */
        @java.lang.Override
        public float getTop() {
          return instance.getTop();
        }
        /**
         * <code>float top = 4;</code>
         * @param value The top to set.
         * @return This builder for chaining.
         */
        public Builder setTop(float value) {
          copyOnWrite();
          instance.setTop(value);
          return this;
        }
        /**
         * <code>float top = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearTop() {
          copyOnWrite();
          instance.clearTop();
          return this;
        }

        /**
         * <code>float bottom = 5;</code>
         * @return The bottom.
         */
        @java.lang.Override
        public float getBottom() {
          return instance.getBottom();
        }
        /**
         * <code>float bottom = 5;</code>
         * @param value The bottom to set.
         * @return This builder for chaining.
         */
        public Builder setBottom(float value) {
          copyOnWrite();
          instance.setBottom(value);
          return this;
        }
        /**
         * <code>float bottom = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearBottom() {
          copyOnWrite();
          instance.clearBottom();
          return this;
        }

      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "all_",
                "left_",
                "right_",
                "top_",
                "bottom_",
              };
              java.lang.String info =
                  "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\u0001" +
                  "\u0003\u0001\u0004\u0001\u0005\u0001";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset> parser = PARSER;
            if (parser == null) {
              synchronized (com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new com.google.protobuf.m0_2();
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


      private static final com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset DEFAULT_INSTANCE;
      static {
        ZPListInset defaultInstance = new ZPListInset();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          ZPListInset.class, defaultInstance);
      }

      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<ZPListInset> PARSER;

      public static com.google.protobuf.Parser<ZPListInset> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    public interface ZPListInsetOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       * @return Whether the all field is set.
       */
      boolean hasAll();
      /**
       * <code>.google.protobuf.FloatValue all = 1;</code>
       * @return The all.
       */
      com.google.protobuf.FloatValue getAll();

      /**
       * <code>float left = 2;</code>
       * @return The left.
       */
      float getLeft();

      /**
       * <code>float right = 3;</code>
       * @return The right.
       */
      float getRight();

      /**
       * <code>float top = 4;</code>
       * @return The top.
       */
      float getTop();

      /**
       * <code>float bottom = 5;</code>
       * @return The bottom.
       */
      float getBottom();

      @java.lang.Override
      com.google.protobuf.MessageLite getDefaultInstanceForType();

      @java.lang.Override
      boolean isInitialized();
    }

    /**
     * Protobuf enum {@code ZPListStyle.ZPListLayoutType}
     */
    public enum ZPListLayoutType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>list = 0;</code>
       */
      list(0),
      /**
       * <code>grid = 1;</code>
       */
      grid(1),
      /**
       * <code>chip = 2;</code>
       */
      chip(2),
      /**
       * <code>overlap = 3;</code>
       */
      overlap(3),
      /**
       * <code>fitIn = 4;</code>
       */
      fitIn(4),
      /**
       * <code>fixed = 5;</code>
       */
      fixed(5),
      /**
       * <code>sheet = 6;</code>
       */
      sheet(6),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>list = 0;</code>
       */
      public static final int list_VALUE = 0;
      /**
       * <code>grid = 1;</code>
       */
      public static final int grid_VALUE = 1;
      /**
       * <code>chip = 2;</code>
       */
      public static final int chip_VALUE = 2;
      /**
       * <code>overlap = 3;</code>
       */
      public static final int overlap_VALUE = 3;
      /**
       * <code>fitIn = 4;</code>
       */
      public static final int fitIn_VALUE = 4;
      /**
       * <code>fixed = 5;</code>
       */
      public static final int fixed_VALUE = 5;
      /**
       * <code>sheet = 6;</code>
       */
      public static final int sheet_VALUE = 6;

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
      @java.lang.Deprecated
      public static ZPListLayoutType valueOf(int value) {
        return forNumber(value);
      }

      public static ZPListLayoutType forNumber(int value) {
        switch (value) {
          case 0: return list;
          case 1: return grid;
          case 2: return chip;
          case 3: return overlap;
          case 4: return fitIn;
          case 5: return fixed;
          case 6: return sheet;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap
          internalGetValueMap() {
        return internalValueMap;
      }
      public static final com.google.protobuf.Internal.EnumLiteMap
              internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap() {
                  @java.lang.Override
                  public ZPListLayoutType findValueByNumber(int number) {
                    return ZPListLayoutType.forNumber(number);
                  }
                };

      public static com.google.protobuf.Internal.EnumVerifier
          internalGetVerifier() {
        return ZPListLayoutTypeVerifier.INSTANCE;
      }

      public static final class ZPListLayoutTypeVerifier implements
           com.google.protobuf.Internal.EnumVerifier {
        public static final com.google.protobuf.Internal.EnumVerifier
          INSTANCE = new ZPListLayoutTypeVerifier();
        @java.lang.Override
        public boolean isInRange(int number) {
          return ZPListLayoutType.forNumber(number) != null;
        }
      }

      public final int value;

      private ZPListLayoutType(int value) {
        this.value = value;
      }

    }

  }

}
