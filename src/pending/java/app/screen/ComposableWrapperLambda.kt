/*
 * Forwards a composable call to one of three drawing functions chosen by case. Each call receives
 * shape, the stored function and updateChangedFlags(style or 1).
 */
package app.screen

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

import androidx.compose.material3.internal.z0_2

/**
 * The three-argument constructor always sets case 2, which needs a composable (Composer, Int) -> Unit.
 * The other constructor takes a float supplier for case 0 or 1.
 */
class ComposableWrapperLambda : (Composer, Int) -> Unit {
    val case: Int
    val shape: Long
    /**
     * Typed as Function<*> so that either constructor can store its kind of lambda; invoke casts
     * it back per case.
     */
    val value: Function<*>
    val style: Int

    constructor(shape: Long, value: (Composer, Int) -> Unit, style: Int) {
        this.case = 2
        this.shape = shape
        this.value = value
        this.style = style
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (case) {
            0 -> {
                // The or 1 forces the lowest bit on, so a style of 4 becomes 5 before
                // updateChangedFlags.
                val flags = updateChangedFlags(style or 1)
                RefreshIndicator.ProgressArc(value as () -> Float, shape, composer, flags)
            }
            1 -> {
                val flags = updateChangedFlags(style or 1)
                U.h_2.b(value as () -> Float, shape, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(style or 1)
                z0_2.c(shape, value as (Composer, Int) -> Unit, composer, flags)
            }
        }
    }

    /**
     * Any case other than 0 or 1 lands in the else branch of invoke, which casts value to a
     * composable, so a float supplier needs case 0 or 1.
     */
    constructor(value: () -> Float, shape: Long, style: Int, case: Int) {
        this.case = case
        this.value = value
        this.shape = shape
        this.style = style
    }
}
