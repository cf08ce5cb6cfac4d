/*
 * A four-argument composable slot whose body depends on kind, with owner and source captured at
 * construction and cast to the types that kind needs. Kind 0 looks for the given entry in the
 * source state's list and, if it is found, composes it through EntryOwners.provide. Kinds 2 and 3
 * work out Compose changed-flags, then either skip or render a slider value (kind 2) or a tab
 * (kind 3). Every other kind, kind 1 included, renders the page at the given index from owner's
 * pages.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.chat.handlers.ComposeSwitchLambda
import app.compose2.EntryOwners
import app.runtime.ComposableLambdas
import app.screen.ScreenState
import app.screen.TabItem
import app.screen.ZPViewGenerationData
import app.state.ChipStyle
import app.ui.binding.ItemTypeSpec
import app.ui.binding.NavigationItemSource
import app.ui.binding.PageItem
import app.ui.binding.PagerView
import app.ui2.ItemComposables
import app.ui2.TabSelectionCallback
import androidx.navigation.NavBackStackEntry
import com.zoho.desk.platform.proto.ui.item.ZPTabViewState

class ComposeSlotLambda(
    val kind: Int,
    val owner: Any?,
    val source: Any?
) : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(a0: Any?, a1: Any?, a2: Any?, a3: Any?) {
        when (kind) {
            0 -> {
                val entry = a0 as AnimatedContentScope
                val holder = a1 as NavBackStackEntry
                val comp = a2 as Composer
                val entrySet = (source as State<*>).value as List<*>
                // lastOrNull compares with equals, so an entry that is no longer in the list
                // composes nothing.
                val screenToShow = entrySet.lastOrNull { holder == it } as NavBackStackEntry?
                screenToShow?.let {
                    EntryOwners.provide(
                        it,
                        owner as ChipStyle,
                        ComposableLambdas.create(-1425390790, comp, ComposeSwitchLambda(9, it, entry)),
                        comp,
                        0x1C8
                    )
                }
            }
            2 -> {
                val page = (a1 as Number).toFloat()
                val comp = a2 as Composer
                var flags = (a3 as Number).toInt()
                // Record whether the value changed, then skip when nothing needs recomposing.
                if (flags and 0x70 == 0) {
                    // Bits 0x70 describe the second argument. If the caller left them zero, 32 is
                    // set when the page value changed and 16 when it did not.
                    flags = flags or if (comp.changed(page)) 32 else 16
                }
                // Recomposition is skipped only when the masked flags equal 144, which includes
                // the page bits reading 16 (unchanged), and the composer also allows skipping.
                if (flags and 0x2d1 == 144 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    // flags shl 3 moves the page bits up one argument slot: 32 becomes 256, which
                    // falls inside 0x380, the slot of renderSliderValue's third argument.
                    ItemComposables.renderSliderValue(
                        (owner as ItemTypeSpec).indicatorSpec(),
                        (source as ZPViewGenerationData).viewData,
                        page,
                        comp,
                        flags shl 3 and 0x380 or 0x48
                    )
                }
            }
            3 -> {
                val pager = (a0 as Number).toInt()
                val item = a1 as TabItem
                val comp = a2 as Composer
                val changed = (a3 as Number).toInt()
                // Record which inputs changed, then skip when nothing needs recomposing.
                var flags = if (changed and 0xe == 0) {
                    (if (comp.changed(pager)) 4 else 2) or changed
                } else {
                    changed
                }
                // The item check tests the caller's original changed bits, not the flags just
                // updated for pager.
                if (changed and 0x70 == 0) {
                    flags = flags or if (comp.changed(item)) 32 else 16
                }
                // 146 is 128 + 16 + 2, so skipping requires pager reading 2 and item reading 16,
                // both unchanged.
                if (flags and 0x2db == 146 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    val itemSource = owner as NavigationItemSource
                    val tabState = source as ZPTabViewState
                    // flags shr 3 and 0xe moves the item bits from 0x70 down to the first argument
                    // slot: 32 becomes 4 and 16 becomes 2.
                    ItemComposables.renderTab(
                        item,
                        TabSelectionCallback(itemSource, pager, tabState, 0),
                        TabSelectionCallback(itemSource, pager, tabState, 1),
                        comp,
                        flags shr 3 and 0xe
                    )
                }
            }
            else -> {
                // The index goes straight into the pages list; a value out of range throws from
                // that list access.
                val page = (a1 as Number).toInt()
                val comp = a2 as Composer
                ItemComposables.renderPage(
                    (owner as PagerView).pages()[page] as PageItem,
                    source as ScreenState,
                    comp,
                    72
                )
            }
        }
    }
}
