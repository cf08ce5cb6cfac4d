/*
 * Turns a background property into resolved state values. Each image setting (scale type,
 * resource, URL, each header value and the cache flag) is passed once through the getStateVariable
 * callback at construction. The getters then hand out those held results unchanged. sourceType
 * starts from which sources are set, and because it is a MutableStateFlow it can be changed later.
 * Load-success and load-failure actions are built with the same callback and coroutine scope.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import actions.ActionFactory
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPBackgroundProperty
import com.zoho.platform.data.state.property.BGImageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * bgCoroutineScope is used only when building the load actions; the secondary constructor supplies
 * a scope on Dispatchers.Main.
 */
open class BackgroundImageState(
    private val property: ZPBackgroundProperty,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val bgCoroutineScope: CoroutineScope
) {

    private val scaleState: ParamValue
    private val resState: ParamValue
    private val urlState: ParamValue
    private val headers: LinkedHashMap<String, ParamValue>
    private val cacheState: ParamValue
    val sourceType: MutableStateFlow<BGImageType>
    private val successAction: ArgumentSink?
    private val failureAction: ArgumentSink?

    constructor(property: ZPBackgroundProperty, getStateVariable: (CardItem) -> ParamValue) : this(
        property,
        getStateVariable,
        CoroutineScope(Dispatchers.Main)
    )

    init {
        val scaleType = this.property.imageScaleType

        // With no scale type set, the scale resolves from a static input of 0.
        this.scaleState = this.getStateVariable(
            ValueVariable(
                inputParam(ZPScope.Static, scaleType?.value ?: 0),
                TypedValue()
            )
        ) as ParamValue

        this.resState = this.getStateVariable(
            ValueVariable(this.property.imageRes, TypedValue())
        ) as ParamValue

        this.urlState = this.getStateVariable(
            ValueVariable(this.property.imageUrl?.url, TypedValue())
        ) as ParamValue

        val headersElementSet = LinkedHashMap<String, ParamValue>()
        // A LinkedHashMap keeps headers in iteration order, and a repeated key replaces the
        // earlier state; with no imageUrl or no headers the map stays empty.
        this.property.imageUrl?.headers?.forEach { entry ->
            val headerKey = entry.key
            val headerValue = entry.value
            val stateValue = this.getStateVariable(
                ValueVariable(headerValue, TypedValue())
            )
            headersElementSet.put(headerKey, stateValue)
        }
        this.headers = headersElementSet
        // With no imageUrl the variable wraps null, and what that resolves to is left to
        // getStateVariable.
        this.cacheState = this.getStateVariable(
            ValueVariable(this.property.imageUrl?.isImageCacheEnabled, TypedValue())
        ) as ParamValue

        // Resource wins over URL: resource and URL both set gives RESOURCE, only URL gives URL,
        // and neither gives RESOURCE.
        val initialType = if (this.property.imageRes != null) {
            BGImageType.RESOURCE
        } else {
            if (this.property.imageUrl != null) BGImageType.URL else BGImageType.RESOURCE
        }
        this.sourceType = MutableStateFlow(initialType)

        // An action is built only when imageUrl and its matching callback both exist; otherwise it
        // stays null, as does failureAction below.
        this.successAction = this.property.imageUrl?.onImageLoadSuccess?.let { action ->
            ActionFactory.createAction(action, this.getStateVariable, this.bgCoroutineScope)
        }

        this.failureAction = this.property.imageUrl?.onImageLoadFailure?.let { action ->
            ActionFactory.createAction(action, this.getStateVariable, this.bgCoroutineScope)
        }
    }

    open fun getHeaders(): LinkedHashMap<String, ParamValue> {
        return this.headers
    }

    /**
     * Returns the resolved imageRes state, the resource counterpart of getImageUrlState.
     */
    open fun getImageBinding(): ParamValue {
        return this.resState
    }

    open fun getOnImageLoadFailure(): ArgumentSink? {
        return this.failureAction
    }

    open fun getOnImageLoadSuccess(): ArgumentSink? {
        return this.successAction
    }

    open fun getImageScaleState(): ParamValue {
        return this.scaleState
    }

    open fun getImageUrlState(): ParamValue {
        return this.urlState
    }

    open fun getImageCacheState(): ParamValue {
        return this.cacheState
    }
}
