package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope

internal class InputTypeSetter(
    private val inputState: InputState,
    private val inputType: Int
) {
    /**
     * Each call emits the configured input type into inputState without comparing it to the
     * current value.
     */
    suspend operator fun invoke() {
        inputState.inputType.emit(inputParam(ZPScope.Static, inputType))
    }
}
