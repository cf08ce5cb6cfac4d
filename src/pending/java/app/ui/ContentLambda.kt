/*
 * Several callbacks share one MutableState and are picked by kind. Kinds 0 to 3 and the last kind
 * are composable bodies that take a Composer and a changed-flags int. Kind 4 instead takes two
 * rectangles and writes a computed result into the state.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

import androidx.compose.material3.M1_2
import androidx.compose.material3.v4_2
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import o0.T_2
import o0.d0_2

class ContentLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p1 as Composer
                // Drawing is skipped through skipToGroupEnd only when the low two flag bits equal
                // 2 and the composer reports skipping. The same test guards kinds 1 to 3, while
                // the last kind masks with 11 instead.
                if (((p2 as Number).toInt() and 3) != 2 || !composer.skipping) {
                    (this.state.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                } else composer.skipToGroupEnd()
            }
            1 -> {
                val composer = p1 as Composer
                // Builds a new kind 0 instance over the same state, so the function stored in the
                // state runs as the inner content passed to d4.d_2.n.
                if (((p2 as Number).toInt() and 3) != 2 || !composer.skipping) d4.d_2.n(
                    J0.n_2.a(i0.o_2.a, false, ResetLambda.ignoreLongFirst),
                    e0.c_2.c(-533674951, composer, ContentLambda(this.state, 0)), composer, 48
                )
                else composer.skipToGroupEnd()
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.skipping) {
                    ItemComposables.slotLocal
                    (this.state.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                } else composer.skipToGroupEnd()
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.skipping) {
                    // Text is shown only when J8.n_2.N0 returns false for the state's value, and
                    // the value must then be a String or the cast fails.
                    if (!J8.n_2.N0(this.state.value as CharSequence)) v4_2.b((this.state.value as String), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else composer.skipToGroupEnd()
            }
            4 -> {
                val anchorBounds = p1 as U0.i_2
                val popupBounds = p2 as U0.i_2
                M1_2.a
                // Centre of the overlap of both rects, relative to the second rect's size
                var f2 = 1.0f
                val f3: Float
                // Horizontal value: 1.0 when the second rect ends at or before the first's a edge,
                // and 0.0 when it starts at or after the first's c edge or its b() is zero.
                // Otherwise it is the overlap midpoint minus popupBounds.a, divided by b().
                // Example: anchor a=0, c=100 and popup a=50, c=150 with b()=100 give
                // (100+50)/2-50=25, so 0.25; the halving is integer division.
                if (popupBounds.a < anchorBounds.c) {
                    if (popupBounds.c <= anchorBounds.a) {
                        f3 = 1.0f
                    } else if (popupBounds.b() != 0) {
                        val maxLeft = max(anchorBounds.a, popupBounds.a)
                        f3 = ((min(anchorBounds.c, popupBounds.c) + maxLeft) / 2 - popupBounds.a).toFloat() / popupBounds.b()
                    } else {
                        f3 = 0.0f
                    }
                } else {
                    f3 = 0.0f
                }
                // Vertical value follows the same rule on the b and d edges, dividing by a(). f2
                // starts at 1.0, so a popup wholly before the anchor on this axis keeps that
                // value.
                if (popupBounds.b < anchorBounds.d) {
                    if (popupBounds.d > anchorBounds.b) {
                        if (popupBounds.a() != 0) {
                            val maxTop = max(anchorBounds.b, popupBounds.b)
                            f2 = ((min(anchorBounds.d, popupBounds.d) + maxTop) / 2 - popupBounds.b).toFloat() / popupBounds.a()
                        } else {
                            f2 = 0.0f
                        }
                    }
                } else {
                    f2 = 0.0f
                }
                this.state.value = d0_2(T_2.i(f3, f2))
            }
            else -> {
                val composer = p1 as Composer
                // The label is Logging... while the state holds true and Start otherwise, so the
                // state must hold a Boolean.
                if (((p2 as Number).toInt() and 11) != 2 || !composer.skipping) v4_2.b(
                    if ((this.state.value as Boolean)) "Logging..." else "Start", null, o0.x_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066
                )
                else composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
