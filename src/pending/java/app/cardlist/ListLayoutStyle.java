/*
 * Style values for a list layout: alignment, card content actions, direction, width and height,
 * inset, LayoutType and spacing.
 */
package app.cardlist;

import app.ui.binding.CardViewActions;
import app.ui.binding.SpacingModel;
import app.ui.callbacks.ParamValue;

public interface ListLayoutStyle {
    ParamValue getAlignment();
    CardViewActions getContent();
    ParamValue getDirection();
    ParamValue getHeight();
    SpacingModel getListInset();
    LayoutType getLayoutType();
    ParamValue getSpacing();
    ParamValue getWidth();
}
