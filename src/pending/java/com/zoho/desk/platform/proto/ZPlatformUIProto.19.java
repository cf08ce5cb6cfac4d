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

    /**
     * Protobuf type {@code ZPTabViewStyle}
     */
    public static final class ZPTabViewStyle extends
            GeneratedMessageLite<
                    ZPTabViewStyle,
                    ZPTabViewStyle.Builder> implements
            ZPTabViewStyleOrBuilder {

        private static volatile Parser<ZPTabViewStyle> PARSER;
        private static final ZPTabViewStyle DEFAULT_INSTANCE;

        static {
            ZPTabViewStyle defaultInstance = new ZPTabViewStyle();

            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    ZPTabViewStyle.class,
                    defaultInstance);
        }

        private ZPTabViewStyle() {}

        public static ZPTabViewStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf enum {@code ZPTabViewStyle.ZPTabViewType}
         */
        public enum ZPTabViewType implements Internal.EnumLite {

            /**
             * <code>segment = 0;</code>
             */
            segment(0),
            /**
             * <code>fitInTab = 1;</code>
             */
            fitInTab(1),
            /**
             * <code>expandableTab = 2;</code>
             */
            expandableTab(2),
            /**
             * <code>pagerDot = 3;</code>
             */
            pagerDot(3),
            UNRECOGNIZED(-1),

            ;

            /**
             * <code>segment = 0;</code>
             */
            public static final int segment_VALUE = 0;
            /**
             * <code>fitInTab = 1;</code>
             */
            public static final int fitInTab_VALUE = 1;
            /**
             * <code>expandableTab = 2;</code>
             */
            public static final int expandableTab_VALUE = 2;
            /**
             * <code>pagerDot = 3;</code>
             */
            public static final int pagerDot_VALUE = 3;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ZPTabViewType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static ZPTabViewType forNumber(int value) {
                switch (value) {
                    case 0:
                        return segment;
                    case 1:
                        return fitInTab;
                    case 2:
                        return expandableTab;
                    case 3:
                        return pagerDot;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ZPTabViewType>
            internalGetValueMap() {
                return valueMap;
            }

            public static final Internal.EnumLiteMap<ZPTabViewType>
                    valueMap = new Internal.EnumLiteMap<ZPTabViewType>() {
                @Override
                public ZPTabViewType findValueByNumber(int number) {
                    return ZPTabViewType.forNumber(number);
                }
            };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return ZPTabViewTypeVerifier.INSTANCE;
            }

            public static final class ZPTabViewTypeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new ZPTabViewTypeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ZPTabViewType.forNumber(number) != null;
                }
            }

            public final int value;

            ZPTabViewType(int value) {
                this.value = value;
            }
        }

        /**
         * <code>.ZPTabViewStyle.ZPTabViewType tabViewType = 3;</code>
         *
         * @return The tabViewType.
         */
        @Override
        public ZPTabViewType getTabViewType() {
            var result = ZPTabViewType.forNumber(tabViewType_);
            return result == null
                    ? ZPTabViewType.UNRECOGNIZED
                    : result;
        }

        /**
         * <code>.ZPTabViewStyle.ZPTabViewType tabViewType = 3;</code>
         *
         * @return The enum numeric value on the wire for tabViewType.
         */
        @Override
        public int getTabViewTypeValue() {
            return tabViewType_;
        }

        /**
         * <code>.ZPTabViewStyle.ZPTabViewType tabViewType = 3;</code>
         *
         * @param value The enum numeric value on the wire for tabViewType to set.
         */
        private void setTabViewTypeValue(int value) {
            tabViewType_ = value;
        }

        /**
         * <code>.ZPTabViewStyle.ZPTabViewType tabViewType = 3;</code>
         *
         * @param value The tabViewType to set.
         */
        private void setTabViewType(ZPTabViewType value) {
            value.getClass();
            tabViewType_ = value.getNumber();
        }

        /**
         * <code>.ZPTabViewStyle.ZPTabViewType tabViewType = 3;</code>
         */
        private void clearTabViewType() {

            tabViewType_ = 0;
        }

        public static final int SEGMENTTOSELECT_FIELD_NUMBER = 1;
        private int segmentToSelect_;

        /**
         * <code>int32 segmentToSelect = 1;</code>
         *
         * @return The segmentToSelect.
         */
        @Override
        public int getSegmentToSelect() {
            return segmentToSelect_;
        }

        /**
         * <code>int32 segmentToSelect = 1;</code>
         *
         * @param value The segmentToSelect to set.
         */
        private void setSegmentToSelect(int value) {
            segmentToSelect_ = value;
        }

        /**
         * <code>int32 segmentToSelect = 1;</code>
         */
        private void clearSegmentToSelect() {

            segmentToSelect_ = 0;
        }

        public static final int SELECTEDPATTERNID_FIELD_NUMBER = 2;
        private String selectedPatternId_ = "";

        /**
         * <code>string selectedPatternId = 2;</code>
         *
         * @return The selectedPatternId.
         */
        @Override
        public String getSelectedPatternId() {
            return selectedPatternId_;
        }

        /**
         * <code>string selectedPatternId = 2;</code>
         *
         * @return The bytes for selectedPatternId.
         */
        @Override
        public ByteString
        getSelectedPatternIdBytes() {
            return ByteString.copyFromUtf8(selectedPatternId_);
        }

        /**
         * <code>string selectedPatternId = 2;</code>
         *
         * @param value The selectedPatternId to set.
         */
        private void setSelectedPatternId(String value) {
            value.getClass();
            selectedPatternId_ = value;
        }

        /**
         * <code>string selectedPatternId = 2;</code>
         */
        private void clearSelectedPatternId() {

            selectedPatternId_ = getDefaultInstance().getSelectedPatternId();
        }

        /**
         * <code>string selectedPatternId = 2;</code>
         *
         * @param value The bytes for selectedPatternId to set.
         */
        private void setSelectedPatternIdBytes(ByteString value) {
            selectedPatternId_ = ChatAdapterUtils.toUtf8String(value, value);

        }

        public static final int TABVIEWTYPE_FIELD_NUMBER = 3;
        private int tabViewType_;

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPTabViewStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPTabViewStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPTabViewStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPTabViewStyle parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPTabViewStyle parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPTabViewStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPTabViewStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPTabViewStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPTabViewStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPTabViewStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPTabViewStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPTabViewStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPTabViewStyle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Parser<ZPTabViewStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ZPTabViewStyle();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "segmentToSelect_",
                            "selectedPatternId_",
                            "tabViewType_",
                    };

                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0208" +
                                    "\u0003\f";

                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE,
                            info,
                            objects);

                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }

                case GET_PARSER: {
                    Parser<ZPTabViewStyle> parser =
                            PARSER;

                    if (parser == null) {
                        synchronized (
                                ZPTabViewStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new m0_2();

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
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Protobuf type {@code ZPTabViewStyle}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ZPTabViewStyle,
                        Builder> implements
                ZPTabViewStyleOrBuilder {

            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>.ZPTabViewStyle.ZPTabViewType tabViewType = 3;</code>
             *
             * @return The enum numeric value on the wire for tabViewType.
             */
            @Override
            public int getTabViewTypeValue() {
                return instance.getTabViewTypeValue();
            }

            /**
             * <code>.ZPTabViewStyle.ZPTabViewType tabViewType = 3;</code>
             *
             * @param value The enum numeric value on the wire for tabViewType to set.
             * @return This builder for chaining.
             */
            public Builder setTabViewTypeValue(int value) {
                copyOnWrite();
                instance.setTabViewTypeValue(value);
                return this;
            }

            /**
             * <code>.ZPTabViewStyle.ZPTabViewType tabViewType = 3;</code>
             *
             * @return The tabViewType.
             */
            @Override
            public ZPTabViewType getTabViewType() {
                return instance.getTabViewType();
            }

            /**
             * <code>.ZPTabViewStyle.ZPTabViewType tabViewType = 3;</code>
             *
             * @param value The tabViewType to set.
             * @return This builder for chaining.
             */
            public Builder setTabViewType(ZPTabViewType value) {
                copyOnWrite();
                instance.setTabViewType(value);
                return this;
            }

            /**
             * <code>.ZPTabViewStyle.ZPTabViewType tabViewType = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTabViewType() {
                copyOnWrite();
                instance.clearTabViewType();
                return this;
            }

            /**
             * <code>int32 segmentToSelect = 1;</code>
             *
             * @return The segmentToSelect.
             */
            @Override
            public int getSegmentToSelect() {
                return instance.getSegmentToSelect();
            }

            /**
             * <code>int32 segmentToSelect = 1;</code>
             *
             * @param value The segmentToSelect to set.
             * @return This builder for chaining.
             */
            public Builder setSegmentToSelect(int value) {
                copyOnWrite();
                instance.setSegmentToSelect(value);
                return this;
            }

            /**
             * <code>int32 segmentToSelect = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSegmentToSelect() {
                copyOnWrite();
                instance.clearSegmentToSelect();
                return this;
            }

            /**
             * <code>string selectedPatternId = 2;</code>
             *
             * @return The selectedPatternId.
             */
            @Override
            public String getSelectedPatternId() {
                return instance.getSelectedPatternId();
            }

            /**
             * <code>string selectedPatternId = 2;</code>
             *
             * @return The bytes for selectedPatternId.
             */
            @Override
            public ByteString
            getSelectedPatternIdBytes() {
                return instance.getSelectedPatternIdBytes();
            }

            /**
             * <code>string selectedPatternId = 2;</code>
             *
             * @param value The selectedPatternId to set.
             * @return This builder for chaining.
             */
            public Builder setSelectedPatternId(String value) {
                copyOnWrite();
                instance.setSelectedPatternId(value);
                return this;
            }

            /**
             * <code>string selectedPatternId = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSelectedPatternId() {
                copyOnWrite();
                instance.clearSelectedPatternId();
                return this;
            }

            /**
             * <code>string selectedPatternId = 2;</code>
             *
             * @param value The bytes for selectedPatternId to set.
             * @return This builder for chaining.
             */
            public Builder setSelectedPatternIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSelectedPatternIdBytes(value);
                return this;
            }
        }
    }

    /**
     * Protobuf type {@code ZPListSectionStyle}
     */
    public static final class ZPListSectionStyle extends
            GeneratedMessageLite<
                    ZPListSectionStyle,
                    ZPListSectionStyle.Builder> implements
            ZPListSectionStyleOrBuilder {

        private static volatile Parser<ZPListSectionStyle> PARSER;
        private static final ZPListSectionStyle DEFAULT_INSTANCE;

        static {
            ZPListSectionStyle defaultInstance = new ZPListSectionStyle();

            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    ZPListSectionStyle.class,
                    defaultInstance);
        }

        private ZPListSectionStyle() {}

        public static ZPListSectionStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final int LISTPATTERNID_FIELD_NUMBER = 1;
        private String listPatternId_ = "";

        /**
         * <code>string listPatternId = 1;</code>
         *
         * @return The listPatternId.
         */
        @Override
        public String getListPatternId() {
            return listPatternId_;
        }

        /**
         * <code>string listPatternId = 1;</code>
         *
         * @return The bytes for listPatternId.
         */
        @Override
        public ByteString
        getListPatternIdBytes() {
            return ByteString.copyFromUtf8(listPatternId_);
        }

        /**
         * <code>string listPatternId = 1;</code>
         *
         * @param value The listPatternId to set.
         */
        private void setListPatternId(String value) {
            value.getClass();
            listPatternId_ = value;
        }

        /**
         * <code>string listPatternId = 1;</code>
         */
        private void clearListPatternId() {

            listPatternId_ = getDefaultInstance().getListPatternId();
        }

        /**
         * <code>string listPatternId = 1;</code>
         *
         * @param value The bytes for listPatternId to set.
         */
        private void setListPatternIdBytes(ByteString value) {
            listPatternId_ = ChatAdapterUtils.toUtf8String(value, value);

        }

        public static final int NUMBEROFITEMS_FIELD_NUMBER = 2;
        private int numberOfItems_;

        /**
         * <code>int32 numberOfItems = 2;</code>
         *
         * @return The numberOfItems.
         */
        @Override
        public int getNumberOfItems() {
            return numberOfItems_;
        }

        /**
         * <code>int32 numberOfItems = 2;</code>
         *
         * @param value The numberOfItems to set.
         */
        private void setNumberOfItems(int value) {
            numberOfItems_ = value;
        }

        /**
         * <code>int32 numberOfItems = 2;</code>
         */
        private void clearNumberOfItems() {

            numberOfItems_ = 0;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPListSectionStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPListSectionStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPListSectionStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPListSectionStyle parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPListSectionStyle parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPListSectionStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPListSectionStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPListSectionStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPListSectionStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPListSectionStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPListSectionStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPListSectionStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPListSectionStyle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Parser<ZPListSectionStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ZPListSectionStyle();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{

                            "listPatternId_",
                            "numberOfItems_",
                    };

                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004";
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE,
                            info,
                            objects);

                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }

                case GET_PARSER: {
                    Parser<ZPListSectionStyle> parser =
                            PARSER;

                    if (parser == null) {
                        synchronized (
                                ZPListSectionStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new m0_2();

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
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Protobuf type {@code ZPListSectionStyle}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ZPListSectionStyle,
                        Builder> implements
                ZPListSectionStyleOrBuilder {

            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string listPatternId = 1;</code>
             *
             * @param value The listPatternId to set.
             * @return This builder for chaining.
             */
            public Builder setListPatternId(String value) {
                copyOnWrite();
                instance.setListPatternId(value);
                return this;
            }

            /**
             * <code>string listPatternId = 1;</code>
             *
             * @return The listPatternId.
             */
            @Override
            public String getListPatternId() {
                return instance.getListPatternId();
            }

            /**
             * <code>string listPatternId = 1;</code>
             *
             * @return The bytes for listPatternId.
             */
            @Override
            public ByteString
            getListPatternIdBytes() {
                return instance.getListPatternIdBytes();
            }

            /**
             * <code>string listPatternId = 1;</code>
             *
             * @param value The bytes for listPatternId to set.
             * @return This builder for chaining.
             */
            public Builder setListPatternIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setListPatternIdBytes(value);
                return this;
            }

            /**
             * <code>string listPatternId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearListPatternId() {
                copyOnWrite();
                instance.clearListPatternId();
                return this;
            }

            /**
             * <code>int32 numberOfItems = 2;</code>
             *
             * @return The numberOfItems.
             */
            @Override
            public int getNumberOfItems() {
                return instance.getNumberOfItems();
            }

            /**
             * <code>int32 numberOfItems = 2;</code>
             *
             * @param value The numberOfItems to set.
             * @return This builder for chaining.
             */
            public Builder setNumberOfItems(int value) {
                copyOnWrite();
                instance.setNumberOfItems(value);
                return this;
            }

            /**
             * <code>int32 numberOfItems = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearNumberOfItems() {
                copyOnWrite();
                instance.clearNumberOfItems();
                return this;
            }
        }
    }

    public interface ZPTabViewStyleOrBuilder extends MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * <code>.ZPTabViewStyle.ZPTabViewType tabViewType = 3;</code>
         *
         * @return The enum numeric value on the wire for tabViewType.
         */
        int getTabViewTypeValue();

        /**
         * <code>.ZPTabViewStyle.ZPTabViewType tabViewType = 3;</code>
         *
         * @return The tabViewType.
         */
        ZPTabViewStyle.ZPTabViewType getTabViewType();

        /**
         * <code>int32 segmentToSelect = 1;</code>
         *
         * @return The segmentToSelect.
         */

        int getSegmentToSelect();

        /**
         * <code>string selectedPatternId = 2;</code>
         *
         * @return The selectedPatternId.
         */
        String getSelectedPatternId();

    /**
     * <code>string selectedPatternId = 2;</code>
     * @return The bytes for selectedPatternId.
     */

    ByteString

    getSelectedPatternIdBytes();

        @Override
        boolean isInitialized();
  }

    public interface ZPListSectionStyleOrBuilder extends MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * <code>string listPatternId = 1;</code>
         *
         * @return The listPatternId.
         */

        String getListPatternId();

        /**
         * <code>string listPatternId = 1;</code>
         *
         * @return The bytes for listPatternId.
         */
        ByteString getListPatternIdBytes();

        /**
         * <code>int32 numberOfItems = 2;</code>
         *
         * @return The numberOfItems.
         */

        int getNumberOfItems();

        @Override
        boolean isInitialized();
    }
}
