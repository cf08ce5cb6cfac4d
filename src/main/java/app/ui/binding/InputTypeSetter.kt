/*
 * Emits the given input type, wrapped as a static-scope parameter, into the text field's
 * input-type state.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope

internal class InputTypeSetter(
    private val inputState: TextFieldRenderer,
    private val inputType: Int
) {
    suspend operator fun invoke() {
        inputState.inputTypeState.emit(inputParam(ZPScope.Static, inputType))
    }
}
