/*
 * Holds the background-image settings of a UI item as mutable flows. Each flow is seeded from a
 * ZPBackgroundProperty or a static fallback, then wrapped in a StateValue that the
 * BackgroundImageState getters return. The constructor reads the property once. updateFromProperty
 * later pushes new values into the same flows on the given coroutine scope, so the scale, image,
 * URL and cache objects the getters return stay the same across updates. The load success and
 * failure actions are built only from the first property and are never rebuilt by updates.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.flow.MutableStateFlow
import actions.ActionFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPBackgroundProperty
import com.zoho.desk.platform.proto.ui.item.ZPImageProperty

/**
 * The superclass gets the same property, getter and scope that this class uses for its own flows.
 */
class BackgroundPropertyState(
    private val background: ZPBackgroundProperty,
    private val stateVariableGetter: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : BackgroundImageState(background, stateVariableGetter, coroutineScope) {

    /**
     * Stores the enum's value under static scope, using fill when the property has no scale type.
     * It is internal rather than private, so module code given this instance can reach it.
     */
    internal val imageScaleType: MutableStateFlow<ZPInputParam> = ComposeBridgeUtils.createScopedParam(
        (background.imageScaleType ?: ZPImageProperty.ZPImageScaleType.fill).value,
        ZPScope.Static
    )

    /**
     * Unlike the image, URL and cache states, this one gets a null default value instead of the
     * property's raw value.
     */
    private val imageScaleState: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            imageScaleType, stateVariableGetter, coroutineScope
        ),
        null,
        null
    )

    /**
     * When imageRes is absent, a static placeholder param seeds the flow.
     */
    private val imageRes: MutableStateFlow<ZPInputParam> = MutableStateFlow(
        background.imageRes ?: inputParam(ZPScope.Static, "")
    )

    /**
     * The default is the initial imageRes's value_, or null when none was given, so the
     * placeholder's value never becomes the default.
     */
    private val imageBinding: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            imageRes, stateVariableGetter, coroutineScope
        ),
        background.imageRes?.value_,
        null
    )

    /**
     * The URL comes from the nested imageUrl.url field and has the same static fallback as
     * imageRes.
     */
    private val imageUrl: MutableStateFlow<ZPInputParam> = MutableStateFlow(
        background.imageUrl?.url ?: inputParam(ZPScope.Static, "")
    )

    private val imageUrlState: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            imageUrl, stateVariableGetter, coroutineScope
        ),
        background.imageUrl?.url?.value_,
        null
    )

    /**
     * Gives each header its own flow and StateValue, keyed by header name. LinkedHashMap keeps the
     * order in which the property lists them. The map is empty when there is no imageUrl or no
     * headers.
     */
    private val headers: LinkedHashMap<String, ParamValue> = LinkedHashMap<String, ParamValue>().apply {
        val headerMap: Map<String, MutableStateFlow<ZPInputParam>> =
            background.imageUrl?.headers?.mapValues {
                MutableStateFlow(it.value)
            } ?: emptyMap()

        // state was just created, so its current value is the header param itself, and that
        // param's value_ becomes the default.
        putAll(headerMap.mapValues { (_, state) ->
            StateValue(
                ComposeBridgeUtils.createParamStateFlow(state, stateVariableGetter, coroutineScope),
                state.value.value_,
                null
            )
        })
    }

    /**
     * Caching defaults to a static true when imageUrl or its cache flag is absent.
     */
    private val imageCacheEnabled: MutableStateFlow<ZPInputParam> = MutableStateFlow(
        background.imageUrl?.isImageCacheEnabled ?: inputParam(ZPScope.Static, true)
    )

    private val imageCacheState: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(imageCacheEnabled, stateVariableGetter, coroutineScope),
        background.imageUrl?.isImageCacheEnabled?.value_,
        null
    )

    /**
     * Both actions are null unless imageUrl exists and carries the matching handler.
     */
    private val onImageLoadSuccess: ArgumentSink? = background.imageUrl?.onImageLoadSuccess?.let {
        ActionFactory.createAction(it, stateVariableGetter, coroutineScope)
    }

    private val onImageLoadFailure: ArgumentSink? = background.imageUrl?.onImageLoadFailure?.let {
        ActionFactory.createAction(it, stateVariableGetter, coroutineScope)
    }

    fun updateFromProperty(
        property: ZPBackgroundProperty?
    ) {
        // A null property leaves every flow and the header map as they are.
        if (property == null) {
            return
        }
        // Each update call receives the matching field of the new property, which is null when
        // that field is absent.
        ComposeBridgeUtils.launchParamUpdate(imageRes, property.imageRes, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(imageUrl, property.imageUrl?.url, coroutineScope)
        // Headers are merged, not replaced. New names are added, names already present get a fresh
        // flow and StateValue, and names missing from the new property stay. Example: with {A, B}
        // held and {B, C} arriving, the result is {A, new B, C}. A missing or empty header map is
        // skipped.
        property.imageUrl?.headers?.takeIf { it.isNotEmpty() }?.let { newHeaders ->
            headers.putAll(newHeaders.mapValues {
                MutableStateFlow(it.value)
            }.mapValues { (_, state) ->
                StateValue(
                    ComposeBridgeUtils.createParamStateFlow(state, stateVariableGetter, coroutineScope),
                    state.value.value_,
                    null
                )
            })
        }
        ComposeBridgeUtils.launchParamUpdate(
            imageCacheEnabled,
            property.imageUrl?.isImageCacheEnabled,
            coroutineScope
        )

        // The scale type is updated by launching ImageScaleUpdater, given the new property and
        // this instance, on coroutineScope rather than inline.
        coroutineScope.launch(block = ImageScaleUpdater(property, this))
    }

    override fun getImageScaleState(): ParamValue = imageScaleState

    override fun getImageBinding(): ParamValue = imageBinding

    override fun getImageUrlState(): ParamValue = imageUrlState

    override fun getImageCacheState(): ParamValue = imageCacheState

    /**
     * Returns the live map, so later calls to updateFromProperty change what the caller holds.
     */
    override fun getHeaders(): LinkedHashMap<String, ParamValue> = headers

    override fun getOnImageLoadSuccess(): ArgumentSink? = onImageLoadSuccess

    override fun getOnImageLoadFailure(): ArgumentSink? = onImageLoadFailure
}
