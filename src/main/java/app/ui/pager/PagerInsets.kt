package app.ui.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.platform.ui.component.list.ListAlignment

// A card pager's registration and the insets that let the next card peek in.

/** Keeps [pagerState] in [registry] under [key] while it is in the composition, and reports its first page. */
@Composable
fun RegisterPagerState(
    registry: MutableMap<String, PagerState>,
    pagerState: PagerState,
    key: String,
    onPageChanged: (Int) -> Unit,
    onScrollToPage: (Int) -> Unit
) {
    DisposableEffect(registry, pagerState, key) {
        registry[key] = pagerState
        onPageChanged(pagerState.currentPage)
        onDispose {
            if (registry[key] === pagerState) registry.remove(key)
        }
    }
}

/** The peek of the next card: [partialBlend] of a card's length, for a pager only. */
private fun peek(isPager: Boolean, pageWidth: Dp, partialBlend: Float): Dp =
    if (isPager) pageWidth * partialBlend else 0.dp

/** The inset before the current page: all of the peek when the cards align at the end, half when centred. */
fun pagerStartInset(isPager: Boolean, paging: ListAlignment, spacing: Dp, pageWidth: Dp, partialBlend: Float): Dp =
    when (paging) {
        ListAlignment.END -> peek(isPager, pageWidth, partialBlend)
        ListAlignment.CENTER -> peek(isPager, pageWidth, partialBlend) / 2
        else -> 0.dp
    }

/** The inset after the current page: all of the peek when the cards align at the start, half when centred. */
fun pagerEndInset(isPager: Boolean, paging: ListAlignment, spacing: Dp, pageWidth: Dp, partialBlend: Float): Dp =
    when (paging) {
        ListAlignment.START -> peek(isPager, pageWidth, partialBlend)
        ListAlignment.CENTER -> peek(isPager, pageWidth, partialBlend) / 2
        else -> 0.dp
    }

/**
 * The pager's start and end padding: a centred pager that does not loop moves its start inset to the end
 * on its first page and its end inset to the start on its last, by the progress towards each edge.
 */
fun pagerEdgePadding(
    paging: ListAlignment,
    startInset: Dp,
    endInset: Dp,
    startProgress: Float,
    endProgress: Float,
    looping: Boolean
): Pair<Dp, Dp> {
    if (looping || paging != ListAlignment.CENTER) return startInset to endInset
    val start = startInset * (1f - startProgress) + endInset * endProgress
    val end = endInset * (1f - endProgress) + startInset * startProgress
    return start to end
}
