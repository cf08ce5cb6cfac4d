/*
 * Emits the given integer into the loader's sizeState as a static input param; for example, 24
 * becomes a static param holding 24.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope

suspend fun LoaderBinding.setIntValueAction(param: Int) {
    sizeState.emit(
        inputParam(
            ZPScope.Static,
            param
        )
    )
}
