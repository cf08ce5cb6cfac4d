/*
 * Plain data holder for a stack's layout settings. Spacing defaults to Dimension(Float.NaN),
 * usesDistributedArrangement to false, and parentType and items to null, and the data class
 * supplies equals and copy.
 */
package app.screen

import combinator.Modifier2
import app.unit.Dimension
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.platform.ui.util.ParentType

data class StackItemsMeta(
    val isWidthWrapped: Boolean,
    val isHeightWrapped: Boolean,
    val isFillEqual: Boolean,
    val spacingModifier: Modifier2?,
    val spacing: Dimension = Dimension(Float.NaN),
    val direction: ZPDirection?,
    val usesDistributedArrangement: Boolean = false,
    val parentType: ParentType? = null,
    val items: List<*>? = null,
    val enableCrashRestriction: Boolean,
)
