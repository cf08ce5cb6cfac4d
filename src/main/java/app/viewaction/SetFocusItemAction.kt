package app.viewaction

/**
 * Moves the focus to the edit item with this key.
 */
data class SetFocusItemAction(val key: String) : ViewAction()
