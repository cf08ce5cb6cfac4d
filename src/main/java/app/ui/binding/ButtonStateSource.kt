package app.ui.binding

/**
 * A FAB's holder, as a FAB group keeps it by key (written from its implementers FloatingActionButtonItem2 and
 * FloatingActionButtonState: no member is called through it).
 */
interface ButtonStateSource
