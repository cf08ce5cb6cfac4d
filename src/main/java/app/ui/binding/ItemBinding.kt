package app.ui.binding

/**
 * A style's per-corner radius animations (beside its BreadCrumbListDataBridge values), each null
 * when that corner has no animation. Written from its implementers (CornerRadiusAnimated builds
 * them; CornerRadiusState has none).
 */
interface ItemBinding {
    val topLeftAnimation: ValueAnimationBinding?
    val topRightAnimation: ValueAnimationBinding?
    val bottomLeftAnimation: ValueAnimationBinding?
    val bottomRightAnimation: ValueAnimationBinding?
}
