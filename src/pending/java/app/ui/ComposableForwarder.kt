/*
 * Forwards a composable call, with the stored content and composable, to one of three targets
 * chosen by kind. The int passed at call time is read but not used; the flags come from
 * changedBits with bit 0 forced on and passed through updateChangedFlags.
 */
package app.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Lambda

class ComposableForwarder(
    val content: i0.r_2,
    val composable: e0.b_2,
    val changedBits: Int,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val changed = updateChangedFlags(this.changedBits or 1)
        val composable = this.composable
        when (kind) {
            0 -> d4.d_2.n(this.content, composable, composer, changed)
            1 -> x0.c_2.b(this.content, composable, composer, changed)
            else -> x9.b_2.a(this.content, composable, composer, changed)
        }
        return Unit
    }
}
