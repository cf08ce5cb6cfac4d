/*
 * Zero-argument factory whose result is chosen by variant, with each companion instance fixing one
 * variant. The results are a value from U0.e_2, a layout value, a fresh UUID string, a new mutable
 * state, false, or Unit.
 */
package app.screen2

import androidx.compose.runtime.mutableStateOf

import app.action3.ActionLogger
import java.util.UUID
import kotlin.jvm.internal.Lambda

class DefaultValueFactory(
    arity: Int,
    val variant: Int
) : Lambda<Any>(arity), Function0<Any> {

    /**
     * Variants 3, 5, 7 and 9 and every unlisted value return Unit; 6 and 8 return false; 2 gives a
     * new random UUID string on each call.
     */
    override fun invoke(): Any = when (variant) {
        0 -> U0.e_2(0.0f)
        1 -> androidx.compose.foundation.layout.b_2.a()
        2 -> UUID.randomUUID().toString()
        3 -> Unit
        // A new state is created on each call, seeded with ActionLogger.enabled as it is at that
        // moment.
        4 -> mutableStateOf(ActionLogger.enabled)
        5 -> Unit
        6 -> false
        7 -> Unit
        8 -> false
        9 -> Unit
        else -> Unit
    }

    companion object {
        @JvmField
        val ZERO_VALUE = DefaultValueFactory(0, 0)

        @JvmField
        val LAYOUT_DEFAULT = DefaultValueFactory(0, 1)

        @JvmField
        val RANDOM_ID = DefaultValueFactory(0, 2)

        @JvmField
        val NO_OP = DefaultValueFactory(0, 3)

        @JvmField
        val ENABLED_STATE = DefaultValueFactory(0, 4)

        /**
         * Variant 5 returns Unit, not a callable action.
         */
        @JvmField
        val EMPTY_ACTION = DefaultValueFactory(0, 5)

        @JvmField
        val ALWAYS_FALSE = DefaultValueFactory(0, 6)

        @JvmField
        val NOTHING = DefaultValueFactory(0, 7)

        @JvmField
        val FALSE_VALUE = DefaultValueFactory(0, 8)

        @JvmField
        val IGNORE = DefaultValueFactory(0, 9)

        /**
         * Variant 10 has no branch of its own and falls to else, returning Unit.
         */
        @JvmField
        val UNIT_RESULT = DefaultValueFactory(0, 10)
    }
}
