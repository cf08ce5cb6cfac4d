/*
 * Emits value, wrapped as a Static input param, into the style's stroke cap state.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope

suspend fun setIntParamJob(style: CircularLoaderStyle, value: Int) {
    style.strokeCapState.emit(inputParam(ZPScope.Static, value))
}
