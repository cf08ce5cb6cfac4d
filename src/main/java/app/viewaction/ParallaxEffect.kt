/*
 * Binding that holds a parallax translation amount for the view with this key.
 */
package app.viewaction

internal data class ParallaxEffect(val parallaxTranslation: Float, val viewKey: String): Binding()
