package app.viewaction

/**
 * Clears the focus of the edit items.
 */
object ClearFocusAction : ViewAction()
