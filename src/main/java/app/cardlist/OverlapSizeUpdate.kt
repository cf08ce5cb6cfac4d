/*
 * Suspends to emit the overlap size mode into the property's bezierX2 flow.
 */
package app.cardlist

import app.ui.binding.OverlapListProperty
import com.zoho.platform.data.state.property.list.OverlapSizeInfo

internal suspend fun OverlapSizeUpdate(f: OverlapListProperty) {
    f.bezierX2.emit(OverlapSizeInfo.OVERLAP_SIZE)
}
