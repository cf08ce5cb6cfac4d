package app.ui.binding

/**
 * The stroke data of a progress view item: its linear ([LinearProgressItem]) or circular
 * ([CircularProgressState]) kind, as the item's progress view sets it.
 */
interface StrokeStyle
