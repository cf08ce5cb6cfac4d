/*
 * Composable body that draws text with the stored modifier, ZPViewGenerationData and ListNode,
 * using GridComposables.PrimaryText for mode 0, SecondaryText for mode 1 and TextWithSlot for any
 * other mode. The TextWithSlot branches pass a ContentSlotLambda through e0.c_2.b as the slot:
 * ContentSlotLambda mode 0 for mode 2, and mode 1 for every other value. Each branch repacks flags
 * into the mask its callee receives.
 */
package app.ui.lazylist

import androidx.compose.runtime.Composer

import app.cardlist.ListNode
import app.screen.ZPViewGenerationData
import app.screen.compose.GridComposables

class HeaderTextLambda(
    private val text: String,
    private val modifier: i0.r_2,
    private val callbacks: ZPViewGenerationData,
    private val textStyle: ListNode,
    private val flags: Int,
    private val mode: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The early return through N() needs (changed and 0xb) to equal 2 while the composer is
        // skipping; changed 3 masks to 3 and falls through to drawing.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.N()
            return
        }
        when (mode) {
            // Mask example: flags 130 gives 2 from 0xe, 16 from 130 shr 3 masked by 0x70, 128 from
            // 0x380 and 0 from 7168, so the result is 32768 or 146 = 32914.
            0 -> GridComposables.PrimaryText(
                text,
                modifier,
                modifier,
                callbacks,
                textStyle,
                composer,
                flags and 0xe or
                        32768 or
                        (flags shr 3 and 0x70) or
                        (flags and 0x380) or
                        (flags and 7168)
            )

            1 -> GridComposables.SecondaryText(
                text,
                modifier,
                modifier,
                callbacks,
                textStyle,
                composer,
                flags and 0xe or
                        32768 or
                        (flags shr 3 and 0x70) or
                        (flags and 0x380) or
                        (flags and 7168)
            )

            2 -> {
                // Slot mask example: flags 1026 shifts to 128, which falls in the 0x380 mask but
                // not in 0x70, giving 2 or 0x7000 or 128 = 28802; ContentSlotLambda gets flags
                // unshifted.
                val content = e0.c_2.b(2133295412, composer, ContentSlotLambda(flags, 0, callbacks, textStyle))
                val shifted = flags shr 3
                GridComposables.TextWithSlot(
                    text,
                    modifier,
                    callbacks,
                    textStyle,
                    content,
                    composer,
                    flags and 0xe or 0x7000 or (shifted and 0x70) or (shifted and 0x380)
                )
            }

            else -> {
                val content = e0.c_2.b(753510099, composer, ContentSlotLambda(flags, 1, callbacks, textStyle))
                val shifted = flags shr 3
                GridComposables.TextWithSlot(
                    text,
                    modifier,
                    callbacks,
                    textStyle,
                    content,
                    composer,
                    flags and 0xe or 0x7000 or (shifted and 0x70) or (shifted and 0x380)
                )
            }
        }
    }
}
