/*
 * Starts six coroutines in the caller's scope, each copying one text setting from the font source
 * into the text property state. invoke returns once all six are launched, not when they finish,
 * and the launches do not fix the order in which the coroutines run.
 */
package app.ui.binding

import com.squareup.wire.o_2
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAllLambda(
    private val owner: FontSource,
    private val state: TextPropertyState
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch(
            block = SelectedIndexSyncState(owner, state)
        )
        coroutineScope.launch(
            block = LineSpacingUpdater(owner, state)
        )
        coroutineScope.launch(
            block = ItemSpacingUpdater(owner, state)
        )
        coroutineScope.launch(
            block = MaxLinesUpdate(owner, state)
        )
        coroutineScope.launch(
            block = SeparatorValueUpdate(owner, state)
        )
        // When the o_2.g0 call yields null, nothing is emitted and colorSource keeps its current
        // value.
        coroutineScope.launch(
            block = {
                val colorParam = o_2.g0(
                    owner.typedValue
                )
                colorParam?.let {
                    state.colorSource.emit(
                        ZPInputParam(
                            value_ = colorParam,
                            scope = ZPScope.Static
                        )
                    )
                }
            }
        )
    }
}
