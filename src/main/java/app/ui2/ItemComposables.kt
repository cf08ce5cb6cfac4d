package app.ui2

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Slider
import androidx.compose.runtime.internal.composableLambdaInstance
import app.platform.model.SafeScrollableData
import app.platform.model.StateCache
import app.platform.model.ZPActionData
import app.proto.ScreenConfig
import app.screen.ScreenState
import app.screen.ZPViewGenerationData
import com.zoho.desk.platform.proto.ui.item.ZPDebounceAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.screen.ItemContent
import app.ui.progress.LinearIndicatorDrawLambda
import app.ui.lazylist.LocalListItemValues
import app.ui.binding.DatePickerContract
import app.ui.binding.ImageItemSource
import app.ui.binding.ScopeSource
import app.ui.binding.ItemTypeSpec
import app.ui.binding.RangeContent
import app.ui.binding.TabStyleSource
import app.ui.binding.currentValue
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.LaunchedEffect
import com.zoho.desk.asap.asap_tickets.databinders.PickerLocale
import java.util.Locale
import java.util.TimeZone
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPImageProperty
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPStrokeCap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.sizedContainer
import java.net.URL

/**
 * The item composables ItemContent picks by view type. Values are resolved by the screen's engine,
 * in the scope each ZPInputParam names; a tap runs the action's method on it.
 */
object ItemComposables {

    /** values: a list row's ($data, $index …: LocalListItemValues), which method-scope params read. */
    private fun value(param: ZPInputParam?, engine: MethodEngine, values: Map<String, TypedValue?> = emptyMap()): TypedValue? =
        param?.let { engine.resolveParamValue(it, values) }

    private fun text(param: ZPInputParam?, engine: MethodEngine, values: Map<String, TypedValue?> = emptyMap()): String =
        value(param, engine, values)?.stringValue.orEmpty()

    /**
     * Runs an action's method on the engine, off the main thread, as a button's tap does; in a list row
     * with the row's values (SectionedListController.performAction adds the row's context to the arguments).
     */
    private fun perform(action: ZPAction?, engine: MethodEngine, scope: kotlinx.coroutines.CoroutineScope, values: Map<String, TypedValue?> = emptyMap(), reported: TypedValue? = null) {
        if (action != null) {
            val params = HashMap(values)
            // a picked or slid value reaches the method as its "$data" input
            if (reported != null) params[REPORTED_VALUE] = reported
            scope.launch(Dispatchers.IO) { engine.executeMethod(action.methodId, params, TriggeredActionType.Unknown) }
        }
    }

    /**
     * A drawable of the app named by an image's value, as the drawable cache looks it up
     * (getIdentifier: 0 for an unknown name, and then nothing is drawn).
     */
    internal fun drawable(context: Context, name: String): ImageBitmap? {
        val identifier = context.resources.getIdentifier(name, "drawable", context.packageName)
        if (identifier <= 0) return null
        val drawable = ContextCompat.getDrawable(context, identifier) ?: return null
        val fallback = (48 * context.resources.displayMetrics.density).toInt()
        return drawable.toBitmap(
            drawable.intrinsicWidth.takeIf { it > 0 } ?: fallback,
            drawable.intrinsicHeight.takeIf { it > 0 } ?: fallback
        ).asImageBitmap()
    }

    /** A scroll view: its items in a column that scrolls, or in a row when its direction is horizontal. */
    @Composable
    fun renderDirectionalItem(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        val view = item.scrollView ?: return
        val direction = view.property_?.direction
        if (direction != null && DirectionSwitchMap.`$SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPDirection`[direction.ordinal] == 1) {
            Row(modifier.horizontalScroll(rememberScrollState())) {
                view.items.forEach { ItemContent(Modifier, it, engine) }
            }
        } else {
            Column(modifier.verticalScroll(rememberScrollState())) {
                view.items.forEach { ItemContent(Modifier, it, engine) }
            }
        }
    }

    /** A number value of the item (float, double or int); null when it holds none. */
    private fun number(param: ZPInputParam?, engine: MethodEngine, values: Map<String, TypedValue?> = emptyMap()): Float? =
        value(param, engine, values).number()

