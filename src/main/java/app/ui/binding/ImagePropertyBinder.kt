/*
 * Copies the image property's scale and placeholder scale types into the image state, each in its
 * own coroutine.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPImageProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImagePropertyBinder(
    private val imageProperty: ZPImageProperty,
    private val imageState: ImagePropertyLiveState
) {

    suspend fun bind(scope: CoroutineScope) {
        // Absent fields are skipped; bind does not wait for the launched emits.
        imageProperty.scaleType?.value?.also {
            scope.launch { IntStateSetterLambda(imageState, it).invoke() }
        }
        imageProperty.placeHolderImageScaleType?.value?.also {
            scope.launch { PlaceholderScaleSetter(it, imageState)() }
        }
    }
}
