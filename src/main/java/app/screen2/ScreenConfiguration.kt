package app.screen2

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.action.MethodEngine
import app.factory.ActionFactory
import app.screen.engineViewState
import app.platform.model.EdgeToEdge
import app.platform.model.EdgeToEdgeProperty
import app.platform.model.SafeDrawing
import app.platform.model.SafeDrawingProperty
import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import app.ui2.color
import app.ui2.observed
import app.ui2.rememberDarkTheme
import com.zoho.desk.platform.proto.screen.ZPScreenConfig
import com.zoho.desk.platform.proto.screen.ZPScreenConfig.ZPEdgeToEdgeProperty
import com.zoho.desk.platform.proto.screen.ZPScreenConfig.ZPSafeDrawingProperty
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPThemeMode
import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * A screen's status-bar data from its screenConfiguration, for ZPlatformScreenData.statusBarData: its
 * edge-to-edge or safe-drawing arm, each bar's params bound by [value] (a colour by [color]); a light
 * appearance the screen doesn't give follows the theme. Null when the screen sets neither.
 */
fun screenBarData(config: ZPScreenConfig?, value: (CardItem) -> ParamValue, color: (CardItem) -> ParamValue, isLightTheme: Boolean): ActionFactory? {
    val light = TypedValue(boolValue = isLightTheme)
    config?.edgeToEdge?.let { edge ->
        fun bar(p: ZPEdgeToEdgeProperty?) = EdgeToEdgeProperty(value(ValueVariable(p?.preferSystemBarHidden)), value(ValueVariable(p?.isLightAppearance, light)))
        return EdgeToEdge(bar(edge.statusBar), bar(edge.bottomSystemBar))
    }
    config?.safeDrawing?.let { safe ->
        fun bar(p: ZPSafeDrawingProperty?) = SafeDrawingProperty(value(ValueVariable(p?.preferSystemBarHidden)),
            value(ValueVariable(p?.isLightAppearance, light)), color(ColorVariable(p?.color)), value(ValueVariable(p?.visibility)))
        return SafeDrawing(bar(safe.statusBar), bar(safe.bottomSystemBar))
    }
    return null
}

/** The status-bar data of a normal screen's [config], its params bound over the screen's engine as its items' are. */
@Composable
fun rememberScreenBarData(config: ZPScreenConfig?, item: ZPItem, engine: MethodEngine, themeMode: ZPThemeMode = ZPThemeMode.System): ActionFactory? {
    // The app's theme mode (set by the engine's setThemeMode) decides; System follows the system's.
    val isLightTheme = !rememberDarkTheme(themeMode)
    val scope = rememberCoroutineScope()
    return remember(config, engine, isLightTheme) {
        val bind = engineViewState(item, engine, scope, emptyMap()).getStateVariable
        screenBarData(config, bind, bind, isLightTheme)
    }
}

/**
 * Applies a screen's status-bar data to the activity's window while the screen is shown (screenScaffold's part):
 * each bar's icons light or dark, the bar hidden when it prefers so (or, drawing safely, is not visible), and,
 * drawing safely, the bar's colour; edge to edge, the window no longer fits its content inside the bars; leaving
 * the screen puts the window's bars back. The modifier for the screen's content: padded by the safe-drawing
 * insets when drawing safely, drawn under the bars edge to edge.
 */
@Composable
fun screenBarsModifier(data: ActionFactory?): Modifier {
    data ?: return Modifier
    var context = LocalView.current.context
    while (context !is Activity && context is ContextWrapper) context = context.baseContext
    val window = (context as? Activity)?.window ?: return Modifier
    val status = barSettings(data, true)
    val navigation = barSettings(data, false)
    DisposableEffect(window, data, status) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        val color = window.statusBarColor
        val light = controller.isAppearanceLightStatusBars
        if (data is EdgeToEdge) WindowCompat.setDecorFitsSystemWindows(window, false)
        apply(controller, status, WindowInsetsCompat.Type.statusBars()) { window.statusBarColor = it }
        onDispose {
            window.statusBarColor = color
            controller.isAppearanceLightStatusBars = light
            controller.show(WindowInsetsCompat.Type.statusBars())
        }
    }
    DisposableEffect(window, navigation) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        val restore = NavigationBarRestore(window, window.navigationBarColor, controller, controller.isAppearanceLightNavigationBars)
        apply(controller, navigation, WindowInsetsCompat.Type.navigationBars()) { window.navigationBarColor = it }
        onDispose {
            restore.dispose()
            controller.show(WindowInsetsCompat.Type.navigationBars())
        }
    }
    return if (data is SafeDrawing) Modifier.windowInsetsPadding(WindowInsets.safeDrawing) else Modifier
}

/** One bar's settings as they are now: hidden, light icons, colour (null: none given). */
private data class BarSettings(val hidden: Boolean, val light: Boolean?, val color: Int?)

@Composable
private fun barSettings(data: ActionFactory, statusBar: Boolean): BarSettings? = when (data) {
    is EdgeToEdge -> (if (statusBar) data.statusBar else data.navigationBar).let {
        BarSettings(it.preferSystemBarHidden.observed()?.boolValue == true, it.isLightAppearance.observed()?.boolValue, null)
    }
    is SafeDrawing -> (if (statusBar) data.statusBar else data.navigationBar).let {
        BarSettings(it.preferSystemBarHidden.observed()?.boolValue == true || it.isVisible.observed()?.boolValue == false,
            it.isLightAppearance.observed()?.boolValue, it.color.observed().color()?.toArgb())
    }
    else -> null
}

private fun apply(controller: WindowInsetsControllerCompat, bar: BarSettings?, type: Int, setColor: (Int) -> Unit) {
    bar ?: return
    bar.light?.let { if (type == WindowInsetsCompat.Type.statusBars()) controller.isAppearanceLightStatusBars = it else controller.isAppearanceLightNavigationBars = it }
    bar.color?.let(setColor)
    if (bar.hidden) {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(type)
    }
}
