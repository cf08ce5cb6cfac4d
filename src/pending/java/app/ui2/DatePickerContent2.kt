/*
 * Re-runs renderDropdownMenu with the captured view data, change callback, config, enabled state,
 * content lambda, web view and action callback, passing the Composer it receives and flags built
 * from the stored flags.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import app.action.ActionCallback
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import app.screen.ZPViewGenerationData
import app.ui.binding.DatePickerConfig
import app.webview2.CustomWebView

/**
 * Re-invokes [renderDropdownMenu] with the captured arguments.
 */
class DatePickerContent2(
    private val state: ZPViewGenerationData,
    private val onChange: (Any?) -> Any?,
    private val config: DatePickerConfig,
    private val enabled: Boolean,
    private val colors: ComposableLambda,
    private val scope: CustomWebView,
    private val shapes: ActionCallback,
    private val flags: Int,
    private val caseId: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is not read; the flags passed on come from the flags field alone,
     * whatever caseId holds.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            0 -> {
                // Setting bit 0 before updateChangedFlags means stored flags 6 are handed over as
                // updateChangedFlags(7).
                val i2 = updateChangedFlags(flags or 1)
                renderDropdownMenu(
                    state, onChange, config,
                    enabled, colors, scope, shapes, composer, i2,
                )
            }
            else -> {
                val i2 = updateChangedFlags(flags or 1)
                renderDropdownMenu(
                    state, onChange, config,
                    enabled, colors, scope, shapes, composer, i2,
                )
            }
        }
    }
}
