/*
 * Wraps one a_2.h call in a (Composer, Int) function. It holds the screen data, the bottom sheet
 * and the state, so the call can run later with only a composer. Either caseIndex runs the same
 * call.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer

import app.platform.model.ZPlatformScreenData
import com.google.common.reflect.a_2
import com.zoho.desk.platform.proto.ui.ZPBottomSheet
import e0.b_2

class BottomSheetLambda(
    val owner: ZPlatformScreenData,
    val sheet: ZPBottomSheet,
    val state: b_2,
    val flags: Int,
    val caseIndex: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Sets the lowest bit of flags before e_2.J, so flags 4 becomes 5 while 5 stays 5.
                a_2.h(
                    owner,
                    sheet,
                    state,
                    composer,
                    e_2.J(flags or 1)
                )
            }

            else -> {
                a_2.h(
                    owner,
                    sheet,
                    state,
                    composer,
                    e_2.J(flags or 1)
                )
            }
        }
    }
}
