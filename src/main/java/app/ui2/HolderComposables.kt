package app.ui2

import androidx.compose.ui.platform.LocalFocusManager
import app.ui.components.FocusActionLambda
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.screen.ItemContent
import app.screen.ScreenState
import app.screen.ZPViewGenerationData
import app.platform.model.SafeScrollableData
import app.platform.model.StateCache
import app.proto.ScreenConfig
import androidx.compose.runtime.internal.composableLambdaInstance
import app.screen.engineViewState
import app.ui.binding.AbstractLiveCheckBox
import app.ui.binding.ArgumentSink
import app.ui.binding.BaseCheckBoxItem
import app.ui.binding.CheckboxItemData
import app.ui.binding.DefaultCheckBoxState
import app.ui.binding.RadioButtonState
import app.ui.binding.SwitchButtonState
import app.ui.binding.BaseStackItem
import app.ui.binding.ButtonBinder
import app.ui.binding.CircularProgressState
import app.ui.binding.LinearProgressItem
import app.ui.binding.ProgressItem
import app.ui.binding.CommonActionState
import app.ui.binding.ItemHolderFactory
import app.ui.binding.ItemSource
import app.ui.binding.LabelView
import app.ui.binding.StackItemState
import app.ui.binding.currentValue
import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.lazylist.LocalListItemValues
import app.ui.progress.LinearIndicatorDrawLambda
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.CoroutineScope
import app.platform.model.ZPActionData
import ui.events.ZPActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.sizedContainer
import ui.events.EventKey

/**
 * The item kinds ItemContent draws through their state holders (ItemContentLambda casts
 * the item's holder to the kind's one): the label, button, stack, icon, checkbox and progress holders ItemHolderFactory builds
 * over the screen's engine. A bound value is followed, so a screen state's change redraws it; a hidden item
 * (its style's visibility false) draws nothing; a tap, double tap or long press runs its enabled action's method.
 */

/** The item's holder, built once per item, engine and list row. */
@Composable
fun rememberItemHolder(item: ZPItem, engine: MethodEngine): ItemHolder? {
    val values = LocalListItemValues.current
    val scope = rememberCoroutineScope()
    return remember(item, engine, values) { ItemHolderFactory.create(item, engineViewState(item, engine, scope, values)) }
}

/** A bound value as it is now; a state value's flow is followed, so its change redraws the reader. */
@Composable
internal fun ParamValue?.observed(): TypedValue? {
    (this as? StateValue)?.flow?.collectAsState()?.value
    return this?.currentValue()
}

/**
 * Runs an action holder's method on the engine, off the main thread, with the action's arguments (and a
 * list row's values); nothing when the holder is missing or its enabled value is false.
 */
private fun perform(sink: ArgumentSink?, engine: MethodEngine, scope: CoroutineScope, values: Map<String, TypedValue?>, pattern: ((ZPActionData) -> Unit)? = null) {
    if (sink == null || sink.isEnabled()?.currentValue()?.boolValue == false) return
    val handler = sink.createActionHandler(EventKey.CONFIRM)
    // inside a pattern item, the action names one of the pattern's own methods
    if (pattern != null) pattern(ZPActionData(handler, null)) else runHandler(handler, engine, scope, values)
}

/** Runs an action handler's method on the engine, off the main thread, with its arguments (and a list row's values). */
internal fun runHandler(handler: ZPActionHandler, engine: MethodEngine, scope: CoroutineScope, values: Map<String, TypedValue?>) {
    scope.launch(Dispatchers.IO) {
        val params = HashMap(values)
        params.putAll(engine.resolveArguments(handler.arguments.filterIsInstance<ZPArgument>(), HashMap(values), ArrayList()))
        engine.executeMethod(handler.methodId, params, TriggeredActionType.Unknown)
    }
}

/** The holder's modifier: its background colour, its style's border and its gestures, then its size's padding; null when its style hides it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun holderModifier(modifier: Modifier, holder: ItemHolder, action: CommonActionState?, engine: MethodEngine): Modifier? {
    // an item with a visibility animation is shown and hidden by BubbleRenderer
    if (holder.style.getVisibility().observed()?.boolValue == false && holder.style.getAnimation() == null) return null
    val values = LocalListItemValues.current
    val pattern = LocalPatternAction.current
    val scope = rememberCoroutineScope()
    val background = holder.style.getBackground().observed().color()
    var result = styleBorder(if (background != null) modifier.background(background) else modifier, holder.style)
    if (action != null && (action.tap ?: action.doubleTap ?: action.longPress) != null) {
        result = result.combinedClickable(
            onDoubleClick = action.doubleTap?.let { { perform(it, engine, scope, values, pattern) } },
            onLongClick = action.longPress?.let { { perform(it, engine, scope, values, pattern) } },
            onClick = { perform(action.tap, engine, scope, values, pattern) }
        )
    }
    return paddedModifier(result, holder.size)
}

/** A label: its text in its text property's colour and line count. */
@Composable
fun renderActionItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: LabelView) {
    val shown = holderModifier(modifier, holder, holder.getAction(), engine) ?: return
    val property = holder.getTextProperty()
    val maxLines = property?.maxLines.observed()?.intValue ?: Int.MAX_VALUE
    Text(holder.getText().observed()?.stringValue.orEmpty(), shown, color = property?.color.observed().color() ?: Color.Unspecified,
        maxLines = maxLines.coerceAtLeast(1))
}

