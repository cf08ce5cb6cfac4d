package app.animation2

/**
 * The curve of an AnimationSpec2: AnimationCurves' fixed easings, Spring, CubicBezier or
 * KeyFrames2.
 */
abstract class AnimationCurve
