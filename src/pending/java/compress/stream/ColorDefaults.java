/*
 * Holds one shared default color value, decoded once from a hex string during class
 * initialization.
 */
package compress.stream;

import bytes.UnknownFields;
import hex.HexDecoder;

public abstract class ColorDefaults {
    public static final UnknownFields defaultColor;

    static {
        UnknownFields defaults = UnknownFields.DEFAULT;
        defaultColor = HexDecoder.decode("000000ffff");
    }
}
