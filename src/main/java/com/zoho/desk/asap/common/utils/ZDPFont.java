/*
 * Holds four typefaces, one per weight, assembled through Builder. The private constructor copies
 * the builder's values, so a built font does not change when the builder is reused.
 */
package com.zoho.desk.asap.common.utils;

import android.graphics.Typeface;

public class ZDPFont {
    private final Typeface regular;
    private final Typeface medium;
    private final Typeface semiBold;
    private final Typeface bold;

    private ZDPFont(Builder builder) {
        regular = builder.regular;
        medium = builder.medium;
        semiBold = builder.semiBold;
        bold = builder.bold;
    }

    public Typeface getRegular() { return regular; }
    public Typeface getMedium() { return medium; }
    public Typeface getSemiBold() { return semiBold; }
    public Typeface getBold() { return bold; }

    /**
     * A weight that is never set stays null, and its getter on the built font returns null.
     */
    public static class Builder {
        private Typeface regular;
        private Typeface medium;
        private Typeface semiBold;
        private Typeface bold;

        /**
         * Each setter returns the builder, so weights can be chained in any order before build.
         */
        public Builder setRegular(Typeface regular) {
            this.regular = regular;
            return this;
        }

        public Builder setMedium(Typeface medium) {
            this.medium = medium;
            return this;
        }

        public Builder setSemiBold(Typeface semiBold) {
            this.semiBold = semiBold;
            return this;
        }

        public Builder setBold(Typeface bold) {
            this.bold = bold;
            return this;
        }

        /**
         * Each call yields a new instance.
         */
        public ZDPFont build() {
            return new ZDPFont(this);
        }
    }
}
