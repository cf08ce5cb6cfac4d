/*
 * Holds a fixed palette of fifteen values, a mode flag and fourteen color ints, built through
 * Builder. The constructor picks dark or light defaults from the mode, and three setters may
 * override primary, primary-dark and accent. Then build copies every value into an immutable
 * ZDPTheme. Colors are packed ARGB ints, as returned by Color.parseColor.
 */
package com.zoho.desk.asap.common.utils;

import android.graphics.Color;

public class ZDPTheme {
    private final boolean isDarkMode;
    private final int windowBackground;
    private final int colorAccent;
    private final int itemBackground;
    private final int textColorPrimary;
    private final int textColorSecondary;
    private final int colorOnPrimary;
    private final int colorPrimary;
    private final int colorPrimaryDark;
    private final int iconTint;
    private final int divider;
    private final int listSelector;
    private final int hint;
    private final int formFieldBorder;
    private final int errorColor;

    /**
     * Each builder field is copied, so setter calls made later on the same builder do not alter a
     * theme that is already built.
     */
    private ZDPTheme(Builder builder) {
        isDarkMode = builder.isDarkMode;
        windowBackground = builder.windowBackground;
        colorAccent = builder.colorAccent;
        itemBackground = builder.itemBackground;
        textColorPrimary = builder.textColorPrimary;
        textColorSecondary = builder.textColorSecondary;
        colorOnPrimary = builder.colorOnPrimary;
        colorPrimary = builder.colorPrimary;
        colorPrimaryDark = builder.colorPrimaryDark;
        iconTint = builder.iconTint;
        divider = builder.divider;
        listSelector = builder.listSelector;
        hint = builder.hint;
        formFieldBorder = builder.formFieldBorder;
        errorColor = builder.errorColor;
    }

    public boolean isDarkMode() { return isDarkMode; }
    public int getWindowBackground() { return windowBackground; }
    public int getColorAccent() { return colorAccent; }
    public int getItemBackground() { return itemBackground; }
    public int getTextColorPrimary() { return textColorPrimary; }
    public int getTextColorSecondary() { return textColorSecondary; }
    public int getColorOnPrimary() { return colorOnPrimary; }
    public int getColorPrimary() { return colorPrimary; }
    public int getColorPrimaryDark() { return colorPrimaryDark; }
    public int getIconTint() { return iconTint; }
    public int getDivider() { return divider; }
    public int getListSelector() { return listSelector; }
    public int getHint() { return hint; }
    public int getFormFieldBorder() { return formFieldBorder; }
    public int getErrorColor() { return errorColor; }

    /**
     * Only colorAccent, colorPrimary and colorPrimaryDark are non-final. The other twelve values
     * are fixed once the constructor chooses the mode.
     */
    public static class Builder {
        private final boolean isDarkMode;
        private final int windowBackground;
        private int colorAccent;
        private final int itemBackground;
        private final int textColorPrimary;
        private final int textColorSecondary;
        private final int colorOnPrimary;
        private int colorPrimary;
        private int colorPrimaryDark;
        private final int iconTint;
        private final int divider;
        private final int listSelector;
        private final int hint;
        private final int formFieldBorder;
        private final int errorColor;

        /**
         * Each final field is assigned exactly once on every path, as Java requires. Setters
         * called afterwards override the non-final defaults.
         */
        public Builder(boolean isDarkMode) {
            this.isDarkMode = isDarkMode;
            // Accent and primary start as the same blue in both modes, but they are separate
            // fields, so setColorPrimary leaves the accent unchanged.
            colorAccent = Color.parseColor("#1E88E5");
            colorPrimary = Color.parseColor("#1E88E5");
            // White on the primary color in both modes. No setter exists for it.
            colorOnPrimary = Color.WHITE;
            if (isDarkMode) {
                windowBackground = Color.parseColor("#121212");
                itemBackground = Color.parseColor("#1E1E1E");
                textColorPrimary = Color.parseColor("#ECECEC");
                textColorSecondary = Color.parseColor("#A0A0A0");
                // The dark-mode default for primary-dark differs from the light one.
                // setColorPrimaryDark replaces either.
                colorPrimaryDark = Color.parseColor("#0D47A1");
                iconTint = Color.parseColor("#BDBDBD");
                divider = Color.parseColor("#333333");
                // An eight-digit value is read with alpha first, so this is white at partial
                // opacity.
                listSelector = Color.parseColor("#33FFFFFF");
                hint = Color.parseColor("#757575");
                formFieldBorder = Color.parseColor("#555555");
                errorColor = Color.parseColor("#EF5350");
            } else {
                windowBackground = Color.parseColor("#F5F6F8");
                itemBackground = Color.WHITE;
                textColorPrimary = Color.parseColor("#212121");
                textColorSecondary = Color.parseColor("#757575");
                colorPrimaryDark = Color.parseColor("#1565C0");
                iconTint = Color.parseColor("#616161");
                divider = Color.parseColor("#E0E0E0");
                // Likewise black at partial opacity, for the light-mode selector.
                listSelector = Color.parseColor("#1F000000");
                hint = Color.parseColor("#9E9E9E");
                formFieldBorder = Color.parseColor("#BDBDBD");
                errorColor = Color.parseColor("#D32F2F");
            }
        }

        /**
         * Setters return the builder, so calls chain, for example new
         * Builder(true).setColorPrimary(c).build().
         */
        public Builder setColorPrimary(int colorPrimary) {
            this.colorPrimary = colorPrimary;
            return this;
        }

        public Builder setColorPrimaryDark(int colorPrimaryDark) {
            this.colorPrimaryDark = colorPrimaryDark;
            return this;
        }

        public Builder setColorAccent(int colorAccent) {
            this.colorAccent = colorAccent;
            return this;
        }

        /**
         * Each call makes a new theme from the builder's current values, so one builder can
         * produce several themes.
         */
        public ZDPTheme build() {
            return new ZDPTheme(this);
        }
    }
}
