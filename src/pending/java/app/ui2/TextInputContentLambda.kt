/*
 * Composes the content of a text input. Each pass reads the current text value and derives enabled
 * state, keyboard options, focus-bound actions, a cursor brush, a visual transformation and a
 * change forwarder from the captured binder and settings. It hands all of these, with a nested
 * ItemRenderLambda composable, to N.l_2.a. The change forwarder is kept in a composition slot, so
 * recompositions reuse it until onChange changes.
 */
package app.ui2

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.text.L_2
import androidx.compose.ui.text.input.D_2
import androidx.compose.ui.text.input.M_2
import androidx.compose.ui.text.input.N_2
import androidx.compose.ui.text.input.w_2
import app.fab.layout.ItemRenderLambda
import app.screen.ScreenState
import app.shared.CommonHelpers
import app.ui.binding.TextInputBinder
import com.zoho.desk.asap.asap_community.repositorys.ValueChangeForwarder
import com.zoho.desk.platform.proto.ui.item.ZPInputProperty

class TextInputContentLambda(
  private val modifier: i0.r_2,
  private val valueState: MutableState<*>,
  private val textField: TextInputBinder,
  private val enabled: Boolean,
  private val inputType: ZPInputProperty.ZPTextInputType,
  private val lineMode: Int,
  private val textColor: Long,
  private val readOnly: Boolean,
  private val onChange: Function2<*, *, *>,
  private val textStyle: L_2,
  private val interactionSource: m0.i_2,
  private val focusState: MutableState<*>,
  private val actionHolder: ScreenState
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // Skip when nothing changed and the composer allows skipping
    if ((p2 and 0xb) == 2 && p1.skipping) {
      p1.skipToGroupEnd()
    } else {
      val modifier = androidx.compose.foundation.layout.b_2.o(this.modifier, IntrinsicSize.Min)
      // valueState must hold a D_2, or the cast throws.
      val textValue = valueState.value as D_2
      val enabled = this.enabled
      // The binder's resolved enabled property is ANDed with the constructor flag, so either one
      // being false disables the field.
      val enabledState =
        CommonHelpers.rememberResolvedBool(
          textField.properties().enabled(),
          true,
          p1,
          48,
          0
        ) && enabled
      // Each listed input type maps to its own code, and any type not listed gets 1.
      val kbType = when (inputType) {
        ZPInputProperty.ZPTextInputType.number -> 3
        ZPInputProperty.ZPTextInputType.decimal -> 9
        ZPInputProperty.ZPTextInputType.phone -> 4
        ZPInputProperty.ZPTextInputType.email -> 6
        ZPInputProperty.ZPTextInputType.url -> 5
        ZPInputProperty.ZPTextInputType.password -> 7
        else -> 1
      }
      val keyboardOptions = N.Z_2(null, kbType, 0, 123)
      val defaultActions = N.Y_2.g
      // All five handlers share one interaction source and differ only by their index, 0 through
      // 4.
      val actions = N.Y_2(
        FocusActionHandler(interactionSource, 0),
        FocusActionHandler(interactionSource, 1),
        FocusActionHandler(interactionSource, 2),
        FocusActionHandler(interactionSource, 3),
        FocusActionHandler(interactionSource, 4),
        8
      )
      // multiLine is true only for lineMode 1, while lineMode itself is also passed on unchanged.
      val multiLine = lineMode == 1
      // An unspecified text color falls back to the default cursor color
      var cursorColor: o0.x_2? = o0.x_2(textColor)
      if (o0.x_2.c(textColor, o0.x_2.i)) {
        cursorColor = null
      }
      val cursorBrush = o0.a0_2(cursorColor?.a ?: o0.x_2.b)
      // Read-only fields get a fresh w_2 instance on each pass, and editable ones use the shared
      // M_2.a.
      val visualTransformation: N_2 = if (readOnly) w_2() else M_2.a
      val composer = p1 as ComposerImpl
      val onChange = this.onChange
      val changed = composer.f(onChange)
      var remembered = composer.J()
      // The forwarder is rebuilt only when the check on onChange reports a change or the slot
      // still holds Composer.Empty. Otherwise the stored instance is reused.
      if (changed || remembered == Composer.Empty) {
        remembered = ValueChangeForwarder(onChange, 1)
        composer.d0(remembered)
      }
      val onValueChange = remembered as Function1<Any?, Unit>
      // The nested content is built from the binder, focus state and screen state, using
      // ItemRenderLambda with mode 7.
      val composable = e0.c_2.b(
        -1129584337,
        composer,
        ItemRenderLambda(textField, focusState, actionHolder, 7)
      )
      N.l_2.a(
        textValue,
        onValueChange,
        modifier,
        enabledState,
        false,
        textStyle,
        keyboardOptions,
        actions,
        multiLine,
        lineMode,
        0,
        visualTransformation,
        null,
        null,
        cursorBrush,
        composable,
        composer,
        0,
        196608,
        13328
      )
    }
  }
}
