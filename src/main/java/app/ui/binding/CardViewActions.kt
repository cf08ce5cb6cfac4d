package app.ui.binding

/**
 * A card list's actions (ListLayoutState's card kind): the scroll-end action, null when the card
 * property has none.
 */
class CardViewActions(val onScrollEnd: ArgumentSink?)
