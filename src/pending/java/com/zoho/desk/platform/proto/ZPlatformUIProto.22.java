package com.zoho.desk.platform.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.m0_2;
import com.google.protobuf.s_2;
import com.google.protobuf.y_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ZPlatformUIProto {
    public interface ZPListStyleOrBuilder extends
            MessageLiteOrBuilder {

        ZPAlignment getAlignment();

        int getAlignmentValue();

        @java.lang.Override
        MessageLite getDefaultInstanceForType();

        ZPListStyle.ZPListInset getListInset();

        ZPListStyle.ZPListSheetStyle getSheetStyle();

        ZPListStyle.ZPListLayoutType getLayoutType();

        int getLayoutTypeValue();

        ZPListStyle.ZPListItemSpacing getItemSpacing();

        float getGridColumnCount();

        boolean getIsDraggable();

        boolean hasItemSpacing();

        boolean hasListInset();

        boolean hasSheetStyle();

        @java.lang.Override
        boolean isInitialized();
    }
    /**
     * List style message: alignment, inset, sheet style, layout type, item spacing,
     * grid column count and whether items can be dragged.
     */
    public static final class ZPListStyle extends
            GeneratedMessageLite
            implements ZPListStyleOrBuilder {

        /**
         * Sheet layout settings: how many columns and rows stay frozen.
         */
        public static final class ZPListSheetStyle extends
                GeneratedMessageLite
                implements ZPListSheetStyleOrBuilder {
            private ZPListSheetStyle() {
            }

            public static final int FREEZECOLUMNCOUNT_FIELD_NUMBER = 1;
            private int freezeColumnCount_;

            @java.lang.Override
            public int getFreezeColumnCount() {
                return freezeColumnCount_;
            }

            private void setFreezeColumnCount(int value) {
                freezeColumnCount_ = value;
            }

            private void clearFreezeColumnCount() {
                freezeColumnCount_ = 0;
            }

            public static final int FREEZEROWCOUNT_FIELD_NUMBER = 2;
            private int freezeRowCount_;

            @java.lang.Override
            public int getFreezeRowCount() {
                return freezeRowCount_;
            }

            private void setFreezeRowCount(int value) {
                freezeRowCount_ = value;
            }

            private void clearFreezeRowCount() {
                freezeRowCount_ = 0;
            }

            public static ZPListSheetStyle parseFrom(ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPListSheetStyle parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPListSheetStyle parseFrom(s_2 data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPListSheetStyle parseFrom(
                    s_2 data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPListSheetStyle parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPListSheetStyle parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPListSheetStyle parseFrom(InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPListSheetStyle parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPListSheetStyle parseDelimitedFrom(InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPListSheetStyle parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPListSheetStyle parseFrom(y_2 input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPListSheetStyle parseFrom(
                    y_2 input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(ZPListSheetStyle prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            @java.lang.Override
            @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
            public final java.lang.Object dynamicMethod(
                    GeneratedMessageLite$MethodToInvoke method,
                    java.lang.Object arg0, java.lang.Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ZPListSheetStyle();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        java.lang.Object[] objects = new java.lang.Object[] {
                                "freezeColumnCount_",
                                "freezeRowCount_",
                        };
                        java.lang.String info =
                                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002" +
                                        "\u0004";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_PARSER: {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPListSheetStyle.class) {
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
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                }
                throw new UnsupportedOperationException();
            }


            private static final ZPListSheetStyle DEFAULT_INSTANCE = new ZPListSheetStyle();
            static {
                GeneratedMessageLite.registerDefaultInstance(ZPListSheetStyle.class, DEFAULT_INSTANCE);
            }


            public static ZPListSheetStyle getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser PARSER;

            public static Parser parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public static final class Builder extends
                    GeneratedMessageLite$Builder implements
                    ZPListSheetStyleOrBuilder {
                public Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @java.lang.Override
                public int getFreezeColumnCount() {
                    return ((ZPListSheetStyle) instance).getFreezeColumnCount();
                }

                public Builder setFreezeColumnCount(int value) {
                    copyOnWrite();
                    ((ZPListSheetStyle) instance).setFreezeColumnCount(value);
                    return this;
                }

                public Builder clearFreezeColumnCount() {
                    copyOnWrite();
                    ((ZPListSheetStyle) instance).clearFreezeColumnCount();
                    return this;
                }

                @java.lang.Override
                public int getFreezeRowCount() {
                    return ((ZPListSheetStyle) instance).getFreezeRowCount();
                }

                public Builder setFreezeRowCount(int value) {
                    copyOnWrite();
                    ((ZPListSheetStyle) instance).setFreezeRowCount(value);
                    return this;
                }

                public Builder clearFreezeRowCount() {
                    copyOnWrite();
                    ((ZPListSheetStyle) instance).clearFreezeRowCount();
                    return this;
                }
            }
        }
        public interface ZPListSheetStyleOrBuilder extends
                MessageLiteOrBuilder {

            @java.lang.Override
            MessageLite getDefaultInstanceForType();

            int getFreezeColumnCount();

            int getFreezeRowCount();

            @java.lang.Override
            boolean isInitialized();
        }

        private int alignment_;
        @java.lang.Override public int getAlignmentValue() {
            return alignment_;
        }
        @java.lang.Override public ZPAlignment getAlignment() {
            ZPAlignment result = ZPAlignment.forNumber(alignment_);
            return result == null ? ZPAlignment.UNRECOGNIZED : result;
        }
        private void setAlignmentValue(int value) {
            alignment_ = value;
        }
        private void setAlignment(ZPAlignment value) {
            value.getClass();
            alignment_ = value.getNumber();
        }

        public static final class Builder extends
                GeneratedMessageLite$Builder implements
                ZPListStyleOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public int getAlignmentValue() {
                return ((ZPListStyle) instance).getAlignmentValue();
            }

            public Builder setAlignmentValue(int value) {
                copyOnWrite();
                ((ZPListStyle) instance).setAlignmentValue(value);
                return this;
            }

            @java.lang.Override
            public ZPAlignment getAlignment() {
                return ((ZPListStyle) instance).getAlignment();
            }

            public Builder setAlignment(ZPAlignment value) {
                copyOnWrite();
                ((ZPListStyle) instance).setAlignment(value);
                return this;
            }

            public Builder clearAlignment() {
                copyOnWrite();
                ((ZPListStyle) instance).clearAlignment();
                return this;
            }

            @java.lang.Override
            public boolean hasListInset() {
                return ((ZPListStyle) instance).hasListInset();
            }

            @java.lang.Override
            public ZPListStyle.ZPListInset getListInset() {
                return ((ZPListStyle) instance).getListInset();
            }

            public Builder setListInset(ZPListStyle.ZPListInset value) {
                copyOnWrite();
                ((ZPListStyle) instance).setListInset(value);
                return this;
            }

            public Builder setListInset(
                    ZPListStyle.ZPListInset.Builder builderForValue) {
                copyOnWrite();
                ((ZPListStyle) instance).setListInset(builderForValue);
                return this;
            }

            public Builder mergeListInset(ZPListStyle.ZPListInset value) {
                copyOnWrite();
                ((ZPListStyle) instance).mergeListInset(value);
                return this;
            }

            public Builder clearListInset() {
                copyOnWrite();
                ((ZPListStyle) instance).clearListInset();
                return this;
            }

            @java.lang.Override
            public boolean hasSheetStyle() {
                return ((ZPListStyle) instance).hasSheetStyle();
            }

            @java.lang.Override
            public ZPListStyle.ZPListSheetStyle getSheetStyle() {
                return ((ZPListStyle) instance).getSheetStyle();
            }

            public Builder setSheetStyle(ZPListStyle.ZPListSheetStyle value) {
                copyOnWrite();
                ((ZPListStyle) instance).setSheetStyle(value);
                return this;
            }

            public Builder setSheetStyle(
                    ZPListStyle.ZPListSheetStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPListStyle) instance).setSheetStyle(builderForValue);
                return this;
            }

            public Builder mergeSheetStyle(ZPListStyle.ZPListSheetStyle value) {
                copyOnWrite();
                ((ZPListStyle) instance).mergeSheetStyle(value);
                return this;
            }

            public Builder clearSheetStyle() {
                copyOnWrite();
                ((ZPListStyle) instance).clearSheetStyle();
                return this;
            }

            @java.lang.Override
            public int getLayoutTypeValue() {
                return ((ZPListStyle) instance).getLayoutTypeValue();
            }

            public Builder setLayoutTypeValue(int value) {
                copyOnWrite();
                ((ZPListStyle) instance).setLayoutTypeValue(value);
                return this;
            }

            @java.lang.Override
            public ZPListLayoutType getLayoutType() {
                return ((ZPListStyle) instance).getLayoutType();
            }

            public Builder setLayoutType(ZPListLayoutType value) {
                copyOnWrite();
                ((ZPListStyle) instance).setLayoutType(value);
                return this;
            }

            public Builder clearLayoutType() {
                copyOnWrite();
                ((ZPListStyle) instance).clearLayoutType();
                return this;
            }

            @java.lang.Override
            public boolean hasItemSpacing() {
                return ((ZPListStyle) instance).hasItemSpacing();
            }

            @java.lang.Override
            public ZPListStyle.ZPListItemSpacing getItemSpacing() {
                return ((ZPListStyle) instance).getItemSpacing();
            }

            public Builder setItemSpacing(ZPListStyle.ZPListItemSpacing value) {
                copyOnWrite();
                ((ZPListStyle) instance).setItemSpacing(value);
                return this;
            }

            public Builder setItemSpacing(
                    ZPListStyle.ZPListItemSpacing.Builder builderForValue) {
                copyOnWrite();
                ((ZPListStyle) instance).setItemSpacing(builderForValue);
                return this;
            }

            public Builder mergeItemSpacing(ZPListStyle.ZPListItemSpacing value) {
                copyOnWrite();
                ((ZPListStyle) instance).mergeItemSpacing(value);
                return this;
            }

            public Builder clearItemSpacing() {
                copyOnWrite();
                ((ZPListStyle) instance).clearItemSpacing();
                return this;
            }

            @java.lang.Override
            public float getGridColumnCount() {
                return ((ZPListStyle) instance).getGridColumnCount();
            }

            public Builder setGridColumnCount(float value) {
                copyOnWrite();
                ((ZPListStyle) instance).setGridColumnCount(value);
                return this;
            }

            public Builder clearGridColumnCount() {
                copyOnWrite();
                ((ZPListStyle) instance).clearGridColumnCount();
                return this;
            }

            @java.lang.Override
            public boolean getIsDraggable() {
                return ((ZPListStyle) instance).getIsDraggable();
            }

            public Builder setIsDraggable(boolean value) {
                copyOnWrite();
                ((ZPListStyle) instance).setIsDraggable(value);
                return this;
            }

            public Builder clearIsDraggable() {
                copyOnWrite();
                ((ZPListStyle) instance).clearIsDraggable();
                return this;
            }
        }

        private ZPListInset listInset_;
        @java.lang.Override
        public boolean hasListInset() {
            return listInset_ != null;
        }
        @java.lang.Override
        public ZPListInset getListInset() {
            return listInset_ == null ? ZPListInset.getDefaultInstance() : listInset_;
        }
        @SuppressWarnings("ReferenceEquality")
        private void mergeListInset(ZPListInset value) {
            value.getClass();
            if (listInset_ != null &&
                    listInset_ != ZPListInset.getDefaultInstance()) {
                listInset_ =
                        (ZPListInset) ZPListInset.newBuilder(listInset_).mergeFrom(value).buildPartial();
            } else {
                listInset_ = value;
            }
        }

        private ZPListSheetStyle sheetStyle_;
        @java.lang.Override
        public boolean hasSheetStyle() {
            return sheetStyle_ != null;
        }
        @java.lang.Override
        public ZPListSheetStyle getSheetStyle() {
            return sheetStyle_ == null ? ZPListSheetStyle.getDefaultInstance() : sheetStyle_;
        }
        @SuppressWarnings("ReferenceEquality")
        private void mergeSheetStyle(ZPListSheetStyle value) {
            value.getClass();
            if (sheetStyle_ != null &&
                    sheetStyle_ != ZPListSheetStyle.getDefaultInstance()) {
                sheetStyle_ =
                        (ZPListSheetStyle) ZPListSheetStyle.newBuilder(sheetStyle_).mergeFrom(value).buildPartial();
            } else {
                sheetStyle_ = value;
            }
        }

        private int layoutType_;
        @java.lang.Override public int getLayoutTypeValue() {
            return layoutType_;
        }
        @java.lang.Override public ZPListLayoutType getLayoutType() {
            ZPListLayoutType result = ZPListLayoutType.forNumber(layoutType_);
            return result == null ? ZPListLayoutType.UNRECOGNIZED : result;
        }
        private void setLayoutTypeValue(int value) {
            layoutType_ = value;
        }
        private void setLayoutType(ZPListLayoutType value) {
            value.getClass();
            layoutType_ = value.getNumber();
        }

        private ZPListItemSpacing itemSpacing_;
        @java.lang.Override
        public boolean hasItemSpacing() {
            return itemSpacing_ != null;
        }
        @java.lang.Override
        public ZPListItemSpacing getItemSpacing() {
            return itemSpacing_ == null ? ZPListItemSpacing.getDefaultInstance() : itemSpacing_;
        }

        private float gridColumnCount_;
        @java.lang.Override
        public float getGridColumnCount() {
            return gridColumnCount_;
        }
        private void setGridColumnCount(float value) {
            gridColumnCount_ = value;
        }

        private boolean isDraggable_;
        @java.lang.Override
        public boolean getIsDraggable() {
            return isDraggable_;
        }
        private void setIsDraggable(boolean value) {
            isDraggable_ = value;
        }


        private static final ZPListStyle DEFAULT_INSTANCE = new ZPListStyle();

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }
}
