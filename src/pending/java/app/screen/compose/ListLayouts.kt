/*
 * Holds the layout math, small composable helpers and a subscription entry point that list screens
 * share. The sizing functions turn the container's main-axis length, its insets, the spacing and a
 * possibly fractional count of visible cards into one card size. The swipe helpers turn sizes into
 * offsets and anchor pairs, and the list mode's ordinal picks the formula. The composables look up
 * the screen view model, trigger load-more while scrolling, start refresh observation and pick a
 * slot by direction. Other helpers check whether a byte buffer holds text, walk an HTML node tree
 * depth-first with enter and exit callbacks, and build a type descriptor.
 */
package app.screen.compose

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.html.HtmlNodeVisitor
import app.platform.config.LoadMoreConfiguration
import app.platform.model.SwipeState
import app.reactive.SubscriptionObserver
import app.reflect.TypeDescriptor
import app.screen2.ScreenViewModel
import app.screen.model.ScreenViewModelFactory
import contracts.ListViewContract
import app.ui.lazylist.DirectionalInsets
import app.ui.util.resolveIntValue
import app.ui.util.throwIfFatal
import com.zoho.bm.wms.TabIntentHolder
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.platform.ui.component.list.ListMode
import java.io.EOFException
import java.lang.reflect.Type
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.launch
import okio.Buffer
import org.jsoup.nodes.Node

/**
 * Shared layout primitives (step size from visible cards, wrap index, swipe anchors, screen VM lookup)
 * and a subscription base that reports failures of [subscribeInternal].
 */
abstract class ListLayouts : LifecycleHooks {

    /**
     * Empty lifecycle callbacks. As overrides they stay open, so subclasses can add behaviour.
     */
    override fun onStart() {}

    override fun onStop() {}

