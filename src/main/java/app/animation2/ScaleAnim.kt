/*
 * Describes separate X and Y scale changes that share one spec; any bound may be null.
 */
package app.animation2


/**
 * Scale animation.
 */
data class ScaleAnim(
    val spec: AnimationSpec2,
    val fromX: Float?,
    val toX: Float?,
    val fromY: Float?,
    val toY: Float?,
) : AnimationEffect() {
    override fun toString(): String =
        "Scale(spec=$spec, fromX=$fromX, toX=$toX, fromY=$fromY, toY=$toY)"
}
