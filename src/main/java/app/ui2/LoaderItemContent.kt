package app.ui2

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.ui.binding.ItemHolderSource
import app.ui.binding.LinearLoaderModel
import app.ui.binding.LinearProgressBinding
import com.zoho.desk.platform.proto.ui.item.ZPItem


/**
 * A loader drawn through its holder (LoaderItem, or LoaderItemState when live): material3's running
 * indicator, linear when the holder picked the linear loader, else circular, in the loader's colour (a
 * live linear loader's track in its track colour); material3's colours for what the loader leaves unset.
 * Nothing when its style hides it.
 */
@Composable
fun renderLoaderItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: ItemHolderSource) {
    val shown = holderModifier(modifier, holder, null, engine) ?: return
    val reference = holder.reference
    val color = reference.color.observed().color()
    if (reference is LinearLoaderModel || reference is LinearProgressBinding) {
        val track = (reference as? LinearProgressBinding)?.trackColor.observed().color()
        LinearProgressIndicator(shown, color ?: ProgressIndicatorDefaults.linearColor, track ?: ProgressIndicatorDefaults.linearTrackColor)
    } else {
        CircularProgressIndicator(shown, color ?: ProgressIndicatorDefaults.circularColor)
    }
}
