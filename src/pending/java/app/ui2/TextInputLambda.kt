/*
 * Wraps a call to TextInputComposables.TextInputField. All inputs except the modifier are fixed at
 * construction, and the modifier is supplied at each invocation. The value state, focus state and
 * change callback are star-projected, so they are passed on without type checks here.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.L_2
import app.screen.ScreenState
import app.ui.binding.TextFieldItem
import com.zoho.desk.platform.proto.ui.item.ZPInputProperty
import textfield.TextFieldHint

class TextInputLambda(
    private val state: TextFieldItem,
    private val value: MutableState<*>,
    private val enabled: Boolean,
    private val inputType: ZPInputProperty.ZPTextInputType?,
    private val maxLines: Int,
    private val onValueChange: Function2<*, *, *>,
    private val textStyle: L_2?,
    private val hint: TextFieldHint?,
    private val focusState: MutableState<*>,
    private val screenState: ScreenState,
) {
    /**
     * The call-time modifier goes last, after the ten stored values, matching the order
     * TextInputField receives them.
     */
    @Composable
    operator fun invoke(modifier: Modifier) {
        TextInputComposables.TextInputField(
            state,
            value,
            enabled,
            inputType,
            maxLines,
            onValueChange,
            textStyle,
            hint,
            focusState,
            screenState,
            modifier
        )
    }
}
