/*
 * Produces one of two composable results, chosen by caseIndex. Case 0 resolves a colour from the
 * ActionHolder's indicator colour and passes it, with flag, extra and a modifier built on the box
 * receiver, to an indicator call. Any other caseIndex builds a gesture result from a state object
 * through the foundation gestures package. It keeps its callback and wrapper objects in the
 * composer across passes, and enables the gesture only when flag is set and a state value is
 * nonzero.
 */
package app.screen

import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

import C.U_2
import C.t1_2
import C.u1_2
import F.t
import N.D0_2
import N.F0_2
import U.c_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.M_2
import androidx.compose.material3.P_2
import androidx.compose.ui.unit.LayoutDirection
import app.map.resolveColor
import app.ui.binding.ActionHolder
import combinator.b_2
import combinator.o_2

class PullToRefreshContent(private val caseIndex: Int,
                           private val flag: Boolean,
                           private val source: Any,
                           private val extra: Any?) {

    operator fun invoke(receiver: Any, composer: Composer, changed: Int) :Any {
        return when (caseIndex) {
            0 -> {
                val boxScope = receiver as t
                var flags = changed
                // This uses the same bit handling as the content wrapper: when bits 0xe are zero,
                // a composer check on the box adds 4 or 2.
                if ((flags and 0xe) == 0) {
                    flags = flags or if ((composer as s_2).f(boxScope)) 4 else 2
                }
                // Skips the indicator when nothing it depends on has changed
                if ((flags and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = boxScope.a(o_2.a, b_2.b)
                    // On this path source must be an ActionHolder and extra a U.s_2; any other
                    // type makes the casts throw ClassCastException.
                    val indicatorColor = (source as ActionHolder).indicatorColor()
                    val color = resolveColor(indicatorColor, ((composer as s_2).k(P_2.a) as M_2).s, composer, 0, 0)
                    c_2.a.a(extra as U.s_2, flag, modifier, 0L, color, 0.0f, composer, 0, 40)
                }
                // Both branches yield Unit or a gesture result, so the return type is Any.
                Unit
            }
            else -> {
                val composerImpl = composer as s_2
                composerImpl.T(805428266)
                val isRtl = composerImpl.k(D0.F0_2.l) == LayoutDirection.Rtl
                val state = source as F0_2
                // This is true for a vertical orientation or any non-RTL layout, so only a
                // horizontal orientation in RTL gives false.
                val reverseDirection = state.e.getValue() as Orientation == Orientation.Vertical || !isRtl

                // Remembered values are recreated only when their inputs change
                val stateChanged = composerImpl.f(state)
                var onDelta = composerImpl.J()
                val empty = m_2.a
                // onDelta is rebuilt and written back when the check on state is true or the value
                // read back equals m_2.a; otherwise the stored value is reused.
                if (stateChanged || onDelta == empty) {
                    onDelta = J6.a_2(state, 5)
                    composerImpl.d0(onDelta)
                }
                val onDeltaState = e_2.C(onDelta as Function1<*, *>, composerImpl)
                var scrollableState = composerImpl.J()
                // Unlike onDelta, this is built only when the value read back equals m_2.a, not
                // when state changes.
                if (scrollableState == empty) {
                    val created = U_2(u1_2(onDeltaState, 0))
                    composerImpl.d0(created)
                    scrollableState = created
                }
                val scrollable = scrollableState as t1_2
                // The non-short-circuit or runs the check for both scrollable and state on every
                // pass.
                val inputsChanged = composerImpl.f(scrollable) or composerImpl.f(state)
                var draggable = composerImpl.J()
                if (inputsChanged || draggable == empty) {
                    draggable = D0_2(scrollable, state)
                    composerImpl.d0(draggable)
                }
                // The gesture is enabled only when flag is true and state.b.f() is nonzero, so
                // flag true with 0.0f gives false.
                val result = androidx.compose.foundation.gestures.b_2.b(o_2.a, draggable as D0_2,
                        state.e.getValue() as Orientation, null, flag && state.b.f() != 0.0f,
                        reverseDirection, null, extra as E.o_2?, null)
                composerImpl.q(false)
                result
            }
        }
    }
}
