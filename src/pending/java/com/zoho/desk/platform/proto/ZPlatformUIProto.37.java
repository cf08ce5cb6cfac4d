package com.zoho.desk.platform.proto;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.d_2;
import com.google.protobuf.m0_2;
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ZPlatformUIProto {

    public static final class ZPPattern extends GeneratedMessageLite<ZPPattern, ZPPattern.Builder> implements ZPPatternOrBuilder {
        private static volatile Parser<ZPPattern> PARSER = null;
        public static final int PATTERNS_FIELD_NUMBER = 2;
        public static final int PATTERN_UID_FIELD_NUMBER = 1;
        private static final ZPPattern DEFAULT_INSTANCE = new ZPPattern();
        private String patternUid_ = "";
        private Internal.ProtobufList<ZPItem> patterns_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPPattern.class, DEFAULT_INSTANCE);
        }

        private void addPatterns(int i, ZPItem.Builder builder) {
            ensurePatternsIsMutable();
            this.patterns_.add(i, (ZPItem) builder.build());
        }

        // Replaces the list with a mutable copy once it has been frozen.
        private void ensurePatternsIsMutable() {
            Internal.ProtobufList<ZPItem> protoList = this.patterns_;
            if (!((d_2) protoList).a) {
                this.patterns_ = GeneratedMessageLite.mutableCopy(protoList);
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ZPPattern parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ZPPattern) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPPattern parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (ZPPattern) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        private void setPatternUidBytes(ByteString byteString) {
            this.patternUid_ = ChatAdapterUtils.toUtf8String(byteString, byteString);
        }

        private void setPatterns(int i, ZPItem.Builder builder) {
            ensurePatternsIsMutable();
            this.patterns_.set(i, (ZPItem) builder.build());
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            Parser<ZPPattern> protoParser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPPattern();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", new Object[]{"patternUid_", "patterns_", ZPItem.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ZPPattern> protoParser2 = PARSER;
                    if (protoParser2 != null) {
                        return protoParser2;
                    }
                    synchronized (ZPPattern.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new m0_2();
                            PARSER = protoParser;
                        }
                    }
                    return protoParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private void addPatterns(int i, ZPItem zPItem) {
            if (zPItem != null) {
                ensurePatternsIsMutable();
                this.patterns_.add(i, zPItem);
                return;
            }
            throw null;
        }

        public static Builder newBuilder(ZPPattern zPPattern) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(zPPattern);
        }

        public static ZPPattern parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPPattern) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ZPPattern parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPPattern) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        private void setPatterns(int i, ZPItem zPItem) {
            if (zPItem != null) {
                ensurePatternsIsMutable();
                this.patterns_.set(i, zPItem);
                return;
            }
            throw null;
        }

        private void addPatterns(ZPItem.Builder builder) {
            ensurePatternsIsMutable();
            this.patterns_.add((ZPItem) builder.build());
        }

        public static ZPPattern parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (ZPPattern) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        private void addPatterns(ZPItem zPItem) {
            if (zPItem != null) {
                ensurePatternsIsMutable();
                this.patterns_.add(zPItem);
                return;
            }
            throw null;
        }

        public static ZPPattern parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPPattern) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static ZPPattern parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ZPPattern) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZPPattern parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPPattern) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ZPPattern parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (ZPPattern) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ZPPattern parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPPattern) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static ZPPattern parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (ZPPattern) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static ZPPattern parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPPattern) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        private ZPPattern() {
        }

        private void addAllPatterns(Iterable<? extends ZPItem> iterable) {
            ensurePatternsIsMutable();
            AbstractMessageLite.addAll(iterable, this.patterns_);
        }

        private void clearPatternUid() {
            this.patternUid_ = getDefaultInstance().getPatternUid();
        }

        private void clearPatterns() {
            this.patterns_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static ZPPattern getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ZPPattern> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removePatterns(int i) {
            ensurePatternsIsMutable();
            this.patterns_.remove(i);
        }

        private void setPatternUid(String str) {
            if (str != null) {
                this.patternUid_ = str;
                return;
            }
            throw null;
        }

        @Override
        public String getPatternUid() {
            return this.patternUid_;
        }

        @Override
        public ByteString getPatternUidBytes() {
            return ByteString.copyFromUtf8(this.patternUid_);
        }

        @Override
        public ZPItem getPatterns(int i) {
            return (ZPItem) this.patterns_.get(i);
        }

        @Override
        public int getPatternsCount() {
            return this.patterns_.size();
        }

        @Override
        public List<ZPItem> getPatternsList() {
            return this.patterns_;
        }

        public ZPItemOrBuilder getPatternsOrBuilder(int i) {
            return (ZPItemOrBuilder) this.patterns_.get(i);
        }

        public List<? extends ZPItemOrBuilder> getPatternsOrBuilderList() {
            return this.patterns_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ZPPattern, Builder> implements ZPPatternOrBuilder {
            public Builder addPatterns(int i, ZPItem.Builder builder) {
                copyOnWrite();
                ((ZPPattern) this.instance).addPatterns(i, builder);
                return this;
            }

            public Builder setPatterns(int i, ZPItem.Builder builder) {
                copyOnWrite();
                ((ZPPattern) this.instance).setPatterns(i, builder);
                return this;
            }

            public Builder addPatterns(int i, ZPItem zPItem) {
                copyOnWrite();
                ((ZPPattern) this.instance).addPatterns(i, zPItem);
                return this;
            }

            public Builder setPatterns(int i, ZPItem zPItem) {
                copyOnWrite();
                ((ZPPattern) this.instance).setPatterns(i, zPItem);
                return this;
            }

            public Builder addPatterns(ZPItem.Builder builder) {
                copyOnWrite();
                ((ZPPattern) this.instance).addPatterns(builder);
                return this;
            }

            public Builder addPatterns(ZPItem zPItem) {
                copyOnWrite();
                ((ZPPattern) this.instance).addPatterns(zPItem);
                return this;
            }

            public Builder() {
                super(ZPPattern.DEFAULT_INSTANCE);
            }

            public Builder addAllPatterns(Iterable<? extends ZPItem> iterable) {
                copyOnWrite();
                ((ZPPattern) this.instance).addAllPatterns(iterable);
                return this;
            }

            public Builder clearPatternUid() {
                copyOnWrite();
                ((ZPPattern) this.instance).clearPatternUid();
                return this;
            }

            public Builder clearPatterns() {
                copyOnWrite();
                ((ZPPattern) this.instance).clearPatterns();
                return this;
            }

            @Override
            public String getPatternUid() {
                return ((ZPPattern) this.instance).getPatternUid();
            }

            @Override
            public ByteString getPatternUidBytes() {
                return ((ZPPattern) this.instance).getPatternUidBytes();
            }

            @Override
            public ZPItem getPatterns(int i) {
                return ((ZPPattern) this.instance).getPatterns(i);
            }

            @Override
            public int getPatternsCount() {
                return ((ZPPattern) this.instance).getPatternsCount();
            }

            @Override
            public List<ZPItem> getPatternsList() {
                return Collections.unmodifiableList(((ZPPattern) this.instance).getPatternsList());
            }

            public Builder removePatterns(int i) {
                copyOnWrite();
                ((ZPPattern) this.instance).removePatterns(i);
                return this;
            }

            public Builder setPatternUid(String str) {
                copyOnWrite();
                ((ZPPattern) this.instance).setPatternUid(str);
                return this;
            }

            public Builder setPatternUidBytes(ByteString byteString) {
                copyOnWrite();
                ((ZPPattern) this.instance).setPatternUidBytes(byteString);
                return this;
            }
        }
    }

    public interface ZPPatternOrBuilder extends MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();

        String getPatternUid();

        ByteString getPatternUidBytes();

        ZPItem getPatterns(int i);

        int getPatternsCount();

        List<ZPItem> getPatternsList();

        boolean isInitialized();
    }

    public static final class ZPApp extends GeneratedMessageLite<ZPApp, ZPApp.Builder> implements ZPAppOrBuilder {
        public static final int ANIMATIONS_FIELD_NUMBER = 9;
        public static final int CONDITIONALSTYLES_FIELD_NUMBER = 8;
        private static final ZPApp DEFAULT_INSTANCE = new ZPApp();
        public static final int DARKCOLORS_FIELD_NUMBER = 2;
        public static final int FONTSTYLES_FIELD_NUMBER = 4;
        public static final int LIGHTCOLORS_FIELD_NUMBER = 3;
        public static final int NAVIGATIONS_FIELD_NUMBER = 6;
        private static volatile Parser<ZPApp> PARSER = null;
        public static final int SCREENS_FIELD_NUMBER = 1;
        public static final int UIPATTERNS_FIELD_NUMBER = 5;
        public static final int UISTATES_FIELD_NUMBER = 7;
        private Internal.ProtobufList<ZPAnimationPattern> animations_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<ZPConditionalStyle> conditionalStyles_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<ZPColorRGB> darkColors_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<ZPFontStyle> fontStyles_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<ZPColorRGB> lightColors_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<ZPNavigation> navigations_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<ZPScreen> screens_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<ZPPattern> uiPatterns_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<ZPScreenState> uiStates_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(ZPApp.class, DEFAULT_INSTANCE);
        }

        private void addAnimations(int i, ZPAnimationPattern.Builder builder) {
            ensureAnimationsIsMutable();
            this.animations_.add(i, (ZPAnimationPattern) builder.build());
        }

        private void addAnimations(int i, ZPAnimationPattern zPAnimationPattern) {
            if (zPAnimationPattern != null) {
                ensureAnimationsIsMutable();
                this.animations_.add(i, zPAnimationPattern);
                return;
            }
            throw null;
        }

        private void addConditionalStyles(int i, ZPConditionalStyle.Builder builder) {
            ensureConditionalStylesIsMutable();
            this.conditionalStyles_.add(i, (ZPConditionalStyle) builder.build());
        }

        private void addConditionalStyles(int i, ZPConditionalStyle zPConditionalStyle) {
            if (zPConditionalStyle != null) {
                ensureConditionalStylesIsMutable();
                this.conditionalStyles_.add(i, zPConditionalStyle);
                return;
            }
            throw null;
        }

        private void addDarkColors(int i, ZPColorRGB.Builder builder) {
            ensureDarkColorsIsMutable();
            this.darkColors_.add(i, (ZPColorRGB) builder.build());
        }

        private void addDarkColors(int i, ZPColorRGB zPColorRGB) {
            if (zPColorRGB != null) {
                ensureDarkColorsIsMutable();
                this.darkColors_.add(i, zPColorRGB);
                return;
            }
            throw null;
        }

        private void addFontStyles(int i, ZPFontStyle.Builder builder) {
            ensureFontStylesIsMutable();
            this.fontStyles_.add(i, (ZPFontStyle) builder.build());
        }

        private void addFontStyles(int i, ZPFontStyle zPFontStyle) {
            if (zPFontStyle != null) {
                ensureFontStylesIsMutable();
                this.fontStyles_.add(i, zPFontStyle);
                return;
            }
            throw null;
        }

        private void addLightColors(int i, ZPColorRGB.Builder builder) {
            ensureLightColorsIsMutable();
            this.lightColors_.add(i, (ZPColorRGB) builder.build());
        }

        private void addLightColors(int i, ZPColorRGB zPColorRGB) {
            if (zPColorRGB != null) {
                ensureLightColorsIsMutable();
                this.lightColors_.add(i, zPColorRGB);
                return;
            }
            throw null;
        }

        private void addNavigations(int i, ZPNavigation.Builder builder) {
            ensureNavigationsIsMutable();
            this.navigations_.add(i, (ZPNavigation) builder.build());
        }

        private void addNavigations(int i, ZPNavigation zPNavigation) {
            if (zPNavigation != null) {
                ensureNavigationsIsMutable();
                this.navigations_.add(i, zPNavigation);
                return;
            }
            throw null;
        }

        private void addScreens(int i, ZPScreen.Builder builder) {
            ensureScreensIsMutable();
            this.screens_.add(i, (ZPScreen) builder.build());
        }

        private void addScreens(int i, ZPScreen zPScreen) {
            if (zPScreen != null) {
                ensureScreensIsMutable();
                this.screens_.add(i, zPScreen);
                return;
            }
            throw null;
        }

        private void addUiPatterns(int i, ZPPattern.Builder builder) {
            ensureUiPatternsIsMutable();
            this.uiPatterns_.add(i, (ZPPattern) builder.build());
        }

        private void addUiPatterns(int i, ZPPattern zPPattern) {
            if (zPPattern != null) {
                ensureUiPatternsIsMutable();
                this.uiPatterns_.add(i, zPPattern);
                return;
            }
            throw null;
        }

        private void addUiStates(int i, ZPScreenState.Builder builder) {
            ensureUiStatesIsMutable();
            this.uiStates_.add(i, (ZPScreenState) builder.build());
        }

        private void addUiStates(int i, ZPScreenState zPScreenState) {
            if (zPScreenState != null) {
                ensureUiStatesIsMutable();
                this.uiStates_.add(i, zPScreenState);
                return;
            }
            throw null;
        }

        private void ensureAnimationsIsMutable() {
            Internal.ProtobufList<ZPAnimationPattern> protoList = this.animations_;
            if (!((d_2) protoList).a) {
                this.animations_ = GeneratedMessageLite.mutableCopy(protoList);
            }
        }

        private void ensureConditionalStylesIsMutable() {
            Internal.ProtobufList<ZPConditionalStyle> protoList = this.conditionalStyles_;
            if (!((d_2) protoList).a) {
                this.conditionalStyles_ = GeneratedMessageLite.mutableCopy(protoList);
            }
        }

        private void ensureDarkColorsIsMutable() {
            Internal.ProtobufList<ZPColorRGB> protoList = this.darkColors_;
            if (!((d_2) protoList).a) {
                this.darkColors_ = GeneratedMessageLite.mutableCopy(protoList);
            }
        }

        private void ensureFontStylesIsMutable() {
            Internal.ProtobufList<ZPFontStyle> protoList = this.fontStyles_;
            if (!((d_2) protoList).a) {
                this.fontStyles_ = GeneratedMessageLite.mutableCopy(protoList);
            }
        }

        private void ensureLightColorsIsMutable() {
            Internal.ProtobufList<ZPColorRGB> protoList = this.lightColors_;
            if (!((d_2) protoList).a) {
                this.lightColors_ = GeneratedMessageLite.mutableCopy(protoList);
            }
        }

        private void ensureNavigationsIsMutable() {
            Internal.ProtobufList<ZPNavigation> protoList = this.navigations_;
            if (!((d_2) protoList).a) {
                this.navigations_ = GeneratedMessageLite.mutableCopy(protoList);
            }
        }

        private void ensureScreensIsMutable() {
            Internal.ProtobufList<ZPScreen> protoList = this.screens_;
            if (!((d_2) protoList).a) {
                this.screens_ = GeneratedMessageLite.mutableCopy(protoList);
            }
        }

        private void ensureUiPatternsIsMutable() {
            Internal.ProtobufList<ZPPattern> protoList = this.uiPatterns_;
            if (!((d_2) protoList).a) {
                this.uiPatterns_ = GeneratedMessageLite.mutableCopy(protoList);
            }
        }

        private void ensureUiStatesIsMutable() {
            Internal.ProtobufList<ZPScreenState> protoList = this.uiStates_;
            if (!((d_2) protoList).a) {
                this.uiStates_ = GeneratedMessageLite.mutableCopy(protoList);
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ZPApp parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ZPApp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        private void setAnimations(int i, ZPAnimationPattern.Builder builder) {
            ensureAnimationsIsMutable();
            this.animations_.set(i, (ZPAnimationPattern) builder.build());
        }

        private void setAnimations(int i, ZPAnimationPattern zPAnimationPattern) {
            if (zPAnimationPattern != null) {
                ensureAnimationsIsMutable();
                this.animations_.set(i, zPAnimationPattern);
                return;
            }
            throw null;
        }

        private void setConditionalStyles(int i, ZPConditionalStyle.Builder builder) {
            ensureConditionalStylesIsMutable();
            this.conditionalStyles_.set(i, (ZPConditionalStyle) builder.build());
        }

        private void setConditionalStyles(int i, ZPConditionalStyle zPConditionalStyle) {
            if (zPConditionalStyle != null) {
                ensureConditionalStylesIsMutable();
                this.conditionalStyles_.set(i, zPConditionalStyle);
                return;
            }
            throw null;
        }

        private void setDarkColors(int i, ZPColorRGB.Builder builder) {
            ensureDarkColorsIsMutable();
            this.darkColors_.set(i, (ZPColorRGB) builder.build());
        }

        private void setFontStyles(int i, ZPFontStyle.Builder builder) {
            ensureFontStylesIsMutable();
            this.fontStyles_.set(i, (ZPFontStyle) builder.build());
        }

        private void setLightColors(int i, ZPColorRGB.Builder builder) {
            ensureLightColorsIsMutable();
            this.lightColors_.set(i, (ZPColorRGB) builder.build());
        }

        private void setNavigations(int i, ZPNavigation.Builder builder) {
            ensureNavigationsIsMutable();
            this.navigations_.set(i, (ZPNavigation) builder.build());
        }

        private void setScreens(int i, ZPScreen.Builder builder) {
            ensureScreensIsMutable();
            this.screens_.set(i, (ZPScreen) builder.build());
        }

        private void setUiPatterns(int i, ZPPattern.Builder builder) {
            ensureUiPatternsIsMutable();
            this.uiPatterns_.set(i, (ZPPattern) builder.build());
        }

        private void setUiStates(int i, ZPScreenState.Builder builder) {
            ensureUiStatesIsMutable();
            this.uiStates_.set(i, (ZPScreenState) builder.build());
        }

        public static Builder newBuilder(ZPApp zPApp) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(zPApp);
        }

        public static ZPApp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPApp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ZPApp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (ZPApp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            Parser<ZPApp> protoParser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZPApp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\t\u0000\u0001\u001b\u0002\u001b\u0003\u001b\u0004\u001b\u0005\u001b\u0006\u001b\u0007\u001b\b\u001b\t\u001b", new Object[]{"screens_", ZPScreen.class, "darkColors_", ZPColorRGB.class, "lightColors_", ZPColorRGB.class, "fontStyles_", ZPFontStyle.class, "uiPatterns_", ZPPattern.class, "navigations_", ZPNavigation.class, "uiStates_", ZPScreenState.class, "conditionalStyles_", ZPConditionalStyle.class, "animations_", ZPAnimationPattern.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ZPApp> protoParser2 = PARSER;
                    if (protoParser2 != null) {
                        return protoParser2;
                    }
                    synchronized (ZPApp.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new m0_2();
                            PARSER = protoParser;
                        }
                    }
                    return protoParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ZPApp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZPApp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }
    }
}
