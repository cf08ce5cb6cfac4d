package app.animation2

import app.screen.scaffold.ScreenComposablesKt

/**
 * Timeline of animation keyframes.
 */
data class KeyFrames2(
    val frames: ArrayList<AnimationKeyFrame2>,
) : ScreenComposablesKt() {
    /**
     * Prints as KeyFrames, without the 2, unlike the class name.
     */
    override fun toString(): String = "KeyFrames(frames=$frames)"
}
