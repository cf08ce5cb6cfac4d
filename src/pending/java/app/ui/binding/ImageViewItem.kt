package app.ui.binding

import kotlinx.coroutines.launch
import actions.ActionFactory
import app.flow2.ItemListener
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import app.ui.callbacks.ViewStateGenerationData
import app.ui.binding.StateHolder
import com.zoho.desk.asap.asap_community.databinders.DispatchLambda
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPImageView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.platform.data.state.property.ImageType

/**
 * Binds a ZPImageView. Every value is resolved once, at construction, through
 * data.getStateVariable, and the getters return those same instances.
 */
class ImageViewItem(
    private val key: String,
    view: ZPImageView,
    private val style: ViewStyleSource,
    private val container: ItemSize,
    data: ViewStateGenerationData,
    private val owner: AccessibilityState
) : ButtonStateSource2, ItemListener {
    private val stateGetter = data.getStateVariable
    private val callback = data.invokeMethodCall
    /**
     * Resolved even when the view has no url, so getSource always returns a value.
     */
    private val source: ParamValue = stateGetter(ValueVariable(view.url?.url, TypedValue()))
    // Each request header is resolved to its own state variable
    private val headers: g0.u_2<String, ParamValue> = g0.u_2<String, ParamValue>().apply {
        // A missing url or headers map gives an empty map, not null.
        putAll((view.url?.headers ?: emptyMap()).mapValues { stateGetter(ValueVariable(it.value, TypedValue())) })
    }
    private val authorizationValue: ParamValue = stateGetter(ValueVariable(view.url?.authorization?.authorizationKey, TypedValue()))
    /**
     * Depends only on whether the view sets a key. authorizationValue is resolved either way.
     */
    private val isAuthorized: Boolean = view.url?.authorization?.authorizationKey != null
    private val placeholderImage: ParamValue = stateGetter(ValueVariable(view.url?.placeHolderImage, TypedValue()))
    private val retryAction = DispatchLambda(11, this, view)
    private val placeholderText: ParamValue = stateGetter(ValueVariable(view.url?.placeHolderText, TypedValue()))
    private val image: ParamValue = stateGetter(ValueVariable(view.image, TypedValue()))
    private val rawData: ParamValue = stateGetter(ValueVariable(view.rawData, TypedValue()))
    /**
     * Fixed at construction. Raw data takes precedence over url, and url over asset. For example,
     * a view with both rawData and url is RAW_DATA.
     */
    private val imageType: P8.t0_2<ImageType> = P8.g0_2.c(if (view.rawData != null) ImageType.RAW_DATA else if (view.url != null) ImageType.URL else ImageType.ASSET)
    /**
     * Null when the view has no tooltipProperty.
     */
    private val tooltip: TooltipTrigger? = view.tooltipProperty?.let {
        val state = TooltipState(it.tooltip?.property_, stateGetter, data.coroutineScope)
        val key = TooltipNew(state, it.tooltip?.item)
        TooltipTrigger(key, it.triggerActionKey)
    }
    private val dropdown: DatePickerConfig? = view.dropdownProperty?.let {
        // data.isLive picks the dropdown type. The live branch passes 1 to ItemsUpdateLambda and
        // the other branch passes 0.
        if (data.isLive) {
            DropdownState2(it, ItemsUpdateLambda(data, 1), data)
        } else {
            DropdownState2(it, ItemsUpdateLambda(data, 0), data)
        }
    }
    private val coroutineScope = data.coroutineScope
    private val property: StateHolder = StateHolder(view.property_, stateGetter, coroutineScope)
    private val action: CommonActionState? = ActionFactory.createCommonAction(view.action, stateGetter, coroutineScope)
    /**
     * Both load callbacks exist only when the view has a url and sets them.
     */
    private val onLoadSuccess: ActionState? = view.url?.onImageLoadSuccess?.let {
        ActionFactory.createActionState(it, stateGetter, coroutineScope)
    }
    private val onLoadFailure: ActionState? = view.url?.onImageLoadFailure?.let {
        ActionFactory.createActionState(it, stateGetter, coroutineScope)
    }

    override fun getRawData(): ParamValue {
        return rawData
    }

    override fun getImage(): ParamValue {
        return image
    }

    override fun getPlaceholderText(): ParamValue {
        return placeholderText
    }

    override fun getOnLoadFailure(): ArgumentSink? {
        return onLoadFailure
    }

    override fun getAction(): CommonActionState? {
        return action
    }

    override fun getContainer(): ItemSize {
        return container
    }

    override fun getTooltip(): TooltipTrigger? {
        return tooltip
    }

    override fun getSource(): ParamValue {
        return source
    }

    override fun getKey(): String {
        return key
    }

    override fun getStyle(): ViewStyleSource {
        return style
    }

    override fun getRetryAction(): Function0<*> {
        return retryAction
    }

    override fun getAuthorizationValue(): ParamValue {
        return authorizationValue
    }

    override fun getDropdown(): DatePickerConfig? {
        return dropdown
    }

    override fun getHeaders(): g0.u_2<String, ParamValue> {
        return headers
    }

    override fun isAuthorized(): Boolean {
        return isAuthorized
    }

    override fun getPlaceholderImage(): ParamValue {
        return placeholderImage
    }

    override fun getProperty(): StateHolder {
        return property
    }

    override fun bindItem(item: ZPItem) {
        // Items without an imageView are ignored.
        val imageViewInfo = item.imageView ?: return
        coroutineScope.launch(block = ImageSourceSync(imageViewInfo, this, null))
    }

    override fun getOwner(): AccessibilityState {
        return owner
    }

    override fun getOnLoadSuccess(): ArgumentSink? {
        return onLoadSuccess
    }
}
