/*
 * Holds screen data and a t0_2 source. When invoked with a composer, it picks its target by
 * caseIndex: 0 calls a_2.g, and every other value calls a_2.l, both with the same arguments.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer

import F.t0_2
import app.platform.model.ZPlatformScreenData
import com.google.common.reflect.a_2

class ItemActionLambda(
    val owner: ZPlatformScreenData,
    val source: t0_2,
    val flags: Int,
    val caseIndex: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                a_2.g(
                    owner,
                    source,
                    composer,
                    e_2.J(flags or 1)
                )
            }

            else -> {
                // As in the case-0 call, flags 0 becomes 1 here.
                a_2.l(
                    owner,
                    source,
                    composer,
                    e_2.J(flags or 1)
                )
            }
        }
    }
}
