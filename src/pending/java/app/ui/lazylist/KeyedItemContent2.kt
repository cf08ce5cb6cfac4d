/*
 * Composes one keyed tab item in three remembered steps. The first is a PatternData from
 * store.createPattern for the key and the source descriptor's current value. The second is a
 * ListItemData that wires refresh and click actions for itemIndex and count, and the third is a
 * semantics lambda built from offset. Each is rebuilt only when its checked inputs change or its
 * slot holds Composer.Empty, and then a layout node is emitted with the resulting modifier and
 * renderTabs draws the item data inside it.
 */
package app.ui.lazylist

import androidx.compose.runtime.State
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import app.cardlist.ListDescriptor
import app.cardlist.ListScreenContent
import app.flow2.SectionedListController
import app.patterns.PatternData
import app.platform.actions.IntActionLambda
import app.platform.model.ListItemData
import app.screen.ScreenState
import app.ui.list.renderTabs
import app.ui.nodes.NodeUpdaters

class KeyedItemContent2(
    val store: SectionedListController,
    val index: Int,
    val source: ListScreenContent,
    val state: ScreenState,
) : Function7<String, Int, Int, ListDescriptor, Int, ComposerImpl, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        key: String,
        itemIndex: Int,
        count: Int,
        adapter: ListDescriptor,
        offset: Int,
        p6: ComposerImpl,
        p7: Int,
    ) {
        val i = index
        // Composer.Empty is the marker that each slot read is compared with, to tell that nothing
        // has been stored yet.
        val composer = Composer.Empty
        // Kotlin's infix or on Booleans does not short-circuit, so every p6.f call runs each time
        // and the sequence of calls stays the same whether or not an earlier input changed.
        val keyChanged = p6.f(store) or p6.f(key) or
            p6.f(itemIndex as Any) or p6.f(count as Any) or p6.f(i as Any)
        val data = p6.J()
        // A new pattern is built only when a checked input changed or the stored slot equals
        // Composer.Empty; otherwise the stored value is reused and store.createPattern is not called.
        val extra = if (keyChanged || data == composer) {
            store.createPattern(key, source.descriptor.currentValue()).also { p6.d0(it) }
        } else {
            data
        }
        val descriptor = extra as PatternData
        p6.R(-627195652, key)

        // Only the pattern's key and value, i, itemIndex and count are checked, so a change to
        // adapter or state alone reuses the earlier ListItemData.
        val itemChanged = p6.f(descriptor.key) or p6.f(descriptor.value) or p6.f(i as Any) or
            p6.f(itemIndex as Any) or p6.f(count as Any)
        val previous = p6.J()
        val ex = if (itemChanged || previous == composer)
            // ListRefresher and ItemClickAction are both built in mode 2 with itemIndex and count,
            // and store.get supplies the last field for the same pair.
            ListItemData(
                descriptor,
                adapter,
                state,
                ListRefresher(store, itemIndex, count, 2),
                ItemClickAction(store, itemIndex, count, descriptor, 2),
                null,
                null,
                null,
                store.get(itemIndex, count),
            ).also { p6.d0(it) }
        else
            previous as ListItemData

        val modifierCompanion = i0.o_2.a
        val offsetChanged = p6.f(offset)
        val previousSemantics = p6.J()
        // A changed offset yields a new IntActionLambda in mode 10, while an unchanged offset
        // reuses the stored one.
        val semanticsBlock = if (offsetChanged || previousSemantics == composer) {
            IntActionLambda(offset, 10).also { p6.d0(it) }
        } else {
            previousSemantics
        }
        val modifier = J0.n_2.a(modifierCompanion, false, semanticsBlock as Function1<J0.l_2, Unit>)

        // Box layout node: measure policy, composition locals and modifier, then the tab content.
        val measurePolicy = F.p_2.e(i0.b_2.a, false)
        val compositeKeyHash = p6.P
        val localMap = p6.m()
        val materialized = i0.a_2.d(p6, modifier)
        val nodeCompanion = androidx.compose.ui.node.l_2.t0
        val nodeFactory = androidx.compose.ui.node.k.b
        p6.X()
        if (p6.O) {
            p6.l(nodeFactory)
        } else {
            p6.g0()
        }
        val setHash = NodeUpdaters.setMeasurePolicyAndLocals(nodeCompanion, p6, measurePolicy, p6, localMap)
        // The composite key hash is written when p6.O is set or when the value read back differs
        // from compositeKeyHash, and setHash from the previous step is passed along with it.
        if (p6.O || p6.J() != compositeKeyHash) {
            NodeUpdaters.setCompositeKeyHash(compositeKeyHash, p6, compositeKeyHash, setHash)
        }
        W.e_2.E(p6, materialized, androidx.compose.ui.node.k.d)
        renderTabs(ex, false, null, p6, 0, 6)
        p6.q(true)
        p6.q(false)
    }
}
