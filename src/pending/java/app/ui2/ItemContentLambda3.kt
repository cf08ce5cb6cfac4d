/*
 * Holds two composable wrappers that store their inputs at construction and forward them when
 * invoked. Since every field is a val, each invoke uses the values the instance was built with,
 * and new values need a new instance. Both invoke functions are @Composable, so they can only be
 * called from a composition.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.handlers.SelectionHandler
import app.screen.ScreenState
import app.ui.binding.ResultSource
import app.ui.lazylist.GridContent2
import com.google.common.reflect.a_2
import com.zoho.desk.platform.proto.ui.item.ZPItem
import androidx.compose.foundation.lazy.grid.GridCells
import grid.LazyDragController
import layout.ComposeBinding
import layout.NavigationBinding
import layout.TextStateHolder
import slot.ContentSlot

/**
 * Passes its ten constructor values, in constructor order, to a_2.b and adds nothing of its own.
 */
class ItemContentLambda3(
    private val lazyPagingItems: GridCells,
    private val modifier: Modifier,
    private val state: LazyDragController,
    private val textState: ComposeBinding,
    private val loadingState: Boolean,
    private val hasMore: NavigationBinding,
    private val lastAttemptedIndex: TextStateHolder,
    private val onRetry: SelectionHandler,
    private val component: Boolean,
    private val isScrolling: GridContent2,
) {
    @Composable
    operator fun invoke() {
        a_2.b(
            lazyPagingItems,
            modifier,
            state,
            textState,
            loadingState,
            hasMore,
            lastAttemptedIndex,
            onRetry,
            component,
            isScrolling
        )
    }
}

/**
 * Renders one item through ItemComposables.renderItem using the enabled and selected flags, host,
 * item, result source, screen state, label and start and end slots given at construction.
 */
class ItemBodyLambda(
    private val modifier: Modifier,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val host: ItemHost,
    private val item: ZPItem,
    private val resultSource: ResultSource,
    private val screenState: ScreenState,
    private val label: String,
    private val startContent: ContentSlot,
    private val endContent: ContentSlot,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Both branches make the same call with the same arguments in the same order, so every
        // variant renders identically.
        when (variant) {
            0 -> ItemComposables.renderItem(
                modifier,
                isEnabled,
                isSelected,
                host,
                item,
                resultSource,
                screenState,
                label,
                startContent,
                endContent
            )
            else -> ItemComposables.renderItem(
                modifier,
                isEnabled,
                isSelected,
                host,
                item,
                resultSource,
                screenState,
                label,
                startContent,
                endContent
            )
        }
    }
}