    private fun TypedValue?.number(): Float? = this?.let { it.floatValue ?: it.doubleValue?.toFloat() ?: it.intValue?.toFloat() }

    /** A separator's canvas: its parent's height and its thickness wide when vertical, else across and thick. */
    private fun along(modifier: Modifier, vertical: Boolean, thickness: Float): Modifier =
        if (vertical) modifier.fillMaxHeight().width(thickness.dp) else modifier.fillMaxWidth().height(thickness.dp)

    /**
     * A separator: a line along its direction, as the drawers draw it (a vertical one down
     * the middle, a horizontal one across). Line and dot separators go through those drawers in their colour
     * and thickness (a line with its rounded edge, dots of their size and gap, dashes of their width, height and
     * gap through DividerDrawLambda; material3's divider colour and thickness for what they leave unset).
     */
    @Composable
    fun renderTabWithMenu(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        val values = LocalListItemValues.current
        val separator = item.separatorView ?: return
        val modifier = ownSizedModifier(modifier, item, engine)
        val vertical = separator.direction == ZPDirection.vertical
        val line = separator.line
        val dot = separator.dot
        val dash = separator.dash
        when {
            line != null -> {
                val thickness = number(line.thickness, engine, values) ?: DividerDefaults.Thickness.value
                val color = color(line.color, engine, values) ?: DividerDefaults.color
                // StrokeCap's values: Butt 0, Round 1
                val cap = if (value(line.isRoundedEdge, engine, values)?.boolValue == true) 1 else 0
                Canvas(along(modifier, vertical, thickness), DirectionalDividerDrawer2(cap, thickness, separator.direction, color.value.toLong()))
            }
            dot != null -> {
                val size = number(dot.dotSize, engine, values) ?: DividerDefaults.Thickness.value
                val gap = number(dot.dotGap, engine, values) ?: 0f
                val color = color(dot.color, engine, values) ?: DividerDefaults.color
                Canvas(along(modifier, vertical, size), DirectionalDividerDrawer(separator.direction, size, gap, color.value.toLong()))
            }
            dash != null -> {
                // DividerDrawLambda's stroke: a vertical line is a dash's width thick, a horizontal one its height
                val width = number(dash.dashWidth, engine, values) ?: DividerDefaults.Thickness.value
                val height = number(dash.dashHeight, engine, values) ?: DividerDefaults.Thickness.value
                val gap = number(dash.dashGap, engine, values) ?: 0f
                val color = color(dash.color, engine, values) ?: DividerDefaults.color
                val cap = if (value(dash.isRoundedEdge, engine, values)?.boolValue == true) StrokeCap.Round else StrokeCap.Butt
                Canvas(along(modifier, vertical, if (vertical) width else height), DividerDrawLambda(separator.direction, cap, width.dp, height.dp, gap.dp, color))
            }
            vertical -> VerticalDivider(modifier)
            else -> HorizontalDivider(modifier)
        }
    }

