package app.ui.binding

/**
 * A component's tooltip (its property state and item) with the action key that shows it.
 */
class TooltipTrigger(val tooltip: TooltipNew, val triggerActionKey: String?)
