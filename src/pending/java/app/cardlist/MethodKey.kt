package app.cardlist

import app.action.ActionFactory

data class MethodKey(val methodId: String) : ActionFactory() {

    /**
     * Printed as Method(methodId=…) instead of the data-class default.
     */
    override fun toString(): String = "Method(methodId=$methodId)"
}
