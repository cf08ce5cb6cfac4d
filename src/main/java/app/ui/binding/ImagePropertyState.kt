/*
 * Resolves each image attribute once through getStateVariable, wrapping it in a ColorVariable or
 * ValueVariable with an empty TypedValue default, so later items change nothing here. Scale types
 * and caching are fed in as Static params built by inputParam. coroutineScope reaches only the
 * placeholder text's state.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPImageProperty
import kotlinx.coroutines.CoroutineScope

/**
 * An image view's property, each value resolved once at construction.
 */
class ImagePropertyState(
    property: ZPImageProperty?,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ImageState {
    override val tintColor: ParamValue = getStateVariable.invoke(ColorVariable(property?.tintColor, TypedValue()))
    private val scope = ZPScope.Static
    // Both scale types default to fit when the property is null or leaves them unset.
    private val scaleTypeValue = property?.scaleType ?: ZPImageProperty.ZPImageScaleType.fit
    /**
     * For a null property this resolves a Static param holding fit's enum number; scaleTypeValue
     * must be initialized first, as it is above.
     */
    override val scaleType: ParamValue = getStateVariable.invoke(
        ValueVariable(inputParam(scope, scaleTypeValue.value), TypedValue())
    )
    private val placeHolderImageScaleTypeValue = property?.placeHolderImageScaleType ?: ZPImageProperty.ZPImageScaleType.fit
    override val placeHolderImageScaleType: ParamValue = getStateVariable.invoke(
        ValueVariable(inputParam(scope, placeHolderImageScaleTypeValue.value), TypedValue())
    )
    /**
     * The property's own cache param is used when it is set; otherwise a Static true is used.
     */
    override val imageCacheEnabled: ParamValue = getStateVariable.invoke(
        ValueVariable(
            property?.isImageCacheEnabled ?: inputParam(scope, true),
            TypedValue()
        )
    )
    override val placeHolderText: TabDescriptor = TextPropertyState(property?.placeHolderTextProperty, getStateVariable, coroutineScope)
}
