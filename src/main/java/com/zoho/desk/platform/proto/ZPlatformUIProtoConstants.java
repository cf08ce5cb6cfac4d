/*
 * Holds four integer-backed enums, for UI states, segments, font weights and screen kinds, each
 * built on the protobuf lite EnumLite contract. Every enum gives each constant a number and maps
 * numbers back with forNumber. It exposes that same lookup through a shared EnumLiteMap and an
 * EnumVerifier, so known and unknown numbers are told apart in one place. UNRECOGNIZED (-1) covers
 * numbers outside the known set and refuses getNumber. registerAllExtensions touches nothing, so
 * calling it has no effect and it needs no particular order.
 */
package com.zoho.desk.platform.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal.EnumLite;

public final class ZPlatformUIProtoConstants {

    /**
     * The body is empty, so any registry passed in, even null, is left unchanged; these enums add
     * no extensions.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry
    ) {
    }

    /**
     * Each constant carries its number in value, and the lookups here go through that number via
     * forNumber rather than through ordinal().
     */
    public enum ZPUIStateType
            implements EnumLite {

        noData(0),
        dataError(1),
        networkError(2),
        load(3),
        custom(4),
        /**
         * forNumber never returns this constant: an unknown number such as 9 gives null.
         * UNRECOGNIZED appears only where a caller assigns it directly.
         */
        UNRECOGNIZED(-1),;

        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no real number, so asking for its -1 throws
            // IllegalArgumentException instead of returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Lookup table in the EnumLiteMap form that the protobuf lite runtime uses; it only
         * delegates to forNumber, so it shares the null-for-unknown rule.
         */
        public final static com.google.protobuf.Internal.EnumLiteMap<ZPUIStateType> valueMap = new com.google.protobuf.Internal.EnumLiteMap<ZPUIStateType>() {
            @Override
            public ZPUIStateType findValueByNumber(int number) {
                return ZPUIStateType.forNumber(number);
            }
        };

        /**
         * Plain int copies of each constant's number for use in switch labels; they must stay
         * equal to the constructor arguments and the forNumber cases.
         */
        public static final int noData_VALUE = 0;
        public static final int dataError_VALUE = 1;
        public static final int networkError_VALUE = 2;
        public static final int load_VALUE = 3;
        public static final int custom_VALUE = 4;

        /**
         * Same result as forNumber, next to the implicit Enum.valueOf(String): valueOf(3) returns
         * load and valueOf(7) returns null.
         */
        @Deprecated
        public static ZPUIStateType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Each constant's number is stored here at construction. Because the field is public it
         * can be read directly, which skips the UNRECOGNIZED check that getNumber applies.
         */
        public final int value;

        private ZPUIStateType(int value) {
            this.value = value;
        }

        /**
         * Maps a number back to its constant with a switch: forNumber(2) gives networkError, while
         * -1 or 5 falls to default and yields null.
         */
        public static ZPUIStateType forNumber(int value) {
            switch (value) {
                case 0:
                    return noData;
                case 1:
                    return dataError;
                case 2:
                    return networkError;
                case 3:
                    return load;
                case 4:
                    return custom;
                default:
                    return null;
            }
        }

        /**
         * Returns the shared valueMap; every call hands back the same object.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<ZPUIStateType> internalGetValueMap() {
            return valueMap;
        }

        /**
         * Tests a raw number without building a constant: isInRange(4) is true, and isInRange(-1)
         * is false because forNumber gives null for it.
         */
        public static final class ZPUIStateTypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier verifier = new ZPUIStateTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return ZPUIStateType.forNumber(number) != null;
            }
        }

        /**
         * Exposes the single verifier instance held in the nested class.
         */
        public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
            return ZPUIStateTypeVerifier.verifier;
        }

    }

    /**
     * Twelve segment kinds numbered 0 to 11, plus UNRECOGNIZED. Adding a kind takes a new
     * constant, a matching _VALUE int and a forNumber case, all with the same number.
     */
    public enum ZPSegmentType
            implements EnumLite {
        topNavigationBar(0),
        bottomNavigationBar(1),
        listHeader(2),
        listFooter(3),
        sectionHeader(4),
        sectionFooter(5),
        listItem(6),
        container(7),
        search(8),
        keyboardAccessoryView(9),
        collapsingHeader(10),
        floatingHeader(11),
        UNRECOGNIZED(-1),;

        @Override
        public final int getNumber() {
            // Throws for UNRECOGNIZED, whose -1 is not a number any real segment uses.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public final static com.google.protobuf.Internal.EnumLiteMap<ZPSegmentType> valueMap = new com.google.protobuf.Internal.EnumLiteMap<ZPSegmentType>() {
            @Override
            public ZPSegmentType findValueByNumber(int number) {
                return ZPSegmentType.forNumber(number);
            }
        };

        /**
         * The constants 0 through 11 mirror the constructor numbers one to one.
         */
        public static final int topNavigationBar_VALUE = 0;
        public static final int bottomNavigationBar_VALUE = 1;
        public static final int listHeader_VALUE = 2;
        public static final int listFooter_VALUE = 3;
        public static final int sectionHeader_VALUE = 4;
        public static final int sectionFooter_VALUE = 5;
        public static final int listItem_VALUE = 6;
        public static final int container_VALUE = 7;
        public static final int search_VALUE = 8;
        public static final int keyboardAccessoryView_VALUE = 9;
        public static final int collapsingHeader_VALUE = 10;
        public static final int floatingHeader_VALUE = 11;

        @Deprecated
        public static ZPSegmentType valueOf(int value) {
            return forNumber(value);
        }

        public final int value;

        private ZPSegmentType(int value) {
            this.value = value;
        }

        /**
         * forNumber(9) returns keyboardAccessoryView; 12 and above, or any negative number
         * including -1, return null.
         */
        public static ZPSegmentType forNumber(int value) {
            switch (value) {
                case 0:
                    return topNavigationBar;
                case 1:
                    return bottomNavigationBar;
                case 2:
                    return listHeader;
                case 3:
                    return listFooter;
                case 4:
                    return sectionHeader;
                case 5:
                    return sectionFooter;
                case 6:
                    return listItem;
                case 7:
                    return container;
                case 8:
                    return search;
                case 9:
                    return keyboardAccessoryView;
                case 10:
                    return collapsingHeader;
                case 11:
                    return floatingHeader;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ZPSegmentType> internalGetValueMap() {
            return valueMap;
        }

        /**
         * isInRange is true for exactly 0 through 11, since forNumber(n) != null is the whole
         * range test.
         */
        public static final class ZPSegmentTypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier verifier = new ZPSegmentTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return ZPSegmentType.forNumber(number) != null;
            }
        }

        public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
            return ZPSegmentTypeVerifier.verifier;
        }

    }

    /**
     * Nine font weights, from ultraLight at 0 to black at 8 in rising number, plus UNRECOGNIZED.
     */
    public enum ZPFontWeightType
            implements EnumLite {
        ultraLight(0),
        thin(1),
        light(2),
        regular(3),
        medium(4),
        semibold(5),
        bold(6),
        heavy(7),
        black(8),
        UNRECOGNIZED(-1),;

        @Override
        public final int getNumber() {
            // Same guard as in the other enums: UNRECOGNIZED has no number to report.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public final static com.google.protobuf.Internal.EnumLiteMap<ZPFontWeightType> valueMap = new com.google.protobuf.Internal.EnumLiteMap<ZPFontWeightType>() {
            @Override
            public ZPFontWeightType findValueByNumber(int number) {
                return ZPFontWeightType.forNumber(number);
            }
        };

        /**
         * The ints 0 to 8 match the constructor numbers; regular is 3, not 0, so a number of zero
         * maps to ultraLight rather than regular.
         */
        public static final int ultraLight_VALUE = 0;
        public static final int thin_VALUE = 1;
        public static final int light_VALUE = 2;
        public static final int regular_VALUE = 3;
        public static final int medium_VALUE = 4;
        public static final int semibold_VALUE = 5;
        public static final int bold_VALUE = 6;
        public static final int heavy_VALUE = 7;
        public static final int black_VALUE = 8;

        @Deprecated
        public static ZPFontWeightType valueOf(int value) {
            return forNumber(value);
        }

        public final int value;

        private ZPFontWeightType(int value) {
            this.value = value;
        }

        /**
         * forNumber(5) returns semibold; 9 or -1 returns null.
         */
        public static ZPFontWeightType forNumber(int value) {
            switch (value) {
                case 0:
                    return ultraLight;
                case 1:
                    return thin;
                case 2:
                    return light;
                case 3:
                    return regular;
                case 4:
                    return medium;
                case 5:
                    return semibold;
                case 6:
                    return bold;
                case 7:
                    return heavy;
                case 8:
                    return black;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ZPFontWeightType> internalGetValueMap() {
            return valueMap;
        }

        /**
         * Accepts 0 through 8 only.
         */
        public static final class ZPFontWeightTypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier verifier = new ZPFontWeightTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return ZPFontWeightType.forNumber(number) != null;
            }
        }

        public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
            return ZPFontWeightTypeVerifier.verifier;
        }

    }

    /**
     * Seventeen screen kinds numbered 0 to 16, plus UNRECOGNIZED; a number of zero maps to list.
     */
    public enum ZPScreenType
            implements EnumLite {
        list(0),
        grid(1),
        detail(2),
        reply(3),
        editList(4),
        chat(5),
        actionSheet(6),
        alert(7),
        imagePicker(8),
        documentPicker(9),
        liveCameraPicker(10),
        liveVideoPicker(11),
        shareActivityPicker(12),
        audioPreview(13),
        videoPreview(14),
        imagePreview(15),
        documentPreview(16),
        UNRECOGNIZED(-1),;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Delegates to forNumber like the other maps, so findValueByNumber(17) yields null.
         */
        public final static com.google.protobuf.Internal.EnumLiteMap<ZPScreenType> valueMap = new com.google.protobuf.Internal.EnumLiteMap<ZPScreenType>() {
            @Override
            public ZPScreenType findValueByNumber(int number) {
                return ZPScreenType.forNumber(number);
            }
        };

        /**
         * Numbers 0 to 16 with no gaps; documentPreview_VALUE is the highest at 16.
         */
        public static final int list_VALUE = 0;
        public static final int grid_VALUE = 1;
        public static final int detail_VALUE = 2;
        public static final int reply_VALUE = 3;
        public static final int editList_VALUE = 4;
        public static final int chat_VALUE = 5;
        public static final int actionSheet_VALUE = 6;
        public static final int alert_VALUE = 7;
        public static final int imagePicker_VALUE = 8;
        public static final int documentPicker_VALUE = 9;
        public static final int liveCameraPicker_VALUE = 10;
        public static final int liveVideoPicker_VALUE = 11;
        public static final int shareActivityPicker_VALUE = 12;
        public static final int audioPreview_VALUE = 13;
        public static final int videoPreview_VALUE = 14;
        public static final int imagePreview_VALUE = 15;
        public static final int documentPreview_VALUE = 16;

        @Deprecated
        public static ZPScreenType valueOf(int value) {
            return forNumber(value);
        }

        public final int value;

        private ZPScreenType(int value) {
            this.value = value;
        }

        /**
         * forNumber(12) returns shareActivityPicker; 17 and above fall to the default branch and
         * return null.
         */
        public static ZPScreenType forNumber(int value) {
            switch (value) {
                case 0:
                    return list;
                case 1:
                    return grid;
                case 2:
                    return detail;
                case 3:
                    return reply;
                case 4:
                    return editList;
                case 5:
                    return chat;
                case 6:
                    return actionSheet;
                case 7:
                    return alert;
                case 8:
                    return imagePicker;
                case 9:
                    return documentPicker;
                case 10:
                    return liveCameraPicker;
                case 11:
                    return liveVideoPicker;
                case 12:
                    return shareActivityPicker;
                case 13:
                    return audioPreview;
                case 14:
                    return videoPreview;
                case 15:
                    return imagePreview;
                case 16:
                    return documentPreview;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ZPScreenType> internalGetValueMap() {
            return valueMap;
        }

        /**
         * isInRange(16) is true and isInRange(17) is false.
         */
        public static final class ZPScreenTypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier verifier = new ZPScreenTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return ZPScreenType.forNumber(number) != null;
            }
        }

        public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
            return ZPScreenTypeVerifier.verifier;
        }

    }

}
