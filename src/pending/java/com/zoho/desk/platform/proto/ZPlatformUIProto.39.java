package com.zoho.desk.platform.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

/**
 * This is the outer holder for the UI message types, their read interfaces and their enums. It is
 * final and only groups nested types.
 */
public final class ZPlatformUIProto {

    /**
     * This message holds nine repeated lists. Light and dark colors are kept as two separate lists
     * of the same ZPColorRGB type.
     */
    public static final class ZPApp extends GeneratedMessageLite implements ZPAppOrBuilder {

        /**
         * This single shared empty ZPApp is the starting point of every new Builder. Because it is
         * shared, it must never be mutated in place.
         */
        private static final ZPApp DEFAULT_INSTANCE = new ZPApp();

        /**
         * This is the mutable front end for ZPApp. Each mutator makes sure the builder owns a
         * private instance, delegates to the matching method on that instance and returns this so
         * calls can be chained. The getters read the current instance without copying it.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements ZPAppOrBuilder {
            /**
             * The elements are added after any already present in the list, in the order the
             * iterable yields them.
             */
            public Builder addAllAnimations(Iterable<? extends ZPAnimationPattern> iterable) {
                // copyOnWrite has to run before the delegate call. Without it the change would
                // land on an instance that may be shared with the default or with a message
                // already built from this builder.
                copyOnWrite();
                ((ZPApp) this.instance).addAllAnimations(iterable);
                return this;
            }

            public Builder addAllConditionalStyles(Iterable<? extends ZPConditionalStyle> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllConditionalStyles(iterable);
                return this;
            }

            public Builder addAllDarkColors(Iterable<? extends ZPColorRGB> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllDarkColors(iterable);
                return this;
            }

            public Builder addAllFontStyles(Iterable<? extends ZPFontStyle> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllFontStyles(iterable);
                return this;
            }

            public Builder addAllLightColors(Iterable<? extends ZPColorRGB> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllLightColors(iterable);
                return this;
            }

            public Builder addAllNavigations(Iterable<? extends ZPNavigation> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllNavigations(iterable);
                return this;
            }

            public Builder addAllScreens(Iterable<? extends ZPScreen> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllScreens(iterable);
                return this;
            }

            public Builder addAllUiPatterns(Iterable<? extends ZPPattern> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllUiPatterns(iterable);
                return this;
            }

            public Builder addAllUiStates(Iterable<? extends ZPScreenState> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllUiStates(iterable);
                return this;
            }

            /**
             * The index is the position to insert at within the current list, and it is passed
             * through to the instance unchanged. This overload takes a builder for the element
             * rather than a finished message.
             */
            public Builder addAnimations(int i, ZPAnimationPattern.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addAnimations(i, builder);
                return this;
            }

            public Builder addConditionalStyles(int i, ZPConditionalStyle.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addConditionalStyles(i, builder);
                return this;
            }

            public Builder addDarkColors(int i, ZPColorRGB.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addDarkColors(i, builder);
                return this;
            }

            public Builder addFontStyles(int i, ZPFontStyle.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addFontStyles(i, builder);
                return this;
            }

            public Builder addLightColors(int i, ZPColorRGB.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addLightColors(i, builder);
                return this;
            }

            public Builder addNavigations(int i, ZPNavigation.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addNavigations(i, builder);
                return this;
            }

            public Builder addScreens(int i, ZPScreen.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addScreens(i, builder);
                return this;
            }

            public Builder addUiPatterns(int i, ZPPattern.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiPatterns(i, builder);
                return this;
            }

            public Builder addUiStates(int i, ZPScreenState.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiStates(i, builder);
                return this;
            }

            /**
             * This replaces the element at index i rather than inserting one, so the list size
             * stays the same. The index is passed to the instance unchanged.
             */
            public Builder setAnimations(int i, ZPAnimationPattern.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setAnimations(i, builder);
                return this;
            }

            public Builder setConditionalStyles(int i, ZPConditionalStyle.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setConditionalStyles(i, builder);
                return this;
            }

            public Builder setDarkColors(int i, ZPColorRGB.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setDarkColors(i, builder);
                return this;
            }

            public Builder setFontStyles(int i, ZPFontStyle.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setFontStyles(i, builder);
                return this;
            }

            public Builder setLightColors(int i, ZPColorRGB.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setLightColors(i, builder);
                return this;
            }

