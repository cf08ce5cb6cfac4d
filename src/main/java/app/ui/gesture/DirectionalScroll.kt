package app.ui.gesture

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.zoho.desk.platform.proto.ui.item.ZPDirection

/** Hands a pager's scrolls along [direction] to the screen's scroll [handler], when it has one. */
fun Modifier.directionalScroll(handler: NestedScrollConnection?, direction: ZPDirection): Modifier =
    if (handler == null) this else nestedScroll(handler)
