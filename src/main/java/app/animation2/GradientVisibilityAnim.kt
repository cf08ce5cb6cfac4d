/*
 * Pairs optional enter and exit background-color effects; it does not extend AnimationEffect.
 */
package app.animation2

/**
 * Gradient visibility + animation (enter/exit transitions).
 */
data class GradientVisibilityAnim(
    val enter: BgColorEffect?,
    val exit: BgColorEffect?,
) {
    override fun toString(): String = "ZPGradientVisibilityAnim(enter=$enter, exit=$exit)"
}
