package app.flow2

import M8.G_2
import app.viewaction.Binding

class FallbackLoader(
    private val validationMode: Int?,
    private val registry: HandlerRegistry,
    private val outgoingMap: Binding
) : suspend (G_2) -> Unit {
    override suspend fun invoke(p1: G_2) {
        // A set validationMode uses only its keyed handler; the null-key and global handlers are
        // then skipped.
        if (validationMode != null) {
            registry.keyedHandlers[validationMode].emitter.a(outgoingMap)
            return
        }
        registry.nullKeyHandler?.let { it.emitter.a(outgoingMap) }
        registry.globalHandler?.let { it.emitter.a(outgoingMap) }
    }
}
