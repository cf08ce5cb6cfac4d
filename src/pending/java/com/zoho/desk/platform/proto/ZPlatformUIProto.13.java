package com.zoho.desk.platform.proto;
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ZPlatformUIProto {

    public static final class ZPSubscribeAction extends
            com.google.protobuf.GeneratedMessageLite<
                    ZPSubscribeAction, ZPSubscribeAction.Builder> implements
            ZPSubscribeActionOrBuilder {
        private ZPSubscribeAction() {
            actionKey_ = "";
            dataTypes_ = emptyIntList();
        }

        public static final int ACTIONKEY_FIELD_NUMBER = 1;
        private String actionKey_;

        public String getActionKey() {
            return actionKey_;
        }

        public com.google.protobuf.ByteString getActionKeyBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(actionKey_);
        }

        public static final int DATATYPES_FIELD_NUMBER = 2;
        private com.google.protobuf.Internal.IntList dataTypes_;
        private int dataTypesMemoizedSerializedSize;

        private static final com.google.protobuf.Internal.ListAdapter.Converter<Integer, ZPActionDataType> dataTypes_converter_ =
                new com.google.protobuf.Internal.ListAdapter.Converter<Integer, ZPActionDataType>() {
                    @Override
                    public ZPActionDataType convert(Integer i) {
                        ZPActionDataType result = ZPActionDataType.forNumber(i);
                        return result == null ? ZPActionDataType.UNRECOGNIZED : result;
                    }
                };

        @Override
        public List<ZPActionDataType> getDataTypesList() {
            return new com.google.protobuf.Internal.ListAdapter<Integer, ZPActionDataType>(dataTypes_, dataTypes_converter_);
        }

        @Override
        public int getDataTypesCount() {
            return dataTypes_.size();
        }

        @Override
        public ZPActionDataType getDataTypes(int index) {
            return dataTypes_converter_.convert(dataTypes_.getInt(index));
        }

        @Override
        public List<Integer> getDataTypesValueList() {
            return dataTypes_;
        }

        @Override
        public int getDataTypesValue(int index) {
            return dataTypes_.getInt(index);
        }

        private void ensureDataTypesIsMutable() {
            com.google.protobuf.Internal.IntList tmp = dataTypes_;
            if (!((com.google.protobuf.AbstractProtobufList) tmp).isMutable) {
                dataTypes_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setDataTypes(
                int index, ZPActionDataType value) {
            value.getClass();
            ensureDataTypesIsMutable();
            dataTypes_.setInt(index, value.getNumber());
        }

        private void addDataTypes(ZPActionDataType value) {
            value.getClass();
            ensureDataTypesIsMutable();
            dataTypes_.addInt(value.getNumber());
        }

        private void addAllDataTypes(
                Iterable<? extends ZPActionDataType> values) {
            ensureDataTypesIsMutable();
            for (ZPActionDataType value : values) {
                dataTypes_.addInt(value.getNumber());
            }
        }

        private void clearDataTypes() {
            dataTypes_ = emptyIntList();
        }

        private void setDataTypesValue(
                int index, int value) {
            ensureDataTypesIsMutable();
            dataTypes_.setInt(index, value);
        }

        private void addDataTypesValue(int value) {
            ensureDataTypesIsMutable();
            dataTypes_.addInt(value);
        }

        private void addAllDataTypesValue(
                Iterable<Integer> values) {
            ensureDataTypesIsMutable();
            for (int value : values) {
                dataTypes_.addInt(value);
            }
        }

        public static final int ANIMATION_FIELD_NUMBER = 3;
        private ZPAnimation animation_;

        @Override
        public boolean hasAnimation() {
            return animation_ != null;
        }

        @Override
        public ZPAnimation getAnimation() {
            return animation_ == null ? ZPAnimation.getDefaultInstance() : animation_;
        }

        private void setAnimation(ZPAnimation value) {
            value.getClass();
            animation_ = value;
        }

        private void setAnimation(
                ZPAnimation.Builder builderForValue) {
            animation_ = (ZPAnimation) builderForValue.build();
        }

        private void mergeAnimation(ZPAnimation value) {
            value.getClass();
            if (animation_ != null &&
                    animation_ != ZPAnimation.getDefaultInstance()) {
                animation_ =
                        (ZPAnimation) ((ZPAnimation.Builder) ZPAnimation.newBuilder(animation_).mergeFrom(value)).buildPartial();
            } else {
                animation_ = value;
            }
        }

        private void clearAnimation() {
            animation_ = null;
        }

        public static ZPSubscribeAction parseFrom(

                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPSubscribeAction parseFrom(

                com.google.protobuf.ByteString data,

                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPSubscribeAction parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPSubscribeAction parseFrom(
                byte[] data,

                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPSubscribeAction parseFrom(ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPSubscribeAction parseFrom(
                ByteBuffer data,

                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPSubscribeAction parseFrom(InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPSubscribeAction parseFrom(
                InputStream input,

                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPSubscribeAction parseDelimitedFrom(InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPSubscribeAction parseDelimitedFrom(
                InputStream input,

                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPSubscribeAction parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPSubscribeAction parseFrom(
                com.google.protobuf.CodedInputStream input,

                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPSubscribeAction prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        private void setActionKey(
                String value) {
            value.getClass();

            actionKey_ = value;
        }

        private void clearActionKey() {

            actionKey_ = getDefaultInstance().getActionKey();
        }

        private void setActionKeyBytes(
                com.google.protobuf.ByteString value) {
            actionKey_ = ChatAdapterUtils.toUtf8String(value, value);

        }

        @Override
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ZPSubscribeAction();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "actionKey_",
                            "dataTypes_",
                            "animation_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002," +
                                    "\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ZPSubscribeAction> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPSubscribeAction.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new com.google.protobuf.m0_2();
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
            }
            throw new UnsupportedOperationException();
        }


        private static final ZPSubscribeAction DEFAULT_INSTANCE;

        static {
            ZPSubscribeAction defaultInstance = new ZPSubscribeAction();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ZPSubscribeAction.class, defaultInstance);
        }

        public static ZPSubscribeAction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ZPSubscribeAction> PARSER;

        public static com.google.protobuf.Parser<ZPSubscribeAction> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ZPSubscribeAction, Builder> implements
                ZPSubscribeActionOrBuilder {


            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getActionKey() {
                return instance.getActionKey();
            }

            @Override
            public com.google.protobuf.ByteString getActionKeyBytes() {
                return instance.getActionKeyBytes();
            }

            public Builder setActionKeyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setActionKeyBytes(value);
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
            public java.util.List<Integer>
            getDataTypesValueList() {
                return java.util.Collections.unmodifiableList(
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
        }
    }

    public interface ZPSubscribeActionOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getActionKey();


        com.google.protobuf.ByteString
        getActionKeyBytes();

        java.util.List<ZPActionDataType> getDataTypesList();

        int getDataTypesCount();

        ZPActionDataType getDataTypes(int index);


        java.util.List<Integer>
        getDataTypesValueList();

        int getDataTypesValue(int index);


        
        boolean hasAnimation();

        ZPAnimation getAnimation();

        @Override
        com.google.protobuf.MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

}
