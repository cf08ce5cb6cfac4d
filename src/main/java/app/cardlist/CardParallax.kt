package app.cardlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.action.MethodEngine
import app.platform.model.SafeScrollableData
import app.platform.model.StateCache
import app.proto.ScreenConfig
import app.screen.ScreenState
import app.screen.TagLoadCoroutine
import app.viewaction.Binding
import app.viewaction.ParallaxEffect
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A parallax card page's effects (the parent ModificationLogTask emits into): the
 * page's screen state carries them as its styleHolder, the flow its items' TagLoadCoroutine collect.
 */
class CardPageParallax(engine: MethodEngine, val horizontal: Boolean) {
    val parallaxEffects: MutableSharedFlow<Binding>? = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)
    val screen = ScreenState(
        engine.screenId, object : ScreenConfig { override val store: Any = engine }, StateCache(),
        SafeScrollableData(false, false), null, {}, composableLambdaInstance(0, false) {}, parallaxEffects, emptyMap(), true
    )
}

/** The parallax card page the items drawn inside it belong to; null outside a parallax card view. */
val LocalCardPageParallax = staticCompositionLocalOf<CardPageParallax?> { null }

/** ModificationLogTask's kind 16, moved beside its caller (CardPage): (ParallaxEffect, parent) → emits a non-null effect. */
suspend fun emitParallaxEffect(first: Any?, second: Any?) {
                val effect = first as ParallaxEffect?
            if (effect != null) {
                // The second value is cast only for a non-null effect. A null parallaxEffects
                // drops the effect.
                val parent = second as CardPageParallax
                parent.parallaxEffects?.emit(effect)
            }
}

/**
 * An item inside a parallax card page: its scroll position follows the page's effects for its key
 * (TagLoadCoroutine → TagMatchCollector), and it is drawn shifted by it along the pager's axis.
 */
@Composable
fun parallaxChild(modifier: Modifier, item: ZPItem): Modifier {
    val page = LocalCardPageParallax.current ?: return modifier
    val position = remember(page, item.key) { mutableFloatStateOf(0f) }
    LaunchedEffect(page, item.key) { TagLoadCoroutine(page.screen, item.key, position).load(this) }
    return modifier.graphicsLayer { if (page.horizontal) translationX = position.floatValue else translationY = position.floatValue }
}
