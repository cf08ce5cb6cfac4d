/*
 * Tags a layout child with a ZPSizePriority as parent data. modifyParentData returns this instance
 * in place of any incoming parent data, and equality and hashing depend only on the priority.
 */
package app.ui.progress

import androidx.compose.ui.layout.ParentDataModifier
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import androidx.compose.ui.unit.Density

class AutoAlignData(val priority: ZPItemSize.ZPSizePriority) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any? = this@AutoAlignData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherChildData = other as? AutoAlignData ?: return false
        return priority == otherChildData.priority
    }

    override fun hashCode(): Int {
        return priority.hashCode()
    }

    override fun toString(): String {
        return "AutoAlignChildData(priority=$priority)"
    }
}
