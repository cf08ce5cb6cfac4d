/*
 * Four-argument composable lambda that composes a tab row through m4_2.b for a counter state and
 * the selected tab index. It first derives change flags for both inputs. It skips the whole group
 * when the flags show no change and the composer is skipping. Otherwise it passes the tab-row
 * color twice, plus an indicator block, a divider, a block of tab items and packed flags. The
 * indicator and items blocks are built with ComposableBlocks.create, each capturing the values it
 * needs.
 */
package app.ui2

import app.ui.binding.ViewStyleSource
import androidx.compose.material3.m4_2

import com.zoho.desk.platform.proto.ui.item.ZPItem

import graphics.ColorValues
import handlers.ActionHandler
import kotlin.jvm.internal.Lambda
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import model.TabModel
import modifiers.UiModifier
import runtime.ComposerHandle
import runtime.ComposerHandleImpl
import runtime.CounterState

public class ItemContentLambda2(public val modifier: UiModifier,
                                public val index: Int,
                                public val colorState: ComposableBlock,
                                public val shapeState: TabModel,
                                public val enabled: Boolean,
                                public val containerState: ComposableBlock,
                                public val layoutParams: ActionHandler,
                                public val item: ZPItem,
                                public val itemStyle: ViewStyleSource) : Lambda<Unit>(4), Function4<CounterState, Int, ComposerHandle, Int, Unit> {
    override fun invoke(refreshCounter: CounterState, btnIndex: Int, composer2: ComposerHandle, it: Int) {
        // Change flags for the counter and the selected index; skip when nothing changed
        var dirty = it
        // Counter's bits (mask 0xe) are filled only when the caller left them empty: 4 if the
        // composer saw a change, 2 if not.
        if (it and 0xe == 0) {
            dirty = (if ((composer2 as ComposerHandleImpl).changed(refreshCounter)) 4 else 2) or it
        }
        // Index bits (mask 0x70): 32 if changed, 16 if not.
        if (it and 0x70 == 0) {
            dirty = dirty or (if ((composer2 as ComposerHandleImpl).changedInt(btnIndex)) 32 else 16)
        }
        // Under mask 0x2db, 146 (0x92) means counter 2 and index 16 plus bit 128, with bit 0
        // clear; only that pattern together with a skipping composer skips.
        if (dirty and 0x2db == 146 && (composer2 as ComposerHandleImpl).isSkipping()) {
            composer2.skipToGroupEnd()
        } else {
            val color = ColorValues.tabRowColor
            // Indicator captures btnIndex and dirty, so it follows the selected tab on every
            // recomposition.
            val indicator = ComposableBlocks.create(
                1032382579,
                composer2,
                TabIndicatorContent(colorState,
                    btnIndex,
                    dirty,
                    index))
            val divider = TabRowSlots.rowDivider
            val tabs = ComposableBlocks.create(
                -213275747,
                composer2,
                TabItemsContent(refreshCounter,
                    shapeState,
                    btnIndex,
                    enabled,
                    index,
                    containerState,
                    layoutParams,
                    item,
                    itemStyle))
            // Flags are ((dirty shr 3) and 0xe) or 0x1b6d80 or ((index shl 3) and 0x70). The
            // counter's 2 or 4 shift out to 0, while an index flag of 32 lands as 4. A field index
            // of 6 adds 48.
            m4_2.b(btnIndex,
                modifier,
                color,
                color,
                indicator,
                divider,
                tabs,
                composer2,
                dirty shr 3 and 0xe or 0x1b6d80 or (index shl 3
                    and 0x70))
        }
    }
}
