package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.FloatValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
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

    public interface ZPChartStyleOrBuilder extends MessageLiteOrBuilder {
        ZPAngle getAngle();

        ZPChartGridHLineStyle getBgGridHLineStyle();

        ZPChartSpacing getChartSpacing();

        ZPChartStyle.ZPChartType getChartType();

        int getChartTypeValue();

        String getConditionalChartState();

        ByteString getConditionalChartStateBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        FloatValue getElementWidth();

        ZPChartStyle.ZPLabelOrientation getLabelOrientation();

        int getLabelOrientationValue();

        boolean getShowHAxis();

        boolean getShowIndicator();

        boolean getShowVAxis();

        boolean hasAngle();

        boolean hasBgGridHLineStyle();

        boolean hasChartSpacing();

        boolean hasElementWidth();

        @Override
        boolean isInitialized();
    }

    public static final class ZPLineStyle extends GeneratedMessageLite implements ZPLineStyleOrBuilder {
        public static final int LINEPOINTERSTYLE_FIELD_NUMBER = 3;
        public static final int LINETYPE_FIELD_NUMBER = 1;
        public static final int LINEWIDTH_FIELD_NUMBER = 4;
        private static volatile Parser PARSER;
        public static final int PATHTYPE_FIELD_NUMBER = 2;
        private static final ZPLineStyle DEFAULT_INSTANCE = new ZPLineStyle();
        private ZPLinePointerStyle linePointerStyle_;
        private int lineType_;
        private FloatValue lineWidth_;
        private int pathType_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPLineStyle.class, DEFAULT_INSTANCE);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ZPLineStyle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPLineStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setLinePointerStyle(ZPLinePointerStyle.Builder builderForValue) {
            this.linePointerStyle_ = (ZPLinePointerStyle) builderForValue.build();
        }

        private void setLineWidth(FloatValue.Builder builderForValue) {
            this.lineWidth_ = (FloatValue) builderForValue.build();
        }

        // Entry point the protobuf runtime uses to create instances, builders, parsers and schema info.
        @Override
        public final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPLineStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"lineType_", "pathType_", "linePointerStyle_", "lineWidth_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\f\u0002\f\u0003\t\u0004\t", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        // Lazily create the shared parser.
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPLineStyle.class) {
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

        public static Builder newBuilder(ZPLineStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPLineStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPLineStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setLinePointerStyle(ZPLinePointerStyle value) {
            value.getClass();
            this.linePointerStyle_ = value;
        }

        private void setLineWidth(FloatValue value) {
            value.getClass();
            this.lineWidth_ = value;
        }

        public static ZPLineStyle parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPLineStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPLineStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPLineStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPLineStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPLineStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPLineStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPLineStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private ZPLineStyle() {}

        private void clearLinePointerStyle() {
            this.linePointerStyle_ = null;
        }

        private void clearLineType() {
            this.lineType_ = 0;
        }

        private void clearLineWidth() {
            this.lineWidth_ = null;
        }

        private void clearPathType() {
            this.pathType_ = 0;
        }

        public static ZPLineStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeLinePointerStyle(ZPLinePointerStyle value) {
            value.getClass();
            if (this.linePointerStyle_ == null || this.linePointerStyle_ == ZPLinePointerStyle.getDefaultInstance()) {
                this.linePointerStyle_ = value;
            } else {
                this.linePointerStyle_ = (ZPLinePointerStyle) ((ZPLinePointerStyle.Builder) ZPLinePointerStyle.newBuilder(this.linePointerStyle_).mergeFrom(value)).buildPartial();
            }
        }

        private void mergeLineWidth(FloatValue value) {
            value.getClass();
            if (this.lineWidth_ == null || this.lineWidth_ == FloatValue.getDefaultInstance()) {
                this.lineWidth_ = value;
            } else {
                this.lineWidth_ = (FloatValue) ((FloatValue.Builder) FloatValue.newBuilder(this.lineWidth_).mergeFrom(value)).buildPartial();
            }
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setLineType(ZPLineType value) {
            value.getClass();
            this.lineType_ = value.getNumber();
        }

        private void setLineTypeValue(int value) {
            this.lineType_ = value;
        }

        private void setPathType(ZPLinePathType value) {
            value.getClass();
            this.pathType_ = value.getNumber();
        }

        private void setPathTypeValue(int value) {
            this.pathType_ = value;
        }

        @Override
        public ZPLinePointerStyle getLinePointerStyle() {
            ZPLinePointerStyle style = this.linePointerStyle_;
            return style == null ? ZPLinePointerStyle.getDefaultInstance() : style;
        }

        @Override
        public ZPLineType getLineType() {
            ZPLineType result = ZPLineType.forNumber(this.lineType_);
            if (result == null) {
                return ZPLineType.UNRECOGNIZED;
            }
            return result;
        }

        @Override
        public int getLineTypeValue() {
            return this.lineType_;
        }

        @Override
        public FloatValue getLineWidth() {
            FloatValue width = this.lineWidth_;
            return width == null ? FloatValue.getDefaultInstance() : width;
        }

        @Override
        public ZPLinePathType getPathType() {
            ZPLinePathType result = ZPLinePathType.forNumber(this.pathType_);
            if (result == null) {
                return ZPLinePathType.UNRECOGNIZED;
            }
            return result;
        }

        @Override
        public int getPathTypeValue() {
            return this.pathType_;
        }

        @Override
        public boolean hasLinePointerStyle() {
            return this.linePointerStyle_ != null;
        }

        @Override
        public boolean hasLineWidth() {
            return this.lineWidth_ != null;
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements ZPLineStyleOrBuilder {
            public Builder setLinePointerStyle(ZPLinePointerStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setLinePointerStyle(builderForValue);
                return this;
            }

            public Builder setLineWidth(FloatValue.Builder builderForValue) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setLineWidth(builderForValue);
                return this;
            }

            public Builder setLinePointerStyle(ZPLinePointerStyle value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setLinePointerStyle(value);
                return this;
            }

            public Builder setLineWidth(FloatValue value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setLineWidth(value);
                return this;
            }

            public Builder() {
                super(ZPLineStyle.DEFAULT_INSTANCE);
            }

            public Builder clearLinePointerStyle() {
                copyOnWrite();
                ((ZPLineStyle) this.instance).clearLinePointerStyle();
                return this;
            }

            public Builder clearLineType() {
                copyOnWrite();
                ((ZPLineStyle) this.instance).clearLineType();
                return this;
            }

            public Builder clearLineWidth() {
                copyOnWrite();
                ((ZPLineStyle) this.instance).clearLineWidth();
                return this;
            }

            public Builder clearPathType() {
                copyOnWrite();
                ((ZPLineStyle) this.instance).clearPathType();
                return this;
            }

            @Override
            public ZPLinePointerStyle getLinePointerStyle() {
                return ((ZPLineStyle) this.instance).getLinePointerStyle();
            }

            @Override
            public ZPLineType getLineType() {
                return ((ZPLineStyle) this.instance).getLineType();
            }

            @Override
            public int getLineTypeValue() {
                return ((ZPLineStyle) this.instance).getLineTypeValue();
            }

            @Override
            public FloatValue getLineWidth() {
                return ((ZPLineStyle) this.instance).getLineWidth();
            }

            @Override
            public ZPLinePathType getPathType() {
                return ((ZPLineStyle) this.instance).getPathType();
            }

            @Override
            public int getPathTypeValue() {
                return ((ZPLineStyle) this.instance).getPathTypeValue();
            }

            @Override
            public boolean hasLinePointerStyle() {
                return ((ZPLineStyle) this.instance).hasLinePointerStyle();
            }

            @Override
            public boolean hasLineWidth() {
                return ((ZPLineStyle) this.instance).hasLineWidth();
            }

            public Builder mergeLinePointerStyle(ZPLinePointerStyle value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).mergeLinePointerStyle(value);
                return this;
            }

            public Builder mergeLineWidth(FloatValue value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).mergeLineWidth(value);
                return this;
            }

            public Builder setLineType(ZPLineType value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setLineType(value);
                return this;
            }

            public Builder setLineTypeValue(int value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setLineTypeValue(value);
                return this;
            }

            public Builder setPathType(ZPLinePathType value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setPathType(value);
                return this;
            }

            public Builder setPathTypeValue(int value) {
                copyOnWrite();
                ((ZPLineStyle) this.instance).setPathTypeValue(value);
                return this;
            }
        }

        public enum ZPLineType implements Internal.EnumLite {
            straight(0),
            curved(1),
            UNRECOGNIZED(-1);

            public static final int curved_VALUE = 1;
            public static final int straight_VALUE = 0;
            public static final Internal.EnumLiteMap valueMap = new Internal.EnumLiteMap() {
                @Override
                public ZPLineType findValueByNumber(int number) {
                    return ZPLineType.forNumber(number);
                }
            };
            public final int value;

            @Deprecated
            public static ZPLineType valueOf(int value) {
                return forNumber(value);
            }

            ZPLineType(int value) {
                this.value = value;
            }

            public static ZPLineType forNumber(int value) {
                switch (value) {
                    case 0:
                        return straight;
                    case 1:
                        return curved;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return valueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPLineTypeVerifier.verifier;
            }

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return this.value;
            }

            public static final class ZPLineTypeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier verifier = new ZPLineTypeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ZPLineType.forNumber(number) != null;
                }
            }
        }
    }

    public interface ZPLineStyleOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        ZPLinePointerStyle getLinePointerStyle();

        ZPLineStyle.ZPLineType getLineType();

        int getLineTypeValue();

        FloatValue getLineWidth();

        ZPLinePathType getPathType();

        int getPathTypeValue();

        boolean hasLinePointerStyle();

        boolean hasLineWidth();

        @Override
        boolean isInitialized();
    }

    public static final class ZPChartStyle extends GeneratedMessageLite implements ZPChartStyleOrBuilder {
        public static final int ANGLE_FIELD_NUMBER = 6;
        public static final int BGGRIDHLINESTYLE_FIELD_NUMBER = 7;
        public static final int CHARTSPACING_FIELD_NUMBER = 9;
        public static final int CHARTTYPE_FIELD_NUMBER = 1;
        public static final int CONDITIONALCHARTSTATE_FIELD_NUMBER = 10;
        public static final int ELEMENTWIDTH_FIELD_NUMBER = 2;
        public static final int LABELORIENTATION_FIELD_NUMBER = 8;
        private static volatile Parser PARSER;
        public static final int SHOWHAXIS_FIELD_NUMBER = 3;
        public static final int SHOWINDICATOR_FIELD_NUMBER = 5;
        public static final int SHOWVAXIS_FIELD_NUMBER = 4;
        private static final ZPChartStyle DEFAULT_INSTANCE = new ZPChartStyle();
        private ZPAngle angle_;
        private ZPChartGridHLineStyle bgGridHLineStyle_;
        private ZPChartSpacing chartSpacing_;
        private int chartType_;
        private FloatValue elementWidth_;
        private int labelOrientation_;
        private boolean showHAxis_;
        private boolean showIndicator_;
        private boolean showVAxis_;
        private String conditionalChartState_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPChartStyle.class, DEFAULT_INSTANCE);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ZPChartStyle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPChartStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setAngle(ZPAngle.Builder builderForValue) {
            this.angle_ = (ZPAngle) builderForValue.build();
        }

        private void setBgGridHLineStyle(ZPChartGridHLineStyle.Builder builderForValue) {
            this.bgGridHLineStyle_ = (ZPChartGridHLineStyle) builderForValue.build();
        }

        private void setChartSpacing(ZPChartSpacing.Builder builderForValue) {
            this.chartSpacing_ = (ZPChartSpacing) builderForValue.build();
        }

        private void setConditionalChartStateBytes(ByteString value) {
            this.conditionalChartState_ = ChatAdapterUtils.toUtf8String(value, value);
        }

        private void setElementWidth(FloatValue.Builder builderForValue) {
            this.elementWidth_ = (FloatValue) builderForValue.build();
        }

        // Entry point the protobuf runtime uses to create instances, builders, parsers and schema info.
        @Override
        public final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPChartStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"chartType_", "elementWidth_", "showHAxis_", "showVAxis_", "showIndicator_",
                                "angle_", "bgGridHLineStyle_", "labelOrientation_", "chartSpacing_",
                                "conditionalChartState_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\n\0\0\u0001\n\n\0\0\0\u0001\f\u0002\t\u0003\u0007\u0004\u0007\u0005\u0007\u0006\t\u0007\t\b\f\t\t\n\u0208",
                                objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        // Lazily create the shared parser.
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPChartStyle.class) {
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

        public static Builder newBuilder(ZPChartStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPChartStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPChartStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setAngle(ZPAngle value) {
            value.getClass();
            this.angle_ = value;
        }

        private void setBgGridHLineStyle(ZPChartGridHLineStyle value) {
            value.getClass();
            this.bgGridHLineStyle_ = value;
        }

        private void setChartSpacing(ZPChartSpacing value) {
            value.getClass();
            this.chartSpacing_ = value;
        }

        private void setElementWidth(FloatValue value) {
            value.getClass();
            this.elementWidth_ = value;
        }

        public static ZPChartStyle parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPChartStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPChartStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPChartStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPChartStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPChartStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPChartStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPChartStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private ZPChartStyle() {}

        private void clearAngle() {
            this.angle_ = null;
        }

        private void clearBgGridHLineStyle() {
            this.bgGridHLineStyle_ = null;
        }

        private void clearChartSpacing() {
            this.chartSpacing_ = null;
        }

        private void clearChartType() {
            this.chartType_ = 0;
        }

        private void clearConditionalChartState() {
            this.conditionalChartState_ = getDefaultInstance().getConditionalChartState();
        }

        private void clearElementWidth() {
            this.elementWidth_ = null;
        }

        private void clearLabelOrientation() {
            this.labelOrientation_ = 0;
        }

        private void clearShowHAxis() {
            this.showHAxis_ = false;
        }

        private void clearShowIndicator() {
            this.showIndicator_ = false;
        }

        private void clearShowVAxis() {
            this.showVAxis_ = false;
        }

        public static ZPChartStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }
}
