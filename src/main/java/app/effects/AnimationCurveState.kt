/*
 * Resolves an animation curve into its kind plus parameter bindings. The init block picks exactly
 * one curve kind, keeps that kind's source object, and then evaluates the spring and bezier
 * params. Params for kinds not chosen are evaluated with a null param and 0.0F, so every binding
 * is non-null.
 */
package app.effects

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.CubicBezierCurve
import com.zoho.desk.platform.proto.ui.item.Curve
import com.zoho.desk.platform.proto.ui.item.KeyFrameProperty
import com.zoho.desk.platform.proto.ui.item.KeyFrames
import com.zoho.desk.platform.proto.ui.item.SpringCurve
import com.zoho.platform.data.state.property.AnimationCurveType
import kotlinx.coroutines.CoroutineScope

/**
 * The curve of an animation spec (an
 * AnimationSpecHandler's curve): its kind, the spring's damping and stiffness, the cubic bezier's
 * control points and the key frames as (timePercent, valuePercent) pairs.
 */
class AnimationCurveState(curve: Curve?, getStateVariable: (CardItem) -> ParamValue, coroutineScope: CoroutineScope) {
    /**
     * Chosen by the first set field in the order linear, easeIn, easeOut, easeInOut, spring,
     * cubicBezier, keyFrame. A null curve, or a curve with none of these set, gives EaseInOut.
     */
    val curveType: AnimationCurveType
    /**
     * Holds the SpringCurve only when curveType is Spring, and null otherwise.
     */
    val springOrKeyFrame: Any?
    val bezier: Any?
    val keyFrames: List<Pair<Int?, Int?>>
    /**
     * Damping and stiffness come from the spring when one is kept. Otherwise they are evaluated
     * from a null param with 0.0F.
     */
    val damping: ParamValue
    val stiffness: ParamValue
    /**
     * The four control points come from the cubic bezier when one is kept. Otherwise each is
     * evaluated from a null param with 0.0F.
     */
    val bezierX1: ParamValue
    val bezierY1: ParamValue
    val bezierX2: ParamValue
    val bezierY2: ParamValue

    /**
     * Every branch assigns all four of curveType, springOrKeyFrame, bezier and keyFrames, which
     * the vals require before they are read below.
     */
    init {
        val mainCurve = curve
        if (mainCurve == null) {
            this.curveType = AnimationCurveType.EaseInOut;
            this.springOrKeyFrame = null;
            this.bezier = null;
            this.keyFrames = emptyList<Pair<Int?, Int?>>() 
        } else {
            // The order sets precedence. A curve with both linear and spring set becomes Linear,
            // and its spring damping is then ignored.
            if (mainCurve.linear != null) {
                this.curveType = AnimationCurveType.Linear
                this.springOrKeyFrame = null
                this.bezier = null
                this.keyFrames = emptyList<Pair<Int?, Int?>>() 
            } else if (mainCurve.easeIn != null) {
                this.curveType = AnimationCurveType.EaseIn
                this.springOrKeyFrame = null
                this.bezier = null
                this.keyFrames = emptyList<Pair<Int?, Int?>>() 
            } else if (mainCurve.easeOut != null) {
                this.curveType = AnimationCurveType.EaseOut
                this.springOrKeyFrame = null
                this.bezier = null
                this.keyFrames = emptyList<Pair<Int?, Int?>>() 
            } else if (mainCurve.easeInOut != null) {
                this.curveType = AnimationCurveType.EaseInOut
                this.springOrKeyFrame = null
                this.bezier = null
                this.keyFrames = emptyList<Pair<Int?, Int?>>() 
            } else if (mainCurve.spring != null) {
                this.curveType = AnimationCurveType.Spring
                this.springOrKeyFrame = mainCurve.spring
                this.bezier = null
                this.keyFrames = emptyList<Pair<Int?, Int?>>() 
            } else if (mainCurve.cubicBezier != null) {
                this.curveType = AnimationCurveType.CubicBezier
                this.springOrKeyFrame = null
                this.bezier = mainCurve.cubicBezier
                this.keyFrames = emptyList<Pair<Int?, Int?>>() 
            } else if (mainCurve.keyFrame != null) {
                // keyFrames is the only data a KeyFrame curve keeps. springOrKeyFrame stays null
                // here.
                this.curveType = AnimationCurveType.KeyFrame
                this.springOrKeyFrame = null
                this.bezier = null
                
                // Extract keyframe properties
                val kf: KeyFrames = mainCurve.keyFrame!!
                val kfProps: List<KeyFrameProperty> = kf.keyFrameProperties
                // Each keyframe becomes a (timePercent, valuePercent) pair in source order. Every
                // other curve kind leaves keyFrames as an empty list.
                this.keyFrames = kfProps.map { prop ->
                    prop.timePercent to prop.valuePercent
                }
            } else {
                // Reached when the curve object exists but sets no known kind.
                this.curveType = AnimationCurveType.EaseInOut
                this.springOrKeyFrame = null
                this.bezier = null
                this.keyFrames = emptyList<Pair<Int?, Int?>>() 
            }
        }
        // The cast cannot fail, because springOrKeyFrame only ever holds a SpringCurve or null.
        val spring = this.springOrKeyFrame as SpringCurve?;
        // Worked example: a spring with damping param d gives getStateVariable(ValueVariable(d,
        // TypedValue with 0.0F)). A Linear curve passes null for d instead.
        this.damping = evaluateFloatParam(if (spring != null) spring.damping else null, 0.0F, getStateVariable);
        val spring1 = this.springOrKeyFrame as SpringCurve?;
        this.stiffness = evaluateFloatParam(if (spring1 != null) spring1.stiffness else null, 0.0F, getStateVariable);
        // Only the CubicBezier branch stores a non-null bezier, so the cast holds for every
        // branch.
        val bezier = this.bezier as CubicBezierCurve?;
        this.bezierX1 = evaluateFloatParam(if (bezier != null) bezier.x1 else null, 0.0F, getStateVariable);
        val bezier1 = this.bezier as CubicBezierCurve?;
        this.bezierY1 = evaluateFloatParam(if (bezier1 != null) bezier1.y1 else null, 0.0F, getStateVariable);
        val bezier2 = this.bezier as CubicBezierCurve?;
        this.bezierX2 = evaluateFloatParam(if (bezier2 != null) bezier2.x2 else null, 0.0F, getStateVariable);
        val bezier3 = this.bezier as CubicBezierCurve?;
        this.bezierY2 = evaluateFloatParam(if (bezier3 != null) bezier3.y2 else null, 0.0F, getStateVariable);
    }

}
