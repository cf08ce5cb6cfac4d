/*
 * A composable lambda object that renders a FAB group list through FabRenderer.renderFabGroupList.
 * It passes the captured owner, host, UI data and padding. Every kind value makes the identical
 * call.
 */
package app.fab.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.layout.ContentPadding
import app.manager.FabRenderer
import app.fab.layout.FabUIData
import app.platform.model.ZPFabGroupListData
import app.ui.binding.FabHost

class FabContentPreview(
    private val owner: ZPFabGroupListData,
    private val host: FabHost,
    private val config: FabUIData,
    private val padding: ContentPadding,
    private val changedFlags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // OR-ing 1 sets the lowest changed bit, which Compose treats as a forced recomposition
            // of the callee. updateChangedFlags then adapts the captured flags before they are
            // passed on.
            0 -> FabRenderer.renderFabGroupList(
                owner, host, config, padding, composer, updateChangedFlags(changedFlags or 1)
            )
            1 -> FabRenderer.renderFabGroupList(
                owner, host, config, padding, composer, updateChangedFlags(changedFlags or 1)
            )
            else -> FabRenderer.renderFabGroupList(
                owner, host, config, padding, composer, updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
