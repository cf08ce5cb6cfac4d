package app.ui.callbacks

/**
 * A value a component binds: read from a state flow ([StateValue]) or fixed ([StaticValue]).
 */
sealed class ParamValue
