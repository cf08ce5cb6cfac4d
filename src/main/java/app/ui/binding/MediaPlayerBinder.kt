/*
 * Resolves a media player definition into ParamValue states for media type, source, URL, headers,
 * authorization and video scale type, plus an optional action binder, and exposes them through the
 * MediaItem getters. Each state is built by wrapping an input param in ValueVariable, passing it
 * to the getStateVariable taken from ViewStateGenerationData, and casting the result to
 * ParamValue. That cast throws during construction if the resolver returns any other type. All of
 * this runs once, in declaration order, while the object is built, so the getters only hand back
 * stored objects.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer
import com.zoho.platform.data.state.property.MediaSourceType
import actions.ActionFactory
import app.flow2.ItemListener
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import app.ui.callbacks.ViewStateGenerationData
import kotlinx.coroutines.flow.MutableStateFlow

class MediaPlayerBinder(
    override val key: String,
    player: ZPMediaPlayer,
    override val style: ViewStyleSource,
    private val stateBinder: ItemSize,
    viewStateGenerationData: ViewStateGenerationData,
    private val actionHolder: AccessibilityState

    ) : MediaItem,ItemListener {

    /**
     * size and getStateBinder both return the same stateBinder instance.
     */
    override val size: ItemSize get() = stateBinder
    override val accessibility: AccessibilityState get() = actionHolder


    private val stateSetter = viewStateGenerationData.invokeMethodCall
    private  val stateGetter = viewStateGenerationData.getStateVariable
    private val coroutineScope = viewStateGenerationData.coroutineScope
    /**
     * A missing media type defaults to audio, and the enum's value is wrapped as a static input
     * param before it is resolved.
     */
    private val mediaTypeState = stateGetter(
        ValueVariable(
            inputParam(ZPScope.Static, (player.mediaType ?: ZPMediaPlayer.MediaType.audio).value),
            TypedValue()
        )
    ) as ParamValue

    init {
        MutableStateFlow(if (player.url != null) MediaSourceType.URL else MediaSourceType.FILE)
    }

    /**
     * The source param is passed through as given, with an empty TypedValue as the second
     * argument.
     */
    private val sourceState = stateGetter(ValueVariable(player.source, TypedValue())) as ParamValue
    /**
     * When the player has no URL, player.url?.url is null and that null is what gets passed to the
     * resolver.
     */
    private val urlState = stateGetter(ValueVariable(player.url?.url, TypedValue())) as ParamValue


    /**
     * Holds one resolved state per header name, keyed like the source map. The map is empty when
     * there is no URL or the URL has no headers.
     */
    private val headersState = HashMap<String,ParamValue>().apply {
        putAll(
            (player.url?.headers ?: emptyMap()).mapValues {
                stateGetter(
                    ValueVariable(
                        it.value,
                        TypedValue()
                    )
                ) as ParamValue
            }
        )
    }

    init {
        player.url?.authorization?.authorizationKey
    }

    /**
     * The key is null if the URL, its authorization or the key itself is missing.
     */
    private val authorizationState = stateGetter(ValueVariable(player.url?.authorization?.authorizationKey, TypedValue())) as ParamValue
    /**
     * The bound reference is created once, so every call to getPlayCallback returns the same
     * lambda instance.
     */
    private val playCallback : () -> Unit = this::play
    /**
     * A missing video scale type defaults to fit, and it is wrapped as a static param just like
     * the media type.
     */
    private val scaleTypeState =
        stateGetter(
            ValueVariable(
            inputParam(ZPScope.Static, (player.videoScaleType ?: ZPMediaPlayer.VideoScaleType.fit).value),
            TypedValue()
        )
        ) as ParamValue
    /**
     * Null when the player defines no action; otherwise the actions are built with the same
     * resolver and scope as the states above.
     */
    private val actionBinder = player.action?.let { ActionFactory.createMediaActions(
        it,
        stateGetter,
        coroutineScope
    )}





    private fun play(){
    }


    override fun bindItem(item: ZPItem) {
    }

    override fun getScaleTypeState(): ParamValue = scaleTypeState

    override fun getActionBinder(): MediaPlayerAction? = actionBinder

    override fun getStateBinder(): ItemSize = stateBinder

    override fun getUrlState(): ParamValue = urlState

    override fun getSourceState(): ParamValue = sourceState

    override fun getPlayCallback(): () -> Unit = playCallback

    override fun getAuthorizationState(): ParamValue= authorizationState

    override fun getHeadersState(): Map<String,ParamValue> = headersState

    override fun getMediaTypeState(): ParamValue = mediaTypeState

    override fun getActionHolder(): AccessibilityState = actionHolder
}
