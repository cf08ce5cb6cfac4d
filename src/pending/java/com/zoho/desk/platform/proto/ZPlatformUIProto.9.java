package com.zoho.desk.platform.proto;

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

public final class ZPlatformUIProto {

    public static final class ZPAnimationPattern extends
            GeneratedMessageLite<ZPAnimationPattern, ZPAnimationPattern.Builder> implements ZPAnimationPatternOrBuilder {
        public static final int ANIMATION_UID_FIELD_NUMBER = 1;
        private String animationUid_;
        public static final int ANIMATION_FIELD_NUMBER = 2;
        private ZPAnimation animation_;

        private ZPAnimationPattern() {
            animationUid_ = "";
        }

        @Override
        public String getAnimationUid() {
            return animationUid_;
        }

        @Override
        public ByteString getAnimationUidBytes() {
            return ByteString.copyFromUtf8(animationUid_);
        }

        private void setAnimationUid(
                String value) {
            value.getClass();

            animationUid_ = value;
        }

        private void clearAnimationUid() {
            animationUid_ = getDefaultInstance().getAnimationUid();
        }

        private void setAnimationUidBytes(
                ByteString value) {
            animationUid_ = ChatAdapterUtils.toUtf8String(value, value);
        }

        @Override
        public boolean hasAnimation() {
            return animation_ != null;
        }

        @Override
        public ZPAnimation getAnimation() {
            return animation_ == null ? ZPAnimation.getDefaultInstance() : animation_;
        }

        private void setAnimation(ZPAnimation value) {
            value.getClass();
            animation_ = value;
            
        }


        private void setAnimation(
                ZPAnimation.Builder builderForValue) {
            animation_ = (ZPAnimation) builderForValue.build();
            
        }


        private void mergeAnimation(ZPAnimation value) {
            value.getClass();
            if (animation_ != null &&
                    animation_ != ZPAnimation.getDefaultInstance()) {
                animation_ =
                        (ZPAnimation) ((ZPAnimation.Builder) ZPAnimation.newBuilder(animation_).mergeFrom(value)).buildPartial()
                ;
            } else {
                animation_ = value;
            }
            
        }

        private void clearAnimation() {
            animation_ = null;
            
        }


        public static ZPAnimationPattern parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPAnimationPattern parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPAnimationPattern parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPAnimationPattern parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPAnimationPattern parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPAnimationPattern parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPAnimationPattern parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPAnimationPattern parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPAnimationPattern parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPAnimationPattern parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPAnimationPattern parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPAnimationPattern parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ZPAnimationPattern prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        public static final class Builder extends
                GeneratedMessageLite.Builder<ZPAnimationPattern, Builder>
                implements ZPAnimationPatternOrBuilder {
            // Construct using ZPAnimationPattern.newBuilder()
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getAnimationUid() {
                return instance.getAnimationUid();
            }
            @Override
            public ByteString getAnimationUidBytes() {
                return instance.getAnimationUidBytes();
            }
            public Builder setAnimationUid(
                    String value) {
                copyOnWrite();
                instance.setAnimationUid(value);
                return this;
            }
            public Builder clearAnimationUid() {
                copyOnWrite();
                instance.clearAnimationUid();
                return this;
            }

            public Builder setAnimationUidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAnimationUidBytes(value);
                return this;
            }

            @Override
            public boolean hasAnimation() {
                return instance.hasAnimation();
            }
            @Override
            public ZPAnimation getAnimation() {
                return instance.getAnimation();
            }
            public Builder setAnimation(ZPAnimation value) {
                copyOnWrite();
                instance.setAnimation(value);
                return this;
            }
            public Builder setAnimation(
                    ZPAnimation.Builder builderForValue) {
                copyOnWrite();
                instance.setAnimation(builderForValue);
                return this;
            }
            public Builder mergeAnimation(ZPAnimation value) {
                copyOnWrite();
                instance.mergeAnimation(value);
                return this;
            }
            public Builder clearAnimation() {
                copyOnWrite();
                instance.clearAnimation();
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
                    return new ZPAnimationPattern();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "animationUid_",
                        "animation_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                    "\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ZPAnimationPattern> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPAnimationPattern.class) {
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


        private static final ZPAnimationPattern DEFAULT_INSTANCE;
        static {
            ZPAnimationPattern defaultInstance = new ZPAnimationPattern();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ZPAnimationPattern.class, defaultInstance);
        }

        public static ZPAnimationPattern getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ZPAnimationPattern> PARSER;

        public static Parser<ZPAnimationPattern> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface ZPAnimationPatternOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The animationUid.
         */
        String getAnimationUid();
        /**
         * @return The bytes for animationUid.
         */
        ByteString
        getAnimationUidBytes();

        /**
         * @return Whether the animation field is set.
         */
        boolean hasAnimation();
        /**
         * @return The animation.
         */
        ZPAnimation getAnimation();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class ZPItemInput extends
            GeneratedMessageLite<ZPItemInput, ZPItemInput.Builder> implements ZPItemInputOrBuilder {
        public static final int PLACEHOLDER_FIELD_NUMBER = 1;
        private String placeholder_;
        public static final int RETURNTYPE_FIELD_NUMBER = 2;
        private String returnType_;
        public static final int INPUTTYPE_FIELD_NUMBER = 3;
        private int inputType_;

        private ZPItemInput() {
            placeholder_ = "";
            returnType_ = "";
        }

        @Override
        public String getPlaceholder() {
            return placeholder_;
        }

        @Override
        public ByteString getPlaceholderBytes() {
            return ByteString.copyFromUtf8(placeholder_);
        }

        private void setPlaceholder(
                String value) {
            value.getClass();

            placeholder_ = value;
        }

        private void clearPlaceholder() {
            placeholder_ = getDefaultInstance().getPlaceholder();
        }

        private void setPlaceholderBytes(
                ByteString value) {
            placeholder_ = ChatAdapterUtils.toUtf8String(value, value);
        }

        @Override
        public String getReturnType() {
            return returnType_;
        }

        @Override
        public ByteString getReturnTypeBytes() {
            return ByteString.copyFromUtf8(returnType_);
        }

        private void setReturnType(
                String value) {
            value.getClass();

            returnType_ = value;
        }

        private void clearReturnType() {
            returnType_ = getDefaultInstance().getReturnType();
        }

        private void setReturnTypeBytes(
                ByteString value) {
            returnType_ = ChatAdapterUtils.toUtf8String(value, value);
        }

        @Override
        public int getInputTypeValue() {
            return inputType_;
        }

        @Override
        public ZPInputType getInputType() {
            ZPInputType result = ZPInputType.forNumber(inputType_);
            return result == null ? ZPInputType.UNRECOGNIZED : result;
        }

        private void setInputTypeValue(int value) {
            
            inputType_ = value;
        }

        private void setInputType(ZPInputType value) {
            value.getClass();
            inputType_ = value.getNumber();
        }


        private void clearInputType() {
            
            inputType_ = 0;
        }


        public static ZPItemInput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPItemInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPItemInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPItemInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPItemInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPItemInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPItemInput parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPItemInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPItemInput parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPItemInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPItemInput parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPItemInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ZPItemInput prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        public static final class Builder extends
                GeneratedMessageLite.Builder<ZPItemInput, Builder>
                implements ZPItemInputOrBuilder {
            // Construct using ZPItemInput.newBuilder()
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getPlaceholder() {
                return instance.getPlaceholder();
            }
            @Override
            public ByteString getPlaceholderBytes() {
                return instance.getPlaceholderBytes();
            }
            public Builder setPlaceholder(
                    String value) {
                copyOnWrite();
                instance.setPlaceholder(value);
                return this;
            }
            public Builder clearPlaceholder() {
                copyOnWrite();
                instance.clearPlaceholder();
                return this;
            }

            public Builder setPlaceholderBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPlaceholderBytes(value);
                return this;
            }

            @Override
            public String getReturnType() {
                return instance.getReturnType();
            }
            @Override
            public ByteString getReturnTypeBytes() {
                return instance.getReturnTypeBytes();
            }
            public Builder setReturnType(
                    String value) {
                copyOnWrite();
                instance.setReturnType(value);
                return this;
            }
            public Builder clearReturnType() {
                copyOnWrite();
                instance.clearReturnType();
                return this;
            }

            public Builder setReturnTypeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setReturnTypeBytes(value);
                return this;
            }

            @Override
            public int getInputTypeValue() {
                return instance.getInputTypeValue();
            }
            public Builder setInputTypeValue(int value) {
                copyOnWrite();
                instance.setInputTypeValue(value);
                return this;
            }

            @Override
            public ZPInputType getInputType() {
                return instance.getInputType();
            }
            public Builder setInputType(ZPInputType value) {
                copyOnWrite();
                instance.setInputType(value);
                return this;
            }
            public Builder clearInputType() {
                copyOnWrite();
                instance.clearInputType();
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
                    return new ZPItemInput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "placeholder_",
                        "returnType_",
                        "inputType_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
                                    "\u0208\u0003\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ZPItemInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPItemInput.class) {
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


        private static final ZPItemInput DEFAULT_INSTANCE;
        static {
            ZPItemInput defaultInstance = new ZPItemInput();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ZPItemInput.class, defaultInstance);
        }

        public static ZPItemInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ZPItemInput> PARSER;

        public static Parser<ZPItemInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface ZPItemInputOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * @return The placeholder.
         */
        String getPlaceholder();
        /**
         * @return The bytes for placeholder.
         */
        ByteString
        getPlaceholderBytes();

        /**
         * @return The returnType.
         */
        String getReturnType();
        /**
         * @return The bytes for returnType.
         */
        ByteString
        getReturnTypeBytes();

        /**
         * @return The enum numeric value on the wire for inputType.
         */
        int getInputTypeValue();
        /**
         * @return The inputType.
         */
        ZPInputType getInputType();

        @Override
        boolean isInitialized();
    }

