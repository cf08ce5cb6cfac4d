/*
 * Yields on demand either the sheet's current stored state (mode 0) or the panel height converted
 * to pixels using the sheet's density.
 */
package app.screen2

class StateLazyProvider(
    val sheetState: SheetState,
    val voiceState: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (voiceState) {
            0 -> sheetState.valueHolder.state.value
            else -> {
                with(sheetState.density) { Dimens.panelHeight.toPx() }
            }
        }
    }
}
