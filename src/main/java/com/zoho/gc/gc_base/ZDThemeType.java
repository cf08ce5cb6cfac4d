/*
 * Names three theme choices; the enum carries no data or behavior.
 */
package com.zoho.gc.gc_base;

public enum ZDThemeType {
    SYSTEM, LIGHT, DARK
}
