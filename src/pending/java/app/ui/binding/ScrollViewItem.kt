package app.ui.binding

import kotlinx.coroutines.launch
import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.flow2.ItemListener
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPScrollViewProperty

class ScrollViewItem(
    override val key: String,
    override val style: ViewStyleSource,
    private val container: ItemSize,
    property: ZPScrollViewProperty,
    resolver: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope,
    private val owner: AccessibilityState
) : RowSource, ItemListener {
    private val scrollState = ScrollViewPropertyState(property, resolver, coroutineScope)
    /**
     * This is the same object as scrollState, so updates made in renderItem are visible through
     * getScrollModel.
     */
    private val scrollModel = scrollState

    override fun getDirectionSource(): DirectionSource {
        return scrollModel
    }

    override val size: ItemSize get() = container

    override fun bindItem(item: ZPItem) {
        // Items without a scrollView or property are ignored. Direction is pushed only when set.
        // The scroll property is applied whenever property_ is present.
        val event = item.scrollView ?: return
        event.property_?.let { prop ->
            val holder = scrollState
            prop.direction?.let {
                holder.scope.launch(block = SetIntValueCoroutine2(holder, it.value))
            }
            holder.scrollProperty.applyScrollProperty(prop.scrollProperty)
        }
    }

    override val accessibility: AccessibilityState get() = owner
}
