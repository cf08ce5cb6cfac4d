package app.ui.binding

/** A FAB menu's entry (its implementer is MenuItemData). */
interface MenuItem
