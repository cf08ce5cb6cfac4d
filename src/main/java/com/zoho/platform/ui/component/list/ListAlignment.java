/*
 * Four alignment options for lists: none, start, center and end.
 */
package com.zoho.platform.ui.component.list;

public enum ListAlignment {
    NONE,
    START,
    CENTER,
    END
}
