package app.ui.binding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.zoho.desk.platform.proto.ui.item.ZPBackgroundProperty

class ImageScaleUpdater(
    private val property: ZPBackgroundProperty,
    private val owner: BackgroundPropertyState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val scaleType = property.imageScaleType
        // The scale type is set only when present; otherwise the current scale is kept.
        if (scaleType != null) {
            val value = scaleType.value
            scope.launch { IntStateSetterLambdaO(owner, value).invoke() }
        }
        // Without imageRes, BackgroundImageSetter runs. With imageRes but no imageUrl, the type is
        // forced to URL. With both, neither runs.
        if (property.imageRes == null) {
            scope.launch { BackgroundImageSetter(owner).invoke() }
        } else if (property.imageUrl == null) {
            scope.launch { ImageTypeUrlSetter(owner).invoke(this) }
        }
    }
}
