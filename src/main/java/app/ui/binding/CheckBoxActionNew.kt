/*
 * Forwards the checkbox's onCheckChange enabled flag, which may be null, to an optional argument
 * sink.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPCheckBoxAction

data class CheckBoxActionNew(
    val checkChange: ArgumentSink?,

    ) {

    fun dispatchCheckChange(action: ZPCheckBoxAction?){
        checkChange?.setInputParam(action?.onCheckChange?.isEnabled);
    }
}
