/*
 * Five container layouts, each with a display label and a scrollable flag. Only the two scroll
 * views set the flag.
 */
package com.zoho.platform.ui.util;

public enum LayoutKind {
    HStack("HStack"),
    VStack("VStack"),
    ZStack("ZStack"),
    VerticalScrollView("Vertical ScrollView", true),
    HorizontalScrollView("Horizontal ScrollView", true);

    public final boolean scrollable;
    public final String label;

    /**
     * Used by the three stack kinds, so their scrollable stays false.
     */
    private LayoutKind(String label) {
        this(label, false);
    }

    private LayoutKind(String label, boolean scrollable) {
        this.label = label;
        this.scrollable = scrollable;
    }
}
