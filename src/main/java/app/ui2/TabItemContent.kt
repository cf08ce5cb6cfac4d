/*
 * Wraps shared column content in a scrollable, padded, shadowed card whose shape comes from
 * contentColor and whose fill is color. When targetHeight holds a concrete Dp the card is capped
 * at that height and longer content scrolls inside it. The semantics callback lets the caller add
 * its own properties to the column.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun TabItemContent(
    targetHeight: MutableState<Dp>,
    itemModifier: Modifier,
    contentColor: Shape,
    color: Color,
    onClick: (SemanticsPropertyReceiver) -> Unit,
    sharedContent: @Composable ColumnScope.() -> Unit
) {
    // Without a target height the column is only bounded by its parent
    val modifier = if (targetHeight.value == Dp.Unspecified) {
        itemModifier
            .verticalScroll(rememberScrollState())
            .padding(4.dp)
            .shadow(3.dp, contentColor, clip = true)
            .background(color, contentColor)
    } else {
        // sizeIn comes before verticalScroll, so the cap bounds the visible area rather than the
        // content: a 200.dp target with 500.dp of children shows 200.dp and scrolls the rest.
        itemModifier
            .sizeIn(maxHeight = targetHeight.value)
            .verticalScroll(rememberScrollState())
            .padding(4.dp)
            .shadow(3.dp, contentColor, clip = true)
            .background(color, contentColor)
    }
    Column(modifier = modifier.semantics { onClick(this) }) {
        sharedContent()
    }
}
