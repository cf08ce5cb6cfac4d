package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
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
    public static final class ZPPickerStyle extends GeneratedMessageLite implements ZPPickerStyleOrBuilder {
        private static final ZPPickerStyle DEFAULT_INSTANCE;
        public static final int PICKERMODE_FIELD_NUMBER = 2;
        private static volatile Parser PARSER = null;
        public static final int PICKERTYPE_FIELD_NUMBER = 1;
        private int pickerMode_;
        private int pickerType_;

        public enum ZPPickerMode implements Internal.EnumLite {
            customPicker(0),
            date(1),
            time(2),
            dateTime(3),
            UNRECOGNIZED(-1);

            public static final int customPicker_VALUE = 0;
            public static final int dateTime_VALUE = 3;
            public static final int date_VALUE = 1;
            public static final int time_VALUE = 2;
            public static final Internal.EnumLiteMap valueMap = new Internal.EnumLiteMap() {
                @Override
                public ZPPickerMode findValueByNumber(int number) {
                    return ZPPickerMode.forNumber(number);
                }
            };
            public final int number;

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.number;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static ZPPickerMode valueOf(int value) {
                return forNumber(value);
            }

            public static ZPPickerMode forNumber(int value) {
                if (value == 0) {
                    return customPicker;
                }
                if (value == 1) {
                    return date;
                }
                if (value == 2) {
                    return time;
                }
                if (value != 3) {
                    return null;
                }
                return dateTime;
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return valueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPPickerModeVerifier.instance;
            }

            private ZPPickerMode(int value) {
                this.number = value;
            }

            public static final class ZPPickerModeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier instance = new ZPPickerModeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ZPPickerMode.forNumber(number) != null;
                }
            }
        }

        public enum ZPPickerType implements Internal.EnumLite {
            wheel(0),
            compact(1),
            calender(2),
            UNRECOGNIZED(-1);

            public static final int calender_VALUE = 2;
            public static final int compact_VALUE = 1;
            public static final int wheel_VALUE = 0;
            public static final Internal.EnumLiteMap valueMap = new Internal.EnumLiteMap() {
                @Override
                public ZPPickerType findValueByNumber(int number) {
                    return ZPPickerType.forNumber(number);
                }
            };
            public final int number;

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.number;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static ZPPickerType valueOf(int value) {
                return forNumber(value);
            }

            public static ZPPickerType forNumber(int value) {
                if (value == 0) {
                    return wheel;
                }
                if (value == 1) {
                    return compact;
                }
                if (value != 2) {
                    return null;
                }
                return calender;
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return valueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPPickerTypeVerifier.instance;
            }

            private ZPPickerType(int value) {
                this.number = value;
            }

            public static final class ZPPickerTypeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier instance = new ZPPickerTypeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ZPPickerType.forNumber(number) != null;
                }
            }
        }

        static {
            ZPPickerStyle defaultInstance = new ZPPickerStyle();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ZPPickerStyle.class, defaultInstance);
        }

        public static ZPPickerStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearPickerType() {
            this.pickerType_ = 0;
        }

        @Override
        public ZPPickerType getPickerType() {
            ZPPickerType result = ZPPickerType.forNumber(this.pickerType_);
            return result == null ? ZPPickerType.UNRECOGNIZED : result;
        }

        @Override
        public int getPickerTypeValue() {
            return this.pickerType_;
        }

        private void setPickerType(ZPPickerType value) {
            value.getClass();
            this.pickerType_ = value.getNumber();
        }

        private void setPickerTypeValue(int value) {
            this.pickerType_ = value;
        }

        private void clearPickerMode() {
            this.pickerMode_ = 0;
        }

        @Override
        public ZPPickerMode getPickerMode() {
            ZPPickerMode result = ZPPickerMode.forNumber(this.pickerMode_);
            return result == null ? ZPPickerMode.UNRECOGNIZED : result;
        }

        @Override
        public int getPickerModeValue() {
            return this.pickerMode_;
        }

        private void setPickerMode(ZPPickerMode value) {
            value.getClass();
            this.pickerMode_ = value.getNumber();
        }

        private void setPickerModeValue(int value) {
            this.pickerMode_ = value;
        }

        public static ZPPickerStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPPickerStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPPickerStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPPickerStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPPickerStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPPickerStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPPickerStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPPickerStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPPickerStyle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPPickerStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPPickerStyle parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPPickerStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPPickerStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private ZPPickerStyle() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements ZPPickerStyleOrBuilder {
            public Builder() {
                super(ZPPickerStyle.DEFAULT_INSTANCE);
            }

            @Override
            public ZPPickerType getPickerType() {
                return ((ZPPickerStyle) this.instance).getPickerType();
            }

            @Override
            public int getPickerTypeValue() {
                return ((ZPPickerStyle) this.instance).getPickerTypeValue();
            }

            public Builder setPickerType(ZPPickerType value) {
                copyOnWrite();
                ((ZPPickerStyle) this.instance).setPickerType(value);
                return this;
            }

            public Builder setPickerTypeValue(int value) {
                copyOnWrite();
                ((ZPPickerStyle) this.instance).setPickerTypeValue(value);
                return this;
            }

            public Builder clearPickerType() {
                copyOnWrite();
                ((ZPPickerStyle) this.instance).clearPickerType();
                return this;
            }

            @Override
            public ZPPickerMode getPickerMode() {
                return ((ZPPickerStyle) this.instance).getPickerMode();
            }

            @Override
            public int getPickerModeValue() {
                return ((ZPPickerStyle) this.instance).getPickerModeValue();
            }

            public Builder setPickerMode(ZPPickerMode value) {
                copyOnWrite();
                ((ZPPickerStyle) this.instance).setPickerMode(value);
                return this;
            }

            public Builder setPickerModeValue(int value) {
                copyOnWrite();
                ((ZPPickerStyle) this.instance).setPickerModeValue(value);
                return this;
            }

            public Builder clearPickerMode() {
                copyOnWrite();
                ((ZPPickerStyle) this.instance).clearPickerMode();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPPickerStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f", new Object[]{"pickerType_", "pickerMode_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ZPPickerStyle> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPPickerStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new m0_2();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface ZPPickerStyleOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        ZPPickerStyle.ZPPickerMode getPickerMode();

        int getPickerModeValue();

        ZPPickerStyle.ZPPickerType getPickerType();

        int getPickerTypeValue();

        @Override
        boolean isInitialized();
    }

    public static final class ZPButtonStyle extends GeneratedMessageLite implements ZPButtonStyleOrBuilder {
        public static final int BUTTONTYPE_FIELD_NUMBER = 1;
        private static final ZPButtonStyle DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        private int buttonType_;

        public enum ZPButtonType implements Internal.EnumLite {
            none(0),
            fab(1),
            UNRECOGNIZED(-1);

            public static final int fab_VALUE = 1;
            public static final int none_VALUE = 0;
            public static final Internal.EnumLiteMap valueMap = new Internal.EnumLiteMap() {
                @Override
                public ZPButtonType findValueByNumber(int number) {
                    return ZPButtonType.forNumber(number);
                }
            };
            public final int number;

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.number;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static ZPButtonType valueOf(int value) {
                return forNumber(value);
            }

            public static ZPButtonType forNumber(int value) {
                if (value == 0) {
                    return none;
                }
                if (value != 1) {
                    return null;
                }
                return fab;
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return valueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPButtonTypeVerifier.instance;
            }

            private ZPButtonType(int value) {
                this.number = value;
            }

            public static final class ZPButtonTypeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier instance = new ZPButtonTypeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ZPButtonType.forNumber(number) != null;
                }
            }
        }

        static {
            ZPButtonStyle defaultInstance = new ZPButtonStyle();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ZPButtonStyle.class, defaultInstance);
        }

        public static ZPButtonStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearButtonType() {
            this.buttonType_ = 0;
        }

        @Override
        public ZPButtonType getButtonType() {
            ZPButtonType result = ZPButtonType.forNumber(this.buttonType_);
            return result == null ? ZPButtonType.UNRECOGNIZED : result;
        }

        @Override
        public int getButtonTypeValue() {
            return this.buttonType_;
        }

        private void setButtonType(ZPButtonType value) {
            value.getClass();
            this.buttonType_ = value.getNumber();
        }

        private void setButtonTypeValue(int value) {
            this.buttonType_ = value;
        }

        public static ZPButtonStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPButtonStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPButtonStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPButtonStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPButtonStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPButtonStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPButtonStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPButtonStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPButtonStyle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPButtonStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPButtonStyle parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPButtonStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPButtonStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private ZPButtonStyle() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements ZPButtonStyleOrBuilder {
            public Builder() {
                super(ZPButtonStyle.DEFAULT_INSTANCE);
            }

            @Override
            public ZPButtonType getButtonType() {
                return ((ZPButtonStyle) this.instance).getButtonType();
            }

            @Override
            public int getButtonTypeValue() {
                return ((ZPButtonStyle) this.instance).getButtonTypeValue();
            }

            public Builder setButtonType(ZPButtonType value) {
                copyOnWrite();
                ((ZPButtonStyle) this.instance).setButtonType(value);
                return this;
            }

            public Builder setButtonTypeValue(int value) {
                copyOnWrite();
                ((ZPButtonStyle) this.instance).setButtonTypeValue(value);
                return this;
            }

            public Builder clearButtonType() {
                copyOnWrite();
                ((ZPButtonStyle) this.instance).clearButtonType();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPButtonStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"buttonType_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ZPButtonStyle> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPButtonStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new m0_2();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface ZPButtonStyleOrBuilder extends MessageLiteOrBuilder {
        ZPButtonStyle.ZPButtonType getButtonType();

        int getButtonTypeValue();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class ZPItemStyle extends GeneratedMessageLite implements ZPItemStyleOrBuilder {
        public static final int BGCOLOR_ID_FIELD_NUMBER = 2;
        public static final int BORDERSTYLE_FIELD_NUMBER = 7;
        public static final int BUTTONSTYLE_FIELD_NUMBER = 19;
        public static final int CHARTSTYLE_FIELD_NUMBER = 16;
        public static final int CHECKBOXSTYLE_FIELD_NUMBER = 13;
        public static final int CORNERRADIUS_FIELD_NUMBER = 17;
        private static final ZPItemStyle DEFAULT_INSTANCE;
        public static final int GRADIENTSTYLE_FIELD_NUMBER = 5;
        public static final int IMAGESTYLE_FIELD_NUMBER = 4;
        public static final int ISHIDE_FIELD_NUMBER = 1;
        public static final int LINESTYLE_FIELD_NUMBER = 20;
        public static final int LISTSTYLE_FIELD_NUMBER = 8;
        public static final int MAPACCESSORYSTYLE_FIELD_NUMBER = 15;
        private static volatile Parser PARSER = null;
        public static final int PICKERSTYLE_FIELD_NUMBER = 18;
        public static final int SCROLLSTYLE_FIELD_NUMBER = 9;
        public static final int SECTIONSTYLE_FIELD_NUMBER = 11;
        public static final int SEPARATORTYPE_FIELD_NUMBER = 14;
        public static final int SHADOWSTYLE_FIELD_NUMBER = 6;
        public static final int TABVIEWSTYLE_FIELD_NUMBER = 12;
        public static final int TEXTSTYLE_FIELD_NUMBER = 10;
        public static final int TINTCOLOR_ID_FIELD_NUMBER = 3;
        private ZPBorderStyle borderStyle_;
        private ZPButtonStyle buttonStyle_;
        private ZPChartStyle chartStyle_;
        private ZPCheckBoxStyle checkBoxStyle_;
        private ZPItemCornerRadius cornerRadius_;
        private ZPGradientStyle gradientStyle_;
        private ZPImageStyle imageStyle_;
        private boolean isHide_;
        private ZPLineStyle lineStyle_;
        private ZPListStyle listStyle_;
        private ZPMapAccessoryStyle mapAccessoryStyle_;
        private ZPPickerStyle pickerStyle_;
        private ZPScrollStyle scrollStyle_;
        private ZPListSectionStyle sectionStyle_;
        private int separatorType_;
        private ZPShadowStyle shadowStyle_;
        private ZPTabViewStyle tabViewStyle_;
        private ZPTextStyle textStyle_;
        private String bgColorId_ = "";
        private String tintColorId_ = "";

        static {
            ZPItemStyle defaultInstance = new ZPItemStyle();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ZPItemStyle.class, defaultInstance);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ZPItemStyle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPItemStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setBgColorIdBytes(ByteString value) {
            this.bgColorId_ = ChatAdapterUtils.getUtf8String(value, value);
        }

        private void setBorderStyle(ZPBorderStyle.Builder builder) {
            this.borderStyle_ = (ZPBorderStyle) builder.build();
        }

        private void setButtonStyle(ZPButtonStyle.Builder builder) {
            this.buttonStyle_ = (ZPButtonStyle) builder.build();
        }

        private void setChartStyle(ZPChartStyle.Builder builder) {
            this.chartStyle_ = (ZPChartStyle) builder.build();
        }

        private void setCheckBoxStyle(ZPCheckBoxStyle.Builder builder) {
            this.checkBoxStyle_ = (ZPCheckBoxStyle) builder.build();
        }
    }

}
