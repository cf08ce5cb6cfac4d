/*
 * Represents an OS action that carries a phone number. Equality and hashing use only that number,
 * so two actions with the same number are equal.
 */
package app.action2

import com.zoho.platform.businesslogic.handler.data.ZPOsAction

class OpenCallerAction(
    val phoneNumber: String
) : ZPOsAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenCallerAction) return false

        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        return phoneNumber.hashCode()
    }

    override fun toString(): String {
        return "OpenCaller(phoneNumber=$phoneNumber)"
    }
}
