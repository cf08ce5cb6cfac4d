package app.screen2

import app.crypto.keys.BindUtils
import app.ui.core.CollectSink
import kotlin.jvm.internal.Ref

/**
 * Effect that collects the sheet-state flow. It stays suspended for as long as collection runs,
 * and each run gets a new empty reference.
 */
class CollectRoutesEffect(
    private val stateHolder: BindUtils.MutableState,
    private val bottomSheetController: BottomSheetController,
    private val viewModel: ScreenViewModel,
    private val sheetState: SheetState
) : SuspendFunction() {

    override suspend fun invoke(scope: ActionScope) {
        // Observes the sheet state and forwards each change to the sink
        StateFactory.createFlow(BindUtils.ComposerUtils.rememberProvider(StateLazyProvider(sheetState, 0)))
            .collect(CollectSink(Ref.ObjectRef<Any?>(), bottomSheetController, stateHolder, viewModel, 3))
    }
}
