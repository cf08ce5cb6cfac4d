/*
 * Holds a resource id with its RGB color int and gives value equality over both fields.
 */
package com.zoho.desk.platform.sdk.data

class PlatformColor(
    val rUid: String,
    val rgbColorInt: Int
) {

    override fun toString(): String {
        // The printed prefix is ZPlatformColor rather than the class name.
        return "ZPlatformColor(" +
                "rUid=$rUid, rgbColorInt=$rgbColorInt" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformColor) return false

        if (rUid != other.rUid) return false
        if (rgbColorInt != other.rgbColorInt) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal colors hash alike: rUid hash h
     * and color c give 31 * h + c, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var hash = rUid.hashCode()
        hash = 31 * hash + rgbColorInt
        return hash
    }
}
