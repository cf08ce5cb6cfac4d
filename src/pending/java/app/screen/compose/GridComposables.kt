/*
 * Jetpack Compose composables, written directly against the composer API, that render a keyed
 * content transition, grid and paged lists built from a sectioned list, a dismissable scrim, and a
 * status bar appearance helper. GridItemsWithState turns a state value into a transition and hands
 * it to GridItems, which keeps a list of visible states and one remembered lambda per state, then
 * composes each one in a movable group inside a single layout node. ColumnGrid and
 * ColumnGridReversed deal the items of section 0 round-robin across weighted lines of GridCell,
 * while addGridRows registers every section with a lazy grid scope. PagerContent and
 * ContentWithHandler share one setup: a counter and handler keyed by data.id, the handler
 * installed on the section list during composition, and item observation. ContentPage and
 * ContentPageAlt wrap PagerContent. Each composable opens a restart group, works out dirty bits
 * from its changed mask, and registers a restart block so the runtime can re-run it alone.
 */
package app.screen.compose

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.material3.U0_2
import androidx.compose.material3.Z_2
import androidx.compose.material3.e2
import androidx.compose.material3.f2_2
import androidx.compose.ui.unit.LayoutDirection
import animation.ComposeHelpers
import animation.ContentMeasurePolicy
import animation.ContentScope
import animation.ContentTransition
import animation.EnterSpec
import animation.ExitSpec
import animation.KeyDefaults
import animation.SizeModifierElement
import animation.SizeTransformSpec
import cells.CellModel
import cellview.CellViews
import collection.ContentMap
import collection.MutableContentMap
import collection.ScatterMaps
import config.ListConfig
import drawing.Canvases
import foundation.GridItemsDsl
import gestures.DismissGesture
import graphics.ColorValue
import grid.CellAction
import grid.CellItemAction
import grid.GridRestart
import grid.GridSemantics
import grid.KeyLambda
import grid.KeyedBody
import grid.KeyedRestart
import grid.PageBody
import grid.PagerBody
import grid.PagerRestart
import grid.RefreshHandler
import grid.ReloadHandler
import grid.RowItems
import grid.SectionAction
import grid.SectionTask
import gridspan.SectionItemLambda
import items.ItemState
import javax.net.ssl.SSLPeerUnverifiedException
import keys.ListKeys
import kotlin.coroutines.EmptyCoroutineContext
import lambda.ComposeLambda
import lambda.ComposeLambdas
import lambda.RestartLambda
import layout.Arrangements
import layout.ColumnScopeImpl
import layout.Columns
import layout.LayoutPrimitives
import layout.RowScopeImpl
import layout.Rows
import lazygrid.GridScope
import lazygrid.GridStates
import listdata.ListCallback
import listdata.ListData
import nodes.AnimatedItemContent
import nodes.NodeUpdates
import platform.CompositionLocals
import restart.CellRestart
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.EffectUtils
import androidx.compose.runtime.MutableIntState
import runtime.IntValueImpl
import runtime.MutableValue
import runtime.ScopeHolder
import runtime.SlotMarker
import runtime.Slots
import runtime.StateUtils
import scroll.Scrolling
import semantics.SemanticsModifiers
import snapshots.StateList
import androidx.compose.runtime.snapshots.StateListIterator
import specs.AnimationSpecs
import transition.Converters
import transition.FloatAnimations
import transition.StateTransition
import android.transition.TransitionUtils
import ui.Alignments
import ui.EmptyModifier
import ui.ItemAlignment
import ui.ModifierUtils
import ui.UiModifier
import values.ValueResolvers

abstract class GridComposables {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun fetchItems(hostname: String?, chain: List<Any?>?): List<Any?>?