    public static final class ZPItem extends
            GeneratedMessageLite<ZPItem, ZPItem.Builder> implements ZPItemOrBuilder {
        public static final int KEY_FIELD_NUMBER = 1;
        private String key_ = "";
        public static final int ITEMTYPE_FIELD_NUMBER = 2;
        private int itemType_;
        public static final int STYLE_FIELD_NUMBER = 3;
        private ZPItemStyle style_;
        public static final int ITEMSIZEATTRIBUTE_FIELD_NUMBER = 4;
        private ZPSizeAttribute itemSizeAttribute_;
        public static final int ACTIONS_FIELD_NUMBER = 5;
        private Internal.ProtobufList actions_ =
                emptyProtobufList();
        public static final int ITEMS_FIELD_NUMBER = 6;
        private Internal.ProtobufList items_ =
                emptyProtobufList();
        public static final int INPUT_FIELD_NUMBER = 7;
        private ZPItemInput input_;
        public static final int ANIMATION_FIELD_NUMBER = 8;
        private ZPAnimation animation_;
        public static final int INCLUDEPATTERN_ID_FIELD_NUMBER = 9;
        private String includePatternId_ = "";
        public static final int CONDITIONALSTYLE_UID_FIELD_NUMBER = 10;
        private String conditionalStyleUid_ = "";
        public static final int SUBSCRIBEACTIONS_FIELD_NUMBER = 11;
        private Internal.ProtobufList subscribeActions_ =
                emptyProtobufList();

        private void setKeyBytes(
                ByteString value) {
            key_ = ChatAdapterUtils.toUtf8String(value, value);
        }

        private void setStyle(
                ZPItemStyle.Builder builderForValue) {
            style_ = (ZPItemStyle) builderForValue.build();
            
        }


        private void setItemSizeAttribute(
                ZPSizeAttribute.Builder builderForValue) {
            itemSizeAttribute_ = (ZPSizeAttribute) builderForValue.build();
            
        }


        private void ensureActionsIsMutable() {
            Internal.ProtobufList actions =
                    actions_;
            if (!((AbstractProtobufList) actions).isMutable) {
                actions_ =
                        GeneratedMessageLite.mutableCopy(actions);
            }
        }

        private void setActions(
                int index, ZPAction.Builder builderForValue) {
            ensureActionsIsMutable();
            actions_.set(index, (ZPAction) builderForValue.build());
            
        }

        private void addActions(
                int index, ZPAction.Builder builderForValue) {
            ensureActionsIsMutable();
            actions_.add(index, (ZPAction) builderForValue.build());
            
        }


        private void ensureItemsIsMutable() {
            Internal.ProtobufList items =
                    items_;
            if (!((AbstractProtobufList) items).isMutable) {
                items_ =
                        GeneratedMessageLite.mutableCopy(items);
            }
        }

        private void setItems(
                int index, Builder builderForValue) {
            ensureItemsIsMutable();
            items_.set(index, (ZPItem) builderForValue.build());
            
        }

        private void addItems(
                int index, Builder builderForValue) {
            ensureItemsIsMutable();
            items_.add(index, (ZPItem) builderForValue.build());
            
        }


        private void setInput(
                ZPItemInput.Builder builderForValue) {
            input_ = (ZPItemInput) builderForValue.build();
            
        }


        private void setAnimation(
                ZPAnimation.Builder builderForValue) {
            animation_ = (ZPAnimation) builderForValue.build();
            
        }


        private void setIncludePatternIdBytes(
                ByteString value) {
            includePatternId_ = ChatAdapterUtils.toUtf8String(value, value);
        }

        private void setConditionalStyleUidBytes(
                ByteString value) {
            conditionalStyleUid_ = ChatAdapterUtils.toUtf8String(value, value);
        }

        private void ensureSubscribeActionsIsMutable() {
            Internal.ProtobufList subscribeActions =
                    subscribeActions_;
            if (!((AbstractProtobufList) subscribeActions).isMutable) {
                subscribeActions_ =
                        GeneratedMessageLite.mutableCopy(subscribeActions);
            }
        }

        private void setSubscribeActions(
                int index, ZPSubscribeAction.Builder builderForValue) {
            ensureSubscribeActionsIsMutable();
            subscribeActions_.set(index, (ZPSubscribeAction) builderForValue.build());
            
        }

        private void addSubscribeActions(
                int index, ZPSubscribeAction.Builder builderForValue) {
            ensureSubscribeActionsIsMutable();
            subscribeActions_.add(index, (ZPSubscribeAction) builderForValue.build());
            
        }


        public static ZPItem parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPItem parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }


        private static final ZPItem DEFAULT_INSTANCE;
        static {
            ZPItem defaultInstance = new ZPItem();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ZPItem.class, defaultInstance);
        }

        private static volatile Parser<ZPItem> PARSER;
    }

}
