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

public final class ZPlatformUIProto {

    public interface ZPAnimationOrBuilder extends MessageLiteOrBuilder {
        ZPAnimation.ZPAnimationType getAnimationType();

        int getAnimationTypeValue();

        ZPAnimation.ZPAnimationConfiguration getConfiguration();

        @Override
        MessageLite getDefaultInstanceForType();

        boolean hasConfiguration();

        @Override
        boolean isInitialized();
    }

    public static final class ZPAnimation extends GeneratedMessageLite implements ZPAnimationOrBuilder {
        public static final int ANIMATIONTYPE_FIELD_NUMBER = 1;
        public static final int CONFIGURATION_FIELD_NUMBER = 2;
        private static final ZPAnimation DEFAULT_INSTANCE = new ZPAnimation();
        private static volatile Parser PARSER;
        private int animationType_;
        private ZPAnimationConfiguration configuration_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPAnimation.class, DEFAULT_INSTANCE);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ZPAnimation parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPAnimation parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (ZPAnimation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        private void setConfiguration(ZPAnimationConfiguration.Builder builder) {
            this.configuration_ = (ZPAnimationConfiguration) builder.build();
        }
    }

    public interface ZPColorRGBOrBuilder extends MessageLiteOrBuilder {
        float getA();

        int getB();

        String getColorUid();

        ByteString getColorUidBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        int getG();

        int getR();

        String getRUid();

        ByteString getRUidBytes();

        @Override
        boolean isInitialized();
    }

