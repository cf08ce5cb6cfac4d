package app.screen2

import com.zoho.platform.screen.obf.SheetValue

/**
 * Fills the anchor map with three anchors — Hidden, PartiallyExpanded
 * and Expanded — using the given offsets; Expanded sits at 0.
 */
class DraggableAnchorsInit(
    val hiddenOffset: Float,
    val partialOffset: Float
) : Function1<DraggableAnchorsConfig<SheetValue>, Unit> {
    override fun invoke(anchors: DraggableAnchorsConfig<SheetValue>) {
        // Offsets are not checked for order. For example, hidden 800 and partial 400 put
        // PartiallyExpanded halfway to Expanded at 0.
        anchors.positions[SheetValue.Hidden] = hiddenOffset
        anchors.positions[SheetValue.PartiallyExpanded] = partialOffset
        anchors.positions[SheetValue.Expanded] = 0f
    }
}
