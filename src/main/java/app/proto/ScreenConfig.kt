package app.proto

/**
 * The configuration a [app.screen.ScreenState] carries: the store its items read the app's theme from.
 */
interface ScreenConfig {
    val store: Any
}
