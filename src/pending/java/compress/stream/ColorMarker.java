package compress.stream;

import bytes.UnknownFields;

/**
 * Pairs an integer index with a color value; both are fixed at construction.
 */
public final class ColorMarker {
    public final int index;
    public final UnknownFields color;

    public ColorMarker(int index, UnknownFields color) {
        super();
        this.index = index;
        this.color = color;
    }
}
