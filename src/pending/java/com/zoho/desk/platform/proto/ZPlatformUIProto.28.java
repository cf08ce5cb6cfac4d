package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.m0_2;
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ZPlatformUIProto {

    public static final class ZPItemStyle extends GeneratedMessageLite implements ZPItemStyleOrBuilder {
        private static volatile Parser PARSER;
        private int separatorType_;
        private boolean isHide_;
        private String bgColorId_ = "";
        private String tintColorId_ = "";
        private ZPImageStyle imageStyle_;
        private ZPGradientStyle gradientStyle_;
        private ZPShadowStyle shadowStyle_;
        private ZPBorderStyle borderStyle_;
        private ZPListStyle listStyle_;
        private ZPScrollStyle scrollStyle_;
        private ZPTextStyle textStyle_;
        private ZPListSectionStyle sectionStyle_;
        private ZPTabViewStyle tabViewStyle_;
        private ZPCheckBoxStyle checkBoxStyle_;
        private ZPMapAccessoryStyle mapAccessoryStyle_;
        private ZPChartStyle chartStyle_;
        private ZPItemCornerRadius cornerRadius_;
        private ZPPickerStyle pickerStyle_;
        private ZPButtonStyle buttonStyle_;
        private ZPLineStyle lineStyle_;

        private ZPItemStyle() {
        }


        @Override
        public final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPItemStyle();
                case NEW_BUILDER:
                    return new ZPItemStyle.Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"isHide_", "bgColorId_", "tintColorId_", "imageStyle_", "gradientStyle_", "shadowStyle_", "borderStyle_", "listStyle_", "scrollStyle_", "textStyle_", "sectionStyle_", "tabViewStyle_", "checkBoxStyle_", "separatorType_", "mapAccessoryStyle_", "chartStyle_", "cornerRadius_", "pickerStyle_", "buttonStyle_", "lineStyle_"};
                    String info = "\u0000\u0014\u0000\u0000\u0001\u0014\u0014\u0000\u0000\u0000\u0001\u0007\u0002\u0208\u0003\u0208\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\t\u000b\t\f\t\r\t\u000e\f\u000f\t\u0010\t\u0011\t\u0012\t\u0013\t\u0014\t";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    // Lazily create the shared parser (double-checked locking).
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPItemStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new m0_2();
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

        private static final ZPItemStyle DEFAULT_INSTANCE = new ZPItemStyle();

        public static ZPItemStyle parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
            return (ZPItemStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPItemStyle parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPItemStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPItemStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ZPItemStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPItemStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ZPItemStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPItemStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPItemStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPItemStyle parseFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPItemStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPItemStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPItemStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPItemStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPItemStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPItemStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ZPItemStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPItemStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPItemStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setSeparatorTypeValue(int value) {
            this.separatorType_ = value;
        }

        private void setSeparatorType(ZPSeparatorType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.separatorType_ = value.getNumber();
            }
        }

        private void clearSeparatorType() {
            separatorType_ = 0;
        }

        @Override
        public boolean getIsHide() {
            return this.isHide_;
        }

        private void setIsHide(boolean value) {
            this.isHide_ = value;
        }

        private void clearIsHide() {
            isHide_ = false;
        }

        @Override
        public String getBgColorId() {
            return bgColorId_;
        }

        @Override
        public ByteString getBgColorIdBytes() {
            return ByteString.copyFromUtf8(this.bgColorId_);
        }

        private void clearBgColorId() {
            this.bgColorId_ = getDefaultInstance().getBgColorId();
        }

        private void setBgColorId(String bgColorId_) {
            if (bgColorId_ == null) {
                throw new NullPointerException();
            } else {
                this.bgColorId_ = bgColorId_;
            }
        }

        private void clearTintColorId() {
            this.tintColorId_ = getDefaultInstance().getTintColorId();
        }

        private void setTintColorId(String tintColorId_) {
            if (tintColorId_ == null) {
                throw new NullPointerException();
            } else {
                this.tintColorId_ = tintColorId_;
            }
        }

        private void setTintColorIdBytes(ByteString value) {
            this.tintColorId_ = ChatAdapterUtils.toUtf8String(value, value);
        }

        @Override
        public ZPImageStyle getImageStyle() {
            return imageStyle_ == null ? ZPImageStyle.getDefaultInstance() : imageStyle_;
        }

        private void setImageStyle(ZPImageStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.imageStyle_ = value;
            }
        }

        private void setImageStyle(ZPImageStyle.Builder builderForValue) {
            this.imageStyle_ = (ZPImageStyle) builderForValue.build();
        }

        private void mergeImageStyle(ZPImageStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (imageStyle_ != null && imageStyle_ != ZPImageStyle.getDefaultInstance()) {
                this.imageStyle_ = (ZPImageStyle) ((ZPImageStyle.Builder) ZPImageStyle.newBuilder(imageStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.imageStyle_ = value;
            }
        }

        private void clearImageStyle() {
            imageStyle_ = null;
        }

        @Override
        public ZPGradientStyle getGradientStyle() {
            return gradientStyle_ == null ? ZPGradientStyle.getDefaultInstance() : gradientStyle_;
        }

        private void setGradientStyle(ZPGradientStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.gradientStyle_ = value;
            }
        }

        private void setGradientStyle(ZPGradientStyle.Builder builderForValue) {
            this.gradientStyle_ = (ZPGradientStyle) builderForValue.build();
        }

        private void mergeGradientStyle(ZPGradientStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (gradientStyle_ != null && gradientStyle_ != ZPGradientStyle.getDefaultInstance()) {
                this.gradientStyle_ = (ZPGradientStyle) ((ZPGradientStyle.Builder) ZPGradientStyle.newBuilder(gradientStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.gradientStyle_ = value;
            }
        }

        private void clearGradientStyle() {
            gradientStyle_ = null;
        }

        private void setShadowStyle(ZPShadowStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.shadowStyle_ = value;
            }
        }

        private void setShadowStyle(ZPShadowStyle.Builder builderForValue) {
            this.shadowStyle_ = (ZPShadowStyle) builderForValue.build();
        }

        private void mergeShadowStyle(ZPShadowStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (shadowStyle_ != null && shadowStyle_ != ZPShadowStyle.getDefaultInstance()) {
                this.shadowStyle_ = (ZPShadowStyle) ((ZPShadowStyle.Builder) ZPShadowStyle.newBuilder(shadowStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.shadowStyle_ = value;
            }
        }

        private void clearShadowStyle() {
            shadowStyle_ = null;
        }

        @Override
        public ZPBorderStyle getBorderStyle() {
            return borderStyle_ == null ? ZPBorderStyle.getDefaultInstance() : borderStyle_;
        }

        private void setBorderStyle(ZPBorderStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.borderStyle_ = value;
            }
        }

        private void mergeBorderStyle(ZPBorderStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (borderStyle_ != null && borderStyle_ != ZPBorderStyle.getDefaultInstance()) {
                this.borderStyle_ = (ZPBorderStyle) ((ZPBorderStyle.Builder) ZPBorderStyle.newBuilder(borderStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.borderStyle_ = value;
            }
        }

        private void clearBorderStyle() {
            borderStyle_ = null;
        }

        @Override
        public ZPListStyle getListStyle() {
            return listStyle_ == null ? ZPListStyle.getDefaultInstance() : listStyle_;
        }

        private void setListStyle(ZPListStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.listStyle_ = value;
            }
        }

        private void setListStyle(ZPListStyle.Builder builderForValue) {
            this.listStyle_ = (ZPListStyle) builderForValue.build();
        }

        private void mergeListStyle(ZPListStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (listStyle_ != null && listStyle_ != ZPListStyle.getDefaultInstance()) {
                this.listStyle_ = (ZPListStyle) ((ZPListStyle.Builder) ZPListStyle.newBuilder(listStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.listStyle_ = value;
            }
        }

        private void clearListStyle() {
            listStyle_ = null;
        }

        private void setScrollStyle(ZPScrollStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.scrollStyle_ = value;
            }
        }

        private void setScrollStyle(ZPScrollStyle.Builder builderForValue) {
            this.scrollStyle_ = (ZPScrollStyle) builderForValue.build();
        }

        private void mergeScrollStyle(ZPScrollStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (scrollStyle_ != null && scrollStyle_ != ZPScrollStyle.getDefaultInstance()) {
                this.scrollStyle_ = (ZPScrollStyle) ((ZPScrollStyle.Builder) ZPScrollStyle.newBuilder(scrollStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.scrollStyle_ = value;
            }
        }

        private void clearScrollStyle() {
            scrollStyle_ = null;
        }

        private void setTextStyle(ZPTextStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.textStyle_ = value;
            }
        }

        private void setTextStyle(ZPTextStyle.Builder builderForValue) {
            this.textStyle_ = (ZPTextStyle) builderForValue.build();
        }

        private void mergeTextStyle(ZPTextStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (textStyle_ != null && textStyle_ != ZPTextStyle.getDefaultInstance()) {
                this.textStyle_ = (ZPTextStyle) ((ZPTextStyle.Builder) ZPTextStyle.newBuilder(textStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.textStyle_ = value;
            }
        }

        private void clearTextStyle() {
            textStyle_ = null;
        }

        private void setSectionStyle(ZPListSectionStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.sectionStyle_ = value;
            }
        }

        private void setSectionStyle(ZPListSectionStyle.Builder builderForValue) {
            this.sectionStyle_ = (ZPListSectionStyle) builderForValue.build();
        }

        private void mergeSectionStyle(ZPListSectionStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (sectionStyle_ != null && sectionStyle_ != ZPListSectionStyle.getDefaultInstance()) {
                this.sectionStyle_ = (ZPListSectionStyle) ((ZPListSectionStyle.Builder) ZPListSectionStyle.newBuilder(sectionStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.sectionStyle_ = value;
            }
        }

        private void clearSectionStyle() {
            sectionStyle_ = null;
        }

        private void setTabViewStyle(ZPTabViewStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.tabViewStyle_ = value;
            }
        }

        private void setTabViewStyle(ZPTabViewStyle.Builder builderForValue) {
            this.tabViewStyle_ = (ZPTabViewStyle) builderForValue.build();
        }

        private void mergeTabViewStyle(ZPTabViewStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (tabViewStyle_ != null && tabViewStyle_ != ZPTabViewStyle.getDefaultInstance()) {
                this.tabViewStyle_ = (ZPTabViewStyle) ((ZPTabViewStyle.Builder) ZPTabViewStyle.newBuilder(tabViewStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.tabViewStyle_ = value;
            }
        }

        private void clearTabViewStyle() {
            tabViewStyle_ = null;
        }

        @Override
        public ZPCheckBoxStyle getCheckBoxStyle() {
            return checkBoxStyle_ == null ? ZPCheckBoxStyle.getDefaultInstance() : checkBoxStyle_;
        }

        private void setCheckBoxStyle(ZPCheckBoxStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.checkBoxStyle_ = value;
            }
        }

        private void mergeCheckBoxStyle(ZPCheckBoxStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (checkBoxStyle_ != null && checkBoxStyle_ != ZPCheckBoxStyle.getDefaultInstance()) {
                this.checkBoxStyle_ = (ZPCheckBoxStyle) ((ZPCheckBoxStyle.Builder) ZPCheckBoxStyle.newBuilder(checkBoxStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.checkBoxStyle_ = value;
            }
        }

        private void clearCheckBoxStyle() {
            checkBoxStyle_ = null;
        }

        private void setMapAccessoryStyle(ZPMapAccessoryStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.mapAccessoryStyle_ = value;
            }
        }

        private void setMapAccessoryStyle(ZPMapAccessoryStyle.Builder builderForValue) {
            this.mapAccessoryStyle_ = (ZPMapAccessoryStyle) builderForValue.build();
        }

        private void mergeMapAccessoryStyle(ZPMapAccessoryStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (mapAccessoryStyle_ != null && mapAccessoryStyle_ != ZPMapAccessoryStyle.getDefaultInstance()) {
                this.mapAccessoryStyle_ = (ZPMapAccessoryStyle) ((ZPMapAccessoryStyle.Builder) ZPMapAccessoryStyle.newBuilder(mapAccessoryStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.mapAccessoryStyle_ = value;
            }
        }

        private void clearMapAccessoryStyle() {
            mapAccessoryStyle_ = null;
        }

        @Override
        public ZPChartStyle getChartStyle() {
            return chartStyle_ == null ? ZPChartStyle.getDefaultInstance() : chartStyle_;
        }

        private void setChartStyle(ZPChartStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.chartStyle_ = value;
            }
        }

        private void mergeChartStyle(ZPChartStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (chartStyle_ != null && chartStyle_ != ZPChartStyle.getDefaultInstance()) {
                this.chartStyle_ = (ZPChartStyle) ((ZPChartStyle.Builder) ZPChartStyle.newBuilder(chartStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.chartStyle_ = value;
            }
        }

        private void clearChartStyle() {
            chartStyle_ = null;
        }

        @Override
        public ZPItemCornerRadius getCornerRadius() {
            return cornerRadius_ == null ? ZPItemCornerRadius.getDefaultInstance() : cornerRadius_;
        }

        private void setCornerRadius(ZPItemCornerRadius value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.cornerRadius_ = value;
            }
        }

        private void setCornerRadius(ZPItemCornerRadius.Builder builderForValue) {
            this.cornerRadius_ = (ZPItemCornerRadius) builderForValue.build();
        }

        private void mergeCornerRadius(ZPItemCornerRadius value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (cornerRadius_ != null && cornerRadius_ != ZPItemCornerRadius.getDefaultInstance()) {
                this.cornerRadius_ = (ZPItemCornerRadius) ((ZPItemCornerRadius.Builder) ZPItemCornerRadius.newBuilder(cornerRadius_).mergeFrom(value)).buildPartial();
            } else {
                this.cornerRadius_ = value;
            }
        }

        private void clearCornerRadius() {
            cornerRadius_ = null;
        }

        private void setPickerStyle(ZPPickerStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.pickerStyle_ = value;
            }
        }

        private void setPickerStyle(ZPPickerStyle.Builder builderForValue) {
            this.pickerStyle_ = (ZPPickerStyle) builderForValue.build();
        }

        private void mergePickerStyle(ZPPickerStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (pickerStyle_ != null && pickerStyle_ != ZPPickerStyle.getDefaultInstance()) {
                this.pickerStyle_ = (ZPPickerStyle) ((ZPPickerStyle.Builder) ZPPickerStyle.newBuilder(pickerStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.pickerStyle_ = value;
            }
        }

        private void clearPickerStyle() {
            pickerStyle_ = null;
        }

        @Override
        public ZPButtonStyle getButtonStyle() {
            return buttonStyle_ == null ? ZPButtonStyle.getDefaultInstance() : buttonStyle_;
        }

        private void setButtonStyle(ZPButtonStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.buttonStyle_ = value;
            }
        }

        private void mergeButtonStyle(ZPButtonStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (buttonStyle_ != null && buttonStyle_ != ZPButtonStyle.getDefaultInstance()) {
                this.buttonStyle_ = (ZPButtonStyle) ((ZPButtonStyle.Builder) ZPButtonStyle.newBuilder(buttonStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.buttonStyle_ = value;
            }
        }

        private void clearButtonStyle() {
            buttonStyle_ = null;
        }

        @Override
        public ZPLineStyle getLineStyle() {
            return lineStyle_ == null ? ZPLineStyle.getDefaultInstance() : lineStyle_;
        }

        private void setLineStyle(ZPLineStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.lineStyle_ = value;
            }
        }

        private void setLineStyle(ZPLineStyle.Builder builderForValue) {
            this.lineStyle_ = (ZPLineStyle) builderForValue.build();
        }

        private void mergeLineStyle(ZPLineStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (lineStyle_ != null && lineStyle_ != ZPLineStyle.getDefaultInstance()) {
                this.lineStyle_ = (ZPLineStyle) ((ZPLineStyle.Builder) ZPLineStyle.newBuilder(lineStyle_).mergeFrom(value)).buildPartial();
            } else {
                this.lineStyle_ = value;
            }
        }

        private void clearLineStyle() {
            lineStyle_ = null;
        }

        public static Builder newBuilder(ZPItemStyle prototype) {
            return (ZPItemStyle.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPItemStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }
}
