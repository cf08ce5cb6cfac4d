package ui.events

/**
 * The events a component's action holder resolves into its action handler ([ZPActionHandler.type]):
 * dialog buttons, a list item's click, permission results, a tap.
 */
sealed class EventKey : ActionType() {
    object DEFAULT : EventKey()
    object CONFIRM : EventKey()
    object POSITIVE : EventKey()
    object NEGATIVE : EventKey()
    object DISMISS_ALERT : EventKey()
    object DISMISS_BOTTOM_SHEET : EventKey()
    object ON_ITEM_CLICK : EventKey()
    object ON_ITEM_LONG_CLICK : EventKey()
    object PERMISSION_GRANTED : EventKey()
    object PERMISSION_DENIED : EventKey()
}
