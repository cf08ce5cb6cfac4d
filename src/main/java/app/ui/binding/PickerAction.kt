package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPPickerViewAction

data class PickerAction(
    val listener: ArgumentSink?
) {

    /**
     * Passes the enabled parameter of the action's value-change action to [listener].
     */
    fun dispatchValueChange(action: ZPPickerViewAction?) {
        // Nothing is sent without a listener. A null action passes null.
        listener?.setInputParam(
            action
                ?.onValueChange
                ?.isEnabled
        )
    }

    override fun toString(): String =
        "PickerActionNew(onValueChange=$listener)"
}
