/*
 * Binds a pager to its adapter. The pager's data and selected position are kept in flows seeded
 * from the ZPPager or from static defaults, and are exposed as StateValues. The input view type is
 * resolved once into a method key, an input type key or EmptyPayload. During init the adapter's
 * extras are assigned before the data value is applied to it. bindItem later pushes a new item's
 * pager data and position into the same flows.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import P8.g0_2
import app.cardlist.EmptyPayload
import app.cardlist.InputTypeKey
import app.cardlist.MethodKey
import app.flow2.ItemListener
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import app.ui.binding.StateHolder
import app.cardlist.ViewTypeKey
import com.google.android.gms.internal.location.b_2
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPPager
import state.snapshot.r_2

class PagerState(
    override val key: String,
    val adapter: StateHolder,
    val pager: ZPPager,
    @JvmField val itemState: ItemSize,
    private val style: ViewStyleSource,
    val getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: G_2,
    @JvmField val tabView: AttachmentDao
) : PagerItemState, ItemListener {

    override fun getStyle(): ViewStyleSource {
        return style
    }

    /**
     * Holds a static null param when the pager defines no data.
     */
    val dataState = g0_2.c(
        pager.getData_() ?: inputParam(ZPScope.Static, null)
    )

    private val data: ParamValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                dataState,
                getStateVariable,
                coroutineScope
            ),
            pager.getData_()?.getValue_(),
            null
        )

    val inputViewType: ViewTypeKey

    override val tabViewKey = pager.getTabViewKey()

    private val itemStates: r_2 = r_2()

    /**
     * Defaults to position 0 as a static param when the pager sets none.
     */
    val selectedPositionState = g0_2.c(
        pager.getSelectedPosition() ?: inputParam(ZPScope.Static, 0)
    )

    @JvmField
    val selectedPosition: ParamValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                selectedPositionState,
                getStateVariable,
                coroutineScope
            ),
            pager.getSelectedPosition()?.getValue_(),
            null
        )


    init {
        // A method id takes precedence over an input type: with both set the result is a
        // MethodKey. With neither set, or with no input view type at all, it is EmptyPayload.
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

        // Extras are assigned first, and the data value is applied to the adapter only afterwards.
        adapter.extras = b_2(this, 17)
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
     * Items without a pager are ignored. Otherwise both fields go to launchParamUpdate even when
     * null, reusing the flows built at construction so existing readers of data and
     * selectedPosition see the change.
     */
    override fun bindItem(item: ZPItem) {
        item.getPager()?.let {
            ComposeBridgeUtils.launchParamUpdate(
                dataState,
                it.getData_(),
                coroutineScope
            )
            ComposeBridgeUtils.launchParamUpdate(
                selectedPositionState,
                it.getSelectedPosition(),
                coroutineScope
            )
        }
    }

    override fun getTabView(): AttachmentDao {
        return tabView
    }

}
