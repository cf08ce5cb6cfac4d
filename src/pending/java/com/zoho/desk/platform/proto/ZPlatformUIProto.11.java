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
import java.util.Collections;
import java.util.List;

public final class ZPlatformUIProto {
  public interface ZPNavigationOrBuilder extends MessageLiteOrBuilder {
    ZPNavigation.ZPNavigationConfiguration getConfiguration();

    @Override
    MessageLite getDefaultInstanceForType();

    String getDestinationId();

    ByteString getDestinationIdBytes();

    String getNavigationKey();

    ByteString getNavigationKeyBytes();

    String getNavigationUid();

    ByteString getNavigationUidBytes();

    ZPNavigation.ZPPresentationStyle getPresentationStyle();

    int getPresentationStyleValue();

    ZPNavigation.ZPTransitionStyle getTransitionStyle();

    int getTransitionStyleValue();

    ZPNavigation.ZPTransitionType getTransitionType();

    int getTransitionTypeValue();

    boolean hasConfiguration();

    @Override
    boolean isInitialized();
  }
  public interface ZPItemOrBuilder extends MessageLiteOrBuilder {
    ZPAction getActions(int index);

    int getActionsCount();

    List<ZPAction> getActionsList();

    ZPAnimation getAnimation();

    String getConditionalStyleUid();

    ByteString getConditionalStyleUidBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getIncludePatternId();

    ByteString getIncludePatternIdBytes();

    ZPItemInput getInput();

    ZPSizeAttribute getItemSizeAttribute();

    ZPItemType getItemType();

    int getItemTypeValue();

    ZPItem getItems(int index);

    int getItemsCount();

    List<ZPItem> getItemsList();

    String getKey();

    ByteString getKeyBytes();

    ZPItemStyle getStyle();

    ZPSubscribeAction getSubscribeActions(int index);

    int getSubscribeActionsCount();

    List<ZPSubscribeAction> getSubscribeActionsList();

    boolean hasAnimation();

    boolean hasInput();

    boolean hasItemSizeAttribute();

    boolean hasStyle();

