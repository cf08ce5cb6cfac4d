/*
 * Read-only layout values for list items: direction, width and height, inset, margin, item and
 * line spacing, and padding given as a BackgroundSource.
 */
package app.cardlist;

import app.ui.binding.SpacingModel;
import app.ui.binding.BackgroundSource;
import app.ui.callbacks.ParamValue;

public interface ListItemLayout {
    ParamValue getDirection();
    ParamValue getHeight();
    SpacingModel getListInset();
    ParamValue getMargin();
    BackgroundSource getPadding();
    ParamValue getItemSpacing();
    ParamValue getLineSpacing();
    ParamValue getWidth();
}
