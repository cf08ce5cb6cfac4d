/*
 * Case 0 takes the low half of a packed size, passes it through owner.I and hands the wrapped
 * result to callback. Any other case checks that its argument is an r_2 and then builds a case-0
 * instance with the same owner and callback for t.n.
 */
package app.ui.lambda

import U0.b_2
import U0.e_2
import U0.j_2
import androidx.compose.ui.layout.t
import combinator.o_2
import combinator.r_2

class ConditionalLambda(
    val owner: b_2,
    val callback: (e_2) -> Unit,
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val w = p0

                val size = w as j_2

                // lower 32 bits of the packed size
                val px = (size.a and 4294967295L).toInt()

                val dp = owner.I(px)

                callback(e_2(dp))

                return Unit
            }

            else -> {
                p0 as r_2

                return t.n(o_2.a, ConditionalLambda(owner, callback, 0))
            }
        }
    }
}
