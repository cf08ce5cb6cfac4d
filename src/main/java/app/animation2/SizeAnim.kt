/*
 * Holds optional width and height specs; VisibilityAnimRunner launches one animation per non-null
 * spec.
 */
package app.animation2


/**
 * Size animation.
 */
data class SizeAnim(
    val widthSpec: AnimationSpec2?,
    val heightSpec: AnimationSpec2?,
) : AnimationEffect() {
    override fun toString(): String = "Size(widthSpec=$widthSpec, heightSpec=$heightSpec)"
}
