/*
 * Turns item style descriptions into concrete Android view state: background drawables, text fonts
 * and colours, tints, ripples, cursor and edge-glow colours, and enabled or visibility flags. A
 * caller usually goes through applyItemStyle, which picks either a matching conditional style or
 * the item's base style and passes it to one of the per-widget appliers. Each applier routes
 * through applyViewStyle for the shared background work, then adds its widget-specific steps. Most
 * appliers finish with applyEnabledAndVisibility, so the bound data has the last word on enabled
 * state. Colours are always looked up through ThemeValueResolver with the palette manager and,
 * where given, the data colour.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EdgeEffect
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAlignment
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPCheckBoxStyle.ZPCheckBoxType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPConditionalOption.ZPCondition
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPDirection
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPImageStyle.ZPImageContentType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle.ZPSeparatorType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPTextStyle
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPFontWeightType
import com.zoho.desk.platform.sdk.provider.ThemeColorResolver
import com.zoho.desk.platform.sdk.ui.classic.customviews.SavedScrollView
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import com.zoho.desk.platform.sdk.ui.util.DrawableWrapper
import com.zoho.desk.platform.sdk.ui.util.dpToPxInt
import com.zoho.desk.platform.sdk.ui.util.dpToPx
import com.zoho.desk.platform.sdk.ui.util.emptyToNull
import com.zoho.desk.platform.sdk.ui.util.zeroToNullFloat
import com.zoho.desk.platform.sdk.ui.util.zeroToNull
import com.zoho.desk.platform.sdk.ui.util.invoke
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentBase
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.WrappedDrawable
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import java.lang.reflect.Field

/**
 * Creates a separator drawable sized and coloured from the item's base style.
 */
internal fun ZPItem.createItemDrawable(
    context: Context,
    screenViewModel: ComponentBase?
): GradientDrawable {
    val gradientDrawable = GradientDrawable()
    // Each size is read in dp and falls back to 48 wide by 2 high when zeroToNullFloat yields
    // null. toInt truncates, so a width of 1.9 becomes 1 before the px conversion.
    val width: Int = (itemSizeAttribute.width.value.zeroToNullFloat() ?: 48f).toInt()
    val height: Int = (itemSizeAttribute.height.value.zeroToNullFloat() ?: 2f).toInt()
    gradientDrawable.setSize(width.toFloat().dpToPxInt(context), height.toFloat().dpToPxInt(context))
    val bgColor = style.bgColorId
    // The data colour is not passed here, so the separator colour depends only on bgColorId and
    // the palette. If nothing resolves, the drawable keeps GradientDrawable's default fill.
    ThemeValueResolver.resolve(bgColor, screenViewModel?.appDataProvider?.paletteManager, null)?.let {
        gradientDrawable.setColor(it)
    }
    style.cornerRadius?.all?.value?.zeroToNullFloat()?.let {
        // The uniform corner value is in dp and is converted with the display density. For
        // example, 4 at density 2.0 gives an 8px radius.
        gradientDrawable.cornerRadius =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it, context.resources.displayMetrics)
    }
    return gradientDrawable
}

/**
 * Returns the style of the first option, in list order, whose condition holds for rawValue, or
 * null when nothing matches. It also returns null when rawValue is null, even for the empty
 * condition. It returns null as well when there is no app data provider, no conditionalStyleUid,
 * or no entry for that uid. For example, rawValue "Open" fails contains "open".
 */
internal fun ZPItem.findConditionalStyle(
    componentVM: ComponentBase?,
    rawValue: String?
): ZPItemStyle? {
    if (rawValue == null) return null
    val style = componentVM?.appDataProvider ?: return null
    val conditionalUid = conditionalStyleUid ?: return null
    val conditionalStyle = style.appData.conditionalStyles?.get(conditionalUid)
    conditionalStyle?.optionsList?.forEach { option ->
        val matches = when (option.condition) {
            // An option whose condition is none of the listed cases never matches and does not
            // stop the search.
            ZPCondition.`is` -> rawValue == option.value
            ZPCondition.isNot -> rawValue != option.value
            // The match is case-sensitive.
            ZPCondition.contains -> rawValue.contains(option.value, false)
            ZPCondition.notContains -> !rawValue.contains(option.value, false)
            ZPCondition.empty -> rawValue.isEmpty()
            ZPCondition.notEmpty -> rawValue.isNotEmpty()
            ZPCondition.startsWith -> rawValue.startsWith(option.value, false)
            ZPCondition.endsWith -> rawValue.endsWith(option.value, false)
            else -> false
        }
        if (matches) return option.style
    }
    return null
}

