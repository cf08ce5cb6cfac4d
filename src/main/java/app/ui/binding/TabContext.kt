package app.ui.binding

import app.flow2.ItemList
import app.proto.ComponentState
import com.zoho.desk.platform.proto.type.TypedValue
import kotlinx.coroutines.flow.StateFlow

/**
 * A native tab view's state ([NativeTabBinding]): the selected index, the view's property and the
 * item list of its tabs; read as the other tab views' [ResultSource].
 */
interface TabContext : ResultSource {
    val selectedIndexVar: StateFlow<TypedValue?>
    val property: ComponentState
    val binder: ItemList

    override fun getItemList(): ItemList = binder

    override fun getFlow(): StateFlow<TypedValue?> = selectedIndexVar
}
