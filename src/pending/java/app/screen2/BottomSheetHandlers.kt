/*
 * Routes one-argument calls by mode to the screen view model. Depending on the mode it hides the
 * top bottom sheet, resolves a variable, checks an auth provider, converts a theme color, looks up
 * a font, or runs an action. Action modes go through executeHandler, which either dispatches a
 * ready handler or runs a stored method through an ActionExecutor.
 */
package app.screen2

import callbacks.Variable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.platform.base.manager.ui.BottomSheetTransition
import common.RuntimeChecks
import app.action.ActionExecutor
import app.context.ActionContext
import factory.ActionFactory
import kotlin.jvm.internal.Lambda

class BottomSheetHandlers(
    val viewModel: ScreenViewModel,
    val mode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0, 5 -> {
                // Hides the top bottom sheet, if any, and reports whether one was shown
                return if (viewModel.bottomSheetsFlow.flow.value.isNotEmpty()) {
                    // lastOrNull picks the most recently added sheet; its transition is set to
                    // Hidden before navigation is cleared. The call returns true only when at
                    // least one sheet existed.
                    viewModel.bottomSheetsFlow.flow.value.lastOrNull()?.transitionState?.update(BottomSheetTransition.Hidden)
                    viewModel.clearNavigation()
                    true
                } else false
            }

            3, 4 -> {
                val variable = p1 as Variable
                return viewModel.resolveVariable(variable)
            }

            6 -> {
                val str = p1 as String
                RuntimeChecks.verify(viewModel.appInstance.authProviders.get(str))
                return null
            }

            7 -> {
                val themeColor = p1 as ZPThemeColor
                val isDarkTheme = viewModel.appInstance.resources().themeManager.darkModeFlow.flow.value as Boolean
                // Dark mode uses the dark color and falls back to the light one; light mode uses
                // only the light color. The result is null when no color applies.
                return if (isDarkTheme) {
                    (themeColor.getDarkColor() ?: themeColor.getLightColor())
                        ?.let { ActionFactory.convertColor(it) }
                } else themeColor.getLightColor()
                    ?.let { ActionFactory.convertColor(it) }
            }

            8 -> {
                val str = p1 as String
                return viewModel.appInstance.resources().fontManager.getFont(str)?.font
            }

            1, 2 -> return executeHandler(p1, viewModel)

            else -> {
                // Any unlisted mode also casts the argument to ActionContext, so another argument
                // type ends in ClassCastException.
                val executorData = p1 as ActionContext
                return executeHandler(executorData, viewModel)
            }
        }
    }


    private fun executeHandler(p1: Any?, viewModel: ScreenViewModel): TypedValue? {
        val executorData = p1 as ActionContext
        val params = executorData.params
        val handler = executorData.handler
        // A direct handler takes precedence: it is dispatched with the params and null is
        // returned.
        return if (handler != null) {
            viewModel.dispatchAction(handler, params)
            null
        } else {
            // Otherwise the method is looked up by methodId; with no match the result is null and
            // nothing runs. The context falls back to the engine's own, and the flow is archived
            // after the run before its value is returned.
            val method = viewModel.stateManager.value.findMethod(executorData.methodId)
            method?.let { method0 ->
                val methodEngine = viewModel.stateManager.value
                val executor = ActionExecutor(
                    methodEngine,
                    method0,
                    params,
                    executorData.context ?: methodEngine.context,
                    executorData.flowId
                )
                val runAction = executor.runAction(executor.firstAction)
                methodEngine.listener?.archiveMethod(executorData.flowId)
                runAction
            }
        }
    }
}
