package app.ui2

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import app.action.MethodEngine
import app.ui.binding.CircularLoaderModel
import app.ui.binding.CircularLoaderStyle
import app.ui.binding.ItemHolderSource
import app.ui.binding.LinearLoaderModel
import app.ui.binding.LinearProgressBinding
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPStrokeCap
import navigation.animatedBox
import navigation.circularProgress


/**
 * A loader drawn through its holder (LoaderItem, or LoaderItemState when live): the running
 * indicators (navigation.animatedBox when the holder picked the linear loader, else navigation.circularProgress)
 * in the loader's colour, track colour, track width and stroke cap; material3's indicator colours and width for
 * what the loader leaves unset (the default loader sets only its colour). Nothing when its style hides it.
 */
@Composable
fun renderLoaderItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: ItemHolderSource) {
    val shown = holderModifier(modifier, holder, null, engine) ?: return
    val reference = holder.reference
    val color = reference.color.observed().color()
    if (reference is LinearLoaderModel || reference is LinearProgressBinding) {
        val track = ((reference as? LinearProgressBinding)?.trackColor ?: (reference as? LinearLoaderModel)?.trackColor).observed().color()
        val cap = ((reference as? LinearProgressBinding)?.strokeCap ?: (reference as? LinearLoaderModel)?.strokeCap).observed().loaderCap()
        // material3's linear indicator height: 4 dp
        animatedBox(shown, 4f, SolidColor(track ?: ProgressIndicatorDefaults.linearTrackColor), SolidColor(color ?: ProgressIndicatorDefaults.linearColor), cap)
    } else {
        val track: ParamValue? = (reference as? CircularLoaderStyle)?.getTrackColor() ?: (reference as? CircularLoaderModel)?.trackColor
        val width: ParamValue? = (reference as? CircularLoaderStyle)?.getTrackWidth() ?: (reference as? CircularLoaderModel)?.trackWidth
        val cap: ParamValue? = (reference as? CircularLoaderStyle)?.getStrokeCap() ?: (reference as? CircularLoaderModel)?.strokeCap
        circularProgress(
            shown,
            width.observed()?.let { it.floatValue ?: it.doubleValue?.toFloat() }?.takeIf { it > 0f } ?: ProgressIndicatorDefaults.CircularStrokeWidth.value,
            SolidColor(track.observed().color() ?: ProgressIndicatorDefaults.circularIndeterminateTrackColor),
            SolidColor(color ?: ProgressIndicatorDefaults.circularColor),
            cap.observed().loaderCap(),
        )
    }
}

/**
 * A loader's stroke cap value (ZPStrokeCap: square 0, the unset default, round 1), through
 * LoaderSwitchMaps: round is its case 1, every other cap falls through to square.
 */
private fun TypedValue?.loaderCap(): StrokeCap =
    when (ZPStrokeCap.fromValue(this?.intValue ?: 0)?.let { LoaderSwitchMaps.`$SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPStrokeCap`[it.ordinal] }) {
        1 -> StrokeCap.Round
        else -> StrokeCap.Square
    }
