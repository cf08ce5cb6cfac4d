package app.ui2

import app.shared.CommonHelpers
import app.ui.binding.DatePickerConfig

/**
 * Synchronous callback that calls [onResult] with false when the controller's state
 * resolves to true. All kinds behave the same.
 */
internal class ToggleOffCallback(
    private val controller: DatePickerConfig,
    private val onResult: (Boolean) -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1, 2, 3, 4 -> {
                // Both branches run the same check, so unknown kind values behave like 0 to 4.
                val isVisible = CommonHelpers.resolveBoolean(controller.state().value(), true)
                // A false result calls nothing, so [onResult] only ever receives false.
                if (isVisible) {
                    onResult(false)
                }
            }
            else -> {
                val isVisible = CommonHelpers.resolveBoolean(controller.state().value(), true)
                if (isVisible) {
                    onResult(false)
                }
            }
        }
    }
}
