package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

public final class ZPlatformUIProto {
    /**
     * Read-only view shared by ZPScreen and its Builder, so reading code works on either without
     * building first.
     */
    public interface ZPScreenOrBuilder extends
            MessageLiteOrBuilder {

        ZPSegment getSegments(int index);

        int getSegmentsCount();

        List<ZPSegment> getSegmentsList();

        ZPScreen.ZPRenderType getTypeOfrender();

        int getTypeOfrenderValue();
        String getUid();

        ByteString
            getUidBytes();

        boolean hasConfiguration();

        boolean hasPassOnAction();

        @Override
        boolean isInitialized();

        @Override
        MessageLite getDefaultInstanceForType();

        String getModule();

        ByteString
            getModuleBytes();


        String getRUid();

        ByteString
            getRUidBytes();

        ZPlatformUIProtoConstants.ZPScreenType getScreenType();
        
        int getScreenTypeValue();

        ZPScreen.ZPScrollAnimationType getScrollAnimationType();
        
        int getScrollAnimationTypeValue();

        ZPScreen.ZPScreenConfiguration 
        getConfiguration();
    }
public static final class ZPScreen extends
        GeneratedMessageLite<
            ZPScreen, ZPScreen.Builder>
        implements ZPScreenOrBuilder {

    /**
     * Shared empty message used as the starting point for new builders, so it must stay
     * unmodified.
     */
    private static final ZPScreen DEFAULT_INSTANCE = new ZPScreen();

    /**
     * Starts as the empty string, so an unset uid reads as "" rather than null.
     */
    private String uid_ = "";

    /**
     * Starts as the library's empty protobuf list. An unset repeated field reads as an empty list,
     * never null.
     */
    private Internal.ProtobufList<ZPSegment> segments_ = GeneratedMessageLite.emptyProtobufList();

    private int typeOfrender_;

    private ZPAction passOnAction_;

    private ZPScreenConfiguration configuration_;

    @Override
    public ZPSegment getSegments(int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index < getSegmentsCount(). An empty list
        // rejects every index.
        return segments_.get(index);
    }
    @Override
    public int getSegmentsCount() {
        return segments_.size();
    }
    @Override
    public List<ZPSegment> getSegmentsList() {
        // Hands out the backing list itself, not a copy. Callers should treat it as read-only.
        return segments_;
    }
    public ZPSegmentOrBuilder getSegmentsOrBuilder(
            int index) {
        return segments_.get(index);
    }
    public List<? extends ZPSegmentOrBuilder>
            getSegmentsOrBuilderList() {
        return segments_;
    }
    @Override
    public ZPRenderType getTypeOfrender() {
        ZPRenderType result = ZPRenderType.forNumber(typeOfrender_);
        // forNumber yields null for a number with no constant, so this maps it to UNRECOGNIZED and
        // the getter never returns null. If 99 were stored and had no constant, this returns
        // UNRECOGNIZED while getTypeOfrenderValue still returns 99.
        return result == null ? ZPRenderType.UNRECOGNIZED : result;
    }
    @Override
    public int getTypeOfrenderValue() {
        // Returns the raw stored number, including one with no enum constant, so an unknown value
        // can be read and carried over unchanged.
        return typeOfrender_;
    }
    @Override
    public String getUid() {
        return uid_;
    }
    @Override
    public ByteString
        getUidBytes() {
        // Encodes uid_ to UTF-8 on every call, so each call allocates a new ByteString.
        return ByteString.copyFromUtf8(uid_);
    }
    @Override
    public boolean hasConfiguration() {
        // Presence of a message field is tracked only by a non-null reference. An empty
        // configuration that has been set still counts as present.
        return configuration_ != null;
    }
    @Override
    public boolean hasPassOnAction() {
        return passOnAction_ != null;
    }

    /**
     * Every mutator calls copyOnWrite before touching instance. A message already returned from
     * this builder must not change when the builder is edited afterwards, and dropping that call
     * would break this.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                ZPScreen, Builder>
            implements ZPScreenOrBuilder {

        /**
         * Inserts at index and shifts later segments up by one. Any index from 0 to
         * getSegmentsCount() is expected.
         */
        public Builder addSegments(
                int index, ZPSegment.Builder builderForValue) {
            copyOnWrite();
            instance.addSegments(index, builderForValue);
            return this;
        }
        public Builder setConfiguration(
            ZPScreenConfiguration.Builder builderForValue) {
            copyOnWrite();
            instance.setConfiguration(builderForValue);
            return this;
        }

        public Builder setPassOnAction(
            ZPAction.Builder builderForValue) {
            copyOnWrite();
            instance.setPassOnAction(builderForValue);
            return this;
        }

        /**
         * Replaces the segment at an existing index. The list length stays the same.
         */
        public Builder setSegments(
                int index, ZPSegment.Builder builderForValue) {
            copyOnWrite();
            instance.setSegments(index, builderForValue);
            return this;
        }
        public Builder addSegments(
                int index, ZPSegment value) {
            copyOnWrite();
            instance.addSegments(index, value);
            return this;
        }
        public Builder setConfiguration(
            ZPScreenConfiguration value) {
            copyOnWrite();
            instance.setConfiguration(value);
            return this;
        }

        public Builder setPassOnAction(
            ZPAction value) {
            copyOnWrite();
            instance.setPassOnAction(value);
            return this;
        }

        public Builder setSegments(
                int index, ZPSegment value) {
            copyOnWrite();
            instance.setSegments(index, value);
            return this;
        }

        public Builder addSegments(
                ZPSegment.Builder builderForValue) {
            copyOnWrite();
            instance.addSegments(builderForValue);
            return this;
        }

        public Builder addSegments(ZPSegment value) {
            copyOnWrite();
            instance.addSegments(value);
            return this;
        }
        @Override
        public ZPScreenConfiguration 
        getConfiguration() {
            return instance.getConfiguration();
        }

        @Override
        public String getModule() {
            return instance.getModule();
        }

        @Override
        public ByteString
            getModuleBytes() {
            return instance.getModuleBytes();
        }

        @Override
        public ZPAction getPassOnAction() {
            return instance.getPassOnAction();
        }

        @Override
        public String getRUid() {
            return instance.getRUid();
        }

        @Override
        public ByteString
            getRUidBytes() {
            return instance.getRUidBytes();
        }

        @Override
        public ZPlatformUIProtoConstants.ZPScreenType getScreenType() {
            return instance.getScreenType();
        }

        @Override
        public int getScreenTypeValue() {
            return instance.getScreenTypeValue();
        }

        @Override
        public ZPScrollAnimationType getScrollAnimationType() {
            return instance.getScrollAnimationType();
        }

        @Override
        public int getScrollAnimationTypeValue() {
            return instance.getScrollAnimationTypeValue();
        }

        @Override
        public ZPSegment getSegments(int index) {
            return instance.getSegments(index);
        }

        @Override
        public int getSegmentsCount() {
            return instance.getSegmentsCount();
        }

        @Override
        public List<ZPSegment> getSegmentsList() {
            // The list is wrapped read-only so callers cannot edit the builder's instance without
            // going through copyOnWrite.
            return java.util.Collections.unmodifiableList(
                instance.getSegmentsList());
        }

        @Override
        public ZPRenderType getTypeOfrender() {
            return instance.getTypeOfrender();
        }

        @Override
        public int getTypeOfrenderValue() {
            return instance.getTypeOfrenderValue();
        }

        @Override
        public String getUid() {
            return instance.getUid();
        }

        @Override
        public ByteString
            getUidBytes() {
            return instance.getUidBytes();
        }

        @Override
        public boolean hasConfiguration() {
            return instance.hasConfiguration();
        }

        @Override
        public boolean hasPassOnAction() {
            return instance.hasPassOnAction();
        }

        /**
         * Merges into an existing configuration rather than replacing it, unlike setConfiguration.
         */
        public Builder mergeConfiguration(ZPScreenConfiguration value) {
            copyOnWrite();
            instance.mergeConfiguration(value);
            return this;
        }

        public Builder mergePassOnAction(ZPAction value) {
            copyOnWrite();
            instance.mergePassOnAction(value);
            return this;
        }

        /**
         * Removes the segment at index and shifts later segments down by one.
         */
        public Builder removeSegments(int index) {
            copyOnWrite();
            instance.removeSegments(index);
            return this;
        }

        public Builder setModule(
            String value) {
            copyOnWrite();
            instance.setModule(value);
            return this;
        }

        public Builder setModuleBytes(
                ByteString value) {
            copyOnWrite();
            instance.setModuleBytes(value);
            return this;
        }

        public Builder setRUid(
            String value) {
            copyOnWrite();
            instance.setRUid(value);
            return this;
        }

        public Builder setRUidBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRUidBytes(value);
            return this;
        }

