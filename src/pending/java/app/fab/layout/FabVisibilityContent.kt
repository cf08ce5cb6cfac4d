/*
 * A content lambda for an animated-visibility block that draws one FAB inside either a bottom-bar
 * group (kind 0) or a container group (any other kind). Each branch casts the group and the proto
 * message to its own types and maps the group's configured position to a horizontal alignment. It
 * then keeps a FabItemState in the composer's remembered slot, so the state is built once and
 * reused across recompositions. That remembered state goes to FabRenderer.renderFabItem with the
 * modifier.
 */
package app.fab.layout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.manager.FabRenderer
import app.platform.model.FabDetails
import app.screen.ScreenState
import app.shared.CommonHelpers
import app.ui.binding.BottomBarFabGroup
import app.ui.binding.ContainerFabGroup
import app.ui.binding.FabGroupBase
import app.ui.binding.FabItem
import combinator.Modifier2
import com.squareup.wire.Message
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroup
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroup
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButton
import com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment

class FabVisibilityContent(
    private val group: FabGroupBase,
    private val modifier: Modifier2,
    private val changedFlags: Int,
    private val fabGroup: Message<*, *>,
    private val fab: ZPFloatingActionButton,
    private val fabItem: FabItem,
    private val screenState: ScreenState,
    private val fabDetails: FabDetails,
    private val kind: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(
        visibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        intFlags: Int
    ) {
        when (kind) {
            0 -> {
                // Kind 0 requires group to be a BottomBarFabGroup and fabGroup to be a
                // ZPBottomBarFABGroup, otherwise these casts throw ClassCastException.
                val resolvedKey = CommonHelpers.resolveAlignmentIndex(
                    (group as BottomBarFabGroup).config.position, 0, composer, 0, 1
                )
                // Index 0, 1 and 2 pick start, center and end. Any other result falls back to
                // start, so an index of 5 gives start.
                val alignment = when (resolvedKey) {
                    0 -> ZPHorizontalAlignment.start
                    1 -> ZPHorizontalAlignment.centerHorizontally
                    2 -> ZPHorizontalAlignment.end
                    else -> ZPHorizontalAlignment.start
                }
                // Composer.Empty marks a slot that has not been filled yet, so the state is built
                // only on first composition. Later passes return the stored object, so a different
                // key, fab or alignment passed afterwards does not replace it.
                var fabLocalState = composer.rememberedValue()
                if (fabLocalState === Composer.Empty) {
                    fabLocalState = FabItemState(
                        (fabGroup as ZPBottomBarFABGroup).key,
                        fab,
                        fabItem,
                        screenState,
                        fabDetails,
                        alignment
                    )
                    composer.updateRememberedValue(fabLocalState)
                }
                // The flags keep only bits 1 to 3 of the captured value and then set bits 4 and 5,
                // so captured flags 0x7 become 0x36.
                FabRenderer.renderFabItem(
                    modifier,
                    fabLocalState as FabItemState,
                    composer,
                    changedFlags and 0xe or 0x30
                )
            }
            else -> {
                // These are the same steps as kind 0, but they require a ContainerFabGroup and a
                // ZPContainerFABGroup, or the casts throw ClassCastException.
                val resolvedKey = CommonHelpers.resolveAlignmentIndex(
                    (group as ContainerFabGroup).config.position, 0, composer, 0, 1
                )
                val alignment = when (resolvedKey) {
                    0 -> ZPHorizontalAlignment.start
                    1 -> ZPHorizontalAlignment.centerHorizontally
                    2 -> ZPHorizontalAlignment.end
                    else -> ZPHorizontalAlignment.start
                }
                var fabLocalState = composer.rememberedValue()
                if (fabLocalState === Composer.Empty) {
                    fabLocalState = FabItemState(
                        (fabGroup as ZPContainerFABGroup).key,
                        fab,
                        fabItem,
                        screenState,
                        fabDetails,
                        alignment
                    )
                    composer.updateRememberedValue(fabLocalState)
                }
                FabRenderer.renderFabItem(
                    modifier,
                    fabLocalState as FabItemState,
                    composer,
                    changedFlags and 0xe or 0x30
                )
            }
        }
    }
}
