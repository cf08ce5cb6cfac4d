/*
 * Renders one tab as a card inside a Compose list: it unpacks the index, tab item, composer and
 * change flags, skips work when nothing changed and the composer allows skipping, and otherwise
 * draws the card with a selection callback and a switching lambda built from the owner and stored
 * arguments.
 */
package com.zoho.desk.asap.kb.databinders

import androidx.compose.runtime.Composer
import app.chat.handlers.SwitchingLambda
import app.ui.binding.TabContext
import app.screen.TabItem
import app.ui2.ItemComposables
import app.ui2.TabSelectedCallback

import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPTabView

class ArticleListRenderLambda(
    private val owner: Any,
    private val arg1: Any?,
    private val arg2: Any?,
    private val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            else -> {
                val i = (p1 as Number).toInt()
                val tabItem = p2 as TabItem
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Change flags for the index and the tab item; rendering is skipped when neither changed
                var iChanged = if ((changed and 0xe) == 0) {
                    (if (composer.changed(i)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits in 0x70 describe the tab item; 32 means changed and 16 unchanged.
                if ((changed and 0x70) == 0) {
                    iChanged = iChanged or if (composer.changed(tabItem)) 32 else 16
                }
                // Example: index unchanged (2), tab item unchanged (16) and 128 already in the
                // incoming flags give 146, so the group is skipped.
                if ((iChanged and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The shift moves the tab item's bits into the first slot, so 32 becomes 4 and
                    // 16 becomes 2.
                    ItemComposables.renderCard(
                        tabItem,
                        TabSelectedCallback(
                            tabItem,
                            owner as TabContext,
                            i,
                            arg1 as ZPTabView,
                            arg2 as ZPItem
                        ),
                        SwitchingLambda(
                            tabItem,
                            owner,
                            arg2,
                            26
                        ),
                        composer,
                        iChanged shr 3 and 0xe
                    )
                }
            }
        }
    }
}
