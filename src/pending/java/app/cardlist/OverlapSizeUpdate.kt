package app.cardlist

import app.ui.binding.ListComponent
import com.zoho.platform.data.state.property.list.OverlapSizeInfo

/**
 * Emits the overlap-size mode into bezierX2.
 */
internal suspend fun OverlapSizeUpdate(f: ListComponent) {
    f.bezierX2.emit(OverlapSizeInfo.OVERLAP_SIZE)
}
