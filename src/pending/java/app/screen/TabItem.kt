package app.screen

import app.data.DataPool
import app.flow2.ItemList
import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * Equality and hashing use all seven constructor values, including the setIndex callback.
 */
class TabItem(
    val binder: ItemList,
    val componentListener: ScreenState?,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val tabView: ZPItem?,
    val dataPool: DataPool,
    private val setIndex: () -> Unit?,
){

    /**
     * Returns the stored callback without calling it.
     */
    fun getSetIndex():() -> Unit?{
        return setIndex
    }
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabItem) return false
        if (binder != other.binder) return false
        if (componentListener != other.componentListener) return false
        if (isSelected != other.isSelected) return false
        if (isEnabled != other.isEnabled) return false
        if (tabView!= other.tabView) return false
        if (dataPool != other.dataPool) return false
        // The callback is compared with its own equals, so two items hold equal only when these
        // callbacks are equal as objects.
        if (setIndex != other.setIndex) return false
        return true
    }

    override fun hashCode(): Int {
        var result = binder.hashCode()
        // A null componentListener or tabView hashes to 0 here.
        result = 31 * result + componentListener.hashCode()
        // Each Boolean adds 1 when true and 0 when false.
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + tabView.hashCode()
        result = 31 * result + dataPool.hashCode()
        result = 31 * result + setIndex.hashCode()
        return result
    }
    override fun toString(): String {
        return "ZPlatformTabItem(binder=$binder, componentListener=$componentListener," +
                " isSelected=$isSelected, isEnabled=$isEnabled," +
                " tabView=$tabView, dataPool=$dataPool, setIndex=$setIndex)"
    }
}
