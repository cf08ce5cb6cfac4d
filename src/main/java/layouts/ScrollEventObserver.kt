package layouts

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.viewaction.ScrollBy
import app.viewaction.ViewAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance

/**
 * A scrolling list's events: its rows' first page is bound ([loadMore] at section 0, index 0) once it has
 * rows ([hasMore]), and the screen's scroll-by actions for [key] scroll [scrollState] (animated over a
 * positive duration, else at once).
 */
@Composable
fun ScrollEventObserver(
    events: Flow<ViewAction>?,
    scrollState: ScrollState,
    key: String,
    hasMore: () -> Boolean,
    loadMore: (Int, Int) -> Unit
) {
    LaunchedEffect(scrollState, key) {
        if (hasMore()) loadMore(0, 0)
    }
    LaunchedEffect(events, scrollState, key) {
        events?.filterIsInstance<ScrollBy>()?.filter { it.listViewKey == key }?.collect { event ->
            if (event.animationDuration > 0f) {
                scrollState.animateScrollBy(event.scrollOffset, tween(event.animationDuration.toInt()))
            } else {
                scrollState.scrollBy(event.scrollOffset)
            }
        }
    }
}