internal fun ZPItem.applyItemStyle(
    componentVM: ScreenViewModel?,
    data: ZPlatformViewData?,
    applyStyle: (ZPItemStyle) -> Unit
) {
    // Exactly one style reaches applyStyle: the conditional style when one matches the data's
    // conditionalValue, otherwise the item's own base style. They are never merged.
    val conditionalStyle =
        findConditionalStyle(componentVM, data?.conditionalValue)
    conditionalStyle?.let {
        applyStyle(it)
    } ?: applyStyle(style)
}

/**
 * ColorStateList uses the first spec that matches, so the negated checked state maps to
 * uncheckedColor and the checked state to checkedColor.
 */
internal fun createCheckedColorStateList(uncheckedColor: Int, checkedColor: Int) = ColorStateList(
    arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)), intArrayOf(
        uncheckedColor, checkedColor
    )
)

/**
 * Tries each name in order and returns the first field declared directly on this class, already
 * made accessible. getDeclaredField does not search superclasses. Every lookup failure is
 * swallowed, so callers get null rather than an exception.
 */
internal fun Class<*>.findField(vararg names: String): Field? {
    for (name in names) {
        try {
            return getDeclaredField(name).apply { isAccessible = true }
        } catch (e: Throwable) {
        }
    }
    return null
}

/**
 * Styles the cursor (and selection highlight) of an [EditText] using the given [colour][color].
 *
 *  • API 29+ → set the cursor drawable via [setTextCursorDrawable].
 *  • ≤ 28   → reflectively replace the cursor drawable held by the editor.
 */
internal fun EditText.setCursorColor(color: Int) {
    // The selection highlight uses the cursor colour at 30% of its alpha, with integer math. An
    // opaque colour with alpha 255 gives 255*30/100 = 76.
    setHighlightColor(Color.argb(Color.alpha(color) * 30 / 100, Color.red(color), Color.green(color), Color.blue(color)))

    // ── API 29+ ────────────────────────────────────────────────────
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // The cursor is a solid bar one sp wide, converted to px, and as tall as the current text
        // size in px.
        textCursorDrawable = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(color, color)
        ).apply {
            setSize(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 1f, context.resources.displayMetrics
                ).toInt(), textSize.toInt()
            )
        }
        return
    }

    // ── Reflection approach (API ≤ 28) ─────────────────────────────────────────
    try {
        // 1. … Load the current drawable (if any)
        val editor = TextView::class.java.findField("mEditor")
        // If mEditor is not found, the TextView itself is used as the owner and TextView's class
        // is searched for the cursor fields.
        val editorObj = editor?.get(this) ?: this
        val editorCls = editor?.let { editorObj.javaClass } ?: TextView::class.java
        // Without a cursor resource id or a loadable drawable, the method returns and leaves the
        // default cursor in place.
        val resId = TextView::class.java.findField("mCursorDrawableRes")?.getInt(this) ?: return
        val original = ContextCompat.getDrawable(context, resId) ?: return
        // 2. … Tint that drawable
        val tinted = when (original) {
            is VectorDrawableCompat -> original.apply { setTintList(ColorStateList.valueOf(color)) }
            is VectorDrawable -> original.apply { setTintList(ColorStateList.valueOf(color)) }
            else -> {
                // Other drawable types are tinted in place through DrawableCompat.
                DrawableCompat.setTint(original, color)
                // Wrapped drawables are not injected.
                if (original is WrappedDrawable) return else original
            }
        }
        // 3. … Inject it back so that TextView uses the new drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {            // API 28
            // On this level the editor holds a single cursor drawable.
            editorCls.findField("mDrawableForCursor")?.set(editorObj, tinted)
        } else {                                                         // API ≤ 27
            // Older levels keep an array of cursor drawables, filled with the same tinted drawable
            // twice. The first matching name among the two is used.
            editorCls.findField("mCursorDrawable", "mDrawableForCursor")
                ?.set(editorObj, arrayOf(tinted, tinted))
        }
    } catch (e: Throwable) {
        //no op
    }
}

