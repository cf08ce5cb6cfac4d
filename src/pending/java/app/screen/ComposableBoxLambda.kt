/*
 * Draws one of two bodies as a composable lambda. When dismissDirection is true it calls y2_2.a
 * with a box of RefreshIndicator.IconSize, the background color and ArrowPadding. Otherwise it
 * draws RefreshIndicator.ProgressArc from a FloatSupplierLambda over size.
 */
package app.screen

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.y2_2
import combinator.o_2

class ComposableBoxLambda(
    val size: Float,
    val background: Long
) : (Boolean, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(dismissDirection: Boolean, composer: Composer, changed: Int) {
        val impl = composer as s_2
        // Skip when the state is unchanged and the composer allows skipping
        if (((if ((changed and 0xe) == 0) changed or (if (impl.g(dismissDirection)) 4 else 2) else changed) and 0x5b) == 18
            && impl.A()
        ) {
            impl.N()
        } else if (dismissDirection) {
            impl.U(-1683339848)
            val strokeWidth = RefreshIndicator.ArrowPadding
            y2_2.a(c_2.k(o_2.a, RefreshIndicator.IconSize), background, strokeWidth, 0L, 0, impl, 390, 24)
            impl.q(false)
        } else {
            impl.U(-1683339553)
            val sizeChanged = impl.f(size)
            var supplier = impl.J()
            // A new supplier is built only when sizeChanged is true or J() returned
            // Composer.Empty, and is then handed to d0. Selector 0 makes it return size itself, so
            // the cast to () -> Float holds.
            if (sizeChanged || supplier === Composer.Empty) {
                supplier = FloatSupplierLambda(0, size)
                impl.d0(supplier)
            }
            RefreshIndicator.ProgressArc(supplier as () -> Float, background, impl, 0)
            impl.q(false)
        }
    }
}
