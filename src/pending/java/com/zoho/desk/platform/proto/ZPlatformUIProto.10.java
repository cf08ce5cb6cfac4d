package com.zoho.desk.platform.proto;

import com.google.protobuf.AbstractMessageLite;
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

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ZPlatformUIProto {
    
    public interface ZPSubscribeActionOrBuilder extends MessageLiteOrBuilder {
        ZPAnimation getAnimation();
        
        String getActionKey();

        ByteString getActionKeyBytes();
        
        ZPActionDataType getDataTypes(int index);
        
        int getDataTypesCount();
        
        List<ZPActionDataType> getDataTypesList();
        
        int getDataTypesValue(int index);
        
        List<Integer> getDataTypesValueList();

        @Override
        MessageLite getDefaultInstanceForType();
        
        boolean hasAnimation();

        @Override
        boolean isInitialized();
    }
    
    public static final class ZPItem extends GeneratedMessageLite implements ZPItemOrBuilder {
        private ZPItem() {
            key_ = "";
            actions_ = emptyProtobufList();
            items_ = emptyProtobufList();
            includePatternId_ = "";
            conditionalStyleUid_ = "";
            subscribeActions_ = emptyProtobufList();
        }

        private static volatile Parser PARSER;
        private static final ZPItem DEFAULT_INSTANCE = new ZPItem();
        private ZPAnimation animation_;
        private ZPItemInput input_;
        private ZPSizeAttribute itemSizeAttribute_;
        private int itemType_;
        private ZPItemStyle style_;
        private String key_;
        private Internal.ProtobufList actions_;
        private Internal.ProtobufList items_;
        private String includePatternId_;
        private String conditionalStyleUid_;
        private Internal.ProtobufList subscribeActions_;

        // Answers the lite runtime's requests for instances, builders, schema and parser.
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPItem();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{
                            "key_",
                            "itemType_",
                            "style_",
                            "itemSizeAttribute_",
                            "actions_",
                            ZPAction.class,
                            "items_",
                            ZPItem.class,
                            "input_",
                            "animation_",
                            "includePatternId_",
                            "conditionalStyleUid_",
                            "subscribeActions_",
                            ZPSubscribeAction.class,
                    };
                    // Encoded field layout read by the lite runtime.
                    String info = "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0003\u0000\u0001\u0208\u0002\f\u0003\t\u0004\t\u0005"
                            + "\u001b\u0006\u001b\u0007\t\b\t\t\u0208\n\u0208\u000b\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPItem.class) {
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
            }
            throw new UnsupportedOperationException();
        }

        private void addActions(int i, ZPAction action) {
            action.getClass();
            ensureActionsIsMutable();
            actions_.add(i, action);
        }

        private void addItems(int i, ZPItem item) {
            item.getClass();
            ensureItemsIsMutable();
            items_.add(i, item);
        }

        private void addSubscribeActions(int i, ZPSubscribeAction action) {
            action.getClass();
            ensureSubscribeActionsIsMutable();
            subscribeActions_.add(i, action);
        }

        public static Builder newBuilder(ZPItem item) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(item);
        }

        public static ZPItem parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static ZPItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setActions(int i, ZPAction action) {
            action.getClass();
            ensureActionsIsMutable();
            actions_.set(i, action);
        }

        private void setAnimation(ZPAnimation animation_) {
            animation_.getClass();
            this.animation_ = animation_;
        }

        private void setInput(ZPItemInput input_) {
            input_.getClass();
            this.input_ = input_;
        }

        private void setItemSizeAttribute(ZPSizeAttribute itemSizeAttribute_) {
            itemSizeAttribute_.getClass();
            this.itemSizeAttribute_ = itemSizeAttribute_;
        }

        private void setItems(int i, ZPItem item) {
            item.getClass();
            ensureItemsIsMutable();
            items_.set(i, item);
        }

        private void setStyle(ZPItemStyle style_) {
            style_.getClass();
            this.style_ = style_;
        }

        private void setSubscribeActions(int i, ZPSubscribeAction action) {
            action.getClass();
            ensureSubscribeActionsIsMutable();
            subscribeActions_.set(i, action);
        }

        private void addActions(ZPAction.Builder builder) {
            ensureActionsIsMutable();
            actions_.add((ZPAction) builder.build());
        }

        private void addItems(Builder builder) {
            ensureItemsIsMutable();
            items_.add((ZPItem) builder.build());
        }

        private void addSubscribeActions(ZPSubscribeAction.Builder builder) {
            ensureSubscribeActionsIsMutable();
            subscribeActions_.add((ZPSubscribeAction) builder.build());
        }

        public static ZPItem parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        private void addActions(ZPAction action) {
            action.getClass();
            ensureActionsIsMutable();
            actions_.add(action);
        }

        private void addItems(ZPItem item) {
            item.getClass();
            ensureItemsIsMutable();
            items_.add(item);
        }

        private void addSubscribeActions(ZPSubscribeAction action) {
            action.getClass();
            ensureSubscribeActionsIsMutable();
            subscribeActions_.add(action);
        }

        public static ZPItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPItem parseFrom(InputStream stream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static ZPItem parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static ZPItem parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static ZPItem parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static ZPItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void addAllActions(Iterable<? extends ZPAction> values) {
            ensureActionsIsMutable();
            AbstractMessageLite.addAll(values, actions_);
        }

        private void addAllItems(Iterable<? extends ZPItem> values) {
            ensureItemsIsMutable();
            AbstractMessageLite.addAll(values, items_);
        }

        private void addAllSubscribeActions(Iterable<? extends ZPSubscribeAction> values) {
            ensureSubscribeActionsIsMutable();
            AbstractMessageLite.addAll(values, subscribeActions_);
        }

        private void clearActions() {
            actions_ = emptyProtobufList();
        }

        private void clearAnimation() {
            animation_ = null;
        }

        private void clearConditionalStyleUid() {
            conditionalStyleUid_ = getDefaultInstance().getConditionalStyleUid();
        }

        private void clearIncludePatternId() {
            includePatternId_ = getDefaultInstance().getIncludePatternId();
        }

        private void clearInput() {
            input_ = null;
        }

        private void clearItemSizeAttribute() {
            itemSizeAttribute_ = null;
        }

        private void clearItemType() {
            itemType_ = 0;
        }

        private void clearItems() {
            items_ = emptyProtobufList();
        }

        private void clearKey() {
            key_ = getDefaultInstance().getKey();
        }

        private void clearStyle() {
            style_ = null;
        }

        private void clearSubscribeActions() {
            subscribeActions_ = emptyProtobufList();
        }

        public static ZPItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeAnimation(ZPAnimation animation) {
            animation.getClass();
            ZPAnimation animation_ = this.animation_;
            this.animation_ = animation_ != null && animation_ != ZPAnimation.getDefaultInstance()
                    ? (ZPAnimation) ((ZPAnimation.Builder) ZPAnimation.newBuilder(this.animation_).mergeFrom(animation))
                    .buildPartial() : animation;
        }

        private void mergeInput(ZPItemInput input) {
            input.getClass();
            ZPItemInput input_ = this.input_;
            this.input_ = input_ != null && input_ != ZPItemInput.getDefaultInstance()
                    ? (ZPItemInput) ((ZPItemInput.Builder) ZPItemInput.newBuilder(this.input_).mergeFrom(input))
                    .buildPartial() : input;
        }

        private void mergeItemSizeAttribute(ZPSizeAttribute attribute) {
            attribute.getClass();
            ZPSizeAttribute itemSizeAttribute_ = this.itemSizeAttribute_;
            this.itemSizeAttribute_ = itemSizeAttribute_ != null
                    && itemSizeAttribute_ != ZPSizeAttribute.getDefaultInstance()
                    ? (ZPSizeAttribute) ((ZPSizeAttribute.Builder) ZPSizeAttribute.newBuilder(this.itemSizeAttribute_)
                    .mergeFrom(attribute)).buildPartial() : attribute;
        }

        private void mergeStyle(ZPItemStyle style) {
            style.getClass();
            ZPItemStyle style_ = this.style_;
            this.style_ = style_ != null && style_ != ZPItemStyle.getDefaultInstance()
                    ? (ZPItemStyle) ((ZPItemStyle.Builder) ZPItemStyle.newBuilder(this.style_).mergeFrom(style))
                    .buildPartial() : style;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeActions(int i) {
            ensureActionsIsMutable();
            actions_.remove(i);
        }

        private void removeItems(int i) {
            ensureItemsIsMutable();
            items_.remove(i);
        }

        private void removeSubscribeActions(int i) {
            ensureSubscribeActionsIsMutable();
            subscribeActions_.remove(i);
        }

        private void setConditionalStyleUid(String conditionalStyleUid_) {
            conditionalStyleUid_.getClass();
            this.conditionalStyleUid_ = conditionalStyleUid_;
        }

        private void setIncludePatternId(String includePatternId_) {
            includePatternId_.getClass();
            this.includePatternId_ = includePatternId_;
        }

        private void setItemType(ZPItemType type) {
            type.getClass();
            itemType_ = type.getNumber();
        }

        private void setItemTypeValue(int itemType_) {
            this.itemType_ = itemType_;
        }

        private void setKey(String key_) {
            key_.getClass();
            this.key_ = key_;
        }

        @Override
        public ZPAction getActions(int i) {
            return (ZPAction) actions_.get(i);
        }

        @Override
        public int getActionsCount() {
            return actions_.size();
        }

        @Override
        public List<ZPAction> getActionsList() {
            return actions_;
        }

        public ZPActionOrBuilder getActionsOrBuilder(int i) {
            return (ZPActionOrBuilder) actions_.get(i);
        }

        public List<? extends ZPActionOrBuilder> getActionsOrBuilderList() {
            return actions_;
        }

        @Override
        public ZPAnimation getAnimation() {
            ZPAnimation animation_ = this.animation_;
            return animation_ == null ? ZPAnimation.getDefaultInstance() : animation_;
        }

        @Override
        public String getConditionalStyleUid() {
            return conditionalStyleUid_;
        }

        @Override
        public ByteString getConditionalStyleUidBytes() {
            return ByteString.copyFromUtf8(conditionalStyleUid_);
        }

        @Override
        public String getIncludePatternId() {
            return includePatternId_;
        }

        @Override
        public ByteString getIncludePatternIdBytes() {
            return ByteString.copyFromUtf8(includePatternId_);
        }

        @Override
        public ZPItemInput getInput() {
            ZPItemInput input_ = this.input_;
            return input_ == null ? ZPItemInput.getDefaultInstance() : input_;
        }

        @Override
        public ZPSizeAttribute getItemSizeAttribute() {
            ZPSizeAttribute itemSizeAttribute_ = this.itemSizeAttribute_;
            return itemSizeAttribute_ == null ? ZPSizeAttribute.getDefaultInstance() : itemSizeAttribute_;
        }

        @Override
        public ZPItemType getItemType() {
            ZPItemType type = ZPItemType.forNumber(itemType_);
            return type == null ? ZPItemType.UNRECOGNIZED : type;
        }

        @Override
        public int getItemTypeValue() {
            return itemType_;
        }

        @Override
        public ZPItem getItems(int i) {
            return (ZPItem) items_.get(i);
        }

        @Override
        public int getItemsCount() {
            return items_.size();
        }

        @Override
        public List<ZPItem> getItemsList() {
            return items_;
        }

        public ZPItemOrBuilder getItemsOrBuilder(int i) {
            return (ZPItemOrBuilder) items_.get(i);
        }

        public List<? extends ZPItemOrBuilder> getItemsOrBuilderList() {
            return items_;
        }

        @Override
        public String getKey() {
            return key_;
        }

        @Override
        public ByteString getKeyBytes() {
            return ByteString.copyFromUtf8(key_);
        }

        @Override
        public ZPItemStyle getStyle() {
            ZPItemStyle style_ = this.style_;
            return style_ == null ? ZPItemStyle.getDefaultInstance() : style_;
        }

        @Override
        public ZPSubscribeAction getSubscribeActions(int i) {
            return (ZPSubscribeAction) subscribeActions_.get(i);
        }

        @Override
        public int getSubscribeActionsCount() {
            return subscribeActions_.size();
        }

        @Override
        public List<ZPSubscribeAction> getSubscribeActionsList() {
            return subscribeActions_;
        }

        public ZPSubscribeActionOrBuilder getSubscribeActionsOrBuilder(int i) {
            return (ZPSubscribeActionOrBuilder) subscribeActions_.get(i);
        }

        public List<? extends ZPSubscribeActionOrBuilder> getSubscribeActionsOrBuilderList() {
            return subscribeActions_;
        }

        @Override
        public boolean hasAnimation() {
            return animation_ != null;
        }

        @Override
        public boolean hasInput() {
            return input_ != null;
        }

        @Override
        public boolean hasItemSizeAttribute() {
            return itemSizeAttribute_ != null;
        }

        @Override
        public boolean hasStyle() {
            return style_ != null;
        }
    }
}
