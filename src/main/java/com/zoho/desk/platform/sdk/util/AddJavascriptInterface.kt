/*
 * Immutable ZoomEventBase event pairing an arbitrary object with a name. Two events are equal only
 * when both the object, under its own equals, and the name match, so equality depends on how that
 * object defines it.
 */
package com.zoho.desk.platform.sdk.util

internal class AddJavascriptInterface(val javascriptInterface: Any, val name: String) :
    ZoomEventBase() {
    override fun toString(): String {
        return "AddJavascriptInterface(javascriptInterface=$javascriptInterface, name=$name)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddJavascriptInterface) return false
        if (javascriptInterface != other.javascriptInterface) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = javascriptInterface.hashCode()
        // Combines the two hashes with a multiplier of 31; for hashes 2 and 5 this gives 31 * 2 +
        // 5 = 67.
        result = 31 * result + name.hashCode()
        return result
    }
}
