/*
 * Provides exception handlers that do nothing. Modes 0 to 4 each have an empty branch, and any
 * other mode matches no branch, so the exception is always ignored.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

internal class ExceptionNoOpHandler(private val mode: Int) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        when(mode) {
            0 -> {
            }
            1 -> { }
            2 -> { }
            3 -> {
            }
            4 -> { }
        }
    }

    /**
     * There are five shared instances, one for each mode, so callers can reuse a handler instead
     * of building a new one.
     */
    companion object {
        val ignoreOne = ExceptionNoOpHandler(0)
        val ignoreTwo = ExceptionNoOpHandler(1)
        val ignoreThree = ExceptionNoOpHandler(2)
        val ignoreFour = ExceptionNoOpHandler(3)
        val ignoreFive = ExceptionNoOpHandler(4)
    }
}
