package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.platform.model.ZPActionData
import app.screen.ItemContent
import app.ui.lazylist.LocalListItemValues
import com.zoho.desk.platform.proto.ui.item.ZPItem

/** The pattern an item stands in: its actions run the pattern's own methods (PatternMethodAction); null elsewhere. */
val LocalPatternAction = staticCompositionLocalOf<((ZPActionData) -> Unit)?> { null }

/**
 * A pattern item (ItemContentLambda's first check): the
 * app's pattern its patternKey names, drawn as that pattern's item, its method-scope params read from the
 * pattern item's arguments (each resolved where the pattern item stands, as a list row's pattern reads the
 * row's values). PatternArgumentValidator checks that the arguments give every
 * method-scope input the pattern declares. An unknown pattern draws nothing.
 */
@Composable
fun PatternItemContent(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
    val patternItem = item.pattern ?: return
    val pattern = engine.appManager.currentApp?.uiPatterns?.get(patternItem.patternKey) ?: return
    val view = pattern.item ?: return
    LaunchedEffect(patternItem) { PatternArgumentValidator(patternItem, pattern, item).invoke() }
    val outer = LocalListItemValues.current
    val values = patternItem.arguments.associate { argument ->
        argument.argumentName to argument.param_?.let { engine.resolveParamValue(it, outer) }
    }
    val scope = rememberCoroutineScope()
    val action = remember(patternItem, values) { PatternMethodAction(patternItem) { runHandler(it.actionHandler, engine, scope, values) } }
    CompositionLocalProvider(LocalListItemValues provides values, LocalPatternAction provides action) {
        ItemContent(modifier, view, engine)
    }
}
