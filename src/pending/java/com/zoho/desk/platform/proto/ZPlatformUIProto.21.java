package com.zoho.desk.platform.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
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

    public interface ZPListStyleOrBuilder extends MessageLiteOrBuilder {

        float getGridColumnCount();

        @Override
        boolean isInitialized();

        @Override
        MessageLite getDefaultInstanceForType();

        boolean getIsDraggable();

        ZPAlignment getAlignment();

        ZPListStyle.ZPListLayoutType getLayoutType();

        int getAlignmentValue();

        int getLayoutTypeValue();

        ZPListStyle.ZPListItemSpacing getItemSpacing();

        boolean hasListInset();

        ZPListStyle.ZPListSheetStyle getSheetStyle();

        ZPListStyle.ZPListInset getListInset();

        boolean hasSheetStyle();

        boolean hasItemSpacing();
    }

    public static final class ZPScrollStyle extends
            GeneratedMessageLite<ZPScrollStyle, ZPScrollStyle.Builder> implements
            ZPScrollStyleOrBuilder {
        private static final ZPScrollStyle DEFAULT_INSTANCE = new ZPScrollStyle();
        private boolean isZoomEnabled_;
        private ZPParentScroll parentScroll_;

        @Override
        public boolean getIsZoomEnabled() {
            return isZoomEnabled_;
        }

        @Override
        public ZPParentScroll getParentScroll() {
            return parentScroll_ == null ? ZPParentScroll.getDefaultInstance() : parentScroll_;
        }

        @Override
        public boolean hasParentScroll() {
            return parentScroll_ != null;
        }

        public interface ZPParentScrollOrBuilder extends MessageLiteOrBuilder {

            boolean getCanScrollBottom();

            boolean getCanScrollLeft();

            boolean getCanScrollRight();

            boolean getCanScrollTop();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }

        public static final class ZPParentScroll extends
                GeneratedMessageLite<ZPParentScroll, ZPParentScroll.Builder> implements
                ZPParentScrollOrBuilder {
            public static final int CANSCROLLBOTTOM_FIELD_NUMBER = 3;
            public static final int CANSCROLLLEFT_FIELD_NUMBER = 2;
            public static final int CANSCROLLRIGHT_FIELD_NUMBER = 4;
            public static final int CANSCROLLTOP_FIELD_NUMBER = 1;
            private static volatile Parser<ZPParentScroll> PARSER;
            private static final ZPParentScroll DEFAULT_INSTANCE = new ZPParentScroll();
            private boolean canScrollBottom_;
            private boolean canScrollLeft_;
            private boolean canScrollRight_;
            private boolean canScrollTop_;

            static {
                GeneratedMessageLite.registerDefaultInstance(ZPParentScroll.class, DEFAULT_INSTANCE);
            }

            private ZPParentScroll() {
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(ZPParentScroll prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static ZPParentScroll parseDelimitedFrom(InputStream in)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
            }

            public static ZPParentScroll parseDelimitedFrom(
                    InputStream in,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, in, extensionRegistry);
            }

            public static ZPParentScroll parseFrom(s_2 data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPParentScroll parseFrom(
                    s_2 data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPParentScroll parseFrom(y_2 input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPParentScroll parseFrom(
                    y_2 input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPParentScroll parseFrom(InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPParentScroll parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPParentScroll parseFrom(ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPParentScroll parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPParentScroll parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPParentScroll parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            private void clearCanScrollBottom() {
                canScrollBottom_ = false;
            }

            private void clearCanScrollLeft() {
                canScrollLeft_ = false;
            }

            private void clearCanScrollRight() {
                canScrollRight_ = false;
            }

            private void clearCanScrollTop() {
                canScrollTop_ = false;
            }

            public static ZPParentScroll getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setCanScrollBottom(boolean value) {
                canScrollBottom_ = value;
            }

            private void setCanScrollLeft(boolean value) {
                canScrollLeft_ = value;
            }

            private void setCanScrollRight(boolean value) {
                canScrollRight_ = value;
            }

            private void setCanScrollTop(boolean value) {
                canScrollTop_ = value;
            }

            @Override
            public boolean getCanScrollBottom() {
                return canScrollBottom_;
            }

            @Override
            public boolean getCanScrollLeft() {
                return canScrollLeft_;
            }

            @Override
            public boolean getCanScrollRight() {
                return canScrollRight_;
            }

            @Override
            public boolean getCanScrollTop() {
                return canScrollTop_;
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<ZPParentScroll, Builder> implements
                    ZPParentScrollOrBuilder {
                public Builder() {
                    super(DEFAULT_INSTANCE);
                }

                public Builder clearCanScrollBottom() {
                    copyOnWrite();
                    instance.clearCanScrollBottom();
                    return this;
                }

                public Builder clearCanScrollLeft() {
                    copyOnWrite();
                    instance.clearCanScrollLeft();
                    return this;
                }

                public Builder clearCanScrollRight() {
                    copyOnWrite();
                    instance.clearCanScrollRight();
                    return this;
                }

                public Builder clearCanScrollTop() {
                    copyOnWrite();
                    instance.clearCanScrollTop();
                    return this;
                }

                @Override
                public boolean getCanScrollBottom() {
                    return instance.getCanScrollBottom();
                }

                @Override
                public boolean getCanScrollLeft() {
                    return instance.getCanScrollLeft();
                }

                @Override
                public boolean getCanScrollRight() {
                    return instance.getCanScrollRight();
                }

                @Override
                public boolean getCanScrollTop() {
                    return instance.getCanScrollTop();
                }

                public Builder setCanScrollBottom(boolean value) {
                    copyOnWrite();
                    instance.setCanScrollBottom(value);
                    return this;
                }

                public Builder setCanScrollLeft(boolean value) {
                    copyOnWrite();
                    instance.setCanScrollLeft(value);
                    return this;
                }

                public Builder setCanScrollRight(boolean value) {
                    copyOnWrite();
                    instance.setCanScrollRight(value);
                    return this;
                }

                public Builder setCanScrollTop(boolean value) {
                    copyOnWrite();
                    instance.setCanScrollTop(value);
                    return this;
                }
            }

            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            public final Object dynamicMethod(
                    GeneratedMessageLite$MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ZPParentScroll();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        Object[] objects = new Object[]{
                                "canScrollTop_",
                                "canScrollLeft_",
                                "canScrollBottom_",
                                "canScrollRight_",
                        };
                        String info =
                                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000" +
                                        "\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER: {
                        Parser<ZPParentScroll> parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPParentScroll.class) {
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
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                }
                throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<ZPScrollStyle, Builder> implements
                ZPScrollStyleOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder clearDirection() {
                copyOnWrite();
                instance.clearDirection();
                return this;
            }

            public Builder clearIsPagingEnabled() {
                copyOnWrite();
                instance.clearIsPagingEnabled();
                return this;
            }

            public Builder clearIsPullToRefreshEnabled() {
                copyOnWrite();
                instance.clearIsPullToRefreshEnabled();
                return this;
            }

            public Builder clearIsScrollEnabled() {
                copyOnWrite();
                instance.clearIsScrollEnabled();
                return this;
            }

            public Builder clearIsShowHorizontalScrollIndicator() {
                copyOnWrite();
                instance.clearIsShowHorizontalScrollIndicator();
                return this;
            }

            public Builder clearIsShowVerticalScrollIndicator() {
                copyOnWrite();
                instance.clearIsShowVerticalScrollIndicator();
                return this;
            }

            public Builder clearIsZoomEnabled() {
                copyOnWrite();
                instance.clearIsZoomEnabled();
                return this;
            }

            public Builder clearParentScroll() {
                copyOnWrite();
                instance.clearParentScroll();
                return this;
            }

            @Override
            public ZPDirection getDirection() {
                return instance.getDirection();
            }

            @Override
            public int getDirectionValue() {
                return instance.getDirectionValue();
            }

            @Override
            public boolean getIsPagingEnabled() {
                return instance.getIsPagingEnabled();
            }

            @Override
            public boolean getIsPullToRefreshEnabled() {
                return instance.getIsPullToRefreshEnabled();
            }

            @Override
            public boolean getIsScrollEnabled() {
                return instance.getIsScrollEnabled();
            }

            @Override
            public boolean getIsShowHorizontalScrollIndicator() {
                return instance.getIsShowHorizontalScrollIndicator();
            }

            @Override
            public boolean getIsShowVerticalScrollIndicator() {
                return instance.getIsShowVerticalScrollIndicator();
            }

            @Override
            public boolean getIsZoomEnabled() {
                return instance.getIsZoomEnabled();
            }

            @Override
            public ZPParentScroll getParentScroll() {
                return instance.getParentScroll();
            }

            @Override
            public boolean hasParentScroll() {
                return instance.hasParentScroll();
            }

            public Builder mergeParentScroll(ZPParentScroll value) {
                copyOnWrite();
                instance.mergeParentScroll(value);
                return this;
            }

            public Builder setDirection(ZPDirection value) {
                copyOnWrite();
                instance.setDirection(value);
                return this;
            }

            public Builder setDirectionValue(int value) {
                copyOnWrite();
                instance.setDirectionValue(value);
                return this;
            }

            public Builder setIsScrollEnabled(boolean value) {
                copyOnWrite();
                instance.setIsScrollEnabled(value);
                return this;
            }

            public Builder setIsPullToRefreshEnabled(boolean value) {
                copyOnWrite();
                instance.setIsPullToRefreshEnabled(value);
                return this;
            }

            public Builder setIsShowHorizontalScrollIndicator(boolean value) {
                copyOnWrite();
                instance.setIsShowHorizontalScrollIndicator(value);
                return this;
            }

            public Builder setIsShowVerticalScrollIndicator(boolean value) {
                copyOnWrite();
                instance.setIsShowVerticalScrollIndicator(value);
                return this;
            }

            public Builder setIsZoomEnabled(boolean value) {
                copyOnWrite();
                instance.setIsZoomEnabled(value);
                return this;
            }

            public Builder setParentScroll(ZPParentScroll value) {
                copyOnWrite();
                instance.setParentScroll(value);
                return this;
            }

            public Builder setParentScroll(
                    ZPParentScroll.Builder builderForValue) {
                copyOnWrite();
                instance.setParentScroll(builderForValue);
                return this;
            }

            public Builder setIsPagingEnabled(boolean value) {
                copyOnWrite();
                instance.setIsPagingEnabled(value);
                return this;
            }

        }
    }

    public interface ZPScrollStyleOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        ZPDirection getDirection();

        int getDirectionValue();

        boolean getIsPagingEnabled();

        boolean getIsPullToRefreshEnabled();

        boolean getIsScrollEnabled();

        boolean getIsShowHorizontalScrollIndicator();

        boolean getIsShowVerticalScrollIndicator();

        boolean getIsZoomEnabled();

        ZPScrollStyle.ZPParentScroll getParentScroll();

        boolean hasParentScroll();

        @Override
        boolean isInitialized();
    }

    public static final class ZPListStyle extends
            GeneratedMessageLite<ZPListStyle, ZPListStyle.Builder> implements
            ZPListStyleOrBuilder {
        public static final int ISDRAGGABLE_FIELD_NUMBER = 1;
        public static final int ALIGNMENT_FIELD_NUMBER = 6;
        public static final int LAYOUTTYPE_FIELD_NUMBER = 3;
        public static final int ITEMSPACING_FIELD_NUMBER = 5;
        public static final int LISTINSET_FIELD_NUMBER = 4;
        public static final int SHEETSTYLE_FIELD_NUMBER = 7;
        public static final int GRIDCOLUMNCOUNT_FIELD_NUMBER = 2;
        private static final ZPListStyle DEFAULT_INSTANCE;
        private static volatile Parser<ZPListStyle> PARSER;
        private int alignment_;
        private float gridColumnCount_;
        private boolean isDraggable_;
        private ZPListItemSpacing itemSpacing_;
        private int layoutType_;
        private ZPListInset listInset_;
        private ZPListSheetStyle sheetStyle_;

        static {
            DEFAULT_INSTANCE = new ZPListStyle();
            GeneratedMessageLite.registerDefaultInstance(ZPListStyle.class, DEFAULT_INSTANCE);
        }

        private ZPListStyle() {
        }

        private void clearAlignment() {
            alignment_ = 0;
        }

        private void clearGridColumnCount() {
            gridColumnCount_ = 0.0f;
        }

        private void clearIsDraggable() {
            isDraggable_ = false;
        }

        private void clearItemSpacing() {
            itemSpacing_ = null;
        }

        private void clearLayoutType() {
            layoutType_ = 0;
        }

        private void clearListInset() {
            listInset_ = null;
        }

        private void clearSheetStyle() {
            sheetStyle_ = null;
        }

        public static ZPListStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZPListStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPListStyle parseDelimitedFrom(InputStream in) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
        }

        public static ZPListStyle parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistry);
        }

        public static ZPListStyle parseFrom(s_2 data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPListStyle parseFrom(s_2 data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPListStyle parseFrom(y_2 input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPListStyle parseFrom(y_2 input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPListStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPListStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPListStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPListStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPListStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPListStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setItemSpacing(ZPListItemSpacing.Builder builderForValue) {
            itemSpacing_ = (ZPListItemSpacing) builderForValue.build();
        }

        private void setListInset(ZPListInset.Builder builderForValue) {
            listInset_ = (ZPListInset) builderForValue.build();
        }

        private void setSheetStyle(ZPListSheetStyle.Builder builderForValue) {
            sheetStyle_ = (ZPListSheetStyle) builderForValue.build();
        }

        private void setItemSpacing(ZPListItemSpacing value) {
            value.getClass();
            itemSpacing_ = value;
        }

        private void setListInset(ZPListInset value) {
            value.getClass();
            listInset_ = value;
        }

        private void setSheetStyle(ZPListSheetStyle value) {
            value.getClass();
            sheetStyle_ = value;
        }

        private void mergeItemSpacing(ZPListItemSpacing value) {
            value.getClass();
            ZPListItemSpacing current = this.itemSpacing_;
            this.itemSpacing_ = current != null && current != ZPListItemSpacing.getDefaultInstance()
                    ? (ZPListItemSpacing) ((ZPListItemSpacing.Builder) ZPListItemSpacing.newBuilder(this.itemSpacing_)
                    .mergeFrom(value)).buildPartial() : value;
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite$MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ZPListStyle();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE,
                            "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000"
                                    + "\u0001\u0007\u0002\u0001\u0003\f\u0004\t\u0005\t\u0006"
                                    + "\f\u0007\t",
                            new Object[]{
                                    "isDraggable_",
                                    "gridColumnCount_",
                                    "layoutType_",
                                    "listInset_",
                                    "itemSpacing_",
                                    "alignment_",
                                    "sheetStyle_"
                            }
                    );
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ZPListStyle> companion = PARSER;
                    if (companion == null) {
                        synchronized (ZPListStyle.class) {
                            companion = PARSER;
                            if (companion == null) {
                                companion =
                                        new m0_2();
                                PARSER = companion;
                            }
                        }
                    }
                    return companion;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

    }

}
