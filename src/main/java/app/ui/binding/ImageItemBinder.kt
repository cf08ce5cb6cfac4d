/*
 * Builds observable state for one image item from a ZPImageView and refreshes it in place when a
 * newer item is bound. Each image input (URL, authorization key, placeholder image and text, asset
 * path, raw data) follows the same path: a param is taken from the view, or a static default
 * stands in, held in a MutableStateFlow, and turned by ComposeBridgeUtils.createParamStateFlow
 * into the flow wrapped by a StateValue. The constructor reads the first view. bindItem later
 * pushes new params into those same MutableStateFlows and updates the headers map and the tooltip,
 * dropdown, property and action holders. It then launches ImageTypeUpdater.
 */
package app.ui.binding

import actions.ActionFactory
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPImageView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.platform.data.state.property.ImageType
import app.flow2.ItemListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.keys.ComposeBridgeUtils
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.callbacks.ParamValue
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
) : ImageItemSource, ItemListener {
    
    /**
     * Keep key, style, size and accessibility as the constructor gave them.
     */
    override val key: String = keyArg
    override val style: ViewStyleSource = styleArg
    override val size: ItemSize = parentStyleArg
    override val accessibility: AccessibilityState = parentBindingArg
    
    // Internal state management
    private val getStateVariable = generation.getStateVariable
    /**
     * Its only use in this class is retryAction, which receives it together with the view.
     */
    private val onStateChanged = generation.invokeMethodCall
    /**
     * Shared by the param flows, headers, tooltip, property and action binders, and the launches
     * in bindItem.
     */
    private val coroutineScope: CoroutineScope = generation.coroutineScope
    
    // Image URL
    private val urlParam = view.url?.url ?: inputParam(ZPScope.Static, "")
    /**
     * Holding the param in a MutableStateFlow lets bindItem swap in a new URL param without
     * rebuilding urlFlow. When the view has no URL, a static empty-string param is used.
     */
    private val urlState = MutableStateFlow(urlParam)
    private val urlFlow = ComposeBridgeUtils.createParamStateFlow(
        state = urlState,
        getStateVariable = getStateVariable,
        scope = coroutineScope
    )
    
    /**
     * defaultValue is the raw value_ of the view's URL param, or null when there is no URL, even
     * though urlParam then falls back to a static empty string.
     */
    override val urlValue: StateValue = StateValue(
        flow = urlFlow,
        defaultValue = view.url?.url?.value_,
        dotPath = null
    )
    
    // Request headers of the image URL
    override val headers: SnapshotStateMap<String, ParamValue> = SnapshotStateMap()
    
    /**
     * Kotlin runs initializers top to bottom, so this block runs after headers exists and before
     * the authorization fields. putAll below depends on headers already being created.
     */
    init {
        // Each header param gets its own MutableStateFlow. With no URL or no headers, the array is
        // empty and headers stays empty.
        val headerPairs = view.url?.headers?.map { (k, v) ->
            k to MutableStateFlow(v)
        }?.toTypedArray() ?: emptyArray()
        
        // If a header name repeats, mapOf keeps the last pair, so duplicates collapse to one
        // entry.
        val headerMap = mapOf(*headerPairs)
        
        // For example, a header Accept with param p becomes Accept mapped to a StateValue whose
        // flow follows p and whose default is p.value_.
        val initialHeaders = headerMap.map { (key, state) ->
            key to StateValue(
                flow = ComposeBridgeUtils.createParamStateFlow(
                    state = state,
                    getStateVariable = getStateVariable,
                    scope = coroutineScope
                ),
                defaultValue = state.value.value_,
                dotPath = null
            )
        }.associate { it }
        // Writing into the snapshot map makes the initial headers visible to Compose readers as
        // snapshot state.
        headers.putAll(initialHeaders)
    }
    
    // Authorization key
    private val authorizationParam = view.url?.authorization?.authorizationKey ?: inputParam(ZPScope.Static, null)
    /**
     * With no authorization key, the state starts from a static null param instead of an empty
     * string.
     */
    private val authorizationState = MutableStateFlow(authorizationParam)
    private val authorizationFlow = ComposeBridgeUtils.createParamStateFlow(
        state = authorizationState,
        getStateVariable = getStateVariable,
        scope = coroutineScope
    )
    
    override val authorizationValue: StateValue = StateValue(
        flow = authorizationFlow,
        defaultValue = view.url?.authorization?.authorizationKey?.value_,
        dotPath = null
    )
    
    /**
     * Fixed at construction. bindItem never changes it, even when a later view adds or drops an
     * authorization key, although it does update authorizationState.
     */
    override val hasAuthorization: Boolean = view.url?.authorization?.authorizationKey != null
    
    // Lambda bound to this binder and its view
    override val retryAction = ImageAuthorizationLambda(onStateChanged, view)
    
    // Placeholder image
    private val placeHolderImageParam = view.url?.placeHolderImage ?: inputParam(ZPScope.Static, "")
    /**
     * Follows the same pattern as the URL, with a static empty-string fallback when the view has
     * no placeholder image.
     */
    private val placeHolderImageState = MutableStateFlow(placeHolderImageParam)
    private val placeHolderImageFlow = ComposeBridgeUtils.createParamStateFlow(
        state = placeHolderImageState,
        getStateVariable = getStateVariable,
        scope = coroutineScope
    )
    
    /**
     * As with urlValue, the default is null when the field is missing, while the flow starts from
     * the empty-string fallback.
     */
    override val placeHolderImageValue: StateValue = StateValue(
        flow = placeHolderImageFlow,
        defaultValue = view.url?.placeHolderImage?.value_,
        dotPath = null
    )
    
    // Placeholder text
    private val placeHolderTextParam = view.url?.placeHolderText ?: inputParam(ZPScope.Static, "")
    private val placeHolderTextState = MutableStateFlow(placeHolderTextParam)
    private val placeHolderTextFlow = ComposeBridgeUtils.createParamStateFlow(
        state = placeHolderTextState,
        getStateVariable = getStateVariable,
        scope = coroutineScope
    )
    
    override val placeHolderTextValue: StateValue = StateValue(
        flow = placeHolderTextFlow,
        defaultValue = view.url?.placeHolderText?.value_,
        dotPath = null
    )
    
    // Path of the image to be used
    private val imageParam = view.image ?: inputParam(ZPScope.Static, "")
    /**
     * Read from the view itself rather than from its URL block, so it is set even when url is
     * null.
     */
    private val imageState = MutableStateFlow(imageParam)
    private val imageFlow = ComposeBridgeUtils.createParamStateFlow(
        state = imageState,
        getStateVariable = getStateVariable,
        scope = coroutineScope
    )
    
    override val imageValue: StateValue = StateValue(
        flow = imageFlow,
        defaultValue = view.image?.value_,
        dotPath = null
    )
    
    // Raw image data
    private val rawDataParam = view.rawData ?: inputParam(ZPScope.Static, null)
    /**
     * Raw data falls back to a static null param, like the authorization key.
     */
    private val rawDataState = MutableStateFlow(rawDataParam)
    private val rawDataFlow = ComposeBridgeUtils.createParamStateFlow(
        state = rawDataState,
        getStateVariable = getStateVariable,
        scope = coroutineScope
    )
    
    override val rawDataValue: StateValue = StateValue(
        flow = rawDataFlow,
        defaultValue = view.rawData?.value_,
        dotPath = null
    )
    
    /**
     * Image Type State
     * Determines the image loading mode
     */
    override val imageTypeState = MutableStateFlow(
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
        // The tooltip pairs the binding with the tooltip's item and its trigger key. bindItem
        // later reaches the binding through tooltip.property.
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
            // Built once here. bindItem only applies new dropdown properties to this same instance
            // and never recreates it.
            DropdownState2(
                dropdownProp,
                ItemsUpdateLambda(generation, 0),
                generation
            )
        }
    }
    
    // Property binder
    private val imageProperty = ImagePropertyLiveState(
        property = view.property_,
        getStateVariable = getStateVariable,
        coroutineScope = coroutineScope
    )
    /**
     * Exposes the same ImagePropertyLiveState that bindItem updates directly, so readers of
     * propertyBinder see those updates.
     */
    override val propertyBinder = imageProperty
    
    // Action binder
    override val actionBinding = ActionFactory.createLiveCommonAction(
        action = view.action,
        getStateVariable = getStateVariable,
        scope = coroutineScope
    )
    
    /**
     * Success action after image loads
     */
    override val loadSuccessAction = view.url?.onImageLoadSuccess?.let { action ->
        ActionFactory.createLiveAction(
            action = action,
            getStateVariable = getStateVariable,
            scope = coroutineScope
        )
    }
    
    /**
     * Failure action when image fails to load
     */
    override val loadFailureAction = view.url?.onImageLoadFailure?.let { action ->
        ActionFactory.createLiveAction(
            action = action,
            getStateVariable = getStateVariable,
            scope = coroutineScope
        )
    }
    
    /**
     * Items without an imageView are ignored. Most updates go through launchParamUpdate in a
     * coroutine scope, so new values may reach the flows after this method returns.
     */
    override fun bindItem(item: ZPItem) {
        val imageView = item.imageView ?: return
        
        // Update headers
        imageView.url?.headers?.takeIf { it.isNotEmpty() }?.let { newHeaders ->
            val headerPairs = newHeaders.map { (k, v) ->
                k to MutableStateFlow(v)
            }.toTypedArray()
            // Headers are only added or overwritten. A name bound earlier but missing from the new
            // item stays in headers, and an absent or empty header list leaves the map untouched.
            val headerMap = mapOf(*headerPairs)
            val headerStates = headerMap.map { (key, state) ->
                key to StateValue(
                    flow = ComposeBridgeUtils.createParamStateFlow(
                        state = state,
                        getStateVariable = getStateVariable,
                        scope = coroutineScope
                    ),
                    defaultValue = state.value.value_,
                    dotPath = null
                )
            }.associate { it }
            // An existing key gets a new StateValue with a fresh flow, replacing the earlier one.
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
            (tooltipKey.property as? InputParamSink)?.setInputParam(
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
            ComposeBridgeUtils.launchParamUpdate(imageProperty.tintColorState, prop.tintColor, imageProperty.coroutineScope)
            // The property updates use the property's own coroutine scope rather than this
            // binder's scope.
            ComposeBridgeUtils.launchParamUpdate(imageProperty.imageCacheEnabledState, prop.isImageCacheEnabled, imageProperty.coroutineScope)
            // Applied synchronously, unlike the launched tint and cache updates before it.
            imageProperty.placeHolderText.applyTextProperty(prop.placeHolderTextProperty)
            // ImagePropertyBinder receives the launched coroutine's own scope as this.
            imageProperty.coroutineScope.launch { ImagePropertyBinder(prop, imageProperty).bind(this) }
        }
        
        // Update action
        actionBinding.applyEnabledState(imageView.action)
        
        // Launch the follow-up update for this image view
        coroutineScope.launch { ImageTypeUpdater(imageView, this@ImageItemBinder).invoke(this) }
    }
}
