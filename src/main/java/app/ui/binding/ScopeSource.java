package app.ui.binding;

import app.ui.callbacks.ItemHolder;

/**
 * A picker item's holder: the item's date, time or date-time picker state.
 */
public interface ScopeSource extends ItemHolder {
    PickerViewBinder getPickerState();
}
