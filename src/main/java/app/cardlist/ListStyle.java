package app.cardlist;

import app.ui.binding.ListViewAction;
import app.ui.binding.ScrollPropertyState;
import app.ui.binding.SpacingModel;
import app.ui.callbacks.ParamValue;

/**
 * Style values for a list: actions, direction, sticky header, scroll property, lazy loading, inset
 * and reversed order.
 */
public interface ListStyle {
    ListViewAction getActions();
    ParamValue getDirection();
    ParamValue getStickyHeaderState();
    ScrollPropertyState getScrollProperty();
    ParamValue getLazyLoadedState();
    SpacingModel getListInset();
    ParamValue getReversedState();
}
