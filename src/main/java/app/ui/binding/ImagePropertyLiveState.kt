/*
 * Pairs each image attribute with a MutableStateFlow of its input param and a StateValue built
 * from that flow through ComposeBridgeUtils.createParamStateFlow, getStateVariable and
 * coroutineScope. Writers replace the param in the public flow, and the StateValue the renderer
 * reads follows it. A missing property gives static defaults: a tint param with no value, fit for
 * both scale types, and caching on.
 */
package app.ui.binding

import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPImageProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An image view's property that follows its item: each value is a flow that later items push
 * into (in [coroutineScope]); ImageItemBinder, ImagePropertyBinder and the two scale-type setters
 * write them.
 */
class ImagePropertyLiveState(
    property: ZPImageProperty?,
    getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
) : ImageState {
    /**
     * Declared before tintColor because property initializers run in order, and the StateValue
     * below reads this flow when it is built.
     */
    val tintColorState: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(property?.tintColor ?: inputParam(ZPScope.Static, null))
    /**
     * The raw value is the property's own tint value, which is null when the default param is
     * used.
     */
    override val tintColor: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(tintColorState, getStateVariable, coroutineScope), property?.tintColor?.value_, null)

    // Both scale types default to fit.
    val scaleTypeState: MutableStateFlow<ZPInputParam> = ComposeBridgeUtils.createScopedParam(
        (property?.scaleType ?: ZPImageProperty.ZPImageScaleType.fit).value, ZPScope.Static)
    override val scaleType: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(scaleTypeState, getStateVariable, coroutineScope), null, null)

    val placeHolderScaleType: MutableStateFlow<ZPInputParam> = ComposeBridgeUtils.createScopedParam(
        (property?.placeHolderImageScaleType ?: ZPImageProperty.ZPImageScaleType.fit).value, ZPScope.Static)
    override val placeHolderImageScaleType: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(placeHolderScaleType, getStateVariable, coroutineScope), null, null)

    /**
     * Caching defaults to a Static true param, and the raw value passed below stays null in that
     * case.
     */
    val imageCacheEnabledState: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(property?.isImageCacheEnabled ?: inputParam(ZPScope.Static, true))
    override val imageCacheEnabled: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(imageCacheEnabledState, getStateVariable, coroutineScope),
        property?.isImageCacheEnabled?.value_, null)

    /**
     * The placeholder text's style is built in the same coroutineScope as the flows above.
     */
    override val placeHolderText: TextPropertyState =
        TextPropertyState(property?.placeHolderTextProperty, getStateVariable, coroutineScope)
}
