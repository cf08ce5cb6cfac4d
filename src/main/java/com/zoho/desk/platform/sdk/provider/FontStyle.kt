/*
 * Immutable font description of typeface, size and weight, all nullable. Equality and hashing use
 * all three fields, so equal styles match as map keys.
 */
package com.zoho.desk.platform.sdk.provider

import android.graphics.Typeface

class FontStyle(
    val typeface: Typeface?, val fontSize: Int?, val fontWeight: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontStyle) return false

        if (typeface != other.typeface) return false
        if (fontSize != other.fontSize) return false
        if (fontWeight != other.fontWeight) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash, in the same way as equals treats two nulls as equal.
        var result = typeface?.hashCode() ?: 0
        result = 31 * result + (fontSize?.hashCode() ?: 0)
        result = 31 * result + (fontWeight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZPlatformFontStyle(font=$typeface, fontSize=$fontSize, fontWeight=$fontWeight)"
    }
}