internal fun RecyclerView.setEdgeEffectColor(
    colorId: String?, context: Context, paletteManager: ThemeColorResolver?
) {
    // When the colour id does not resolve, the existing edgeEffectFactory is left unchanged.
    val color = ThemeValueResolver.resolve(colorId, paletteManager, null)
    if(color != null){
        edgeEffectFactory = ColoredEdgeEffectFactory(color)
    }
}

/**
 * Sets the edge glow color on a [SavedScrollView]
 * using reflection on [androidx.core.widget.NestedScrollView]'s internal fields.
 */
internal fun SavedScrollView.setEdgeGlowColor(color: Int) {
    // Each edge effect is read from NestedScrollView's private field. If the field is empty or not
    // an EdgeEffect, a new EdgeEffect is created and stored back so the colour takes effect on the
    // next overscroll. Any exception leaves the glow as it was.
    try {
        val topField = NestedScrollView::class.java.findField("mEdgeGlowTop")
        val bottomField = NestedScrollView::class.java.findField("mEdgeGlowBottom")

        // Configure top edge glow.
        val edgeTop = (topField?.get(this) as? EdgeEffect) ?: EdgeEffect(context).also {
            topField?.set(this, it)
        }
        edgeTop.setColor(color)

        // Configure bottom edge glow.
        val edgeBottom = (bottomField?.get(this) as? EdgeEffect) ?: EdgeEffect(context).also {
            bottomField?.set(this, it)
        }
        edgeBottom.setColor(color)
    } catch (e: Exception) {
    }
}

internal fun View.applyRippleBackground() {
    val currentBackground = background
    // Non-clickable views are skipped, so this must run after clickability is set. A background
    // that is already a RippleDrawable is left alone.
    if (!isClickable || currentBackground is RippleDrawable) return
    // An empty state set matches every state, so this single colour is used for all states.
    val colorStateList = ColorStateList(
        arrayOf(intArrayOf()), intArrayOf(
            0xFF888888.toInt()
        )
    )

    // The previous background, which may be null, is wrapped so it stays visible under the ripple
    // colour.
    val wrappedDrawable = DrawableWrapper(colorStateList, currentBackground)
    background = wrappedDrawable
}


/**
 * Applies ripple effect to the View's background if the item contains
 * an action of type [ZPAction.ZPActionType.tap] or [ZPAction.ZPActionType.longPress].
 */
internal fun View.applyRippleIfTappable(actions: List<ZPAction>?) {
    // firstOrNull only checks whether a match exists. A null or empty action list, or one with
    // only other action types, adds no ripple.
    actions?.firstOrNull {
        it.uiActionType in listOf(
            ZPAction.ZPActionType.tap,
            ZPAction.ZPActionType.longPress
        )
    }?.let {
        applyRippleBackground()
    }
}