/** A button: its text; a tap runs its tap action's method; disabled when its style's enabled value is false. */
@Composable
fun renderItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: ButtonBinder) {
    if (holder.style.getVisibility().observed()?.boolValue == false && holder.style.getAnimation() == null) return
    val values = LocalListItemValues.current
    val pattern = LocalPatternAction.current
    val scope = rememberCoroutineScope()
    val enabled = holder.style.isEnabled().observed()?.boolValue != false
    val color = holder.propertyBinderState.color.observed().color() ?: Color.Unspecified
    // a tap clears the focus (the keyboard goes) before its method runs
    val focusManager = LocalFocusManager.current
    Button(onClick = FocusActionLambda(enabled, holder.actionState, focusManager) { data -> perform(data.action, engine, scope, values, pattern) }, modifier = paddedModifier(modifier, holder.size), enabled = enabled) {
        Text(holder.text.observed()?.stringValue.orEmpty(), color = color)
    }
}

/** A stack's spacing in dp (0 when unset). */
@Composable
private fun spacing(holder: StackItemState): Float =
    holder.getSpacing().observed()?.let { it.floatValue ?: it.intValue?.toFloat() ?: it.doubleValue?.toFloat() } ?: 0f

/** An hStack: its items side by side, in its vertical alignment and horizontal arrangement and spacing. */
@Composable
fun renderRowItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: StackItemState) {
    val shown = holderModifier(modifier, holder, holder.getAction(), engine) ?: return
    val space = spacing(holder).dp
    // ZPHorizontalArrangement: start, centerHorizontally, end, fillEqually, spaceBetween, left, right
    val arrangement = when (holder.getArrangement().observed()?.intValue) {
        1 -> Arrangement.spacedBy(space, Alignment.CenterHorizontally)
        2 -> Arrangement.spacedBy(space, Alignment.End)
        3 -> Arrangement.SpaceEvenly
        4 -> Arrangement.SpaceBetween
        5 -> Arrangement.Absolute.spacedBy(space, AbsoluteAlignment.Left)
        6 -> Arrangement.Absolute.spacedBy(space, AbsoluteAlignment.Right)
        else -> Arrangement.spacedBy(space, Alignment.Start)
    }
    // ZPVerticalAlignment: top, centerVertically, bottom
    val alignment = when (holder.getAlignment().observed()?.intValue) {
        1 -> Alignment.CenterVertically
        2 -> Alignment.Bottom
        else -> Alignment.Top
    }
    Row(shown, arrangement, alignment) {
        item.hStack?.items.orEmpty().forEach { ItemContent(Modifier, it, engine, this) }
    }
}

/** A vStack: its items one below the other, in its horizontal alignment and vertical arrangement and spacing. */
@Composable
fun renderColumnItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: StackItemState) {
    val shown = holderModifier(modifier, holder, holder.getAction(), engine) ?: return
    val space = spacing(holder).dp
    // ZPVerticalArrangement: top, centerVertically, bottom, fillEqually, spaceBetween
    val arrangement = when (holder.getArrangement().observed()?.intValue) {
        1 -> Arrangement.spacedBy(space, Alignment.CenterVertically)
        2 -> Arrangement.spacedBy(space, Alignment.Bottom)
        3 -> Arrangement.SpaceEvenly
        4 -> Arrangement.SpaceBetween
        else -> Arrangement.spacedBy(space, Alignment.Top)
    }
    // ZPHorizontalAlignment: start, centerHorizontally, end
    val alignment = when (holder.getAlignment().observed()?.intValue) {
        1 -> Alignment.CenterHorizontally
        2 -> Alignment.End
        else -> Alignment.Start
    }
    Column(shown, arrangement, alignment) {
        item.vStack?.items.orEmpty().forEach { ItemContent(Modifier, it, engine, this) }
    }
}

/** A zStack: its items drawn over one another, the first at the bottom. */
@Composable
fun renderStackItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: BaseStackItem) {
    val shown = holderModifier(modifier, holder, holder.getAction(), engine) ?: return
    Box(shown) {
        item.zStack?.items.orEmpty().forEach { ItemContent(Modifier, it, engine, this) }
    }
}

