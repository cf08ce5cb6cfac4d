/*
 * Composable lambda that renders ItemComposables.FilterMenu with the captured binder, item,
 * enabled flag, change callback and style; the incoming changed value and inded are not used.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.screen.ZPViewGenerationData
import com.zoho.desk.asap.asap_tickets.databinders.TaggedDispatcher
import e0.b_2
import kotlin.Unit

internal class DataBinderContent(
        private val binder: TaggedDispatcher,
        private val item: ZPViewGenerationData,
        private val enabled: Boolean,
        private val onChange: (Any) -> Unit,
        private val style: b_2,
        private val changedFlags: Int,
        private val inded: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The captured changedFlags get bit 0x1 set and go through updateChangedFlags, so
        // FilterMenu recomposes with the captured flags instead of this call's changed value.
        ItemComposables.FilterMenu(
            binder,
            item,
            enabled,
            onChange,
            style,
            composer,
            updateChangedFlags(changedFlags or 0x1)
        )

    }
}
