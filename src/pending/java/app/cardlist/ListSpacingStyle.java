/*
 * Style values for list spacing: padding as a BackgroundSource, alignment, direction, item and
 * line spacing, inset and margin.
 */
package app.cardlist;

import app.ui.binding.SpacingModel;
import app.ui.binding.BackgroundSource;
import app.ui.callbacks.ParamValue;

public interface ListSpacingStyle {
    BackgroundSource getPadding();
    ParamValue getAlignment();
    ParamValue getDirection();
    ParamValue getItemSpacing();
    ParamValue getLineSpacing();
    SpacingModel getListInset();
    ParamValue getMargin();
}
