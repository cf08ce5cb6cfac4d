/*
 * Lists seven animation curve kinds as plain constants that carry no extra data.
 */
package com.zoho.platform.data.state.property

enum class AnimationCurveType {
    Linear,
    EaseIn,
    EaseOut,
    EaseInOut,
    Spring,
    CubicBezier,
    KeyFrame
}
