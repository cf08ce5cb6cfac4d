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
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : ItemSize(size, getStateVariable, coroutineScope) {

    private val weightState = MutableStateFlow<ZPInputParam?>(
        size?.weight ?: inputParam(ZPScope.Static, null)
    )

    /**
     * A missing position falls back to topLeft, and missing priorities below fall back to none.
     * Weight has no such fallback, so its param may carry a null value.
     */
    private val positionState = MutableStateFlow<ZPInputParam?>(
        inputParam(ZPScope.Static, size?.position?.value ?: ZPAlignment.topLeft)
    )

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
     * Stays null until setStateValue is called. getStateHolder hands out this same MutableState,
     * so writes through either path are seen by both.
     */
    private val visibility = mutableStateOf<Boolean?>(null)

    private val weightLiveState =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(weightState, getStateVariable, coroutineScope),
            size?.weight?.value_,
            null
        )

    private val widthData =
        SizeProperty.create(size?.width, getStateVariable, coroutineScope)

    private val heightData =
        SizeProperty.create(size?.height, getStateVariable, coroutineScope)

    private val paddingData =
        SpacingProperties(size?.padding, getStateVariable, coroutineScope)

    private val marginData =
        SpacingProperties(size?.margin, getStateVariable, coroutineScope)

    private val minWidthData =
        SizeProperty.create(size?.minWidth, getStateVariable, coroutineScope)

    private val minHeightData =
        SizeProperty.create(size?.minHeight, getStateVariable, coroutineScope)

    private val maxWidthData =
        SizeProperty.create(size?.maxWidth, getStateVariable, coroutineScope)

    private val maxHeightData =
        SizeProperty.create(size?.maxHeight, getStateVariable, coroutineScope)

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

    override fun getStateHolder(): MutableState<Boolean?> {
        return visibility
    }

    override fun getWeight(): ParamValue = weightLiveState

    override fun getWidth(): SizeState = widthData

    override fun getHeight(): SizeState = heightData

    override fun getPadding(): Spacing = paddingData

    override fun getMargin(): Spacing = marginData

    override fun getMinWidth(): SizeState = minWidthData

    override fun getMinHeight(): SizeState = minHeightData

    override fun getMaxWidth(): SizeState = maxWidthData

    override fun getMaxHeight(): SizeState = maxHeightData

    override fun getPosition(): ParamValue = positionLiveState

    override fun getHuggingPriority(): ParamValue = huggingPriorityLiveState

    /**
     * Width, height and the min/max bounds change only when newSize carries that field. An absent
     * field keeps its previous value, and a present size with no type is stored as wrapContent.
     * Weight, position and both priorities are always passed to update, and they get null when
     * newSize lacks them.
     */
    override fun updateSize(newSize: ZPItemSize?) {

        // This hard cast throws ClassCastException if SizeProperty.create returns a type that does
        // not implement SizeDataInterface. The min/max casts below share this precondition.
        val widthSizeData = widthData as SizeDataInterface
        newSize?.width?.let { zpSize->
            widthSizeData.updateValue(zpSize.value_)
            widthSizeData.updateType(inputParam(ZPScope.Static, (zpSize.type ?: ZPSize.ZPItemSizeType.wrapContent).value))
        }

        val heightSizeData = heightData as SizeDataInterface
        newSize?.height?.let { zpSize->
            heightSizeData.updateValue(zpSize.value_)
            heightSizeData.updateType(inputParam(ZPScope.Static, (zpSize.type ?: ZPSize.ZPItemSizeType.wrapContent).value))
        }

        ComposeBridgeUtils.launchParamUpdate(weightState, newSize?.weight, coroutineScope)
        (paddingData as? Spacing)?.updateProperty(newSize?.padding)
        (marginData as? Spacing)?.updateProperty(newSize?.margin)
        val minWidthSizeData = minWidthData as SizeDataInterface
        newSize?.minWidth?.let { zpSize->
            minWidthSizeData.updateValue(zpSize.value_)
            minWidthSizeData.updateType(inputParam(ZPScope.Static, (zpSize.type ?: ZPSize.ZPItemSizeType.wrapContent).value))
        }
        val minHeightSizeData = minHeightData as SizeDataInterface
        newSize?.minHeight?.let { zpSize ->
            minHeightSizeData.updateValue(zpSize.value_)
            minHeightSizeData.updateType(inputParam(ZPScope.Static, (zpSize.type ?: ZPSize.ZPItemSizeType.wrapContent).value))
        }
        val maxWidthSizeData = maxWidthData as SizeDataInterface
        newSize?.maxWidth?.let { zpSize ->
            maxWidthSizeData.updateValue(zpSize.value_)
            maxWidthSizeData.updateType(inputParam(ZPScope.Static, (zpSize.type ?: ZPSize.ZPItemSizeType.wrapContent).value))
        }
        val maxHeightSizeData = maxHeightData as SizeDataInterface
        newSize?.maxHeight?.let { zpSize ->
            maxHeightSizeData.updateValue(zpSize.value_)
            maxHeightSizeData.updateType(inputParam(ZPScope.Static, (zpSize.type ?: ZPSize.ZPItemSizeType.wrapContent).value))
        }
        // Only the enum value is kept from each field.
        positionState.update(newSize?.position?.let { inputParam(ZPScope.Static, it.value) }, coroutineScope)
        huggingPriorityState.update(newSize?.huggingPriority?.let { inputParam(ZPScope.Static, it.value) }, coroutineScope)
        resistantPriorityState.update(newSize?.resistantPriority?.let { inputParam(ZPScope.Static, it.value) }, coroutineScope)
    }

}
