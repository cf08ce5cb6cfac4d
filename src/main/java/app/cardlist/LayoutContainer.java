/*
 * An ItemHolder that also exposes the ScreenNode containing it.
 */
package app.cardlist;

import app.ui.callbacks.ItemHolder;

public interface LayoutContainer extends ItemHolder {
    ScreenNode getContainer();
}
