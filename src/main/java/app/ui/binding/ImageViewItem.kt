/*
 * Adapts an image view description into the state objects an image renderer reads. At
 * construction, the URL, headers, authorization key, placeholders, image and raw data each become
 * a state variable through data.getStateVariable. Tooltip, dropdown and load callbacks are built
 * only where the view defines them. The overridden properties hand these same objects back, and
 * bindItem later pushes a newer item's image view into them by launching ImageSourceSync on the
 * shared scope.
 */
package app.ui.binding

import kotlinx.coroutines.launch
import actions.ActionFactory
import app.flow2.ItemListener
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import app.ui.callbacks.ViewStateGenerationData
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.flow.MutableStateFlow
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPImageView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.platform.data.state.property.ImageType

class ImageViewItem(
    override val key: String,
    view: ZPImageView,
    override val style: ViewStyleSource,
    private val container: ItemSize,
    data: ViewStateGenerationData,
    private val owner: AccessibilityState
) : ImageItemSource, ItemListener {
    private val stateGetter = data.getStateVariable
    private val callback = data.invokeMethodCall
    /**
     * A view without a url still gets a state here, built around a null value with an empty
     * TypedValue.
     */
    private val source: ParamValue = stateGetter(ValueVariable(view.url?.url, TypedValue()))
    // Each request header is resolved to its own state variable
    override val headers: SnapshotStateMap<String, ParamValue> = SnapshotStateMap<String, ParamValue>().apply {
        // A missing header map yields an empty state map; header names stay as keys and only the
        // values are resolved.
        putAll((view.url?.headers ?: emptyMap()).mapValues { stateGetter(ValueVariable(it.value, TypedValue())) })
    }
    override val authorizationValue: ParamValue = stateGetter(ValueVariable(view.url?.authorization?.authorizationKey, TypedValue()))
    /**
     * The flag depends only on whether the view declares an authorization key, not on what that
     * key resolves to.
     */
    private val isAuthorized: Boolean = view.url?.authorization?.authorizationKey != null
    private val placeholderImage: ParamValue = stateGetter(ValueVariable(view.url?.placeHolderImage, TypedValue()))
    override val retryAction = ImageAuthorizationLambda(callback, view)
    private val placeholderText: ParamValue = stateGetter(ValueVariable(view.url?.placeHolderText, TypedValue()))
    private val image: ParamValue = stateGetter(ValueVariable(view.image, TypedValue()))
    private val rawData: ParamValue = stateGetter(ValueVariable(view.rawData, TypedValue()))
    /**
     * Raw data takes precedence over url, and url over asset: a view with both rawData and url
     * starts as RAW_DATA, and one with neither starts as ASSET.
     */
    internal val imageType: MutableStateFlow<ImageType> = MutableStateFlow(if (view.rawData != null) ImageType.RAW_DATA else if (view.url != null) ImageType.URL else ImageType.ASSET)
    private val tooltip: TooltipTrigger? = view.tooltipProperty?.let {
        val state = TooltipState(it.tooltip?.property_, stateGetter, data.coroutineScope)
        val key = TooltipNew(state, it.tooltip?.item)
        TooltipTrigger(key, it.triggerActionKey)
    }
    private val dropdown: DatePickerConfig? = view.dropdownProperty?.let {
        // The two branches differ only in the number passed to ItemsUpdateLambda, chosen by
        // data.isLive.
        if (data.isLive) {
            DropdownState2(it, ItemsUpdateLambda(data, 1), data)
        } else {
            DropdownState2(it, ItemsUpdateLambda(data, 0), data)
        }
    }
    /**
     * Properties initialize top to bottom, so this field must stay above property and action,
     * which read it; placed after them, they would receive null.
     */
    private val coroutineScope = data.coroutineScope
    private val property: ImageState = ImagePropertyState(view.property_, stateGetter, coroutineScope)
    private val action: CommonActionState = ActionFactory.createCommonAction(view.action, stateGetter, coroutineScope)
    /**
     * Null when the view has no url or defines no success handler; the failure handler below
     * follows the same rule.
     */
    private val onLoadSuccess: ArgumentSink? = view.url?.onImageLoadSuccess?.let {
        ActionFactory.createAction(it, stateGetter, coroutineScope)
    }
    private val onLoadFailure: ArgumentSink? = view.url?.onImageLoadFailure?.let {
        ActionFactory.createAction(it, stateGetter, coroutineScope)
    }

    override val rawDataValue: ParamValue get() = rawData

    override val imageValue: ParamValue get() = image

    override val placeHolderTextValue: ParamValue get() = placeholderText

    override val loadFailureAction: ArgumentSink? get() = onLoadFailure

    override val actionBinding: CommonActionState get() = action

    override val size: ItemSize get() = container

    override val tooltipBinding: TooltipTrigger? get() = tooltip

    override val urlValue: ParamValue get() = source

    override val dropdownBinding: DatePickerConfig? get() = dropdown

    override val hasAuthorization: Boolean get() = isAuthorized

    override val placeHolderImageValue: ParamValue get() = placeholderImage

    override val propertyBinder: ImageState get() = property

    override val imageTypeState: MutableStateFlow<ImageType> get() = imageType

    override fun bindItem(item: ZPItem) {
        // Items without an image view are ignored.
        val imageViewInfo = item.imageView ?: return
        // The sync runs in a coroutine, so the states change after bindItem returns, not during
        // it.
        coroutineScope.launch { ImageSourceSync(imageViewInfo, this@ImageViewItem).sync() }
    }

    override val accessibility: AccessibilityState get() = owner

    override val loadSuccessAction: ArgumentSink? get() = onLoadSuccess
}
