/*
 * Shared defaults for vector building: the empty list used as a default clip path, and a test for
 * whether a painter counts as an empty fill.
 */
package vector;

import kotlin.collections.EmptyList;

import graphics.Color2;
import graphics.ColorFilterPainter;
import graphics.PathFactory;

public abstract class VectorDefaults {
    public static final EmptyList empty;

    static {
        empty = EmptyList.INSTANCE;
        int i = Color2.defaultCode;
    }

    /**
     * A null painter counts as empty; otherwise the result is true when its style matches 5 or 3
     * under PathFactory.matches.
     */
    public static final boolean isEmptyFill(ColorFilterPainter painter) {
        if (!(painter instanceof ColorFilterPainter)) {
            return painter == null;
        }
        if (!PathFactory.matches(painter.style, 5)) {
            return PathFactory.matches(painter.style, 3);
        }
        return true;
    }
}
