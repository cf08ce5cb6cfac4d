/*
 * Builds a fixed set of chat colors from one dark-mode flag. The Builder holds only that flag, and
 * build() passes it to the private constructor, which sets every color from hard-coded hex values.
 * Nothing can change after construction, so a theme for the other mode needs a new Builder, and
 * each build() call returns a new instance.
 */
package com.zoho.gc.gc_base;

import android.graphics.Color;

public class ZDTheme {
    private final boolean isDarkMode;
    private final int colorAccent;
    private final int textColorPrimary;
    private final int textColorSecondary;
    private final int colorOnPrimary;
    private final int leftBubbleColor;
    private final int colorPrimary;
    private final int colorPrimaryDark;
    private final int windowBackground;
    private final int iconTint;
    private final int divider;
    private final int listSelector;
    private final int hint;
    private final int errorColor;
    private final int formFieldBorder;
    private final int containerColor;
    private final int tertiaryBackground;
    /**
     * White in both modes, the same as colorOnPrimary.
     */
    private final int navBarTextColor;

    /**
     * Each color is parsed once here into an ARGB int, and the #RRGGBB strings get full alpha.
     * colorAccent, errorColor, colorOnPrimary and navBarTextColor are the same in both modes,
     * while every other color has separate dark and light values.
     */
    private ZDTheme(Builder builder) {
        boolean dark = builder.isDarkMode;
        isDarkMode = dark;
        colorAccent = Color.parseColor("#1A73E8");
        colorPrimary = Color.parseColor(dark ? "#1F1F1F" : "#1A73E8");
        colorPrimaryDark = Color.parseColor(dark ? "#000000" : "#1558B0");
        colorOnPrimary = Color.WHITE;
        navBarTextColor = Color.WHITE;
        textColorPrimary = Color.parseColor(dark ? "#FFFFFF" : "#212121");
        textColorSecondary = Color.parseColor(dark ? "#B3B3B3" : "#757575");
        leftBubbleColor = Color.parseColor(dark ? "#2C2C2C" : "#EEF1F5");
        windowBackground = Color.parseColor(dark ? "#121212" : "#FFFFFF");
        iconTint = Color.parseColor(dark ? "#B3B3B3" : "#616161");
        divider = Color.parseColor(dark ? "#333333" : "#E0E0E0");
        listSelector = Color.parseColor(dark ? "#2A2A2A" : "#F2F2F2");
        hint = Color.parseColor(dark ? "#808080" : "#9E9E9E");
        errorColor = Color.parseColor("#D32F2F");
        formFieldBorder = Color.parseColor(dark ? "#4D4D4D" : "#CCCCCC");
        containerColor = Color.parseColor(dark ? "#1E1E1E" : "#F7F7F7");
        tertiaryBackground = Color.parseColor(dark ? "#262626" : "#FAFAFA");
    }

    /**
     * The getters return the stored values, so none of them recompute or follow later changes to
     * the system mode.
     */
    public boolean isDarkMode() { return isDarkMode; }
    public int getColorAccent() { return colorAccent; }
    public int getTextColorPrimary() { return textColorPrimary; }
    public int getTextColorSecondary() { return textColorSecondary; }
    public int getColorOnPrimary() { return colorOnPrimary; }
    public int getLeftBubbleColor() { return leftBubbleColor; }
    public int getColorPrimary() { return colorPrimary; }
    public int getColorPrimaryDark() { return colorPrimaryDark; }
    public int getWindowBackground() { return windowBackground; }
    public int getIconTint() { return iconTint; }
    public int getDivider() { return divider; }
    public int getListSelector() { return listSelector; }
    public int getHint() { return hint; }
    public int getErrorColor() { return errorColor; }
    public int getFormFieldBorder() { return formFieldBorder; }
    public int getContainerColor() { return containerColor; }
    public int getTertiaryBackground() { return tertiaryBackground; }
    public int getNavBarTextColor() { return navBarTextColor; }

    /**
     * Only the dark flag can be set, and passing true selects every dark value in the constructor.
     */
    public static class Builder {
        private final boolean isDarkMode;

        public Builder(boolean isDarkMode) {
            this.isDarkMode = isDarkMode;
        }

        public ZDTheme build() {
            return new ZDTheme(this);
        }
    }
}
