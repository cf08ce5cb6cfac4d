/*
 * Runs as a suspend job that first passes an AlertResultAction and a ScrollDragJob, both built on
 * the same controller, to a_2.b, and then settles the controller's value. When that call returns,
 * the job reads the offset, looks up the closest value in the current bounds and commits that
 * value to both currentValueState and updateValue.
 */
package app.chat.handlers

import androidx.compose.foundation.gestures.a_2

class ScrollAnimateJob(
    private val stage: PipelineStageLambda,
    private val controller: DragController
) : suspend () -> Unit {
    override suspend fun invoke() {
        val action = AlertResultAction(controller, 0)
        val dragJob = ScrollDragJob(stage, controller)
        a_2.b(action, dragJob)
        val context: PipelineContext = controller.currentContext()

        val offset = controller.offsetState
        val position = offset.floatValue()
        val closest = (context as ScrollBounds).closestValue(position)
        if (closest != null) {
            // The context is fetched again here, so the position check uses whatever context the
            // controller holds at this point.
            val closestPosition = (controller.currentContext() as ScrollBounds).positionOf(closest)
            // Settle on the closest value only when the offset already sits on it.
            if (Math.abs(offset.floatValue() - closestPosition) < 0.5f && controller.valueChangeCheck.invoke(closest) as Boolean) {
                controller.currentValueState.value = closest
                controller.updateValue(closest)
            }
        }
    }
}
