/*
 * Describes an opacity change timed by one spec; either alpha bound may be null.
 */
package app.animation2


/**
 * Fade animation (opacity).
 */
data class FadeAnim(
    val spec: AnimationSpec2,
    val fromAlpha: Float?,
    val toAlpha: Float?,
) : AnimationEffect() {
    override fun toString(): String = "Fade(spec=$spec, fromAlpha=$fromAlpha, toAlpha=$toAlpha)"
}
