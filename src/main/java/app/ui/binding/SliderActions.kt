package app.ui.binding

/**
 * A default slider's actions: [onValueChange] while the value moves, [onValueChangeEnd] when it is
 * let go. Each is null when the slider defines no such action.
 */
data class SliderActions(
    val onValueChange: ArgumentSink?,
    val onValueChangeEnd: ArgumentSink?
)
