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

    public interface ZPNavigationOrBuilder extends MessageLiteOrBuilder {
        String getDestinationId();

        ByteString getDestinationIdBytes();

        ZPNavigation.ZPTransitionType getTransitionType();

        int getTransitionTypeValue();

        ZPNavigation.ZPTransitionStyle getTransitionStyle();

        int getTransitionStyleValue();

        ZPNavigation.ZPPresentationStyle getPresentationStyle();

        int getPresentationStyleValue();

        String getNavigationKey();

        ByteString getNavigationKeyBytes();

        String getNavigationUid();

        ByteString getNavigationUidBytes();

        boolean hasConfiguration();

        ZPNavigation.ZPNavigationConfiguration getConfiguration();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class ZPNavigation extends GeneratedMessageLite implements ZPNavigationOrBuilder {
        private static final ZPNavigation DEFAULT_INSTANCE = new ZPNavigation();
        private ZPNavigationConfiguration configuration_;
        private String navigationKey_ = "";
        private String navigationUid_ = "";
        private int presentationStyle_;
        private int transitionStyle_;
        private int transitionType_;

        @Override
        public String getNavigationKey() {
            return this.navigationKey_;
        }

        @Override
        public ByteString getNavigationKeyBytes() {
            return ByteString.copyFromUtf8(this.navigationKey_);
        }

        @Override
        public String getNavigationUid() {
            return this.navigationUid_;
        }

        @Override
        public ByteString getNavigationUidBytes() {
            return ByteString.copyFromUtf8(this.navigationUid_);
        }

        @Override
        public ZPPresentationStyle getPresentationStyle() {
            ZPPresentationStyle style = ZPPresentationStyle.forNumber(presentationStyle_);
            return style == null ? ZPPresentationStyle.UNRECOGNIZED : style;
        }

        @Override
        public int getPresentationStyleValue() {
            return this.presentationStyle_;
        }

        @Override
        public ZPTransitionStyle getTransitionStyle() {
            ZPTransitionStyle style = ZPTransitionStyle.forNumber(this.transitionStyle_);
            return style == null ? ZPTransitionStyle.UNRECOGNIZED : style;
        }

        @Override
        public int getTransitionStyleValue() {
            return this.transitionStyle_;
        }

        @Override
        public ZPTransitionType getTransitionType() {
            ZPTransitionType type = ZPTransitionType.forNumber(this.transitionType_);
            return type == null ? ZPTransitionType.UNRECOGNIZED : type;
        }

        @Override
        public int getTransitionTypeValue() {
            return this.transitionType_;
        }

        @Override
        public boolean hasConfiguration() {
            return this.configuration_ != null;
        }

        public static final class ZPNavigationConfiguration extends GeneratedMessageLite implements ZPNavigationConfigurationOrBuilder {
            public static final int ADDTOBACKSTACK_FIELD_NUMBER = 1;

            public static final int ISINSIDEDRAWER_FIELD_NUMBER = 2;

            private static volatile Parser PARSER;
            private static final ZPNavigationConfiguration DEFAULT_INSTANCE = new ZPNavigationConfiguration();
            private String addToBackStack_ = "";
            private boolean isInsideDrawer_;

            static {
                GeneratedMessageLite.registerDefaultInstance(ZPNavigationConfiguration.class, DEFAULT_INSTANCE);
            }

            private ZPNavigationConfiguration() {
            }

            @Override
            public String getAddToBackStack() {
                return this.addToBackStack_;
            }

            @Override
            public ByteString getAddToBackStackBytes() {
                return ByteString.copyFromUtf8(this.addToBackStack_);
            }

            @Override
            public boolean getIsInsideDrawer() {
                return this.isInsideDrawer_;
            }

            public static final class Builder extends GeneratedMessageLite.Builder implements ZPNavigationConfigurationOrBuilder {
                public Builder() {
                    super(ZPNavigationConfiguration.DEFAULT_INSTANCE);
                }

                @Override
                public String getAddToBackStack() {
                    return ((ZPNavigationConfiguration) this.instance).getAddToBackStack();
                }

                @Override
                public ByteString getAddToBackStackBytes() {
                    return ((ZPNavigationConfiguration) this.instance).getAddToBackStackBytes();
                }

                public Builder setAddToBackStack(String value) {
                    copyOnWrite();
                    ((ZPNavigationConfiguration) this.instance).setAddToBackStack(value);
                    return this;
                }

                public Builder clearAddToBackStack() {
                    copyOnWrite();
                    ((ZPNavigationConfiguration) this.instance).clearAddToBackStack();
                    return this;
                }

                public Builder setAddToBackStackBytes(ByteString value) {
                    copyOnWrite();
                    ((ZPNavigationConfiguration) this.instance).setAddToBackStackBytes(value);
                    return this;
                }

                @Override
                public boolean getIsInsideDrawer() {
                    return ((ZPNavigationConfiguration) this.instance).getIsInsideDrawer();
                }

                public Builder setIsInsideDrawer(boolean value) {
                    copyOnWrite();
                    ((ZPNavigationConfiguration) this.instance).setIsInsideDrawer(value);
                    return this;
                }

                public Builder clearIsInsideDrawer() {
                    copyOnWrite();
                    ((ZPNavigationConfiguration) this.instance).clearIsInsideDrawer();
                    return this;
                }
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ZPNavigationConfiguration();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        // Encoded field layout for the protobuf runtime, followed by the backing field names.
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0007", new Object[]{"addToBackStack_", "isInsideDrawer_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        // Lazily creates the shared parser with double-checked locking.
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPNavigationConfiguration.class) {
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

            public static ZPNavigationConfiguration getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static ZPNavigationConfiguration parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (ZPNavigationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPNavigationConfiguration parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPNavigationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPNavigationConfiguration parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return (ZPNavigationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPNavigationConfiguration parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPNavigationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPNavigationConfiguration parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (ZPNavigationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPNavigationConfiguration parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPNavigationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPNavigationConfiguration parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return (ZPNavigationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPNavigationConfiguration parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPNavigationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPNavigationConfiguration parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return (ZPNavigationConfiguration) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPNavigationConfiguration parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPNavigationConfiguration) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPNavigationConfiguration parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return (ZPNavigationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPNavigationConfiguration parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (ZPNavigationConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(ZPNavigationConfiguration prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            private void setAddToBackStack(String value) {
                value.getClass();
                this.addToBackStack_ = value;
            }

            private void clearAddToBackStack() {
                this.addToBackStack_ = getDefaultInstance().getAddToBackStack();
            }

            private void setAddToBackStackBytes(ByteString value) {
                this.addToBackStack_ = ChatAdapterUtils.toUtf8String(value, value);
            }

            private void setIsInsideDrawer(boolean value) {
                this.isInsideDrawer_ = value;
            }

            private void clearIsInsideDrawer() {
                this.isInsideDrawer_ = false;
            }

            public static Parser parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public interface ZPNavigationConfigurationOrBuilder extends MessageLiteOrBuilder {
            String getAddToBackStack();

            ByteString getAddToBackStackBytes();

            boolean getIsInsideDrawer();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements ZPNavigationOrBuilder {
            public Builder() {
                super(ZPNavigation.DEFAULT_INSTANCE);
            }

            @Override
            public String getDestinationId() {
                return ((ZPNavigation) this.instance).getDestinationId();
            }

            @Override
            public ByteString getDestinationIdBytes() {
                return ((ZPNavigation) this.instance).getDestinationIdBytes();
            }

            public Builder setDestinationId(String value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setDestinationId(value);
                return this;
            }

            public Builder clearDestinationId() {
                copyOnWrite();
                ((ZPNavigation) this.instance).clearDestinationId();
                return this;
            }

            public Builder setDestinationIdBytes(ByteString value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setDestinationIdBytes(value);
                return this;
            }

            @Override
            public ZPTransitionType getTransitionType() {
                return ((ZPNavigation) this.instance).getTransitionType();
            }

            @Override
            public int getTransitionTypeValue() {
                return ((ZPNavigation) this.instance).getTransitionTypeValue();
            }

            public Builder setTransitionTypeValue(int value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setTransitionTypeValue(value);
                return this;
            }

            public Builder setTransitionType(ZPTransitionType value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setTransitionType(value);
                return this;
            }

            public Builder clearTransitionType() {
                copyOnWrite();
                ((ZPNavigation) this.instance).clearTransitionType();
                return this;
            }

            @Override
            public ZPTransitionStyle getTransitionStyle() {
                return ((ZPNavigation) this.instance).getTransitionStyle();
            }

            @Override
            public int getTransitionStyleValue() {
                return ((ZPNavigation) this.instance).getTransitionStyleValue();
            }

            public Builder setTransitionStyleValue(int value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setTransitionStyleValue(value);
                return this;
            }

            public Builder setTransitionStyle(ZPTransitionStyle value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setTransitionStyle(value);
                return this;
            }

            public Builder clearTransitionStyle() {
                copyOnWrite();
                ((ZPNavigation) this.instance).clearTransitionStyle();
                return this;
            }

            @Override
            public ZPPresentationStyle getPresentationStyle() {
                return ((ZPNavigation) this.instance).getPresentationStyle();
            }

            @Override
            public int getPresentationStyleValue() {
                return ((ZPNavigation) this.instance).getPresentationStyleValue();
            }

            public Builder setPresentationStyleValue(int value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setPresentationStyleValue(value);
                return this;
            }

            public Builder setPresentationStyle(ZPPresentationStyle value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setPresentationStyle(value);
                return this;
            }

            public Builder clearPresentationStyle() {
                copyOnWrite();
                ((ZPNavigation) this.instance).clearPresentationStyle();
                return this;
            }

            @Override
            public String getNavigationKey() {
                return ((ZPNavigation) this.instance).getNavigationKey();
            }

            @Override
            public ByteString getNavigationKeyBytes() {
                return ((ZPNavigation) this.instance).getNavigationKeyBytes();
            }

            public Builder setNavigationKey(String value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setNavigationKey(value);
                return this;
            }

            public Builder clearNavigationKey() {
                copyOnWrite();
                ((ZPNavigation) this.instance).clearNavigationKey();
                return this;
            }

            public Builder setNavigationKeyBytes(ByteString value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setNavigationKeyBytes(value);
                return this;
            }

            @Override
            public String getNavigationUid() {
                return ((ZPNavigation) this.instance).getNavigationUid();
            }

            @Override
            public ByteString getNavigationUidBytes() {
                return ((ZPNavigation) this.instance).getNavigationUidBytes();
            }

            public Builder setNavigationUid(String value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setNavigationUid(value);
                return this;
            }

            public Builder clearNavigationUid() {
                copyOnWrite();
                ((ZPNavigation) this.instance).clearNavigationUid();
                return this;
            }

            public Builder setNavigationUidBytes(ByteString value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setNavigationUidBytes(value);
                return this;
            }

            @Override
            public boolean hasConfiguration() {
                return ((ZPNavigation) this.instance).hasConfiguration();
            }

            @Override
            public ZPNavigationConfiguration getConfiguration() {
                return ((ZPNavigation) this.instance).getConfiguration();
            }

            public Builder setConfiguration(ZPNavigationConfiguration value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setConfiguration(value);
                return this;
            }

            public Builder setConfiguration(ZPNavigationConfiguration.Builder builderForValue) {
                copyOnWrite();
                ((ZPNavigation) this.instance).setConfiguration(builderForValue);
                return this;
            }

            public Builder mergeConfiguration(ZPNavigationConfiguration value) {
                copyOnWrite();
                ((ZPNavigation) this.instance).mergeConfiguration(value);
                return this;
            }

            public Builder clearConfiguration() {
                copyOnWrite();
                ((ZPNavigation) this.instance).clearConfiguration();
                return this;
            }
        }

        public enum ZPTransitionStyle implements Internal.EnumLite {
            coverVertical(0),
            flipHorizontal(1),
            crossDissolve(2),
            UNRECOGNIZED(-1);
            
            public static final int coverVertical_VALUE = 0;
            public static final int crossDissolve_VALUE = 2;
            public static final int flipHorizontal_VALUE = 1;
            public static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
                @Override
                public ZPTransitionStyle findValueByNumber(int number) {
                    return ZPTransitionStyle.forNumber(number);
                }
            };
            public final int value;

            @Deprecated
            public static ZPTransitionStyle valueOf(int number) {
                return forNumber(number);
            }

            public static ZPTransitionStyle forNumber(int number) {
                if (number == 0) {
                    return coverVertical;
                }
                if (number == 1) {
                    return flipHorizontal;
                }
                if (number != 2) {
                    return null;
                }
                return crossDissolve;
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPTransitionStyleVerifier.INSTANCE;
            }

            public static final class ZPTransitionStyleVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new ZPTransitionStyleVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ZPTransitionStyle.forNumber(number) != null;
                }
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            private ZPTransitionStyle(int value) {
                this.value = value;
            }
        }

        public enum ZPPresentationStyle implements Internal.EnumLite {
            fullscreen(0),
            form(1),
            page(2),
            currentContext(3),
            overfullscreen(4),
            overCurrentContext(5),
            popOver(6),
            UNRECOGNIZED(-1);
            
            public static final int currentContext_VALUE = 3;
            public static final int form_VALUE = 1;
            public static final int fullscreen_VALUE = 0;
            public static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
                @Override
                public ZPPresentationStyle findValueByNumber(int number) {
                    return ZPPresentationStyle.forNumber(number);
                }
            };
            public static final int overCurrentContext_VALUE = 5;
            public static final int overfullscreen_VALUE = 4;
            public static final int page_VALUE = 2;
            public static final int popOver_VALUE = 6;
            public final int value;

            @Deprecated
            public static ZPPresentationStyle valueOf(int number) {
                return forNumber(number);
            }

            public static ZPPresentationStyle forNumber(int number) {
                switch (number) {
                    case 0:
                        return fullscreen;
                    case 1:
                        return form;
                    case 2:
                        return page;
                    case 3:
                        return currentContext;
                    case 4:
                        return overfullscreen;
                    case 5:
                        return overCurrentContext;
                    case 6:
                        return popOver;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPPresentationStyleVerifier.INSTANCE;
            }

            public static final class ZPPresentationStyleVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new ZPPresentationStyleVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ZPPresentationStyle.forNumber(number) != null;
                }
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            private ZPPresentationStyle(int value) {
                this.value = value;
            }
        }

        public enum ZPTransitionType implements Internal.EnumLite {
            push(0),
            present(1),
            left(2),
            right(3),
            backward(4),
            root(5),
            UNRECOGNIZED(-1);
            
            public static final int backward_VALUE = 4;
            public static final int left_VALUE = 2;
            public static final int present_VALUE = 1;
            public static final int push_VALUE = 0;
            public static final int right_VALUE = 3;
            public static final int root_VALUE = 5;
            public static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
                @Override
                public ZPTransitionType findValueByNumber(int number) {
                    return ZPTransitionType.forNumber(number);
                }
            };
            public final int value;

            @Deprecated
            public static ZPTransitionType valueOf(int number) {
                return forNumber(number);
            }

            public static ZPTransitionType forNumber(int number) {
                if (number == 0) {
                    return push;
                }
                if (number == 1) {
                    return present;
                }
                if (number == 2) {
                    return left;
                }
                if (number == 3) {
                    return right;
                }
                if (number == 4) {
                    return backward;
                }
                if (number != 5) {
                    return null;
                }
                return root;
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPTransitionTypeVerifier.INSTANCE;
            }

            public static final class ZPTransitionTypeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new ZPTransitionTypeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ZPTransitionType.forNumber(number) != null;
                }
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            private ZPTransitionType(int value) {
                this.value = value;
            }
        }

    }
}
