/*
 * Four sheet positions: hidden, expanded, partially expanded and half expanded.
 */
package com.zoho.platform.screen.obf;

public enum SheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded,
    HalfExpanded
}
