/*
 * Bindable padding per edge (start, top, end, bottom), plus one value for all edges.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface PaddingSource {
    ParamValue getStart();

    ParamValue getTop();

    ParamValue getEnd();

    ParamValue getBottom();

    ParamValue getAll();
}
