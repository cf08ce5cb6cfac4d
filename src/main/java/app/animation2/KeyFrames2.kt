package app.animation2


/**
 * Timeline of animation keyframes.
 */
data class KeyFrames2(
    val frames: ArrayList<KeyFrame>,
) : AnimationCurve() {
    /**
     * Prints as KeyFrames, without the 2, unlike the class name.
     */
    override fun toString(): String = "KeyFrames(frames=$frames)"
}
