package app.animation2

/**
 * The kind of an item's visibility effect (fade, scale, translate, rotate, size), as
 * VisibilityEffect and Visibility2 hold it. Cut from the merged app.screen.scaffold name.
 */
abstract class AnimationEffect
