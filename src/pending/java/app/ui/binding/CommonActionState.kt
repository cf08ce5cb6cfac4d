package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPCommonAction

internal data class CommonActionState(
    val tap: ActionHandler?,
    val doubleTap: ActionHandler?,
    val longPress: ActionHandler?
) {

    /**
     * A null action, or a missing gesture entry, passes null to that handler's updateEnabled. Null
     * handlers are skipped.
     */
    fun applyEnabledState(action: ZPCommonAction?) {
        tap?.updateEnabled(action?.onTap?.isEnabled)
        doubleTap?.updateEnabled(action?.onDoubleTap?.isEnabled)
        longPress?.updateEnabled(action?.onLongPress?.isEnabled)
    }

    /**
     * The printed label is CommonActionNew, not the class name.
     */
    override fun toString() = StringBuilder().apply {
        append("CommonActionNew(")
        append("tap=$tap, ")
        append("doubleTap=$doubleTap, ")
        append("longPress=$longPress)")
    }.toString()
}
