/*
 * Turns a linear progress property into three observable values (color, track color and stroke
 * cap). Each is backed by a mutable parameter state that is converted into a resolved stream in
 * the given scope. bindLoader later pushes a new loader's linear settings into those same states,
 * so observers of the streams see updates without the binding being rebuilt.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPLinearProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LinearProgressBinding(
  property: ZPLinearProgressProperty?,
  getStateVariable: (CardItem) -> ParamValue,
  private val coroutineScope: CoroutineScope
) : ReferenceSource, LoaderBinder {

  /**
   * Without a property, the color starts as a static parameter holding an empty theme color; the
   * track color uses the same fallback.
   */
  private val colorState = MutableStateFlow(
    property?.color ?: inputParam(
      ZPScope.Static,
      ZPThemeColor()
    )
  )
  private val colorValue: StateValue = StateValue(
    flow = ComposeBridgeUtils.createParamStateFlow(colorState, 
      getStateVariable = getStateVariable, scope = coroutineScope
    ), defaultValue = property?.color?.value_, dotPath = null
  )

  private val trackColorState = MutableStateFlow(
    property?.trackColor ?: inputParam(
      ZPScope.Static,
      ZPThemeColor()
    )
  )
  val trackColor: StateValue = StateValue(
    flow = ComposeBridgeUtils.createParamStateFlow(trackColorState, 
      getStateVariable = getStateVariable, scope = coroutineScope
    ), defaultValue = property?.trackColor?.value_, dotPath = null
  )

  /**
   * A missing stroke cap starts as 0 with static scope.
   */
  private val strokeCapState = ComposeBridgeUtils.createScopedParam(
    property?.strokeCap?.value ?: 0, ZPScope.Static
  )
  val strokeCap: StateValue = StateValue(
    flow = ComposeBridgeUtils.createParamStateFlow(strokeCapState, 
      getStateVariable = getStateVariable, scope = coroutineScope
    ), defaultValue = null, dotPath = null
  )

  override fun getColor(): ParamValue = colorValue

  /**
   * A null loader, or one without a linear loader, leaves all three states as they were.
   */
  override fun bindLoader(loader: ZPLoader?) {
    loader?.let {
      it.linearLoader?.let { linearProgressProperty ->
        ComposeBridgeUtils.launchParamUpdate(colorState, linearProgressProperty.color, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(trackColorState, linearProgressProperty.trackColor, coroutineScope)
        linearProgressProperty.strokeCap?.let { strokeCap ->
          val value = strokeCap.value
          // The stroke cap is wrapped as a static parameter and emitted inside a launched
          // coroutine, so the new value lands when that coroutine runs, not necessarily before
          // bindLoader returns.
          coroutineScope.launch {
            strokeCapState.emit(
              inputParam(
                ZPScope.Static,
                value
              )
            )
          }
        }
      }
    }
  }
}
