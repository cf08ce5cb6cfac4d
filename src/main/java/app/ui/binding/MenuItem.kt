package app.ui.binding

/** A FAB menu's entry (written from its implementer, MenuItemData). */
interface MenuItem
