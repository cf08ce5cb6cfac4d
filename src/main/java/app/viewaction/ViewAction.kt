package app.viewaction

/**
 * An action the engine asks one view to perform, addressed by the view's key.
 */
sealed class ViewAction : Binding()