            public Builder setNavigations(int i, ZPNavigation.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setNavigations(i, builder);
                return this;
            }

            public Builder setScreens(int i, ZPScreen.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setScreens(i, builder);
                return this;
            }

            public Builder setUiPatterns(int i, ZPPattern.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setUiPatterns(i, builder);
                return this;
            }

            public Builder setUiStates(int i, ZPScreenState.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setUiStates(i, builder);
                return this;
            }

            /**
             * This is the same insertion as the builder overload, but it takes an already built
             * element.
             */
            public Builder addAnimations(int i, ZPAnimationPattern zPAnimationPattern) {
                copyOnWrite();
                ((ZPApp) this.instance).addAnimations(i, zPAnimationPattern);
                return this;
            }

            public Builder addConditionalStyles(int i, ZPConditionalStyle zPConditionalStyle) {
                copyOnWrite();
                ((ZPApp) this.instance).addConditionalStyles(i, zPConditionalStyle);
                return this;
            }

            public Builder addDarkColors(int i, ZPColorRGB zPColorRGB) {
                copyOnWrite();
                ((ZPApp) this.instance).addDarkColors(i, zPColorRGB);
                return this;
            }

            public Builder addFontStyles(int i, ZPFontStyle zPFontStyle) {
                copyOnWrite();
                ((ZPApp) this.instance).addFontStyles(i, zPFontStyle);
                return this;
            }

            public Builder addLightColors(int i, ZPColorRGB zPColorRGB) {
                copyOnWrite();
                ((ZPApp) this.instance).addLightColors(i, zPColorRGB);
                return this;
            }

            public Builder addNavigations(int i, ZPNavigation zPNavigation) {
                copyOnWrite();
                ((ZPApp) this.instance).addNavigations(i, zPNavigation);
                return this;
            }

            public Builder addScreens(int i, ZPScreen zPScreen) {
                copyOnWrite();
                ((ZPApp) this.instance).addScreens(i, zPScreen);
                return this;
            }

            public Builder addUiPatterns(int i, ZPPattern zPPattern) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiPatterns(i, zPPattern);
                return this;
            }

