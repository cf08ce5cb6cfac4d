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
        // With imageRes, BackgroundImageSetter runs. Without imageRes but with imageUrl, the type is
        // set to URL. With neither, nothing runs.
        if (property.imageRes != null) {
            scope.launch { BackgroundImageSetter(owner).invoke() }
        } else if (property.imageUrl != null) {
            scope.launch { ImageTypeUrlSetter(owner).invoke(this) }
        }
    }
}
