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
import java.util.List;

public final class ZPlatformUIProto {

    public interface ZPScreenOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        List<ZPSegment>
        getSegmentsList();

        ZPSegment getSegments(int index);

        int getSegmentsCount();

        String getModule();

        ByteString
        getModuleBytes();

        String getUid();

        ByteString
        getUidBytes();

        boolean hasPassOnAction();

        ZPAction getPassOnAction();

        String getRUid();

        ByteString
        getRUidBytes();

        int getScrollAnimationTypeValue();

        ZPScreen.ZPScrollAnimationType getScrollAnimationType();

        boolean hasConfiguration();

        ZPScreen.ZPScreenConfiguration getConfiguration();

        int getTypeOfrenderValue();

        ZPScreen.ZPRenderType getTypeOfrender();

        int getScreenTypeValue();

        ZPlatformUIProtoConstants.ZPScreenType getScreenType();

        @Override
        boolean isInitialized();
    }

    public static final class ZPScreen extends
            GeneratedMessageLite
            implements ZPScreenOrBuilder {

        public interface ZPScreenConfigurationOrBuilder extends
                MessageLiteOrBuilder {

            @Override
            MessageLite getDefaultInstanceForType();

            boolean hasDrawer();

            ZPScreen.ZPScreenConfiguration.ZPDrawer getDrawer();

            int getDetentStateValue();

            ZPScreen.ZPScreenConfiguration.ZPDetentState getDetentState();

            String getInitialLoaderPattern();

            ByteString
            getInitialLoaderPatternBytes();

            boolean getIsInteractiveDismissDisabled();

            int getGravityValue();

            ZPAlignment getGravity();

            @Override
            boolean isInitialized();
        }

        public static final class ZPScreenConfiguration extends
                GeneratedMessageLite
                implements
                ZPScreenConfigurationOrBuilder {
            private ZPScreenConfiguration() {
                initialLoaderPattern_ = "";
            }
            public interface ZPDrawerOrBuilder extends
                    MessageLiteOrBuilder {

                @Override
                MessageLite getDefaultInstanceForType();

                String getDestinationId();

                ByteString
                getDestinationIdBytes();

                @Override
                boolean isInitialized();
            }

            public static final class ZPDrawer extends
                    GeneratedMessageLite
                    implements
                    ZPDrawerOrBuilder {
                private ZPDrawer() {
                }
                public static final int DESTINATION_ID_FIELD_NUMBER = 2;
                private String destinationId_ = "";

                @Override
                public String getDestinationId() {
                    return destinationId_;
                }

                @Override
                public ByteString
                getDestinationIdBytes() {
                    return ByteString.copyFromUtf8(destinationId_);
                }

                private void setDestinationId(
                        String value) {
                    value.getClass();

                    destinationId_ = value;
                }

                private void clearDestinationId() {

                    destinationId_ = getDefaultInstance().getDestinationId();
                }

                private void setDestinationIdBytes(
                        ByteString value) {
                    destinationId_ = ChatAdapterUtils.toUtf8String(value, value);
                }

                public static ZPDrawer parseFrom(
                        ByteString data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }
                public static ZPDrawer parseFrom(
                        ByteString data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static ZPDrawer parseFrom(byte[] data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }
                public static ZPDrawer parseFrom(
                        byte[] data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static ZPDrawer parseFrom(ByteBuffer data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }
                public static ZPDrawer parseFrom(
                        ByteBuffer data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static ZPDrawer parseFrom(CodedInputStream input)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }
                public static ZPDrawer parseFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static ZPDrawer parseDelimitedFrom(InputStream input)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }
                public static ZPDrawer parseDelimitedFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static ZPDrawer parseFrom(InputStream input)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }
                public static ZPDrawer parseFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.createBuilder();
                }
                public static Builder newBuilder(ZPDrawer prototype) {
                    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
                }

                public static final class Builder extends
                        GeneratedMessageLite.Builder implements
                        ZPDrawerOrBuilder {
                    public Builder() {
                        super(ZPDrawer.DEFAULT_INSTANCE);
                    }


                    @Override
                    public String getDestinationId() {
                        return ((ZPDrawer) instance).getDestinationId();
                    }
                    @Override
                    public ByteString
                    getDestinationIdBytes() {
                        return ((ZPDrawer) instance).getDestinationIdBytes();
                    }
                    public Builder setDestinationId(
                            String value) {
                        copyOnWrite();
                        ((ZPDrawer) instance).setDestinationId(value);
                        return this;
                    }
                    public Builder clearDestinationId() {
                        copyOnWrite();
                        ((ZPDrawer) instance).clearDestinationId();
                        return this;
                    }
                    public Builder setDestinationIdBytes(
                            ByteString value) {
                        copyOnWrite();
                        ((ZPDrawer) instance).setDestinationIdBytes(value);
                        return this;
                    }
                }
                @Override
                public final Object dynamicMethod(
                        GeneratedMessageLite.MethodToInvoke method,
                        Object arg0,
                        Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE: {
                            return new ZPDrawer();
                        }
                        case NEW_BUILDER: {
                            return new Builder();
                        }
                        case BUILD_MESSAGE_INFO: {
                            Object[] objects = new Object[] {
                                    "destinationId_"
                            };
                            String info =
                                    "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0208";
                            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                        }
                        case GET_DEFAULT_INSTANCE: {
                            return DEFAULT_INSTANCE;
                        }
                        case GET_PARSER: {
                            Parser parser = PARSER;
                            if (parser == null) {
                                synchronized (ZPDrawer.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        PARSER =
                                                parser =
                                                        new m0_2();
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


                private static final ZPDrawer DEFAULT_INSTANCE = new ZPDrawer();
                static {
                    GeneratedMessageLite.registerDefaultInstance(ZPDrawer.class, DEFAULT_INSTANCE);
                }
                public static ZPDrawer getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                private static volatile Parser PARSER;

                public static Parser parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }
            }

            public enum ZPDetentState implements Internal.EnumLite {
                auto(0),
                full(1),
                halfExpandable(2),
                autoExpandable(3),
                UNRECOGNIZED(-1),
                ;

                public static final int auto_VALUE = 0;
                public static final int full_VALUE = 1;
                public static final int halfExpandable_VALUE = 2;
                public static final int autoExpandable_VALUE = 3;


                @Override
                public final int getNumber() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalArgumentException(
                                "Can't get the number of an unknown enum value.");
                    }
                    return number;
                }

                /**
                 * @param value The numeric wire value of the corresponding enum entry.
                 * @return The enum associated with the given numeric wire value.
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static ZPDetentState valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * @param value The numeric wire value of the corresponding enum entry.
                 * @return The enum associated with the given numeric wire value.
                 */
                public static ZPDetentState forNumber(int value) {
                    switch (value) {
                        case 0: return auto;
                        case 1: return full;
                        case 2: return halfExpandable;
                        case 3: return autoExpandable;
                        default: return null;
                    }
                }

                public static Internal.EnumLiteMap
                internalGetValueMap() {
                    return valueMap;
                }
                public static final Internal.EnumLiteMap valueMap =
                        new Internal.EnumLiteMap() {
                            @Override
                            public ZPDetentState findValueByNumber(int number) {
                                return ZPDetentState.forNumber(number);
                            }
                        };

                public static Internal.EnumVerifier
                internalGetVerifier() {
                    return ZPDetentStateVerifier.verifierInstance;
                }

                public static final class ZPDetentStateVerifier implements
                        Internal.EnumVerifier {
                    public static final Internal.EnumVerifier verifierInstance = new ZPDetentStateVerifier();

                    @Override
                    public boolean isInRange(int number) {
                        return ZPDetentState.forNumber(number) != null;
                    }
                }


                public final int number;

                private ZPDetentState(int value) {
                    this.number = value;
                }
            }

            public static final int DRAWER_FIELD_NUMBER = 1;
            private ZPDrawer drawer_;

            @Override
            public boolean hasDrawer() {
                return drawer_ != null;
            }
            @Override
            public ZPDrawer getDrawer() {
                return drawer_ == null ? ZPDrawer.getDefaultInstance() : drawer_;
            }
            private void setDrawer(ZPDrawer value) {
                value.getClass();
                drawer_ = value;
            }
            private void setDrawer(
                    ZPDrawer.Builder builderForValue) {
                drawer_ = (ZPDrawer) builderForValue.build();
            }
            private void mergeDrawer(ZPDrawer value) {
                value.getClass();
                if (drawer_ != null &&
                        drawer_ != ZPDrawer.getDefaultInstance()) {
                    drawer_ =
                            (ZPDrawer) ((ZPDrawer.Builder) ZPDrawer.newBuilder(drawer_).mergeFrom(value)).buildPartial();
                } else {
                    drawer_ = value;
                }
            }
            private void clearDrawer() {
                drawer_ = null;
            }

            public static final int DETENTSTATE_FIELD_NUMBER = 2;
            private int detentState_;

            @Override
            public int getDetentStateValue() {
                return detentState_;
            }
            @Override
            public ZPDetentState getDetentState() {
                ZPDetentState result = ZPDetentState.forNumber(detentState_);
                return result == null ? ZPDetentState.UNRECOGNIZED : result;
            }
            private void setDetentStateValue(int value) {
                detentState_ = value;
            }
            private void setDetentState(ZPDetentState value) {
                value.getClass();
                detentState_ = value.getNumber();
            }
            private void clearDetentState() {

                detentState_ = 0;
            }

            public static final int INITIALLOADERPATTERN_FIELD_NUMBER = 3;
            private String initialLoaderPattern_;

            @Override
            public String getInitialLoaderPattern() {
                return initialLoaderPattern_;
            }
            @Override
            public ByteString
            getInitialLoaderPatternBytes() {
                return ByteString.copyFromUtf8(initialLoaderPattern_);
            }
            private void setInitialLoaderPattern(
                    String value) {
                value.getClass();

                initialLoaderPattern_ = value;
            }
            private void clearInitialLoaderPattern() {

                initialLoaderPattern_ = getDefaultInstance().getInitialLoaderPattern();
            }
            private void setInitialLoaderPatternBytes(
                    ByteString value) {
                initialLoaderPattern_ = ChatAdapterUtils.toUtf8String(value, value);
            }

            public static final int ISINTERACTIVEDISMISSDISABLED_FIELD_NUMBER = 4;
            private boolean isInteractiveDismissDisabled_;

            @Override
            public boolean getIsInteractiveDismissDisabled() {
                return isInteractiveDismissDisabled_;
            }
            private void setIsInteractiveDismissDisabled(boolean value) {

                isInteractiveDismissDisabled_ = value;
            }
            private void clearIsInteractiveDismissDisabled() {

                isInteractiveDismissDisabled_ = false;
            }

            public static final int GRAVITY_FIELD_NUMBER = 5;
            private int gravity_;

            @Override
            public int getGravityValue() {
                return gravity_;
            }
            @Override
            public ZPAlignment getGravity() {
                ZPAlignment result = ZPAlignment.forNumber(gravity_);
                return result == null ? ZPAlignment.UNRECOGNIZED : result;
            }
            private void setGravityValue(int value) {
                gravity_ = value;
            }
            private void setGravity(ZPAlignment value) {
                value.getClass();
                gravity_ = value.getNumber();
            }
            private void clearGravity() {

                gravity_ = 0;
            }

            public static ZPScreenConfiguration parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ZPScreenConfiguration parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ZPScreenConfiguration parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ZPScreenConfiguration parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ZPScreenConfiguration parseFrom(ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ZPScreenConfiguration parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ZPScreenConfiguration parseFrom(CodedInputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ZPScreenConfiguration parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ZPScreenConfiguration parseDelimitedFrom(InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static ZPScreenConfiguration parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ZPScreenConfiguration parseFrom(InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ZPScreenConfiguration parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(ZPScreenConfiguration prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder implements
                    ZPScreenConfigurationOrBuilder {
                public Builder() {
                    super(ZPScreenConfiguration.DEFAULT_INSTANCE);
                }

                @Override
                public boolean hasDrawer() {
                    return ((ZPScreenConfiguration) instance).hasDrawer();
                }
                @Override
                public ZPDrawer getDrawer() {
                    return ((ZPScreenConfiguration) instance).getDrawer();
                }
                public Builder setDrawer(ZPDrawer value) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).setDrawer(value);
                    return this;
                }
                public Builder setDrawer(
                        ZPDrawer.Builder builderForValue) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).setDrawer(builderForValue);
                    return this;
                }
                public Builder mergeDrawer(ZPDrawer value) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).mergeDrawer(value);
                    return this;
                }
                public Builder clearDrawer() {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).clearDrawer();
                    return this;
                }

                @Override
                public int getDetentStateValue() {
                    return ((ZPScreenConfiguration) instance).getDetentStateValue();
                }
                public Builder setDetentStateValue(int value) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).setDetentStateValue(value);
                    return this;
                }
                @Override
                public ZPDetentState getDetentState() {
                    return ((ZPScreenConfiguration) instance).getDetentState();
                }
                public Builder setDetentState(ZPDetentState value) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).setDetentState(value);
                    return this;
                }
                public Builder clearDetentState() {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).clearDetentState();
                    return this;
                }

                @Override
                public String getInitialLoaderPattern() {
                    return ((ZPScreenConfiguration) instance).getInitialLoaderPattern();
                }
                @Override
                public ByteString
                getInitialLoaderPatternBytes() {
                    return ((ZPScreenConfiguration) instance).getInitialLoaderPatternBytes();
                }
                public Builder setInitialLoaderPattern(
                        String value) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).setInitialLoaderPattern(value);
                    return this;
                }
                public Builder clearInitialLoaderPattern() {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).clearInitialLoaderPattern();
                    return this;
                }
                public Builder setInitialLoaderPatternBytes(
                        ByteString value) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).setInitialLoaderPatternBytes(value);
                    return this;
                }

                @Override
                public boolean getIsInteractiveDismissDisabled() {
                    return ((ZPScreenConfiguration) instance).getIsInteractiveDismissDisabled();
                }
                public Builder setIsInteractiveDismissDisabled(boolean value) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).setIsInteractiveDismissDisabled(value);
                    return this;
                }
                public Builder clearIsInteractiveDismissDisabled() {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).clearIsInteractiveDismissDisabled();
                    return this;
                }

                @Override
                public int getGravityValue() {
                    return ((ZPScreenConfiguration) instance).getGravityValue();
                }
                public Builder setGravityValue(int value) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).setGravityValue(value);
                    return this;
                }
                @Override
                public ZPAlignment getGravity() {
                    return ((ZPScreenConfiguration) instance).getGravity();
                }
                public Builder setGravity(ZPAlignment value) {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).setGravity(value);
                    return this;
                }
                public Builder clearGravity() {
                    copyOnWrite();
                    ((ZPScreenConfiguration) instance).clearGravity();
                    return this;
                }
            }
            @Override
            public final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0,
                    Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ZPScreenConfiguration();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "drawer_",
                                "detentState_",
                                "initialLoaderPattern_",
                                "isInteractiveDismissDisabled_",
                                "gravity_",
                        };
                        String info =
                                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\f\u0003\u0208\u0004\u0007\u0005\f";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPScreenConfiguration.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    PARSER =
                                            parser =
                                                    new m0_2();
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


            private static final ZPScreenConfiguration DEFAULT_INSTANCE = new ZPScreenConfiguration();
            static {
                GeneratedMessageLite.registerDefaultInstance(ZPScreenConfiguration.class, DEFAULT_INSTANCE);
            }
            public static ZPScreenConfiguration getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser PARSER;

            public static Parser parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }
    }
}
