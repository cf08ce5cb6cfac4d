package app.animation2

/**
 * The curve of an AnimationSpec2: AnimationCurves' fixed easings, Spring, CubicBezier or
 * KeyFrames2. Cut from the merged app.screen.scaffold.ScreenComposablesKt name.
 */
abstract class AnimationCurve
