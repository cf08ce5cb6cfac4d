/*
 * Defers an a_2.i call over screen data, a b_2 state and a t0_2 source until a composer is
 * supplied. The branches for caseIndex 0 and for other values are identical.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer

import F.t0_2
import app.platform.model.ZPlatformScreenData
import com.google.common.reflect.a_2
import e0.b_2

class ItemStateLambda(
    val owner: ZPlatformScreenData,
    val state: b_2,
    val source: t0_2,
    val flags: Int,
    val caseIndex: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // flags or 1 leaves odd flags unchanged and adds 1 to even ones, so 2 becomes 3.
                a_2.i(
                    owner,
                    state,
                    source,
                    composer,
                    e_2.J(flags or 1)
                )
            }

            else -> {
                a_2.i(
                    owner,
                    state,
                    source,
                    composer,
                    e_2.J(flags or 1)
                )
            }
        }
    }
}
