package app.ui.binding;

import app.ui.callbacks.ItemHolder;

/**
 * ItemHolder carrying a nested text style for tabs.
 */
public interface TabStyleSource extends ItemHolder {
    TextStyleSource getTextStyle();
}
