/*
 * Error-handling strategy; the default rethrows and ignores the logic handler.
 */
package app.action

import app.logic.LogicHandler

fun interface ErrorHandler {
    fun handleError(e: Exception, logicHandler: LogicHandler)

    companion object {
        val default = ErrorHandler { e, _ -> throw e }
    }
}
