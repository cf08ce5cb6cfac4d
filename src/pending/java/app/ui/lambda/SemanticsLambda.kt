/*
 * Applies one of three fixed actions to its argument, chosen by caseIndex and reached through the
 * three shared companion instances.
 */
package app.ui.lambda

import J0.l_2
import J0.s_2
import J0.u_2
import U0.e_2

class SemanticsLambda(val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {

        when(caseIndex) {
            0 -> {
                val w = p0
                u_2.p(w as l_2)
            }
            1 -> {
                // This branch only casts p0, so it does nothing except throw when p0 is not an
                // e_2.
                p0 as e_2
            }
            else -> {
                val w = p0
                w as l_2

                w.p(s_2.m, Unit)

            }
        }

    }

    companion object {
        val SEMANTICS_INSTANCE = SemanticsLambda(caseIndex = 0)
        val CLEAR_INSTANCE = SemanticsLambda(caseIndex = 1)
        val PROPERTY_INSTANCE = SemanticsLambda(caseIndex = 2)
    }
}
