package app.ui.binding;

import app.ui.callbacks.ItemHolder;

/**
 * A slider item's holder: the item's default or range slider state.
 */
public interface TabStyleSource extends ItemHolder {
    SliderState getSliderState();
}
