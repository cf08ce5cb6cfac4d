/*
 * Renders one item of a grouped list by driving the Composer directly, caching four values in a
 * fixed order: the item fetched from repository, an ItemModel built from it, an ItemSemantics
 * object and a SelectItemAction. Each value is rebuilt only when one of its keys changed or
 * nothing was stored yet (Composer.Empty). Between the semantics and the click action it opens a
 * layout node with the semantics modifier and sets the composite key hash. Last, ListItemView
 * draws the model inside that node.
 */
package app.ui.lazylist

import androidx.compose.runtime.State
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

import callbacks.ListCallbacks
import components.ListViews
import composeutil.NodeUpdates
import datasource.ItemRepository
import itemdata.ItemData
import itemview.ItemModel
import kotlin.jvm.internal.Lambda
import liststate.GroupedListState
import liststate.ListAdapter

/** Content of one item of a grouped list, addressed by section and row. */
class GroupedItemContent(
    val repository: ItemRepository,
    val recomposeKey: Int,
    val selectable: Boolean,
    val listState: GroupedListState,
    val callbacks: ListCallbacks,
    val selectedPosition: Pair<*, *>,
    val onItemSelected: Function1<*, *>
) : Lambda<Unit>(8), (String, Int, Int, ListAdapter, P8.W_2, Int, Composer, Int?) -> Unit {

    /**
     * key picks the item in repository, section and row tie the item to its actions and to
     * selection, and position feeds the semantics.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        key: String,
        section: Int,
        row: Int,
        adapter: ListAdapter,
        itemFlow: P8.W_2,
        position: Int,
        composer: Composer,
        changed: Int?
    ) {
        // Stays false unless selectedPosition matches both this section and this row.
        var selected = false
        val rememberKeys = arrayOf<Any?>(repository, key, section, row, recomposeKey)
        var keysChanged = false
        // The loop bound 5 must equal the size of rememberKeys, and the flags are OR-ed, so a
        // change in any one key reloads the item.
        for (i in 0 until 5) {
            keysChanged = keysChanged or (composer as ComposerImpl).f(rememberKeys[i])
        }
        val impl = composer as ComposerImpl
        var item = impl.J()
        val empty = Composer.Empty
        if (keysChanged || item === empty) {
            // The item is looked up by its own key together with the key of the adapter held by
            // listState.
            item = repository.getItem(key, listState.adapter().key())
            impl.d0(item)
        }
        val data = item as ItemData
        // The model depends on the item's id and payload plus its place, so the same id with a new
        // payload still rebuilds the model.
        val dataKeys = arrayOf<Any?>(data.id, data.payload, section, row)
        var dataChanged = false
        for (i in 0 until 4) {
            dataChanged = dataChanged or impl.f(dataKeys[i])
        }
        var itemModel = impl.J()
        if (dataChanged || itemModel === empty) {
            // The section and row actions are bound to this item's coordinates, and the start and
            // end slots come from the list properties at build time.
            itemModel = ItemModel(
                data,
                adapter,
                callbacks.itemActions,
                SectionItemAction(repository, section, row, 3),
                SectionItemDataAction(repository, section, row, data, 3),
                null,
                listState.listProperties().itemExtras().startSlot,
                listState.listProperties().itemExtras().endSlot,
                itemFlow
            )
            impl.d0(itemModel)
        }
        val model = itemModel as ItemModel
        val modifierCompanion = i0.o_2.a
        val isSelectable = selectable
        // The semantics object is rebuilt when selectability or position changes, for example when
        // the item moves from position 3 to 4.
        val semanticsChanged = impl.f(isSelectable) or impl.f(position)
        var semantics = impl.J()
        if (semanticsChanged || semantics === empty) {
            semantics = ItemSemantics(position, 0, isSelectable)
            impl.d0(semantics)
        }
        val modifier: i0.r_2 = J0.n_2.a(modifierCompanion, false, semantics as Function1<Any?, Any?>)

        // Box node holding the item view.
        val measurePolicy: androidx.compose.ui.layout.K_2 = F.p_2.e(i0.b_2.a, false)
        val compositeKeyHash = impl.P
        val localMap: W.r0_2 = impl.m()
        val materialized: i0.r_2 = i0.a_2.d(impl, modifier)
        val nodeCompanion: androidx.compose.ui.node.k = androidx.compose.ui.node.l_2.t0
        val constructor: androidx.compose.ui.node.j_2 = androidx.compose.ui.node.k.b
        impl.X()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.g0()
        }
        val setKeyHash: androidx.compose.ui.node.i_2 =
            NodeUpdates.setPolicyAndLocals(nodeCompanion, impl, measurePolicy, impl, localMap)
        // The composite key hash is written on the impl.O path, or when the stored value differs
        // from compositeKeyHash.
        if (impl.O || impl.J() != compositeKeyHash) {
            NodeUpdates.setCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
        }
        W.e_2.E(impl, materialized, androidx.compose.ui.node.k.d)

        // Both coordinates must match, so (2, 5) marks only section 2, row 5 as selected.
        if ((selectedPosition.first as Number).toInt() == section && (selectedPosition.second as Number).toInt() == row) {
            selected = true
        }
        val onSelected = onItemSelected
        // The click action is rebuilt when the callback, section or row changes, so the cached
        // lambda never reports stale coordinates.
        val clickChanged = impl.f(onSelected) or impl.f(section) or impl.f(row)
        var onClick = impl.J()
        if (clickChanged || onClick === empty) {
            onClick = SelectItemAction(section, row, onSelected)
            impl.d0(onClick)
        }
        ListViews.ListItemView(model, selected, onClick as Function0<Unit>, impl, 0, 0)
        impl.q(true)
    }
}
