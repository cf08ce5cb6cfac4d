/*
 * Emits one image type for the view, picked by the first of rawData, url and image that is set. If
 * all three are null, nothing is emitted.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPImageView
import com.zoho.platform.data.state.property.ImageType

class ImageSourceSync(
    private val view: ZPImageView,
    private val owner: ImageViewItem
) {
    suspend fun sync() {
        when {
            view.rawData != null -> {
                owner.imageType.emit(ImageType.RAW_DATA)
            }
            view.url != null -> {
                owner.imageType.emit(ImageType.URL)
            }
            view.image != null -> {
                owner.imageType.emit(ImageType.ASSET)
            }
        }
    }
}
