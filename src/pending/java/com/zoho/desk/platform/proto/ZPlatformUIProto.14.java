package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.m0_2;
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ZPlatformUIProto {

    public interface  ZPNativeActionOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getNativeActionKey();
        ByteString
        getNativeActionKeyBytes();

        int getNativeActionTypeValue();
        ZPNativeAction.ZPNativeActionType getNativeActionType();

        @Override
        boolean isInitialized();
    }
    public static final class ZPAction extends
            GeneratedMessageLite<ZPAction, ZPAction.Builder> implements
            ZPActionOrBuilder {
        // Maps raw enum numbers of the data types list to enum values
        private static final Internal.ListAdapter.Converter<Integer, ZPActionDataType> dataTypes_converter_ =
                new Internal.ListAdapter.Converter<Integer, ZPActionDataType>() {
                    @Override
                    public ZPActionDataType convert(Integer from) {
                        ZPActionDataType result = ZPActionDataType.forNumber(from);
                        return result == null ? ZPActionDataType.UNRECOGNIZED : result;
                    }
                };
        private static final ZPAction DEFAULT_INSTANCE = new ZPAction();
        private ZPAnimation animation_;
        private ZPActionMeta meta_;
        private Internal.ProtobufList<ZPNativeAction> nativeActions_ = emptyProtobufList();
        private Internal.IntList dataTypes_ = emptyIntList();

        private int uiActionType_;
        @Override
        public int getUiActionTypeValue() {
            return uiActionType_;
        }
        @Override
        public ZPActionType getUiActionType() {
            ZPActionType result = ZPActionType.forNumber(uiActionType_);
            return result == null ? ZPActionType.UNRECOGNIZED : result;
        }
        private void setUiActionTypeValue(int value) {
            uiActionType_ = value;
        }
        private void setUiActionType(ZPActionType value) {
            value.getClass();
            uiActionType_ = value.getNumber();
        }

        private int definedAction_;
        @Override
        public int getDefinedActionValue() {
            return definedAction_;
        }
        @Override
        public ZPDefinedAction getDefinedAction() {
            ZPDefinedAction result = ZPDefinedAction.forNumber(definedAction_);
            return result == null ? ZPDefinedAction.UNRECOGNIZED : result;
        }
        private void setDefinedActionValue(int value) {
            definedAction_ = value;
        }
        private void setDefinedAction(ZPDefinedAction value) {
            value.getClass();
            definedAction_ = value.getNumber();
        }

        private String actionKey_ = "";
        @Override
        public String getActionKey() {
            return actionKey_;
        }
        @Override
        public ByteString
        getActionKeyBytes() {
            return ByteString.copyFromUtf8(actionKey_);
        }

        private Internal.ProtobufList<String> navigationIDs_ = emptyProtobufList();
        @Override
        public List<String>
        getNavigationIDsList() {
            return navigationIDs_;
        }
        @Override
        public int getNavigationIDsCount() {
            return navigationIDs_.size();
        }
        @Override
        public String getNavigationIDs(int index) {
            return navigationIDs_.get(index);
        }
        @Override
        public ByteString
        getNavigationIDsBytes(int index) {
            return ByteString.copyFromUtf8(navigationIDs_.get(index));
        }
        private void setNavigationIDs(
                int index, String value) {
            value.getClass();
            ensureNavigationIDsIsMutable();
            navigationIDs_.set(index, value);
        }

        private void setDataTypes(int index, ZPActionDataType value) {
            value.getClass();
            ensureDataTypesIsMutable();
            ((IntArrayList) dataTypes_).setInt(index, value.getNumber());
        }
        private void setDataTypesValue(int index, int value) {
            ensureDataTypesIsMutable();
            ((IntArrayList) dataTypes_).setInt(index, value);
        }
        @Override
        public ZPActionDataType getDataTypes(int index) {
            return dataTypes_converter_.convert(((IntArrayList) dataTypes_).getInt(index));
        }
        @Override
        public int getDataTypesCount() {
            return dataTypes_.size();
        }
        @Override
        public List<ZPActionDataType> getDataTypesList() {
            return new Internal.ListAdapter<Integer, ZPActionDataType>(dataTypes_, dataTypes_converter_);
        }
        @Override
        public int getDataTypesValue(int index) {
            return ((IntArrayList) dataTypes_).getInt(index);
        }
        @Override
        public List<Integer> getDataTypesValueList() {
            return dataTypes_;
        }

        @Override
        public ZPAnimation getAnimation() {
            return animation_ == null ? ZPAnimation.getDefaultInstance() : animation_;
        }
        @Override
        public boolean hasAnimation() {
            return animation_ != null;
        }

        @Override
        public ZPNativeAction getNativeActions(int index) {
            return nativeActions_.get(index);
        }
        @Override
        public int getNativeActionsCount() {
            return nativeActions_.size();
        }
        @Override
        public List<ZPNativeAction> getNativeActionsList() {
            return nativeActions_;
        }
        public ZPNativeActionOrBuilder getNativeActionsOrBuilder(int index) {
            return nativeActions_.get(index);
        }
        public List<? extends ZPNativeActionOrBuilder> getNativeActionsOrBuilderList() {
            return nativeActions_;
        }

        public interface  ZPActionMetaOrBuilder extends
                MessageLiteOrBuilder {
            String getBgColorId();
            ByteString
            getBgColorIdBytes();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }
        public static final class  ZPActionMeta extends GeneratedMessageLite<
                ZPActionMeta, ZPActionMeta.Builder> implements ZPActionMetaOrBuilder {
            private ZPActionMeta() {
            }
            public static final int BGCOLOR_ID_FIELD_NUMBER = 1;
            private String bgColorId_ = "";
            @Override
            public String getBgColorId() {
                return bgColorId_;
            }
            @Override
            public ByteString
            getBgColorIdBytes() {
                return ByteString.copyFromUtf8(bgColorId_);
            }
            private void setBgColorId(
                    String value) {
                value.getClass();

                bgColorId_ = value;
            }
            private void clearBgColorId() {

                bgColorId_ = getDefaultInstance().getBgColorId();
            }
            private void setBgColorIdBytes(
                    ByteString value) {
                bgColorId_ = ChatAdapterUtils.toUtf8String(value, value);

            }

            public static ZPActionMeta parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ZPActionMeta parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ZPActionMeta parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ZPActionMeta parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ZPActionMeta parseFrom(
                    CodedInputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ZPActionMeta parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPActionMeta parseFrom(ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ZPActionMeta parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(ZPActionMeta prototype) {
                return DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class  Builder extends
                    GeneratedMessageLite.Builder<ZPActionMeta, Builder> implements
                    ZPActionMetaOrBuilder {
                public Builder() {
                    super(DEFAULT_INSTANCE);
                }
                @Override
                public String getBgColorId() {
                    return instance.getBgColorId();
                }
                @Override
                public ByteString
                getBgColorIdBytes() {
                    return instance.getBgColorIdBytes();
                }
                public Builder setBgColorId(
                        String value) {
                    copyOnWrite();
                    instance.setBgColorId(value);
                    return this;
                }
                public Builder clearBgColorId() {
                    copyOnWrite();
                    instance.clearBgColorId();
                    return this;
                }
                public Builder setBgColorIdBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setBgColorIdBytes(value);
                    return this;
                }

            }
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            public final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ZPActionMeta();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        java.lang.Object[] objects = new java.lang.Object[] {
                                "bgColorId_",
                        };
                        String info =
                                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<ZPActionMeta> parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPActionMeta.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new m0_2();
                                    PARSER = parser;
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
                    default:
                        throw new UnsupportedOperationException();
                }
            }
            public static ZPActionMeta parseDelimitedFrom(
                    java.io.InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static ZPActionMeta parseDelimitedFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ZPActionMeta parseFrom(
                    java.io.InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ZPActionMeta parseFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            private static final ZPActionMeta DEFAULT_INSTANCE;
            static {
                ZPActionMeta defaultInstance = new ZPActionMeta();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(
                        ZPActionMeta.class, defaultInstance);
            }

            public static ZPActionMeta getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<ZPActionMeta> PARSER;

            public static com.google.protobuf.Parser<ZPActionMeta> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<ZPAction, Builder> implements
                ZPActionOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            public int getUiActionTypeValue() {
                return instance.getUiActionTypeValue();
            }
            public Builder setUiActionTypeValue(int value) {
                copyOnWrite();
                instance.setUiActionTypeValue(value);
                return this;
            }
            @Override
            public ZPActionType getUiActionType() {
                return instance.getUiActionType();
            }
            public Builder setUiActionType(ZPActionType value) {
                copyOnWrite();
                instance.setUiActionType(value);
                return this;
            }
            public Builder clearUiActionType() {
                copyOnWrite();
                instance.clearUiActionType();
                return this;
            }
            @Override
            public int getDefinedActionValue() {
                return instance.getDefinedActionValue();
            }

            public Builder setDefinedActionValue(int value) {
                copyOnWrite();
                instance.setDefinedActionValue(value);
                return this;
            }

            @Override
            public ZPDefinedAction getDefinedAction() {
                return instance.getDefinedAction();
            }

            public Builder setDefinedAction(ZPDefinedAction value) {
                copyOnWrite();
                instance.setDefinedAction(value);
                return this;
            }

            public Builder clearDefinedAction() {
                copyOnWrite();
                instance.clearDefinedAction();
                return this;
            }

            @Override
            public String getActionKey() {
                return instance.getActionKey();
            }
            @Override
            public ByteString
            getActionKeyBytes() {
                return instance.getActionKeyBytes();
            }
            public Builder setActionKey(
                    String value) {
                copyOnWrite();
                instance.setActionKey(value);
                return this;
            }
            public Builder clearActionKey() {
                copyOnWrite();
                instance.clearActionKey();
                return this;
            }
            public Builder setActionKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setActionKeyBytes(value);
                return this;
            }

            @Override
            public List<String>
            getNavigationIDsList() {
                return Collections.unmodifiableList(
                        instance.getNavigationIDsList());
            }
            @Override
            public int getNavigationIDsCount() {
                return instance.getNavigationIDsCount();
            }
            @Override
            public String getNavigationIDs(int index) {
                return instance.getNavigationIDs(index);
            }
            @Override
            public ByteString
            getNavigationIDsBytes(int index) {
                return instance.getNavigationIDsBytes(index);
            }
            public Builder setNavigationIDs(
                    int index, String value) {
                copyOnWrite();
                instance.setNavigationIDs(index, value);
                return this;
            }
            public Builder addNavigationIDs(
                    String value) {
                copyOnWrite();
                instance.addNavigationIDs(value);
                return this;
            }
            public Builder addAllNavigationIDs(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllNavigationIDs(values);
                return this;
            }
            public Builder clearNavigationIDs() {
                copyOnWrite();
                instance.clearNavigationIDs();
                return this;
            }
            public Builder addNavigationIDsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addNavigationIDsBytes(value);
                return this;
            }

            @Override
            public boolean hasMeta() {
                return instance.hasMeta();
            }
            @Override
            public ZPActionMeta getMeta() {
                return instance.getMeta();
            }
            public Builder setMeta(ZPActionMeta value) {
                copyOnWrite();
                instance.setMeta(value);
                return this;
            }
            public Builder setMeta(
                    ZPActionMeta.Builder builderForValue) {
                copyOnWrite();
                instance.setMeta(builderForValue);
                return this;
            }
            public Builder mergeMeta(ZPActionMeta value) {
                copyOnWrite();
                instance.mergeMeta(value);
                return this;
            }
            public Builder clearMeta() {
                copyOnWrite();
                instance.clearMeta();
                return this;
            }

            @Override
            public boolean hasAnimation() {
                return instance.hasAnimation();
            }
            @Override
            public ZPAnimation getAnimation() {
                return instance.getAnimation();
            }
            public Builder setAnimation(ZPAnimation value) {
                copyOnWrite();
                instance.setAnimation(value);
                return this;
            }
            public Builder setAnimation(
                    ZPAnimation.Builder builderForValue) {
                copyOnWrite();
                instance.setAnimation(builderForValue);
                return this;
            }
            public Builder mergeAnimation(ZPAnimation value) {
                copyOnWrite();
                instance.mergeAnimation(value);
                return this;
            }
            public Builder clearAnimation() {
                copyOnWrite();
                instance.clearAnimation();
                return this;
            }

            @Override
            public List<ZPNativeAction> getNativeActionsList() {
                return Collections.unmodifiableList(
                        instance.getNativeActionsList());
            }
            @Override
            public int getNativeActionsCount() {
                return instance.getNativeActionsCount();
            }
            @Override
            public ZPNativeAction getNativeActions(int index) {
                return instance.getNativeActions(index);
            }
            public Builder setNativeActions(
                    int index, ZPNativeAction value) {
                copyOnWrite();
                instance.setNativeActions(index, value);
                return this;
            }
            public Builder setNativeActions(
                    int index, ZPNativeAction.Builder builderForValue) {
                copyOnWrite();
                instance.setNativeActions(index, builderForValue);
                return this;
            }
            public Builder addNativeActions(ZPNativeAction value) {
                copyOnWrite();
                instance.addNativeActions(value);
                return this;
            }
            public Builder addNativeActions(
                    int index, ZPNativeAction value) {
                copyOnWrite();
                instance.addNativeActions(index, value);
                return this;
            }
            public Builder addNativeActions(
                    ZPNativeAction.Builder builderForValue) {
                copyOnWrite();
                instance.addNativeActions(builderForValue);
                return this;
            }
            public Builder addNativeActions(
                    int index, ZPNativeAction.Builder builderForValue) {
                copyOnWrite();
                instance.addNativeActions(index, builderForValue);
                return this;
            }
            public Builder addAllNativeActions(
                    Iterable<? extends ZPNativeAction> values) {
                copyOnWrite();
                instance.addAllNativeActions(values);
                return this;
            }
            public Builder clearNativeActions() {
                copyOnWrite();
                instance.clearNativeActions();
                return this;
            }
            public Builder removeNativeActions(int index) {
                copyOnWrite();
                instance.removeNativeActions(index);
                return this;
            }

            @Override
            public List<ZPActionDataType> getDataTypesList() {
                return instance.getDataTypesList();
            }
            @Override
            public int getDataTypesCount() {
                return instance.getDataTypesCount();
            }
            @Override
            public ZPActionDataType getDataTypes(int index) {
                return instance.getDataTypes(index);
            }
            public Builder setDataTypes(
                    int index, ZPActionDataType value) {
                copyOnWrite();
                instance.setDataTypes(index, value);
                return this;
            }
            public Builder addDataTypes(ZPActionDataType value) {
                copyOnWrite();
                instance.addDataTypes(value);
                return this;
            }
            public Builder addAllDataTypes(
                    Iterable<? extends ZPActionDataType> values) {
                copyOnWrite();
                instance.addAllDataTypes(values);
                return this;
            }
            public Builder clearDataTypes() {
                copyOnWrite();
                instance.clearDataTypes();
                return this;
            }
            @Override
            public List<Integer>
            getDataTypesValueList() {
                return Collections.unmodifiableList(
                        instance.getDataTypesValueList());
            }
            @Override
            public int getDataTypesValue(int index) {
                return instance.getDataTypesValue(index);
            }
            public Builder setDataTypesValue(
                    int index, int value) {
                copyOnWrite();
                instance.setDataTypesValue(index, value);
                return this;
            }
            public Builder addDataTypesValue(int value) {
                copyOnWrite();
                instance.addDataTypesValue(value);
                return this;
            }
            public Builder addAllDataTypesValue(
                    Iterable<Integer> values) {
                copyOnWrite();
                instance.addAllDataTypesValue(values);
                return this;
            }

        }

        public enum ZPDefinedAction implements
                Internal.EnumLite {
            none(0),
            detentState(1),
            openDrawer(2),
            UNRECOGNIZED(-1),
            ;

            public static final int none_VALUE = 0;
            public static final int detentState_VALUE = 1;
            public static final int openDrawer_VALUE = 2;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static ZPDefinedAction valueOf(int value) {
                return forNumber(value);
            }

            public static ZPDefinedAction forNumber(int value) {
                switch (value) {
                    case 0: return none;
                    case 1: return detentState;
                    case 2: return openDrawer;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<ZPDefinedAction>
            internalGetValueMap() {
                return internalValueMap;
            }
            public static final Internal.EnumLiteMap<
                    ZPDefinedAction> internalValueMap =
                    new Internal.EnumLiteMap<ZPDefinedAction>() {
                        @Override
                        public ZPDefinedAction findValueByNumber(int number) {
                            return ZPDefinedAction.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return ZPDefinedActionVerifier.INSTANCE;
            }

            public static final class ZPDefinedActionVerifier implements
                    Internal.EnumVerifier {
                public static final Internal.EnumVerifier
                        INSTANCE = new ZPDefinedActionVerifier();
                @Override
                public boolean isInRange(int number) {
                    return ZPDefinedAction.forNumber(number) != null;
                }
            };

            public final int value;

            private ZPDefinedAction(int value) {
                this.value = value;
            }

        }

        @Override
        public ZPActionMeta getMeta() {
            return meta_ == null ? ZPActionMeta.getDefaultInstance() : meta_;
        }
        @Override
        public boolean hasMeta() {
            return meta_ != null;
        }
    }
}
