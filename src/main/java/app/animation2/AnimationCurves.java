/*
 * Holds four shared instances of a curve subclass that adds no state of its own; they differ only
 * in which static field holds them.
 */
package app.animation2;


public final class AnimationCurves extends AnimationCurve {
    public static final AnimationCurves linear = new AnimationCurves();
    public static final AnimationCurves easeIn = new AnimationCurves();
    public static final AnimationCurves easeOut = new AnimationCurves();
    public static final AnimationCurves easeInOut = new AnimationCurves();

    public AnimationCurves() {
        super();
    }
}
