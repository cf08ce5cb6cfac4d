package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Collections;
import java.util.List;

public final class ZPlatformUIProto {
 
  /**
   * Protobuf type {@code ZPSegment}
   */
  public static final class ZPSegment extends
      GeneratedMessageLite<ZPSegment, ZPSegment.Builder> implements
      ZPSegmentOrBuilder {
    /**
     * Shared default message that every new Builder starts from. It must be created before any
     * Builder is constructed, so it stays the first static field.
     */
    private static final ZPSegment DEFAULT_INSTANCE = new ZPSegment();

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ZPSegment, Builder> implements
        ZPSegmentOrBuilder {
      public Builder() {
        // The builder takes a fresh mutable instance derived from DEFAULT_INSTANCE, so edits here
        // never reach the shared default.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * type of the segment
       * </pre>
       *
       * @return The enum numeric value on the wire for segmentType.
       */
      @Override
      public int getSegmentTypeValue() {
        // Getters read instance directly without copyOnWrite, so reads never copy and are cheap
        // even after build().
        return instance.getSegmentTypeValue();
      }
      /**
       * <pre>
       * type of the segment
       * </pre>
       *
       * @return The segmentType.
       */
      @Override
      public ZPlatformUIProtoConstants.ZPSegmentType getSegmentType() {
        return instance.getSegmentType();
      }
      /**
       * <pre>
       * type of the segment
       * </pre>
       *
       * @param value The enum numeric value on the wire for segmentType to set.
       * @return This builder for chaining.
       */
      public Builder setSegmentTypeValue(int value) {
        // Every mutator calls copyOnWrite() before touching instance. After build(), the built
        // message shares that instance, so writing without this call would change a message that
        // callers already hold and treat as immutable.
        copyOnWrite();
        // The raw number is stored as given, even one that names no ZPSegmentType constant, and
        // getSegmentTypeValue returns it unchanged.
        instance.setSegmentTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * type of the segment
       * </pre>
       *
       * @param value The segmentType to set.
       * @return This builder for chaining.
       */
      public Builder setSegmentType(ZPlatformUIProtoConstants.ZPSegmentType value) {
        copyOnWrite();
        // Stores the constant's wire number, so getSegmentTypeValue and getSegmentType stay in
        // step.
        instance.setSegmentType(value);
        return this;
      }
      /**
       * <pre>
       * type of the segment
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearSegmentType() {
        copyOnWrite();
        // Resets the field to its default number, 0.
        instance.clearSegmentType();
        return this;
      }

      /**
       * <pre>
       * Contains configuration for the segment
       * </pre>
       */
      @Override
      public boolean hasConfiguration() {
        // This is the only way to tell an unset configuration from one set to its default values,
        // because getConfiguration does not return null when unset.
        return instance.hasConfiguration();
      }
      /**
       * <pre>
       * Contains configuration for the segment
       * </pre>
       */
      @Override
      public ZPSegmentConfiguration getConfiguration() {
        // When unset, this returns the default ZPSegmentConfiguration rather than null.
        return instance.getConfiguration();
      }
      /**
       * <pre>
       * Contains configuration for the segment
       * </pre>
       */
      public Builder setConfiguration(ZPSegmentConfiguration value) {
        copyOnWrite();
        // A null value throws NullPointerException instead of clearing the field. Use
        // clearConfiguration to unset it.
        instance.setConfiguration(value);
        return this;
        }
      /**
       * <pre>
       * Contains configuration for the segment
       * </pre>
       */
      public Builder setConfiguration(
          ZPSegmentConfiguration.Builder builderForValue) {
        copyOnWrite();
        // The builder is built at this call. Later changes to builderForValue do not reach this
        // segment.
        instance.setConfiguration(builderForValue);
        return this;
      }
      /**
       * <pre>
       * Contains configuration for the segment
       * </pre>
       */
      public Builder mergeConfiguration(ZPSegmentConfiguration value) {
        copyOnWrite();
        // If a configuration is already set, the fields of value are merged into it. Otherwise
        // value is stored as is.
        instance.mergeConfiguration(value);
        return this;
      }
      /**
       * <pre>
       * Contains configuration for the segment
       * </pre>
       */
      public Builder clearConfiguration() {
        copyOnWrite();
        // After this, hasConfiguration returns false.
        instance.clearConfiguration();
        return this;
      }

      /**
       * <pre>
       * unique id for segment level condition style
       * </pre>
       *
       * @return The conditionalStyleUid.
       */
      @Override
      public String getConditionalStyleUid() {
        // When unset, this returns an empty string, not null.
        return instance.getConditionalStyleUid();
      }
      /**
       * <pre>
       * unique id for segment level condition style
       * </pre>
       *
       * @return The bytes for conditionalStyleUid.
       */
      @Override
      public ByteString
          getConditionalStyleUidBytes() {
        return instance.getConditionalStyleUidBytes();
      }
      /**
       * <pre>
       * unique id for segment level condition style
       * </pre>
       *
       * @param value The conditionalStyleUid to set.
       * @return This builder for chaining.
       */
      public Builder setConditionalStyleUid(
          String value) {
        copyOnWrite();
        // A null value throws NullPointerException. Use clearConditionalStyleUid to reset the
        // field.
        instance.setConditionalStyleUid(value);
        return this;
      }
      /**
       * <pre>
       * unique id for segment level condition style
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearConditionalStyleUid() {
        copyOnWrite();
        instance.clearConditionalStyleUid();
        return this;
      }
      /**
       * <pre>
       * unique id for segment level condition style
       * </pre>
       *
       * @param value The bytes for conditionalStyleUid to set.
       * @return This builder for chaining.
       */
      public Builder setConditionalStyleUidBytes(
          ByteString value) {
        copyOnWrite();
        // The bytes are stored as the string's UTF-8 form and are checked as valid UTF-8 when set.
        instance.setConditionalStyleUidBytes(value);
        return this;
      }

      /**
       * <pre>
       * include pattern id for segment
       * </pre>
       *
       * @return The includePatternId.
       */
      @Override
      public String getIncludePatternId() {
        return instance.getIncludePatternId();
      }
      /**
       * <pre>
       * include pattern id for segment
       * </pre>
       *
       * @return The bytes for includePatternId.
       */
      @Override
      public ByteString
          getIncludePatternIdBytes() {
        return instance.getIncludePatternIdBytes();
      }
      /**
       * <pre>
       * include pattern id for segment
       * </pre>
       *
       * @param value The includePatternId to set.
       * @return This builder for chaining.
       */
      public Builder setIncludePatternId(
          String value) {
        copyOnWrite();
        // Same null rule as setConditionalStyleUid applies.
        instance.setIncludePatternId(value);
        return this;
      }
      /**
       * <pre>
       * include pattern id for segment
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearIncludePatternId() {
        copyOnWrite();
        instance.clearIncludePatternId();
        return this;
      }
      /**
       * <pre>
       * include pattern id for segment
       * </pre>
       *
       * @param value The bytes for includePatternId to set.
       * @return This builder for chaining.
       */
      public Builder setIncludePatternIdBytes(
          ByteString value) {
        copyOnWrite();
        // Same UTF-8 rule as setConditionalStyleUidBytes applies.
        instance.setIncludePatternIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * size of the segment
       * </pre>
       */
      @Override
      public boolean hasSegmentSizeAttribute() {
        // Only this distinguishes an unset size attribute from a default one.
        return instance.hasSegmentSizeAttribute();
      }
      /**
       * <pre>
       * size of the segment
       * </pre>
       */
      @Override
      public ZPSizeAttribute getSegmentSizeAttribute() {
        return instance.getSegmentSizeAttribute();
      }
      /**
       * <pre>
       * size of the segment
       * </pre>
       */
      public Builder setSegmentSizeAttribute(ZPSizeAttribute value) {
        copyOnWrite();
        // A null value throws NullPointerException.
        instance.setSegmentSizeAttribute(value);
        return this;
        }
      /**
       * <pre>
       * size of the segment
       * </pre>
       */
      public Builder setSegmentSizeAttribute(
          ZPSizeAttribute.Builder builderForValue) {
        copyOnWrite();
        // Snapshots builderForValue now, so later edits to it are not seen here.
        instance.setSegmentSizeAttribute(builderForValue);
        return this;
      }
      /**
       * <pre>
       * size of the segment
       * </pre>
       */
      public Builder mergeSegmentSizeAttribute(ZPSizeAttribute value) {
        copyOnWrite();
        // Merges into an existing size attribute, or stores value if none is set.
        instance.mergeSegmentSizeAttribute(value);
        return this;
      }
      /**
       * <pre>
       * size of the segment
       * </pre>
       */
      public Builder clearSegmentSizeAttribute() {
        copyOnWrite();
        instance.clearSegmentSizeAttribute();
        return this;
      }

      /**
       * <pre>
       * List of patterns
       * </pre>
       */
      @Override
      public List<ZPItem> getPatternsList() {
        // The wrapper stops callers from changing the list without going through copyOnWrite. Do
        // not rely on a fetched view reflecting later edits to this builder.
        return java.util.Collections.unmodifiableList(
            instance.getPatternsList());
      }
      /**
       * <pre>
       * List of patterns
       * </pre>
       */
      @Override
      public int getPatternsCount() {
        return instance.getPatternsCount();
      }/**
       * <pre>
       * List of patterns
       * </pre>
       */
      @Override
      public ZPItem getPatterns(int index) {
        // An index outside 0 to getPatternsCount() minus 1 throws IndexOutOfBoundsException.
        return instance.getPatterns(index);
      }
      /**
       * <pre>
       * List of patterns
       * </pre>
       */
      public Builder setPatterns(
          int index, ZPItem value) {
        copyOnWrite();
        // Replaces an existing element, so index must be below getPatternsCount(). For example,
        // with 3 patterns, index 3 throws.
        instance.setPatterns(index, value);
        return this;
      }
      /**
       * <pre>
       * List of patterns
       * </pre>
       */
      public Builder setPatterns(
          int index, ZPItem.Builder builderForValue) {
        copyOnWrite();
        // The element is built from builderForValue at this call.
        instance.setPatterns(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * List of patterns
       * </pre>
       */
      public Builder addPatterns(ZPItem value) {
        copyOnWrite();
        // Appends at the end, so existing indexes are unchanged.
        instance.addPatterns(value);
        return this;
      }
      /**
       * <pre>
       * List of patterns
       * </pre>
       */
      public Builder addPatterns(
          int index, ZPItem value) {
        copyOnWrite();
        // Inserts before index, which may equal getPatternsCount() to append. Later elements shift
        // up by one. For example, inserting at 1 in [a, b] gives [a, new, b].
        instance.addPatterns(index, value);
        return this;
      }
      /**
       * <pre>
       * List of patterns
       * </pre>
       */
      public Builder addPatterns(
          ZPItem.Builder builderForValue) {
        copyOnWrite();
        instance.addPatterns(builderForValue);
        return this;
      }
      /**
       * <pre>
       * List of patterns
       * </pre>
       */
      public Builder addPatterns(
          int index, ZPItem.Builder builderForValue) {
        copyOnWrite();
        instance.addPatterns(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * List of patterns
       * </pre>
       */
      public Builder addAllPatterns(
          Iterable<? extends ZPItem> values) {
        copyOnWrite();
        // Appends in iteration order. A null element throws NullPointerException.
        instance.addAllPatterns(values);
        return this;
      }
      /**
       * <pre>
       * List of patterns
       * </pre>
       */
      public Builder clearPatterns() {
        copyOnWrite();
        // Leaves an empty list, so getPatternsCount() returns 0.
        instance.clearPatterns();
        return this;
      }
      /**
       * <pre>
       * List of patterns
       * </pre>
       */
      public Builder removePatterns(int index) {
        copyOnWrite();
        // Later elements shift down by one, so indexes held from before the removal may point at a
        // different pattern.
        instance.removePatterns(index);
        return this;
      }

      /**
       * <pre>
       * List of actions
       * </pre>
       */
      @Override
      public List<ZPAction> getActionsList() {
        // Read-only view. Changes must go through the actions setters so copyOnWrite runs.
        return java.util.Collections.unmodifiableList(
            instance.getActionsList());
      }
      /**
       * <pre>
       * List of actions
       * </pre>
       */
      @Override
      public int getActionsCount() {
        return instance.getActionsCount();
      }/**
       * <pre>
       * List of actions
       * </pre>
       */
      @Override
      public ZPAction getActions(int index) {
        return instance.getActions(index);
      }
      /**
       * <pre>
       * List of actions
       * </pre>
       */
      public Builder setActions(
          int index, ZPAction value) {
        copyOnWrite();
        // Same index rule as setPatterns: index must be below getActionsCount().
        instance.setActions(index, value);
        return this;
      }
      /**
       * <pre>
       * List of actions
       * </pre>
       */
      public Builder setActions(
          int index, ZPAction.Builder builderForValue) {
        copyOnWrite();
        instance.setActions(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * List of actions
       * </pre>
       */
      public Builder addActions(ZPAction value) {
        copyOnWrite();
        instance.addActions(value);
        return this;
      }
      /**
       * <pre>
       * List of actions
       * </pre>
       */
      public Builder addActions(
          int index, ZPAction value) {
        copyOnWrite();
        // Same insert rule as addPatterns(int, ZPItem): index may range from 0 to
        // getActionsCount().
        instance.addActions(index, value);
        return this;
      }
      /**
       * <pre>
       * List of actions
       * </pre>
       */
      public Builder addActions(
          ZPAction.Builder builderForValue) {
        copyOnWrite();
        instance.addActions(builderForValue);
        return this;
      }
      /**
       * <pre>
       * List of actions
       * </pre>
       */
      public Builder addActions(
          int index, ZPAction.Builder builderForValue) {
        copyOnWrite();
        instance.addActions(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * List of actions
       * </pre>
       */
      public Builder addAllActions(
          Iterable<? extends ZPAction> values) {
        copyOnWrite();
        // Same rules as addAllPatterns: iteration order is kept and null elements are rejected.
        instance.addAllActions(values);
        return this;
      }
      /**
       * <pre>
       * List of actions
       * </pre>
       */
      public Builder clearActions() {
        copyOnWrite();
        instance.clearActions();
        return this;
      }
      /**
       * <pre>
       * List of actions
       * </pre>
       */
      public Builder removeActions(int index) {
        copyOnWrite();
        // Later actions shift down by one index.
        instance.removeActions(index);
        return this;
      }

      /**
       * <pre>
       * style for segment
       * </pre>
       */
      @Override
      public boolean hasStyle() {
        // Only this distinguishes an unset style from a default one, because getStyle does not
        // return null.
        return instance.hasStyle();
      }
      /**
       * <pre>
       * style for segment
       * </pre>
       */
      @Override
      public ZPItemStyle getStyle() {
        return instance.getStyle();
      }
      /**
       * <pre>
       * style for segment
       * </pre>
       */
      public Builder setStyle(ZPItemStyle value) {
        copyOnWrite();
        // A null value throws NullPointerException. Use clearStyle to unset the field.
        instance.setStyle(value);
        return this;
        }
      /**
       * <pre>
       * style for segment
       * </pre>
       */
      public Builder setStyle(
          ZPItemStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setStyle(builderForValue);
        return this;
      }
      /**
       * <pre>
       * style for segment
       * </pre>
       */
      public Builder mergeStyle(ZPItemStyle value) {
        copyOnWrite();
        // Merges into an existing style, or stores value if none is set.
        instance.mergeStyle(value);
        return this;
      }
      /**
       * <pre>
       * style for segment
       * </pre>
       */
      public Builder clearStyle() {
        copyOnWrite();
        instance.clearStyle();
        return this;
      }

      /**
       * <pre>
       * list of animations defined for the segment
       * </pre>
       */
      @Override
      public List<ZPSegmentAnimation> getSegmentAnimationList() {
        // Read-only view. Edit animations through the methods below.
        return java.util.Collections.unmodifiableList(
            instance.getSegmentAnimationList());
      }
      /**
       * <pre>
       * list of animations defined for the segment
       * </pre>
       */
      @Override
      public int getSegmentAnimationCount() {
        return instance.getSegmentAnimationCount();
      }/**
       * <pre>
       * list of animations defined for the segment
       * </pre>
       */
      @Override
      public ZPSegmentAnimation getSegmentAnimation(int index) {
        return instance.getSegmentAnimation(index);
      }
      /**
       * <pre>
       * list of animations defined for the segment
       * </pre>
       */
      public Builder setSegmentAnimation(
          int index, ZPSegmentAnimation value) {
        copyOnWrite();
        // Same index rule as setPatterns: index must be below getSegmentAnimationCount().
        instance.setSegmentAnimation(index, value);
        return this;
      }
      /**
       * <pre>
       * list of animations defined for the segment
       * </pre>
       */
      public Builder setSegmentAnimation(
          int index, ZPSegmentAnimation.Builder builderForValue) {
        copyOnWrite();
        instance.setSegmentAnimation(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * list of animations defined for the segment
       * </pre>
       */
      public Builder addSegmentAnimation(ZPSegmentAnimation value) {
        copyOnWrite();
        instance.addSegmentAnimation(value);
        return this;
      }
      /**
       * <pre>
       * list of animations defined for the segment
       * </pre>
       */
      public Builder addSegmentAnimation(
          int index, ZPSegmentAnimation value) {
        copyOnWrite();
        // Index may range from 0 to getSegmentAnimationCount(). Later animations shift up by one.
        instance.addSegmentAnimation(index, value);
        return this;
      }
      /**
       * <pre>
       * list of animations defined for the segment
       * </pre>
       */
      public Builder addSegmentAnimation(
          ZPSegmentAnimation.Builder builderForValue) {
        copyOnWrite();
        instance.addSegmentAnimation(builderForValue);
        return this;
      }
      /**
       * <pre>
       * list of animations defined for the segment
       * </pre>
       */
      public Builder addSegmentAnimation(
          int index, ZPSegmentAnimation.Builder builderForValue) {
        copyOnWrite();
        instance.addSegmentAnimation(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * list of animations defined for the segment
       * </pre>
       */
      public Builder addAllSegmentAnimation(
          Iterable<? extends ZPSegmentAnimation> values) {
        copyOnWrite();
        // Appends in iteration order, and null elements are rejected.
        instance.addAllSegmentAnimation(values);
        return this;
      }
      /**
       * <pre>
       * list of animations defined for the segment
       * </pre>
       */
      public Builder clearSegmentAnimation() {
        copyOnWrite();
        instance.clearSegmentAnimation();
        return this;
      }
      /**
       * <pre>
       * list of animations defined for the segment
       * </pre>
       */
      public Builder removeSegmentAnimation(int index) {
        copyOnWrite();
        // Later animations shift down by one index.
        instance.removeSegmentAnimation(index);
        return this;
      }

    }

  }

}
