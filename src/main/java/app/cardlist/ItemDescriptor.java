/*
 * Describes a list item by its text and a ParamValue value.
 */
package app.cardlist;

import app.ui.callbacks.ParamValue;

public interface ItemDescriptor {
    String getText();
    ParamValue getValue();
}
