/*
 * Sets the owner's image type from the first source the view defines, checking raw data, then URL,
 * then asset. With none of the three set, the state keeps its previous value.
 */
package app.ui.binding

import kotlinx.coroutines.CoroutineScope
import com.zoho.desk.platform.proto.ui.item.ZPImageView
import com.zoho.platform.data.state.property.ImageType

// Picks the image type from whichever image source the view defines
class ImageTypeUpdater(private val view: ZPImageView, private val owner: ImageItemBinder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (view.rawData != null) owner.imageTypeState.value = ImageType.RAW_DATA
        else if (view.url != null) owner.imageTypeState.value = ImageType.URL
        else if (view.image != null) owner.imageTypeState.value = ImageType.ASSET
    }
}
