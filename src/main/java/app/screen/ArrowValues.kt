package app.screen

/**
 * Written from its callers (ProgressArc, drawArrow; material3's own is internal): the pull indicator's
 * arrow head, turned by [rotation] degrees around the arc and sized by [scale].
 */
class ArrowValues(val rotation: Float, val scale: Float)
