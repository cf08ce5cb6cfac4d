/*
 * Emits the placeholder scale value, wrapped as a static-scope parameter, into the image state's
 * placeholder scale flow.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope

internal class PlaceholderScaleSetter(
    private val placeholderScale: Int,
    private val imageState: ImagePropertyLiveState
) {
    suspend operator fun invoke() {
        imageState.placeHolderScaleType.emit(inputParam(ZPScope.Static, placeholderScale))
    }
}
