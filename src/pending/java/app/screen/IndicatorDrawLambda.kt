/*
 * Draws a progress arc plus an arrow for the fraction from fractionProvider, with alpha taken from
 * stateValue. Both modes derive the same angles and scale. Mode 0 sizes the arc with
 * RefreshIndicator constants and calls drawArrow, while every other mode takes sizes from U.h_2
 * and calls U.h_2.c. The drawing sits between drawContext.p().h() and a finally block that hands
 * previousSize to x_2.H, so that call runs even if drawing throws.
 */
package app.screen

import androidx.compose.runtime.State
import A.x_2
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import o0.O_2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class IndicatorDrawLambda(
    val fractionProvider: () -> Float,
    val stateValue: State<Float>,
    val color: Long,
    val drawOptions: O_2,
    val mode: Int
) : (q0.d_2) -> Unit {

    override fun invoke(scope: q0.d_2) {
        when (mode) {
            0 -> {
                val fraction = fractionProvider()
                // Fractions up to 0.4 give 0 and 1 or more give 1; for 0.7, (0.7 - 0.4) * 5 / 3 =
                // 0.5.
                val adjustedPercent = max(min(1.0f, fraction) - 0.4f, 0.0f) * 5 / 3
                // Stays 0 until the fraction's magnitude passes 1 and is capped at 2, so 1.5 gives
                // 0.5.
                val overshoot = (abs(fraction) - 1.0f).coerceIn(0.0f, 2.0f)
                // Tracing 0.7 gives (0.2 - 0.25 + 0) * 0.5 = -0.025. For 1.5, overshoot adds 0.5 -
                // 0.0625, giving (0.4 - 0.25 + 0.4375) * 0.5 = 0.29375.
                val rotation = (0.4f * adjustedPercent + -0.25f + (overshoot - overshoot.pow(2) / 4)) * 0.5f
                val fullCircle = 360f
                // For 0.7 this is (0.4 - 0.025) * 360 = 135, with startAngle -9, so drawArc gets a
                // sweep of 144.
                val endAngle = (0.8f * adjustedPercent + rotation) * fullCircle
                val scale = min(1.0f, adjustedPercent)
                val arrowParams = F1.d_2(endAngle, scale, 1)
                val alpha = stateValue.value
                val pivot = scope.c0()
                val drawContext = scope.V()
                val startAngle = rotation * fullCircle
                val previousSize = drawContext.v()
                drawContext.p().h()
                try {
                    (drawContext.b as k0.b_2).N(rotation, pivot)
                    val arcRadius = scope.T(RefreshIndicator.ArrowOffset)
                    val strokeWidth = RefreshIndicator.ArrowPadding
                    // Adds half the converted stroke width to the arc radius, so 20 and 4 give 22
                    // and bounds becomes a 44-wide square around center.
                    val radius = scope.T(strokeWidth) / 2.0f + arcRadius
                    val center = n9.l_2.u(scope.f())
                    val left = n0.c_2.d(center) - radius
                    val top = n0.c_2.e(center) - radius
                    val right = n0.c_2.d(center) + radius
                    val bottom = n0.c_2.e(center) + radius
                    val bounds = n0.d_2(left, top, right, bottom)
                    val topLeft = com.squareup.wire.o_2.e(left, top)
                    val arcSize = n9.l_2.f(bounds.e(), bounds.d())
                    val strokePx = scope.T(strokeWidth)
                    ChatAdapterUtils.drawArc(
                        scope,
                        color,
                        startAngle,
                        endAngle - startAngle,
                        topLeft,
                        arcSize,
                        alpha,
                        q0.h_2(strokePx, 0.0f, 0, 0, 26),
                        768
                    )
                    RefreshIndicator.drawArrow(scope, drawOptions, bounds, color, alpha, arrowParams)
                } finally {
                    x_2.H(drawContext, previousSize)
                }
            }

            else -> {
                val fraction = fractionProvider()
                val adjustedPercent = max(min(1.0f, fraction) - 0.4f, 0.0f) * 5 / 3
                val overshoot = (abs(fraction) - 1.0f).coerceIn(0.0f, 2.0f)
                val rotation = (0.4f * adjustedPercent + -0.25f + (overshoot - overshoot.pow(2) / 4)) * 0.5f
                val fullCircle = 360f
                val endAngle = (0.8f * adjustedPercent + rotation) * fullCircle
                val scale = min(1.0f, adjustedPercent)
                // Here arrowParams is built with 0 and then given endAngle and scale through its a
                // and b fields. Mode 0 passes those values to the F1.d_2 constructor instead.
                val arrowParams = F1.d_2(0)
                arrowParams.a = endAngle
                arrowParams.b = scale
                val alpha = stateValue.value
                val pivot = scope.c0()
                val drawContext = scope.V()
                val startAngle = rotation * fullCircle
                val previousSize = drawContext.v()
                drawContext.p().h()
                try {
                    (drawContext.b as k0.b_2).N(rotation, pivot)
                    // Radius and stroke come from U.h_2 rather than RefreshIndicator, so the modes
                    // can differ in size while sharing the angle math.
                    val arcRadius = scope.T(U.h_2.b)
                    val strokeWidth = U.h_2.a
                    val radius = scope.T(strokeWidth) / 2.0f + arcRadius
                    val center = n9.l_2.u(scope.f())
                    val left = n0.c_2.d(center) - radius
                    val top = n0.c_2.e(center) - radius
                    val right = n0.c_2.d(center) + radius
                    val bottom = n0.c_2.e(center) + radius
                    val bounds = n0.d_2(left, top, right, bottom)
                    val topLeft = com.squareup.wire.o_2.e(left, top)
                    val arcSize = n9.l_2.f(bounds.e(), bounds.d())
                    val strokePx = scope.T(strokeWidth)
                    ChatAdapterUtils.drawArc(
                        scope,
                        color,
                        startAngle,
                        endAngle - startAngle,
                        topLeft,
                        arcSize,
                        alpha,
                        q0.h_2(strokePx, 0.0f, 0, 0, 26),
                        768
                    )
                    U.h_2.c(scope, drawOptions, bounds, color, alpha, arrowParams)
                } finally {
                    x_2.H(drawContext, previousSize)
                }
            }
        }
    }
}
