package com.zoho.desk.platform.proto;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.FloatValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.m0_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ZPlatformUIProto {
    public interface ZPItemStyleOrBuilder extends
            MessageLiteOrBuilder {
        String getTintColorId();
        ByteString getTintColorIdBytes();
        String getBgColorId();
        ByteString getBgColorIdBytes();
        boolean hasTextStyle();
        ZPTextStyle getTextStyle();
        boolean hasImageStyle();
        ZPImageStyle getImageStyle();
        boolean hasScrollStyle();
        ZPScrollStyle getScrollStyle();
        boolean hasShadowStyle();
        ZPShadowStyle getShadowStyle();
        boolean hasChartStyle();
        ZPChartStyle getChartStyle();
        boolean hasButtonStyle();
        ZPButtonStyle getButtonStyle();
        boolean hasBorderStyle();
        ZPBorderStyle getBorderStyle();
        boolean hasLineStyle();
        ZPLineStyle getLineStyle();
        boolean hasCheckBoxStyle();
        ZPCheckBoxStyle getCheckBoxStyle();
        boolean hasCornerRadius();
        ZPItemStyle.ZPItemCornerRadius getCornerRadius();

        boolean getIsHide();
        ZPItemStyle.ZPSeparatorType getSeparatorType();
        int getSeparatorTypeValue();
        boolean hasPickerStyle();
        ZPPickerStyle getPickerStyle();
        boolean hasListStyle();
        ZPListStyle getListStyle();
        boolean hasSectionStyle();
        ZPListSectionStyle getSectionStyle();
        boolean hasTabViewStyle();
        ZPTabViewStyle getTabViewStyle();
        boolean hasMapAccessoryStyle();
        ZPMapAccessoryStyle getMapAccessoryStyle();
        boolean hasGradientStyle();
        ZPGradientStyle getGradientStyle();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class ZPItemStyle extends
            GeneratedMessageLite implements
            ZPItemStyleOrBuilder {

        public static final class ZPItemCornerRadius extends
                GeneratedMessageLite implements
                ZPItemCornerRadiusOrBuilder {
            public static final int ALL_FIELD_NUMBER = 1;
            public static final int BOTTOMLEFT_FIELD_NUMBER = 4;
            public static final int BOTTOMRIGHT_FIELD_NUMBER = 5;
            private static volatile Parser PARSER;
            public static final int TOPLEFT_FIELD_NUMBER = 2;
            public static final int TOPRIGHT_FIELD_NUMBER = 3;
            private static final ZPItemCornerRadius DEFAULT_INSTANCE = new ZPItemCornerRadius();
            private FloatValue all_;
            private FloatValue bottomLeft_;
            private FloatValue bottomRight_;
            private FloatValue topLeft_;
            private FloatValue topRight_;

            static {
                GeneratedMessageLite.registerDefaultInstance(ZPItemCornerRadius.class, DEFAULT_INSTANCE);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static ZPItemCornerRadius parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPItemCornerRadius parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            private void setAll(FloatValue.Builder builder) {
                all_ = (FloatValue) builder.build();
            }

            private void setBottomLeft(FloatValue.Builder builder) {
                bottomLeft_ = (FloatValue) builder.build();
            }

            private void setBottomRight(FloatValue.Builder builder) {
                bottomRight_ = (FloatValue) builder.build();
            }

            private void setTopLeft(FloatValue.Builder builder) {
                topLeft_ = (FloatValue) builder.build();
            }

            private void setTopRight(FloatValue.Builder builder) {
                topRight_ = (FloatValue) builder.build();
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ZPItemCornerRadius();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = {"all_", "topLeft_", "topRight_", "bottomLeft_", "bottomRight_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\t\u0002\t\u0003\t\u0004\t\u0005\t", objects);
                    }
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER: {
                        // lazily created, double-checked
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPItemCornerRadius.class) {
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

            public static Builder newBuilder(ZPItemCornerRadius prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static ZPItemCornerRadius parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPItemCornerRadius parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            private void setAll(FloatValue value) {
                value.getClass();
                all_ = value;
            }

            private void setBottomLeft(FloatValue value) {
                value.getClass();
                bottomLeft_ = value;
            }

            private void setBottomRight(FloatValue value) {
                value.getClass();
                bottomRight_ = value;
            }

            private void setTopLeft(FloatValue value) {
                value.getClass();
                topLeft_ = value;
            }

            private void setTopRight(FloatValue value) {
                value.getClass();
                topRight_ = value;
            }

            public static ZPItemCornerRadius parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPItemCornerRadius parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPItemCornerRadius parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static ZPItemCornerRadius parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPItemCornerRadius parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPItemCornerRadius parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPItemCornerRadius parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPItemCornerRadius parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            private ZPItemCornerRadius() {}

            private void clearAll() {  all_ = null;  }

            private void clearBottomLeft() {  bottomLeft_ = null;  }

            private void clearBottomRight() {  bottomRight_ = null;  }

            private void clearTopLeft() {  topLeft_ = null;  }

            private void clearTopRight() {  topRight_ = null;  }

            public static ZPItemCornerRadius getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private void mergeAll(
                    FloatValue value) {
                value.getClass();
                if (all_ != null &&
                        all_ != FloatValue.getDefaultInstance()) {
                    all_ =
                            (FloatValue) ((FloatValue.Builder) FloatValue.newBuilder(all_).mergeFrom(value)).buildPartial();
                } else {
                    all_ = value;
                }
            }

            private void mergeBottomLeft(
                    FloatValue value) {
                value.getClass();
                if (bottomLeft_ != null &&
                        bottomLeft_ != FloatValue.getDefaultInstance()) {
                    bottomLeft_ =
                            (FloatValue) ((FloatValue.Builder) FloatValue.newBuilder(bottomLeft_).mergeFrom(value)).buildPartial();
                } else {
                    bottomLeft_ = value;
                }
            }

            private void mergeBottomRight(
                    FloatValue value) {
                value.getClass();
                if (bottomRight_ != null &&
                        bottomRight_ != FloatValue.getDefaultInstance()) {
                    bottomRight_ =
                            (FloatValue) ((FloatValue.Builder) FloatValue.newBuilder(bottomRight_).mergeFrom(value)).buildPartial();
                } else {
                    bottomRight_ = value;
                }
            }

            private void mergeTopLeft(
                    FloatValue value) {
                value.getClass();
                if (topLeft_ != null &&
                        topLeft_ != FloatValue.getDefaultInstance()) {
                    topLeft_ =
                            (FloatValue) ((FloatValue.Builder) FloatValue.newBuilder(topLeft_).mergeFrom(value)).buildPartial();
                } else {
                    topLeft_ = value;
                }
            }

            private void mergeTopRight(
                    FloatValue value) {
                value.getClass();
                if (topRight_ != null &&
                        topRight_ != FloatValue.getDefaultInstance()) {
                    topRight_ =
                            (FloatValue) ((FloatValue.Builder) FloatValue.newBuilder(topRight_).mergeFrom(value)).buildPartial();
                } else {
                    topRight_ = value;
                }
            }

            public static Parser parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            @Override
            public FloatValue getAll() {
                return all_ == null ? FloatValue.getDefaultInstance() : all_;
            }

            @Override
            public FloatValue getBottomLeft() {
                return bottomLeft_ == null ? FloatValue.getDefaultInstance() : bottomLeft_;
            }

            @Override
            public FloatValue getBottomRight() {
                return bottomRight_ == null ? FloatValue.getDefaultInstance() : bottomRight_;
            }

            @Override
            public FloatValue getTopLeft() {
                return topLeft_ == null ? FloatValue.getDefaultInstance() : topLeft_;
            }

            @Override
            public FloatValue getTopRight() {
                return topRight_ == null ? FloatValue.getDefaultInstance() : topRight_;
            }

            @Override
            public boolean hasAll() {
                return all_ != null;
            }

            @Override
            public boolean hasBottomLeft() {
                return bottomLeft_ != null;
            }

            @Override
            public boolean hasBottomRight() {
                return bottomRight_ != null;
            }

            @Override
            public boolean hasTopLeft() {
                return topLeft_ != null;
            }

            @Override
            public boolean hasTopRight() {
                return topRight_ != null;
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder implements
                    ZPItemCornerRadiusOrBuilder {
                public Builder setAll(FloatValue.Builder builderForValue) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).setAll(builderForValue);
                    return this;
                }

                public Builder setBottomLeft(FloatValue.Builder builderForValue) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).setBottomLeft(builderForValue);
                    return this;
                }

                public Builder setBottomRight(FloatValue.Builder builderForValue) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).setBottomRight(builderForValue);
                    return this;
                }

                public Builder setTopLeft(FloatValue.Builder builderForValue) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).setTopLeft(builderForValue);
                    return this;
                }

                public Builder setTopRight(FloatValue.Builder builderForValue) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).setTopRight(builderForValue);
                    return this;
                }

                public Builder setAll(FloatValue value) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).setAll(value);
                    return this;
                }

                public Builder setBottomLeft(FloatValue value) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).setBottomLeft(value);
                    return this;
                }

                public Builder setBottomRight(FloatValue value) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).setBottomRight(value);
                    return this;
                }

                public Builder setTopLeft(FloatValue value) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).setTopLeft(value);
                    return this;
                }

                public Builder setTopRight(FloatValue value) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).setTopRight(value);
                    return this;
                }

                public Builder() {
                    super(ZPItemCornerRadius.DEFAULT_INSTANCE);
                }

                public Builder clearAll() {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).clearAll();
                    return this;
                }

                public Builder clearBottomLeft() {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).clearBottomLeft();
                    return this;
                }

                public Builder clearBottomRight() {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).clearBottomRight();
                    return this;
                }

                public Builder clearTopLeft() {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).clearTopLeft();
                    return this;
                }

                public Builder clearTopRight() {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).clearTopRight();
                    return this;
                }

                @Override
                public FloatValue getAll() {
                    return ((ZPItemCornerRadius) instance).getAll();
                }

                @Override
                public FloatValue getBottomLeft() {
                    return ((ZPItemCornerRadius) instance).getBottomLeft();
                }

                @Override
                public FloatValue getBottomRight() {
                    return ((ZPItemCornerRadius) instance).getBottomRight();
                }

                @Override
                public FloatValue getTopLeft() {
                    return ((ZPItemCornerRadius) instance).getTopLeft();
                }

                @Override
                public FloatValue getTopRight() {
                    return ((ZPItemCornerRadius) instance).getTopRight();
                }

                @Override
                public boolean hasAll() {
                    return ((ZPItemCornerRadius) instance).hasAll();
                }

                @Override
                public boolean hasBottomLeft() {
                    return ((ZPItemCornerRadius) instance).hasBottomLeft();
                }

                @Override
                public boolean hasBottomRight() {
                    return ((ZPItemCornerRadius) instance).hasBottomRight();
                }

                @Override
                public boolean hasTopLeft() {
                    return ((ZPItemCornerRadius) instance).hasTopLeft();
                }

                @Override
                public boolean hasTopRight() {
                    return ((ZPItemCornerRadius) instance).hasTopRight();
                }

                public Builder mergeAll(FloatValue value) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).mergeAll(value);
                    return this;
                }

                public Builder mergeBottomLeft(FloatValue value) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).mergeBottomLeft(value);
                    return this;
                }

                public Builder mergeBottomRight(FloatValue value) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).mergeBottomRight(value);
                    return this;
                }

                public Builder mergeTopLeft(FloatValue value) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).mergeTopLeft(value);
                    return this;
                }

                public Builder mergeTopRight(FloatValue value) {
                    copyOnWrite();
                    ((ZPItemCornerRadius) instance).mergeTopRight(value);
                    return this;
                }
            }
        }

        public interface ZPItemCornerRadiusOrBuilder extends
                MessageLiteOrBuilder {
            FloatValue getAll();
            FloatValue getBottomLeft();
            FloatValue getBottomRight();

            @Override
            MessageLite getDefaultInstanceForType();

            FloatValue getTopLeft();
            FloatValue getTopRight();
            boolean hasAll();
            boolean hasBottomLeft();
            boolean hasBottomRight();
            boolean hasTopLeft();
            boolean hasTopRight();

            @Override
            boolean isInitialized();
        }

        public enum ZPSeparatorType
                implements EnumLite {
            line(0),
            dot(1),
            space(2),
            dashed(3),
            UNRECOGNIZED(-1),
            ;

            public static final int line_VALUE = 0;
            public static final int dot_VALUE = 1;
            public static final int space_VALUE = 2;
            public static final int dashed_VALUE = 3;
            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }
            @Deprecated
            public static ZPSeparatorType valueOf(int value) {
                return forNumber(value);
            }

            public static ZPSeparatorType forNumber(int value) {
                switch (value) {
                    case 0: return line;
                    case 1: return dot;
                    case 2: return space;
                    case 3: return dashed;
                    default: return null;
                }
            }

            public static EnumLiteMap
            <ZPSeparatorType> internalGetValueMap() {
                return valueMap;
            }
            public static final EnumLiteMap
                    <ZPSeparatorType> valueMap =
                    new EnumLiteMap
                            <ZPSeparatorType>() {
                        @Override
                        public ZPSeparatorType findValueByNumber(int number) {
                            return ZPSeparatorType.forNumber(number);
                        }
                    };

            public static EnumVerifier internalGetVerifier() {
                return ZPSeparatorTypeVerifier.INSTANCE;
            }

            public static final class ZPSeparatorTypeVerifier implements
                    EnumVerifier {
                public static final EnumVerifier
                        INSTANCE = new ZPSeparatorTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return ZPSeparatorType.forNumber(number) != null;
                }
            };

            public final int value;
            ZPSeparatorType(int value) {
                this.value = value;
            }
        };
    }

    public static final class ZPSegment extends
            GeneratedMessageLite implements
            ZPSegmentOrBuilder {
        public static final int ACTIONS_FIELD_NUMBER = 4;
        public static final int CONDITIONALSTYLE_UID_FIELD_NUMBER = 8;
        public static final int CONFIGURATION_FIELD_NUMBER = 6;
        public static final int INCLUDEPATTERN_ID_FIELD_NUMBER = 7;
        private static volatile Parser PARSER;
        public static final int PATTERNS_FIELD_NUMBER = 5;
        public static final int SEGMENTANIMATION_FIELD_NUMBER = 9;
        public static final int SEGMENTSIZEATTRIBUTE_FIELD_NUMBER = 3;
        public static final int SEGMENTTYPE_FIELD_NUMBER = 1;
        public static final int STYLE_FIELD_NUMBER = 2;
        private static final ZPSegment DEFAULT_INSTANCE = new ZPSegment();
        private ZPSegmentConfiguration configuration_;
        private ZPSizeAttribute segmentSizeAttribute_;
        private int segmentType_;
        private ZPItemStyle style_;
        private ProtobufList actions_ = GeneratedMessageLite.emptyProtobufList();
        private ProtobufList patterns_ = GeneratedMessageLite.emptyProtobufList();
        private String includePatternId_ = "";
        private String conditionalStyleUid_ = "";
        private ProtobufList segmentAnimation_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPSegment.class, DEFAULT_INSTANCE);
        }

        private void addActions(int index, ZPAction.Builder builderForValue) {
            ensureActionsIsMutable();
            actions_.add(index, (ZPAction) builderForValue.build());
        }

        private void addPatterns(int index, ZPItem.Builder builderForValue) {
            ensurePatternsIsMutable();
            patterns_.add(index, (ZPItem) builderForValue.build());
        }

        private void addSegmentAnimation(int index, ZPSegmentAnimation.Builder builderForValue) {
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.add(index, (ZPSegmentAnimation) builderForValue.build());
        }

        private void ensureActionsIsMutable() {
            ProtobufList actions = this.actions_;
            if (!((AbstractProtobufList) actions).isMutable) {
                this.actions_ = GeneratedMessageLite.mutableCopy(actions);
            }
        }

        private void ensurePatternsIsMutable() {
            ProtobufList patterns = this.patterns_;
            if (!((AbstractProtobufList) patterns).isMutable) {
                this.patterns_ = GeneratedMessageLite.mutableCopy(patterns);
            }
        }

        private void ensureSegmentAnimationIsMutable() {
            ProtobufList segmentAnimation = this.segmentAnimation_;
            if (!((AbstractProtobufList) segmentAnimation).isMutable) {
                this.segmentAnimation_ = GeneratedMessageLite.mutableCopy(segmentAnimation);
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ZPSegment parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
    }

}
