/*
 * Holds the arguments of a sizedContainer call so it can be run again with a Composer. invoke
 * passes the captured changed flags, with the lowest bit set, through updateChangedFlags; the
 * changed argument given to invoke is not used. Both when branches make the same call, so classId
 * does not change the result.
 */
package app.ui.progress

import androidx.compose.runtime.updateChangedFlags
import combinator.Modifier2
import graphics.BrushSpec
import navigation.sizedContainer
import runtime.ComposeFlags
import androidx.compose.runtime.Composer

// Recomposes the determinate circular indicator with the captured arguments.
class CircularIndicatorRestartLambda(
    val `$modifier`: Modifier2,
    val `$progress`: Float,
    val `$trackBrush`: BrushSpec,
    val `$progressBrush`: BrushSpec,
    val `$strokeWidth`: Float,
    val `$strokeCap`: Int,
    val `$$changed`: Int,
    val classId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            // The lowest bit is set on the captured flags before updateChangedFlags adjusts them.
            0 -> sizedContainer(`$modifier`, `$progress`, `$trackBrush`, `$progressBrush`, `$strokeWidth`, `$strokeCap`, composer, updateChangedFlags(`$$changed` or 1))
            else -> sizedContainer(`$modifier`, `$progress`, `$trackBrush`, `$progressBrush`, `$strokeWidth`, `$strokeCap`, composer, updateChangedFlags(`$$changed` or 1))
        }
    }
}
