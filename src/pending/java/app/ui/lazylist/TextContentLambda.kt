package app.ui.lazylist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.platform.binder.ItemBinder
import app.platform.ui.UiNode
import app.ui.render.renderText
import kotlin.jvm.internal.Lambda

/** Renders a text again with the arguments it was first rendered with. */
class TextContentLambda(
    private val text: String,
    private val modifier: Modifier,
    private val node: UiNode,
    private val binder: ItemBinder,
    private val changed: Int,
    private val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Both kinds re-render the text the same way. The incoming changedFlags are ignored, and the
     * stored changed is reused with bit 0 forced on.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> {
                val flags = updateChangedFlags(changed or 1)
                renderText(text, modifier, node, binder, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(changed or 1)
                renderText(text, modifier, node, binder, composer, flags)
            }
        }
    }
}
