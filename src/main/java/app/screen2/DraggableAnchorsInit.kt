package app.screen2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import com.zoho.platform.screen.obf.SheetValue

/**
 * Fills the anchor map with three anchors — Hidden, PartiallyExpanded
 * and Expanded — using the given offsets; Expanded sits at 0.
 */
@OptIn(ExperimentalFoundationApi::class)
class DraggableAnchorsInit(
    val hiddenOffset: Float,
    val partialOffset: Float
) : Function1<DraggableAnchorsConfig<SheetValue>, Unit> {
    override fun invoke(anchors: DraggableAnchorsConfig<SheetValue>) {
        // Offsets are not checked for order. For example, hidden 800 and partial 400 put
        // PartiallyExpanded halfway to Expanded at 0.
        with(anchors) { SheetValue.Hidden at hiddenOffset }
        with(anchors) { SheetValue.PartiallyExpanded at partialOffset }
        with(anchors) { SheetValue.Expanded at 0f }
    }
}
