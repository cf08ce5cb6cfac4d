/*
 * Resolves optional background and border colour parameters through the view model's state manager
 * and emits them, with the tag, as one event on the progress flow.
 */
package app.screen2

import app.events.ScreenColorEvent
import app.util.ActionFactory
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlinx.coroutines.CoroutineScope

class ColorResolveCoroutine(private val backgroundParam: ZPInputParam?, private val borderParam: ZPInputParam?, private val viewModel: ScreenViewModel, private val tag: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the light variant of each resolved theme colour is used
        val backgroundColor = if (this.backgroundParam != null) {
            this.viewModel.stateManager.resolveParamValue(this.backgroundParam, emptyMap(), null)
                ?.colorValue?.lightColor?.let { ActionFactory.toColor(it) }
        } else null
        val borderColor = if (this.borderParam != null) {
            this.viewModel.stateManager.resolveParamValue(this.borderParam, emptyMap(), null)
                ?.colorValue?.lightColor?.let { ActionFactory.toColor(it) }
        } else null
        this.viewModel.progressFlow.emit(ScreenColorEvent(this.tag, backgroundColor, borderColor))
    }
}
