package com.zoho.desk.platform.proto;

import com.google.protobuf.AbstractMessageLite;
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
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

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

        ZPAction getPassOnAction();

        String getRUid();

        ByteString getRUidBytes();

        ZPlatformUIProtoConstants.ZPScreenType getScreenType();

        int getScreenTypeValue();

        ZPScreen.ZPScrollAnimationType getScrollAnimationType();

        int getScrollAnimationTypeValue();

        ZPSegment getSegments(int index);

        int getSegmentsCount();

        List<ZPSegment> getSegmentsList();

        ZPScreen.ZPRenderType getTypeOfrender();

        int getTypeOfrenderValue();

        String getUid();

        ByteString getUidBytes();

        boolean hasConfiguration();

        boolean hasPassOnAction();

        @Override
        boolean isInitialized();
    }

    public static final class ZPSegment extends GeneratedMessageLite implements ZPSegmentOrBuilder {

        public static final class ZPSegmentConfiguration extends GeneratedMessageLite implements ZPSegmentConfigurationOrBuilder {
            public static final int HIDESSEARCHBARWHENSCROLLING_FIELD_NUMBER = 3;
            public static final int ISNATIVE_FIELD_NUMBER = 1;
            private static volatile Parser PARSER;
            public static final int PREFERSLARGETITLES_FIELD_NUMBER = 2;
            private static final ZPSegmentConfiguration DEFAULT_INSTANCE = new ZPSegmentConfiguration();
            private boolean hidesSearchBarWhenScrolling_;
            private boolean isNative_;
            private boolean prefersLargeTitles_;

            static {
                GeneratedMessageLite.registerDefaultInstance(ZPSegmentConfiguration.class, DEFAULT_INSTANCE);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static ZPSegmentConfiguration parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
            }

            public static ZPSegmentConfiguration parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
                switch (invoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ZPSegmentConfiguration();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        {
                            Object[] objects = {"isNative_", "prefersLargeTitles_", "hidesSearchBarWhenScrolling_"};
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                    "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0007\u0002\u0007\u0003\u0007", objects);
                        }
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        {
                            // lazily created, double-checked
                            Parser parser = PARSER;
                            if (parser == null) {
                                synchronized (ZPSegmentConfiguration.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser();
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

            public static Builder newBuilder(ZPSegmentConfiguration configuration) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(configuration);
            }

            public static ZPSegmentConfiguration parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
            }

            public static ZPSegmentConfiguration parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPSegmentConfiguration parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPSegmentConfiguration parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPSegmentConfiguration parseFrom(InputStream stream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
            }

            public static ZPSegmentConfiguration parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
            }

            public static ZPSegmentConfiguration parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
            }

            public static ZPSegmentConfiguration parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
            }

            public static ZPSegmentConfiguration parseFrom(byte[] bs) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
            }

            public static ZPSegmentConfiguration parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
            }

            private ZPSegmentConfiguration() {}

            private void clearHidesSearchBarWhenScrolling() {
                hidesSearchBarWhenScrolling_ = false;
            }

            private void clearIsNative() {
                isNative_ = false;
            }

            private void clearPrefersLargeTitles() {
                prefersLargeTitles_ = false;
            }

            public static ZPSegmentConfiguration getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setHidesSearchBarWhenScrolling(boolean hidesSearchBarWhenScrolling_) {
                this.hidesSearchBarWhenScrolling_ = hidesSearchBarWhenScrolling_;
            }

            private void setIsNative(boolean isNative_) {
                this.isNative_ = isNative_;
            }

            private void setPrefersLargeTitles(boolean prefersLargeTitles_) {
                this.prefersLargeTitles_ = prefersLargeTitles_;
            }

            @Override
            public boolean getHidesSearchBarWhenScrolling() {
                return hidesSearchBarWhenScrolling_;
            }

            @Override
            public boolean getIsNative() {
                return isNative_;
            }

            @Override
            public boolean getPrefersLargeTitles() {
                return prefersLargeTitles_;
            }

            public static final class Builder extends GeneratedMessageLite.Builder implements ZPSegmentConfigurationOrBuilder {
                public Builder() {
                    super(ZPSegmentConfiguration.DEFAULT_INSTANCE);
                }

                public Builder clearHidesSearchBarWhenScrolling() {
                    copyOnWrite();
                    ((ZPSegmentConfiguration) instance).clearHidesSearchBarWhenScrolling();
                    return this;
                }

                public Builder clearIsNative() {
                    copyOnWrite();
                    ((ZPSegmentConfiguration) instance).clearIsNative();
                    return this;
                }

                public Builder clearPrefersLargeTitles() {
                    copyOnWrite();
                    ((ZPSegmentConfiguration) instance).clearPrefersLargeTitles();
                    return this;
                }

                @Override
                public boolean getHidesSearchBarWhenScrolling() {
                    return ((ZPSegmentConfiguration) instance).getHidesSearchBarWhenScrolling();
                }

                @Override
                public boolean getIsNative() {
                    return ((ZPSegmentConfiguration) instance).getIsNative();
                }

                @Override
                public boolean getPrefersLargeTitles() {
                    return ((ZPSegmentConfiguration) instance).getPrefersLargeTitles();
                }

                public Builder setHidesSearchBarWhenScrolling(boolean value) {
                    copyOnWrite();
                    ((ZPSegmentConfiguration) instance).setHidesSearchBarWhenScrolling(value);
                    return this;
                }

                public Builder setIsNative(boolean value) {
                    copyOnWrite();
                    ((ZPSegmentConfiguration) instance).setIsNative(value);
                    return this;
                }

                public Builder setPrefersLargeTitles(boolean value) {
                    copyOnWrite();
                    ((ZPSegmentConfiguration) instance).setPrefersLargeTitles(value);
                    return this;
                }
            }
        }

        public interface ZPSegmentConfigurationOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            boolean getHidesSearchBarWhenScrolling();

            boolean getIsNative();

            boolean getPrefersLargeTitles();

            @Override
            boolean isInitialized();
        }
    }

    public interface ZPSegmentOrBuilder extends MessageLiteOrBuilder {
        ZPAction getActions(int index);

        int getActionsCount();

        List<ZPAction> getActionsList();

        String getConditionalStyleUid();

        ByteString getConditionalStyleUidBytes();

        ZPSegment.ZPSegmentConfiguration getConfiguration();

        @Override
        MessageLite getDefaultInstanceForType();

        String getIncludePatternId();

        ByteString getIncludePatternIdBytes();

        ZPItem getPatterns(int index);

        int getPatternsCount();

        List<ZPItem> getPatternsList();

        ZPSegment.ZPSegmentAnimation getSegmentAnimation(int index);

        int getSegmentAnimationCount();

        List<ZPSegment.ZPSegmentAnimation> getSegmentAnimationList();

        ZPSizeAttribute getSegmentSizeAttribute();

        ZPlatformUIProtoConstants.ZPSegmentType getSegmentType();

        int getSegmentTypeValue();

        ZPItemStyle getStyle();

        boolean hasConfiguration();

        boolean hasSegmentSizeAttribute();

        boolean hasStyle();

        @Override
        boolean isInitialized();
    }

    public static final class ZPScreen extends GeneratedMessageLite implements ZPScreenOrBuilder {
        public static final int CONFIGURATION_FIELD_NUMBER = 9;
        public static final int MODULE_FIELD_NUMBER = 3;
        private static volatile Parser PARSER;
        public static final int PASSONACTION_FIELD_NUMBER = 6;
        public static final int R_UID_FIELD_NUMBER = 2;
        public static final int SCREENTYPE_FIELD_NUMBER = 4;
        public static final int SCROLLANIMATIONTYPE_FIELD_NUMBER = 8;
        public static final int SEGMENTS_FIELD_NUMBER = 5;
        public static final int TYPEOFRENDER_FIELD_NUMBER = 7;
        public static final int UID_FIELD_NUMBER = 1;
        private static final ZPScreen DEFAULT_INSTANCE = new ZPScreen();
        private ZPScreenConfiguration configuration_;
        private ZPAction passOnAction_;
        private int screenType_;
        private int scrollAnimationType_;
        private int typeOfrender_;
        private String uid_ = "";
        private String rUid_ = "";
        private String module_ = "";
        private Internal.ProtobufList segments_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPScreen.class, DEFAULT_INSTANCE);
        }

        private void addSegments(int i, ZPSegment.Builder builder) {
            ensureSegmentsIsMutable();
            segments_.add(i, (ZPSegment) builder.build());
        }

        // replaces a frozen list with a mutable copy before it is changed
        private void ensureSegmentsIsMutable() {
            Internal.ProtobufList segments_;
            Internal.ProtobufList current = segments_ = this.segments_;
            if (!((AbstractProtobufList) segments_).isMutable) {
                this.segments_ = GeneratedMessageLite.mutableCopy(current);
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ZPScreen parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static ZPScreen parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setConfiguration(ZPScreenConfiguration.Builder builder) {
            configuration_ = (ZPScreenConfiguration) builder.build();
        }

        private void setModuleBytes(ByteString value) {
            module_ = ChatAdapterUtils.toUtf8String(value, value);
        }

        private void setPassOnAction(ZPAction.Builder builder) {
            passOnAction_ = (ZPAction) builder.build();
        }

        private void setRUidBytes(ByteString value) {
            rUid_ = ChatAdapterUtils.toUtf8String(value, value);
        }

        private void setSegments(int i, ZPSegment.Builder builder) {
            ensureSegmentsIsMutable();
            segments_.set(i, (ZPSegment) builder.build());
        }

        private void setUidBytes(ByteString value) {
            uid_ = ChatAdapterUtils.toUtf8String(value, value);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
            switch (invoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPScreen();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"uid_", "rUid_", "module_", "screenType_", "segments_", ZPSegment.class,
                                "passOnAction_", "typeOfrender_", "scrollAnimationType_", "configuration_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\t\0\0\u0001\t\t\0\u0001\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\f\u0005\u001b\u0006\t\u0007\f\b\f\t\t",
                                objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        // lazily created, double-checked
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPScreen.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser();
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

        private void addSegments(int i, ZPSegment segment) {
            segment.getClass();
            ensureSegmentsIsMutable();
            segments_.add(i, segment);
        }

        public static Builder newBuilder(ZPScreen screen) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(screen);
        }

        public static ZPScreen parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static ZPScreen parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setConfiguration(ZPScreenConfiguration configuration_) {
            configuration_.getClass();
            this.configuration_ = configuration_;
        }

        private void setPassOnAction(ZPAction passOnAction_) {
            passOnAction_.getClass();
            this.passOnAction_ = passOnAction_;
        }

        private void setSegments(int i, ZPSegment segment) {
            segment.getClass();
            ensureSegmentsIsMutable();
            segments_.set(i, segment);
        }

        private void addSegments(ZPSegment.Builder builder) {
            ensureSegmentsIsMutable();
            segments_.add((ZPSegment) builder.build());
        }

        public static ZPScreen parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        private void addSegments(ZPSegment segment) {
            segment.getClass();
            ensureSegmentsIsMutable();
            segments_.add(segment);
        }

        public static ZPScreen parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPScreen parseFrom(InputStream stream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static ZPScreen parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static ZPScreen parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static ZPScreen parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static ZPScreen parseFrom(byte[] bs) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
        }

        public static ZPScreen parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
        }

        private ZPScreen() {}

        private void addAllSegments(Iterable<? extends ZPSegment> iterable) {
            ensureSegmentsIsMutable();
            AbstractMessageLite.addAll(iterable, segments_);
        }

        private void clearConfiguration() {
            configuration_ = null;
        }

        private void clearModule() {
            module_ = getDefaultInstance().getModule();
        }

        private void clearPassOnAction() {
            passOnAction_ = null;
        }

        private void clearRUid() {
            rUid_ = getDefaultInstance().getRUid();
        }

        private void clearScreenType() {
            screenType_ = 0;
        }

        private void clearScrollAnimationType() {
            scrollAnimationType_ = 0;
        }

        private void clearSegments() {
            segments_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearTypeOfrender() {
            typeOfrender_ = 0;
        }

        private void clearUid() {
            uid_ = getDefaultInstance().getUid();
        }

        public static ZPScreen getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeConfiguration(ZPScreenConfiguration configuration) {
            configuration.getClass();
            ZPScreenConfiguration configuration_ = this.configuration_;
            this.configuration_ = configuration_ != null && configuration_ != ZPScreenConfiguration.getDefaultInstance()
                    ? (ZPScreenConfiguration) ((ZPScreenConfiguration.Builder) ZPScreenConfiguration.newBuilder(this.configuration_)
                    .mergeFrom(configuration)).buildPartial() : configuration;
        }

        private void mergePassOnAction(ZPAction action) {
            action.getClass();
            ZPAction passOnAction_ = this.passOnAction_;
            this.passOnAction_ = passOnAction_ != null && passOnAction_ != ZPAction.getDefaultInstance()
                    ? (ZPAction) ((ZPAction.Builder) ZPAction.newBuilder(this.passOnAction_).mergeFrom(action))
                    .buildPartial() : action;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeSegments(int i) {
            ensureSegmentsIsMutable();
            segments_.remove(i);
        }

        private void setModule(String module_) {
            module_.getClass();
            this.module_ = module_;
        }

        private void setRUid(String rUid_) {
            rUid_.getClass();
            this.rUid_ = rUid_;
        }

        private void setScreenType(ZPlatformUIProtoConstants.ZPScreenType type) {
            type.getClass();
            screenType_ = type.getNumber();
        }

        private void setScreenTypeValue(int screenType_) {
            this.screenType_ = screenType_;
        }

        private void setScrollAnimationType(ZPScrollAnimationType type) {
            type.getClass();
            scrollAnimationType_ = type.getNumber();
        }

        private void setScrollAnimationTypeValue(int scrollAnimationType_) {
            this.scrollAnimationType_ = scrollAnimationType_;
        }

        private void setTypeOfrender(ZPRenderType type) {
            type.getClass();
            typeOfrender_ = type.getNumber();
        }

        private void setTypeOfrenderValue(int typeOfrender_) {
            this.typeOfrender_ = typeOfrender_;
        }

        private void setUid(String uid_) {
            uid_.getClass();
            this.uid_ = uid_;
        }

        @Override
        public ZPScreenConfiguration getConfiguration() {
            ZPScreenConfiguration configuration_ = this.configuration_;
            return configuration_ == null ? ZPScreenConfiguration.getDefaultInstance() : configuration_;
        }

        @Override
        public String getModule() {
            return module_;
        }

        @Override
        public ByteString getModuleBytes() {
            return ByteString.copyFromUtf8(module_);
        }

        @Override
        public ZPAction getPassOnAction() {
            ZPAction passOnAction_ = this.passOnAction_;
            return passOnAction_ == null ? ZPAction.getDefaultInstance() : passOnAction_;
        }

        @Override
        public String getRUid() {
            return rUid_;
        }

        @Override
        public ByteString getRUidBytes() {
            return ByteString.copyFromUtf8(rUid_);
        }

        @Override
        public ZPlatformUIProtoConstants.ZPScreenType getScreenType() {
            ZPlatformUIProtoConstants.ZPScreenType type = ZPlatformUIProtoConstants.ZPScreenType.forNumber(screenType_);
            return type == null ? ZPlatformUIProtoConstants.ZPScreenType.UNRECOGNIZED : type;
        }

        @Override
        public int getScreenTypeValue() {
            return screenType_;
        }

        @Override
        public ZPScrollAnimationType getScrollAnimationType() {
            ZPScrollAnimationType type = ZPScrollAnimationType.forNumber(scrollAnimationType_);
            return type == null ? ZPScrollAnimationType.UNRECOGNIZED : type;
        }

        @Override
        public int getScrollAnimationTypeValue() {
            return scrollAnimationType_;
        }
    }
}
