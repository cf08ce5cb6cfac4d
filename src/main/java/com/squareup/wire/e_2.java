/*
 * Builds a lookup table once, when the class loads, that maps each FieldEncoding ordinal to a
 * small case number, so a switch over encodings can index a dense int array.
 */
package com.squareup.wire;

public abstract class e_2 {
    /**
     * Indexed by FieldEncoding.ordinal(): VARINT gives 1, FIXED32 gives 2, FIXED64 gives 3,
     * LENGTH_DELIMITED gives 4, and any other constant keeps 0.
     */
    public static final int[] $SwitchMap$com$squareup$wire$FieldEncoding;

    static {
        int[] map = new int[FieldEncoding.values().length];
        try {
            map[FieldEncoding.VARINT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[FieldEncoding.FIXED32.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[FieldEncoding.FIXED64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[FieldEncoding.LENGTH_DELIMITED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$squareup$wire$FieldEncoding = map;
    }
}
