/*
 * A one-argument function chosen by kind. Kind 0 sets a to true on a U1.N_2. Kinds 1 and 2 both
 * call p(J0.s_2.m, Unit) on a J0.l_2. Any other kind returns true for every SheetValue. The first
 * three return Unit, and an argument of the wrong type throws ClassCastException.
 */
package app.screen2

import com.zoho.platform.screen.obf.SheetValue
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SemanticsLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // popUpTo builder: the pop includes the target destination
                val builder = p1 as U1.N_2
                builder.a = true
                Unit
            }

            1 -> {
                val receiver = p1 as J0.l_2
                receiver.p(J0.s_2.m, Unit)
                Unit
            }

            2 -> {
                val receiver = p1 as J0.l_2
                receiver.p(J0.s_2.m, Unit)
                Unit
            }

            else -> {
                p1 as SheetValue
                true
            }
        }
    }

    /**
     * The four shared instances use kinds 0 to 3 in declaration order.
     */
    companion object {
        @JvmField
        val SET_TRUE_UPDATER = SemanticsLambda(1, 0)

        @JvmField
        val SET_FALSE_UPDATER = SemanticsLambda(1, 1)

        @JvmField
        val SET_ON_UPDATER = SemanticsLambda(1, 2)

        @JvmField
        val SET_OFF_UPDATER = SemanticsLambda(1, 3)
    }
}
