/*
 * Pager binding whose data and selected position are resolved once through getStateVariable, each
 * pairing the pager field with an empty TypedValue, instead of being held in updatable flows.
 * bindItem does nothing, so these values stay as built. The input view type is resolved at init,
 * and the adapter gets its extras before the data value.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.cardlist.EmptyPayload
import app.cardlist.InputTypeKey
import app.cardlist.MethodKey
import app.flow2.ItemListener
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import app.ui.binding.StateHolder
import app.cardlist.ViewTypeKey
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPPager
import state.snapshot.r_2

class StaticPagerState(
    override val key: String,
    val adapter: StateHolder,
    val pager: ZPPager,
    @JvmField val itemState: ItemSize,
    private val style: ViewStyleSource,
    val getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: G_2,
    @JvmField val tabView: AttachmentDao,
) : PagerItemState, ItemListener {

    override fun getStyle(): ViewStyleSource {
        return style
    }

    private val data: ParamValue =
        getStateVariable(ValueVariable(pager.getData_(), TypedValue()))

    val inputViewType: ViewTypeKey

    override val tabViewKey = pager.getTabViewKey()

    private val itemStates: r_2 = r_2()

    /**
     * Resolved once at construction; a missing selected position is paired with an empty
     * TypedValue, not a 0 default.
     */
    @JvmField
    val selectedPosition: ParamValue = getStateVariable(ValueVariable(pager.getSelectedPosition(), TypedValue()))



    init {
        // The method id is checked before the input type, so a pager with both yields a MethodKey.
        // EmptyPayload results when neither is set.
        inputViewType = pager.getInputViewType()?.let {
            when {
                (it.getInputType() != null || it.getMethodId() != null) -> {
                    when {
                        it.getMethodId() != null -> {
                            MethodKey(it.getMethodId() ?: "")
                        }

                        it.getInputType() != null -> {
                            InputTypeKey(it.getInputType()!!)
                        }

                        else -> {
                            EmptyPayload
                        }
                    }

                }

                else -> {
                    EmptyPayload
                }
            }
        } ?: EmptyPayload

        // Extras are set before applyState, so this holder is attached to the adapter by the time
        // the data value is applied.
        adapter.extras = TaggedHolder(this, 1)
        adapter.applyState(data)
    }

    override fun getItemStates(): r_2 {
        return itemStates
    }

    override fun getSelectedPosition(): ParamValue {
        return selectedPosition
    }

    override fun getItemState(): ItemSize {
        return itemState
    }

    /**
     * Later items leave data and selectedPosition unchanged.
     */
    override fun bindItem(item: ZPItem) {
    }

    override fun getTabView(): AttachmentDao {
        return tabView
    }

}
