package app.ui.binding

import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ParamValue
import com.zoho.platform.data.state.property.ImageType
import kotlinx.coroutines.flow.StateFlow

/**
 * An image item's bound state (what the item dispatcher casts an image's holder to): its sources (url with headers and authorization, asset
 * image, raw data) and which one to draw, the placeholder, the property, the tooltip, the dropdown
 * and the actions, as its two holders (ImageViewItem, ImageItemBinder) override them.
 */
interface ImageItemSource : ItemHolder {
    val urlValue: ParamValue
    val headers: Map<String, ParamValue>
    val authorizationValue: ParamValue
    val hasAuthorization: Boolean
    /** Runs the url's authorization method; its string result, or null. */
    val retryAction: () -> String?
    val placeHolderImageValue: ParamValue
    val placeHolderTextValue: ParamValue
    val imageValue: ParamValue
    val rawDataValue: ParamValue
    val imageTypeState: StateFlow<ImageType>
    val tooltipBinding: TooltipTrigger?
    val dropdownBinding: DatePickerConfig?
    val propertyBinder: ImageState
    val actionBinding: CommonActionState
    val loadSuccessAction: ArgumentSink?
    val loadFailureAction: ArgumentSink?
}
