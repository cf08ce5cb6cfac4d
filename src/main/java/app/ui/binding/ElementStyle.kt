package app.ui.binding

/**
 * A ZPStyle_v1 style's animated colours beside its [ViewStyleSource] values ([ItemStyleBinder], the
 * live [ItemStyleState]): the background colour's and the gradient's colour animations, and the
 * updates a later style pushes in.
 */
interface ElementStyle : StyleBinder {
    val backgroundAnimation: ColorAnimationItem?

    val gradientAnimation: ColorAnimationItem?
}
