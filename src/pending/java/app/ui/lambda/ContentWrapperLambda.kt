/*
 * Packages an a_2.o call with its state key, screen data and state into a (Composer, Int)
 * function. All three caseIndex branches pass the same arguments, so the index does not change
 * what runs.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer

import app.platform.model.ZPlatformScreenData
import app.state.StateKey
import com.google.common.reflect.a_2
import e0.b_2

class ContentWrapperLambda(
    val owner: StateKey,
    val source: ZPlatformScreenData,
    val state: b_2,
    val flags: Int,
    val caseIndex: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // flags or 1 always has the lowest bit set, so flags 2 reaches e_2.J as 3.
                a_2.o(
                     owner,
                     source,
                    state,
                    composer ,
                    e_2.J(flags or 1)

                )
            }

            1 -> {
                a_2.o(
                    owner,

                    source,

                    state,

                    composer ,

                    e_2.J(flags or 1)

                   )
            }
            else -> {
                a_2.o(

                    owner,
                    source,
                    state,
                    composer ,
                    e_2.J(flags or 1))
            }
        }
    }
}