internal fun View.applyItemViewStyle(
    parent: ViewGroup,
    item: ZPItem,
    componentVM: ScreenViewModel?,
    style: ZPItemStyle,
    data: ZPlatformViewData?
) {
    val rawDataColor = data?.dataColor.zeroToNull()
    // A dot separator gets its own filled GradientDrawable and skips applyViewStyle. No gradient,
    // border or isHide handling applies to it. Any other separator type, or none, goes through the
    // default view styling.
    style.separatorType?.let {
        when (it) {
            ZPSeparatorType.dot -> {
                background = GradientDrawable().apply {
                    ThemeValueResolver.resolve(style.bgColorId, componentVM?.appDataHolder?.paletteManager, rawDataColor)?.let {
                        setColor(it)
                    }
                    // The radius is the larger of the item's height and width, in dp. For a 6x6
                    // item that is 6dp. This is more than half of each side, so GradientDrawable
                    // draws the dot fully rounded.
                    this.cornerRadius = maxOf(item.itemSizeAttribute.height.value, item.itemSizeAttribute.width.value).dpToPx(
                        this@applyItemViewStyle.context
                    )
                }
                applyEnabledAndVisibility(data)
            }
            else -> {
                applyViewStyleDefault(componentVM, style, rawDataColor)
            }
        }
    } ?: run {
        applyViewStyleDefault(componentVM, style, rawDataColor)
    }

    // The parent's enabled state and visibility also follow the data. Only the dot path sets this
    // view's own enabled state.
    parent.applyEnabledAndVisibility(data)
}

internal fun View.applyViewStyle(
    componentVM: ComponentBase?,
    style: ZPItemStyle,
    rawDataColor: Int?,
    isGroup: Boolean
) {
    val palette = componentVM?.appDataProvider?.paletteManager
    // An existing RoundedDrawable background is reused and updated. The else branches below reset
    // gradient colours, corners and stroke, so values from an earlier style do not carry over when
    // the view is styled again.
    var drawable = background as? RoundedDrawable
    style.gradientStyle.let { style ->
        val gradientColors = style?.colorIdList?.takeIf { it.isNotEmpty() }?.mapNotNull {
            ThemeValueResolver.resolve(it, palette, rawDataColor)
        }?.toIntArray()
        if (gradientColors != null) {
            // Only vertical maps to top-to-bottom. Every other direction becomes left-to-right.
            val gradientDirection =
                if (style.direction == ZPDirection.vertical) GradientDrawable.Orientation.TOP_BOTTOM else GradientDrawable.Orientation.LEFT_RIGHT
            drawable = RoundedDrawable(
                orientation = gradientDirection, colors = gradientColors
            )
        } else {
            drawable?.colors = null as IntArray?
        }
    }

    val cornerRadius = style.cornerRadius
    // A uniform "all" radius takes precedence. Only when it is absent and at least one single
    // corner is set are per-corner radii applied.
    if (cornerRadius != null && cornerRadius.hasAll()) {
        drawable = drawable.invoke(
            CornerRadiusApplier(
                this@applyViewStyle, cornerRadius, style, palette, rawDataColor
            )
        )
    } else if (cornerRadius != null && (cornerRadius.hasTopRight() || cornerRadius.hasTopLeft() || cornerRadius.hasBottomLeft() || cornerRadius.hasBottomRight())) {
        drawable = drawable.invoke(
            CornerRadiiApplier(
                this@applyViewStyle, style, palette, rawDataColor
            )
        )
    } else {
        drawable?.cornerRadius = 0f
        drawable?.cornerRadii = floatArrayOf(
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
        )
    }

    // The border is skipped when isGroup is set.
    val borderStyle = style.borderStyle.takeIf { !isGroup }
    val borderWidth = borderStyle?.borderWidth?.zeroToNullFloat()
    if (borderStyle != null && borderWidth != null) {
        drawable = drawable.invoke(
            BackgroundStyleApplier(borderWidth, this@applyViewStyle, borderStyle, style, palette, rawDataColor)
        )
    } else {
        drawable?.setStroke(0, 0)
    }

    (ThemeValueResolver.resolve(style.bgColorId, palette, rawDataColor)?.also { color ->
        drawable = drawable.invoke(SolidColorApplier(color))
    } ?: run {
        // With a gradient style but no solid colour, the fill is not reset to transparent, so the
        // gradient colours stay visible.
        if (style.hasGradientStyle()) {
            //no op
        } else {
            drawable?.setColor(Color.TRANSPARENT)
        }
    })

    // The background is only replaced when a drawable exists. If no step produced one, the view
    // keeps its current background.
    drawable?.let { background = it }
    // An INVISIBLE view stays INVISIBLE. Otherwise isHide gives GONE, not INVISIBLE.
    if (visibility != View.INVISIBLE) {
        visibility = if (!style.isHide) {
            View.VISIBLE
        } else View.GONE
    }
}

