/*
 * Re-runs renderStackSpacer with the captured weight, direction, enabled state and start and end
 * colors, handing over the Composer it is called with.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import com.zoho.desk.platform.proto.ui.item.ZPDirection

/**
 * Re-invokes [renderStackSpacer] with the captured arguments.
 */
class ItemLayoutContent(
    private val weight: Float,
    private val direction: ZPDirection,
    private val enabled: Boolean,
    private val startColor: Long,
    private val endColor: Long,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val c = composer
                // OR with 1 sets bit 0 of the stored flags before updateChangedFlags adjusts them,
                // so flags 0 reach it as 1; the changed argument is not read.
                val i = updateChangedFlags(flags or 1)
                renderStackSpacer(weight, direction, enabled, startColor, endColor, c, i)
            }
            else -> {
                val c = composer
                val i = updateChangedFlags(flags or 1)
                renderStackSpacer(weight, direction, enabled, startColor, endColor, c, i)
            }
        }
    }
}
