package app.effects

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.AnimationOptions
import kotlinx.coroutines.CoroutineScope

/**
 * An animation spec's repeat options as bindings (the options AnimationSpecHandler builds,
 * read by ComposeStateMappers' toAnimationSpec): auto-reverse (false when absent)
 * and the repeat count (0 when absent).
 */
class AnimationOptionsState(options: AnimationOptions?, getStateVariable: (CardItem) -> ParamValue, coroutineScope: CoroutineScope) {
    val autoreverse: ParamValue = getStateVariable(ValueVariable(options?.autoreverse, TypedValue(boolValue = false)))
    val repeatCount: ParamValue = getStateVariable(ValueVariable(options?.repeatCount, TypedValue(intValue = 0)))
}
