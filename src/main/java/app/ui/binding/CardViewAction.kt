/*
 * Carries one optional ArgumentSink for the scroll-end event; it may be null.
 */
package app.ui.binding

data class CardViewAction(val onScrollEnd: ArgumentSink?)