    companion object {
        // Produces no layout itself: it builds a transition from state, labelled by key, and
        // delegates to GridItems. In the changed mask, bit 0 forces recomposition and each
        // parameter owns a three-bit slot from bit 1 upward; in the dirty value, 2 in a slot means
        // unchanged and 4 means changed.
        @JvmStatic
        fun GridItemsWithState(
            state: U0_2,
            gridModifier: UiModifier,
            transitionSpec: (Any?) -> Any?,
            alignment: ItemAlignment?,
            key: String,
            contentKey: ((Any?) -> Any?)?,
            itemContent: ComposeLambda,
            composer: ComposeContext,
            changed: Int,
        ) {
            // The cast assumes the runtime passes its concrete composer; any other ComposeContext
            // implementation throws ClassCastException here.
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(2132720749)
            var dirty: Int
            // A slot is compared against the slot table only when the caller left both bits clear.
            // Bit 8 of changed selects changedInstance (identity) instead of changed (equality).
            // For example, a state that differs from the stored one gives dirty = 4 or changed.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composerImpl.changed(state) else composerImpl.changedInstance(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(gridModifier)) 32 else 16)
            }
            // The alignment and contentKey slots are forced to the unchanged marker through 0xc00
            // and 0x30000, so those two arguments never stop this function from skipping.
            val dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changedInstance(transitionSpec)) 256 else 128) else dirty) or 0xc00
            var dirty3 = (if ((changed and 0x6000) == 0) dirty2 or (if (composerImpl.changed(key)) 16384 else 8192) else dirty2) or 0x30000
            if ((0x180000 and changed) == 0) {
                dirty3 = dirty3 or (if (composerImpl.changedInstance(itemContent)) 1048576 else 524288)
            }
            val resolvedAlignment: ItemAlignment?
            val resolvedContentKey: ((Any?) -> Any?)?
            if ((0x92493 and dirty3) == 599186 && composerImpl.isSkipping()) {
                // On a skip the previous output is kept, and the incoming alignment and contentKey
                // are passed on to the restart block as received.
                composerImpl.skipToGroupEnd()
                resolvedAlignment = alignment
                resolvedContentKey = contentKey
            } else {
                resolvedAlignment = Alignments.defaultAlignment
                resolvedContentKey = KeyDefaults.identity
                // State's bits stay in slot 0, and key's bits move from 0x6000 down to slot 1
                // through the shift by 9. A changed key, 16384, becomes 32.
                val transition = TransitionUtils.updateTransition(state, key, composerImpl, (dirty3 and 0xe) or ((dirty3 shr 9) and 0x70))
                // Remaps the flags to GridItems' slot layout. Bits 4 to 12 (gridModifier,
                // transitionSpec, alignment) already line up. Shifting by 3 moves contentKey from
                // 0x30000 to 0xe000 and itemContent from 0x180000 to 0x30000. Slot 0 is left
                // clear, so GridItems compares the transition itself.
                val shifted = dirty3 shr 3
                GridItems(
                    transition,
                    gridModifier,
                    transitionSpec,
                    resolvedAlignment,
                    resolvedContentKey,
                    itemContent,
                    composerImpl,
                    (dirty3 and 0x1ff0) or (0xe000 and shifted) or (shifted and 0x70000),
                )
            }
            // A null scope means nothing in the group read observable state. Otherwise the block
            // re-invokes this function with the same arguments and the original changed value when
            // that state changes.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = Z_2(state, gridModifier, transitionSpec, resolvedAlignment, key, resolvedContentKey, itemContent, changed)
            }
        }

        // Renders a transition as one layout node that holds a child group per visible state.
        // currentlyVisible lists the states being shown: the current one plus any incoming target.
        // contentMap maps each of them to a remembered lambda built from AnimatedItemContent.
        // ContentScope is shared by those lambdas, the size modifier and the measure policy. The
        // scope, list, map and policy are all rebuilt when node changes.
        @JvmStatic
        fun GridItems(
            node: StateTransition,
            gridModifier: UiModifier,
            transitionSpec: (Any?) -> Any?,
            contentAlignment: ItemAlignment?,
            contentKey: (Any?) -> Any?,
            itemContent: ComposeLambda,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-114689412)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(node)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(gridModifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(transitionSpec)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentAlignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(contentKey)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(itemContent)) 131072 else 65536)
            }
            // The same skip rule as above, covering six parameter slots plus the force bit:
            // 0x12493 against 74898 (0x12492).
            if ((0x12493 and dirty) == 74898 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                var sizeModifier: UiModifier = EmptyModifier.INSTANCE
                val layoutDirection = composerImpl.consume(CompositionLocals.layoutDirection) as LayoutDirection
                // A value of 4 means the caller or the comparison reported node as changed. It
                // acts as the key for the remembered values below, so a new transition starts with
                // a fresh scope, visible list, content map and measure policy.
                val nodeDirty = dirty and 0xe
                val empty: SlotMarker = Slots.EMPTY
                // rememberedValue returns the next slot in order, and Slots.EMPTY marks a first
                // composition. Every pass must read these slots in the same order; reordering the
                // remember blocks below would hand stored values to the wrong variables.
                var scopeValue = composerImpl.rememberedValue()
                if (nodeDirty == 4 || scopeValue === empty) {
                    scopeValue = ContentScope(node, contentAlignment)
                    composerImpl.updateRememberedValue(scopeValue)
                }
                val contentScope = scopeValue as ContentScope
                var listValue = composerImpl.rememberedValue()
                if (nodeDirty == 4 || listValue === empty) {
                    // A new list is seeded with the current state only.
                    val initial = arrayOf(node.currentState())
                    val newList = StateList()
                    newList.addAll(initial.asList())
                    composerImpl.updateRememberedValue(newList)
                    listValue = newList
                }
                val currentlyVisible = listValue as StateList
                var mapValue = composerImpl.rememberedValue()
                if (nodeDirty == 4 || mapValue === empty) {
                    val emptyGroup = ScatterMaps.EMPTY_GROUP
                    mapValue = MutableContentMap()
                    composerImpl.updateRememberedValue(mapValue)
                }
                val contentMap = mapValue as MutableContentMap
                // Keeps the current state in the list at all times. If it is missing, for example
                // after a new node was settled on a value not yet listed, the list is reset to
                // hold just that state.
                if (!currentlyVisible.contains(node.currentState())) {
                    currentlyVisible.clear()
                    currentlyVisible.add(node.currentState())
                }
                val currentState = node.currentState()
                val targetState = node.targetState
                // Once the transition has settled (current equals target), the list collapses to
                // the single current state.
                if (currentState == targetState.value) {
                    if (currentlyVisible.size != 1 || currentlyVisible[0] != node.currentState()) {
                        currentlyVisible.clear()
                        currentlyVisible.add(node.currentState())
                    }
                    if (contentMap.size != 1 || contentMap.containsKey(node.currentState())) {
                        contentMap.clear()
                    }
                    // The scope's alignment is refreshed only on this settled path, so an
                    // alignment change made during a transition takes effect when it finishes.
                    contentScope.contentAlignment = contentAlignment
                }
                // Put the new target in place of a visible entry with the same content key, or append it
                if (node.currentState() != targetState.value && !currentlyVisible.contains(targetState.value)) {
                    // Matches on content keys, not on states. With visible [A] and target B where
                    // contentKey(B) equals contentKey(A), index stays 0 and B replaces A, giving
                    // [B]. If no key matches, the iterator runs out, index becomes -1 and B is
                    // appended, giving [A, B].
                    val iterator = currentlyVisible.listIterator()
                    var index = 0
                    while (true) {
                        val listIterator = iterator as StateListIterator
                        if (!listIterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (contentKey.invoke(listIterator.next()) == contentKey.invoke(targetState.value)) {
                            break
                        }
                        index++
                    }
                    if (index == -1) {
                        currentlyVisible.add(targetState.value)
                    } else {
                        currentlyVisible.set(index, targetState.value)
                    }
                }
                val contents: ContentMap
                // The existing lambdas are reused only when both the target and the current state
                // already have entries. The two branches use different replace-group keys so their
                // slot contents never get mixed.
                if (contentMap.containsKey(targetState.value) && contentMap.containsKey(node.currentState())) {
                    composerImpl.startReplaceGroup(915535767)
                    composerImpl.end(false)
                    contents = contentMap
                } else {
                    composerImpl.startReplaceGroup(912931457)
                    // Clears the map and builds one lambda per visible state, in list order. Each
                    // lambda is remembered inside this group, so a state keeps its lambda across
                    // passes that take this branch with the same list.
                    contentMap.clear()
                    val size = currentlyVisible.size
                    var i = 0
                    while (i < size) {
                        val stateForContent = currentlyVisible[i]
                        val itemLambda = ComposeLambdas.rememberComposeLambda(
                            885640742,
                            composerImpl,
                            AnimatedItemContent(node, stateForContent, transitionSpec, contentScope, currentlyVisible, itemContent, 1),
                        )
                        contentMap.set(stateForContent, itemLambda)
                        i++
                    }
                    contents = contentMap
                    composerImpl.end(false)
                }
                // The content transform is recomputed only when the transition segment or the
                // scope changes. transitionSpec receives the scope and must return a
                // ContentTransition, or the cast below throws.
                val segment = node.segment()
                val scopeChanged = composerImpl.changed(contentScope)
                val segmentChanged = composerImpl.changed(segment) or scopeChanged
                var transformValue = composerImpl.rememberedValue()
                if (segmentChanged || transformValue === empty) {
                    transformValue = transitionSpec.invoke(contentScope) as ContentTransition
                    composerImpl.updateRememberedValue(transformValue)
                }
                val contentTransform = transformValue as ContentTransition
                val scopeChangedAgain = composerImpl.changed(contentScope)
                var animatingValue = composerImpl.rememberedValue()
                if (scopeChangedAgain || animatingValue === empty) {
                    // The animating flag starts false and is replaced when the scope changes, so a
                    // new transition never inherits the old flag.
                    animatingValue = StateUtils.mutableStateOf(false, SlotMarker.DEFAULT_POLICY)
                    composerImpl.updateRememberedValue(animatingValue)
                }
                val isAnimating = animatingValue as MutableValue
                // rememberUpdatedState keeps the latest sizeTransform readable through the
                // remembered size modifier without rebuilding that modifier.
                val sizeTransform = StateUtils.rememberUpdatedState(contentTransform.sizeTransform, composerImpl)
                val scopeTransition = contentScope.transition
                // The flag becomes false once the scope's transition settles, and true while it is
                // unsettled with a non-null size transform. If it is unsettled with a null
                // transform, the previous value is kept.
                if (scopeTransition.currentState() == scopeTransition.targetState.value) {
                    isAnimating.value = false
                } else if (sizeTransform.value != null) {
                    isAnimating.value = true
                }
                if (isAnimating.value as Boolean) {
                    composerImpl.startReplaceGroup(249037309)
                    // While animating, a deferred size animation runs on the scope's transition,
                    // and the resulting modifier is remembered per animation object. When the
                    // transform spec is null or its clip flag is set, the modifier first goes
                    // through a_2.z, and SizeModifierElement is then chained after it.
                    val sizeAnimation = TransitionUtils.createDeferredAnimation(scopeTransition, Converters.sizeConverter, null, composerImpl, 0, 2)
                    val animationChanged = composerImpl.changed(sizeAnimation)
                    var modifierValue = composerImpl.rememberedValue()
                    if (animationChanged || modifierValue === empty) {
                        val transformSpec = sizeTransform.value as SizeTransformSpec?
                        if (transformSpec == null || transformSpec.clip) {
                            sizeModifier = com.google.common.reflect.a_2.z(sizeModifier)
                        }
                        modifierValue = sizeModifier.then(SizeModifierElement(contentScope, sizeAnimation, sizeTransform))
                        composerImpl.updateRememberedValue(modifierValue)
                    }
                    sizeModifier = modifierValue as UiModifier
                    composerImpl.end(false)
                } else {
                    // An empty group in the not-animating branch keeps the slot structure of both
                    // branches distinct between passes.
                    composerImpl.startReplaceGroup(249353726)
                    composerImpl.end(false)
                }
                // gridModifier comes first in the chain, followed by the size modifier.
                val combinedModifier = gridModifier.then(sizeModifier)
                var policyValue = composerImpl.rememberedValue()
                // The measure policy is rebuilt together with contentScope.
                if (nodeDirty == 4 || policyValue === empty) {
                    policyValue = ContentMeasurePolicy(contentScope)
                    composerImpl.updateRememberedValue(policyValue)
                }
                val measurePolicy = policyValue as ContentMeasurePolicy
                // The key hash, locals and materialized modifier are computed before the node
                // starts. On insert a new node is created, otherwise the existing one is reused.
                // Then the measure policy, locals, key hash and modifier are pushed. The key hash
                // is pushed only when inserting or when the stored one differs. All of this must
                // happen between startReusableNode and end(true).
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentLocalsMap()
                val materialized = ModifierUtils.materialize(composerImpl, combinedModifier)
                val constructor = androidx.compose.ui.node.k.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                StateUtils.update(composerImpl, measurePolicy, androidx.compose.ui.node.k.g)
                StateUtils.update(composerImpl, localMap, androidx.compose.ui.node.k.f)
                val setKeyHash = androidx.compose.ui.node.k.j
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                StateUtils.update(composerImpl, materialized, androidx.compose.ui.node.k.d)
                composerImpl.startReplaceGroup(-1491001814)
                // Each visible state is composed in its own movable group keyed by contentKey.
                // When the list is reordered, or an entry is replaced by a state with the same
                // key, that entry's slots move with it instead of being rebuilt.
                val count = currentlyVisible.size
                for (i in 0 until count) {
                    val stateForContent = currentlyVisible[i]
                    composerImpl.startMovableGroup(1908315325, contentKey.invoke(stateForContent))
                    @Suppress("UNCHECKED_CAST")
                    val itemBody = contents.get(stateForContent) as ((Any?, Any?) -> Any?)?
                    if (itemBody == null) {
                        composerImpl.startReplaceGroup(-971711888)
                    } else {
                        composerImpl.startReplaceGroup(1908317105)
                        itemBody.invoke(composerImpl, 0)
                    }
                    composerImpl.end(false)
                    composerImpl.end(false)
                }
                // The first end closes the children group; end(true) closes the layout node opened
                // by startReusableNode.
                composerImpl.end(false)
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(node, gridModifier, transitionSpec, contentAlignment, contentKey, itemContent, changed, 4)
            }
        }

        // Composes the cell for index in section 0. The movable group keyed by the item key lets
        // the cell's remembered state follow its item if the index shifts. The ItemState comes
        // from sectionList.itemFor and is remembered until the section list, the key or the index
        // changes.
        @JvmStatic
        fun GridCell(
            index: Int,
            data: ListData,
            config: ListConfig,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(94151786)
            val sectionList = config.sections()
            // Only section 0 is consulted, so GridCell always addresses the first section's items.
            var itemKey = sectionList.keyAt(0, index)
            if (itemKey == null) {
                // When the section list has no key for this index, a fallback is computed from the
                // index and "0-".
                itemKey = com.zoho.desk.conversation.chat.adapter.a_2.v(index, "0-")
            }
            composerImpl.startMovableGroup(-359790533, itemKey)
            val boxedIndex: Any = index
            // The section list and the key are compared before the index, and the index result is
            // combined with both, so a change to any of the three refreshes the ItemState.
            val listChanged = composerImpl.changed(sectionList) or composerImpl.changed(itemKey)
            val indexChanged = composerImpl.changed(boxedIndex) or listChanged
            var itemValue = composerImpl.rememberedValue()
            val empty: SlotMarker = Slots.EMPTY
            if (indexChanged || itemValue === empty) {
                itemValue = sectionList.itemFor(itemKey, config.settings().params())
                composerImpl.updateRememberedValue(itemValue)
            }
            val itemState = itemValue as ItemState
            val stateChanged = composerImpl.changed(itemState.data) or composerImpl.changed(itemState.status)
            var cellValue = composerImpl.rememberedValue()
            // The cell model is rebuilt when the item's data or status, the section list, the key
            // or the index changes. Changes to settings or data.source alone reuse the old model.
            if (stateChanged || indexChanged || cellValue === empty) {
                cellValue = CellModel(
                    itemState,
                    config.settings(),
                    data.source,
                    CellAction(sectionList, index, 2),
                    CellItemAction(sectionList, index, itemState, 2),
                    null,
                    null,
                    null,
                    sectionList.decorationAt(0, index),
                )
                composerImpl.updateRememberedValue(cellValue)
            }
            // The cell is rendered from the remembered model, so changes to settings alone do not
            // reach it until one of the rebuild triggers fires.
            CellViews.cell(cellValue as CellModel, false, null, composerImpl, 0, 6)
            // Closes the movable group; this must happen before endRestartGroup so the groups nest
            // correctly.
            composerImpl.end(false)
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = CellRestart(index, changed, data, config)
            }
        }

        // Not composable: it registers one items block per section with the lazy grid scope, in
        // section order. Each block gets itemCount entries, with keys taken from keyAt or the
        // fallback "section-item". For example, section 2, item 5 without a key becomes "2-5".
        @JvmStatic
        fun addGridRows(
            scope: GridScope,
            config: ListConfig,
            content: ComposeLambda,
        ) {
            val sectionList = config.sections()
            val sectionCount = sectionList.sections.size
            for (section in 0 until sectionCount) {
                val itemCount = sectionList.itemCount(section)
                // Items without a key get "section-item"
                val keys = (0 until itemCount).map { item ->
                    sectionList.keyAt(section, item) ?: "$section-$item"
                }
                // One key list is shared by the key, span and item lambdas, so position i refers
                // to the same item in all three.
                val keyLambda = ListKeys(keys, 8)
                val spanLambda = SectionItemLambda(sectionList, keys, section, config, 13)
                val itemLambda = RowItems(content, keys, section, config, sectionList)
                // The content lambda is wrapped with a fixed group key, so every section's items
                // use the same composable shape.
                GridItemsDsl.items(scope, itemCount, keyLambda, spanLambda, ComposeLambda(-1105573246, itemLambda, true), 4)
            }
        }

        // Draws a canvas over modifier in color with an animated alpha, and calls onDismissRequest
        // on taps only while visible is true.
        @JvmStatic
        fun BottomSheetScrim(
            modifier: UiModifier,
            color: Long,
            onDismissRequest: () -> Unit,
            visible: Boolean,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-1949304482)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(color)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDismissRequest)) 256 else 128)
            }
            // The visible parameter's bits are folded in only for this test. Mask 0x16db requires
            // bits 1, 4, 7 and 10 (the unchanged markers) to be set and bits 0, 3, 6, 9 and 12 to
            // be clear, which gives 1170 (0x492).
            if (((if ((changed and 0x1c00) == 0) dirty or (if (composerImpl.changed(visible)) 2048 else 1024) else dirty) and 0x16db) == 1170 &&
                composerImpl.isSkipping()
            ) {
                composerImpl.skipToGroupEnd()
            } else {
                // Alpha animates toward 1 when visible and toward 0 otherwise, so the scrim is
                // still drawn while it fades out after visible turns false.
                val scrimAlpha = FloatAnimations.animateFloat(
                    if (visible) 1.0f else 0.0f,
                    AnimationSpecs.DEFAULT,
                    "BOTTOM_SHEET_SCRIM_ALPHA_ANIMATION",
                    composerImpl,
                    3120,
                    20,
                )
                composerImpl.startReplaceableGroup(-1913165523)
                val empty: SlotMarker = Slots.EMPTY
                val clickableModifier: UiModifier
                // When not visible, no gesture modifier is attached, so taps during the fade-out
                // do not call onDismissRequest.
                if (visible) {
                    val dismissChanged = composerImpl.changed(onDismissRequest)
                    var gestureValue = composerImpl.rememberedValue()
                    // DismissGesture is remembered per onDismissRequest instance; passing a new
                    // callback rebuilds it.
                    if (dismissChanged || gestureValue === empty) {
                        gestureValue = DismissGesture(onDismissRequest, null, 12)
                        composerImpl.updateRememberedValue(gestureValue)
                    }
                    clickableModifier = androidx.compose.ui.input.pointer.C_2.a(modifier, onDismissRequest, gestureValue as Function2<*, *, *>)
                } else {
                    clickableModifier = modifier
                }
                composerImpl.end(false)
                // The color is boxed in ColorValue for the comparison. The draw lambda is rebuilt
                // whenever the color or the animated alpha changes, so each alpha frame gets a new
                // lambda.
                val drawChanged = composerImpl.changed(ColorValue(color)) or composerImpl.changed(scrimAlpha)
                var drawValue = composerImpl.rememberedValue()
                if (drawChanged || drawValue === empty) {
                    drawValue = e2(scrimAlpha, 2, color)
                    composerImpl.updateRememberedValue(drawValue)
                }
                Canvases.canvas(clickableModifier, drawValue as Function1<*, *>, composerImpl, 0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = f2_2(modifier, color, onDismissRequest, visible, changed)
            }
        }

        // Combines an enter spec and an exit spec into a ContentTransition; the remaining fields
        // take fixed values.
        @JvmStatic
        fun contentLayoutInfo(enter: EnterSpec, exit: ExitSpec): ContentTransition {
            return ContentTransition(enter, exit, 0.0f, 12)
        }

        // Resolves the layout direction and container style from config, then composes KeyedBody
        // inside a styled container. KeyedBody receives config, direction, key, gridModifier, data
        // and the caller's flags.
        @JvmStatic
        fun KeyedGrid(
            key: String,
            modifier: UiModifier,
            gridModifier: UiModifier,
            data: ListData,
            config: ListConfig,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(748875268)
            val direction = ValueResolvers.resolve(config.style().direction, 0, composerImpl, 0, 1)
            val containerStyle = config.style().container().containerStyle()
            ValueResolvers.styledContainer(
                modifier,
                containerStyle,
                KeyLambda(containerStyle, data, 0),
                ComposeLambdas.composeLambda(-2017051399, composerImpl, KeyedBody(config, direction, key, gridModifier, data, changed, 0)),
                composerImpl,
                ((changed shr 3) and 0xe) or 0xc40,
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = KeyedRestart(key, modifier, gridModifier, data, config, changed, 0)
            }
        }

        // Lays out section 0 as a column of lines, one per resolved column count. Items are dealt
        // round-robin, so line r holds order[r], order[r + columns] and so on. Example: with 7
        // items and 3 columns, the lines hold 0, 3, 6, then 1, 4, then 2, 5. Items of other
        // sections are not shown.
        @JvmStatic
        fun ColumnGrid(
            modifier: UiModifier,
            data: ListData,
            config: ListConfig,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(2024745023)
            val sectionList = config.sections()
            // With no sections nothing is emitted, but the restart group still has to be closed
            // and its block registered before returning.
            if (sectionList.sections.size <= 0) {
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.block = GridRestart(modifier, data, config, changed, 3)
                }
            } else {
                val itemCount = sectionList.itemCount(0)
                val columns = ValueResolvers.resolve(config.style().columnCount(), 1, composerImpl, 48, 0)
                val lineSpacing = ValueResolvers.resolve(config.style().lineSpacing, 0f, composerImpl, 0, 1)
                val itemSpacing = ValueResolvers.resolve(config.style().itemSpacing, 0f, composerImpl, 0, 1)
                val reversed = ValueResolvers.resolveFlag(config.style().reversed(), false, composerImpl, 0, 1)
                // Ceiling division: 7 items in 3 columns gives 9 / 3 = 3, and 6 items gives 8 / 3
                // = 2. A resolved column count of 0 throws ArithmeticException here.
                val rows = (itemCount + columns - 1) / columns
                val boxedColumns: Any = columns
                val boxedRows: Any = rows
                val sizeChanged = composerImpl.changed(boxedColumns) or composerImpl.changed(boxedRows)
                var semanticsValue = composerImpl.rememberedValue()
                if (sizeChanged || semanticsValue === Slots.EMPTY) {
                    // The semantics object is remembered for the current column and row counts and
                    // rebuilt when either changes.
                    semanticsValue = GridSemantics(columns, rows, 5)
                    composerImpl.updateRememberedValue(semanticsValue)
                }
                val gridModifier = SemanticsModifiers.semantics(modifier, false, semanticsValue as Function1<*, *>)
                val columnPolicy = Columns.columnPolicy(Arrangements.column, Alignments.columnAlignment, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentLocalsMap()
                val materialized = ModifierUtils.materialize(composerImpl, gridModifier)
                val nodeCompanion = androidx.compose.ui.node.l_2.t0
                val constructor = androidx.compose.ui.node.k.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setKeyHash = NodeUpdates.applyPolicyAndLocals(nodeCompanion, composerImpl, columnPolicy, composerImpl, localMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                StateUtils.update(composerImpl, materialized, androidx.compose.ui.node.k.d)
                val columnScope = ColumnScopeImpl.INSTANCE
                val order = (if (reversed) (itemCount - 1) downTo 0 else 0 until itemCount).toList()
                composerImpl.startReplaceableGroup(-575484524)
                for (column in 0 until columns) {
                    val emptyModifier = EmptyModifier.INSTANCE
                    // Every line gets weight 1.0 with fill set, so all lines take equal shares of
                    // the outer column.
                    val rowModifier = columnScope.weight(1.0f, true)
                    val rowPolicy = Rows.rowPolicy(Arrangements.row, Alignments.rowAlignment, composerImpl, 0)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentLocalsMap()
                    val rowMaterialized = ModifierUtils.materialize(composerImpl, rowModifier)
                    val rowNodeCompanion = androidx.compose.ui.node.l_2.t0
                    val rowConstructor = androidx.compose.ui.node.k.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val rowSetKeyHash = NodeUpdates.applyPolicyAndLocals(rowNodeCompanion, composerImpl, rowPolicy, composerImpl, rowLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        NodeUpdates.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
                    }
                    StateUtils.update(composerImpl, rowMaterialized, androidx.compose.ui.node.k.d)
                    // Cells inside one line are placed in a row node opened just above; the loop
                    // starts at the line's own index.
                    composerImpl.startReplaceableGroup(-222766154)
                    // Every columns-th entry of the order, starting at this row's index
                    var position = column
                    while (position < order.size) {
                        // Forwards data's bits (slot 1), since data is the second parameter in
                        // both functions.
                        GridCell(order[position], data, config, composerImpl, (changed and 0x70) or 0x200)
                        position += columns
                        // The fixed-key group around the conditional spacer keeps later cells'
                        // groups in place whether or not a spacer is emitted. A spacer appears
                        // only when another cell follows in this line.
                        composerImpl.startReplaceableGroup(1450868977)
                        if (position < order.size) {
                            LayoutPrimitives.spacer(composerImpl, androidx.compose.foundation.layout.c_2.o(emptyModifier, lineSpacing))
                        }
                        composerImpl.end(false)
                    }
                    composerImpl.end(false)
                    // end(true) closes the line's row node. The lines are then separated by
                    // itemSpacing spacers, with none after the last line.
                    composerImpl.end(true)
                    composerImpl.startReplaceableGroup(-222765709)
                    if (column < columns - 1) {
                        LayoutPrimitives.spacer(composerImpl, androidx.compose.foundation.layout.c_2.b(emptyModifier, itemSpacing))
                    }
                    composerImpl.end(false)
                }
                composerImpl.end(false)
                composerImpl.end(true)
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.block = GridRestart(modifier, data, config, changed, 0)
                }
            }
        }

        // Transposed version of ColumnGrid: a row of weighted columns, with the same round-robin
        // dealing. Cells inside a column are separated by itemSpacing and columns by lineSpacing.
        // Reversal still depends only on the reversed style flag.
        @JvmStatic
        fun ColumnGridReversed(
            modifier: UiModifier,
            data: ListData,
            config: ListConfig,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(707318317)
            val sectionList = config.sections()
            if (sectionList.sections.size <= 0) {
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.block = GridRestart(modifier, data, config, changed, 1)
                }
            } else {
                val itemCount = sectionList.itemCount(0)
                val columns = ValueResolvers.resolve(config.style().columnCount(), 1, composerImpl, 48, 0)
                val lineSpacing = ValueResolvers.resolve(config.style().lineSpacing, 0f, composerImpl, 0, 1)
                val itemSpacing = ValueResolvers.resolve(config.style().itemSpacing, 0f, composerImpl, 0, 1)
                val reversed = ValueResolvers.resolveFlag(config.style().reversed(), false, composerImpl, 0, 1)
                val rows = (itemCount + columns - 1) / columns
                val boxedRows: Any = rows
                val boxedColumns: Any = columns
                val sizeChanged = composerImpl.changed(boxedRows) or composerImpl.changed(boxedColumns)
                var semanticsValue = composerImpl.rememberedValue()
                if (sizeChanged || semanticsValue === Slots.EMPTY) {
                    // GridSemantics receives rows first here, whereas ColumnGrid passes columns
                    // first.
                    semanticsValue = GridSemantics(rows, columns, 0)
                    composerImpl.updateRememberedValue(semanticsValue)
                }
                val gridModifier = SemanticsModifiers.semantics(modifier, false, semanticsValue as Function1<*, *>)
                val rowPolicy = Rows.rowPolicy(Arrangements.row, Alignments.rowAlignment, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentLocalsMap()
                val materialized = ModifierUtils.materialize(composerImpl, gridModifier)
                val nodeCompanion = androidx.compose.ui.node.l_2.t0
                val constructor = androidx.compose.ui.node.k.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setKeyHash = NodeUpdates.applyPolicyAndLocals(nodeCompanion, composerImpl, rowPolicy, composerImpl, localMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                StateUtils.update(composerImpl, materialized, androidx.compose.ui.node.k.d)
                val rowScope = RowScopeImpl.INSTANCE
                val order = (if (reversed) (itemCount - 1) downTo 0 else 0 until itemCount).toList()
                composerImpl.startReplaceableGroup(736758385)
                for (column in 0 until columns) {
                    val emptyModifier = EmptyModifier.INSTANCE
                    // Each column gets weight 1.0 with fill set inside the outer row, so all
                    // columns take equal shares of its width.
                    val columnModifier = rowScope.weight(emptyModifier, 1.0f, true)
                    val columnPolicy = Columns.columnPolicy(Arrangements.column, Alignments.columnAlignment, composerImpl, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentLocalsMap()
                    val columnMaterialized = ModifierUtils.materialize(composerImpl, columnModifier)
                    val columnNodeCompanion = androidx.compose.ui.node.l_2.t0
                    val columnConstructor = androidx.compose.ui.node.k.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(columnConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val columnSetKeyHash = NodeUpdates.applyPolicyAndLocals(columnNodeCompanion, composerImpl, columnPolicy, composerImpl, columnLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        NodeUpdates.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, columnSetKeyHash)
                    }
                    StateUtils.update(composerImpl, columnMaterialized, androidx.compose.ui.node.k.d)
                    composerImpl.startReplaceableGroup(-860961865)
                    var position = column
                    while (position < order.size) {
                        GridCell(order[position], data, config, composerImpl, (changed and 0x70) or 0x200)
                        position += columns
                        composerImpl.startReplaceableGroup(-1803119626)
                        if (position < order.size) {
                            LayoutPrimitives.spacer(composerImpl, androidx.compose.foundation.layout.c_2.b(emptyModifier, itemSpacing))
                        }
                        composerImpl.end(false)
                    }
                    composerImpl.end(false)
                    composerImpl.end(true)
                    composerImpl.startReplaceableGroup(-860961417)
                    if (column < columns - 1) {
                        LayoutPrimitives.spacer(composerImpl, androidx.compose.foundation.layout.c_2.o(emptyModifier, lineSpacing))
                    }
                    composerImpl.end(false)
                }
                composerImpl.end(false)
                composerImpl.end(true)
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.block = GridRestart(modifier, data, config, changed, 2)
                }
            }
        }

        // Holds a grid state, a loading flag, a coroutine scope and a refresh counter. The counter
        // and the RefreshHandler are created and reset per data.id, and the handler is installed
        // on the section list. observeItems then watches data.source.entries, the content is
        // composed inside a constrained box through PagerBody, and observeScroll fires
        // ListCallback based on the settings threshold.
        @JvmStatic
        fun PagerContent(
            key: String,
            modifier: UiModifier,
            data: ListData,
            config: ListConfig,
            content: ComposeLambda,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(1221061552)
            val gridState = GridStates.rememberGridState(0, 3, composerImpl)
            var loadingValue = composerImpl.rememberedValue()
            val empty: SlotMarker = Slots.EMPTY
            // The loading flag is remembered without a key, so it lasts as long as this call site
            // stays in composition.
            if (loadingValue === empty) {
                loadingValue = StateUtils.mutableStateOf(false, SlotMarker.DEFAULT_POLICY)
                composerImpl.updateRememberedValue(loadingValue)
            }
            val loading = loadingValue as MutableValue
            val scopeValue = composerImpl.rememberedValue()
            val coroutineScope = (
                if (scopeValue === empty) {
                    ComposeHelpers.rememberScopeHolder(EffectUtils.createCompositionScope(EmptyCoroutineContext, composerImpl), composerImpl)
                } else {
                    scopeValue
                } as ScopeHolder
                ).scope
            val sectionList = config.sections()
            // data.id keys both the counter and the handler: a new id gives a counter starting at
            // 0 and a handler bound to that new counter.
            val dataChanged = composerImpl.changed(data.id)
            var counterValue = composerImpl.rememberedValue()
            if (dataChanged || counterValue === empty) {
                counterValue = StateUtils.mutableIntStateOf(0)
                composerImpl.updateRememberedValue(counterValue)
            }
            val refreshCount = counterValue as MutableIntState
            var handlerValue = composerImpl.rememberedValue()
            // The handler is recreated together with the refresh counter.
            if (dataChanged || handlerValue === empty) {
                handlerValue = RefreshHandler(refreshCount)
                composerImpl.updateRememberedValue(handlerValue)
            }
            val refreshHandler = handlerValue as RefreshHandler
            composerImpl.startReplaceableGroup(-930509125)
            // This runs on the first pass and again whenever the section list or the handler changes. It
            // increments the counter and installs the handler on the section list during
            // composition, and Unit is stored only to mark that it has run.
            val handlerChanged = composerImpl.changed(sectionList) or composerImpl.changed(refreshHandler)
            val effectValue = composerImpl.rememberedValue()
            if (handlerChanged || effectValue === empty) {
                // The cast assumes mutableIntStateOf returns IntValueImpl. The first run moves the
                // counter from 0 to 1, and each reinstall after a section list or handler change
                // adds 1 more. The counter therefore counts installations since the last data.id
                // change.
                val counter = refreshCount as IntValueImpl
                counter.intValue = counter.intValue + 1
                sectionList.handler = refreshHandler
                composerImpl.updateRememberedValue(Unit)
            }
            composerImpl.end(false)
            // observeItems runs after the handler is in place, so any section action it triggers
            // sees the current handler.
            GridEffects.observeItems(
                data.source.entries,
                gridState,
                key,
                SectionAction(sectionList, 1),
                SectionTask(sectionList, null, 1),
                composerImpl,
                ((changed shl 6) and 0x380) or 0x8008,
            )
            LayoutPrimitives.constrainedBox(
                modifier,
                null,
                false,
                ComposeLambdas.composeLambda(-217971558, composerImpl, PagerBody(content, gridState, refreshCount, changed, loading)),
                composerImpl,
                ((changed shr 3) and 0xe) or 0xc00,
                6,
            )
            // Scroll observation is set up after the content, using the same grid state the
            // content was given. ListCallback receives the coroutine scope, section list, config
            // and loading flag.
            GridEffects.observeScroll(
                gridState,
                config.settings().threshold(),
                0,
                ListCallback(coroutineScope, sectionList, config, loading, 9),
                composerImpl,
                64,
                4,
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = PagerRestart(key, modifier, data, config, content, changed, 0)
            }
        }

        // Uses the same counter, handler and install sequence as PagerContent, but with
        // ReloadHandler and without a grid state or loading flag. A scroll position drives
        // observeItems, and content is invoked directly with a modifier that is made scrollable
        // only when the container's isScrollable resolves true (default false).
        @JvmStatic
        fun ContentWithHandler(
            key: String,
            modifier: UiModifier,
            data: ListData,
            config: ListConfig,
            content: ComposeLambda,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(962905803)
            val sectionList = config.sections()
            val dataChanged = composerImpl.changed(data.id)
            var counterValue = composerImpl.rememberedValue()
            val empty: SlotMarker = Slots.EMPTY
            if (dataChanged || counterValue === empty) {
                counterValue = StateUtils.mutableIntStateOf(0)
                composerImpl.updateRememberedValue(counterValue)
            }
            val reloadCount = counterValue as MutableIntState
            var handlerValue = composerImpl.rememberedValue()
            if (dataChanged || handlerValue === empty) {
                handlerValue = ReloadHandler(reloadCount)
                composerImpl.updateRememberedValue(handlerValue)
            }
            val reloadHandler = handlerValue as ReloadHandler
            // This uses the same group key as PagerContent; the two functions never share a
            // restart group, so the keys do not clash.
            composerImpl.startReplaceableGroup(-930509125)
            val handlerChanged = composerImpl.changed(sectionList) or composerImpl.changed(reloadHandler)
            val effectValue = composerImpl.rememberedValue()
            if (handlerChanged || effectValue === empty) {
                val counter = reloadCount as IntValueImpl
                counter.intValue = counter.intValue + 1
                sectionList.handler = reloadHandler
                composerImpl.updateRememberedValue(Unit)
            }
            composerImpl.end(false)
            val scrollEnabled = ValueResolvers.resolveFlag(config.style().container().isScrollable(), false, composerImpl, 48, 0)
            // The scroll position is remembered even when scrolling is disabled, because
            // observeItems always receives it.
            val scrollPosition = Scrolling.rememberScrollPosition(composerImpl)
            val contentModifier = if (scrollEnabled) {
                modifier.then(Scrolling.scrollable(EmptyModifier.INSTANCE, scrollPosition, false, 14))
            } else {
                modifier
            }
            GridEffects.observeItems(
                data.source.entries,
                scrollPosition,
                key,
                SectionAction(sectionList, 3),
                SectionTask(sectionList, null, 3),
                composerImpl,
                ((changed shl 6) and 0x380) or 0x8008,
            )
            // content gets contentModifier, which carries the scroll modifier when scrolling is
            // enabled, rather than the original modifier.
            content.invoke(contentModifier, composerImpl, (changed shr 9) and 0x70)
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = PagerRestart(key, modifier, data, config, content, changed, 1)
            }
        }

        // Wraps PagerContent with PageBody variant 0, which receives config, gridModifier and
        // data; gridModifier reaches the page only through PageBody.
        @JvmStatic
        fun ContentPage(
            key: String,
            modifier: UiModifier,
            gridModifier: UiModifier,
            data: ListData,
            config: ListConfig,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-975167265)
            PagerContent(
                key,
                modifier,
                data,
                config,
                ComposeLambdas.composeLambda(637759101, composerImpl, PageBody(config, gridModifier, data, 0)),
                composerImpl,
                (changed and 0xe) or 0x7000 or (changed and 0x70) or ((changed shr 3) and 0x380),
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = KeyedRestart(key, modifier, gridModifier, data, config, changed, 1)
            }
        }

        // Identical to ContentPage except for PageBody variant 1 and restart variant 2, so the two
        // differ only in what PageBody composes.
        @JvmStatic
        fun ContentPageAlt(
            key: String,
            modifier: UiModifier,
            gridModifier: UiModifier,
            data: ListData,
            config: ListConfig,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(792385623)
            PagerContent(
                key,
                modifier,
                data,
                config,
                ComposeLambdas.composeLambda(1046323065, composerImpl, PageBody(config, gridModifier, data, 1)),
                composerImpl,
                (changed and 0xe) or 0x7000 or (changed and 0x70) or ((changed shr 3) and 0x380),
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = KeyedRestart(key, modifier, gridModifier, data, config, changed, 2)
            }
        }

        // Updates the window's light status bar appearance; which API is used depends on the
        // platform version.
        @JvmStatic
        fun setLightStatusBar(
            window: Window,
            isLight: Boolean,
        ) {
            // Build.VERSION_CODES.R is API level 30. From there WindowSystemUi.apply handles the
            // window; older versions edit the decor view's systemUiVisibility flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowSystemUi.apply(window, isLight)
            } else {
                val decorView = window.decorView
                // Other bits of systemUiVisibility are preserved; only the light status bar flag is
                // cleared for light and set otherwise.
                val systemUiVisibility = decorView.systemUiVisibility
                // Light status bar flag
                decorView.systemUiVisibility = if (isLight) systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
}