    @Override
    boolean isInitialized();
  }
  public static final class ZPItem extends
      GeneratedMessageLite<ZPItem, ZPItem.Builder> implements ZPItemOrBuilder {
    private static final ZPItem DEFAULT_INSTANCE = new ZPItem();

    public static final class Builder extends
        GeneratedMessageLite.Builder<ZPItem, Builder> implements ZPItemOrBuilder {
      public Builder addActions(
          int index, ZPAction.Builder builderForValue) {
        copyOnWrite();
        ((ZPItem) instance).addActions(
            index, builderForValue);
        return this;
      }
      public Builder addItems(int index, Builder builderForValue) {
        copyOnWrite();
        ((ZPItem) instance).addItems(
            index, builderForValue);
        return this;
      }
      public Builder addSubscribeActions(
          int index, ZPSubscribeAction.Builder builderForValue) {
        copyOnWrite();
        ((ZPItem) instance).addSubscribeActions(
            index, builderForValue);
        return this;
      }
      public Builder setActions(
          int index, ZPAction.Builder builderForValue) {
        copyOnWrite();
        ((ZPItem) instance).setActions(
            index, builderForValue);
        return this;
      }
      public Builder setAnimation(ZPAnimation.Builder builderForValue) {
        copyOnWrite();
        ((ZPItem) instance).setAnimation(
            builderForValue);
        return this;
      }
      public Builder setInput(ZPItemInput.Builder builderForValue) {
        copyOnWrite();
        ((ZPItem) instance).setInput(builderForValue);
        return this;
      }
      public Builder setItemSizeAttribute(
          ZPSizeAttribute.Builder builderForValue) {
        copyOnWrite();
        ((ZPItem) instance).setItemSizeAttribute(
            builderForValue);
        return this;
      }
      public Builder setItems(
          int index, Builder builderForValue) {
        copyOnWrite();
        ((ZPItem) instance).setItems(
            index, builderForValue);
        return this;
      }
      public Builder setStyle(ZPItemStyle.Builder builderForValue) {
        copyOnWrite();
        ((ZPItem) instance).setStyle(builderForValue);
        return this;
      }
      public Builder setSubscribeActions(
          int index, ZPSubscribeAction.Builder builderForValue) {
        copyOnWrite();
        ((ZPItem) instance).setSubscribeActions(
            index, builderForValue);
        return this;
      }
      public Builder addActions(
          int index, ZPAction value) {
        copyOnWrite();
        ((ZPItem) instance).addActions(index, value);
        return this;
      }
      public Builder addItems(int index, ZPItem value) {
        copyOnWrite();
        ((ZPItem) instance).addItems(index, value);
        return this;
      }
      public Builder addSubscribeActions(
          int index, ZPSubscribeAction value) {
        copyOnWrite();
        ((ZPItem) instance).addSubscribeActions(index, value);
        return this;
      }
      public Builder setActions(
          int index, ZPAction value) {
        copyOnWrite();
        ((ZPItem) instance).setActions(index, value);
        return this;
      }
      public Builder setAnimation(ZPAnimation value) {
        copyOnWrite();
        ((ZPItem) instance).setAnimation(value);
        return this;
      }
      public Builder setInput(ZPItemInput value) {
        copyOnWrite();
        ((ZPItem) instance).setInput(value);
        return this;
      }
      public Builder setItemSizeAttribute(ZPSizeAttribute value) {
        copyOnWrite();
        ((ZPItem) instance).setItemSizeAttribute(value);
        return this;
      }
      public Builder setItems(int index, ZPItem value) {
        copyOnWrite();
        ((ZPItem) instance).setItems(index, value);
        return this;
      }
      public Builder setStyle(ZPItemStyle value) {
        copyOnWrite();
        ((ZPItem) instance).setStyle(value);
        return this;
      }
      public Builder setSubscribeActions(
          int index, ZPSubscribeAction value) {
        copyOnWrite();
        ((ZPItem) instance).setSubscribeActions(index, value);
        return this;
      }
      public Builder addActions(ZPAction.Builder builderForValue) {
        copyOnWrite();
        ((ZPItem) instance).addActions(builderForValue);
        return this;
      }
      public Builder addItems(Builder builderForValue) {
        copyOnWrite();
        ((ZPItem) instance).addItems(builderForValue);
        return this;
      }
      public Builder addSubscribeActions(
          ZPSubscribeAction.Builder builderForValue) {
        copyOnWrite();
        ((ZPItem) instance).addSubscribeActions(builderForValue);
        return this;
      }
      public Builder addActions(ZPAction value) {
        copyOnWrite();
        ((ZPItem) instance).addActions(value);
        return this;
      }
      public Builder addItems(ZPItem value) {
        copyOnWrite();
        ((ZPItem) instance).addItems(value);
        return this;
      }
      public Builder addSubscribeActions(ZPSubscribeAction value) {
        copyOnWrite();
        ((ZPItem) instance).addSubscribeActions(value);
        return this;
      }
      public Builder() {
        super(ZPItem.DEFAULT_INSTANCE);
      }
      public Builder addAllActions(
          Iterable<? extends ZPAction> values) {
        copyOnWrite();
        ((ZPItem) instance).addAllActions(
            values);
        return this;
      }
      public Builder addAllItems(
          Iterable<? extends ZPItem> values) {
        copyOnWrite();
        ((ZPItem) instance).addAllItems(
            values);
        return this;
      }
      public Builder addAllSubscribeActions(
          Iterable<? extends ZPSubscribeAction> values) {
        copyOnWrite();
        ((ZPItem) instance).addAllSubscribeActions(
            values);
        return this;
      }
      public Builder clearActions() {
        copyOnWrite();
        ((ZPItem) instance).clearActions();
        return this;
      }
      public Builder clearAnimation() {
        copyOnWrite();
        ((ZPItem) instance).clearAnimation();
        return this;
      }
      public Builder clearConditionalStyleUid() {
        copyOnWrite();
        ((ZPItem) instance).clearConditionalStyleUid();
        return this;
      }
      public Builder clearIncludePatternId() {
        copyOnWrite();
        ((ZPItem) instance).clearIncludePatternId();
        return this;
      }
      public Builder clearInput() {
        copyOnWrite();
        ((ZPItem) instance).clearInput();
        return this;
      }
      public Builder clearItemSizeAttribute() {
        copyOnWrite();
        ((ZPItem) instance).clearItemSizeAttribute();
        return this;
      }
      public Builder clearItemType() {
        copyOnWrite();
        ((ZPItem) instance).clearItemType();
        return this;
      }
      public Builder clearItems() {
        copyOnWrite();
        ((ZPItem) instance).clearItems();
        return this;
      }
      public Builder clearKey() {
        copyOnWrite();
        ((ZPItem) instance).clearKey();
        return this;
      }
      public Builder clearStyle() {
        copyOnWrite();
        ((ZPItem) instance).clearStyle();
        return this;
      }
      public Builder clearSubscribeActions() {
        copyOnWrite();
        ((ZPItem) instance).clearSubscribeActions();
        return this;
      }
      @Override
      public ZPAction getActions(int index) {
        return ((ZPItem) instance).getActions(index);
      }
      @Override
      public int getActionsCount() {
        return ((ZPItem) instance).getActionsCount();
      }
      @Override
      public List<ZPAction> getActionsList() {
        return Collections.unmodifiableList(
            ((ZPItem) instance).getActionsList());
      }
      @Override
      public ZPAnimation getAnimation() {
        return ((ZPItem) instance).getAnimation();
      }
      @Override
      public String getConditionalStyleUid() {
        return ((ZPItem) instance).getConditionalStyleUid();
      }
      @Override
      public ByteString getConditionalStyleUidBytes() {
        return ((ZPItem) instance).getConditionalStyleUidBytes();
      }
      @Override
      public String getIncludePatternId() {
        return ((ZPItem) instance).getIncludePatternId();
      }
      @Override
      public ByteString getIncludePatternIdBytes() {
        return ((ZPItem) instance).getIncludePatternIdBytes();
      }
      @Override
      public ZPItemInput getInput() {
        return ((ZPItem) instance).getInput();
      }
      @Override
      public ZPSizeAttribute getItemSizeAttribute() {
        return ((ZPItem) instance).getItemSizeAttribute();
      }
      @Override
      public ZPItemType getItemType() {
        return ((ZPItem) instance).getItemType();
      }
      @Override
      public int getItemTypeValue() {
        return ((ZPItem) instance).getItemTypeValue();
      }
      @Override
      public ZPItem getItems(int index) {
        return ((ZPItem) instance).getItems(index);
      }
      @Override
      public int getItemsCount() {
        return ((ZPItem) instance).getItemsCount();
      }
      @Override
      public List<ZPItem> getItemsList() {
        return Collections.unmodifiableList(
            ((ZPItem) instance).getItemsList());
      }
      @Override
      public String getKey() {
        return ((ZPItem) instance).getKey();
      }
      @Override
      public ByteString getKeyBytes() {
        return ((ZPItem) instance).getKeyBytes();
      }
      @Override
      public ZPItemStyle getStyle() {
        return ((ZPItem) instance).getStyle();
      }
      @Override
      public ZPSubscribeAction getSubscribeActions(int index) {
        return ((ZPItem) instance).getSubscribeActions(index);
      }
      @Override
      public int getSubscribeActionsCount() {
        return ((ZPItem) instance).getSubscribeActionsCount();
      }
      @Override
      public List<ZPSubscribeAction> getSubscribeActionsList() {
        return Collections.unmodifiableList(
            ((ZPItem) instance).getSubscribeActionsList());
      }
      @Override
      public boolean hasAnimation() {
        return ((ZPItem) instance).hasAnimation();
      }
      @Override
      public boolean hasInput() {
        return ((ZPItem) instance).hasInput();
      }
      @Override
      public boolean hasItemSizeAttribute() {
        return ((ZPItem) instance).hasItemSizeAttribute();
      }
      @Override
      public boolean hasStyle() {
        return ((ZPItem) instance).hasStyle();
      }
      public Builder mergeAnimation(ZPAnimation value) {
        copyOnWrite();
        ((ZPItem) instance).mergeAnimation(value);
        return this;
      }
      public Builder mergeInput(ZPItemInput value) {
        copyOnWrite();
        ((ZPItem) instance).mergeInput(value);
        return this;
      }
      public Builder mergeItemSizeAttribute(ZPSizeAttribute value) {
        copyOnWrite();
        ((ZPItem) instance).mergeItemSizeAttribute(value);
        return this;
      }
      public Builder mergeStyle(ZPItemStyle value) {
        copyOnWrite();
        ((ZPItem) instance).mergeStyle(value);
        return this;
      }
      public Builder removeActions(int index) {
        copyOnWrite();
        ((ZPItem) instance).removeActions(index);
        return this;
      }
      public Builder removeItems(int index) {
        copyOnWrite();
        ((ZPItem) instance).removeItems(index);
        return this;
      }
      public Builder removeSubscribeActions(int index) {
        copyOnWrite();
        ((ZPItem) instance).removeSubscribeActions(index);
        return this;
      }
      public Builder setConditionalStyleUid(
          String value) {
        copyOnWrite();
        ((ZPItem) instance).setConditionalStyleUid(value);
        return this;
      }
      public Builder setConditionalStyleUidBytes(
          ByteString value) {
        copyOnWrite();
        ((ZPItem) instance).setConditionalStyleUidBytes(value);
        return this;
      }
      public Builder setIncludePatternId(
          String value) {
        copyOnWrite();
        ((ZPItem) instance).setIncludePatternId(value);
        return this;
      }
      public Builder setIncludePatternIdBytes(
          ByteString value) {
        copyOnWrite();
        ((ZPItem) instance).setIncludePatternIdBytes(value);
        return this;
      }
      public Builder setItemType(ZPItemType value) {
        copyOnWrite();
        ((ZPItem) instance).setItemType(value);
        return this;
      }
      public Builder setItemTypeValue(int value) {
        copyOnWrite();
        ((ZPItem) instance).setItemTypeValue(value);
        return this;
      }
      public Builder setKey(String value) {
        copyOnWrite();
        ((ZPItem) instance).setKey(value);
        return this;
      }
      public Builder setKeyBytes(ByteString value) {
        copyOnWrite();
        ((ZPItem) instance).setKeyBytes(value);
        return this;
      }
    }
  }
  public static final class ZPNavigation extends
      GeneratedMessageLite<ZPNavigation, ZPNavigation.Builder> implements ZPNavigationOrBuilder {
    public static final int CONFIGURATION_FIELD_NUMBER = 7;
    public static final int DESTINATION_ID_FIELD_NUMBER = 2;
    public static final int NAVIGATIONKEY_FIELD_NUMBER = 3;
    public static final int NAVIGATION_UID_FIELD_NUMBER = 1;
    private static volatile Parser<ZPNavigation> PARSER;
    public static final int PRESENTATIONSTYLE_FIELD_NUMBER = 5;
    public static final int TRANSITIONSTYLE_FIELD_NUMBER = 6;
    public static final int TRANSITIONTYPE_FIELD_NUMBER = 4;
    private static final ZPNavigation DEFAULT_INSTANCE = new ZPNavigation();
    private ZPNavigationConfiguration configuration_;
    private int presentationStyle_;
    private int transitionStyle_;
    private int transitionType_;
    private String navigationUid_ = "";
    private String destinationId_ = "";
    private String navigationKey_ = "";

    static {
      GeneratedMessageLite.registerDefaultInstance(ZPNavigation.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ZPNavigation parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ZPNavigation parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setConfiguration(ZPNavigationConfiguration.Builder builderForValue) {
      configuration_ = (ZPNavigationConfiguration) builderForValue.build();
    }

    private void setDestinationIdBytes(ByteString value) {
      destinationId_ = ChatAdapterUtils.toCheckedUtf8String(value, value);
    }

    private void setNavigationKeyBytes(ByteString value) {
      navigationKey_ = ChatAdapterUtils.toCheckedUtf8String(value, value);
    }

    private void setNavigationUidBytes(ByteString value) {
      navigationUid_ = ChatAdapterUtils.toCheckedUtf8String(value, value);
    }

    // Entry point through which the lite runtime creates instances, builders and the parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new ZPNavigation();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          {
            Object[] objects = {"navigationUid_", "destinationId_", "navigationKey_", "transitionType_",
                "presentationStyle_", "transitionStyle_", "configuration_"};
            // Encoded field layout; the names above are bound to it in order.
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\f\u0005\f\u0006\f\u0007\t",
                objects);
          }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          {
            // Lazily created once, guarded by double-checked locking.
            Parser<ZPNavigation> parser = PARSER;
            if (parser == null) {
              synchronized (ZPNavigation.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new m0_2();
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static Builder newBuilder(ZPNavigation prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ZPNavigation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ZPNavigation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setConfiguration(ZPNavigationConfiguration value) {
      value.getClass();
      this.configuration_ = value;
    }

    public static ZPNavigation parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ZPNavigation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ZPNavigation parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ZPNavigation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ZPNavigation parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ZPNavigation parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ZPNavigation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ZPNavigation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private ZPNavigation() {}

    private void clearConfiguration() {
      configuration_ = null;
    }

    private void clearDestinationId() {
      destinationId_ = getDefaultInstance().getDestinationId();
    }

    private void clearNavigationKey() {
      navigationKey_ = getDefaultInstance().getNavigationKey();
    }

    private void clearNavigationUid() {
      navigationUid_ = getDefaultInstance().getNavigationUid();
    }

    private void clearPresentationStyle() {
      presentationStyle_ = 0;
    }

    private void clearTransitionStyle() {
      transitionStyle_ = 0;
    }

    private void clearTransitionType() {
      transitionType_ = 0;
    }

    public static ZPNavigation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private void mergeConfiguration(ZPNavigationConfiguration value) {
      value.getClass();
      ZPNavigationConfiguration current = this.configuration_;
      this.configuration_ = current != null
          && current != ZPNavigationConfiguration.getDefaultInstance()
          ? (ZPNavigationConfiguration) ((ZPNavigationConfiguration.Builder) ZPNavigationConfiguration.newBuilder(this.configuration_)
          .mergeFrom(value)).buildPartial() : value;
    }

    public static Parser<ZPNavigation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDestinationId(String value) {
      value.getClass();
      this.destinationId_ = value;
    }

    private void setNavigationKey(String value) {
      value.getClass();
      this.navigationKey_ = value;
    }

    private void setNavigationUid(String value) {
      value.getClass();
      this.navigationUid_ = value;
    }

    private void setPresentationStyle(ZPPresentationStyle value) {
      value.getClass();
      presentationStyle_ = value.getNumber();
    }

    private void setPresentationStyleValue(int value) {
      this.presentationStyle_ = value;
    }

    private void setTransitionStyle(ZPTransitionStyle value) {
      value.getClass();
      transitionStyle_ = value.getNumber();
    }

    private void setTransitionStyleValue(int value) {
      this.transitionStyle_ = value;
    }

    private void setTransitionType(ZPTransitionType value) {
      value.getClass();
      transitionType_ = value.getNumber();
    }

    private void setTransitionTypeValue(int value) {
      this.transitionType_ = value;
    }

    @Override
    public ZPNavigationConfiguration getConfiguration() {
      ZPNavigationConfiguration current = this.configuration_;
      return current == null ? ZPNavigationConfiguration.getDefaultInstance() : current;
    }

    @Override
    public String getDestinationId() {
      return destinationId_;
    }

    @Override
    public ByteString getDestinationIdBytes() {
      return ByteString.copyFromUtf8(destinationId_);
    }
  }
}
