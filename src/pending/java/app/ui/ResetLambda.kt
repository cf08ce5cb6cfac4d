/*
 * Six shared single-argument callbacks, chosen by kind, each returning Unit, and a wrong argument
 * type throws at the cast. Kinds 0 and 3 call p on their argument with two different J0.s_2 keys
 * and Unit, and kinds 1, 2 and 4 only cast their argument. Kind 5 recomputes a PopupLayout's
 * position, but only while it is attached to a window. ignoreLongSecond serves as the per-frame
 * callback in PositionWatchCoroutine.
 */
package app.ui

import androidx.compose.ui.layout.V_2
import kotlin.jvm.internal.Lambda

class ResetLambda(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    companion object {
        val ignoreLongFirst = ResetLambda(1, 0)

        val ignoreLongSecond = ResetLambda(1, 1)

        val ignoreLongThird = ResetLambda(1, 2)

        val ignoreLongFourth = ResetLambda(1, 3)

        val ignoreLongFifth = ResetLambda(1, 4)

        val ignoreLongSixth = ResetLambda(1, 5)
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                p1 as J0.l_2
                J0.u_2.a
                p1.p(J0.s_2.r, Unit)
                return Unit
            }
            1 -> {
                (p1 as Number).toLong()
                return Unit
            }
            2 -> {
                p1 as V_2
                return Unit
            }
            3 -> {
                p1 as J0.l_2
                J0.u_2.a
                p1.p(J0.s_2.q, Unit)
                return Unit
            }
            4 -> {
                p1 as V_2
                return Unit
            }
            else -> {
                val popupLayout = p1 as PopupLayout
                if (popupLayout.isAttachedToWindow()) popupLayout.updatePosition()
                return Unit
            }
        }
    }
}
