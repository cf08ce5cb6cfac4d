package app.cardlist;

import app.ui.binding.ListViewAction;
import app.ui.binding.SpacingModel;
import app.ui.binding.BackgroundSource;
import app.ui.callbacks.ParamValue;

/**
 * Style values for a list: border, direction, gravity, size, inset, width and margin.
 */
public interface ListStyle {
    ListViewAction getBorder();
    ParamValue getDirection();
    ParamValue getGravity();
    BackgroundSource getSize();
    SpacingModel getListInset();
    ParamValue getWidth();
    ParamValue getMargin();
}
