/*
 * Holds every argument of one renderItem call, so that invoking it with a Composer repeats that
 * call exactly.
 */
package app.ui.lazylist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.platform.binder.ItemBinder
import app.platform.ui.UiNodeData
import androidx.compose.ui.graphics.OffsetEffect
import app.ui.render.renderItem
import kotlin.jvm.internal.Lambda

/** Renders one item again with the arguments it was first rendered with. */
class ItemContentLambda(
    private val text: String,
    private val index: Int,
    private val modifier: Modifier,
    private val variant: Int,
    private val binder: ItemBinder,
    private val data: UiNodeData,
    private val effect: OffsetEffect?,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The flags come from the captured changed value with its lowest bit set, not from the
        // changedFlags argument. The captured defaults passes through unchanged, so the repeated
        // call uses the same default mask as the first one.
        val flags = updateChangedFlags(changed or 1)
        renderItem(text, index, modifier, variant, binder, data, effect, composer, flags, defaults)
    }
}
