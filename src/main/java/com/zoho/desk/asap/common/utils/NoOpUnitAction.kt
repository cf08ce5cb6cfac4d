/*
 * A no-argument action that does nothing, exposed as two distinct shared instances in its
 * companion.
 */
package com.zoho.desk.asap.common.utils

class NoOpUnitAction private constructor() : Function0<Unit> {
    override fun invoke(): Unit = Unit

    companion object {
        val NO_OP_ACTION = NoOpUnitAction()
        val NO_OP_ACTION_ALT = NoOpUnitAction()
    }
}
