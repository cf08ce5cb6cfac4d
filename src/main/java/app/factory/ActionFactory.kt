package app.factory

/**
 * The common type of a screen's status-bar data (EdgeToEdge, SafeDrawing), as
 * ZPlatformScreenData.statusBarData holds it.
 */
abstract class ActionFactory
