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

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

// Read-only views for conditional styles, fonts, colours, animations, navigation, screens,
// screen states and UI patterns, and the app message with its list handling.
public final class ZPlatformUIProto {
  /**
   * Read-only view of an animation pattern: a uid string and an optional animation message. Check
   * hasAnimation to tell an unset animation from a set one.
   */
  public interface ZPAnimationPatternOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ZPAnimationPattern)
      MessageLiteOrBuilder {

    /**
     * @return The animationUid.
     */
    String getAnimationUid();
    /**
     * @return The bytes for animationUid.
     */
    ByteString
        getAnimationUidBytes();

    /**
     * @return Whether the animation field is set.
     */
    boolean hasAnimation();
    /**
     * @return The animation.
     */
    ZPAnimation getAnimation();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Read-only view of a colour. r, g and b are ints and a is a float. This view applies no range
   * check to them. colorUid and rUid each also have a byte form.
   */
  public interface ZPColorRGBOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ZPColorRGB)
      MessageLiteOrBuilder {

    /**
     * @return The r.
     */
    int getR();

    /**
     * @return The g.
     */
    int getG();

    /**
     * @return The b.
     */
    int getB();

    /**
     * @return The a.
     */
    float getA();

    /**
     * @return The colorUid.
     */
    String getColorUid();
    /**
     * @return The bytes for colorUid.
     */
    ByteString
        getColorUidBytes();

    /**
     * @return The rUid.
     */
    String getRUid();
    /**
     * @return The bytes for rUid.
     */
    ByteString
        getRUidBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Font style view. fontWeight is readable both as the raw wire number and as the enum, so
   * getFontWeightValue still gives the number when the enum has no name for it.
   */
  public interface ZPFontStyleOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ZPFontStyle)
      MessageLiteOrBuilder {

    /**
     * @return The fontStyleUid.
     */
    String getFontStyleUid();
    /**
     * @return The bytes for fontStyleUid.
     */
    ByteString
        getFontStyleUidBytes();

    /**
     * @return The fontName.
     */
    String getFontName();
    /**
     * @return The bytes for fontName.
     */
    ByteString
        getFontNameBytes();

    /**
     * @return The fontSize.
     */
    int getFontSize();

    /**
     * @return The enum numeric value on the wire for fontWeight.
     */
    int getFontWeightValue();
    /**
     * @return The fontWeight.
     */
    ZPlatformUIProtoConstants.ZPFontWeightType getFontWeight();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Conditional style view: one uid and an ordered list of options. Valid indexes for getOptions
   * run from 0 to getOptionsCount() - 1.
   */
  public interface ZPConditionalStyleOrBuilder extends
      MessageLiteOrBuilder {

    String getUid();
    ByteString
        getUidBytes();

    ZPConditionalOption getOptions(int index);
    int getOptionsCount();
    List<ZPConditionalOption> getOptionsList();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Navigation view: three strings, an optional configuration (check hasConfiguration), and three
   * enums that are each also readable as their raw number.
   */
  public interface ZPNavigationOrBuilder extends
      MessageLiteOrBuilder {

    String getNavigationUid();
    ByteString
        getNavigationUidBytes();

    String getNavigationKey();
    ByteString
        getNavigationKeyBytes();

    String getDestinationId();
    ByteString
        getDestinationIdBytes();

    boolean hasConfiguration();
    ZPNavigation.ZPNavigationConfiguration getConfiguration();

    int getPresentationStyleValue();
    ZPNavigation.ZPPresentationStyle getPresentationStyle();

    int getTransitionStyleValue();
    ZPNavigation.ZPTransitionStyle getTransitionStyle();

    int getTransitionTypeValue();
    ZPNavigation.ZPTransitionType getTransitionType();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Screen view. configuration and passOnAction are optional messages with has methods. The three
   * enums have raw-number forms, and segments is an ordered list.
   */
  public interface ZPScreenOrBuilder extends
      MessageLiteOrBuilder {

    String getUid();
    ByteString
        getUidBytes();

    String getRUid();
    ByteString
        getRUidBytes();

    String getModule();
    ByteString
        getModuleBytes();

    boolean hasConfiguration();
    ZPScreen.ZPScreenConfiguration getConfiguration();

    boolean hasPassOnAction();
    ZPAction getPassOnAction();

    int getScreenTypeValue();
    ZPlatformUIProtoConstants.ZPScreenType getScreenType();

    int getScrollAnimationTypeValue();
    ZPScreen.ZPScrollAnimationType getScrollAnimationType();

    int getTypeOfrenderValue();
    ZPScreen.ZPRenderType getTypeOfrender();

    ZPSegment getSegments(int index);
    int getSegmentsCount();
    List<ZPSegment> getSegmentsList();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Screen state view: a UI state enum, with a raw-number form, and an optional container segment.
   */
  public interface ZPScreenStateOrBuilder extends
      MessageLiteOrBuilder {

    int getUiStateValue();
    ZPlatformUIProtoConstants.ZPUIStateType getUiState();

    boolean hasContainerSegment();
    ZPSegment getContainerSegment();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Pattern view: a patternUid and an ordered list of items, indexed from 0 to getPatternsCount()
   * - 1.
   */
  public interface ZPPatternOrBuilder extends
      MessageLiteOrBuilder {

    String getPatternUid();
    ByteString
        getPatternUidBytes();

    ZPItem getPatterns(int index);
    int getPatternsCount();
    List<ZPItem> getPatternsList();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code ZPApp}
   */
  public static final class ZPApp extends
      GeneratedMessageLite implements
      // @@protoc_insertion_point(message_implements:ZPApp)
      ZPAppOrBuilder {
    /**
     * Every list starts as an empty protobuf list, so on a fresh instance and on DEFAULT_INSTANCE
     * each count is zero and each list getter returns an empty list, not null.
     */
    private ZPApp() {
      screens_ = emptyProtobufList();
      darkColors_ = emptyProtobufList();
      lightColors_ = emptyProtobufList();
      fontStyles_ = emptyProtobufList();
      uiPatterns_ = emptyProtobufList();
      navigations_ = emptyProtobufList();
      uiStates_ = emptyProtobufList();
      conditionalStyles_ = emptyProtobufList();
      animations_ = emptyProtobufList();
    }
    /**
     * The list getters hand out this list object itself, not a copy. The plain getter and the
     * OrBuilder getter return the same object.
     */
    private Internal.ProtobufList screens_;
    @Override
    public List<ZPScreen> getScreensList() {
      return screens_;
    }
    public List<? extends ZPScreenOrBuilder>
        getScreensOrBuilderList() {
      return screens_;
    }
    @Override
    public int getScreensCount() {
      return screens_.size();
    }
    @Override
    public ZPScreen getScreens(int index) {
      // Casts the stored element to ZPScreen. An index outside 0..getScreensCount()-1 throws
      // IndexOutOfBoundsException under the List contract.
      return (ZPScreen) screens_.get(index);
    }
    public ZPScreenOrBuilder getScreensOrBuilder(
        int index) {
      return (ZPScreenOrBuilder) screens_.get(index);
    }

    private void setScreens(
        int index, ZPScreen value) {
      // Throws NullPointerException on a null value before ensureScreensIsMutable runs, so a
      // failed call leaves screens_ as it was. The same check guards every single-value set and
      // add below.
      value.getClass();
  ensureScreensIsMutable();
      // Replaces an existing element, so index must lie in 0..getScreensCount()-1. Unlike add, set
      // never grows the list.
      screens_.set(index, value);
    }
    private void addScreens(ZPScreen value) {
      value.getClass();
  ensureScreensIsMutable();
      screens_.add(value);
    }
    private void addAllScreens(
        Iterable<? extends ZPScreen> values) {
      ensureScreensIsMutable();
      // AbstractMessageLite.addAll rejects null elements with a NullPointerException. Elements are
      // appended in iteration order after the existing ones.
      AbstractMessageLite.addAll(
          values, screens_);
    }
    private void clearScreens() {
      // Assigns a new empty list instead of clearing in place, so a list handed out earlier by
      // getScreensList keeps its elements. Every clear method below works the same way.
      screens_ = emptyProtobufList();
    }
    private void removeScreens(int index) {
      ensureScreensIsMutable();
      // Later elements shift down by one. For example, removing index 1 from a three-screen list
      // moves the old index 2 to index 1. An out-of-range index throws.
      screens_.remove(index);
    }

    private void addScreens(
        ZPScreen.Builder builderForValue) {
  ensureScreensIsMutable();
      // The builder is built once, here. Later changes to builderForValue do not reach the stored
      // screen.
      screens_.add((ZPScreen) builderForValue.build());
    }

    /**
     * Follows the same rules as screens_. Dark colours live in their own list, and nothing here
     * keeps them in step with lightColors_ by count or order.
     */
    private Internal.ProtobufList darkColors_;
    @Override
    public List<ZPColorRGB> getDarkColorsList() {
      return darkColors_;
    }
    public List<? extends ZPColorRGBOrBuilder>
        getDarkColorsOrBuilderList() {
      return darkColors_;
    }
    @Override
    public int getDarkColorsCount() {
      return darkColors_.size();
    }
    @Override
    public ZPColorRGB getDarkColors(int index) {
      return (ZPColorRGB) darkColors_.get(index);
    }
    public ZPColorRGBOrBuilder getDarkColorsOrBuilder(
        int index) {
      return (ZPColorRGBOrBuilder) darkColors_.get(index);
    }

    private void setDarkColors(
        int index, ZPColorRGB value) {
      value.getClass();
  ensureDarkColorsIsMutable();
      darkColors_.set(index, value);
    }
    private void addDarkColors(ZPColorRGB value) {
      value.getClass();
  ensureDarkColorsIsMutable();
      darkColors_.add(value);
    }
    private void addAllDarkColors(
        Iterable<? extends ZPColorRGB> values) {
      ensureDarkColorsIsMutable();
      AbstractMessageLite.addAll(
          values, darkColors_);
    }
    private void clearDarkColors() {
      darkColors_ = emptyProtobufList();
    }
    private void removeDarkColors(int index) {
      ensureDarkColorsIsMutable();
      darkColors_.remove(index);
    }

    private void addDarkColors(
        ZPColorRGB.Builder builderForValue) {
  ensureDarkColorsIsMutable();
      darkColors_.add((ZPColorRGB) builderForValue.build());
    }

    /**
     * Follows the same rules as screens_. It is independent of darkColors_.
     */
    private Internal.ProtobufList lightColors_;
    @Override
    public List<ZPColorRGB> getLightColorsList() {
      return lightColors_;
    }
    public List<? extends ZPColorRGBOrBuilder>
        getLightColorsOrBuilderList() {
      return lightColors_;
    }
    @Override
    public int getLightColorsCount() {
      return lightColors_.size();
    }
    @Override
    public ZPColorRGB getLightColors(int index) {
      return (ZPColorRGB) lightColors_.get(index);
    }
    public ZPColorRGBOrBuilder getLightColorsOrBuilder(
        int index) {
      return (ZPColorRGBOrBuilder) lightColors_.get(index);
    }

    private void setLightColors(
        int index, ZPColorRGB value) {
      value.getClass();
  ensureLightColorsIsMutable();
      lightColors_.set(index, value);
    }
    private void addLightColors(ZPColorRGB value) {
      value.getClass();
  ensureLightColorsIsMutable();
      lightColors_.add(value);
    }
    private void addAllLightColors(
        Iterable<? extends ZPColorRGB> values) {
      ensureLightColorsIsMutable();
      AbstractMessageLite.addAll(
          values, lightColors_);
    }
    private void clearLightColors() {
      lightColors_ = emptyProtobufList();
    }
    private void removeLightColors(int index) {
      ensureLightColorsIsMutable();
      lightColors_.remove(index);
    }

    private void addLightColors(
        ZPColorRGB.Builder builderForValue) {
  ensureLightColorsIsMutable();
      lightColors_.add((ZPColorRGB) builderForValue.build());
    }

    /**
     * Follows the same rules as screens_.
     */
    private Internal.ProtobufList fontStyles_;
    @Override
    public List<ZPFontStyle> getFontStylesList() {
      return fontStyles_;
    }
    public List<? extends ZPFontStyleOrBuilder>
        getFontStylesOrBuilderList() {
      return fontStyles_;
    }
    @Override
    public int getFontStylesCount() {
      return fontStyles_.size();
    }
    @Override
    public ZPFontStyle getFontStyles(int index) {
      return (ZPFontStyle) fontStyles_.get(index);
    }
    public ZPFontStyleOrBuilder getFontStylesOrBuilder(
        int index) {
      return (ZPFontStyleOrBuilder) fontStyles_.get(index);
    }

    private void setFontStyles(
        int index, ZPFontStyle value) {
      value.getClass();
  ensureFontStylesIsMutable();
      fontStyles_.set(index, value);
    }
    private void addFontStyles(ZPFontStyle value) {
      value.getClass();
  ensureFontStylesIsMutable();
      fontStyles_.add(value);
    }
    private void addAllFontStyles(
        Iterable<? extends ZPFontStyle> values) {
      ensureFontStylesIsMutable();
      AbstractMessageLite.addAll(
          values, fontStyles_);
    }
    private void clearFontStyles() {
      fontStyles_ = emptyProtobufList();
    }
    private void removeFontStyles(int index) {
      ensureFontStylesIsMutable();
      fontStyles_.remove(index);
    }

    private void addFontStyles(
        ZPFontStyle.Builder builderForValue) {
  ensureFontStylesIsMutable();
      fontStyles_.add((ZPFontStyle) builderForValue.build());
    }

    /**
     * Follows the same rules as screens_.
     */
    private Internal.ProtobufList uiPatterns_;
    @Override
    public List<ZPPattern> getUiPatternsList() {
      return uiPatterns_;
    }
    public List<? extends ZPPatternOrBuilder>
        getUiPatternsOrBuilderList() {
      return uiPatterns_;
    }
    @Override
    public int getUiPatternsCount() {
      return uiPatterns_.size();
    }
    @Override
    public ZPPattern getUiPatterns(int index) {
      return (ZPPattern) uiPatterns_.get(index);
    }
    public ZPPatternOrBuilder getUiPatternsOrBuilder(
        int index) {
      return (ZPPatternOrBuilder) uiPatterns_.get(index);
    }

    private void setUiPatterns(
        int index, ZPPattern value) {
      value.getClass();
  ensureUiPatternsIsMutable();
      uiPatterns_.set(index, value);
    }
    private void addUiPatterns(ZPPattern value) {
      value.getClass();
  ensureUiPatternsIsMutable();
      uiPatterns_.add(value);
    }
    private void addAllUiPatterns(
        Iterable<? extends ZPPattern> values) {
      ensureUiPatternsIsMutable();
      AbstractMessageLite.addAll(
          values, uiPatterns_);
    }
    private void clearUiPatterns() {
      uiPatterns_ = emptyProtobufList();
    }
    private void removeUiPatterns(int index) {
      ensureUiPatternsIsMutable();
      uiPatterns_.remove(index);
    }

    private void addUiPatterns(
        ZPPattern.Builder builderForValue) {
  ensureUiPatternsIsMutable();
      uiPatterns_.add((ZPPattern) builderForValue.build());
    }

    /**
     * Follows the same rules as screens_.
     */
    private Internal.ProtobufList navigations_;
    @Override
    public List<ZPNavigation> getNavigationsList() {
      return navigations_;
    }
    public List<? extends ZPNavigationOrBuilder>
        getNavigationsOrBuilderList() {
      return navigations_;
    }
    @Override
    public int getNavigationsCount() {
      return navigations_.size();
    }
    @Override
    public ZPNavigation getNavigations(int index) {
      return (ZPNavigation) navigations_.get(index);
    }
    public ZPNavigationOrBuilder getNavigationsOrBuilder(
        int index) {
      return (ZPNavigationOrBuilder) navigations_.get(index);
    }

    private void setNavigations(
        int index, ZPNavigation value) {
      value.getClass();
  ensureNavigationsIsMutable();
      navigations_.set(index, value);
    }
    private void addNavigations(ZPNavigation value) {
      value.getClass();
  ensureNavigationsIsMutable();
      navigations_.add(value);
    }
    private void addAllNavigations(
        Iterable<? extends ZPNavigation> values) {
      ensureNavigationsIsMutable();
      AbstractMessageLite.addAll(
          values, navigations_);
    }
    private void clearNavigations() {
      navigations_ = emptyProtobufList();
    }
    private void removeNavigations(int index) {
      ensureNavigationsIsMutable();
      navigations_.remove(index);
    }

    private void addNavigations(
        ZPNavigation.Builder builderForValue) {
  ensureNavigationsIsMutable();
      navigations_.add((ZPNavigation) builderForValue.build());
    }

    /**
     * Follows the same rules as screens_.
     */
    private Internal.ProtobufList uiStates_;
    @Override
    public List<ZPScreenState> getUiStatesList() {
      return uiStates_;
    }
    public List<? extends ZPScreenStateOrBuilder>
        getUiStatesOrBuilderList() {
      return uiStates_;
    }
    @Override
    public int getUiStatesCount() {
      return uiStates_.size();
    }
    @Override
    public ZPScreenState getUiStates(int index) {
      return (ZPScreenState) uiStates_.get(index);
    }
    public ZPScreenStateOrBuilder getUiStatesOrBuilder(
        int index) {
      return (ZPScreenStateOrBuilder) uiStates_.get(index);
    }

    private void setUiStates(
        int index, ZPScreenState value) {
      value.getClass();
  ensureUiStatesIsMutable();
      uiStates_.set(index, value);
    }
    private void addUiStates(ZPScreenState value) {
      value.getClass();
  ensureUiStatesIsMutable();
      uiStates_.add(value);
    }
    private void addAllUiStates(
        Iterable<? extends ZPScreenState> values) {
      ensureUiStatesIsMutable();
      AbstractMessageLite.addAll(
          values, uiStates_);
    }
    private void clearUiStates() {
      uiStates_ = emptyProtobufList();
    }
    private void removeUiStates(int index) {
      ensureUiStatesIsMutable();
      uiStates_.remove(index);
    }

    private void addUiStates(
        ZPScreenState.Builder builderForValue) {
  ensureUiStatesIsMutable();
      uiStates_.add((ZPScreenState) builderForValue.build());
    }

    /**
     * This list changes only through add, addAll, remove and clear, with the same null and index
     * rules as screens_.
     */
    private Internal.ProtobufList conditionalStyles_;
    @Override
    public List<ZPConditionalStyle> getConditionalStylesList() {
      return conditionalStyles_;
    }
    public List<? extends ZPConditionalStyleOrBuilder>
        getConditionalStylesOrBuilderList() {
      return conditionalStyles_;
    }
    @Override
    public int getConditionalStylesCount() {
      return conditionalStyles_.size();
    }
    @Override
    public ZPConditionalStyle getConditionalStyles(int index) {
      return (ZPConditionalStyle) conditionalStyles_.get(index);
    }
    public ZPConditionalStyleOrBuilder getConditionalStylesOrBuilder(
        int index) {
      return (ZPConditionalStyleOrBuilder) conditionalStyles_.get(index);
    }

    private void addConditionalStyles(ZPConditionalStyle value) {
      value.getClass();
  ensureConditionalStylesIsMutable();
      conditionalStyles_.add(value);
    }
    private void addAllConditionalStyles(
        Iterable<? extends ZPConditionalStyle> values) {
      ensureConditionalStylesIsMutable();
      AbstractMessageLite.addAll(
          values, conditionalStyles_);
    }
    private void clearConditionalStyles() {
      conditionalStyles_ = emptyProtobufList();
    }
    private void removeConditionalStyles(int index) {
      ensureConditionalStylesIsMutable();
      conditionalStyles_.remove(index);
    }

    private void addConditionalStyles(
        ZPConditionalStyle.Builder builderForValue) {
  ensureConditionalStylesIsMutable();
      conditionalStyles_.add((ZPConditionalStyle) builderForValue.build());
    }

    /**
     * This list changes only through add, addAll, remove and clear, with the same null and index
     * rules as screens_.
     */
    private Internal.ProtobufList animations_;
    @Override
    public List<ZPAnimationPattern> getAnimationsList() {
      return animations_;
    }
    public List<? extends ZPAnimationPatternOrBuilder>
        getAnimationsOrBuilderList() {
      return animations_;
    }
    @Override
    public int getAnimationsCount() {
      return animations_.size();
    }
    @Override
    public ZPAnimationPattern getAnimations(int index) {
      return (ZPAnimationPattern) animations_.get(index);
    }
    public ZPAnimationPatternOrBuilder getAnimationsOrBuilder(
        int index) {
      return (ZPAnimationPatternOrBuilder) animations_.get(index);
    }

    private void addAnimations(ZPAnimationPattern value) {
      value.getClass();
  ensureAnimationsIsMutable();
      animations_.add(value);
    }
    private void addAllAnimations(
        Iterable<? extends ZPAnimationPattern> values) {
      ensureAnimationsIsMutable();
      AbstractMessageLite.addAll(
          values, animations_);
    }
    private void clearAnimations() {
      animations_ = emptyProtobufList();
    }
    private void removeAnimations(int index) {
      ensureAnimationsIsMutable();
      animations_.remove(index);
    }

    private void addAnimations(
        ZPAnimationPattern.Builder builderForValue) {
  ensureAnimationsIsMutable();
      animations_.add((ZPAnimationPattern) builderForValue.build());
    }

    /**
     * Parses one ZPApp using DEFAULT_INSTANCE as the prototype. Malformed data throws
     * InvalidProtocolBufferException.
     */
    public static ZPApp parseFrom(
        CodedInputStream data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * Same as the plain form, but extensions are resolved through extensionRegistry.
     */
    public static ZPApp parseFrom(
        CodedInputStream data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message, so other data after it in the same stream
     * would be taken as part of this message.
     */
    public static ZPApp parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPApp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPApp parseFrom(ByteBuffer input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPApp parseFrom(
        ByteBuffer input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The whole array is read as one message.
     */
    public static ZPApp parseFrom(byte[] input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPApp parseFrom(
        byte[] input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    // @@protoc_insertion_point(class_scope:ZPApp)
    private static final ZPApp DEFAULT_INSTANCE;
    static {
      // Set in the static initializer, so it exists before any parseFrom, getDefaultInstance or
      // parser call can use it.
      DEFAULT_INSTANCE = new ZPApp();
    }

    /**
     * Returns the same shared instance on every call.
     */
    public static ZPApp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Asks DEFAULT_INSTANCE for its parser, so this parser and the parseFrom methods start from
     * the same prototype.
     */
    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
