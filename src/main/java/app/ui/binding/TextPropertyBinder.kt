/*
 * Pushes the input property's alignment and input type into the text field state, each in a
 * separate coroutine launched in the caller's scope.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPInputProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TextPropertyBinder(
    private val inputProperty: ZPInputProperty,
    private val inputState: TextFieldRenderer
) {

    suspend fun bind(scope: CoroutineScope) {
        // Null fields are left unset.
        inputProperty.alignment?.value?.also {
            scope.launch { IntStateSetterLambdaV(inputState, it).invoke() }
        }
        inputProperty.inputType?.value?.also {
            scope.launch { InputTypeSetter(inputState, it)() }
        }
    }

}