internal fun ViewGroup.applyGroupStyle(
    item: ZPItem,
    componentVM: ScreenViewModel?,
    style: ZPItemStyle,
    data: ZPlatformViewData?
) {
    // Background, corners, border, colour and visibility are applied first. The shadow branch
    // below then wraps that background for the ripple.
    applyGroupStyleDefault(componentVM, style, data?.dataColor.zeroToNull())

    val shadowStyle = style.shadowStyle
    val size = item.itemSizeAttribute
    // A vertical shadow offset above 2 is turned into elevation. Margins come from the item size,
    // padding is cleared, and a ripple is added if the group is already clickable.
    if (shadowStyle.offset.height > 2) {
        applyMargins(size)
        setPadding(0, 0, 0, 0)
        applyRippleBackground()
        // shadowRadius is read as dp. For example, 4 at density 2.0 gives an elevation of 8px.
        val elevationPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            shadowStyle.shadowRadius.toFloat(),
            this@applyGroupStyle.context.resources.displayMetrics
        )
        elevation = elevationPx

    }

    applyRippleIfTappable(item.actionsList)
    applyEnabledAndVisibility(data)
}

internal fun CompoundButton.applyButtonStyle(
    componentVM: ScreenViewModel?,
    style: ZPItemStyle,
    data: ZPlatformViewData?
) {
    // Enabled state first follows isEditable. When data is present, applyEnabledAndVisibility at
    // the end overrides it with the data's isEnabled.
    isEnabled = style.textStyle.isEditable
    val paletteManager = componentVM?.appDataHolder?.paletteManager
    val isSwitch = style.checkBoxStyle.checkBoxType == ZPCheckBoxType.switchButton
    if(isSwitch) {
        // A switchButton style requires this button to be a SwitchCompat, or the cast throws.
        val switchView = this as SwitchCompat
        // The track colour comes from bgColorId and the thumb colour from tintColorId. Each uses a
        // fixed colour for the unchecked state and ignores the data colour.
        ThemeValueResolver.resolve(style.bgColorId, paletteManager, null)?.let {
            switchView.setTrackTintList(
                createCheckedColorStateList(
                    -3355444, it
                )
            )
        }
        ThemeValueResolver.resolve(style.tintColorId, paletteManager, null)?.let {
            switchView.setThumbTintList(
                createCheckedColorStateList(
                    -1, it
                )
            )
        }
    } else {
        // A plain checkbox tints only its button, grey when unchecked.
        val unselectColor = Color.GRAY
        ThemeValueResolver.resolve(style.tintColorId, paletteManager, null)?.let {
            this.buttonTintList = createCheckedColorStateList(
                unselectColor, it
            )
        }
    }

    applyViewStyleDefault(componentVM, style, data?.dataColor.zeroToNull())
    // This replaces the background set by applyViewStyleDefault with transparent. The visibility
    // that call set from isHide stays in place.
    setBackgroundResource(android.R.color.transparent)
    applyEnabledAndVisibility(data)
}

internal fun View.applyEnabledAndVisibility(data: ZPlatformViewData?) {
    // Null data changes nothing. Otherwise enabled follows the data, and visibility follows the
    // same INVISIBLE-preserving rule as applyViewStyle.
    data?.let {
        isEnabled = it.isEnabled
        if (visibility != View.INVISIBLE) {
            visibility = if (!it.isHide) {
                View.VISIBLE
            } else View.GONE
        }
    }
}

internal fun View.applyViewStyleDefault(
    componentVM: ComponentBase?,
    style: ZPItemStyle,
    rawDataColor: Int? = null
) {
    // isGroup is false, so a border in the style is drawn.
    applyViewStyle(componentVM, style, rawDataColor, false)
}

internal fun ViewGroup.applyGroupStyleDefault(
    componentVM: ComponentBase?,
    style: ZPItemStyle,
    rawDataColor: Int? = null
) {
    applyViewStyle(componentVM, style, rawDataColor, false)
}

