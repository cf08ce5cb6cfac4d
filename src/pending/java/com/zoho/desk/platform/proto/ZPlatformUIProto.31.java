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
import com.google.protobuf.m0_2;
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ZPlatformUIProto {

    /**
     * Protobuf type {@code ZPSegment}
     */
    public static final class ZPSegment extends GeneratedMessageLite implements ZPSegmentOrBuilder {
        private static volatile Parser PARSER;
        private static final ZPSegment DEFAULT_INSTANCE = new ZPSegment();

        public interface ZPSegmentAnimationOrBuilder extends MessageLiteOrBuilder {

            /**
             * <code> repeated ZPAnimation animations = 1;</code>
             */
            List<ZPAnimation>
            getAnimationsList();
            /**
             * <code> repeated ZPAnimation animations = 1;</code>
             */
            ZPAnimation getAnimations(int index);
            /**
             * <code> repeated ZPAnimation animations = 1;</code>
             */
            int getAnimationsCount();

            /**
             * <code>string key = 2;</code>
             * @return The key.
             */
            String getKey();
            /**
             * <code>string key = 2;</code>
             * @return The bytes for key.
             */
            ByteString
            getKeyBytes();

            /**
             * <code>repeated string animationPatterns = 3;</code>
             * @return A list containing the animationPatterns.
             */
            List<String>
            getAnimationPatternsList();
            /**
             * <code>repeated string animationPatterns = 3;</code>
             * @return The count of animationPatterns.
             */
            int getAnimationPatternsCount();
            /**
             * <code>repeated string animationPatterns = 3;</code>
             * @param index The index of the element to return.
             * @return The animationPatterns at the given index.
             */
            String getAnimationPatterns(int index);
            /**
             * <code>repeated string animationPatterns = 3;</code>
             * @param index The index of the value to return.
             * @return The bytes of the animationPatterns at the given index.
             */
            ByteString
            getAnimationPatternsBytes(int index);

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }

        private ZPSegment() {
            actions_ = emptyProtobufList();
            patterns_ = GeneratedMessageLite.emptyProtobufList();
            includePatternId_ = "";
           conditionalStyleUid_ = "";
            segmentAnimation_ = emptyProtobufList();
        }
        private int segmentType_;
        /**
         * <code>.ZPSegmentType segmentType = 1;</code>
         * @return The enum numeric value on the wire for segmentType.
         */
        @Override
        public int getSegmentTypeValue() {
            return segmentType_;
        }
        /**
         * <code>.ZPSegmentType segmentType = 1;</code>
         * @return The segmentType.
         */
        @Override
        public ZPlatformUIProtoConstants.ZPSegmentType getSegmentType() {
            ZPlatformUIProtoConstants.ZPSegmentType result = ZPlatformUIProtoConstants.ZPSegmentType.forNumber(segmentType_);
            return result == null ? ZPlatformUIProtoConstants.ZPSegmentType.UNRECOGNIZED : result;
        }

        /**
         * <code>.ZPSegmentType segmentType = 1;</code>
         * @param value The enum numeric value on the wire for segmentType to set.
         */

        private void setSegmentTypeValue(int value) {
            segmentType_ = value;
        }
        /**
         * <code>.ZPSegmentType segmentType = 1;</code>
         * @param value The segmentType to set.
         */
        private void setSegmentType(ZPlatformUIProtoConstants.ZPSegmentType value) {
            value.getClass();
            segmentType_ = value.getNumber();
        }
        /**
         * <code>.ZPSegmentType segmentType = 1;</code>
         */

        private void clearSegmentType() {

            segmentType_ = 0;
        }


        private ZPItemStyle style_;
        /**
         * <code>.ZPItemStyle style = 2;</code>
         * @return Whether the style field is set.
         */
        @Override
        public boolean hasStyle() {
            return style_ != null;
        }
        /**
         * <code>.ZPItemStyle style = 2;</code>
         * @return The style.
         */
        @Override
        public ZPItemStyle getStyle() {
            return style_ == null ? ZPItemStyle.getDefaultInstance() : style_;
        }
        /**
         * <code>.ZPItemStyle style = 2;</code>
         * @param value The style to set.
         */
        private void setStyle(ZPItemStyle value) {
            value.getClass();

            style_ = value;
        }
        /**
         * <code>.ZPItemStyle style = 2;</code>
         */
        private void setStyle(
                ZPItemStyle.Builder builderForValue) {
            style_ = (ZPItemStyle) builderForValue.build();
        }
        /**
         * <code>.ZPItemStyle style = 2;</code>
         */
        private void mergeStyle(ZPItemStyle value) {
            value.getClass();
            if (style_ != null &&
                    style_ != ZPItemStyle.getDefaultInstance()) {
                style_ =
                        (ZPItemStyle) ((ZPItemStyle.Builder) ZPItemStyle.newBuilder(style_).mergeFrom(value)).buildPartial();
            } else {
                style_ = value;
            }
        }
        /**
         * <code>.ZPItemStyle style = 2;</code>
         */
        private void clearStyle() {  style_ = null;}

        @Override
        public boolean hasSegmentSizeAttribute(){
            return segmentSizeAttribute_ != null;
        }

        private ZPSizeAttribute segmentSizeAttribute_;
        /**
         * <code>.ZPSizeAttribute segmentSizeAttribute = 3;</code>
         * @return The segmentSizeAttribute.
         */
        @Override
        public ZPSizeAttribute getSegmentSizeAttribute() {
            return segmentSizeAttribute_ == null ? ZPSizeAttribute.getDefaultInstance() : segmentSizeAttribute_;
        }
        /**
         * <code>.ZPSizeAttribute segmentSizeAttribute = 3;</code>
         * @param value The segmentSizeAttribute to set.
         */
        private void setSegmentSizeAttribute(ZPSizeAttribute value) {
            value.getClass();

            segmentSizeAttribute_ = value;
        }
        /**
         * <code>.ZPSizeAttribute segmentSizeAttribute = 3;</code>
         */
        private void setSegmentSizeAttribute(
                ZPSizeAttribute.Builder builderForValue) {
            segmentSizeAttribute_ = (ZPSizeAttribute) builderForValue.build();
        }
        /**
         * <code>.ZPSizeAttribute segmentSizeAttribute = 3;</code>
         */
        private void mergeSegmentSizeAttribute(ZPSizeAttribute value) {
            value.getClass();
            if (segmentSizeAttribute_ != null &&
                    segmentSizeAttribute_ != ZPSizeAttribute.getDefaultInstance()) {
                segmentSizeAttribute_ =
                        (ZPSizeAttribute) ((ZPSizeAttribute.Builder) ZPSizeAttribute.newBuilder(segmentSizeAttribute_).mergeFrom(value)).buildPartial();
            } else {
                segmentSizeAttribute_ = value;
            }
        }
        /**
         * <code>.ZPSizeAttribute segmentSizeAttribute = 3;</code>
         */
        private void clearSegmentSizeAttribute() {  segmentSizeAttribute_ = null;}

        @Override
        public boolean hasConfiguration(){
            return configuration_ != null;
        }

        private ZPSegmentConfiguration configuration_;
        /**
         * @return The configuration.
         */
        @Override
        public ZPSegmentConfiguration getConfiguration() {
            return configuration_ == null ? ZPSegmentConfiguration.getDefaultInstance() : configuration_;
        }
        /**
         * @param value The configuration to set.
         */
        private void setConfiguration(ZPSegmentConfiguration value) {
            value.getClass();

            configuration_ = value;
        }
        /**
         * @param builderForValue The builder of the configuration to set.
         */
        private void setConfiguration(
                ZPSegmentConfiguration.Builder builderForValue) {
            configuration_ = (ZPSegmentConfiguration) builderForValue.build();
        }
        /**
         * @param value The configuration to merge.
         */
        private void mergeConfiguration(ZPSegmentConfiguration value) {
            value.getClass();
            if (configuration_ != null &&
                    configuration_ != ZPSegmentConfiguration.getDefaultInstance()) {
                configuration_ =
                        (ZPSegmentConfiguration) ((ZPSegmentConfiguration.Builder) ZPSegmentConfiguration.newBuilder(configuration_).mergeFrom(value)).buildPartial();
            } else {
                configuration_ = value;
            }
        }

        private void clearConfiguration() {  configuration_ = null;}


        private Internal.ProtobufList<ZPAction> actions_;
        /**
         * <code>repeated .ZPAction actions = 4;</code>
         */
        @Override
        public List<ZPAction> getActionsList() {
            return actions_;
        }
        /**
         * <code>repeated .ZPAction actions = 4;</code>
         */
        public List<? extends ZPActionOrBuilder>
        getActionsOrBuilderList() {
            return actions_;
        }
        /**
         * <code>repeated .ZPAction actions = 4;</code>
         */
        @Override
        public int getActionsCount() {
            return actions_.size();
        }
        /**
         * <code>repeated .ZPAction actions = 4;</code>
         */
        @Override
        public ZPAction getActions(int index) {
            return actions_.get(index);
        }
        /**
         * <code>repeated .ZPAction actions = 4;</code>
         */
        public ZPActionOrBuilder getActionsOrBuilder(
                int index) {
            return actions_.get(index);
        }

        /**
         * <code>repeated .ZPAction actions = 4;</code>
         */
        private void setActions(
                int index, ZPAction value) {
            value.getClass();
            ensureActionsIsMutable();
            actions_.set(index, value);
        }
        /**
         * <code>repeated .ZPAction actions = 4;</code>
         */
        private void setActions(
                int index, ZPAction.Builder builderForValue) {
            ensureActionsIsMutable();
            actions_.set(index, (ZPAction) builderForValue.build());
        }
        /**
         * <code>repeated .ZPAction actions = 4;</code>
         */
        private void addActions(ZPAction value) {
            value.getClass();
            ensureActionsIsMutable();
            actions_.add(value);
        }
        /**
         * <code>repeated .ZPAction actions = 4;</code>
         */
        private void addActions(
                int index, ZPAction value) {
            value.getClass();
            ensureActionsIsMutable();
            actions_.add(index, value);
        }
        /**
         * <code>repeated .ZPAction actions = 4;</code>
         */
        private void addActions(
                ZPAction.Builder builderForValue) {
            ensureActionsIsMutable();
            actions_.add((ZPAction) builderForValue.build());
        }
        /**
         * <code>repeated .ZPAction actions = 4;</code>
         */
        private void addAllActions(
                Iterable<? extends ZPAction> values) {
            ensureActionsIsMutable();
            AbstractMessageLite.addAll(
                    values, actions_);
        }
        /**
         * <code>repeated .ZPAction actions = 4;</code>
         */
        private void clearActions() {
            actions_ = emptyProtobufList();
        }
        /**
         * <code>repeated .ZPAction actions = 4;</code>
         */
        private void removeActions(int index) {
            ensureActionsIsMutable();
            actions_.remove(index);
        }


        private Internal.ProtobufList<ZPItem> patterns_;
        @Override
        public List<ZPItem> getPatternsList() {
            return patterns_;
        }

        public List<? extends ZPItemOrBuilder>
        getPatternsOrBuilderList() {
            return patterns_;
        }

        @Override
        public int getPatternsCount() {
            return patterns_.size();
        }

        @Override
        public ZPItem getPatterns(int index) {
            return patterns_.get(index);



        }

        public ZPItemOrBuilder getPatternsOrBuilder(
                int index) {
            return patterns_.get(index);
        }

        private void setPatterns(
                int index, ZPItem value) {
            value.getClass();
            ensurePatternsIsMutable();
            patterns_.set(index, value);
        }

        private void setPatterns(
                int index, ZPItem.Builder builderForValue) {
            ensurePatternsIsMutable();
            patterns_.set(index, (ZPItem) builderForValue.build());
        }

        private void addPatterns(ZPItem value) {
            value.getClass();
            ensurePatternsIsMutable();
            patterns_.add(value);
        }

        private void addPatterns(
                int index, ZPItem value) {
            value.getClass();
            ensurePatternsIsMutable();
            patterns_.add(index, value);
        }

        private void addPatterns(
                ZPItem.Builder builderForValue) {
            ensurePatternsIsMutable();
            patterns_.add((ZPItem) builderForValue.build());
        }

        private void addAllPatterns(
                Iterable<? extends ZPItem> values) {
            ensurePatternsIsMutable();
            AbstractMessageLite.addAll(
                    values, patterns_);
        }

        private void clearPatterns() {
            patterns_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removePatterns(int index) {
            ensurePatternsIsMutable();
            patterns_.remove(index);
        }


        private String includePatternId_;


        @Override
        public String getIncludePatternId() {
            return includePatternId_;
        }
        /**
         * <code>string includePatternId = 7;</code>
         * @return The bytes for includePatternId.
         */
        @Override
        public ByteString
        getIncludePatternIdBytes() {
            return ByteString.copyFromUtf8(includePatternId_);
        }
        /**
         * <code>string includePatternId = 7;</code>
         * @param value The includePatternId to set.
         */
        private void setIncludePatternId(
                String value) {
            value.getClass();

            includePatternId_ = value;
        }
        private void setIncludePatternIdBytes(
                ByteString value) {
            includePatternId_ = ChatAdapterUtils.toCheckedUtf8String(value, value);
        }
        /**
         * <code>string includePatternId = 7;</code>
         */
        private void clearIncludePatternId() {
            includePatternId_ = getDefaultInstance().getIncludePatternId();
        }

        private String conditionalStyleUid_;

        @Override
        public String getConditionalStyleUid() {
            return conditionalStyleUid_;
        }

        @Override
        public ByteString
        getConditionalStyleUidBytes() {
            return ByteString.copyFromUtf8(conditionalStyleUid_);
        }

        private void setConditionalStyleUid(
                String value) {
            value.getClass();

            conditionalStyleUid_ = value;
        }

        private void setConditionalStyleUidBytes(
                ByteString value) {
            conditionalStyleUid_ = ChatAdapterUtils.toCheckedUtf8String(value, value);
        }

        private void clearConditionalStyleUid() {
            conditionalStyleUid_ = getDefaultInstance().getConditionalStyleUid();
        }

        private Internal.ProtobufList<ZPSegmentAnimation> segmentAnimation_;
        /**
         * <code>repeated .ZPSegment.ZPSegmentAnimation segmentAnimation = 9;</code>
         */
        @Override
        public List<ZPSegmentAnimation> getSegmentAnimationList() {
            return segmentAnimation_;
        }

        /**
         * <code>repeated .ZPSegment.ZPSegmentAnimation segmentAnimation = 9;</code>
         */
        public List<? extends ZPSegmentAnimationOrBuilder>
        getSegmentAnimationOrBuilderList() {
            return segmentAnimation_;
        }
        /**
         * <code>repeated .ZPSegment.ZPSegmentAnimation segmentAnimation = 9;</code>
         */
        @Override
        public int getSegmentAnimationCount() {
            return segmentAnimation_.size();
        }
        /**
         * <code>repeated .ZPSegment.ZPSegmentAnimation segmentAnimation = 9;</code>
         */
        @Override
        public ZPSegmentAnimation getSegmentAnimation(int index) {
            return segmentAnimation_.get(index);
        }
        /**
         * <code>repeated .ZPSegment.ZPSegmentAnimation segmentAnimation = 9;</code>
         */
        public ZPSegmentAnimationOrBuilder getSegmentAnimationOrBuilder(
                int index) {
            return segmentAnimation_.get(index);
        }


        /**
         * <code>repeated .ZPSegment.ZPSegmentAnimation segmentAnimation = 9;</code>
         */
        private void setSegmentAnimation(
                int index, ZPSegmentAnimation value) {
            value.getClass();
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.set(index, value);
        }
        /**
         * <code>repeated .ZPSegment.ZPSegmentAnimation segmentAnimation = 9;</code>
         */
        private void setSegmentAnimation(
                int index, ZPSegmentAnimation.Builder builderForValue) {
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.set(index, (ZPSegmentAnimation) builderForValue.build());
        }
        /**
         * <code>repeated .ZPSegment.ZPSegmentAnimation segmentAnimation = 9;</code>
         */
        private void addSegmentAnimation(ZPSegmentAnimation value) {
            value.getClass();
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.add(value);
        }
        /**
         * <code>repeated .ZPSegment.ZPSegmentAnimation segmentAnimation = 9;</code>
         */
        private void addSegmentAnimation(
                int index, ZPSegmentAnimation value) {
            value.getClass();
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.add(index, value);
        }
        /**
         * <code>repeated .ZPSegment.ZPSegmentAnimation segmentAnimation = 9;</code>
         */
        private void addSegmentAnimation(
                ZPSegmentAnimation.Builder builderForValue) {
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.add((ZPSegmentAnimation) builderForValue.build());
        }
        /**
         * <code>repeated .ZPSegment.ZPSegmentAnimation segmentAnimation = 9;</code>
         */
        private void addAllSegmentAnimation(
                Iterable<? extends ZPSegmentAnimation> values) {
            ensureSegmentAnimationIsMutable();
            AbstractMessageLite.addAll(
                    values, segmentAnimation_);
        }
        /**
         * <code>repeated .ZPSegment.ZPSegmentAnimation segmentAnimation = 9;</code>
         */
        private void clearSegmentAnimation() {
            segmentAnimation_ = emptyProtobufList();
        }
        /**
         * <code>repeated .ZPSegment.ZPSegmentAnimation segmentAnimation = 9;</code>
         */
        private void removeSegmentAnimation(int index) {
            ensureSegmentAnimationIsMutable();
            segmentAnimation_.remove(index);
        }

        public static ZPSegment parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPSegment parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPSegment parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPSegment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPSegment parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPSegment parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPSegment parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPSegment parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPSegment parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPSegment parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPSegment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder(ZPSegment prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPSegment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ZPSegment();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "segmentType_",
                            "style_",
                            "segmentSizeAttribute_",
                            "actions_",
                            ZPAction.class,
                            "patterns_",
                            ZPItem.class,
                            "configuration_",
                            "includePatternId_",
                            "conditionalStyleUid_",
                            "segmentAnimation_",
                            ZPSegmentAnimation.class,
                    };
                    String info =
                            "\0\t\0\0\u0001\t\t\0\u0003\0\u0001\f\u0002\t\u0003\t\u0004\u001b\u0005\u001b\u0006\t\u0007\u0208\b\u0208\t\u001b";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPSegment.class) {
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
    }
}
