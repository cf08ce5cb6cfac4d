package app.ui.components

import androidx.compose.ui.focus.b_2

import app.ui.binding.ActionData
import app.ui.binding.ArgumentSink
import app.ui.binding.CommonActionState

import ui.events.EventKey

import focus.FocusController

/**
 * Mode 0 sends a positive event, mode 1 a negative one, and any other mode a confirm. Nothing
 * happens in any mode while enabled is false.
 */
class FocusActionLambda : () -> Unit {
    private val mode: Int
    private val enabled: Boolean
    private val clickHandler: Any?
    private val focusManager: FocusController
    private val dispatcher: (ActionData) -> Unit

    constructor(
        enabled: Boolean,
        actionState: CommonActionState,
        focusManager: FocusController,
        dispatcher: (ActionData) -> Unit
    ) {
        // Objects built from an action state always take the confirm branch.
        this.mode = 2
        this.enabled = enabled
        this.clickHandler = actionState
        this.focusManager = focusManager
        this.dispatcher = dispatcher
    }

    /**
     * With this constructor only modes 0 and 1 fit, because any other mode casts clickHandler to
     * CommonActionState.
     */
    constructor(
        enabled: Boolean,
        focusManager: FocusController,
        sink: ArgumentSink,
        dispatcher: (ActionData) -> Unit,
        mode: Int
    ) {
        this.mode = mode
        this.enabled = enabled
        this.focusManager = focusManager
        this.clickHandler = sink
        this.dispatcher = dispatcher
    }

    override fun invoke() {
        when (mode) {
            0 -> if (enabled) {
                (focusManager as b_2).a()
                val eventKey = EventKey.POSITIVE
                val receiver = clickHandler as ArgumentSink
                val handlerResult = receiver.resolve(eventKey)
                // The dispatched data carries the same sink that resolved the event.
                dispatcher(ActionData(handlerResult, receiver))
            }
            1 -> if (enabled) {
                (focusManager as b_2).a()
                val eventKey = EventKey.NEGATIVE
                val receiver = clickHandler as ArgumentSink
                val handlerResult = receiver.resolve(eventKey)
                dispatcher(ActionData(handlerResult, receiver))
            }
            else -> if (enabled) {
                // The sink comes from the action state and may be missing.
                val handler = (clickHandler as CommonActionState).sink
                // When the sink is missing, neither the focus call nor the dispatch happens.
                if (handler != null) {
                    (focusManager as b_2).a()
                    val handlerResult = handler.resolve(EventKey.CONFIRM)
                    dispatcher(ActionData(handlerResult, handler))
                }
            }
        }
    }
}