        public Builder setScreenType(ZPlatformUIProtoConstants.ZPScreenType value) {
            copyOnWrite();
            instance.setScreenType(value);
            return this;
        }

        public Builder setScreenTypeValue(int value) {
            copyOnWrite();
            instance.setScreenTypeValue(value);
            return this;
        }

        public Builder setScrollAnimationType(ZPScrollAnimationType value) {
            copyOnWrite();
            instance.setScrollAnimationType(value);
            return this;
        }

        public Builder setScrollAnimationTypeValue(int value) {
            copyOnWrite();
            instance.setScrollAnimationTypeValue(value);
            return this;
        }

        public Builder setTypeOfrender(ZPRenderType value) {
            copyOnWrite();
            instance.setTypeOfrender(value);
            return this;
        }

        /**
         * Accepts any int, even one with no ZPRenderType constant. getTypeOfrender then reports
         * UNRECOGNIZED rather than failing.
         */
        public Builder setTypeOfrenderValue(int value) {
            copyOnWrite();
            instance.setTypeOfrenderValue(value);
            return this;
        }

        public Builder setUid(
            String value) {
            copyOnWrite();
            instance.setUid(value);
            return this;
        }

        public Builder setUidBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUidBytes(value);
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            instance.clearUid();
            return this;
        }

        public Builder addAllSegments(
                Iterable<? extends ZPSegment> values) {
            copyOnWrite();
            instance.addAllSegments(values);
            return this;
        }

        public Builder clearConfiguration() {
            copyOnWrite();
            instance.clearConfiguration();
            return this;
        }

        public Builder clearModule() {
            copyOnWrite();
            instance.clearModule();
            return this;
        }

        public Builder clearPassOnAction() {
            copyOnWrite();
            instance.clearPassOnAction();
            return this;
        }

        public Builder clearRUid() {
            copyOnWrite();
            instance.clearRUid();
            return this;
        }

        public Builder clearScreenType() {
            copyOnWrite();
            instance.clearScreenType();
            return this;
        }

        public Builder clearScrollAnimationType() {
            copyOnWrite();
            instance.clearScrollAnimationType();
            return this;
        }

        /**
         * Resets segments to empty. Segments already in a built message are not affected, because
         * copyOnWrite runs first.
         */
        public Builder clearSegments() {
            copyOnWrite();
            instance.clearSegments();
            return this;
        }

        public Builder clearTypeOfrender() {
            copyOnWrite();
            instance.clearTypeOfrender();
            return this;
        }

        /**
         * The builder starts from the shared default instance. That instance is never edited in
         * place, because copyOnWrite copies it before the first change.
         */
        public Builder() {
            super(ZPScreen.DEFAULT_INSTANCE);
        }
    }
}
}
