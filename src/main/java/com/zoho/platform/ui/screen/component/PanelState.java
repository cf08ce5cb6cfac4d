package com.zoho.platform.ui.screen.component;

/**
 * Reordering constants changes their ordinal() and compareTo() results.
 */
public enum PanelState {
    COLLAPSED,
    EXPANDED
}
