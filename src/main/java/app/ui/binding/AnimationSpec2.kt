package app.ui.binding

/**
 * A stencil item's animation: a pulse ([PulseEffect]) or a shimmer ([ShimmerSpec]), as the item's
 * stencil view sets it.
 */
interface AnimationSpec2
