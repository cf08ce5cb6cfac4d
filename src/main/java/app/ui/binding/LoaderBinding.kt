/*
 * Turns a default loader's size and colour into observable values and lets a later loader
 * definition update them. Both start from the initial property, falling back to static defaults,
 * and are exposed through getSize and getColor. bindLoader then pushes new values on the shared
 * coroutine scope.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPDefaultLoaderProperty
import com.zoho.desk.platform.proto.ui.item.ZPLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ui.callbacks.StateValue

class LoaderBinding(
    property: ZPDefaultLoaderProperty?,
    getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : DefaultLoaderModel(property, getStateVariable) {

    val sizeState: MutableStateFlow<ZPInputParam>
    private val sizeValue: StateValue

    private val colorState: MutableStateFlow<ZPInputParam>
    private val colorValue: StateValue

    init {
        // Size defaults to 0 when the property or its size is missing; unlike colour, its
        // StateValue carries no value key.
        sizeState = ComposeBridgeUtils.createScopedParam(property?.size?.value ?: 0, ZPScope.Static)
        sizeValue = StateValue(
            ComposeBridgeUtils.createParamStateFlow(sizeState, getStateVariable, coroutineScope),
            null,
            null
        )

        val colorParam = property?.color
            ?: inputParam(ZPScope.Static, ZPThemeColor())
        colorState = MutableStateFlow(colorParam)
        colorValue = StateValue(
            ComposeBridgeUtils.createParamStateFlow(colorState, getStateVariable, coroutineScope),
            property?.color?.value_,
            null
        )
    }

    override fun bindLoader(loader: ZPLoader?) {
        // Returns without changes unless both the loader and its default loader are present.
        val default = loader?.defaultLoader ?: return
        ComposeBridgeUtils.launchParamUpdate(colorState, default.color, coroutineScope)
        default.size?.let {
            // Size goes through setIntValueAction in a new coroutine instead of being written to
            // sizeState here.
            coroutineScope.launch { setIntValueAction(it.value) }
        }
    }

    override fun getSize(): ParamValue = sizeValue

    override fun getColor(): ParamValue = colorValue
}
