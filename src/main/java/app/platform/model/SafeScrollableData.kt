package app.platform.model

/**
 * The two switches a screen state carries for its scrolling content; a screen is built with both
 * set (createScreen passes (true, true)).
 */
data class SafeScrollableData(val first: Boolean, val second: Boolean)
