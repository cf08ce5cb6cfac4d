/*
 * Describes a rotation between two optional angles, timed by one spec.
 */
package app.animation2


/**
 * Rotation animation.
 */
data class RotateAnim(
    val spec: AnimationSpec2,
    val fromAngle: Float?,
    val toAngle: Float?,
) : AnimationEffect() {
    override fun toString(): String = "Rotate(spec=$spec, fromAngle=$fromAngle, toAngle=$toAngle)"
}
