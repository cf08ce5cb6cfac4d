/*
 * Turns a click into a dispatched ActionData. When enabled, it clears focus, asks an ArgumentSink
 * for a handler keyed by an EventKey, and passes the handler with its sink to the dispatcher. The
 * constructor sets the mode, and the mode picks the key and where the sink comes from. Mode 0 uses
 * POSITIVE and mode 1 uses NEGATIVE, each with a sink passed in directly. The action-state
 * constructor sets mode 2, which reads the sink from the state's tap and uses CONFIRM.
 */
package app.ui.components

import androidx.compose.ui.focus.FocusManager

import app.ui.binding.ActionData
import app.ui.binding.ArgumentSink
import app.ui.binding.CommonActionState

import ui.events.EventKey


class FocusActionLambda : () -> Unit {
    private val mode: Int
    private val enabled: Boolean
    /**
     * Holds a CommonActionState in mode 2 and an ArgumentSink otherwise, and invoke casts it
     * according to mode.
     */
    private val clickHandler: Any?
    private val focusManager: FocusManager
    private val dispatcher: (ActionData) -> Unit

    constructor(
        enabled: Boolean,
        actionState: CommonActionState,
        focusManager: FocusManager,
        dispatcher: (ActionData) -> Unit
    ) {
        this.mode = 2
        this.enabled = enabled
        this.clickHandler = actionState
        this.focusManager = focusManager
        this.dispatcher = dispatcher
    }

    constructor(
        enabled: Boolean,
        focusManager: FocusManager,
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

    /**
     * When enabled is false, nothing happens in any mode, so focus is also kept.
     */
    override fun invoke() {
        when (mode) {
            0 -> if (enabled) {
                focusManager.clearFocus()
                val eventKey = EventKey.POSITIVE
                val receiver = clickHandler as ArgumentSink
                val handlerResult = receiver.createActionHandler(eventKey)
                dispatcher(ActionData(handlerResult, receiver))
            }
            1 -> if (enabled) {
                focusManager.clearFocus()
                val eventKey = EventKey.NEGATIVE
                val receiver = clickHandler as ArgumentSink
                val handlerResult = receiver.createActionHandler(eventKey)
                dispatcher(ActionData(handlerResult, receiver))
            }
            else -> if (enabled) {
                // The sink comes from the action state and may be missing.
                val handler = (clickHandler as CommonActionState).tap
                if (handler != null) {
                    focusManager.clearFocus()
                    val handlerResult = handler.createActionHandler(EventKey.CONFIRM)
                    dispatcher(ActionData(handlerResult, handler))
                }
            }
        }
    }
}
