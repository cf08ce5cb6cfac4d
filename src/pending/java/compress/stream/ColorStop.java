package compress.stream;

import bytes.UnknownFields;

/**
 * Pairs an integer key with a color value, both fixed at construction, with identity equality
 * only.
 */
public final class ColorStop {
    public final int key;
    public final UnknownFields value;

    public ColorStop(int key, UnknownFields value) {
        super();
        this.key = key;
        this.value = value;
    }
}
