package app.ui.binding

import app.coroutines.CoroutineLauncher
import app.coroutines.LaunchScope
import com.zoho.desk.platform.proto.ui.item.ZPBackgroundProperty

class ImageScaleUpdater(
    private val property: ZPBackgroundProperty,
    private val owner: BackgroundBinding
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val scaleType = property.imageScaleType
        // The scale type is set only when present; otherwise the current scale is kept.
        if (scaleType != null) {
            val value = scaleType.value
            CoroutineLauncher.launch(scope, null, null, ImageScaleTypeSetter(owner, value, null), 3)
        }
        // Without imageRes, BackgroundImageSetter runs. With imageRes but no imageUrl, the type is
        // forced to URL. With both, neither runs.
        if (property.imageRes == null) {
            CoroutineLauncher.launch(scope, null, null, BackgroundImageSetter(owner, null), 3)
        } else if (property.imageUrl == null) {
            CoroutineLauncher.launch(scope, null, null, ImageTypeUrlSetter(owner), 3)
        }
    }
}
