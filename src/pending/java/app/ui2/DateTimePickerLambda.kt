/*
 * In variant 0, a picked date is stored as the selected date. Once both parts of the time of day
 * are known, the date is combined with them in the captured zone and handed to
 * ComposableHelpers.notifyIfEnabled. The other variant runs during composition and builds the
 * animated content for one target state of a transition, keeping its derived values in composer
 * slots between recompositions. Every constructor field is untyped and is cast according to the
 * variant, so a caller must pass the types that branch expects, or the casts throw.
 */
package app.ui2

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

import app.ui.binding.ScopeSource
import ui.events.DateResult
import app.screen.ScreenState
import com.zoho.desk.asap.asap_tickets.databinders.BindUtils
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker
import java.util.TimeZone

/**
 * Serves two callbacks, picked by [variant]: 0 handles a date chosen in the picker,
 * any other value draws the content of one animated state.
 */
class DateTimePickerLambda(
    val sourceOrTransition: Any?,
    val timeZoneOrTarget: Any?,
    val selectedDateOrTransform: Any?,
    val timeOrScope: Any?,
    val screenStateOrStateHolder: Any?,
    val pickerOrContent: Any?,
    val variant: Int
) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(first: Any?, second: Any?) {
        when (variant) {
            0 -> {
                // first is the picked timestamp as any Number, and second says whether the result
                // clears. Other types raise ClassCastException.
                val timestamp = (first as Number).toLong()
                val shouldClear = second as Boolean
                // The selected date is replaced on every pick, even when nothing is reported
                // below.
                val newSelectedDate: TypedValue = TypedValue(timestamp = timestamp)
                (selectedDateOrTransform as MutableState<TypedValue>).value = newSelectedDate
                // The time state holds a Pair of hour and minute. Either part may be null, but the
                // pair itself may not, because the casts below would fail.
                val timeState = timeOrScope as MutableState<*>

                // Only a date with a chosen time of day is reported.
                if ((timeState.value as Pair<*, *>).first != null && (timeState.value as Pair<*, *>).second != null) {
                    val scope = (sourceOrTransition as ScopeSource).state().scope
                    val hour = ((timeState.value as Pair<*, *>).first!! as Number).toInt()
                    val minute = ((timeState.value as Pair<*, *>).second!! as Number).toInt()
                    val timezone = timeZoneOrTarget as TimeZone

                    val dateTime = BindUtils.dateAtTimeOfDay(timestamp, hour, minute, timezone)
                    val result = DateResult(dateTime, shouldClear)
                    val pickerItem = pickerOrContent as ZPDateTimePicker
                    val screenState = screenStateOrStateHolder as ScreenState
                    // A new PickerValueChangeHandler with variant 2 is built for each report. The
                    // scope comes from the ScopeSource's current state.
                    ComposableHelpers.notifyIfEnabled(
                        scope,
                        result,
                        PickerValueChangeHandler(screenState, pickerItem, 2)
                    )
                }
            }
            else -> {
                val composer = first as Composer
                // When the low two bits of the flags equal 2 and composer.skipping is true, only
                // composer.N() runs. For example, flags 6 give 6 and 3 = 2, so the call can be
                // skipped, while flags 7 give 3 and the content is built.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.N()
                } else {
                    val composerImpl = composer as ComposerImpl
                    var transformValue = composerImpl.J()
                    val empty = Composer.Empty
                    val transformFactory = selectedDateOrTransform as Function1<Any?, Any?>
                    val scope = timeOrScope as y.k
                    // Composer.Empty marks an empty slot, so the transform is built once and then reused.
                    if (transformValue === empty) {
                        transformValue = transformFactory.invoke(scope) as y.r_2
                        composerImpl.d0(transformValue)
                    }
                    val transform = transformValue as y.r_2
                    val transition = sourceOrTransition as z.m0_2
                    val currentState = transition.f().c()
                    val target = timeZoneOrTarget
                    // Each remembered value follows the transform's pattern: it is rebuilt and
                    // passed to d0 when its slot holds Composer.Empty, or when the check before it
                    // returns true. Slots are matched by position, so these reads must stay in the
                    // same order on every composition.
                    val targetChanged = composerImpl.g(currentState == target)
                    var exitValue = composerImpl.J()
                    if (targetChanged || exitValue === empty) {
                        // If the transition's current state equals target, the fixed y.F_2.b is
                        // used. Otherwise the b field of a freshly built transform is used,
                        // separate from the cached one.
                        exitValue = if (transition.f().c() == target) y.F_2.b else (transformFactory.invoke(scope) as y.r_2).b
                        composerImpl.d0(exitValue)
                    }
                    val exit = exitValue as y.F_2
                    var holderValue = composerImpl.J()
                    val targetState = transition.d
                    // The holder is created only once, from whether target is the transition's
                    // target state. Later compositions reuse it and only refresh its value at the
                    // setValue call below.
                    if (holderValue === empty) {
                        val isTarget = target == targetState.getValue()
                        holderValue = y.h_2(isTarget)
                        composerImpl.d0(holderValue)
                    }
                    val visibilityHolder = holderValue as y.h_2
                    val enter = transform.a
                    val baseModifier = i0.o_2.a
                    val transformChanged = composerImpl.h(transform)
                    var layoutValue = composerImpl.J()
                    if (transformChanged || layoutValue === empty) {
                        layoutValue = F.P0_2(transform, 14)
                        composerImpl.d0(layoutValue)
                    }
                    val layoutModifier = androidx.compose.ui.layout.t.k(
                        baseModifier,
                        layoutValue as Function3<Any?, Any?, Any?, Any?>
                    )
                    val isTarget = target == targetState.getValue()
                    // This runs on every composition, so the reused holder follows the
                    // transition's current target.
                    visibilityHolder.a.setValue(isTarget)
                    val contentModifier = layoutModifier.i(visibilityHolder)
                    val targetInstanceChanged = composerImpl.h(target)
                    var visibilityValue = composerImpl.J()
                    if (targetInstanceChanged || visibilityValue === empty) {
                        visibilityValue = G.g_2(target, 4)
                        composerImpl.d0(visibilityValue)
                    }
                    val visibility = visibilityValue as Function1<Any?, Any?>
                    val exitChanged = composerImpl.f(exit)
                    var exitPolicyValue = composerImpl.J()
                    if (exitChanged || exitPolicyValue === empty) {
                        exitPolicyValue = m6.f_2(exit, 6)
                        composerImpl.d0(exitPolicyValue)
                    }
                    val exitPolicy = exitPolicyValue as Function2<Any?, Any?, Any?>
                    val stateHolder = screenStateOrStateHolder as g0.r_2
                    val content = pickerOrContent as e0.b_2
                    androidx.compose.animation.a_2.a(
                        transition,
                        visibility,
                        contentModifier,
                        enter,
                        exit,
                        exitPolicy,
                        e0.c_2.c(-616195562, composerImpl, N.o0_2(stateHolder, target, scope, content, 6)),
                        composerImpl,
                        12582912
                    )
                }
            }
        }
    }
}