internal fun ImageView.applyImageStyle(
    item: ZPItem,
    componentVM: ScreenViewModel?,
    style: ZPItemStyle,
    data: ZPlatformViewData?
) {
    applyViewStyleDefault(componentVM, style, data?.dataColor.zeroToNull())
    // The tint is applied both as an SRC_IN colour filter and as the image tint list. When no tint
    // colour resolves, only the colour filter is cleared.
    ThemeValueResolver.resolve(style.tintColorId, componentVM?.appDataHolder?.paletteManager, data?.dataColor.zeroToNull())?.let {
        this.setColorFilter(it, PorterDuff.Mode.SRC_IN)
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(it))
    } ?: run { clearColorFilter() }
    applyEnabledAndVisibility(data)
    // A tap ripple is added only when the style has a non-empty background colour id.
    if (style.bgColorId?.emptyToNull() != null) {
        applyRippleIfTappable(item.actionsList)
    }
}

internal fun ProgressBar.applyProgressStyle(
    item: ZPItem,
    componentVM: ScreenViewModel?,
    style: ZPItemStyle,
    data: ZPlatformViewData?,
    isHorizontal: Boolean
) {
    val rawDataColor = data?.dataColor.zeroToNull()
    // Horizontal bars get the full background styling. Circular ones only take bgColorId as their
    // indeterminate tint.
    if (isHorizontal) {
        applyViewStyleDefault(componentVM, style, rawDataColor)
    } else {
        ThemeValueResolver.resolve(style.bgColorId, componentVM?.appDataHolder?.paletteManager, rawDataColor)?.let {
            this.indeterminateTintList = ColorStateList.valueOf(it)
        }
    }
    applyEnabledAndVisibility(data)
}

internal fun TextView.applyTextItemStyle(
    item: ZPItem,
    componentVM: ScreenViewModel?,
    style: ZPItemStyle,
    data: ZPlatformViewData?
) {
    // Text styling runs before the shared view styling, then the ripple and the data-driven
    // enabled and visibility flags follow.
    applyTextStyle(componentVM, style.textStyle, data?.dataColor.zeroToNull())
    applyViewStyleDefault(componentVM, style, data?.dataColor.zeroToNull())
    applyRippleIfTappable(item.actionsList)
    applyEnabledAndVisibility(data)
}

internal fun PlatformImageView.applyZoomableImageStyle(
    item: ZPItem,
    componentVM: ScreenViewModel?,
    style: ZPItemStyle,
    data: ZPlatformViewData?
) {
    val paletteManager = componentVM?.appDataHolder?.paletteManager
    val rawDataColor = data?.dataColor.zeroToNull()
    applyViewStyleDefault(componentVM, style, rawDataColor)
    // The view's corner radius is set only for a positive uniform radius. Otherwise the previous
    // radius is kept.
    style.cornerRadius?.all?.value?.takeIf { it > 0f }?.let { this.radius = it.takeIf { it != 0f } }

    // The placeholder tint becomes null when tintColorId does not resolve, which replaces any
    // earlier tint.
    this.placeHolderTintColor = ThemeValueResolver.resolve(style.tintColorId, paletteManager, data?.dataColor.zeroToNull())

    this.zoomable = style.scrollStyle.isZoomEnabled
    this.retainSizeOnZoom = style.scrollStyle.isZoomEnabled

    val textStyle = style.textStyle
    val fontRes = componentVM?.appDataHolder?.fontManager
    val textColorId = textStyle?.fontStyleId
    // The font style is looked up only when the text style, the font manager and a fontStyleId all
    // exist.
    val textColorStyle = if (textStyle == null || fontRes == null || textColorId == null) null else {
        fontRes.fontStyles[textColorId]
    }
    textColorStyle?.let { fontStyle ->
        fontRes?.fontsByWeight?.get(fontStyle.fontWeight)?.let { typeFace = it }
        val style = when (fontStyle.fontWeight) {
            ZPFontWeightType.regular -> Typeface.NORMAL
            ZPFontWeightType.bold -> Typeface.BOLD
            else -> null
        }
        style?.let {
            this.fontWeight = it
        }
        fontStyle.fontSize.zeroToNull()?.toFloat()?.let {
            // Unlike applyTextStyle, which sets the size in sp, this font size is converted with
            // dpToPx.
            fontSize = (it).dpToPx(this@applyZoomableImageStyle.context)
        }
    }
    ThemeValueResolver.resolve(textStyle?.textColorId, paletteManager, rawDataColor)?.let {
        this.fontColor = it
    }
    applyRippleIfTappable(item.actionsList)
    applyEnabledAndVisibility(data)

    // contain maps to CENTER_INSIDE, center and fill both map to CENTER_CROP, and other content
    // types map to FIT_CENTER. The same mapping is set on the inner imageView when it exists.
    this.scaleType = when (style.imageStyle.contentType) {
        ZPImageContentType.contain -> ImageView.ScaleType.CENTER_INSIDE
        ZPImageContentType.center, ZPImageContentType.fill -> ImageView.ScaleType.CENTER_CROP
        else -> ImageView.ScaleType.FIT_CENTER
    }
    this.imageView?.scaleType =
        when (style.imageStyle.contentType) {
            ZPImageContentType.contain -> ImageView.ScaleType.CENTER_INSIDE
            ZPImageContentType.center, ZPImageContentType.fill -> ImageView.ScaleType.CENTER_CROP
            else -> ImageView.ScaleType.FIT_CENTER
        }
}