    public static final class ZPFontStyle extends
            GeneratedMessageLite<ZPFontStyle, ZPFontStyle.Builder>
            implements ZPFontStyleOrBuilder {
        public static final int FONTSTYLE_UID_FIELD_NUMBER = 1;
        public static final int FONT_NAME_FIELD_NUMBER = 2;
        public static final int FONT_SIZE_FIELD_NUMBER = 3;
        public static final int FONT_WEIGHT_FIELD_NUMBER = 4;
        private static final ZPFontStyle DEFAULT_INSTANCE = new ZPFontStyle();
        private static volatile Parser PARSER;
        private int fontSize_;
        private int fontWeight_;
        private String fontStyleUid_ = "";
        private String fontName_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<ZPFontStyle, Builder> implements ZPFontStyleOrBuilder {
            public Builder() {
                super(ZPFontStyle.DEFAULT_INSTANCE);
            }

            public Builder clearFontName() {
                copyOnWrite();
                ((ZPFontStyle) this.instance).clearFontName();
                return this;
            }

            public Builder clearFontSize() {
                copyOnWrite();
                ((ZPFontStyle) this.instance).clearFontSize();
                return this;
            }

            public Builder clearFontStyleUid() {
                copyOnWrite();
                ((ZPFontStyle) this.instance).clearFontStyleUid();
                return this;
            }

            public Builder clearFontWeight() {
                copyOnWrite();
                ((ZPFontStyle) this.instance).clearFontWeight();
                return this;
            }

            @Override
            public String getFontName() {
                return ((ZPFontStyle) this.instance).getFontName();
            }

            @Override
            public ByteString getFontNameBytes() {
                return ((ZPFontStyle) this.instance).getFontNameBytes();
            }

            @Override
            public int getFontSize() {
                return ((ZPFontStyle) this.instance).getFontSize();
            }

            @Override
            public String getFontStyleUid() {
                return ((ZPFontStyle) this.instance).getFontStyleUid();
            }

            @Override
            public ByteString getFontStyleUidBytes() {
                return ((ZPFontStyle) this.instance).getFontStyleUidBytes();
            }

            @Override
            public ZPlatformUIProtoConstants.ZPFontWeightType getFontWeight() {
                return ((ZPFontStyle) this.instance).getFontWeight();
            }

            @Override
            public int getFontWeightValue() {
                return ((ZPFontStyle) this.instance).getFontWeightValue();
            }

            public Builder setFontName(String str) {
                copyOnWrite();
                ((ZPFontStyle) this.instance).setFontName(str);
                return this;
            }

            public Builder setFontNameBytes(ByteString byteString) {
                copyOnWrite();
                ((ZPFontStyle) this.instance).setFontNameBytes(byteString);
                return this;
            }

            public Builder setFontSize(int i) {
                copyOnWrite();
                ((ZPFontStyle) this.instance).setFontSize(i);
                return this;
            }

            public Builder setFontStyleUid(String str) {
                copyOnWrite();
                ((ZPFontStyle) this.instance).setFontStyleUid(str);
                return this;
            }

            public Builder setFontStyleUidBytes(ByteString byteString) {
                copyOnWrite();
                ((ZPFontStyle) this.instance).setFontStyleUidBytes(byteString);
                return this;
            }

            public Builder setFontWeight(ZPlatformUIProtoConstants.ZPFontWeightType zPFontWeightType) {
                copyOnWrite();
                ((ZPFontStyle) this.instance).setFontWeight(zPFontWeightType);
                return this;
            }

            public Builder setFontWeightValue(int i) {
                copyOnWrite();
                ((ZPFontStyle) this.instance).setFontWeightValue(i);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPFontStyle.class, DEFAULT_INSTANCE);
        }

        private ZPFontStyle() {
        }

        private void clearFontName() {
            this.fontName_ = getDefaultInstance().getFontName();
        }

        private void clearFontSize() {
            this.fontSize_ = 0;
        }

        private void clearFontStyleUid() {
            this.fontStyleUid_ = getDefaultInstance().getFontStyleUid();
        }

        private void clearFontWeight() {
            this.fontWeight_ = 0;
        }

        public static ZPFontStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPFontStyle zPFontStyle) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(zPFontStyle);
        }

        public static ZPFontStyle parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ZPFontStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPFontStyle parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZPFontStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ZPFontStyle parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (ZPFontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ZPFontStyle parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZPFontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static ZPFontStyle parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (ZPFontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ZPFontStyle parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZPFontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static ZPFontStyle parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ZPFontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPFontStyle parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZPFontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ZPFontStyle parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (ZPFontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ZPFontStyle parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZPFontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static ZPFontStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ZPFontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPFontStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZPFontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setFontName(String fontName) {
            fontName.getClass();
            this.fontName_ = fontName;
        }

        private void setFontNameBytes(ByteString byteString) {
            this.fontName_ = ChatAdapterUtils.toUtf8String(byteString, byteString);
        }

        private void setFontSize(int i) {
            this.fontSize_ = i;
        }

        private void setFontStyleUid(String str) {
            str.getClass();
            this.fontStyleUid_ = str;
        }

        private void setFontStyleUidBytes(ByteString byteString) {
            this.fontStyleUid_ = ChatAdapterUtils.toUtf8String(byteString, byteString);
        }

        private void setFontWeight(ZPlatformUIProtoConstants.ZPFontWeightType zPFontWeightType) {
            zPFontWeightType.getClass();
            this.fontWeight_ = zPFontWeightType.getNumber();
        }

        private void setFontWeightValue(int i) {
            this.fontWeight_ = i;
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke methodToInvoke,
                Object obj,
                Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPFontStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE,
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\f",
                            new Object[]{
                                    "fontStyleUid_",
                                    "fontName_",
                                    "fontSize_",
                                    "fontWeight_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPFontStyle.class) {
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

        @Override
        public String getFontName() {
            return this.fontName_;
        }

        @Override
        public ByteString getFontNameBytes() {
            return ByteString.copyFromUtf8(this.fontName_);
        }

        @Override
        public int getFontSize() {
            return this.fontSize_;
        }

        @Override
        public String getFontStyleUid() {
            return this.fontStyleUid_;
        }

        @Override
        public ByteString getFontStyleUidBytes() {
            return ByteString.copyFromUtf8(this.fontStyleUid_);
        }

        @Override
        public ZPlatformUIProtoConstants.ZPFontWeightType getFontWeight() {
            ZPlatformUIProtoConstants.ZPFontWeightType forNumber = ZPlatformUIProtoConstants.ZPFontWeightType.forNumber(this.fontWeight_);
            return forNumber == null ?
                    ZPlatformUIProtoConstants.ZPFontWeightType.UNRECOGNIZED : forNumber;
        }

        @Override
        public int getFontWeightValue() {
            return this.fontWeight_;
        }
    }

    public interface ZPFontStyleOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getFontName();

        ByteString getFontNameBytes();

        int getFontSize();

        String getFontStyleUid();

        ByteString getFontStyleUidBytes();

        ZPlatformUIProtoConstants.ZPFontWeightType getFontWeight();

        int getFontWeightValue();

        @Override
        boolean isInitialized();
    }

    public static final class ZPColorRGB extends
            GeneratedMessageLite<ZPColorRGB, ZPColorRGB.Builder>
            implements ZPColorRGBOrBuilder {
        public static final int A_FIELD_NUMBER = 6;
        public static final int B_FIELD_NUMBER = 5;
        public static final int COLOR_UID_FIELD_NUMBER = 1;
        public static final int G_FIELD_NUMBER = 4;
        private static volatile Parser PARSER;
        public static final int R_FIELD_NUMBER = 3;
        public static final int R_UID_FIELD_NUMBER = 2;
        private static final ZPColorRGB DEFAULT_INSTANCE = new ZPColorRGB();
        private float a_;
        private int b_;
        private int g_;
        private int r_;
        private String colorUid_ = "";
        private String rUid_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPColorRGB.class, DEFAULT_INSTANCE);
        }

        private ZPColorRGB() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ZPColorRGB, Builder> implements ZPColorRGBOrBuilder {
            public Builder() {
                super(ZPColorRGB.DEFAULT_INSTANCE);
            }

            public Builder clearA() {
                copyOnWrite();
                ((ZPColorRGB) this.instance).clearA();
                return this;
            }

            public Builder clearB() {
                copyOnWrite();
                ((ZPColorRGB) this.instance).clearB();
                return this;
            }

            public Builder clearColorUid() {
                copyOnWrite();
                ((ZPColorRGB) this.instance).clearColorUid();
                return this;
            }

            public Builder clearG() {
                copyOnWrite();
                ((ZPColorRGB) this.instance).clearG();
                return this;
            }

            public Builder clearR() {
                copyOnWrite();
                ((ZPColorRGB) this.instance).clearR();
                return this;
            }

            public Builder clearRUid() {
                copyOnWrite();
                ((ZPColorRGB) this.instance).clearRUid();
                return this;
            }

            @Override
            public float getA() {
                return ((ZPColorRGB) this.instance).getA();
            }

            @Override
            public int getB() {
                return ((ZPColorRGB) this.instance).getB();
            }

            @Override
            public String getColorUid() {
                return ((ZPColorRGB) this.instance).getColorUid();
            }

            @Override
            public ByteString getColorUidBytes() {
                return ((ZPColorRGB) this.instance).getColorUidBytes();
            }

            @Override
            public int getG() {
                return ((ZPColorRGB) this.instance).getG();
            }

            @Override
            public int getR() {
                return ((ZPColorRGB) this.instance).getR();
            }

            @Override
            public String getRUid() {
                return ((ZPColorRGB) this.instance).getRUid();
            }

            @Override
            public ByteString getRUidBytes() {
                return ((ZPColorRGB) this.instance).getRUidBytes();
            }

            public Builder setA(float f) {
                copyOnWrite();
                ((ZPColorRGB) this.instance).setA(f);
                return this;
            }

            public Builder setB(int i) {
                copyOnWrite();
                ((ZPColorRGB) this.instance).setB(i);
                return this;
            }

            public Builder setColorUid(String str) {
                copyOnWrite();
                ((ZPColorRGB) this.instance).setColorUid(str);
                return this;
            }

            public Builder setColorUidBytes(ByteString byteString) {
                copyOnWrite();
                ((ZPColorRGB) this.instance).setColorUidBytes(byteString);
                return this;
            }

            public Builder setG(int i) {
                copyOnWrite();
                ((ZPColorRGB) this.instance).setG(i);
                return this;
            }

            public Builder setR(int i) {
                copyOnWrite();
                ((ZPColorRGB) this.instance).setR(i);
                return this;
            }

            public Builder setRUid(String str) {
                copyOnWrite();
                ((ZPColorRGB) this.instance).setRUid(str);
                return this;
            }

            public Builder setRUidBytes(ByteString byteString) {
                copyOnWrite();
                ((ZPColorRGB) this.instance).setRUidBytes(byteString);
                return this;
            }
        }

        private void clearA() {
            this.a_ = 0.0F;
        }

        private void clearB() {
            this.b_ = 0;
        }

        private void clearColorUid() {
            this.colorUid_ = getDefaultInstance().getColorUid();
        }

        private void clearG() {
            this.g_ = 0;
        }

        private void clearR() {
            this.r_ = 0;
        }

        private void clearRUid() {
            this.rUid_ = getDefaultInstance().getRUid();
        }

        public static ZPColorRGB getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPColorRGB zPColorRGB) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(zPColorRGB);
        }

        public static ZPColorRGB parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ZPColorRGB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPColorRGB parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZPColorRGB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ZPColorRGB parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (ZPColorRGB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ZPColorRGB parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZPColorRGB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static ZPColorRGB parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (ZPColorRGB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ZPColorRGB parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZPColorRGB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static ZPColorRGB parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ZPColorRGB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPColorRGB parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZPColorRGB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ZPColorRGB parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (ZPColorRGB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ZPColorRGB parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZPColorRGB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static ZPColorRGB parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ZPColorRGB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPColorRGB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZPColorRGB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setA(float f) {
            this.a_ = f;
        }

        private void setB(int i) {
            this.b_ = i;
        }

        private void setColorUid(String str) {
            str.getClass();
            this.colorUid_ = str;
        }

        private void setColorUidBytes(ByteString byteString) {
            this.colorUid_ = ChatAdapterUtils.toUtf8String(byteString, byteString);
        }

        private void setG(int i) {
            this.g_ = i;
        }

        private void setR(int i) {
            this.r_ = i;
        }

        private void setRUid(String str) {
            str.getClass();
            this.rUid_ = str;
        }

        private void setRUidBytes(ByteString byteString) {
            this.rUid_ = ChatAdapterUtils.toUtf8String(byteString, byteString);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPColorRGB();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0001", new Object[]{"colorUid_", "rUid_", "r_", "g_", "b_", "a_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPColorRGB.class) {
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

        @Override
        public float getA() {
            return this.a_;
        }

        @Override
        public int getB() {
            return this.b_;
        }

        @Override
        public String getColorUid() {
            return this.colorUid_;
        }

        @Override
        public ByteString getColorUidBytes() {
            return ByteString.copyFromUtf8(this.colorUid_);
        }

        @Override
        public int getG() {
            return this.g_;
        }

        @Override
        public int getR() {
            return this.r_;
        }

        @Override
        public String getRUid() {
            return this.rUid_;
        }

        @Override
        public ByteString getRUidBytes() {
            return ByteString.copyFromUtf8(this.rUid_);
        }
    }
}
