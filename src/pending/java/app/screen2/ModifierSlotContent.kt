/*
 * Composable slot lambda that forwards a modifier, its change bits and parts of the captured flags
 * to renderInsetContent, skipping when nothing changed.
 */
package app.screen2

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

import app.screen.scaffold.renderInsetContent
import kotlin.jvm.internal.Lambda

class ModifierSlotContent(
    val content: F6.g_2,
    val body: e0.b_2,
    val flags: Int
) : Lambda<Unit>(4), Function4<i0.r_2, Float, Composer, Int, Unit> {
    override fun invoke(modifier: i0.r_2, value: Float, composer: Composer, changed: Int) {
        var dirty = changed
        // Zero in bits 0x0e means the caller sent no change info for the modifier, so it is
        // checked here: 4 marks changed, 2 unchanged.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).f(modifier)) 4 else 2
        }
        // Skips only when the masked bits equal 0x82, i.e. the modifier is unchanged (2) and bit
        // 0x80 is set, with the other masked bits clear.
        if ((dirty and 0x28b) == 130 && composer.skipping) {
            composer.N()
        } else {
            // Passes the modifier's change bits together with the captured flags.
            val modifierFlags = dirty and 0xe
            renderInsetContent(
                modifier,
                content,
                body,
                composer,
                modifierFlags or ((flags shl 3) and 0x70) or ((flags shr 12) and 0x380)
            )
        }
    }
}
