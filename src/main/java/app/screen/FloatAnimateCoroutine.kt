/*
 * Snaps a float Animatable straight to a given value when run, with no animation; every switching
 * id takes the same snapTo call.
 */
package app.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class FloatAnimateCoroutine(
    private val `$switchingId`: Int,
    private val `$counter`: Animatable<Float, AnimationVector1D>,
    private val `$value`: Float
) {
    suspend fun run() {
        when (`$switchingId`) {
            0 -> `$counter`.snapTo(`$value`)
            else -> `$counter`.snapTo(`$value`)
        }
    }
}