    /**
     * A slider item, drawn from its holder: a range slider between its min and max (0..100 when unset) from its lower to its upper value,
     * each end's change sent after its debounce time through the senders
     * (RangeSliderDebounceSuspendLambda the lower, RangeSliderDebounce the upper) to the screen's
     * proceedDoPerform, which runs the action's method with the range as its "$data" input; or a default slider,
     * its value's change run after the debounce time the same way, the value as "$data". A released thumb runs
     * the matching ...ValueChangeEnd method (a default slider's with its value).
     */
    @Composable
    fun renderSliderItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: TabStyleSource?) {
        val values = LocalListItemValues.current
        val slider = item.slider ?: return
        val scope = rememberCoroutineScope()
        val host = remember(item) {
            val dispatch: (ZPActionData) -> Unit = { data -> perform(data.action, engine, scope, values, data.actionHandler.type.reportedValue()) }
            ZPViewGenerationData(item.key, item, null, ScreenState(
                engine.screenId, object : ScreenConfig { override val store: Any = engine }, StateCache(),
                SafeScrollableData(false, false), null, dispatch, composableLambdaInstance(0, false) {}, null, emptyMap(), true
            ), null)
        }
        val range = slider.rangeSlider
        val default = slider.defaultSlider
        // the slider holder (SliderItem2's SimpleSlider / SliderRenderer, SliderItem's live kinds): its
        // bounds default to 0..100
        val held = holder?.getSliderState()
        if (range != null && held is RangeContent) {
            val bounds = (held.minValue.observed().number() ?: 0f)..(held.maxValue.observed().number() ?: 100f)
            var current by remember(item) {
                mutableStateOf((held.lowerValue.currentValue().number() ?: bounds.start)..(held.upperValue.currentValue().number() ?: bounds.endInclusive))
            }
            var lower by remember { mutableStateOf<Job?>(null) }
            var upper by remember { mutableStateOf<Job?>(null) }
            var moved by remember { mutableStateOf<Boolean?>(null) }
            RangeSlider(current, { next ->
                if (next.start != current.start) {
                    moved = false
                    lower?.cancel()
                    lower = scope.launch { RangeSliderDebounceSuspendLambda(range, next, host).invoke(this) }
                }
                if (next.endInclusive != current.endInclusive) {
                    moved = true
                    upper?.cancel()
                    upper = scope.launch { RangeSliderDebounce(range, next, host).invoke() }
                }
                current = next
            }, paddedModifier(modifier, holder?.size), valueRange = bounds, onValueChangeFinished = {
                when (moved) {
                    false -> perform(range.action?.onLowerValueChangeEnd, engine, scope, values)
                    true -> perform(range.action?.onUpperValueChangeEnd, engine, scope, values)
                    null -> {}
                }
            })
        } else if (default != null && held is ItemTypeSpec) {
            val bounds = (held.getMinValueState().observed().number() ?: 0f)..(held.getMaxValueState().observed().number() ?: 100f)
            var current by remember(item) { mutableStateOf(held.getValue()?.currentValue().number() ?: bounds.start) }
            var pending by remember { mutableStateOf<Job?>(null) }
            Slider(current, { next ->
                current = next
                val change: ZPDebounceAction? = default.action?.onValueChange
                if (change != null) {
                    pending?.cancel()
                    pending = scope.launch {
                        delay(change.debounceTime)
                        perform(ZPAction(change.actionKey, change.methodId, arguments = change.arguments), engine, scope, values, TypedValue(floatValue = next))
                    }
                }
            }, paddedModifier(modifier, holder?.size), valueRange = bounds, onValueChangeFinished = { perform(default.action?.onValueChangeEnd, engine, scope, values, TypedValue(floatValue = current)) })
        }
    }

    /**
     * A picker item's date picker: material3's date picker panel over the holder
     * (DatePickerItem: its date, locale, time zone and onValueChange action). The bound date is set on the
     * panel by DatePickerSyncCoroutine (which raises the flag that swallows that one update); a picked day
     * goes through DatePickerSyncJob (the day at midnight in the picker's time zone, as a DateResult) to the
     * action's sink and DatePickerChangeLambda, which runs the action's method with the day's epoch as its
     * "$data" input. A compact picker is a field
     * that opens the panel in a dialog (renderDateField).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderPickerItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, itemHolder: ScopeSource) {
        val values = LocalListItemValues.current
        val picker = item.pickerView?.datePicker ?: return
        val scope = rememberCoroutineScope()
        val holder = itemHolder.getPickerState() as DatePickerContract
        val screen = remember(item) {
            val dispatch: (ZPActionData) -> Unit = { data -> perform(data.action, engine, scope, values, data.actionHandler.type.reportedValue()) }
            ScreenState(
                engine.screenId, object : ScreenConfig { override val store: Any = engine }, StateCache(),
                SafeScrollableData(false, false), null, dispatch, composableLambdaInstance(0, false) {}, null, emptyMap(), true
            )
        }
        val zone = holder.property.timeZone.currentValue()?.stringValue?.takeIf { it.isNotEmpty() }?.let { TimeZone.getTimeZone(it) }
            ?: TimeZone.getDefault()
        val locale = holder.locale.currentValue()?.stringValue?.takeIf { it.isNotEmpty() }?.let { Locale.forLanguageTag(it) }
            ?: Locale.getDefault()
        val date = holder.date.currentValue()?.longValue
        val state = rememberDatePickerState()
        val root = remember(item) { mutableStateOf(false) }
        val interactive = remember(item) { mutableStateOf(false) }
        // The pick's effect comes first: on the first pass it finds no date yet, and the bound date's set then
        // comes back to it keyed on the new selection, where the raised flag swallows it.
        LaunchedEffect(state.selectedDateMillis) {
            DatePickerSyncJob(state, root, holder, PickerLocale(locale), zone, interactive, screen, picker).invoke(this)
        }
        if (date != null) LaunchedEffect(date) { DatePickerSyncCoroutine(date, state, root).invoke(this) }
        if (holder.property.compactView.currentValue()?.boolValue == true) {
            renderDateField(paddedModifier(modifier, itemHolder.size), state, holder.locale.currentValue()?.stringValue?.takeIf { it.isNotEmpty() }, locale, date)
        } else DatePicker(state, paddedModifier(modifier, itemHolder.size))
    }

    /**
     * A loader: a circular one unless the item asks for a linear one; it turns for as long as it is drawn.
     */
    @Composable
    fun renderGraphicItem(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        val loader = item.loader ?: return
        if (loader.linearLoader != null) LinearProgressIndicator(modifier) else CircularProgressIndicator(modifier)
    }

    /** A colour value's colour (its ZPColor hex) in the app's mode as a Compose colour; null when the value holds none. */
    @Composable
    private fun color(param: ZPInputParam?, engine: MethodEngine, values: Map<String, TypedValue?> = emptyMap()): Color? =
        value(param, engine, values).color()

    /** A progress view's stroke cap; material3's default for the indicator when the item sets none. */
    private fun strokeCap(cap: ZPStrokeCap?, default: StrokeCap): StrokeCap = when (cap) {
        ZPStrokeCap.round -> StrokeCap.Round
        ZPStrokeCap.square -> StrokeCap.Square
        null -> default
    }

    /**
     * A progress view: its progress (0 to 1), linear when the item asks for it, circular otherwise,
     * drawn by the indicator draw lambdas in the item's colour, track colour, track
     * width and stroke cap (material3's indicator defaults for what the item leaves unset).
     */
    @Composable
    fun renderProgressItem(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        val values = LocalListItemValues.current
        val view = item.progressView ?: return
        val modifier = ownSizedModifier(modifier, item, engine)
        val resolved = value(view.progress, engine, values)
        val progress = resolved?.floatValue ?: resolved?.doubleValue?.toFloat() ?: 0f
        val linear = view.linearProgress
        if (linear != null) {
            val color = color(linear.color, engine, values) ?: ProgressIndicatorDefaults.linearColor
            val track = color(linear.trackColor, engine, values) ?: ProgressIndicatorDefaults.linearTrackColor
            val cap = strokeCap(linear.strokeCap, ProgressIndicatorDefaults.LinearStrokeCap)
            // material3's linear indicator size: 240 dp by 4 dp
            Canvas(modifier.size(240.dp, 4.dp), LinearIndicatorDrawLambda(cap, SolidColor(track), progress, SolidColor(color)))
        } else {
            val circular = view.circularProgress
            val color = color(circular?.color, engine, values) ?: ProgressIndicatorDefaults.circularColor
            val track = color(circular?.trackColor, engine, values) ?: ProgressIndicatorDefaults.circularDeterminateTrackColor
            val width = value(circular?.trackWidth, engine, values)?.let { it.floatValue ?: it.doubleValue?.toFloat() ?: it.intValue?.toFloat() }
                ?: ProgressIndicatorDefaults.CircularStrokeWidth.value
            val cap = strokeCap(circular?.strokeCap, ProgressIndicatorDefaults.CircularDeterminateStrokeCap)
            sizedContainer(modifier, progress, SolidColor(track), SolidColor(color), width, cap)
        }
    }

    /**
     * A checkbox, radio button or switch, checked as its isChecked value says; a change flips it and
     * runs its onCheckChange method with the checked state as "$data" (CheckBoxChangeHandler's rule: only when
     * that action is set).
     */
    @Composable
    fun renderCheckboxItem(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        val values = LocalListItemValues.current
        val view = item.checkbox ?: return
        val scope = rememberCoroutineScope()
        val modifier = ownSizedModifier(modifier, item, engine)
        val isChecked = view.radioButton?.isChecked ?: view.switchButton?.isChecked ?: view.defaultCheckBox?.isChecked
        val action = (view.radioButton?.action ?: view.switchButton?.action ?: view.defaultCheckBox?.action)?.onCheckChange
        var checked by remember(item) { mutableStateOf(value(isChecked, engine, values)?.boolValue ?: false) }
        val onChange: (Boolean) -> Unit = { next ->
            checked = next
            perform(action, engine, scope, values, TypedValue(boolValue = next))
        }
        when {
            view.radioButton != null -> RadioButton(selected = checked, onClick = { onChange(!checked) }, modifier = modifier)
            view.switchButton != null -> Switch(checked = checked, onCheckedChange = onChange, modifier = modifier)
            else -> Checkbox(checked = checked, onCheckedChange = onChange, modifier = modifier)
        }
    }

    /**
     * An image by its type, as the image binders fix it: raw data first (bytes, or Base64 text), then a
     * url (loaded off the main thread, its placeholder image shown until then; the load's success or
     * failure runs the url's onImageLoadSuccess / onImageLoadFailure method), else the app's drawable
     * the image value names; tinted in the colour of its holder's property when that sets one.
     */
    @Composable
    fun renderImageItem(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: ImageItemSource) {
        val values = LocalListItemValues.current
        val view = item.imageView ?: return
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val description = item.accessibilityProperties?.contentDescription?.let { text(it, engine, values) }
        val url = view.url
        val bitmap: ImageBitmap? = when {
            view.rawData != null -> remember(item) {
                val raw = value(view.rawData, engine, values)
                val bytes = raw?.byteValue?.toByteArray() ?: raw?.stringValue?.let { Base64.decode(it, Base64.DEFAULT) }
                bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.asImageBitmap()
            }
            url != null -> {
                val placeholder = remember(item) { drawable(context, text(url.placeHolderImage, engine, values)) }
                val address = text(url.url, engine, values)
                produceState(placeholder, address) {
                    val loaded = withContext(Dispatchers.IO) {
                        runCatching {
                            val connection = URL(address).openConnection()
                            url.headers.forEach { (name, param) -> connection.setRequestProperty(name, text(param, engine, values)) }
                            // the holder's authorization: its key names the header, the authorization method's result fills it
                            if (holder.hasAuthorization) holder.authorizationValue.currentValue()?.stringValue?.let { key ->
                                holder.retryAction()?.let { connection.setRequestProperty(key, it) }
                            }
                            connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                        }.getOrNull()
                    }
                    perform(if (loaded != null) url.onImageLoadSuccess else url.onImageLoadFailure, engine, scope, values)
                    if (loaded != null) value = loaded.asImageBitmap()
                }.value
            }
            else -> remember(item) { drawable(context, text(view.image, engine, values)) }
        }
        // the image property's scale type, fit when unset (ImageScaleTypeSwitchMap: fill 1, crop 2)
        val scaleType = view.property_?.scaleType ?: ZPImageProperty.ZPImageScaleType.fit
        val contentScale = when (ImageScaleTypeSwitchMap.`$SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPImageProperty$ZPImageScaleType`[scaleType.ordinal]) {
            1 -> ContentScale.FillBounds
            2 -> ContentScale.Crop
            else -> ContentScale.Fit
        }
        // the image's tint, from the image holder's property (ImagePropertyState or its live kind); none when unset
        val tint = holder.propertyBinder.tintColor.currentValue().color()
        if (bitmap != null) {
            Image(bitmap, description, paddedModifier(modifier, holder.size), contentScale = contentScale, colorFilter = tint?.let { ColorFilter.tint(it) })
        } else if (url != null) {
            Text(text(url.placeHolderText, engine, values), paddedModifier(modifier, holder.size))
        }
    }
}