/** An icon: the app's drawable its icon value names, described by its content description. */
@Composable
fun renderIconItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: ItemSource) {
    val shown = holderModifier(modifier, holder, holder.action, engine) ?: return
    val context = LocalContext.current
    val name = holder.icon.observed()?.stringValue.orEmpty()
    val bitmap = remember(name) { ItemComposables.drawable(context, name) } ?: return
    val description = holder.accessibility?.contentDescription.observed()?.stringValue?.takeIf { it.isNotEmpty() }
    Image(bitmap, description, shown)
}

/** A holder's stroke cap value (ZPStrokeCap: square 0, round 1). */
private fun TypedValue?.strokeCap(): StrokeCap = if (this?.intValue == 1) StrokeCap.Round else StrokeCap.Square

/**
 * A progress view: its progress (0 to 1), linear or circular as its holder's stroke style is, drawn by the first
 * commit's indicator draw lambdas in the holder's colour, track colour, track width and stroke cap (material3's
 * indicator colours and width for what it leaves unset).
 */
@Composable
fun renderProgressItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: ProgressItem) {
    val shown = holderModifier(modifier, holder, null, engine) ?: return
    val progress = holder.progressValue.observed()?.let { it.floatValue ?: it.doubleValue?.toFloat() } ?: 0f
    when (val view = holder.progressView) {
        is LinearProgressItem -> {
            val color = view.getColor().observed().color() ?: ProgressIndicatorDefaults.linearColor
            val track = view.getTrackColor().observed().color() ?: ProgressIndicatorDefaults.linearTrackColor
            // material3's linear indicator size: 240 dp by 4 dp
            Canvas(shown.size(240.dp, 4.dp), LinearIndicatorDrawLambda(view.getStrokeCap().observed().strokeCap(), SolidColor(track), progress, SolidColor(color)))
        }
        is CircularProgressState -> {
            val color = view.color.observed().color() ?: ProgressIndicatorDefaults.circularColor
            val track = view.trackColor.observed().color() ?: ProgressIndicatorDefaults.circularDeterminateTrackColor
            val width = view.trackWidth.observed()?.let { it.floatValue ?: it.doubleValue?.toFloat() ?: it.intValue?.toFloat() }?.takeIf { it > 0f }
                ?: ProgressIndicatorDefaults.CircularStrokeWidth.value
            sizedContainer(shown, progress, SolidColor(track), SolidColor(color), width, view.strokeCap.observed().strokeCap())
        }
    }
}

/**
 * A checkbox, switch or radio button, as its holder's kind is, checked as its isChecked value says; a change
 * flips it and runs its check-change action's method, the checked state as its "$data" input (only when that
 * action is set and enabled).
 */
@Composable
fun renderCheckboxItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: CheckboxItemData) {
    val shown = holderModifier(modifier, holder, null, engine) ?: return
    val values = LocalListItemValues.current
    val scope = rememberCoroutineScope()
    val box = holder.checkBox
    val bound = when (box) {
        is DefaultCheckBoxState -> box.isChecked()
        is SwitchButtonState -> box.isChecked()
        is RadioButtonState -> box.isChecked
        else -> null
    }.observed()?.boolValue ?: false
    val action = ((box as? BaseCheckBoxItem)?.action ?: (box as? AbstractLiveCheckBox)?.action)?.checkChange
    var checked by remember(holder, bound) { mutableStateOf(bound) }
    // CheckBoxChangeHandler passes a change on by the box's kind (0 radio, 1 switch, else the
    // default box), only when that kind's onCheckChange action is set
    val change = remember(item, holder, values) {
        val variant = when (box) { is RadioButtonState -> 0; is SwitchButtonState -> 1; else -> 2 }
        val screen = ScreenState(engine.screenId, object : ScreenConfig { override val store: Any = engine }, StateCache(),
            SafeScrollableData(false, false), null, {}, composableLambdaInstance(0, false) {}, null, emptyMap(), true)
        CheckBoxChangeHandler(ZPViewGenerationData(item.key, item, null, screen, null), true, { _, _, next -> perform(action, engine, scope, values + (REPORTED_VALUE to TypedValue(boolValue = next))) }, variant)
    }
    val onChange: (Boolean) -> Unit = { next ->
        val previous = checked
        checked = next
        change(previous, next)
    }
    when (box) {
        is RadioButtonState -> RadioButton(selected = checked, onClick = { onChange(!checked) }, modifier = shown)
        is SwitchButtonState -> Switch(checked = checked, onCheckedChange = onChange, modifier = shown)
        is DefaultCheckBoxState -> renderDefaultCheckbox(checked, onChange, box, shown)
        else -> Checkbox(checked = checked, onCheckedChange = onChange, modifier = shown)
    }
}
