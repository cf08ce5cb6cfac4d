package app.ui.lazylist

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

import W.f1_2
import callbacks.ItemActions
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.platform.data.state.property.list.OverlapSizeInfo
import components.ListViews
import composeutil.NodeUpdates
import datasource.ItemRepository
import flowstate.StateCollectors
import itemdata.ItemData
import itemview.ItemModel
import kotlin.jvm.internal.Lambda
import liststate.ListAdapter
import liststate.StackedRowState
import modifiers.OverlapOffset

/**
 * Item content of a row whose entries are shifted along [direction],
 * either by a fixed overlap size or by a percentage of the item size.
 */
class OverlapRowItemContent(
    val keys: ArrayList<*>,
    val rowState: StackedRowState,
    val direction: ZPDirection,
    val repository: ItemRepository,
    val recomposeKey: Int,
    val adapter: ListAdapter,
    val itemActions: ItemActions
) : Lambda<Unit>(4), (G.c_2, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: G.c_2, index: Int, composer: Composer, changed: Int) {
        // Skips the item when the index is unchanged and the composer allows skipping.
        val dirty = if ((changed and 0x70) == 0) changed or (if ((composer as ComposerImpl).d(index)) 32 else 16) else changed
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Every entry of keys must be a String, or this cast throws ClassCastException.
            val key = keys[index] as String
            val spacing = StateCollectors.collectDp(rowState.properties().itemSpacing(), 0.0f, composer, 0, 1)
            val densityLocal: f1_2 = D0.F0_2.f
            val impl = composer as ComposerImpl
            val spacingPx = (impl.k(densityLocal) as U0.b_2).T(spacing)
            // overlapPercent is a whole percent with a default of 0, so 25 becomes a fraction of
            // 0.25 and a missing value means no overlap.
            val overlapFraction = StateCollectors.collectInt(rowState.properties().overlapPercent(), 0, impl, 0, 1) / 100.0f
            val sizeInfo = W.e_2.p(rowState.properties().overlapSizeInfo(), impl).value
            val modifierCompanion = i0.o_2.a
            val empty = Composer.Empty
            val modifier: i0.r_2
            // Only OVERLAP_SIZE takes the spacing-based offset; every other size info, including
            // any new one, takes the percentage branch.
            if (sizeInfo == OverlapSizeInfo.OVERLAP_SIZE) {
                // The two branches use different group keys, and each one casts the slot it reads
                // from J() to its own type.
                impl.U(348876131)
                // The offset is rebuilt when direction, spacingPx or index changes, or when the
                // slot still holds the empty marker. Otherwise the stored instance is reused.
                val invalid = impl.f(direction) or impl.f(spacingPx) or impl.f(index)
                var offset = impl.J()
                if (invalid || offset === empty) {
                    offset = OverlapOffset(direction, spacingPx, index)
                    impl.d0(offset)
                }
                modifier = androidx.compose.foundation.layout.b_2.h(modifierCompanion, offset as Function1<Any?, Any?>)
                impl.q(false)
            } else {
                impl.U(348876412)
                // Index is not a key here because the percent layout depends only on direction and
                // fraction.
                val invalid = impl.f(direction) or impl.f(overlapFraction)
                var layout = impl.J()
                if (invalid || layout === empty) {
                    layout = PercentOverlapLayout(direction, overlapFraction)
                    impl.d0(layout)
                }
                modifier = androidx.compose.ui.layout.t.k(modifierCompanion, layout as Function3<Any?, Any?, Any?, Any?>)
                impl.q(false)
            }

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
            if (impl.O || impl.J() != compositeKeyHash) {
                NodeUpdates.setCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
            }
            W.e_2.E(impl, materialized, androidx.compose.ui.node.k.d)

            // The item is fetched again when repository, key, index or recomposeKey changes.
            // Bumping recomposeKey reloads it even when the key is the same.
            val rememberKeys = arrayOf<Any?>(repository, key, index, recomposeKey)
            var keysChanged = false
            for (i in 0 until 4) {
                keysChanged = keysChanged or impl.f(rememberKeys[i])
            }
            var item = impl.J()
            if (keysChanged || item === empty) {
                item = repository.getItem(key, adapter.key())
                impl.d0(item)
            }
            val data = item as ItemData
            // The model is rebuilt only on a new id, payload or recomposeKey. A new adapter or
            // itemActions on its own keeps the stored model.
            val dataChanged = impl.f(data.id) or impl.f(data.payload) or impl.f(recomposeKey)
            var itemModel = impl.J()
            if (dataChanged || itemModel === empty) {
                val indexAction = ItemIndexAction(repository, index, 0)
                val dataAction = ItemDataAction(repository, index, data, 0)
                val itemFlow: P8.W_2 = repository.itemFlow(0, index)
                itemModel = ItemModel(data, adapter, itemActions, indexAction, dataAction, null, null, null, itemFlow)
                impl.d0(itemModel)
            }
            ListViews.ListItemView(itemModel as ItemModel, false, null, impl, 0, 6)
            impl.q(true)
        }
    }
}
