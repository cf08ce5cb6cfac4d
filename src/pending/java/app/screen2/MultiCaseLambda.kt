/*
 * A two-argument lambda whose behavior is chosen by kind, with first and second as the values it
 * captures. Kind 0 stores a pair of floats into state, and kind 1 dispatches the two offsets
 * through StringFormatter. Any other kind compares two descriptors with the captured ones.
 */
package app.screen2

import app.screen.DispatchLambda
import app.callbacks.StringFormatter
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import tracking.GroupTracker

class MultiCaseLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Arguments arrive as Number and are converted, so an Int 3 becomes 3.0f. The
                // first value is also copied into the FloatRef so the caller can read it
                // afterwards.
                val firstValue = (p1 as Number).toFloat()
                val secondValue = (p2 as Number).toFloat()
                val rootHolder = first as ScreenStateHolder
                (rootHolder.values.firstValue as MutableFloatState).floatValue = firstValue
                (rootHolder.values.secondValue as MutableFloatState).floatValue = secondValue
                val floatRef = second as Ref.FloatRef
                floatRef.element = firstValue
                return Unit
            }
            1 -> {
                val dX = p1 as Float?
                val dY = p2 as Float?
                val groupTracker = first as GroupTracker
                val configState = second as MutableState<*>
                StringFormatter.dispatch(groupTracker, configState, false, DispatchLambda(groupTracker, configState, dX, dY, 10), 2)
                return Unit
            }
            else -> {
                val name1 = p1 as DeclarationDescriptor
                val name2 = p2 as DeclarationDescriptor
                // Returns true only when each descriptor equals its captured counterpart, position
                // by position.
                return name1 == first as CallableDescriptor &&
                    name2 == second as CallableDescriptor
            }
        }
    }

}
