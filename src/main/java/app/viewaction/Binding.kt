package app.viewaction

/**
 * What the engine hands the screen to act on a view: a view action, or an effect such as a
 * parallax translation.
 */
sealed class Binding
