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

    public interface ZPScrollStyleOrBuilder extends MessageLiteOrBuilder {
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

    public static final class ZPTextStyle extends GeneratedMessageLite implements ZPTextStyleOrBuilder {
        public static final int ALIGNMENT_FIELD_NUMBER = 4;
        public static final int ENABLESUGGESTIONS_FIELD_NUMBER = 6;
        public static final int FONTSTYLE_ID_FIELD_NUMBER = 1;
        public static final int ISEDITABLE_FIELD_NUMBER = 2;
        public static final int LINESPACING_FIELD_NUMBER = 7;
        public static final int MAXLINES_FIELD_NUMBER = 3;
        private static volatile Parser PARSER;
        public static final int TEXTCOLOR_ID_FIELD_NUMBER = 5;
        private static final ZPTextStyle DEFAULT_INSTANCE = new ZPTextStyle();
        private int alignment_;
        private boolean enableSuggestions_;
        private boolean isEditable_;
        private float lineSpacing_;
        private int maxLines_;
        private String fontStyleId_ = "";
        private String textColorId_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPTextStyle.class, DEFAULT_INSTANCE);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ZPTextStyle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPTextStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setFontStyleIdBytes(ByteString value) {
            fontStyleId_ = ChatAdapterUtils.checkedUtf8String(value, value);
        }

        private void setTextColorIdBytes(ByteString value) {
            textColorId_ = ChatAdapterUtils.checkedUtf8String(value, value);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPTextStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "fontStyleId_",
                            "isEditable_",
                            "maxLines_",
                            "alignment_",
                            "textColorId_",
                            "enableSuggestions_",
                            "lineSpacing_",
                    };
                    String info =
                            "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0007" +
                                    "\u0003\u0004\u0004\f\u0005\u0208\u0006\u0007\u0007\u0001";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    // Lazily created once, guarded by double-checked locking
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPTextStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new m0_2();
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
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Builder newBuilder(ZPTextStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPTextStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPTextStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPTextStyle parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPTextStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPTextStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPTextStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPTextStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPTextStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPTextStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPTextStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private ZPTextStyle() {
        }

        private void clearAlignment() {
            alignment_ = 0;
        }

        private void clearEnableSuggestions() {
            enableSuggestions_ = false;
        }

        private void clearFontStyleId() {
            fontStyleId_ = getDefaultInstance().getFontStyleId();
        }

        private void clearIsEditable() {
            isEditable_ = false;
        }

        private void clearLineSpacing() {
            lineSpacing_ = 0.0F;
        }

        private void clearMaxLines() {
            maxLines_ = 0;
        }

        private void clearTextColorId() {
            textColorId_ = getDefaultInstance().getTextColorId();
        }

        public static ZPTextStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAlignment(ZPAlignment value) {
            value.getClass();
            alignment_ = value.getNumber();
        }

        private void setAlignmentValue(int value) {
            alignment_ = value;
        }

        private void setEnableSuggestions(boolean value) {
            enableSuggestions_ = value;
        }

        private void setFontStyleId(String value) {
            value.getClass();
            fontStyleId_ = value;
        }

        private void setIsEditable(boolean value) {
            isEditable_ = value;
        }

        private void setLineSpacing(float value) {
            lineSpacing_ = value;
        }

        private void setMaxLines(int value) {
            maxLines_ = value;
        }

        private void setTextColorId(String value) {
            value.getClass();
            textColorId_ = value;
        }

        @Override
        public ZPAlignment getAlignment() {
            ZPAlignment result = ZPAlignment.forNumber(alignment_);
            return result == null ? ZPAlignment.UNRECOGNIZED : result;
        }

        @Override
        public int getAlignmentValue() {
            return alignment_;
        }

        @Override
        public boolean getEnableSuggestions() {
            return enableSuggestions_;
        }

        @Override
        public String getFontStyleId() {
            return fontStyleId_;
        }

        @Override
        public ByteString getFontStyleIdBytes() {
            return ByteString.copyFromUtf8(fontStyleId_);
        }

        @Override
        public boolean getIsEditable() {
            return isEditable_;
        }

        @Override
        public float getLineSpacing() {
            return lineSpacing_;
        }

        @Override
        public int getMaxLines() {
            return maxLines_;
        }

        @Override
        public String getTextColorId() {
            return textColorId_;
        }

        @Override
        public ByteString getTextColorIdBytes() {
            return ByteString.copyFromUtf8(textColorId_);
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements ZPTextStyleOrBuilder {
            public Builder() {
                super(ZPTextStyle.DEFAULT_INSTANCE);
            }

            public Builder clearAlignment() {
                copyOnWrite();
                ((ZPTextStyle) instance).clearAlignment();
                return this;
            }

            public Builder clearEnableSuggestions() {
                copyOnWrite();
                ((ZPTextStyle) instance).clearEnableSuggestions();
                return this;
            }

            public Builder clearFontStyleId() {
                copyOnWrite();
                ((ZPTextStyle) instance).clearFontStyleId();
                return this;
            }

            public Builder clearIsEditable() {
                copyOnWrite();
                ((ZPTextStyle) instance).clearIsEditable();
                return this;
            }

            public Builder clearLineSpacing() {
                copyOnWrite();
                ((ZPTextStyle) instance).clearLineSpacing();
                return this;
            }

            public Builder clearMaxLines() {
                copyOnWrite();
                ((ZPTextStyle) instance).clearMaxLines();
                return this;
            }

            public Builder clearTextColorId() {
                copyOnWrite();
                ((ZPTextStyle) instance).clearTextColorId();
                return this;
            }

            @Override
            public ZPAlignment getAlignment() {
                return ((ZPTextStyle) instance).getAlignment();
            }

            @Override
            public int getAlignmentValue() {
                return ((ZPTextStyle) instance).getAlignmentValue();
            }

            @Override
            public boolean getEnableSuggestions() {
                return ((ZPTextStyle) instance).getEnableSuggestions();
            }

            @Override
            public String getFontStyleId() {
                return ((ZPTextStyle) instance).getFontStyleId();
            }

            @Override
            public ByteString getFontStyleIdBytes() {
                return ((ZPTextStyle) instance).getFontStyleIdBytes();
            }

            @Override
            public boolean getIsEditable() {
                return ((ZPTextStyle) instance).getIsEditable();
            }

            @Override
            public float getLineSpacing() {
                return ((ZPTextStyle) instance).getLineSpacing();
            }

            @Override
            public int getMaxLines() {
                return ((ZPTextStyle) instance).getMaxLines();
            }

            @Override
            public String getTextColorId() {
                return ((ZPTextStyle) instance).getTextColorId();
            }

            @Override
            public ByteString getTextColorIdBytes() {
                return ((ZPTextStyle) instance).getTextColorIdBytes();
            }

            public Builder setAlignment(ZPAlignment value) {
                copyOnWrite();
                ((ZPTextStyle) instance).setAlignment(value);
                return this;
            }

            public Builder setAlignmentValue(int value) {
                copyOnWrite();
                ((ZPTextStyle) instance).setAlignmentValue(value);
                return this;
            }

            public Builder setEnableSuggestions(boolean value) {
                copyOnWrite();
                ((ZPTextStyle) instance).setEnableSuggestions(value);
                return this;
            }

            public Builder setFontStyleId(String value) {
                copyOnWrite();
                ((ZPTextStyle) instance).setFontStyleId(value);
                return this;
            }

            public Builder setFontStyleIdBytes(ByteString value) {
                copyOnWrite();
                ((ZPTextStyle) instance).setFontStyleIdBytes(value);
                return this;
            }

            public Builder setIsEditable(boolean value) {
                copyOnWrite();
                ((ZPTextStyle) instance).setIsEditable(value);
                return this;
            }

            public Builder setLineSpacing(float value) {
                copyOnWrite();
                ((ZPTextStyle) instance).setLineSpacing(value);
                return this;
            }

            public Builder setMaxLines(int value) {
                copyOnWrite();
                ((ZPTextStyle) instance).setMaxLines(value);
                return this;
            }

            public Builder setTextColorId(String value) {
                copyOnWrite();
                ((ZPTextStyle) instance).setTextColorId(value);
                return this;
            }

            public Builder setTextColorIdBytes(ByteString value) {
                copyOnWrite();
                ((ZPTextStyle) instance).setTextColorIdBytes(value);
                return this;
            }
        }
    }

    public interface ZPTextStyleOrBuilder extends MessageLiteOrBuilder {
        ZPAlignment getAlignment();

        int getAlignmentValue();

        @Override
        MessageLite getDefaultInstanceForType();

        boolean getEnableSuggestions();

        String getFontStyleId();

        ByteString getFontStyleIdBytes();

        boolean getIsEditable();

        float getLineSpacing();

        int getMaxLines();

        String getTextColorId();

        ByteString getTextColorIdBytes();

        @Override
        boolean isInitialized();
    }

    public static final class ZPScrollStyle extends GeneratedMessageLite implements ZPScrollStyleOrBuilder {
        public static final int DIRECTION_FIELD_NUMBER = 5;
        public static final int ISPAGINGENABLED_FIELD_NUMBER = 8;
        public static final int ISPULLTOREFRESHENABLED_FIELD_NUMBER = 6;
        public static final int ISSCROLLENABLED_FIELD_NUMBER = 3;
        public static final int ISSHOWHORIZONTALSCROLLINDICATOR_FIELD_NUMBER = 1;
        public static final int ISSHOWVERTICALSCROLLINDICATOR_FIELD_NUMBER = 2;
        public static final int ISZOOMENABLED_FIELD_NUMBER = 4;
        public static final int PARENTSCROLL_FIELD_NUMBER = 7;
        private static volatile Parser PARSER;
        private static final ZPScrollStyle DEFAULT_INSTANCE = new ZPScrollStyle();
        private int direction_;
        private boolean isPagingEnabled_;
        private boolean isPullToRefreshEnabled_;
        private boolean isScrollEnabled_;
        private boolean isShowHorizontalScrollIndicator_;
        private boolean isShowVerticalScrollIndicator_;
        private boolean isZoomEnabled_;
        private ZPParentScroll parentScroll_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPScrollStyle.class, DEFAULT_INSTANCE);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ZPScrollStyle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPScrollStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setParentScroll(ZPParentScroll.Builder builder) {
            parentScroll_ = (ZPParentScroll) builder.build();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPScrollStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "isShowHorizontalScrollIndicator_",
                            "isShowVerticalScrollIndicator_",
                            "isScrollEnabled_",
                            "isZoomEnabled_",
                            "direction_",
                            "isPullToRefreshEnabled_",
                            "parentScroll_",
                            "isPagingEnabled_",
                    };
                    String info =
                            "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003" +
                                    "\u0007\u0004\u0007\u0005\f\u0006\u0007\u0007\t\b\u0007";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    // Lazily created once, guarded by double-checked locking
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPScrollStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new m0_2();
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
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Builder newBuilder(ZPScrollStyle prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPScrollStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPScrollStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setParentScroll(ZPParentScroll value) {
            value.getClass();
            parentScroll_ = value;
        }

        public static ZPScrollStyle parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPScrollStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPScrollStyle parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPScrollStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPScrollStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPScrollStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPScrollStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPScrollStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private ZPScrollStyle() {
        }

        private void clearDirection() {
            direction_ = 0;
        }

        private void clearIsPagingEnabled() {
            isPagingEnabled_ = false;
        }

        private void clearIsPullToRefreshEnabled() {
            isPullToRefreshEnabled_ = false;
        }

        private void clearIsScrollEnabled() {
            isScrollEnabled_ = false;
        }

        private void clearIsShowHorizontalScrollIndicator() {
            isShowHorizontalScrollIndicator_ = false;
        }

        private void clearIsShowVerticalScrollIndicator() {
            isShowVerticalScrollIndicator_ = false;
        }

        private void clearIsZoomEnabled() {
            isZoomEnabled_ = false;
        }

        private void clearParentScroll() {
            parentScroll_ = null;
        }

        public static ZPScrollStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        // Merges into an existing non-default value, otherwise takes the given one as is
        private void mergeParentScroll(ZPParentScroll value) {
            value.getClass();
            ZPParentScroll current = this.parentScroll_;
            this.parentScroll_ = current != null && current != ZPParentScroll.getDefaultInstance()
                    ? (ZPParentScroll) ((ZPParentScroll.Builder) ZPParentScroll.newBuilder(this.parentScroll_)
                    .mergeFrom(value)).buildPartial() : value;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setDirection(ZPDirection value) {
            value.getClass();
            direction_ = value.getNumber();
        }

        private void setDirectionValue(int value) {
            direction_ = value;
        }

        private void setIsPagingEnabled(boolean value) {
            isPagingEnabled_ = value;
        }

        private void setIsPullToRefreshEnabled(boolean value) {
            isPullToRefreshEnabled_ = value;
        }

        private void setIsScrollEnabled(boolean value) {
            isScrollEnabled_ = value;
        }

        private void setIsShowHorizontalScrollIndicator(boolean value) {
            isShowHorizontalScrollIndicator_ = value;
        }

        private void setIsShowVerticalScrollIndicator(boolean value) {
            isShowVerticalScrollIndicator_ = value;
        }

        private void setIsZoomEnabled(boolean value) {
            isZoomEnabled_ = value;
        }

        @Override
        public ZPDirection getDirection() {
            ZPDirection result = ZPDirection.forNumber(direction_);
            return result == null ? ZPDirection.UNRECOGNIZED : result;
        }

        @Override
        public int getDirectionValue() {
            return direction_;
        }

        @Override
        public boolean getIsPagingEnabled() {
            return isPagingEnabled_;
        }

        @Override
        public boolean getIsPullToRefreshEnabled() {
            return isPullToRefreshEnabled_;
        }

        @Override
        public boolean getIsScrollEnabled() {
            return isScrollEnabled_;
        }

        @Override
        public boolean getIsShowHorizontalScrollIndicator() {
            return isShowHorizontalScrollIndicator_;
        }

        @Override
        public boolean getIsShowVerticalScrollIndicator() {
            return isShowVerticalScrollIndicator_;
        }
    }
}
