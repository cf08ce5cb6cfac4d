package app.cardlist

import app.ui.callbacks.ParamValue
import com.zoho.platform.data.state.property.list.OverlapSizeInfo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An overlap list's style (ListScreenSource's section style): its direction, overlap size and percent, and whether the size or the percent
 * applies.
 */
interface ListSectionStyle {
    val direction: ParamValue
    val overlapSize: ParamValue
    val overlapPercent: ParamValue
    val overlapSizeInfo: MutableStateFlow<OverlapSizeInfo>
}
