package screens

/**
 * The listener a drawer screen passes on to its panel and its paths' screens (renderDrawerScreen's
 * `listener`/`parentListener`, ScreenContentLambda2's callbacks):
 * none of its callers calls a member of it.
 */
interface ScreenListener
