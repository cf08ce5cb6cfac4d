package com.zoho.desk.platform.proto;

public final class ZPlatformUIProto {

  /**
   * Protobuf type {@code ZPAction}
   */
  public  static final class ZPAction extends
      com.google.protobuf.GeneratedMessageLite
      implements ZPActionOrBuilder {
    /**
     * Protobuf enum {@code ZPAction.ZPActionType}
     */
    public enum ZPActionType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>tap = 0;</code>
       */
      tap(0),
      /**
       * <code>doubleTap = 1;</code>
       */
      doubleTap(1),
      /**
       * <code>longPress = 2;</code>
       */
      longPress(2),
      /**
       * <code>leftSwipe = 3;</code>
       */
      leftSwipe(3),
      /**
       * <code>rightSwipe = 4;</code>
       */
      rightSwipe(4),
      /**
       * <code>onTextChange = 5;</code>
       */
      onTextChange(5),
      /**
       * <code>passOn = 6;</code>
       */
      passOn(6),
      /**
       * <code>onCreate = 7;</code>
       */
      onCreate(7),
      /**
       * <code>onScrollChange = 8;</code>
       */
      onScrollChange(8),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>tap = 0;</code>
       */
      public static final int tap_VALUE = 0;
      /**
       * <code>doubleTap = 1;</code>
       */
      public static final int doubleTap_VALUE = 1;
      /**
       * <code>longPress = 2;</code>
       */
      public static final int longPress_VALUE = 2;
      /**
       * <code>leftSwipe = 3;</code>
       */
      public static final int leftSwipe_VALUE = 3;
      /**
       * <code>rightSwipe = 4;</code>
       */
      public static final int rightSwipe_VALUE = 4;
      /**
       * <code>onTextChange = 5;</code>
       */
      public static final int onTextChange_VALUE = 5;
      /**
       * <code>passOn = 6;</code>
       */
      public static final int passOn_VALUE = 6;
      /**
       * <code>onCreate = 7;</code>
       */
      public static final int onCreate_VALUE = 7;
      /**
       * <code>onScrollChange = 8;</code>
       */
      public static final int onScrollChange_VALUE = 8;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ZPActionType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static ZPActionType forNumber(int value) {
        switch (value) {
          case 0: return tap;
          case 1: return doubleTap;
          case 2: return longPress;
          case 3: return leftSwipe;
          case 4: return rightSwipe;
          case 5: return onTextChange;
          case 6: return passOn;
          case 7: return onCreate;
          case 8: return onScrollChange;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ZPActionType>
          internalGetValueMap() {
        return internalValueMap;
      }
      public static final com.google.protobuf.Internal.EnumLiteMap<
          ZPActionType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ZPActionType>() {
              @java.lang.Override
              public ZPActionType findValueByNumber(int number) {
                return ZPActionType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier
          internalGetVerifier() {
        return ZPActionTypeVerifier.INSTANCE;
      }

      public static final class ZPActionTypeVerifier implements
           com.google.protobuf.Internal.EnumVerifier {
        public static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new ZPActionTypeVerifier();
        @java.lang.Override
        public boolean isInRange(int number) {
          return ZPActionType.forNumber(number) != null;
        }
      };

      public final int value;

      private ZPActionType(int value) {
        this.value = value;
      }
    }

  }
  /**
   * Protobuf type {@code ZPPadding}
   */
  public  static final class ZPPadding extends
      com.google.protobuf.GeneratedMessageLite<
        ZPPadding, ZPPadding.Builder>
      implements ZPPaddingOrBuilder {
    private ZPPadding() {
    }
    public static final int TOP_FIELD_NUMBER = 1;
    private com.google.protobuf.FloatValue top_;
    /**
     * <code>.google.protobuf.FloatValue top = 1;</code>
     */
    @Override
    public boolean hasTop() {
      return top_ != null;
    }
    /**
     * <code>.google.protobuf.FloatValue top = 1;</code>
     */
    @Override
    public com.google.protobuf.FloatValue getTop() {
      return top_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : top_;
    }
    /**
     * <code>.google.protobuf.FloatValue top = 1;</code>
     */
    private void setTop(com.google.protobuf.FloatValue value) {
      value.getClass();
      top_ = value;
      
      }
    /**
     * <code>.google.protobuf.FloatValue top = 1;</code>
     */
    private void setTop(com.google.protobuf.FloatValue.Builder builderForValue) {
      top_ = builderForValue.build();
      
    }
    /**
     * <code>.google.protobuf.FloatValue top = 1;</code>
     */
    private void mergeTop(com.google.protobuf.FloatValue value) {
      value.getClass();
    if (top_ != null &&
        top_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
      top_ =
        com.google.protobuf.FloatValue.newBuilder(top_).mergeFrom(value).buildPartial();
    } else {
      top_ = value;
    }
      
    }
    /**
     * <code>.google.protobuf.FloatValue top = 1;</code>
     */
    private void clearTop() {  top_ = null;
      
    }

    public static final int BOTTOM_FIELD_NUMBER = 2;
    private com.google.protobuf.FloatValue bottom_;
    /**
     * <code>.google.protobuf.FloatValue bottom = 2;</code>
     */
    @Override
    public boolean hasBottom() {
      return bottom_ != null;
    }
    /**
     * <code>.google.protobuf.FloatValue bottom = 2;</code>
     */
    @Override
    public com.google.protobuf.FloatValue getBottom() {
      return bottom_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : bottom_;
    }
    /**
     * <code>.google.protobuf.FloatValue bottom = 2;</code>
     */
    private void setBottom(com.google.protobuf.FloatValue value) {
      value.getClass();
      bottom_ = value;
      
      }
    /**
     * <code>.google.protobuf.FloatValue bottom = 2;</code>
     */
    private void setBottom(com.google.protobuf.FloatValue.Builder builderForValue) {
      bottom_ = builderForValue.build();
      
    }
    /**
     * <code>.google.protobuf.FloatValue bottom = 2;</code>
     */
    private void mergeBottom(com.google.protobuf.FloatValue value) {
      value.getClass();
    if (bottom_ != null &&
        bottom_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
      bottom_ =
        com.google.protobuf.FloatValue.newBuilder(bottom_).mergeFrom(value).buildPartial();
    } else {
      bottom_ = value;
    }
      
    }
    /**
     * <code>.google.protobuf.FloatValue bottom = 2;</code>
     */
    private void clearBottom() {  bottom_ = null;
      
    }

    public static final int LEFT_FIELD_NUMBER = 3;
    private com.google.protobuf.FloatValue left_;
    /**
     * <code>.google.protobuf.FloatValue left = 3;</code>
     */
    @Override
    public boolean hasLeft() {
      return left_ != null;
    }
    /**
     * <code>.google.protobuf.FloatValue left = 3;</code>
     */
    @Override
    public com.google.protobuf.FloatValue getLeft() {
      return left_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : left_;
    }
    /**
     * <code>.google.protobuf.FloatValue left = 3;</code>
     */
    private void setLeft(com.google.protobuf.FloatValue value) {
      value.getClass();
      left_ = value;
      
      }
    /**
     * <code>.google.protobuf.FloatValue left = 3;</code>
     */
    private void setLeft(com.google.protobuf.FloatValue.Builder builderForValue) {
      left_ = builderForValue.build();
      
    }
    /**
     * <code>.google.protobuf.FloatValue left = 3;</code>
     */
    private void mergeLeft(com.google.protobuf.FloatValue value) {
      value.getClass();
    if (left_ != null &&
        left_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
      left_ =
        com.google.protobuf.FloatValue.newBuilder(left_).mergeFrom(value).buildPartial();
    } else {
      left_ = value;
    }
      
    }
    /**
     * <code>.google.protobuf.FloatValue left = 3;</code>
     */
    private void clearLeft() {  left_ = null;
      
    }

    public static final int RIGHT_FIELD_NUMBER = 4;
    private com.google.protobuf.FloatValue right_;
    /**
     * <code>.google.protobuf.FloatValue right = 4;</code>
     */
    @Override
    public boolean hasRight() {
      return right_ != null;
    }
    /**
     * <code>.google.protobuf.FloatValue right = 4;</code>
     */
    @Override
    public com.google.protobuf.FloatValue getRight() {
      return right_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : right_;
    }
    /**
     * <code>.google.protobuf.FloatValue right = 4;</code>
     */
    private void setRight(com.google.protobuf.FloatValue value) {
      value.getClass();
      right_ = value;
      
      }
    /**
     * <code>.google.protobuf.FloatValue right = 4;</code>
     */
    private void setRight(com.google.protobuf.FloatValue.Builder builderForValue) {
      right_ = builderForValue.build();
      
    }
    /**
     * <code>.google.protobuf.FloatValue right = 4;</code>
     */
    private void mergeRight(com.google.protobuf.FloatValue value) {
      value.getClass();
    if (right_ != null &&
        right_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
      right_ =
        com.google.protobuf.FloatValue.newBuilder(right_).mergeFrom(value).buildPartial();
    } else {
      right_ = value;
    }
      
    }
    /**
     * <code>.google.protobuf.FloatValue right = 4;</code>
     */
    private void clearRight() {  right_ = null;
      
    }

    public static final int ALL_FIELD_NUMBER = 5;
    private com.google.protobuf.FloatValue all_;
    /**
     * <code>.google.protobuf.FloatValue all = 5;</code>
     */
    @Override
    public boolean hasAll() {
      return all_ != null;
    }
    /**
     * <code>.google.protobuf.FloatValue all = 5;</code>
     */
    @Override
    public com.google.protobuf.FloatValue getAll() {
      return all_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : all_;
    }
    /**
     * <code>.google.protobuf.FloatValue all = 5;</code>
     */
    private void setAll(com.google.protobuf.FloatValue value) {
      value.getClass();
      all_ = value;
      
      }
    /**
     * <code>.google.protobuf.FloatValue all = 5;</code>
     */
    private void setAll(com.google.protobuf.FloatValue.Builder builderForValue) {
      all_ = builderForValue.build();
      
    }
    /**
     * <code>.google.protobuf.FloatValue all = 5;</code>
     */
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
     * <code>.google.protobuf.FloatValue all = 5;</code>
     */
    private void clearAll() {  all_ = null;
      
    }

    public static ZPPadding parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPPadding parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPPadding parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPPadding parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPPadding parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ZPPadding parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPPadding parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPPadding parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPPadding parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPPadding parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPPadding parseFrom(com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPPadding parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPPadding prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPPadding();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "top_",
              "bottom_",
              "left_",
              "right_",
              "all_",
            };
            java.lang.String info =
                "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\t\u0002\t\u0003\t\u0004\t" +
                "\u0005\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ZPPadding> parser = PARSER;
          if (parser == null) {
            synchronized (ZPPadding.class) {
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


    private static final ZPPadding DEFAULT_INSTANCE;
    static {
      ZPPadding defaultInstance = new ZPPadding();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ZPPadding.class, defaultInstance);
    }

    public static ZPPadding getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZPPadding> PARSER;

    public static com.google.protobuf.Parser<ZPPadding> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Protobuf type {@code ZPPadding}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ZPPadding, Builder> implements
        ZPPaddingOrBuilder {
      public Builder() {
        super(ZPPadding.DEFAULT_INSTANCE);
      }


      /**
       * <code>.google.protobuf.FloatValue top = 1;</code>
       */
      @Override
      public boolean hasTop() {
        return instance.hasTop();
      }
      /**
       * <code>.google.protobuf.FloatValue top = 1;</code>
       */
      @Override
      public com.google.protobuf.FloatValue getTop() {
        return instance.getTop();
      }
      /**
       * <code>.google.protobuf.FloatValue top = 1;</code>
       */
      public Builder setTop(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.setTop(value);
        return this;
        }
      /**
       * <code>.google.protobuf.FloatValue top = 1;</code>
       */
      public Builder setTop(
          com.google.protobuf.FloatValue.Builder builderForValue) {
        copyOnWrite();
        instance.setTop(builderForValue);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue top = 1;</code>
       */
      public Builder mergeTop(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.mergeTop(value);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue top = 1;</code>
       */
      public Builder clearTop() {  copyOnWrite();
        instance.clearTop();
        return this;
      }

      /**
       * <code>.google.protobuf.FloatValue bottom = 2;</code>
       */
      @Override
      public boolean hasBottom() {
        return instance.hasBottom();
      }
      /**
       * <code>.google.protobuf.FloatValue bottom = 2;</code>
       */
      @Override
      public com.google.protobuf.FloatValue getBottom() {
        return instance.getBottom();
      }
      /**
       * <code>.google.protobuf.FloatValue bottom = 2;</code>
       */
      public Builder setBottom(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.setBottom(value);
        return this;
        }
      /**
       * <code>.google.protobuf.FloatValue bottom = 2;</code>
       */
      public Builder setBottom(
          com.google.protobuf.FloatValue.Builder builderForValue) {
        copyOnWrite();
        instance.setBottom(builderForValue);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue bottom = 2;</code>
       */
      public Builder mergeBottom(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.mergeBottom(value);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue bottom = 2;</code>
       */
      public Builder clearBottom() {  copyOnWrite();
        instance.clearBottom();
        return this;
      }

      /**
       * <code>.google.protobuf.FloatValue left = 3;</code>
       */
      @Override
      public boolean hasLeft() {
        return instance.hasLeft();
      }
      /**
       * <code>.google.protobuf.FloatValue left = 3;</code>
       */
      @Override
      public com.google.protobuf.FloatValue getLeft() {
        return instance.getLeft();
      }
      /**
       * <code>.google.protobuf.FloatValue left = 3;</code>
       */
      public Builder setLeft(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.setLeft(value);
        return this;
        }
      /**
       * <code>.google.protobuf.FloatValue left = 3;</code>
       */
      public Builder setLeft(
          com.google.protobuf.FloatValue.Builder builderForValue) {
        copyOnWrite();
        instance.setLeft(builderForValue);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue left = 3;</code>
       */
      public Builder mergeLeft(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.mergeLeft(value);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue left = 3;</code>
       */
      public Builder clearLeft() {  copyOnWrite();
        instance.clearLeft();
        return this;
      }

      /**
       * <code>.google.protobuf.FloatValue right = 4;</code>
       */
      @Override
      public boolean hasRight() {
        return instance.hasRight();
      }
      /**
       * <code>.google.protobuf.FloatValue right = 4;</code>
       */
      @Override
      public com.google.protobuf.FloatValue getRight() {
        return instance.getRight();
      }
      /**
       * <code>.google.protobuf.FloatValue right = 4;</code>
       */
      public Builder setRight(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.setRight(value);
        return this;
        }
      /**
       * <code>.google.protobuf.FloatValue right = 4;</code>
       */
      public Builder setRight(
          com.google.protobuf.FloatValue.Builder builderForValue) {
        copyOnWrite();
        instance.setRight(builderForValue);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue right = 4;</code>
       */
      public Builder mergeRight(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.mergeRight(value);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue right = 4;</code>
       */
      public Builder clearRight() {  copyOnWrite();
        instance.clearRight();
        return this;
      }

      /**
       * <code>.google.protobuf.FloatValue all = 5;</code>
       */
      @Override
      public boolean hasAll() {
        return instance.hasAll();
      }
      /**
       * <code>.google.protobuf.FloatValue all = 5;</code>
       */
      @Override
      public com.google.protobuf.FloatValue getAll() {
        return instance.getAll();
      }
      /**
       * <code>.google.protobuf.FloatValue all = 5;</code>
       */
      public Builder setAll(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.setAll(value);
        return this;
        }
      /**
       * <code>.google.protobuf.FloatValue all = 5;</code>
       */
      public Builder setAll(
          com.google.protobuf.FloatValue.Builder builderForValue) {
        copyOnWrite();
        instance.setAll(builderForValue);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue all = 5;</code>
       */
      public Builder mergeAll(com.google.protobuf.FloatValue value) {
        copyOnWrite();
        instance.mergeAll(value);
        return this;
      }
      /**
       * <code>.google.protobuf.FloatValue all = 5;</code>
       */
      public Builder clearAll() {  copyOnWrite();
        instance.clearAll();
        return this;
      }
    }
  }
  public interface ZPPaddingOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.google.protobuf.FloatValue top = 1;</code>
     */
    boolean hasTop();
    /**
     * <code>.google.protobuf.FloatValue top = 1;</code>
     */
    com.google.protobuf.FloatValue getTop();

    /**
     * <code>.google.protobuf.FloatValue bottom = 2;</code>
     */
    boolean hasBottom();
    /**
     * <code>.google.protobuf.FloatValue bottom = 2;</code>
     */
    com.google.protobuf.FloatValue getBottom();

    /**
     * <code>.google.protobuf.FloatValue left = 3;</code>
     */
    boolean hasLeft();
    /**
     * <code>.google.protobuf.FloatValue left = 3;</code>
     */
    com.google.protobuf.FloatValue getLeft();

    /**
     * <code>.google.protobuf.FloatValue right = 4;</code>
     */
    boolean hasRight();
    /**
     * <code>.google.protobuf.FloatValue right = 4;</code>
     */
    com.google.protobuf.FloatValue getRight();

    /**
     * <code>.google.protobuf.FloatValue all = 5;</code>
     */
    boolean hasAll();
    /**
     * <code>.google.protobuf.FloatValue all = 5;</code>
     */
    com.google.protobuf.FloatValue getAll();

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();
  }

  public interface ZPActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getUiActionTypeValue();

    ZPAction.ZPActionType getUiActionType();

    java.util.List<String>
        getNavigationIDsList();
    int getNavigationIDsCount();
    String getNavigationIDs(int index);
    com.google.protobuf.ByteString
        getNavigationIDsBytes(int index);

    String getActionKey();
    com.google.protobuf.ByteString
        getActionKeyBytes();

    boolean hasMeta();
    ZPAction.ZPActionMeta getMeta();

    java.util.List<ZPActionDataType> getDataTypesList();
    int getDataTypesCount();
    ZPActionDataType getDataTypes(int index);
    java.util.List<Integer>
    getDataTypesValueList();

    int getDataTypesValue(int index);

    java.util.List<ZPNativeAction> 
        getNativeActionsList();
    ZPNativeAction getNativeActions(int index);
    int getNativeActionsCount();

    int getDefinedActionValue();

    ZPAction.ZPDefinedAction getDefinedAction();

    boolean hasAnimation();
    ZPAnimation getAnimation();

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();
  }

}
