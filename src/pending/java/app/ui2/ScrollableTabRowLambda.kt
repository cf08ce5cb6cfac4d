/*
 * Four-argument composable lambda that lays out a scrollable tab row through m4_2.a for a counter
 * state and the selected tab index. It derives change flags for both inputs and skips when they
 * show no change and the composer is skipping. Otherwise it merges the style's start and end
 * padding into one edge padding. It builds an indicator block from the size settings and a tabs
 * block from the model, handler and items. These go to m4_2.a with the tab-row color twice, a
 * divider and packed flags.
 */
package app.ui2

import androidx.compose.material3.m4_2

import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPScrollableTabView
import com.zoho.desk.platform.proto.ui.item.ZPSize

import components.ScrollableTabStyle
import components.SizeValue
import dimens.DimensionResolver
import graphics.ColorValues
import handlers.ActionHandler
import indicators.ScrollableIndicatorContent
import kotlin.jvm.internal.Lambda
import lambdas.ComposableBlocks
import model.TabModel
import modifiers.UiModifier
import runtime.ComposerHandle
import runtime.ComposerHandleImpl
import runtime.CounterState
import tabcontent.ScrollableTabsContent

class ScrollableTabRowLambda(
    val tabs: ScrollableTabStyle,
    val modifier: UiModifier,
    val data: Int,
    val widthType: ZPSize.ZPItemSizeType,
    val heightSize: SizeValue,
    val widthSize: SizeValue,
    val heightType: ZPSize.ZPItemSizeType,
    val container: TabModel,
    val handler: ActionHandler,
    val enabled: Boolean,
    val item: ZPItem,
    val tabView: ZPScrollableTabView,
) : Lambda<Unit>(4), Function4<CounterState, Int, ComposerHandle, Int, Unit> {
    override fun invoke(refreshCounter: CounterState, btnIndex: Int, composer2: ComposerHandle, i: Int) {
        // Change flags for the counter and the selected index; skip when nothing changed
        var dirty = i
        // Counter flag is computed only when the caller passed none in 0xe: 4 if changed, 2 if
        // not.
        if (i and 0xe == 0) {
            dirty = (if ((composer2 as ComposerHandleImpl).changed(refreshCounter)) 4 else 2) or i
        }
        // Index flag in 0x70: 32 if changed, 16 if not.
        if (i and 0x70 == 0) {
            dirty = dirty or (if ((composer2 as ComposerHandleImpl).changedInt(btnIndex)) 32 else 16)
        }
        // Skips only when the masked flags equal 146, the pattern with both inputs unchanged, and
        // the composer is skipping; any change rebuilds both blocks.
        if (dirty and 0x2db == 146 && (composer2 as ComposerHandleImpl).isSkipping()) {
            composer2.skipToGroupEnd()
        } else {
            // Each side of the style's padding is resolved with 0f as its fallback.
            val f: Float = DimensionResolver.resolveDp(
                tabs.tabPadding().start(),
                0.0f,
                composer2,
                48,
                0
            )
            // Edge padding is end plus start, e.g. 12 start and 16 end give 28.
            val edgePadding = DimensionResolver.resolveDp(tabs.tabPadding().end(), 0.0f, composer2, 48, 0) + f
            val color = ColorValues.tabRowColor
            // Indicator captures btnIndex, the size types and both size values, so it tracks the
            // selected tab with the configured dimensions.
            val indicator = ComposableBlocks.create(
                999556331,
                composer2,
                ScrollableIndicatorContent(btnIndex, widthType, tabs, heightSize, widthSize, heightType))
            val divider = TabRowSlots.scrollableDivider
            val tabItems = ComposableBlocks.create(
                1967714197,
                composer2,
                ScrollableTabsContent(
                    refreshCounter,
                    container,
                    btnIndex,
                    handler,
                    enabled,
                    item,
                    tabs,
                    tabView))
            // Third argument is ((dirty shr 3) and 0xe) or 0x6d86c00 or ((data shl 3) and 0x70).
            // An index flag of 32 becomes 4, the counter's flags shift out to 0, and data 5 adds
            // 40.
            m4_2.a(
                edgePadding,
                btnIndex,
                dirty shr 3 and 0xe or 0x6d86c00 or (data shl 3
                    and 0x70),
                color,
                color,
                null,
                composer2,
                tabItems,
                modifier,
                divider,
                indicator)
        }
    }
}
