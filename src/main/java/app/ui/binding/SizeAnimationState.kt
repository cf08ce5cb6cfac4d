package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.SizeEffect
import kotlinx.coroutines.CoroutineScope

/**
 * The size animation an item's size carries (ItemSize.sizeAnimation), with the state lookup and
 * scope its values are resolved in.
 */
class SizeAnimationState(
    val effect: SizeEffect,
    val getStateVariable: (CardItem) -> ParamValue,
    val scope: CoroutineScope
)
