package com.zoho.desk.platform.proto;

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

    public interface ZPSizeOrBuilder extends
            // @@protoc_insertion_point(interface_extends:ZPSize)
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * <code>.ZPSizeValueType valueType = 1;</code>
         * @return The enum numeric value on the wire for valueType.
         */
        int getValueTypeValue();
        /**
         * <code>.ZPSizeValueType valueType = 1;</code>
         * @return The valueType.
         */
        ZPSize.ZPSizeValueType getValueType();

        /**
         * <code>float value = 2;</code>
         * @return The value.
         */
        float getValue();

        @Override
        boolean isInitialized();
    }
    /**
     * Protobuf type {@code ZPSize}
     */
    public static final class ZPSize extends
            GeneratedMessageLite<ZPSize, ZPSize.Builder> implements
            // @@protoc_insertion_point(message_implements:ZPSize)
            ZPSizeOrBuilder {
        private ZPSize() {
        }

        /**
         * Protobuf enum {@code ZPSizeValueType}
         */
        public enum ZPSizeValueType implements Internal.EnumLite {
            /**
             * <code>none = 0;</code>
             */
            none(0),
            /**
             * <code>stretchToParent = 1;</code>
             */
            stretchToParent(1),
            /**
             * <code>wrapContent = 2;</code>
             */
            wrapContent(2),
            /**
             * <code>staticValue = 3;</code>
             */
            staticValue(3),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>none = 0;</code>
             */
            public static final int none_VALUE = 0;
            /**
             * <code>stretchToParent = 1;</code>
             */
            public static final int stretchToParent_VALUE = 1;
            /**
             * <code>wrapContent = 2;</code>
             */
            public static final int wrapContent_VALUE = 2;
            /**
             * <code>staticValue = 3;</code>
             */
            public static final int staticValue_VALUE = 3;


            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return number;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ZPSizeValueType valueOf(int value) {
                return forNumber(value);
            }

            public static ZPSizeValueType forNumber(int value) {
                switch (value) {
                    case 0: return none;
                    case 1: return stretchToParent;
                    case 2: return wrapContent;
                    case 3: return staticValue;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<ZPSizeValueType>
            internalGetValueMap() {
                return valueMap;
            }
            public static final Internal.EnumLiteMap<
                    ZPSizeValueType> valueMap = new Internal.EnumLiteMap<ZPSizeValueType>() {
                public ZPSizeValueType findValueByNumber(int number) {
                    return ZPSizeValueType.forNumber(number);
                }
            };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return ZPSizeValueTypeVerifier.INSTANCE;
            }

            public static final class ZPSizeValueTypeVerifier implements
                    Internal.EnumVerifier{
                public static final Internal.EnumVerifier INSTANCE =
                        new ZPSizeValueTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return ZPSizeValueType.forNumber(number) != null;
                }
            };

            public final int number;

            private ZPSizeValueType(int value) {
                this.number = value;
            }

        }

        public static final int VALUETYPE_FIELD_NUMBER = 1;
        private int valueType_;
        /**
         * <code>.ZPSizeValueType valueType = 1;</code>
         * @return The enum numeric value on the wire for valueType.
         */
        @Override
        public int getValueTypeValue() {
            return valueType_;
        }
        /**
         * <code>.ZPSizeValueType valueType = 1;</code>
         * @return The valueType.
         */
        @Override
        public ZPSizeValueType getValueType() {
            ZPSizeValueType result = ZPSizeValueType.forNumber(valueType_);
            return result == null ? ZPSizeValueType.UNRECOGNIZED : result;
        }
        /**
         * <code>.ZPSizeValueType valueType = 1;</code>
         * @param value The enum numeric value on the wire for valueType to set.
         */
        private void setValueTypeValue(int value) {
            valueType_ = value;
        }
        /**
         * <code>.ZPSizeValueType valueType = 1;</code>
         * @param value The valueType to set.
         */
        private void setValueType(ZPSizeValueType value) {
            value.getClass();
            valueType_ = value.getNumber();
        }
        /**
         * <code>.ZPSizeValueType valueType = 1;</code>
         */
        private void clearValueType() {
            valueType_ = 0;
        }

        public static final int VALUE_FIELD_NUMBER = 2;
        private float value_;
        /**
         * <code>float value = 2;</code>
         * @return The value.
         */
        @Override
        public float getValue() {
            return value_;
        }
        /**
         * <code>float value = 2;</code>
         * @param value The value to set.
         */
        private void setValue(float value) {

            value_ = value;
        }
        /**
         * <code>float value = 2;</code>
         */
        private void clearValue() {

            value_ = 0F;
        }

        public static ZPSize parseFrom(
                CodedInputStream data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPSize parseFrom(
                CodedInputStream data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPSize parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPSize parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPSize parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPSize parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPSize parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPSize parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPSize parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPSize parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPSize parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPSize parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ZPSize prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code ZPSize}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ZPSize, Builder> implements
                // @@protoc_insertion_point(builder_implements:ZPSize)
                ZPSizeOrBuilder {
            // Construct using ZPlatformUIProto.ZPSize.newBuilder()
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.ZPSizeValueType valueType = 1;</code>
             * @return The enum numeric value on the wire for valueType.
             */
            @Override
            public int getValueTypeValue() {
                return instance.getValueTypeValue();
            }
            /**
             * <code>.ZPSizeValueType valueType = 1;</code>
             * @param value The enum numeric value on the wire for valueType to set.
             * @return This builder for chaining.
             */
            public Builder setValueTypeValue(int value) {
                copyOnWrite();
                instance.setValueTypeValue(value);
                return this;
            }
            /**
             * <code>.ZPSizeValueType valueType = 1;</code>
             * @return The valueType.
             */
            @Override
            public ZPSizeValueType getValueType() {
                return instance.getValueType();
            }
            /**
             * <code>.ZPSizeValueType valueType = 1;</code>
             * @param value The valueType to set.
             * @return This builder for chaining.
             */
            public Builder setValueType(ZPSizeValueType value) {
                copyOnWrite();
                instance.setValueType(value);
                return this;
            }
            /**
             * <code>.ZPSizeValueType valueType = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearValueType() {
                copyOnWrite();
                instance.clearValueType();
                return this;
            }

            /**
             * <code>float value = 2;</code>
             * @return The value.
             */
            @Override
            public float getValue() {
                return instance.getValue();
            }
            /**
             * <code>float value = 2;</code>
             * @param value The value to set.
             * @return This builder for chaining.
             */
            public Builder setValue(float value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }
            /**
             * <code>float value = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:ZPSize)
        }
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ZPSize();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "valueType_",
                            "value_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002" +
                                    "\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ZPSize> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPSize.class) {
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


        // @@protoc_insertion_point(class_scope:ZPSize)
        private static final ZPSize DEFAULT_INSTANCE;
        static {
            ZPSize defaultInstance = new ZPSize();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ZPSize.class, defaultInstance);
        }

        public static ZPSize getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ZPSize> PARSER;

        public static Parser<ZPSize> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface ZPSizeAttributeOrBuilder extends
            // @@protoc_insertion_point(interface_extends:ZPSizeAttribute)
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * <code>.ZPSize width = 1;</code>
         * @return Whether the width field is set.
         */
        boolean hasWidth();
        /**
         * <code>.ZPSize width = 1;</code>
         * @return The width.
         */
        ZPSize getWidth();

        /**
         * <code>.ZPSize height = 2;</code>
         * @return Whether the height field is set.
         */
        boolean hasHeight();
        /**
         * <code>.ZPSize height = 2;</code>
         * @return The height.
         */
        ZPSize getHeight();

        /**
         * <code>.ZPSize minWidth = 3;</code>
         * @return Whether the minWidth field is set.
         */
        boolean hasMinWidth();
        /**
         * <code>.ZPSize minWidth = 3;</code>
         * @return The minWidth.
         */
        ZPSize getMinWidth();

        /**
         * <code>.ZPSize maxWidth = 4;</code>
         * @return Whether the maxWidth field is set.
         */
        boolean hasMaxWidth();
        /**
         * <code>.ZPSize maxWidth = 4;</code>
         * @return The maxWidth.
         */
        ZPSize getMaxWidth();

        /**
         * <code>.ZPSize minHeight = 5;</code>
         * @return Whether the minHeight field is set.
         */
        boolean hasMinHeight();
        /**
         * <code>.ZPSize minHeight = 5;</code>
         * @return The minHeight.
         */
        ZPSize getMinHeight();

        /**
         * <code>.ZPSize maxHeight = 6;</code>
         * @return Whether the maxHeight field is set.
         */
        boolean hasMaxHeight();
        /**
         * <code>.ZPSize maxHeight = 6;</code>
         * @return The maxHeight.
         */
        ZPSize getMaxHeight();

        /**
         * <code>string huggingPriority = 7;</code>
         * @return The huggingPriority.
         */
        String getHuggingPriority();
        /**
         * <code>string huggingPriority = 7;</code>
         * @return The bytes for huggingPriority.
         */
        ByteString
        getHuggingPriorityBytes();

        /**
         * <code>string resistentPriority = 8;</code>
         * @return The resistentPriority.
         */
        String getResistentPriority();
        /**
         * <code>string resistentPriority = 8;</code>
         * @return The bytes for resistentPriority.
         */
        ByteString
        getResistentPriorityBytes();

        /**
         * <code>.ZPPadding padding = 9;</code>
         * @return Whether the padding field is set.
         */
        boolean hasPadding();
        /**
         * <code>.ZPPadding padding = 9;</code>
         * @return The padding.
         */
        ZPPadding getPadding();

        /**
         * <code>.ZPZStackPosition position = 10;</code>
         * @return The enum numeric value on the wire for position.
         */
        int getPositionValue();
        /**
         * <code>.ZPZStackPosition position = 10;</code>
         * @return The position.
         */
        ZPSizeAttribute.ZPZStackPosition getPosition();

        @Override
        boolean isInitialized();
    }
    /**
     * Protobuf type {@code ZPSizeAttribute}
     */
    public static final class ZPSizeAttribute extends
            GeneratedMessageLite<
                    ZPSizeAttribute,
                    ZPSizeAttribute.Builder> implements
            // @@protoc_insertion_point(message_implements:ZPSizeAttribute)
            ZPSizeAttributeOrBuilder {
        private ZPSizeAttribute() {
            huggingPriority_ = "";
            resistentPriority_ = "";
        }

        public static final int WIDTH_FIELD_NUMBER = 1;
        private ZPSize width_;
        /**
         * <code>.ZPSize width = 1;</code>
         * @param value The width to set.
         */
        private void setWidth(ZPSize value) {
            value.getClass();
            width_ = value;

        }
        /**
         * <code>.ZPSize width = 1;</code>
         * @param builderForValue The builder whose message is set.
         */
        private void setWidth(ZPSize.Builder builderForValue) {
            width_ = builderForValue.build();
        }
        /**
         * <code>.ZPSize width = 1;</code>
         */
        @SuppressWarnings({"ReferenceEquality", "StringEquality"})
        private void mergeWidth(ZPSize value) {
            value.getClass();
            if (width_ != null &&
                    width_ != ZPSize.getDefaultInstance()) {
                width_ =
                        ZPSize.newBuilder(width_).mergeFrom(value).buildPartial();
            } else {
                width_ = value;

            }
        }
        /**
         * <code>.ZPSize width = 1;</code>
         */
        private void clearWidth()  {
            width_ = null;

        }

        public static final int HEIGHT_FIELD_NUMBER = 2;
        private ZPSize height_;
        /**
         * <code>.ZPSize height = 2;</code>
         * @return The height.
         */
        @Override
        public ZPSize getHeight() {
            return height_ == null ? ZPSize.getDefaultInstance() : height_;
        }
        /**
         * <code>.ZPSize height = 2;</code>
         * @param value The height to set.
         */
        private void setHeight(ZPSize value) {
            value.getClass();
            height_ = value;

        }
        /**
         * <code>.ZPSize height = 2;</code>
         * @param builderForValue The builder whose message is set.
         */
        private void setHeight(ZPSize.Builder builderForValue) {
            height_ = builderForValue.build();
        }
        /**
         * <code>.ZPSize height = 2;</code>
         */
        @SuppressWarnings({"ReferenceEquality", "StringEquality"})
        private void mergeHeight(ZPSize value) {
            value.getClass();
            if (height_ != null &&
                    height_ != ZPSize.getDefaultInstance()) {
                height_ =
                        ZPSize.newBuilder(height_).mergeFrom(value).buildPartial();
            } else {
                height_ = value;

            }
        }
        /**
         * <code>.ZPSize height = 2;</code>
         */
        private void clearHeight()  {
            height_ = null;

        }

        public static final int MINWIDTH_FIELD_NUMBER = 3;
        private ZPSize minWidth_;
        /**
         * <code>.ZPSize minWidth = 3;</code>
         * @return The minWidth.
         */
        @Override
        public ZPSize getMinWidth() {
            return minWidth_ == null ? ZPSize.getDefaultInstance() : minWidth_;
        }
        /**
         * <code>.ZPSize minWidth = 3;</code>
         * @param value The minWidth to set.
         */
        private void setMinWidth(ZPSize value) {
            value.getClass();
            minWidth_ = value;

        }
        /**
         * <code>.ZPSize minWidth = 3;</code>
         * @param builderForValue The builder whose message is set.
         */
        private void setMinWidth(ZPSize.Builder builderForValue) {
            minWidth_ = builderForValue.build();
        }
        /**
         * <code>.ZPSize minWidth = 3;</code>
         */
        @SuppressWarnings({"ReferenceEquality", "StringEquality"})
        private void mergeMinWidth(ZPSize value) {
            value.getClass();
            if (minWidth_ != null &&
                    minWidth_ != ZPSize.getDefaultInstance()) {
                minWidth_ =
                        ZPSize.newBuilder(minWidth_).mergeFrom(value).buildPartial();
            } else {
                minWidth_ = value;

            }
        }
        /**
         * <code>.ZPSize minWidth = 3;</code>
         */
        private void clearMinWidth()  {
            minWidth_ = null;

        }

        public static final int MAXWIDTH_FIELD_NUMBER = 4;
        private ZPSize maxWidth_;
        /**
         * <code>.ZPSize maxWidth = 4;</code>
         * @return The maxWidth.
         */
        @Override
        public ZPSize getMaxWidth() {
            return maxWidth_ == null ? ZPSize.getDefaultInstance() : maxWidth_;
        }
        /**
         * <code>.ZPSize maxWidth = 4;</code>
         * @param value The maxWidth to set.
         */
        private void setMaxWidth(ZPSize value) {
            value.getClass();
            maxWidth_ = value;

        }
        /**
         * <code>.ZPSize maxWidth = 4;</code>
         * @param builderForValue The builder whose message is set.
         */
        private void setMaxWidth(ZPSize.Builder builderForValue) {
            maxWidth_ = builderForValue.build();
        }
        /**
         * <code>.ZPSize maxWidth = 4;</code>
         */
        @SuppressWarnings({"ReferenceEquality", "StringEquality"})
        private void mergeMaxWidth(ZPSize value) {
            value.getClass();
            if (maxWidth_ != null &&
                    maxWidth_ != ZPSize.getDefaultInstance()) {
                maxWidth_ =
                        ZPSize.newBuilder(maxWidth_).mergeFrom(value).buildPartial();
            } else {
                maxWidth_ = value;

            }
        }
        /**
         * <code>.ZPSize maxWidth = 4;</code>
         */
        private void clearMaxWidth()  {
            maxWidth_ = null;

        }

        public static final int MINHEIGHT_FIELD_NUMBER = 5;
        private ZPSize minHeight_;
        /**
         * <code>.ZPSize minHeight = 5;</code>
         * @return The minHeight.
         */
        @Override
        public ZPSize getMinHeight() {
            return minHeight_ == null ? ZPSize.getDefaultInstance() : minHeight_;
        }
        /**
         * <code>.ZPSize minHeight = 5;</code>
         * @param value The minHeight to set.
         */
        private void setMinHeight(ZPSize value) {
            value.getClass();
            minHeight_ = value;

        }
        /**
         * <code>.ZPSize minHeight = 5;</code>
         * @param builderForValue The builder whose message is set.
         */
        private void setMinHeight(ZPSize.Builder builderForValue) {
            minHeight_ = builderForValue.build();
        }
        /**
         * <code>.ZPSize minHeight = 5;</code>
         */
        @SuppressWarnings({"ReferenceEquality", "StringEquality"})
        private void mergeMinHeight(ZPSize value) {
            value.getClass();
            if (minHeight_ != null &&
                    minHeight_ != ZPSize.getDefaultInstance()) {
                minHeight_ =
                        ZPSize.newBuilder(minHeight_).mergeFrom(value).buildPartial();
            } else {
                minHeight_ = value;

            }
        }
        /**
         * <code>.ZPSize minHeight = 5;</code>
         */
        private void clearMinHeight()  {
            minHeight_ = null;

        }

        public static final int MAXHEIGHT_FIELD_NUMBER = 6;
        private ZPSize maxHeight_;
        /**
         * <code>.ZPSize maxHeight = 6;</code>
         * @return The maxHeight.
         */
        @Override
        public ZPSize getMaxHeight() {
            return maxHeight_ == null ? ZPSize.getDefaultInstance() : maxHeight_;
        }
        /**
         * <code>.ZPSize maxHeight = 6;</code>
         * @param value The maxHeight to set.
         */
        private void setMaxHeight(ZPSize value) {
            value.getClass();
            maxHeight_ = value;

        }
        /**
         * <code>.ZPSize maxHeight = 6;</code>
         * @param builderForValue The builder whose message is set.
         */
        private void setMaxHeight(ZPSize.Builder builderForValue) {
            maxHeight_ = builderForValue.build();
        }
        /**
         * <code>.ZPSize maxHeight = 6;</code>
         */
        @SuppressWarnings({"ReferenceEquality", "StringEquality"})
        private void mergeMaxHeight(ZPSize value) {
            value.getClass();
            if (maxHeight_ != null &&
                    maxHeight_ != ZPSize.getDefaultInstance()) {
                maxHeight_ =
                        ZPSize.newBuilder(maxHeight_).mergeFrom(value).buildPartial();
            } else {
                maxHeight_ = value;

            }
        }
        /**
         * <code>.ZPSize maxHeight = 6;</code>
         */
        private void clearMaxHeight()  {
            maxHeight_ = null;

        }

        public static final int HUGGINGPRIORITY_FIELD_NUMBER = 7;
        private String huggingPriority_;
        /**
         * <code>string huggingPriority = 7;</code>
         * @return The huggingPriority.
         */
        @Override
        public String getHuggingPriority() {
            return huggingPriority_;
        }
        /**
         * <code>string huggingPriority = 7;</code>
         * @return The bytes for huggingPriority.
         */
        @Override
        public ByteString
        getHuggingPriorityBytes() {
            return ByteString.copyFromUtf8(huggingPriority_);
        }
        /**
         * <code>string huggingPriority = 7;</code>
         * @param value The huggingPriority to set.
         */
        private void setHuggingPriority(
                String value) {
            value.getClass();

            huggingPriority_ = value;
        }
        /**
         * <code>string huggingPriority = 7;</code>
         */
        private void clearHuggingPriority() {

            huggingPriority_ = getDefaultInstance().getHuggingPriority();
        }
        /**
         * <code>string huggingPriority = 7;</code>
         * @param value The bytes for huggingPriority to set.
         */
        private void setHuggingPriorityBytes(
                ByteString value) {
            huggingPriority_ = ChatAdapterUtils.toUtf8String(value, value);

        }

        public static final int RESISTENTPRIORITY_FIELD_NUMBER = 8;
        private String resistentPriority_;
        /**
         * <code>string resistentPriority = 8;</code>
         * @param value The resistentPriority to set.
         */
        private void setResistentPriority(
                String value) {
            value.getClass();

            resistentPriority_ = value;
        }
        /**
         * <code>string resistentPriority = 8;</code>
         */
        private void clearResistentPriority() {

            resistentPriority_ = getDefaultInstance().getResistentPriority();
        }
        /**
         * <code>string resistentPriority = 8;</code>
         * @param value The bytes for resistentPriority to set.
         */
        private void setResistentPriorityBytes(
                ByteString value) {
            resistentPriority_ = ChatAdapterUtils.toUtf8String(value, value);

        }

        public static final int PADDING_FIELD_NUMBER = 9;
        private ZPPadding padding_;
        /**
         * <code>.ZPPadding padding = 9;</code>
         * @return The padding.
         */
        @Override
        public ZPPadding getPadding() {
            return padding_ == null ? ZPPadding.getDefaultInstance() : padding_;
        }
        /**
         * <code>.ZPPadding padding = 9;</code>
         * @param value The padding to set.
         */
        private void setPadding(ZPPadding value) {
            value.getClass();
            padding_ = value;

        }
        /**
         * <code>.ZPPadding padding = 9;</code>
         * @param builderForValue The builder whose message is set.
         */
        private void setPadding(ZPPadding.Builder builderForValue) {
            padding_ = (ZPPadding) builderForValue.build();
        }
        /**
         * <code>.ZPPadding padding = 9;</code>
         */
        @SuppressWarnings({"ReferenceEquality", "StringEquality"})
        private void mergePadding(ZPPadding value) {
            value.getClass();
            if (padding_ != null &&
                    padding_ != ZPPadding.getDefaultInstance()) {
                padding_ =
                        ZPPadding.newBuilder(padding_).mergeFrom(value).buildPartial();
            } else {
                padding_ = value;

            }
        }
        /**
         * <code>.ZPPadding padding = 9;</code>
         */
        private void clearPadding()  {
            padding_ = null;

        }

        public static final int POSITION_FIELD_NUMBER = 10;
        private int position_;
        /**
         * <code>.ZPZStackPosition position = 10;</code>
         * @return The enum numeric value on the wire for position.
         */
        @Override
        public int getPositionValue() {
            return position_;
        }
        /**
         * <code>.ZPZStackPosition position = 10;</code>
         * @return The position.
         */
        @Override
        public ZPZStackPosition getPosition() {
            ZPZStackPosition result = ZPZStackPosition.forNumber(position_);
            return result == null ? ZPZStackPosition.UNRECOGNIZED : result;
        }
        /**
         * <code>.ZPZStackPosition position = 10;</code>
         * @param value The enum numeric value on the wire for position to set.
         */
        private void setPositionValue(int value) {
            position_ = value;
        }
        /**
         * <code>.ZPZStackPosition position = 10;</code>
         * @param value The position to set.
         */
        private void setPosition(ZPZStackPosition value) {
            value.getClass();
            position_ = value.getNumber();
        }
        /**
         * <code>.ZPZStackPosition position = 10;</code>
         */
        private void clearPosition() {
            position_ = 0;
        }

        public static ZPSizeAttribute parseFrom(
                CodedInputStream data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPSizeAttribute parseFrom(
                CodedInputStream data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPSizeAttribute parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPSizeAttribute parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPSizeAttribute parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPSizeAttribute parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPSizeAttribute parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPSizeAttribute parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPSizeAttribute parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPSizeAttribute parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPSizeAttribute parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPSizeAttribute parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ZPSizeAttribute prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ZPSizeAttribute();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "width_",
                            "height_",
                            "minWidth_",
                            "maxWidth_",
                            "minHeight_",
                            "maxHeight_",
                            "huggingPriority_",
                            "resistentPriority_",
                            "padding_",
                            "position_",
                    };
                    String info =
                            "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
                                    "\t\u0004\t\u0005\t\u0006\t\u0007\u0208\b\u0208\t\t\n\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ZPSizeAttribute> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPSizeAttribute.class) {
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

        private static final ZPSizeAttribute DEFAULT_INSTANCE;
        static {
            ZPSizeAttribute defaultInstance = new ZPSizeAttribute();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ZPSizeAttribute.class, defaultInstance);
        }

        public static ZPSizeAttribute getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ZPSizeAttribute> PARSER;

        public static Parser<ZPSizeAttribute> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
