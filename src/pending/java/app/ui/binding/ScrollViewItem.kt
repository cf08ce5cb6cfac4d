package app.ui.binding

import kotlinx.coroutines.launch
import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.flow2.ItemListener
import app.ui.binding.StateHolder
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPScrollViewProperty

class ScrollViewItem(
    private val key: String,
    private val style: ViewStyleSource,
    private val container: ItemSize,
    property: ZPScrollViewProperty,
    resolver: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope,
    private val owner: AccessibilityState
) : RowSource, ItemListener {
    private val scrollState: StateHolder = StateHolder(property, resolver, coroutineScope)
    /**
     * This is the same object as scrollState, so updates made in renderItem are visible through
     * getScrollModel.
     */
    private val scrollModel: StateHolder = scrollState

    override fun getScrollModel(): DirectionSource {
        return scrollModel
    }

    override fun getContainer(): ItemSize {
        return container
    }

    override fun getKey(): String {
        return key
    }

    override fun getStyle(): ViewStyleSource {
        return style
    }

    override fun bindItem(item: ZPItem) {
        // Items without a scrollView or property are ignored. Direction is pushed only when set.
        // The scroll property is applied whenever property_ is present.
        val event = item.scrollView ?: return
        event.property_?.let { prop ->
            val holder = scrollState
            prop.direction?.let {
                holder.primary.launch(block = SetIntValueCoroutine2(holder, it.value, null))
            }
            holder.items.applyScrollProperty(prop.scrollProperty)
        }
    }

    override fun getOwner(): AccessibilityState {
        return owner
    }
}
