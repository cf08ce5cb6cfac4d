/*
 * Pairs a ZPActionHandler with an optional ArgumentSink as a value object. Equality and hashing
 * compare both fields, and a null action hashes as 0, so equal pairs collide in hash-based
 * collections.
 */
package app.ui.binding

import ui.events.ZPActionHandler

data class ActionData(
    val actionHandler: ZPActionHandler,
    val action: ArgumentSink?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionData) return false
        if (actionHandler != other.actionHandler) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        var result = actionHandler.hashCode()
        // Standard 31-multiplier combine, for example a handler hash of 1 and a null action give
        // 31 * 1 + 0 = 31.
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZPActionDataNew(actionHandler=$actionHandler, action=$action)"
    }
}
