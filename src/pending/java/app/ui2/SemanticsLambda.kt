/*
 * Holds seven shared one-argument functions that differ only by id. Ids 0, 2 and 4, and every id
 * outside 0 to 5, turn a number into an Int and swap 0 for Int.MAX_VALUE. Ids 1 and 3 make the
 * same two calls on a J0.l_2 receiver, and id 5 makes a single call.
 */
package app.ui2

class SemanticsLambda(val `$id`: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (`$id`) {
            0 -> {
                val index = (value as Number).toInt()
                // Example: 7 stays 7, -3 stays -3, and 0 becomes Int.MAX_VALUE; a value that is
                // not a Number makes the cast throw.
                if (index != 0) index else Int.MAX_VALUE
            }
            1 -> {
                val receiver = value as J0.l_2
                receiver.p(J0.s_2.r, Unit)
                J0.u_2.i(receiver, 1)
                Unit
            }
            2 -> {
                val index = (value as Number).toInt()
                if (index != 0) index else Int.MAX_VALUE
            }
            3 -> {
                val receiver = value as J0.l_2
                receiver.p(J0.s_2.r, Unit)
                J0.u_2.i(receiver, 1)
                Unit
            }
            4 -> {
                val index = (value as Number).toInt()
                if (index != 0) index else Int.MAX_VALUE
            }
            5 -> {
                val receiver = value as J0.l_2
                // Unlike ids 1 and 3, this passes J0.s_2.q rather than J0.s_2.r and leaves out the
                // J0.u_2.i call.
                receiver.p(J0.s_2.q, Unit)
                Unit
            }
            else -> {
                val index = (value as Number).toInt()
                if (index != 0) index else Int.MAX_VALUE
            }
        }
    }

    companion object {
        /**
         * The id sets the behavior, not the field name: semanticsHidden and semanticsOrdered both
         * do the zero-to-max mapping.
         */
        @JvmField
        val zeroOrMax = SemanticsLambda(0)

        @JvmField
        val semanticsStandard = SemanticsLambda(1)

        @JvmField
        val indexOrMax = SemanticsLambda(2)

        @JvmField
        val semanticsFocus = SemanticsLambda(3)

        @JvmField
        val semanticsHidden = SemanticsLambda(4)

        @JvmField
        val semanticsEnabled = SemanticsLambda(5)

        @JvmField
        val semanticsOrdered = SemanticsLambda(6)
    }
}
