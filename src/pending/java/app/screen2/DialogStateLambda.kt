/*
 * A zero-argument function whose kind picks the action. Kinds 0 and 2 call onDismiss on the view
 * model and return Unit. Kinds 1 and 3 run the same alert-clearing steps and return a Boolean. Any
 * other kind returns a new MethodEngine built from the view model's handlers, listeners, data
 * sources and screen binder. Callers get Unit, a Boolean or an engine depending on kind.
 */
package app.screen2

import app.proto.ComponentState
import app.action.MethodEngine
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DialogStateLambda(val viewModel: BottomSheetViewModel, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                viewModel.onDismiss()
                return Unit
            }

            1 -> {
                // Dismisses a visible alert; the result tells whether one was shown
                val alertController = viewModel.alertController
                val handled: Boolean
                // A non-null pendingList is the only condition checked. When it is null, nothing
                // is touched, onDismiss is not called and false is returned.
                if (alertController.pendingList != null) {
                    // M8.K_2.n gets a ScopeFlagSuspend for the controller first. Only then are its
                    // pendingList, owner and forgottenList nulled, the dialog property of
                    // groupIndexes cleared and onDismiss called. If groupIndexes is not a
                    // ComponentState, the cast throws after the fields are already null.
                    M8.K_2.n(
                        androidx.lifecycle.g0_2.j(alertController.hostViewModel as BottomSheetViewModel),
                        M8.X_2.c,
                        null,
                        ScopeFlagSuspend(alertController, null, 0),
                        2
                    )
                    alertController.pendingList = null
                    alertController.owner = null
                    alertController.forgottenList = null
                    val state = alertController.groupIndexes as ComponentState
                    state.applyDialogProperty(null)
                    viewModel.onDismiss()
                    handled = true
                } else {
                    handled = false
                }
                return handled
            }

            2 -> {
                viewModel.onDismiss()
                return Unit
            }

            // Identical to kind 1, including its Boolean result.
            3 -> {
                val alertController = viewModel.alertController
                val handled: Boolean
                if (alertController.pendingList != null) {
                    M8.K_2.n(
                        androidx.lifecycle.g0_2.j(alertController.hostViewModel as BottomSheetViewModel),
                        M8.X_2.c,
                        null,
                        ScopeFlagSuspend(alertController, null, 0),
                        2
                    )
                    alertController.pendingList = null
                    alertController.owner = null
                    alertController.forgottenList = null
                    val state = alertController.groupIndexes as ComponentState
                    state.applyDialogProperty(null)
                    viewModel.onDismiss()
                    handled = true
                } else {
                    handled = false
                }
                return handled
            }

            else -> {
                // Reached for any kind outside 0 to 3, negatives included. Each call builds a
                // fresh MethodEngine. The component state's source must be an E9.W_2 or the cast
                // throws.
                val eventHandlers = viewModel.eventHandlers
                val callback = ViewOffsetCallback(viewModel, 6)
                val componentState = viewModel.screenBinder.componentState()
                val dataSources = viewModel.dataSources
                val screenBinder = viewModel.screenBinder
                val renderer = screenBinder?.renderer
                val name = viewModel.screen.name
                val actionHandlers = viewModel.actionHandlers
                val screenKey = viewModel.screenKey
                val listeners = viewModel.listeners
                val source = componentState.source as E9.W_2
                val parentKey = viewModel.parentKey
                return MethodEngine(
                    eventHandlers,
                    actionHandlers,
                    screenKey,
                    viewModel,
                    listeners,
                    callback,
                    source,
                    dataSources,
                    parentKey,
                    renderer,
                    name
                )
            }
        }
    }
}
