/*
 * Holds an item's size and layout settings as live values. Weight, position and the two priorities
 * sit in mutable flows of input params, each dimension and spacing has its own SizeProperty or
 * SpacingProperties, and a Compose state holds visibility. Every holder is built once in the
 * constructor from the initial ZPItemSize, sharing getStateVariable and coroutineScope, and the
 * overrides return those same objects. updateSize later pushes a new ZPItemSize into these holders
 * instead of replacing them.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.binding.SizeProperty
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAlignment
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import com.zoho.desk.platform.proto.ui.item.ZPSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class ItemSizeLiveState(
    size: ZPItemSize?,
    getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : ItemSize(size, getStateVariable, coroutineScope) {

    /**
     * With no weight in the size, the flow starts with a static param whose value is null.
     */
    private val weightState = MutableStateFlow<ZPInputParam?>(
        size?.weight ?: inputParam(ZPScope.Static, null)
    )

    /**
     * Position is wrapped as a static param from the alignment's value, and defaults to topLeft
     * when the size or its position is missing.
     */
    private val positionState = MutableStateFlow<ZPInputParam?>(
        inputParam(ZPScope.Static, size?.position?.value ?: ZPAlignment.topLeft)
    )

    /**
     * Both priorities default to none and start as static params, like position.
     */
    private val huggingPriorityState = MutableStateFlow<ZPInputParam?>(
        inputParam(
            ZPScope.Static,
            size?.huggingPriority?.value
            ?: ZPItemSize.ZPSizePriority.none
        )
    )

    private val resistantPriorityState = MutableStateFlow<ZPInputParam?>(
        inputParam(
            ZPScope.Static,
            size?.resistantPriority?.value
                ?: ZPItemSize.ZPSizePriority.none
        )
    )

    /**
     * Starts as null; setStateValue writes it, and stateHolder exposes this same Compose state.
     */
    private val visibility = mutableStateOf<Boolean?>(null)

    /**
     * Unlike position and hugging priority, the weight live state also gets the raw weight value
     * from the initial size.
     */
    private val weightLiveState =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(weightState, getStateVariable, coroutineScope),
            size?.weight?.value_,
            null
        )

    private val widthData =
        SizeProperty(size?.width, getStateVariable, coroutineScope)

    private val heightData =
        SizeProperty(size?.height, getStateVariable, coroutineScope)

    private val paddingData =
        SpacingProperties(size?.padding, getStateVariable, coroutineScope)

    private val marginData =
        SpacingProperties(size?.margin, getStateVariable, coroutineScope)

    private val minWidthData =
        SizeProperty(size?.minWidth, getStateVariable, coroutineScope)

    private val minHeightData =
        SizeProperty(size?.minHeight, getStateVariable, coroutineScope)

    private val maxWidthData =
        SizeProperty(size?.maxWidth, getStateVariable, coroutineScope)

    private val maxHeightData =
        SizeProperty(size?.maxHeight, getStateVariable, coroutineScope)

    private val positionLiveState =
        StateValue(ComposeBridgeUtils.createParamStateFlow(positionState, getStateVariable, coroutineScope), null, null)

    private val huggingPriorityLiveState =
        StateValue(ComposeBridgeUtils.createParamStateFlow(huggingPriorityState, getStateVariable, coroutineScope), null, null)

    init {
        // The resistant priority flow is created but not exposed
        ComposeBridgeUtils.createParamStateFlow(resistantPriorityState, 
            getStateVariable,
            coroutineScope
        )
    }

    override fun setStateValue(value: Boolean?) {
        visibility.value = value
    }

    override val stateHolder: MutableState<Boolean?> get() = visibility

    override val weight: ParamValue get() = weightLiveState

    override val width: SizeState get() = widthData

    override val height: SizeState get() = heightData

    override val padding: SpacingModel get() = paddingData

    override val margin: SpacingModel get() = marginData

    override val minWidth: SizeState get() = minWidthData

    override val minHeight: SizeState get() = minHeightData

    override val maxWidth: SizeState get() = maxWidthData

    override val maxHeight: SizeState get() = maxHeightData

    override val position: ParamValue get() = positionLiveState

    override val huggingPriority: ParamValue get() = huggingPriorityLiveState

    /**
     * Each dimension is updated only when newSize carries it, so an absent one keeps its old
     * value, and a missing type falls back to wrapContent. For example, a width whose type is
     * unset gets its value param and a static wrapContent type param.
     */
    override fun updateSize(newSize: ZPItemSize?) {

        val widthSizeData = widthData
        newSize?.width?.let { zpSize->
            widthSizeData.setValueParam(zpSize.value_)
            widthSizeData.setTypeParam(inputParam(ZPScope.Static, (zpSize.type ?: ZPSize.ZPItemSizeType.wrapContent).value))
        }

        val heightSizeData = heightData
        newSize?.height?.let { zpSize->
            heightSizeData.setValueParam(zpSize.value_)
            heightSizeData.setTypeParam(inputParam(ZPScope.Static, (zpSize.type ?: ZPSize.ZPItemSizeType.wrapContent).value))
        }

        // Weight is sent even when newSize or its weight is null, so a null param goes to
        // launchParamUpdate instead of being skipped as the dimensions are.
        ComposeBridgeUtils.launchParamUpdate(weightState, newSize?.weight, coroutineScope)
        // Padding and margin are handed to their holders even when null, and applySpacing decides
        // what null means.
        paddingData.applySpacing(newSize?.padding)
        marginData.applySpacing(newSize?.margin)
        val minWidthSizeData = minWidthData
        newSize?.minWidth?.let { zpSize->
            minWidthSizeData.setValueParam(zpSize.value_)
            minWidthSizeData.setTypeParam(inputParam(ZPScope.Static, (zpSize.type ?: ZPSize.ZPItemSizeType.wrapContent).value))
        }
        val minHeightSizeData = minHeightData
        newSize?.minHeight?.let { zpSize ->
            minHeightSizeData.setValueParam(zpSize.value_)
            minHeightSizeData.setTypeParam(inputParam(ZPScope.Static, (zpSize.type ?: ZPSize.ZPItemSizeType.wrapContent).value))
        }
        val maxWidthSizeData = maxWidthData
        newSize?.maxWidth?.let { zpSize ->
            maxWidthSizeData.setValueParam(zpSize.value_)
            maxWidthSizeData.setTypeParam(inputParam(ZPScope.Static, (zpSize.type ?: ZPSize.ZPItemSizeType.wrapContent).value))
        }
        val maxHeightSizeData = maxHeightData
        newSize?.maxHeight?.let { zpSize ->
            maxHeightSizeData.setValueParam(zpSize.value_)
            maxHeightSizeData.setTypeParam(inputParam(ZPScope.Static, (zpSize.type ?: ZPSize.ZPItemSizeType.wrapContent).value))
        }
        // Position and both priorities are wrapped again as static params from their enum values;
        // an absent one yields null, which is passed on in the same way as weight.
        ComposeBridgeUtils.launchParamUpdate(positionState, newSize?.position?.let { inputParam(ZPScope.Static, it.value) }, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(huggingPriorityState, newSize?.huggingPriority?.let { inputParam(ZPScope.Static, it.value) }, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(resistantPriorityState, newSize?.resistantPriority?.let { inputParam(ZPScope.Static, it.value) }, coroutineScope)
    }

}
