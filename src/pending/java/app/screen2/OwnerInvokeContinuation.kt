/*
 * Calls emit with null on the receiver and returns its result.
 */
package app.screen2

import app.storage.FlowTransform

suspend fun FlowTransform.invokeOwner(): Any? = emit(null)
