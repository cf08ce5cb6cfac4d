package com.zoho.desk.platform.proto;
import com.google.protobuf.m0_2;

public final class ZPlatformUIProto {
  public interface ZPAngleOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>.google.protobuf.FloatValue start = 5;</code>
     * @return Whether the start field is set.
     */
    boolean hasStart();
    /**
     * <code>.google.protobuf.FloatValue start = 5;</code>
     * @return The start.
     */
    com.google.protobuf.FloatValue getStart();

    /**
     * <code>.google.protobuf.FloatValue end = 6;</code>
     * @return Whether the end field is set.
     */
    boolean hasEnd();
    /**
     * <code>.google.protobuf.FloatValue end = 6;</code>
     * @return The end.
     */
    com.google.protobuf.FloatValue getEnd();

    @java.lang.Override
    boolean isInitialized();
  }
  public static final class ZPAngle extends
      com.google.protobuf.GeneratedMessageLite<
        ZPAngle, ZPAngle.Builder> implements
      ZPAngleOrBuilder {
    private ZPAngle() {
    }
    public static final int START_FIELD_NUMBER = 5;
    private com.google.protobuf.FloatValue start_;
    /**
     * <code>.google.protobuf.FloatValue start = 5;</code>
     */
    @java.lang.Override
    public boolean hasStart() {
      return start_ != null;
    }
    /**
     * <code>.google.protobuf.FloatValue start = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.FloatValue getStart() {
      return start_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : start_;
    }
    /**
     * <code>.google.protobuf.FloatValue start = 5;</code>
     */
    private void setStart(com.google.protobuf.FloatValue value) {
      value.getClass();
      start_ = value;
    }
    /**
     * <code>.google.protobuf.FloatValue start = 5;</code>
     */
    private void setStart(com.google.protobuf.FloatValue.Builder builderForValue) {
      start_ = builderForValue.build();
    }
    /**
     * <code>.google.protobuf.FloatValue start = 5;</code>
     */
    private void clearStart() {  start_ = null;
    }
    /**
     * <code>.google.protobuf.FloatValue start = 5;</code>
     */
    private void mergeStart(com.google.protobuf.FloatValue value) {
      value.getClass();
      if (start_ != null &&
          start_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
        start_ =
          com.google.protobuf.FloatValue.newBuilder(start_).mergeFrom(value).buildPartial();
      } else {
        start_ = value;
      }  }

    public static final int END_FIELD_NUMBER = 6;
    private com.google.protobuf.FloatValue end_;
    /**
     * <code>.google.protobuf.FloatValue end = 6;</code>
     */
    @java.lang.Override
    public boolean hasEnd() {
      return end_ != null;
    }
    /**
     * <code>.google.protobuf.FloatValue end = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.FloatValue getEnd() {
      return end_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : end_;
    }
    /**
     * <code>.google.protobuf.FloatValue end = 6;</code>
     */
    private void setEnd(com.google.protobuf.FloatValue value) {
      value.getClass();
      end_ = value;
    }
    /**
     * <code>.google.protobuf.FloatValue end = 6;</code>
     */
    private void setEnd(com.google.protobuf.FloatValue.Builder builderForValue) {
      end_ = builderForValue.build();
    }
    /**
     * <code>.google.protobuf.FloatValue end = 6;</code>
     */
    private void clearEnd() {  end_ = null;
    }
    /**
     * <code>.google.protobuf.FloatValue end = 6;</code>
     */
    private void mergeEnd(com.google.protobuf.FloatValue value) {
      value.getClass();
      if (end_ != null &&
          end_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
        end_ =
          com.google.protobuf.FloatValue.newBuilder(end_).mergeFrom(value).buildPartial();
      } else {
        end_ = value;
      }  }

    public static ZPAngle parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPAngle parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPAngle parseFrom(
        com.google.protobuf.s_2 data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPAngle parseFrom(
        com.google.protobuf.s_2 data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPAngle parseFrom(com.google.protobuf.y_2 data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPAngle parseFrom(
        com.google.protobuf.y_2 data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPAngle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPAngle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPAngle parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPAngle parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPAngle parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPAngle parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPAngle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ZPAngle, Builder> implements
        ZPAngleOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.google.protobuf.FloatValue start = 5;</code>
       */
      @java.lang.Override
      public boolean hasStart() {
        return instance.hasStart();
      }
      /**
       * <code>.google.protobuf.FloatValue start = 5;</code>
       */
      @java.lang.Override
      public com.google.protobuf.FloatValue getStart() {
        return instance.getStart();
      }
      /**
       * <code>.google.protobuf.FloatValue start = 5;</code>
       */
      public Builder setStart(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.setStart(value);
        return this;
        }
      /**
       * <code>.google.protobuf.FloatValue start = 5;</code>
       */
      public Builder setStart(
          com.google.protobuf.FloatValue.Builder builderForValue) {
        copyOnWrite();
        instance.setStart(builderForValue);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue start = 5;</code>
       */
      public Builder mergeStart(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.mergeStart(value);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue start = 5;</code>
       */
      public Builder clearStart() {  copyOnWrite();
        instance.clearStart();
        return this;
      }

      /**
       * <code>.google.protobuf.FloatValue end = 6;</code>
       */
      @java.lang.Override
      public boolean hasEnd() {
        return instance.hasEnd();
      }
      /**
       * <code>.google.protobuf.FloatValue end = 6;</code>
       */
      @java.lang.Override
      public com.google.protobuf.FloatValue getEnd() {
        return instance.getEnd();
      }
      /**
       * <code>.google.protobuf.FloatValue end = 6;</code>
       */
      public Builder setEnd(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.setEnd(value);
        return this;
        }
      /**
       * <code>.google.protobuf.FloatValue end = 6;</code>
       */
      public Builder setEnd(
          com.google.protobuf.FloatValue.Builder builderForValue) {
        copyOnWrite();
        instance.setEnd(builderForValue);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue end = 6;</code>
       */
      public Builder mergeEnd(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.mergeEnd(value);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue end = 6;</code>
       */
      public Builder clearEnd() {  copyOnWrite();
        instance.clearEnd();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite$MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPAngle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "start_",
              "end_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0005\u0006\u0002\u0000\u0000\u0000\u0005\t\u0006\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ZPAngle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPAngle.class) {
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


    private static final ZPAngle DEFAULT_INSTANCE;
    static {
      ZPAngle defaultInstance = new ZPAngle();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ZPAngle.class, defaultInstance);
    }

    public static ZPAngle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZPAngle> PARSER;

    public static com.google.protobuf.Parser<ZPAngle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ZPChartSpacingOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>.google.protobuf.FloatValue spanGap = 1;</code>
     * @return Whether the spanGap field is set.
     */
    boolean hasSpanGap();
    /**
     * <code>.google.protobuf.FloatValue spanGap = 1;</code>
     * @return The spanGap.
     */
    com.google.protobuf.FloatValue getSpanGap();

    /**
     * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
     * @return Whether the stackSpacing field is set.
     */
    boolean hasStackSpacing();
    /**
     * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
     * @return The stackSpacing.
     */
    com.google.protobuf.FloatValue getStackSpacing();

    /**
     * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
     * @return Whether the groupSpacing field is set.
     */
    boolean hasGroupSpacing();
    /**
     * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
     * @return The groupSpacing.
     */
    com.google.protobuf.FloatValue getGroupSpacing();

    @java.lang.Override
    boolean isInitialized();
  }
  public static final class ZPChartSpacing extends
      com.google.protobuf.GeneratedMessageLite<
        ZPChartSpacing, ZPChartSpacing.Builder> implements
      ZPChartSpacingOrBuilder {
    private ZPChartSpacing() {
    }
    public static final int SPANGAP_FIELD_NUMBER = 1;
    private com.google.protobuf.FloatValue spanGap_;
    /**
     * <code>.google.protobuf.FloatValue spanGap = 1;</code>
     */
    @java.lang.Override
    public boolean hasSpanGap() {
      return spanGap_ != null;
    }
    /**
     * <code>.google.protobuf.FloatValue spanGap = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.FloatValue getSpanGap() {
      return spanGap_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : spanGap_;
    }
    /**
     * <code>.google.protobuf.FloatValue spanGap = 1;</code>
     */
    private void setSpanGap(com.google.protobuf.FloatValue value) {
      value.getClass();
      spanGap_ = value;
    }
    /**
     * <code>.google.protobuf.FloatValue spanGap = 1;</code>
     */
    private void setSpanGap(com.google.protobuf.FloatValue.Builder builderForValue) {
      spanGap_ = builderForValue.build();
    }
    /**
     * <code>.google.protobuf.FloatValue spanGap = 1;</code>
     */
    private void clearSpanGap() {  spanGap_ = null;
    }
    /**
     * <code>.google.protobuf.FloatValue spanGap = 1;</code>
     */
    private void mergeSpanGap(com.google.protobuf.FloatValue value) {
      value.getClass();
      if (spanGap_ != null &&
          spanGap_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
        spanGap_ =
          com.google.protobuf.FloatValue.newBuilder(spanGap_).mergeFrom(value).buildPartial();
      } else {
        spanGap_ = value;
      }  }

    public static final int STACKSPACING_FIELD_NUMBER = 2;
    private com.google.protobuf.FloatValue stackSpacing_;
    /**
     * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
     */
    @java.lang.Override
    public boolean hasStackSpacing() {
      return stackSpacing_ != null;
    }
    /**
     * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.FloatValue getStackSpacing() {
      return stackSpacing_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : stackSpacing_;
    }
    /**
     * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
     */
    private void setStackSpacing(com.google.protobuf.FloatValue value) {
      value.getClass();
      stackSpacing_ = value;
    }
    /**
     * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
     */
    private void setStackSpacing(com.google.protobuf.FloatValue.Builder builderForValue) {
      stackSpacing_ = builderForValue.build();
    }
    /**
     * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
     */
    private void clearStackSpacing() {  stackSpacing_ = null;
    }
    /**
     * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
     */
    private void mergeStackSpacing(com.google.protobuf.FloatValue value) {
      value.getClass();
      if (stackSpacing_ != null &&
          stackSpacing_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
        stackSpacing_ =
          com.google.protobuf.FloatValue.newBuilder(stackSpacing_).mergeFrom(value).buildPartial();
      } else {
        stackSpacing_ = value;
      }  }

    public static final int GROUPSPACING_FIELD_NUMBER = 3;
    private com.google.protobuf.FloatValue groupSpacing_;
    /**
     * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
     */
    @java.lang.Override
    public boolean hasGroupSpacing() {
      return groupSpacing_ != null;
    }
    /**
     * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.FloatValue getGroupSpacing() {
      return groupSpacing_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : groupSpacing_;
    }
    /**
     * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
     */
    private void setGroupSpacing(com.google.protobuf.FloatValue value) {
      value.getClass();
      groupSpacing_ = value;
    }
    /**
     * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
     */
    private void setGroupSpacing(com.google.protobuf.FloatValue.Builder builderForValue) {
      groupSpacing_ = builderForValue.build();
    }
    /**
     * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
     */
    private void clearGroupSpacing() {  groupSpacing_ = null;
    }
    /**
     * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
     */
    private void mergeGroupSpacing(com.google.protobuf.FloatValue value) {
      value.getClass();
      if (groupSpacing_ != null &&
          groupSpacing_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
        groupSpacing_ =
          com.google.protobuf.FloatValue.newBuilder(groupSpacing_).mergeFrom(value).buildPartial();
      } else {
        groupSpacing_ = value;
      }  }

    public static ZPChartSpacing parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPChartSpacing parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPChartSpacing parseFrom(
        com.google.protobuf.s_2 data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPChartSpacing parseFrom(
        com.google.protobuf.s_2 data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPChartSpacing parseFrom(com.google.protobuf.y_2 data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPChartSpacing parseFrom(
        com.google.protobuf.y_2 data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPChartSpacing parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPChartSpacing parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPChartSpacing parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPChartSpacing parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPChartSpacing parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPChartSpacing parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPChartSpacing prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ZPChartSpacing, Builder> implements
        ZPChartSpacingOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.google.protobuf.FloatValue spanGap = 1;</code>
       */
      @java.lang.Override
      public boolean hasSpanGap() {
        return instance.hasSpanGap();
      }
      /**
       * <code>.google.protobuf.FloatValue spanGap = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.FloatValue getSpanGap() {
        return instance.getSpanGap();
      }
      /**
       * <code>.google.protobuf.FloatValue spanGap = 1;</code>
       */
      public Builder setSpanGap(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.setSpanGap(value);
        return this;
        }
      /**
       * <code>.google.protobuf.FloatValue spanGap = 1;</code>
       */
      public Builder setSpanGap(
          com.google.protobuf.FloatValue.Builder builderForValue) {
        copyOnWrite();
        instance.setSpanGap(builderForValue);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue spanGap = 1;</code>
       */
      public Builder mergeSpanGap(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.mergeSpanGap(value);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue spanGap = 1;</code>
       */
      public Builder clearSpanGap() {  copyOnWrite();
        instance.clearSpanGap();
        return this;
      }

      /**
       * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
       */
      @java.lang.Override
      public boolean hasStackSpacing() {
        return instance.hasStackSpacing();
      }
      /**
       * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.FloatValue getStackSpacing() {
        return instance.getStackSpacing();
      }
      /**
       * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
       */
      public Builder setStackSpacing(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.setStackSpacing(value);
        return this;
        }
      /**
       * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
       */
      public Builder setStackSpacing(
          com.google.protobuf.FloatValue.Builder builderForValue) {
        copyOnWrite();
        instance.setStackSpacing(builderForValue);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
       */
      public Builder mergeStackSpacing(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.mergeStackSpacing(value);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue stackSpacing = 2;</code>
       */
      public Builder clearStackSpacing() {  copyOnWrite();
        instance.clearStackSpacing();
        return this;
      }

      /**
       * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
       */
      @java.lang.Override
      public boolean hasGroupSpacing() {
        return instance.hasGroupSpacing();
      }
      /**
       * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.FloatValue getGroupSpacing() {
        return instance.getGroupSpacing();
      }
      /**
       * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
       */
      public Builder setGroupSpacing(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.setGroupSpacing(value);
        return this;
        }
      /**
       * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
       */
      public Builder setGroupSpacing(
          com.google.protobuf.FloatValue.Builder builderForValue) {
        copyOnWrite();
        instance.setGroupSpacing(builderForValue);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
       */
      public Builder mergeGroupSpacing(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.mergeGroupSpacing(value);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue groupSpacing = 3;</code>
       */
      public Builder clearGroupSpacing() {  copyOnWrite();
        instance.clearGroupSpacing();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite$MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPChartSpacing();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "spanGap_",
              "stackSpacing_",
              "groupSpacing_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t" +
                "\u0003\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ZPChartSpacing> parser = PARSER;
          if (parser == null) {
            synchronized (ZPChartSpacing.class) {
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


    private static final ZPChartSpacing DEFAULT_INSTANCE;
    static {
      ZPChartSpacing defaultInstance = new ZPChartSpacing();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ZPChartSpacing.class, defaultInstance);
    }

    public static ZPChartSpacing getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZPChartSpacing> PARSER;

    public static com.google.protobuf.Parser<ZPChartSpacing> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
