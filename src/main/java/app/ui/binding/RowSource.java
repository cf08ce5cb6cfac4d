/*
 * An ItemHolder that also exposes a direction source.
 */
package app.ui.binding;

import app.ui.callbacks.ItemHolder;

public interface RowSource extends ItemHolder {
    DirectionSource getDirectionSource();
}
