/*
 * Binds a segment and a t0_2 binding to ChatComposables.renderSegment, so they are passed on
 * whenever the function is invoked with a composer. Both caseIndex branches call it the same way.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer

import F.t0_2
import app.platform.model.ZPPlatformSegmentData
import app.viewaction.ChatComposables

class PageContentLambda(
    val segment: ZPPlatformSegmentData,
    val binding: t0_2,
    val flags: Int,
    val caseIndex: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // e_2.J receives the stored flags with bit 0 set, so 10 becomes 11.
                ChatComposables.renderSegment(
                    segment,
                    binding,
                    composer,
                    e_2.J(flags or 1)
                )
            }

            else -> {
                ChatComposables.renderSegment(
                    segment,
                    binding,
                    composer,
                    e_2.J(flags or 1)
                )
            }
        }
    }
}
