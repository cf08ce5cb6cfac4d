package argvalue

/**
 * A value a custom view reads from its properties or hands with its actions.
 */
sealed class ArgValue
