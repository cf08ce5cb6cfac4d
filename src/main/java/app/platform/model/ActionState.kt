package app.platform.model

/**
 * The state a screen keeps per list or tab key in its [StateCache]: a list's [ZPPagerEvent] or a
 * tab's [TabEvent] (the pager/tab role of the merged name `ActionState`; the action-holder role is
 * app.ui.binding.ActionState).
 */
abstract class ActionState
