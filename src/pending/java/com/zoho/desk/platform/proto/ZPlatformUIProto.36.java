package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.m0_2;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ZPlatformUIProto {

    public interface ZPScreenOrBuilder extends MessageLiteOrBuilder {

        ZPScreen.ZPScreenConfiguration getConfiguration();

        @Override
        MessageLite getDefaultInstanceForType();

        String getModule();

        ByteString getModuleBytes();

        /**
         * @return The passOnAction.
         */
        ZPAction getPassOnAction();

        String getRUid();

        ByteString getRUidBytes();

        /**
         * @return The screenType.
         */
        ZPlatformUIProtoConstants.ZPScreenType getScreenType();

        /**
         * @return The enum numeric value on the wire for screenType.
         */
        int getScreenTypeValue();

        ZPScreen.ZPScrollAnimationType getScrollAnimationType();

        int getScrollAnimationTypeValue();

        ZPSegment getSegments(int index);

        int getSegmentsCount();

        List<ZPSegment> getSegmentsList();

        ZPScreen.ZPRenderType getTypeOfrender();

        int getTypeOfrenderValue();

        String getUid();

        ByteString
                getUidBytes();

        boolean hasConfiguration();

        /**
         * @return Whether the passOnAction field is set.
         */
        boolean hasPassOnAction();

        @Override
        boolean isInitialized();
    }

    public static final class ZPScreen extends
            GeneratedMessageLite implements
            ZPScreenOrBuilder {

        public enum ZPScrollAnimationType implements EnumLite {
            none(0),
            collapse(1),
            nonCollapse(2),
            UNRECOGNIZED(-1),
            ;

            public static final int collapse_VALUE = 1;
            public static final int nonCollapse_VALUE = 2;
            public static final int none_VALUE = 0;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ZPScrollAnimationType valueOf(int value) {
                return forNumber(value);
            }

            public static ZPScrollAnimationType forNumber(int value) {
                switch (value) {
                    case 0:
                        return none;
                    case 1:
                        return collapse;
                    case 2:
                        return nonCollapse;
                    default:
                        return null;
                }
            }

            public static final EnumLiteMap<
                    ZPScrollAnimationType> valueMap =
                    new EnumLiteMap<ZPScrollAnimationType>() {
                        @Override
                        public ZPScrollAnimationType findValueByNumber(
                                int number) {
                            return ZPScrollAnimationType.forNumber(number);
                        }
                    };

            public static EnumLiteMap<ZPScrollAnimationType>
            internalGetValueMap() {
                return valueMap;
            }

            public static final class ZPScrollAnimationTypeVerifier implements
                    EnumVerifier {
                public static final EnumVerifier instance =
                        new ZPScrollAnimationTypeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ZPScrollAnimationType.forNumber(number) != null;
                }
            }

            public static EnumVerifier
            internalGetVerifier() {
                return ZPScrollAnimationTypeVerifier.instance;
            }
            public final int value;

            private ZPScrollAnimationType(int value) {
                this.value = value;
            }
        }

        public enum ZPRenderType implements EnumLite {
            dynamic(0),
            fixed(1),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>dynamic = 0;</code>
             */
            public static final int dynamic_VALUE = 0;
            /**
             * <code>fixed = 1;</code>
             */
            public static final int fixed_VALUE = 1;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @deprecated Use {@link ZPRenderType#forNumber(int)} instead.
             */
            @Deprecated
            public static ZPRenderType valueOf(int value) {
                return forNumber(value);
            }

            public static ZPRenderType forNumber(int value) {
                switch (value) {
                    case 0:
                        return dynamic;
                    case 1:
                        return fixed;
                    default:
                        return null;
                }
            }

            public static EnumLiteMap<ZPRenderType> internalGetValueMap() {
                return valueMap;
            }

            public static final EnumLiteMap<ZPRenderType> valueMap = new EnumLiteMap<ZPRenderType>() {
                @Override
                public ZPRenderType findValueByNumber(int i) {
                    return ZPRenderType.forNumber(i);
                }
            };

            public static final class ZPRenderTypeVerifier implements EnumVerifier {
                public static final EnumVerifier instance = new ZPRenderTypeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ZPRenderType.forNumber(number) != null;
                }
            }

            public static EnumVerifier internalGetVerifier() {
                return ZPRenderTypeVerifier.instance;
            }

            public final int value;

            private ZPRenderType(int value) {
                this.value = value;
            }
        }
    }

    public interface ZPScreenStateOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.ZPSegment containerSegment = 2;</code>
         * @return The containerSegment.
         */
        ZPSegment getContainerSegment();

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * <code>.ZPUIStateType uiState = 1;</code>
         * @return The uiState.
         */
        ZPlatformUIProtoConstants.ZPUIStateType getUiState();

        /**
         * <code>.ZPUIStateType uiState = 1;</code>
         * @return The enum numeric value on the wire for uiState.
         */
        int getUiStateValue();

        /**
         * <code>.ZPSegment containerSegment = 2;</code>
         * @return Whether the containerSegment field is set.
         */
        boolean hasContainerSegment();

        @Override
        boolean isInitialized();
    }

    /**
     * Protobuf type {@code ZPScreenState}
     */
    public static final class ZPScreenState extends
            GeneratedMessageLite<ZPScreenState, ZPScreenState.Builder>
            implements ZPScreenStateOrBuilder {
        private ZPScreenState() {
        }

        private static final ZPScreenState DEFAULT_INSTANCE = new ZPScreenState();
        private static volatile Parser<ZPScreenState> PARSER;

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPScreenState.class, DEFAULT_INSTANCE);
        }

        public static ZPScreenState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ZPScreenState> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPScreenState state) {
            return DEFAULT_INSTANCE.createBuilder(state);
        }

        public static ZPScreenState parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static ZPScreenState parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
        }

        public static ZPScreenState parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPScreenState parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
        }

        public static ZPScreenState parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPScreenState parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
        }

        public static ZPScreenState parseFrom(InputStream stream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static ZPScreenState parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
        }

        public static ZPScreenState parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static ZPScreenState parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
        }

        public static ZPScreenState parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static ZPScreenState parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPScreenState();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"uiState_", "containerSegment_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\t", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    // Lazily create the parser once, guarded by double-checked locking
                    Parser<ZPScreenState> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPScreenState.class) {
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

        /**
         * Protobuf type {@code ZPScreenState}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<ZPScreenState, Builder>
                implements ZPScreenStateOrBuilder {
            // Construct using com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreenState.newBuilder()
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.ZPUIStateType uiState = 1;</code>
             * @return The enum numeric value on the wire for uiState.
             */
            @Override
            public int getUiStateValue() {
                return instance.getUiStateValue();
            }
            /**
             * <code>.ZPUIStateType uiState = 1;</code>
             * @param value The enum numeric value on the wire for uiState to set.
             * @return This builder for chaining.
             */
            public Builder setUiStateValue(int value) {
                copyOnWrite();
                instance.setUiStateValue(value);
                return this;
            }
            /**
             * <code>.ZPUIStateType uiState = 1;</code>
             * @return The uiState.
             */
            @Override
            public ZPlatformUIProtoConstants.ZPUIStateType getUiState() {
                return instance.getUiState();
            }
            /**
             * <code>.ZPUIStateType uiState = 1;</code>
             * @param value The uiState to set.
             * @return This builder for chaining.
             */
            public Builder setUiState(ZPlatformUIProtoConstants.ZPUIStateType value) {
                copyOnWrite();
                instance.setUiState(value);
                return this;
            }
            /**
             * <code>.ZPUIStateType uiState = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearUiState() {
                copyOnWrite();
                instance.clearUiState();
                return this;
            }

            /**
             * <code>.ZPSegment containerSegment = 2;</code>
             * @return Whether the containerSegment field is set.
             */
            @Override
            public boolean hasContainerSegment() {
                return instance.hasContainerSegment();
            }
            /**
             * <code>.ZPSegment containerSegment = 2;</code>
             * @return The containerSegment.
             */
            @Override
            public ZPSegment getContainerSegment() {
                return instance.getContainerSegment();
            }
            /**
             * <code>.ZPSegment containerSegment = 2;</code>
             */
            public Builder setContainerSegment(ZPSegment value) {
                copyOnWrite();
                instance.setContainerSegment(value);
                return this;
            }
            /**
             * <code>.ZPSegment containerSegment = 2;</code>
             */
            public Builder setContainerSegment(
                    ZPSegment.Builder builderForValue) {
                copyOnWrite();
                instance.setContainerSegment(builderForValue);
                return this;
            }
            /**
             * <code>.ZPSegment containerSegment = 2;</code>
             */
            public Builder mergeContainerSegment(ZPSegment value) {
                copyOnWrite();
                instance.mergeContainerSegment(value);
                return this;
            }
            /**
             * <code>.ZPSegment containerSegment = 2;</code>
             */
            public Builder clearContainerSegment() {
                copyOnWrite();
                instance.clearContainerSegment();
                return this;
            }
        }
        public static final int UISTATE_FIELD_NUMBER = 1;
        private int uiState_;
        /**
         * <code>.ZPUIStateType uiState = 1;</code>
         * @return The enum numeric value on the wire for uiState.
         */
        @Override
        public int getUiStateValue() {
            return uiState_;
        }
        /**
         * <code>.ZPUIStateType uiState = 1;</code>
         * @return The uiState.
         */
        @Override
        public ZPlatformUIProtoConstants.ZPUIStateType getUiState() {
            ZPlatformUIProtoConstants.ZPUIStateType result = ZPlatformUIProtoConstants.ZPUIStateType.forNumber(uiState_);
            return result == null ? ZPlatformUIProtoConstants.ZPUIStateType.UNRECOGNIZED : result;
        }
        /**
         * <code>.ZPUIStateType uiState = 1;</code>
         * @param value The enum numeric value on the wire for uiState to set.
         */
        private void setUiStateValue(int value) {
            uiState_ = value;
        }
        /**
         * <code>.ZPUIStateType uiState = 1;</code>
         * @param value The uiState to set.
         */
        private void setUiState(ZPlatformUIProtoConstants.ZPUIStateType value) {
            value.getClass();
            uiState_ = value.getNumber();

        }
        /**
         * <code>.ZPUIStateType uiState = 1;</code>
         */
        private void clearUiState() {

            uiState_ = 0;
        }

        public static final int CONTAINERSEGMENT_FIELD_NUMBER = 2;
        private ZPSegment containerSegment_;
        /**
         * <code>.ZPSegment containerSegment = 2;</code>
         */
        @Override
        public boolean hasContainerSegment() {
            return containerSegment_ != null;
        }
        /**
         * <code>.ZPSegment containerSegment = 2;</code>
         */
        @Override
        public ZPSegment getContainerSegment() {
            return containerSegment_ == null ? ZPSegment.getDefaultInstance() : containerSegment_;
        }
        /**
         * <code>.ZPSegment containerSegment = 2;</code>
         */
        private void setContainerSegment(ZPSegment value) {
            value.getClass();
            containerSegment_ = value;

        }
        /**
         * <code>.ZPSegment containerSegment = 2;</code>
         */
        private void setContainerSegment(ZPSegment.Builder builderForValue) {
            containerSegment_ = (ZPSegment) builderForValue.build();

        }
        /**
         * <code>.ZPSegment containerSegment = 2;</code>
         */
        private void mergeContainerSegment(ZPSegment value) {
            value.getClass();
            if (containerSegment_ != null &&
                    containerSegment_ != ZPSegment.getDefaultInstance()) {
                containerSegment_ =
                        (ZPSegment) ((ZPSegment.Builder) ZPSegment.newBuilder(containerSegment_).mergeFrom(value)).buildPartial();
            } else {
                containerSegment_ = value;
            }

        }
        /**
         * <code>.ZPSegment containerSegment = 2;</code>
         */
        private void clearContainerSegment() {
            containerSegment_ = null;

        }

    }
}
