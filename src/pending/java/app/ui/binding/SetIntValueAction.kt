package app.ui.binding

import com.squareup.wire.o_2
import com.zoho.desk.platform.proto.type.ZPScope

/**
 * Wraps the int as a Static-scoped value before passing it to sizeState.
 */
suspend fun LoaderBinding.setIntValueAction(param: Int) {
    sizeState.m(
        null, o_2.q(
            ZPScope.Static,
            param
        )
    )
}
