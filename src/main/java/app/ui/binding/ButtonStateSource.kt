package app.ui.binding

/**
 * A FAB's holder, as a FAB group keeps it by key (its implementers are FloatingActionButtonItem2 and
 * FloatingActionButtonState: no member is called through it).
 */
interface ButtonStateSource
