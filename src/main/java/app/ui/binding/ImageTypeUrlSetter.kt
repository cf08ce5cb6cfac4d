/*
 * Sets the background source type to URL; ImageScaleUpdater runs it when a property has an image
 * URL but no image resource.
 */
package app.ui.binding

import kotlinx.coroutines.CoroutineScope
import com.zoho.platform.data.state.property.BGImageType

class ImageTypeUrlSetter(private val owner: BackgroundPropertyState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.sourceType.value = BGImageType.URL
    }
}
