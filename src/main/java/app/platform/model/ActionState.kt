package app.platform.model

/**
 * The state a screen keeps per list or tab key in its [StateCache]: a list's [ZPPagerEvent] or a
 * tab's [TabEvent] (not the action holder app.ui.binding.ActionState).
 */
abstract class ActionState
