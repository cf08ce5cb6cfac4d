package app.platform.model

/**
 * One position of a pager or tab row: the page, the offset fraction within it and the target
 * page. Pager and tab events start at StateEvent(0, 0f, 0).
 */
data class StateEvent(val page: Int, val offsetFraction: Float, val targetPage: Int)
