/*
 * Renders a list item's swipe action buttons inside a Row scope. Variant 0 takes the left swipe
 * buttons and every other variant the right ones. Both pass that list, the item data and the label
 * to SwipeActionRenderer.renderItems unless Compose can skip the call.
 */
package app.ui.lazylist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import listmodel.SwipeActions
import screen.ItemViewData
import swipeui.SwipeActionRenderer

/**
 * Content lambda for ZPlatformSwipeableListItem - renders swipe action items.
 * Variant 0 renders the left swipe buttons, any other variant the right ones.
 */
class SwipeableListItemContent(
    private val actions: SwipeActions,
    private val itemData: ItemViewData,
    private val label: String,
    private val variant: Int,
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        swipeItemScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                var actionChanged = changed
                // A blank scope slot gets 4 when swipeItemScope differs from the last composition
                // and 2 when it is the same.
                if (actionChanged and 0xE == 0) {
                    actionChanged = actionChanged or if (composer.changed(swipeItemScope)) 4 else 2
                }
                // The masked bits equal 18 only with bits 1 and 4 set and bits 0, 3 and 6 clear.
                if ((actionChanged and 0x5B) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null list becomes an empty one, so the renderer is still called.
                    val itemData = actions.leftSwipeButtons ?: emptyList()
                    // Only the scope's bits (0xE) are forwarded, and 0x240 is added each time.
                    SwipeActionRenderer.renderItems(
                        swipeItemScope,
                        itemData,
                        this.itemData,
                        label,
                        composer,
                        (actionChanged and 0xE) or 0x240
                    )
                }
            }
            else -> {
                var actionChanged = changed
                if (actionChanged and 0xE == 0) {
                    actionChanged = actionChanged or if (composer.changed(swipeItemScope)) 4 else 2
                }
                if ((actionChanged and 0x5B) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Right-hand buttons, also defaulting to an empty list when null.
                    val itemData = actions.rightSwipeButtons ?: emptyList()
                    SwipeActionRenderer.renderItems(
                        swipeItemScope,
                        itemData,
                        this.itemData,
                        label,
                        composer,
                        (actionChanged and 0xE) or 0x240
                    )
                }
            }
        }
    }
}
