package app.ui.binding

import app.actions.ActionFactory
import app.coroutines.CoroutineScope
import app.coroutines.launch
import app.keys.ComposeBridgeUtils
import state.snapshot.DefaultElementSet
import app.state.MutableState
import app.state.StateFactory
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPBackgroundProperty
import com.zoho.desk.platform.proto.ui.item.ZPImageProperty

class BackgroundPropertyState(
    private val background: ZPBackgroundProperty,
    private val stateVariableGetter: (String) -> Any?,
    private val coroutineScope: CoroutineScope
) : MapAdapterFactory2(background, stateVariableGetter, coroutineScope) {

    /**
     * A missing scale type falls back to fill. This value is fixed at construction, and
     * updateFromProperty never changes it.
     */
    private val imageScaleType: MutableState<*> = ComposeBridgeUtils.intParamState(
        (background.imageScaleType ?: ZPImageProperty.ZPImageScaleType.fill).value,
        ZPScope.Static
    )

    override val imageScaleState: ParamValue = StateValue(
        key = ComposeBridgeUtils.bindState(
            imageScaleType, stateVariableGetter, coroutineScope
        ),
        value = null,
        reference = null
    )

    /**
     * When the property has no image resource, a static default param is used, so the state is
     * never built from null.
     */
    private val imageRes: MutableState<ZPInputParam> = StateFactory.create(
        background.imageRes ?: inputParam(ZPScope.Static, "")
    )

    override val imageBinding: ParamValue = StateValue(
        key = ComposeBridgeUtils.bindState(
            imageRes, stateVariableGetter, coroutineScope
        ),
        value = background.imageRes?.value_,
        reference = null
    )

    private val imageUrl: MutableState<ZPInputParam> = StateFactory.create(
        background.imageUrl?.url ?: inputParam(ZPScope.Static, "")
    )

    override val imageUrlState: ParamValue = StateValue(
        key = ComposeBridgeUtils.bindState(
            imageUrl, stateVariableGetter, coroutineScope
        ),
        value = background.imageUrl?.url?.value_,
        reference = null
    )

    /**
     * Each header gets its own state and binding, keyed by header name. With no URL or no headers,
     * the set starts empty.
     */
    override val headers: DefaultElementSet<String, StateValue> = DefaultElementSet<String, StateValue>().apply {
        val headerMap: Map<String, MutableState<ZPInputParam>> =
            background.imageUrl?.headers?.mapValues {
                StateFactory.create(it.value)
            } ?: emptyMap()

        putAll(headerMap.mapValues { (_, state) ->
            StateValue(
                key = ComposeBridgeUtils.bindState(state, stateVariableGetter, coroutineScope),
                value = state.value.value_,
                reference = null
            )
        })
    }

    /**
     * Image caching is on unless the property turns it off.
     */
    private val imageCacheEnabled: MutableState<ZPInputParam> = StateFactory.create(
        background.imageUrl?.isImageCacheEnabled ?: inputParam(ZPScope.Static, true)
    )

    override val imageCacheState: ParamValue = StateValue(
        key = ComposeBridgeUtils.bindState(imageCacheEnabled, stateVariableGetter, coroutineScope),
        value = background.imageUrl?.isImageCacheEnabled?.value_,
        reference = null
    )

    /**
     * The load callbacks are built once and are not refreshed by updateFromProperty.
     */
    override val onImageLoadSuccess: ActionBinding2? = background.imageUrl?.onImageLoadSuccess?.let {
        ActionFactory.createAction(it, stateVariableGetter, coroutineScope)
    }

    override val onImageLoadFailure: ActionBinding2? = background.imageUrl?.onImageLoadFailure?.let {
        ActionFactory.createAction(it, stateVariableGetter, coroutineScope)
    }

    /**
     * Refreshes the image resource, URL, headers and cache flag in place from a newer property. A
     * null property leaves everything unchanged.
     */
    fun updateFromProperty(
        property: ZPBackgroundProperty?
    ) {
        if (property == null) {
            return
        }
        ComposeBridgeUtils.updateState(imageRes, property.imageRes, coroutineScope)
        ComposeBridgeUtils.updateState(imageUrl, property.imageUrl?.url, coroutineScope)
        // New headers are merged into the set: matching names get a new state, other names are
        // kept. A null or empty header map leaves the current headers untouched, so headers are
        // never removed here.
        property.imageUrl?.headers?.takeIf { it.isNotEmpty() }?.let { newHeaders ->
            headers.putAll(newHeaders.mapValues {
                StateFactory.create(it.value)
            }.mapValues { (_, state) ->
                StateValue(
                    key = ComposeBridgeUtils.bindState(state, stateVariableGetter, coroutineScope),
                    value = state.value.value_,
                    reference = null
                )
            })
        }
        ComposeBridgeUtils.updateState(
            imageCacheEnabled,
            property.imageUrl?.isImageCacheEnabled,
            coroutineScope
        )

        coroutineScope.launch {

        }
    }
}
