/*
 * An ItemHolder that also hands out a reference source exposing a color.
 */
package app.ui.binding;

import app.ui.callbacks.ItemHolder;

public interface ItemHolderSource extends ItemHolder {
    ReferenceSource getReference();
}
