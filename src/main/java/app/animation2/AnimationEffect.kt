package app.animation2

/**
 * The kind of an item's visibility effect (fade, scale, translate, rotate, size), as
 * VisibilityEffect and Visibility2 hold it.
 */
abstract class AnimationEffect
