package app.ui.binding

import actions.ActionFactory
import com.zoho.desk.asap.asap_community.databinders.k
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPImageView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.platform.data.state.property.ImageType
import app.flow2.ItemListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.keys.ComposeBridgeUtils
import app.proto.ShadowProperties
import state.snapshot.DefaultElementSet
import app.ui.callbacks.StateValue
import app.ui.callbacks.ViewStateGenerationData

/**
 * State binder for ZPImageView component
 * Manages image URL, authorization, placeholders, image types, and event handlers
 */
class ImageItemBinder(
    keyArg: String,
    view: ZPImageView,
    styleArg: ViewStyleSource,
    parentStyleArg: ItemSize,
    generation: ViewStateGenerationData,
    parentBindingArg: AccessibilityState,
) : ButtonStateSource2, ItemListener {
    
    /**
     * Keep key, style, size and accessibility as the constructor gave them.
     */
    override val key: String = keyArg
    override val style: ViewStyleSource = styleArg
    override val size: ItemSize = parentStyleArg
    override val accessibility: AccessibilityState = parentBindingArg
    
    // Internal state management
    private val getStateVariable = generation.getStateVariable
    private val onStateChanged = generation.invokeMethodCall
    private val coroutineScope: CoroutineScope = generation.coroutineScope
    
    // Image URL
    private val urlParam = view.url?.url ?: inputParam(ZPScope.Static, "")
    /**
     * updateFromItem writes to this flow through createParamStateFlowUpdate, so urlFlow follows
     * those updates. With no url it starts as a static "" param.
     */
    private val urlState = MutableStateFlow(urlParam)
    private val urlFlow = ComposeBridgeUtils.createParamStateFlow(
        state = urlState,
        getStateVariable = getStateVariable,
        coroutineScope = coroutineScope
    )
    
    /**
     * originalValue stays null when the view has no url, even though the state holds the static ""
     * fallback.
     */
    override val urlValue: StateValue = StateValue(
        stateFlow = urlFlow,
        originalValue = view.url?.url?.value_,
        onValueChanged = null
    )
    
    // Request headers of the image URL
    override val headers: DefaultElementSet = DefaultElementSet()
    
    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below headers.
     */
    init {
        val headerPairs = view.url?.headers?.map { (k, v) ->
            k to MutableStateFlow(v)
        }?.toTypedArray() ?: emptyArray()
        
        // If a key appears more than once, mapOf keeps the later pair.
        val headerMap = mapOf(*headerPairs)
        
        // Each header gets its own state flow, so a variable bound to one header updates only that
        // entry.
        val initialHeaders = headerMap.map { (key, state) ->
            key to StateValue(
                stateFlow = ComposeBridgeUtils.createParamStateFlow(
                    state = state,
                    getStateVariable = getStateVariable,
                    coroutineScope = coroutineScope
                ),
                originalValue = state.value.value_,
                onValueChanged = null
            )
        }.associate { it }
        // An absent url or header map adds nothing, leaving headers empty.
        headers.putAll(initialHeaders)
    }
    
    // Authorization key
    private val authorizationParam = view.url?.authorization?.authorizationKey ?: inputParam(ZPScope.Static, null)
    private val authorizationState = MutableStateFlow(authorizationParam)
    private val authorizationFlow = ComposeBridgeUtils.createParamStateFlow(
        state = authorizationState,
        getStateVariable = getStateVariable,
        coroutineScope = coroutineScope
    )
    
    /**
     * The fallback here is a static null param rather than "", because the authorization key is
     * optional.
     */
    override val authorizationValue: StateValue = StateValue(
        stateFlow = authorizationFlow,
        originalValue = view.url?.authorization?.authorizationKey?.value_,
        onValueChanged = null
    )
    
    /**
     * Fixed at construction. updateFromItem changes authorizationState but never recomputes this
     * flag.
     */
    override val hasAuthorization: Boolean = view.url?.authorization?.authorizationKey != null
    
    // Lambda bound to this binder and its view
    override val retryAction = k(10, this, view)
    
    // Placeholder image
    private val placeHolderImageParam = view.url?.placeHolderImage ?: inputParam(ZPScope.Static, "")
    private val placeHolderImageState = MutableStateFlow(placeHolderImageParam)
    private val placeHolderImageFlow = ComposeBridgeUtils.createParamStateFlow(
        state = placeHolderImageState,
        getStateVariable = getStateVariable,
        coroutineScope = coroutineScope
    )
    
    override val placeHolderImageValue: StateValue = StateValue(
        stateFlow = placeHolderImageFlow,
        originalValue = view.url?.placeHolderImage?.value_,
        onValueChanged = null
    )
    
    // Placeholder text
    private val placeHolderTextParam = view.url?.placeHolderText ?: inputParam(ZPScope.Static, "")
    private val placeHolderTextState = MutableStateFlow(placeHolderTextParam)
    private val placeHolderTextFlow = ComposeBridgeUtils.createParamStateFlow(
        state = placeHolderTextState,
        getStateVariable = getStateVariable,
        coroutineScope = coroutineScope
    )
    
    override val placeHolderTextValue: StateValue = StateValue(
        stateFlow = placeHolderTextFlow,
        originalValue = view.url?.placeHolderText?.value_,
        onValueChanged = null
    )
    
    // Path of the image to be used
    private val imageParam = view.image ?: inputParam(ZPScope.Static, "")
    private val imageState = MutableStateFlow(imageParam)
    private val imageFlow = ComposeBridgeUtils.createParamStateFlow(
        state = imageState,
        getStateVariable = getStateVariable,
        coroutineScope = coroutineScope
    )
    
    override val imageValue: StateValue = StateValue(
        stateFlow = imageFlow,
        originalValue = view.image?.value_,
        onValueChanged = null
    )
    
    // Raw image data
    private val rawDataParam = view.rawData ?: inputParam(ZPScope.Static, null)
    private val rawDataState = MutableStateFlow(rawDataParam)
    private val rawDataFlow = ComposeBridgeUtils.createParamStateFlow(
        state = rawDataState,
        getStateVariable = getStateVariable,
        coroutineScope = coroutineScope
    )
    
    override val rawDataValue: StateValue = StateValue(
        stateFlow = rawDataFlow,
        originalValue = view.rawData?.value_,
        onValueChanged = null
    )
    
    /**
     * Image Type State
     * Determines the image loading mode
     */
    val imageTypeState = MutableStateFlow(
        if (view.rawData != null) ImageType.RAW_DATA
        else if (view.url != null) ImageType.URL
        else ImageType.ASSET
    )
    
    // Tooltip binding
    override val tooltipBinding = view.tooltipProperty?.let { tooltipProp ->
        val binding = TooltipBinding(
            property = tooltipProp.tooltip?.property_,
            getStateVariable = getStateVariable,
            coroutineScope = coroutineScope
        )
        TooltipTrigger(
            TooltipNew(binding, tooltipProp.tooltip?.item),
            tooltipProp.triggerActionKey
        )
    }
    
    // Dropdown binding
    override val dropdownBinding = view.dropdownProperty?.let { dropdownProp ->
        if (generation.isLive) {
            // A live generation gets a DropdownState2 built with ItemsUpdateLambda(generation, 1).
            // Otherwise one with 0. A DropdownState2 is refreshed in bindItem.
            DropdownState2(
                dropdownProp,
                ItemsUpdateLambda(generation, 1),
                generation
            )
        } else {
            DropdownState2(
                dropdownProp,
                ItemsUpdateLambda(generation, 0),
                generation
            )
        }
    }
    
    // Property binder
    private val imageProperty = ShadowProperties(
        property = view.property_,
        getStateVariable = getStateVariable,
        coroutineScope = coroutineScope
    )
    /**
     * Same instance as imageProperty, so updates made through imageProperty are seen through
     * propertyBinder.
     */
    override val propertyBinder = imageProperty
    
    // Action binder
    override val actionBinding = ActionFactory.createActionBinding(
        action = view.action,
        getStateVariable = getStateVariable,
        coroutineScope = coroutineScope
    )
    
    /**
     * Success action after image loads
     */
    override val loadSuccessAction = view.url?.onImageLoadSuccess?.let { action ->
        ActionFactory.createEventAction(
            action = action,
            getStateVariable = getStateVariable,
            coroutineScope = coroutineScope
        )
    }
    
    /**
     * Failure action when image fails to load
     */
    override val loadFailureAction = view.url?.onImageLoadFailure?.let { action ->
        ActionFactory.createEventAction(
            action = action,
            getStateVariable = getStateVariable,
            coroutineScope = coroutineScope
        )
    }
    
    /**
     * Re-applies a new ZPItem to the existing flows rather than rebuilding the binder. An item
     * without imageView changes nothing.
     */
    override fun bindItem(item: ZPItem) {
        val imageView = item.imageView ?: return
        
        // Update headers
        imageView.url?.headers?.takeIf { it.isNotEmpty() }?.let { newHeaders ->
            val headerPairs = newHeaders.map { (k, v) ->
                k to MutableStateFlow(v)
            }.toTypedArray()
            // Reached only when the new header map is non-empty, so an empty or missing map keeps
            // the current headers.
            val headerMap = mapOf(*headerPairs)
            val headerStates = headerMap.map { (key, state) ->
                key to StateValue(
                    stateFlow = ComposeBridgeUtils.createParamStateFlow(
                        state = state,
                        getStateVariable = getStateVariable,
                        coroutineScope = coroutineScope
                    ),
                    originalValue = state.value.value_,
                    onValueChanged = null
                )
            }.associate { it }
            // Each update builds fresh StateValue objects for the listed keys.
            headers.putAll(headerStates)
        }
        
        // Update image URL
        ComposeBridgeUtils.launchParamUpdate(urlState, imageView.url?.url, coroutineScope)
        
        // Update authorization
        ComposeBridgeUtils.launchParamUpdate(authorizationState, imageView.url?.authorization?.authorizationKey, coroutineScope)
        
        // Update placeholder image
        ComposeBridgeUtils.launchParamUpdate(placeHolderImageState, imageView.url?.placeHolderImage, coroutineScope)
        
        // Update placeholder text
        ComposeBridgeUtils.launchParamUpdate(placeHolderTextState, imageView.url?.placeHolderText, coroutineScope)
        
        // Update image path
        ComposeBridgeUtils.launchParamUpdate(imageState, imageView.image, coroutineScope)
        
        // Update raw data
        ComposeBridgeUtils.launchParamUpdate(rawDataState, imageView.rawData, coroutineScope)
        
        // Update tooltip
        tooltipBinding?.let { binding ->
            val tooltipKey = binding.tooltip
            (tooltipKey.property as? TooltipPropertyUpdater)?.setInputParam(
                imageView.tooltipProperty?.tooltip?.property_?.disableAutoDismissal
            )
        }
        
        // Update dropdown
        dropdownBinding?.let { binding ->
            when (binding) {
                is DropdownState2 -> binding.applyProperty(imageView.dropdownProperty)
            }
        }
        
        // Update properties
        imageView.property_?.let { prop ->
            ComposeBridgeUtils.launchParamUpdate(imageProperty.opacity, prop.tintColor, imageProperty.coroutineScope)
            // tintColor is written to the opacity flow and isImageCacheEnabled to
            // opacityAnimation. Readers of those flows receive these values.
            ComposeBridgeUtils.launchParamUpdate(imageProperty.opacityAnimation, prop.isImageCacheEnabled, imageProperty.coroutineScope)
            imageProperty.offsetXAnimation.applyTextProperty(prop.placeHolderTextProperty)
            // The remaining property fields are applied asynchronously on imageProperty's own
            // scope, so they may land after this method returns.
            imageProperty.coroutineScope.launch(block = ImagePropertyBinder(prop, imageProperty))
        }
        
        // Update action
        actionBinding?.applyEnabledState(imageView.action)
        
        // Launch the follow-up update for this image view
        coroutineScope.launch(block = ImageTypeUpdater(imageView, this))
    }
}