internal fun TextView.applyTextStyle(
    componentVM: ScreenViewModel?,
    textStyle: ZPTextStyle,
    rawDataColor: Int?
) {
    val paletteManager = componentVM?.appDataHolder?.paletteManager
    val fontRes = componentVM?.appDataHolder?.fontManager
    val textColorId = textStyle.fontStyleId
    val textColorStyle =
        if (fontRes == null || textColorId == null) null else fontRes.fontStyles[textColorId]
    // A weight-specific typeface from the font manager is set first. Regular and bold then reapply
    // NORMAL or BOLD to the current typeface. Other weights keep only that typeface, if any.
    textColorStyle?.let { fontStyle ->
        fontRes?.fontsByWeight?.get(fontStyle.fontWeight)?.let { typeface = it }
        val style = when (fontStyle.fontWeight) {
            ZPFontWeightType.regular -> Typeface.NORMAL
            ZPFontWeightType.bold -> Typeface.BOLD
            else -> null
        }
        style?.let {
            setTypeface(typeface, it)
        }
        fontStyle.fontSize.zeroToNull()?.toFloat()?.let {
            // The font size is used as sp, so it follows the user's text scale. A size of zero
            // leaves the current size as it is.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
        }
    }
    ThemeValueResolver.resolve(textStyle.textColorId, paletteManager, rawDataColor)?.let {
        this.setTextColor(it)
        // The hint uses the text colour with a fixed alpha of 76 out of 255.
        this.setHintTextColor(ColorUtils.setAlphaComponent(it, 76))
    }

    // Horizontal and vertical alignments replace each other rather than combine, so top drops any
    // start alignment. Unlisted values fall back to START.
    val gravity = when (textStyle.alignment) {
        ZPAlignment.left -> Gravity.START
        ZPAlignment.right -> Gravity.END
        ZPAlignment.top -> Gravity.TOP
        ZPAlignment.bottom -> Gravity.BOTTOM
        ZPAlignment.center -> Gravity.CENTER
        ZPAlignment.none -> Gravity.NO_GRAVITY
        else -> Gravity.START
    }

    this.gravity = gravity

    textStyle.maxLines.zeroToNull()?.let {
        // maxLines is only assigned when it changes, and a zero value is skipped.
        if (this.maxLines != it) maxLines = it
    }

    val lineSpacing = textStyle.lineSpacing

    val spacingMultiplier = 1f

    // lineSpacing is extra space added per line, converted with dpToPx. The multiplier stays at 1,
    // so the line height is not scaled.
    setLineSpacing(
        (lineSpacing).dpToPx(context), spacingMultiplier
    )
}
