package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPCommonAction

data class CommonActionState(
    val tap: ArgumentSink?,
    val doubleTap: ArgumentSink?,
    val longPress: ArgumentSink?
) {

    /**
     * A null action, or a missing gesture entry, passes null to that handler's setInputParam. Null
     * handlers are skipped.
     */
    fun applyEnabledState(action: ZPCommonAction?) {
        tap?.setInputParam(action?.onTap?.isEnabled)
        doubleTap?.setInputParam(action?.onDoubleTap?.isEnabled)
        longPress?.setInputParam(action?.onLongPress?.isEnabled)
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
