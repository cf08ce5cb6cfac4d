/*
 * Emits RESOURCE into the image state's source type each time it is invoked.
 */
package app.ui.binding

import com.zoho.platform.data.state.property.BGImageType

internal class BackgroundImageSetter(
    private val imageState: BackgroundImageState
) {
    suspend operator fun invoke(){
        imageState.sourceType.emit(BGImageType.RESOURCE)
    }

}