    /**
     * Lets a NullPointerException from subscribeInternal pass through unchanged. Any other
     * throwable is first passed to throwIfFatal, and if it gets past that it is rethrown as a
     * NullPointerException whose cause is the original.
     */
    fun subscribe(observer: SubscriptionObserver) {
        try {
            subscribeInternal(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throwIfFatal(e)
            android.support.v4.media.session.a_2.J(e)
            val wrapped: Throwable = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
        }
    }

    /**
     * Subclasses do the actual subscribing here. When it is called through subscribe, its failures
     * are rewrapped as described there.
     */
    abstract fun subscribeInternal(observer: SubscriptionObserver)

    companion object {

        // Insets are subtracted first and the result is clamped at zero. Card gaps are then taken
        // off, and the rest is divided by the fractional visible count. Example: length 360,
        // insets 16 and 16, spacing 8, 2.5 visible cards, ordinal 1 gives (328 - 2*8) / 2.5 =
        // 124.8. With exactly 3 visible cards it gives (328 - 16) / 3 = 104.
        @JvmStatic
        fun resolveStepSize(
            mainAxisSize: Float,
            prev: Float,
            next: Float,
            spacing: Float,
            visibleItems: Float,
            mode: ListMode
        ): Float {
            val availableSize = (mainAxisSize - prev - next).dp.coerceAtLeast(0.dp)
            // Counts below 1 are treated as one whole card. Their fraction then becomes negative
            // and is clamped to 0, so no extra gap is added. Example: 0.5 visible cards gives 328
            // / 0.5 = 656.
            val intVisible = maxOf(visibleItems.toInt(), 1)
            val fraction = (visibleItems - intVisible.toFloat()).coerceIn(0f, 0.99f)
            // Number of gaps between cards; a partly visible card adds gaps depending on the mode.
            val effectiveCount = if (fraction <= 0.0001f) {
                (intVisible - 1).toFloat()
            } else {
                // With a partly visible card, ordinal 0 keeps intVisible - 1 gaps, ordinals 1 and
                // 3 add one gap and ordinal 2 adds two.
                when (mode.ordinal) {
                    0 -> (intVisible - 1).toFloat()
                    1 -> intVisible.toFloat()
                    2 -> (intVisible + 1).toFloat()
                    3 -> intVisible.toFloat()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            val totalSpacing = spacing * effectiveCount
            val stepSize = (availableSize.value - totalSpacing) / visibleItems
            // A negative result, from spacing larger than the free length, is clamped to zero.
            return stepSize.dp.coerceAtLeast(0.dp).value
        }

        // A horizontal direction uses the width and the start/end insets. Every other direction is
        // treated as vertical and uses the height and the top/bottom insets.
        @JvmStatic
        fun BoxWithConstraintsScope.resolveCardMainAxisSize(
            direction: ZPDirection,
            insets: DirectionalInsets,
            spacing: Float,
            visibleItems: Float,
            mode: ListMode
        ): Float {
            return when (direction) {
                ZPDirection.horizontal -> resolveStepSize(
                    mainAxisSize = maxWidth.value,
                    prev = insets.start,
                    next = insets.end,
                    spacing = spacing,
                    visibleItems = visibleItems,
                    mode = mode
                )
                else -> resolveStepSize(
                    mainAxisSize = maxHeight.value,
                    prev = insets.top,
                    next = insets.bottom,
                    spacing = spacing,
                    visibleItems = visibleItems,
                    mode = mode
                )
            }
        }

        // Only ordinal 1 (a full shift) and ordinal 2 (a half shift) give a nonzero offset when
        // enabled. Example: step 100, count 3, base 10 gives 310 for ordinal 1 and 160 for ordinal
        // 2. Everything else gives 0.
        @JvmStatic
        fun swipeVisibleOffset(
            enabled: Boolean,
            mode: ListMode,
            base: Float,
            step: Float,
            count: Float
        ): Float {
            if (enabled) {
                when (mode.ordinal) {
                    0 -> {}
                    1 -> return step * count + base
                    2 -> return count / 2f * step + base
                    3 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            return 0f
        }

        // Mirrors swipeVisibleOffset, except that ordinal 3 takes the full shift and ordinal 1
        // gives 0. With the same numbers, ordinal 2 gives 160 and ordinal 3 gives 310.
        @JvmStatic
        fun swipeOffset(
            enabled: Boolean,
            mode: ListMode,
            base: Float,
            step: Float,
            count: Float
        ): Float {
            if (enabled) {
                when (mode.ordinal) {
                    0, 1 -> {}
                    2 -> return count / 2f * step + base
                    3 -> return step * count + base
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            return 0f
        }

        @JvmStatic
        fun wrapIndex(index: Int, count: Int): Int {
            if (count <= 0) return 0
            return ((index % count) + count) % count
        }

        // Returns the leading and trailing anchor distances. The fractions are clamped to 0..1 and
        // say how much of each peek has been revealed. Example for ordinal 2: startPeek 40,
        // endPeek 20, start 0.5, end 0.25 gives leading 20 + 5 = 25 and trailing 15 + 20 = 35.
        // Ordinal 0 always gives zero for both.
        @JvmStatic
        fun swipeAnchors(
            mode: ListMode,
            startPeek: Float,
            endPeek: Float,
            startFraction: Float,
            endFraction: Float,
            isExpanded: Boolean
        ): Pair<Dp, Dp> {
            // When expanded, the raw peeks are returned and the mode and fractions are ignored.
            if (isExpanded) return startPeek.dp to endPeek.dp
            val start = startFraction.coerceIn(0f, 1f)
            val end = endFraction.coerceIn(0f, 1f)
            val leading: Float
            val trailing: Float
            when (mode.ordinal) {
                0 -> {
                    leading = 0f
                    trailing = leading
                }
                1 -> {
                    leading = (1f - start) * startPeek
                    trailing = startPeek * start + endPeek
                }
                2 -> {
                    leading = (1f - start) * startPeek + endPeek * end
                    trailing = (1f - end) * endPeek + startPeek * start
                }
                3 -> {
                    leading = endPeek * end + startPeek
                    trailing = (1f - end) * endPeek
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return leading.dp to trailing.dp
        }

        // Because the view model is keyed by svmHolderKey, calls with the same key under the same
        // store owner get the same instance back. The factory is used only when no instance exists
        // yet.
        @JvmStatic
        @Composable
        fun obtainScreenViewModel(
            appId: String,
            screenId: String,
            screenInputs: Map<String, Any?>?,
            svmHolderKey: String?,
            svmHolder: TabIntentHolder?,
        ): ScreenViewModel = viewModel(
            key = svmHolderKey,
            factory = ScreenViewModelFactory(appId, screenId, screenInputs, svmHolder),
        )

        @JvmStatic
        @Composable
        fun loadMoreFooter(
            state: ScrollableState?,
            loadMoreConfiguration: LoadMoreConfiguration,
            refreshKey: Int = 0,
            onLoadMore: (() -> Unit)?,
        ) {
            // Stops early when there is no load-more action or the threshold resolves to zero or
            // less.
            if (loadMoreConfiguration.loadMoreAction == null) return
            val threshold = loadMoreConfiguration.threshold.resolveIntValue()
            if (threshold <= 0) return
            val loadCount = remember { mutableIntStateOf(0) }
            // Only lazy lists and grids expose an item count. For any other state the count is
            // null and load-more can never fire.
            val totalItemsCount: State<Int>? = when (state) {
                is LazyListState -> remember { derivedStateOf { state.layoutInfo.totalItemsCount } }
                is LazyGridState -> remember { derivedStateOf { state.layoutInfo.totalItemsCount } }
                else -> null
            }
            // Reset whenever the state, the item count or the refresh key changes.
            val loadRequested = rememberSaveable(state, totalItemsCount?.value, refreshKey) {
                mutableStateOf(false)
            }
            // Rebuilt whenever the saveable flag is recreated, that is when the item count or
            // refresh key changes, so each new page can trigger one load.
            val shouldLoadMore = remember(loadRequested) {
                derivedStateOf {
                    val (lastVisibleIndex, totalCount) = when (state) {
                        is LazyListState ->
                            (state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) to
                                state.layoutInfo.totalItemsCount
                        is LazyGridState ->
                            (state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) to
                                state.layoutInfo.totalItemsCount
                        else -> -1 to 0
                    }
                    // Fires when nothing has been requested yet, the list is not empty, and the
                    // last visible index lies within threshold of the end. Example: 50 items,
                    // threshold 5, last visible index 45 gives 45 >= 45, so it is true.
                    !loadRequested.value && totalCount > 0 && lastVisibleIndex >= totalCount - threshold
                }
            }
            val currentOnLoadMore = rememberUpdatedState(onLoadMore)
            // Restarts when the derived state or the refresh key changes. rememberUpdatedState
            // lets the newest callback run without restarting the collection.
            LaunchedEffect(shouldLoadMore, refreshKey) {
                snapshotFlow { shouldLoadMore.value }.collect { reached ->
                    if (reached) {
                        // The flag is set before the callback is invoked. This makes
                        // shouldLoadMore false at once, so the callback runs only once until the
                        // item count or refresh key resets the flag.
                        loadRequested.value = true
                        loadCount.intValue++
                        currentOnLoadMore.value?.invoke()
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun refreshableItem(
            listViewContract: ListViewContract?,
            state: ScrollableState,
            itemKey: String,
            onRefresh: () -> Unit,
            onNestedAction: (Any?, Any?, Any?) -> Unit
        ) {
            // Keyed on Unit, so observeRefresh is called once when the item enters composition,
            // using the arguments of that first composition.
            LaunchedEffect(Unit) {
                listViewContract?.observeRefresh(itemKey, onRefresh, state, onNestedAction)
            }
        }

        @JvmStatic
        @Composable
        fun directionalContent(
            isEnd: Boolean,
            direction: ZPDirection,
            svmTop: @Composable () -> Unit = {},
            svmStart: @Composable () -> Unit = {},
            svmBottom: @Composable () -> Unit = {},
            svmEnd: @Composable () -> Unit = {}
        ) {
            // Only vertical counts as vertical: top/bottom slots are used there, and start/end
            // slots for every other direction. isEnd picks bottom or end.
            val isVertical = direction == ZPDirection.vertical
            if (isEnd) {
                if (isVertical) svmBottom() else svmEnd()
            } else {
                if (isVertical) svmTop() else svmStart()
            }
        }

        @JvmStatic
        fun Buffer.isPlainText(): Boolean {
            // Samples a copy of at most the first 64 bytes, so the original buffer is not
            // consumed. At most 16 code points are checked, and an empty buffer counts as text.
            return try {
                val prefix = Buffer()
                copyTo(prefix, 0L, size.coerceAtMost(64L))
                for (sampleIndex in 0 until 16) {
                    if (prefix.exhausted()) break
                    val codePoint = prefix.readUtf8CodePoint()
                    // Control characters that are not whitespace mark the data as binary. Tabs and
                    // newlines pass.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
                }
                true
            } catch (e: EOFException) {
                // A multi-byte UTF-8 sequence cut off inside the sample ends the read and is
                // reported as not text.
                false
            }
        }

        @JvmStatic
        fun traverse(visitor: HtmlNodeVisitor, root: Node?) {
            requireNotNull(root)
            var node: Node? = root
            var depth = 0
            while (node != null) {
                var current: Node = node
                val parent: Node? = current.parentNode()
                // Parent, child count and next sibling are taken before enter, so that the walk
                // can go on if the visitor detaches or replaces the node.
                val originalChildCount = parent?.childNodeSize() ?: 0
                val next: Node? = current.nextSibling()
                visitor.enter(current, depth)
                // A changed child count means the node was removed: the walk moves to the saved
                // sibling, or to the parent one level up when there is none. An unchanged count
                // means the node was replaced, and the node now at the same index is used.
                if (parent != null && current.parentNode() == null) {
                    // The visitor detached the node: continue with its sibling or its replacement.
                    if (originalChildCount != parent.childNodeSize()) {
                        if (next == null) {
                            depth--
                            node = parent
                            continue
                        }
                        node = next
                        continue
                    }
                    current = parent.childNode(current.siblingIndex())
                }
                if (current.childNodeSize() > 0) {
                    node = current.childNode(0)
                    depth++
                    continue
                }
                // Climbs back up, closing each node that has no next sibling, until a sibling is
                // found or depth 0 is reached.
                while (current.nextSibling() == null && depth > 0) {
                    visitor.exit(current, depth)
                    current = current.parentNode()
                    depth--
                }
                visitor.exit(current, depth)
                // Stops once the root itself has been exited, so siblings of the root are never
                // visited.
                if (current === root) break
                node = current.nextSibling()
            }
        }

        // Packs the reflected type, the class and the optional Kotlin type into one descriptor
        // without checking that they agree.
        @JvmStatic
        fun typeDescriptorOf(reifiedType: Type?, kClass: KClass<*>, kType: KType?): TypeDescriptor =
            TypeDescriptor(reifiedType, kClass, kType)
    }
}
