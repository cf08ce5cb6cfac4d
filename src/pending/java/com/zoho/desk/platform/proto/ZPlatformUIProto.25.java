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

    public static final class ZPShadowStyle extends GeneratedMessageLite implements ZPShadowStyleOrBuilder {
        public static final int OFFSET_FIELD_NUMBER = 4;
        private static volatile Parser PARSER;
        public static final int SHADOWCOLOR_ID_FIELD_NUMBER = 1;
        public static final int SHADOWOPACITY_FIELD_NUMBER = 3;
        public static final int SHADOWRADIUS_FIELD_NUMBER = 2;
        private static final ZPShadowStyle DEFAULT_INSTANCE = new ZPShadowStyle();
        private ZPShadowOffset offset_;
        private float shadowOpacity_;
        private int shadowRadius_;
        private String shadowColorId_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPShadowStyle.class, DEFAULT_INSTANCE);
        }

        public interface ZPShadowOffsetOrBuilder extends MessageLiteOrBuilder {
            MessageLite getDefaultInstanceForType();

            int getHeight();

            int getWidth();

            boolean isInitialized();
        }

        private ZPShadowStyle() {
        }

        private void clearOffset() {
            this.offset_ = null;
        }

        private void clearShadowColorId() {
            this.shadowColorId_ = getDefaultInstance().getShadowColorId();
        }

        private void clearShadowOpacity() {
            this.shadowOpacity_ = 0;
        }

        private void clearShadowRadius() {
            this.shadowRadius_ = 0;
        }

        public static ZPShadowStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeOffset(ZPShadowOffset value) {
            value.getClass();
            ZPShadowOffset zPShadowOffset = this.offset_;
            if (zPShadowOffset == null || zPShadowOffset == ZPShadowOffset.getDefaultInstance()) {
                this.offset_ = value;
            } else {
                this.offset_ = (ZPShadowOffset) ((ZPShadowOffset.Builder) ZPShadowOffset.newBuilder(this.offset_).mergeFrom(value)).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPShadowStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPShadowStyle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ZPShadowStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPShadowStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPShadowStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPShadowStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ZPShadowStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPShadowStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPShadowStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPShadowStyle parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ZPShadowStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPShadowStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPShadowStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPShadowStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ZPShadowStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPShadowStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPShadowStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPShadowStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ZPShadowStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPShadowStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPShadowStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPShadowStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ZPShadowStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPShadowStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPShadowStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setOffset(ZPShadowOffset.Builder builderForValue) {
            this.offset_ = (ZPShadowOffset) builderForValue.build();
        }

        private void setOffset(ZPShadowOffset value) {
            value.getClass();
            this.offset_ = value;
        }

        private void setShadowColorId(String value) {
            value.getClass();
            this.shadowColorId_ = value;
        }

        private void setShadowColorIdBytes(ByteString value) {
            this.shadowColorId_ = ChatAdapterUtils.toUtf8String(value, value);
        }

        private void setShadowOpacity(float value) {
            this.shadowOpacity_ = value;
        }

        private void setShadowRadius(int value) {
            this.shadowRadius_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPShadowStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0001\u0004\t", new Object[]{"shadowColorId_", "shadowRadius_", "shadowOpacity_", "offset_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ZPShadowStyle> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPShadowStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new m0_2();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public ZPShadowOffset getOffset() {
            ZPShadowOffset zPShadowOffset = this.offset_;
            return zPShadowOffset == null ? ZPShadowOffset.getDefaultInstance() : zPShadowOffset;
        }

        public String getShadowColorId() {
            return this.shadowColorId_;
        }

        public ByteString getShadowColorIdBytes() {
            return ByteString.copyFromUtf8(this.shadowColorId_);
        }

        public float getShadowOpacity() {
            return this.shadowOpacity_;
        }

        public int getShadowRadius() {
            return this.shadowRadius_;
        }

        public boolean hasOffset() {
            return this.offset_ != null;
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements ZPShadowStyleOrBuilder {
            public Builder() {
                super(ZPShadowStyle.DEFAULT_INSTANCE);
            }

            public Builder clearOffset() {
                copyOnWrite();
                ((ZPShadowStyle) this.instance).clearOffset();
                return this;
            }

            public Builder clearShadowColorId() {
                copyOnWrite();
                ((ZPShadowStyle) this.instance).clearShadowColorId();
                return this;
            }

            public Builder clearShadowOpacity() {
                copyOnWrite();
                ((ZPShadowStyle) this.instance).clearShadowOpacity();
                return this;
            }

            public Builder clearShadowRadius() {
                copyOnWrite();
                ((ZPShadowStyle) this.instance).clearShadowRadius();
                return this;
            }

            public ZPShadowOffset getOffset() {
                return ((ZPShadowStyle) this.instance).getOffset();
            }

            public String getShadowColorId() {
                return ((ZPShadowStyle) this.instance).getShadowColorId();
            }

            public ByteString getShadowColorIdBytes() {
                return ((ZPShadowStyle) this.instance).getShadowColorIdBytes();
            }

            public float getShadowOpacity() {
                return ((ZPShadowStyle) this.instance).getShadowOpacity();
            }

            public int getShadowRadius() {
                return ((ZPShadowStyle) this.instance).getShadowRadius();
            }

            public boolean hasOffset() {
                return ((ZPShadowStyle) this.instance).hasOffset();
            }

            public Builder mergeOffset(ZPShadowOffset value) {
                copyOnWrite();
                ((ZPShadowStyle) this.instance).mergeOffset(value);
                return this;
            }

            public Builder setOffset(ZPShadowOffset.Builder builderForValue) {
                copyOnWrite();
                ((ZPShadowStyle) this.instance).setOffset(builderForValue);
                return this;
            }

            public Builder setOffset(ZPShadowOffset value) {
                copyOnWrite();
                ((ZPShadowStyle) this.instance).setOffset(value);
                return this;
            }

            public Builder setShadowColorId(String value) {
                copyOnWrite();
                ((ZPShadowStyle) this.instance).setShadowColorId(value);
                return this;
            }

            public Builder setShadowColorIdBytes(ByteString value) {
                copyOnWrite();
                ((ZPShadowStyle) this.instance).setShadowColorIdBytes(value);
                return this;
            }

            public Builder setShadowOpacity(float value) {
                copyOnWrite();
                ((ZPShadowStyle) this.instance).setShadowOpacity(value);
                return this;
            }

            public Builder setShadowRadius(int value) {
                copyOnWrite();
                ((ZPShadowStyle) this.instance).setShadowRadius(value);
                return this;
            }
        }

        public static final class ZPShadowOffset extends GeneratedMessageLite implements ZPShadowOffsetOrBuilder {
            public static final int HEIGHT_FIELD_NUMBER = 2;
            private static volatile Parser PARSER;
            public static final int WIDTH_FIELD_NUMBER = 1;
            private static final ZPShadowOffset DEFAULT_INSTANCE = new ZPShadowOffset();
            private int height_;
            private int width_;

            static {
                GeneratedMessageLite.registerDefaultInstance(ZPShadowOffset.class, DEFAULT_INSTANCE);
            }

            private ZPShadowOffset() {
            }

            private void clearHeight() {
                this.height_ = 0;
            }

            private void clearWidth() {
                this.width_ = 0;
            }

            public static ZPShadowOffset getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(ZPShadowOffset prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static ZPShadowOffset parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return (ZPShadowOffset) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPShadowOffset parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPShadowOffset) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPShadowOffset parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return (ZPShadowOffset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPShadowOffset parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPShadowOffset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPShadowOffset parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return (ZPShadowOffset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPShadowOffset parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPShadowOffset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPShadowOffset parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return (ZPShadowOffset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPShadowOffset parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPShadowOffset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPShadowOffset parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (ZPShadowOffset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPShadowOffset parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPShadowOffset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPShadowOffset parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (ZPShadowOffset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPShadowOffset parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPShadowOffset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Parser parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setHeight(int value) {
                this.height_ = value;
            }

            private void setWidth(int value) {
                this.width_ = value;
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ZPShadowOffset();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", new Object[]{"width_", "height_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<ZPShadowOffset> parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPShadowOffset.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new m0_2();
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return Byte.valueOf((byte) 1);
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public int getHeight() {
                return this.height_;
            }

            public int getWidth() {
                return this.width_;
            }

            public static final class Builder extends GeneratedMessageLite.Builder implements ZPShadowOffsetOrBuilder {
                public Builder() {
                    super(ZPShadowOffset.DEFAULT_INSTANCE);
                }

                public Builder clearHeight() {
                    copyOnWrite();
                    ((ZPShadowOffset) this.instance).clearHeight();
                    return this;
                }

                public Builder clearWidth() {
                    copyOnWrite();
                    ((ZPShadowOffset) this.instance).clearWidth();
                    return this;
                }

                public int getHeight() {
                    return ((ZPShadowOffset) this.instance).getHeight();
                }

                public int getWidth() {
                    return ((ZPShadowOffset) this.instance).getWidth();
                }

                public Builder setHeight(int value) {
                    copyOnWrite();
                    ((ZPShadowOffset) this.instance).setHeight(value);
                    return this;
                }

                public Builder setWidth(int value) {
                    copyOnWrite();
                    ((ZPShadowOffset) this.instance).setWidth(value);
                    return this;
                }
            }
        }
    }

    public interface ZPShadowStyleOrBuilder extends MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();

        ZPShadowStyle.ZPShadowOffset getOffset();

        String getShadowColorId();

        ByteString getShadowColorIdBytes();

        float getShadowOpacity();

        int getShadowRadius();

        boolean hasOffset();

        boolean isInitialized();
    }
}
