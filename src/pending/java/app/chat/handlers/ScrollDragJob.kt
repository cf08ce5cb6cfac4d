/*
 * A suspend job that hands the controller's dragScope and the given context to the pipeline stage.
 */
package app.chat.handlers

class ScrollDragJob(
    private val stage: PipelineStageLambda,
    private val controller: DragController
) : suspend (PipelineContext) -> Unit {
    override suspend fun invoke(owner: PipelineContext) {
        val label = controller.dragScope
        stage.invoke(label, owner)
    }
}
