/*
 * Stores every argument of ImageItem and calls ImageItem with them when invoked with a composer;
 * the incoming flags are not used.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.screen.ScreenState
import app.ui.binding.ImageViewData
import com.zoho.desk.platform.proto.ui.item.ZPImageProperty

class ImageLambda(
    val text: String,
    val timeMillis: Long,
    val scaleType: ZPImageProperty.ZPImageScaleType,
    val contentDescription: String,
    val imageSource: ImageViewData,
    val modifier: Modifier,
    val path: String,
    val colors: ScreenState,
    val areAllUrlsResolved: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // areAllUrlsResolved serves only as the changed flags: its lowest bit is set and the
        // result passes through updateChangedFlags.
        ImageItem(
            text,
            timeMillis,
            scaleType,
            contentDescription,
            imageSource,
            modifier,
            path,
            colors,
            composer,
            updateChangedFlags(areAllUrlsResolved or 1),
        )
    }
}
