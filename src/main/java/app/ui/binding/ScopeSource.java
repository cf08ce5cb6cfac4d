package app.ui.binding;

import app.ui.callbacks.ItemHolder;

/**
 * ItemHolder that exposes a nested ValueSource rather than a direct value.
 */
public interface ScopeSource extends ItemHolder {
    ValueSource getValueSource();
}