            public Builder addUiStates(int i, ZPScreenState zPScreenState) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiStates(i, zPScreenState);
                return this;
            }

            public Builder setAnimations(int i, ZPAnimationPattern zPAnimationPattern) {
                copyOnWrite();
                ((ZPApp) this.instance).setAnimations(i, zPAnimationPattern);
                return this;
            }

            public Builder setConditionalStyles(int i, ZPConditionalStyle zPConditionalStyle) {
                copyOnWrite();
                ((ZPApp) this.instance).setConditionalStyles(i, zPConditionalStyle);
                return this;
            }

            public Builder setDarkColors(int i, ZPColorRGB zPColorRGB) {
                copyOnWrite();
                ((ZPApp) this.instance).setDarkColors(i, zPColorRGB);
                return this;
            }

            public Builder setFontStyles(int i, ZPFontStyle zPFontStyle) {
                copyOnWrite();
                ((ZPApp) this.instance).setFontStyles(i, zPFontStyle);
                return this;
            }

            public Builder setLightColors(int i, ZPColorRGB zPColorRGB) {
                copyOnWrite();
                ((ZPApp) this.instance).setLightColors(i, zPColorRGB);
                return this;
            }

            public Builder setNavigations(int i, ZPNavigation zPNavigation) {
                copyOnWrite();
                ((ZPApp) this.instance).setNavigations(i, zPNavigation);
                return this;
            }

            public Builder setScreens(int i, ZPScreen zPScreen) {
                copyOnWrite();
                ((ZPApp) this.instance).setScreens(i, zPScreen);
                return this;
            }

            public Builder setUiPatterns(int i, ZPPattern zPPattern) {
                copyOnWrite();
                ((ZPApp) this.instance).setUiPatterns(i, zPPattern);
                return this;
            }

            public Builder setUiStates(int i, ZPScreenState zPScreenState) {
                copyOnWrite();
                ((ZPApp) this.instance).setUiStates(i, zPScreenState);
                return this;
            }

            /**
             * With no index, the element goes at the end of the list.
             */
            public Builder addAnimations(ZPAnimationPattern.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addAnimations(builder);
                return this;
            }

            public Builder addConditionalStyles(ZPConditionalStyle.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addConditionalStyles(builder);
                return this;
            }

            public Builder addDarkColors(ZPColorRGB.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addDarkColors(builder);
                return this;
            }

            public Builder addFontStyles(ZPFontStyle.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addFontStyles(builder);
                return this;
            }

            public Builder addLightColors(ZPColorRGB.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addLightColors(builder);
                return this;
            }

            public Builder addNavigations(ZPNavigation.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addNavigations(builder);
                return this;
            }

            public Builder addScreens(ZPScreen.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addScreens(builder);
                return this;
            }

            public Builder addUiPatterns(ZPPattern.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiPatterns(builder);
                return this;
            }

            public Builder addUiStates(ZPScreenState.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiStates(builder);
                return this;
            }

            public Builder addAnimations(ZPAnimationPattern zPAnimationPattern) {
                copyOnWrite();
                ((ZPApp) this.instance).addAnimations(zPAnimationPattern);
                return this;
            }

            public Builder addConditionalStyles(ZPConditionalStyle zPConditionalStyle) {
                copyOnWrite();
                ((ZPApp) this.instance).addConditionalStyles(zPConditionalStyle);
                return this;
            }

            public Builder addDarkColors(ZPColorRGB zPColorRGB) {
                copyOnWrite();
                ((ZPApp) this.instance).addDarkColors(zPColorRGB);
                return this;
            }

            public Builder addFontStyles(ZPFontStyle zPFontStyle) {
                copyOnWrite();
                ((ZPApp) this.instance).addFontStyles(zPFontStyle);
                return this;
            }

            public Builder addLightColors(ZPColorRGB zPColorRGB) {
                copyOnWrite();
                ((ZPApp) this.instance).addLightColors(zPColorRGB);
                return this;
            }

            public Builder addNavigations(ZPNavigation zPNavigation) {
                copyOnWrite();
                ((ZPApp) this.instance).addNavigations(zPNavigation);
                return this;
            }

            public Builder addScreens(ZPScreen zPScreen) {
                copyOnWrite();
                ((ZPApp) this.instance).addScreens(zPScreen);
                return this;
            }

            public Builder addUiPatterns(ZPPattern zPPattern) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiPatterns(zPPattern);
                return this;
            }

            public Builder addUiStates(ZPScreenState zPScreenState) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiStates(zPScreenState);
                return this;
            }

            public Builder() {
                // The builder starts out wrapping the shared default instance. Every mutating
                // method below therefore calls copyOnWrite first, so the default is copied before
                // anything is changed.
                super(ZPApp.DEFAULT_INSTANCE);
            }

            /**
             * This empties only the animations list and leaves the other eight lists as they are.
             */
            public Builder clearAnimations() {
                copyOnWrite();
                ((ZPApp) this.instance).clearAnimations();
                return this;
            }

            public Builder clearConditionalStyles() {
                copyOnWrite();
                ((ZPApp) this.instance).clearConditionalStyles();
                return this;
            }

            public Builder clearDarkColors() {
                copyOnWrite();
                ((ZPApp) this.instance).clearDarkColors();
                return this;
            }

            public Builder clearFontStyles() {
                copyOnWrite();
                ((ZPApp) this.instance).clearFontStyles();
                return this;
            }

            public Builder clearLightColors() {
                copyOnWrite();
                ((ZPApp) this.instance).clearLightColors();
                return this;
            }

            public Builder clearNavigations() {
                copyOnWrite();
                ((ZPApp) this.instance).clearNavigations();
                return this;
            }

            public Builder clearScreens() {
                copyOnWrite();
                ((ZPApp) this.instance).clearScreens();
                return this;
            }

            public Builder clearUiPatterns() {
                copyOnWrite();
                ((ZPApp) this.instance).clearUiPatterns();
                return this;
            }

            public Builder clearUiStates() {
                copyOnWrite();
                ((ZPApp) this.instance).clearUiStates();
                return this;
            }

            /**
             * Reads do not call copyOnWrite, because looking at the current instance never changes
             * it.
             */
            @Override
            public ZPAnimationPattern getAnimations(int i) {
                return ((ZPApp) this.instance).getAnimations(i);
            }

            @Override
            public int getAnimationsCount() {
                return ((ZPApp) this.instance).getAnimationsCount();
            }

            @Override
            public List<ZPAnimationPattern> getAnimationsList() {
                // The list is wrapped as read-only so callers cannot modify the builder's contents
                // directly and skip copyOnWrite. All changes must go through the add, set, remove
                // and clear methods.
                return Collections.unmodifiableList(((ZPApp) this.instance).getAnimationsList());
            }

            @Override
            public ZPConditionalStyle getConditionalStyles(int i) {
                return ((ZPApp) this.instance).getConditionalStyles(i);
            }

            @Override
            public int getConditionalStylesCount() {
                return ((ZPApp) this.instance).getConditionalStylesCount();
            }

            @Override
            public List<ZPConditionalStyle> getConditionalStylesList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getConditionalStylesList());
            }

            @Override
            public ZPColorRGB getDarkColors(int i) {
                return ((ZPApp) this.instance).getDarkColors(i);
            }

            @Override
            public int getDarkColorsCount() {
                return ((ZPApp) this.instance).getDarkColorsCount();
            }

            @Override
            public List<ZPColorRGB> getDarkColorsList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getDarkColorsList());
            }

            @Override
            public ZPFontStyle getFontStyles(int i) {
                return ((ZPApp) this.instance).getFontStyles(i);
            }

            @Override
            public int getFontStylesCount() {
                return ((ZPApp) this.instance).getFontStylesCount();
            }

            @Override
            public List<ZPFontStyle> getFontStylesList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getFontStylesList());
            }

            @Override
            public ZPColorRGB getLightColors(int i) {
                return ((ZPApp) this.instance).getLightColors(i);
            }

            @Override
            public int getLightColorsCount() {
                return ((ZPApp) this.instance).getLightColorsCount();
            }

            @Override
            public List<ZPColorRGB> getLightColorsList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getLightColorsList());
            }

            @Override
            public ZPNavigation getNavigations(int i) {
                return ((ZPApp) this.instance).getNavigations(i);
            }

            @Override
            public int getNavigationsCount() {
                return ((ZPApp) this.instance).getNavigationsCount();
            }

            @Override
            public List<ZPNavigation> getNavigationsList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getNavigationsList());
            }

            @Override
            public ZPScreen getScreens(int i) {
                return ((ZPApp) this.instance).getScreens(i);
            }

            @Override
            public int getScreensCount() {
                return ((ZPApp) this.instance).getScreensCount();
            }

            @Override
            public List<ZPScreen> getScreensList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getScreensList());
            }

            @Override
            public ZPPattern getUiPatterns(int i) {
                return ((ZPApp) this.instance).getUiPatterns(i);
            }

            @Override
            public int getUiPatternsCount() {
                return ((ZPApp) this.instance).getUiPatternsCount();
            }

            @Override
            public List<ZPPattern> getUiPatternsList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getUiPatternsList());
            }

            @Override
            public ZPScreenState getUiStates(int i) {
                return ((ZPApp) this.instance).getUiStates(i);
            }

            @Override
            public int getUiStatesCount() {
                return ((ZPApp) this.instance).getUiStatesCount();
            }

            @Override
            public List<ZPScreenState> getUiStatesList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getUiStatesList());
            }

            /**
             * i refers to the current position in the list, so every later element moves down one
             * place after the removal.
             */
            public Builder removeAnimations(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeAnimations(i);
                return this;
            }

            public Builder removeConditionalStyles(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeConditionalStyles(i);
                return this;
            }

            public Builder removeDarkColors(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeDarkColors(i);
                return this;
            }

            public Builder removeFontStyles(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeFontStyles(i);
                return this;
            }

            public Builder removeLightColors(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeLightColors(i);
                return this;
            }

            public Builder removeNavigations(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeNavigations(i);
                return this;
            }

            public Builder removeScreens(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeScreens(i);
                return this;
            }

            public Builder removeUiPatterns(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeUiPatterns(i);
                return this;
            }

            public Builder removeUiStates(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeUiStates(i);
                return this;
            }
        }
    }

    /**
     * This is the read-only view shared by ZPApp and its Builder, so code that only reads can
     * accept either one. Every list field gets three methods here: an indexed get, a count and a
     * whole-list get.
     */
    public interface ZPAppOrBuilder extends MessageLiteOrBuilder {
        ZPAnimationPattern getAnimations(int i);

        int getAnimationsCount();

        List<ZPAnimationPattern> getAnimationsList();

        ZPConditionalStyle getConditionalStyles(int i);

        int getConditionalStylesCount();

        List<ZPConditionalStyle> getConditionalStylesList();

        ZPColorRGB getDarkColors(int i);

        int getDarkColorsCount();

        List<ZPColorRGB> getDarkColorsList();

        /**
         * This is narrowed only to MessageLite here, so callers that need a ZPApp have to cast the
         * result.
         */
        @Override
        MessageLite getDefaultInstanceForType();

        ZPFontStyle getFontStyles(int i);

        int getFontStylesCount();

        List<ZPFontStyle> getFontStylesList();

        ZPColorRGB getLightColors(int i);

        int getLightColorsCount();

        List<ZPColorRGB> getLightColorsList();

        ZPNavigation getNavigations(int i);

        int getNavigationsCount();

        List<ZPNavigation> getNavigationsList();

        ZPScreen getScreens(int i);

        int getScreensCount();

        List<ZPScreen> getScreensList();

        ZPPattern getUiPatterns(int i);

        int getUiPatternsCount();

        List<ZPPattern> getUiPatternsList();

        ZPScreenState getUiStates(int i);

        int getUiStatesCount();

        List<ZPScreenState> getUiStatesList();

        @Override
        boolean isInitialized();
    }

    /**
     * This enum is the set of line path kinds, each with a fixed wire number. It implements
     * Internal.EnumLite so the protobuf runtime can convert between constants and numbers.
     */
    public enum ZPLinePathType implements Internal.EnumLite {
        /**
         * noPath is number 0. A field of this type that was never set reads as noPath.
         */
        noPath(0),
        linePath(1),
        dashPath(2),
        dotPath(3),
        /**
         * UNRECOGNIZED stands for a number read from data that matches none of the four known
         * constants. forNumber never returns it, because forNumber gives null for every unknown
         * number, -1 included.
         */
        UNRECOGNIZED(-1);
        
        /**
         * These constants must equal the numbers passed to the enum constructors, and forNumber
         * must match them too. Renumbering one of them without the others would make switches on
         * _VALUE disagree with getNumber.
         */
        public static final int dashPath_VALUE = 2;
        public static final int dotPath_VALUE = 3;
        public static final int linePath_VALUE = 1;
        public static final int noPath_VALUE = 0;
        public final int number;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            // UNRECOGNIZED has no wire number of its own; its -1 is only a placeholder. Asking for
            // it throws instead of returning -1, so -1 can never be written out as if it were a
            // real line path type.
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * This is kept only as an alias of forNumber and behaves the same way, returning null for
         * numbers it does not know.
         */
        @Deprecated
        public static ZPLinePathType valueOf(int i) {
            return forNumber(i);
        }

        /**
         * This maps a wire number to a constant and accepts exactly 0 to 3. Any other int gives
         * null, so callers must handle null. For example, 3 gives dotPath, while 4 or -1 give
         * null.
         */
        public static ZPLinePathType forNumber(int i) {
            if (i == 0) {
                return noPath;
            }
            if (i == 1) {
                return linePath;
            }
            if (i == 2) {
                return dashPath;
            }
            // This branch is reached only when i is not 0, 1 or 2. Every number except 3 gets null
            // here, which keeps the known set closed at four values.
            if (i != 3) {
                return null;
            }
            return dotPath;
        }

        public static Internal.EnumLiteMap internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * The protobuf runtime uses this map to turn parsed numbers into constants. It delegates
         * to forNumber, so a number with no constant comes back as null here as well.
         */
        public static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public ZPLinePathType findValueByNumber(int i) {
                return ZPLinePathType.forNumber(i);
            }
        };

        public static final class ZPLinePathTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier verifier = new ZPLinePathTypeVerifier();

            @Override
            public boolean isInRange(int i) {
                // The verifier counts a number as in range exactly when forNumber knows it, so 0
                // to 3 pass and everything else, including -1, fails. Adding a constant means
                // updating forNumber so that this check and the value map follow along.
                return ZPLinePathType.forNumber(i) != null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ZPLinePathTypeVerifier.verifier;
        }

        /**
         * The number is fixed per constant when the enum is created. getNumber reads it only for
         * constants other than UNRECOGNIZED.
         */
        private ZPLinePathType(int i) {
            this.number = i;
        }
    }
}
