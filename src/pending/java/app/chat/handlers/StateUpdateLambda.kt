package app.chat.handlers

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.state.ToggleableState
import app.choice.ValueChoice
import app.geometry.PackedPoint
import app.state.ObservableState
import app.text.TextChecks
import app.util3.SemanticsKeys
import app.util3.SemanticsModifiers
import app.util3.SemanticsScope

/**
 * Applies an incoming value to a shared observable state, or reads that state out, choosing the
 * behaviour by kind. Most kinds cast the argument and store it. Kinds 0 and 4 instead call the
 * stored value as a function. Kinds 6, 8, 9 and 10 write semantics properties from the state. A
 * mismatched argument type throws ClassCastException.
 */
class StateUpdateLambda(private val state: ObservableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Any Number is accepted and narrowed, so an Int 3 becomes 3.0f before the stored
                // function runs, and that function's result is returned.
                val f = (o as Number).toFloat()
                @Suppress("UNCHECKED_CAST")
                return (state.value as (Float) -> Float)(f)
            }
            1 -> {
                val c = o as Configuration
                // Stores a copy, so later changes to the passed Configuration object do not reach
                // the state.
                val newConfig = Configuration(c)
                val compositionLocal = AndroidCompositionLocals_androidKt.a
                state.value = newConfig
                return Unit
            }
            2 -> {
                val k = (o as ValueChoice)
                val req = if (k.useSecond) k.second else k.first
                state.value = req
                return Unit
            }
            3 -> {
                val newS = o as List<*>
                if (state != null) {
                    state.value = newS
                }
                return Unit
            }
            4 -> {
                // Rebuilds a PackedPoint from its packed value before handing it to the stored
                // callback.
                val g = (o as PackedPoint).packedValue
                @Suppress("UNCHECKED_CAST")
                val callback = state.value as (PackedPoint) -> Any?
                callback(PackedPoint(g))
                return Unit
            }
            5 -> {
                val cs = o as androidx.compose.foundation.text.selection.s_2
                state.value = cs
                return Unit
            }
            6 -> {
                val l = o as SemanticsScope
                // The label is put only when TextChecks.isBlank rejects the text. The value is
                // then cast to String, so any other CharSequence type would throw.
                if (!TextChecks.isBlank(state.value as CharSequence)) {
                    val s = state.value as String
                    val set = SemanticsModifiers.properties
                    l.put(SemanticsKeys.labelKey, s)
                }
                return Unit
            }
            7 -> {
                val y = o as androidx.compose.ui.layout.s_2
                state.value = y
                return Unit
            }
            8 -> {
                val l = o as SemanticsScope
                val b = state.value as Boolean
                // True maps to On and false maps to Off, so this branch never produces
                // Indeterminate.
                val toggle = if (b) ToggleableState.On else ToggleableState.Off
                val set = SemanticsModifiers.properties
                val prop = SemanticsKeys.toggleStateKey
                val key = set[22]
                prop.assign(l, toggle)
                return Unit
            }
            9 -> {
                val l = o as SemanticsScope
                val b = state.value as Boolean
                SemanticsModifiers.setSelected(l, b)
                return Unit
            }
            10 -> {
                val l = o as SemanticsScope
                val b = state.value as Boolean
                // Uses the same mapping as kind 8, so kinds 8 and 10 write identical toggle
                // semantics.
                val toggle = if (b) ToggleableState.On else ToggleableState.Off
                val set = SemanticsModifiers.properties
                val prop = SemanticsKeys.toggleStateKey
                val key = set[22]
                prop.assign(l, toggle)
                return Unit
            }
            11 -> {
                // Ignores the argument and always stores true.
                state.value = true
                return Unit
            }
            12, 13, 14 -> {
                val nv = o as Boolean
                state.value = nv
                return Unit
            }
            else -> {
                // Every unlisted kind, including negative ones, narrows a Number to Float and
                // stores it.
                val f2 = (o as Number).toFloat()
                state.value = f2
                return Unit
            }
        }
    }
}
