package app.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import app.action.MethodEngine

/**
 * What a list component's rows act through: the screen's engine, which draws a row's pattern and runs its
 * methods; the card pagers registered by key, and the screen's scroll handler a pager hands its scrolls to.
 */
class ComponentListener(
    val engine: MethodEngine,
    val pagerRegistry: MutableMap<String, PagerState> = HashMap(),
    val scrollHandler: NestedScrollConnection? = null
)
