/*
 * Applies styles from the UI proto to Android views: font, text color, alignment and lines,
 * layered backgrounds with corners, border, gradient and fill, ripple feedback, shadow elevation
 * and visibility. Fonts and colors come from the screen component's app data provider, and an
 * optional fallback color is passed down to every palette lookup. The bind helpers first pick a
 * style with resolveItemStyle, where the first matching conditional option wins. They then hand
 * that style to applyTextStyle, applyItemStyle or both.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.content.res.ColorStateList
import androidx.core.graphics.ColorUtils
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.widget.NestedScrollView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAlignment
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPBorderStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPConditionalOption
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPConditionalOption.ZPCondition
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSizeAttribute
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPTextStyle
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.ui.classic.applyMargins
import com.zoho.desk.platform.sdk.ui.util.DrawableWrapper
import com.zoho.desk.platform.sdk.ui.util.invoke
import com.zoho.desk.platform.sdk.ui.util.dpToPx
import com.zoho.desk.platform.sdk.ui.util.toNumber
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.KeyedNestedScrollView

internal fun applyTextStyle(
    view: TextView,
    componentListener: ScreenComponent,
    style: ZPTextStyle,
    contentColor: Int?,
) {
    // A null resolution leaves the font untouched, and each part is applied only when present.
    // Weight is applied on top of the typeface that was just set.
    val fontStyle = componentListener.appDataProvider.fontManager.resolve(style)
    fontStyle?.let {
        it.typeface?.let { tf -> view.typeface = tf }
        it.fontWeight?.let { fw -> view.setTypeface(view.typeface, fw.toInt()) }
        // The size goes through Int, so any fraction is dropped before it is set in sp.
        it.fontSize?.let { fs -> view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fs.toInt().toFloat()) }
    }

    val context = view.context
    // The hint uses the same color at alpha 76 of 255, about 30% opacity. If no color resolves,
    // both colors stay as they were.
    componentListener.appDataProvider.paletteManager.getColor(style.textColorId, contentColor)?.let { armgb ->
        val color = armgb.toInt()
        view.setTextColor(color)
        view.setHintTextColor(ColorUtils.setAlphaComponent(color, 76))
    }

    // The gravity is replaced as a whole, so left sets only START and drops any vertical gravity
    // set before.
    view.gravity = when (style.alignment) {
        ZPAlignment.left -> Gravity.START
        ZPAlignment.right -> Gravity.END
        ZPAlignment.top -> Gravity.TOP
        ZPAlignment.bottom -> Gravity.BOTTOM
        ZPAlignment.center -> Gravity.CENTER
        // none maps to NO_GRAVITY, and any unlisted alignment falls back to START.
        ZPAlignment.none -> Gravity.NO_GRAVITY
        else -> Gravity.START
    }

    style.maxLines?.toNumber()?.toInt()?.let { maxLines ->
        if (view.maxLines != maxLines) {
            view.maxLines = maxLines
        }
    }

    // Line spacing is added as extra pixels converted from dp, with the multiplier kept at 1.
    view.setLineSpacing(style.lineSpacing.dpToPx(context), 1f)
}

internal fun KeyedNestedScrollView.setEdgeGlowColor(@ColorInt color: Int) {
    try {
        // The edge effects are private fields of NestedScrollView, so they are reached by reflection
        val edgeTopField =
            runCatching { NestedScrollView::class.java.getDeclaredField("mEdgeGlowTop").apply { isAccessible = true } }.getOrNull()
        val edgeBottomField =
            runCatching { NestedScrollView::class.java.getDeclaredField("mEdgeGlowBottom").apply { isAccessible = true } }.getOrNull()

        // If the field holds no EdgeEffect, a new one is created and stored back. If the field
        // lookup itself failed, the new effect is only colored locally.
        val edgeTop = edgeTopField?.get(this) as? EdgeEffect ?: EdgeEffect(context).also { edgeTopField?.set(this, it) }
        edgeTop.color = color

        val edgeBottom = edgeBottomField?.get(this) as? EdgeEffect ?: EdgeEffect(context).also { edgeBottomField?.set(this, it) }
        edgeBottom.color = color
    } catch (e: Exception) {
        // Ignore failure
    }
}

/**
 * Only clickable or long-clickable views without a RippleDrawable get a ripple. It wraps the
 * existing background, so fills and borders stay under it.
 */
internal fun setRippleBackground(view: View) {
    val currentBackground = view.background
    val isTappable = view.isClickable || view.isLongClickable
    if (isTappable && currentBackground !is RippleDrawable) {
        // A single empty state set matches every state, so the ripple is gray in all states.
        val rippleColor = ColorStateList(arrayOf(IntArray(0)), intArrayOf(Color.GRAY))

        view.background = DrawableWrapper(rippleColor, currentBackground)
    }
}

internal fun applyRippleIfTappable(
    view: View, itemActions: List<ZPAction>?,
) {
    // A null or empty list means no ripple. Even a tap action adds one only if the view is also
    // clickable or long-clickable.
    val canTap = itemActions?.firstOrNull {
        it.uiActionType in listOf(ZPAction.ZPActionType.tap, ZPAction.ZPActionType.longPress)
    } != null

    if (canTap) {
        setRippleBackground(view)
    }
}

fun ViewGroup.applyShadow(shadowStyle: ZPShadowStyle, itemSizeAttribute: ZPSizeAttribute) {
    // Only offsets taller than 2 take effect. The elevation is the shadow radius in dp, so a
    // radius of 4 at density 2.0 gives 8 px.
    if (shadowStyle.offset.height > 2) {
        applyMargins(itemSizeAttribute)
        setPadding(0, 0, 0, 0)
        setRippleBackground(this)
        elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            shadowStyle.shadowRadius.toFloat(), context.resources.displayMetrics
        )
    }
}

internal fun applyItemStyle(
    view: View,
    componentListener: ScreenComponent,
    itemStyle: ZPItemStyle,
    fallback: Int?,
    ignoreBorderStyle: Boolean,
) {
    // The background is built by passing the current drawable through each applier with the
    // imported invoke and keeping the result. The order is corners, border, gradient, then fill,
    // so each later step receives what the earlier ones produced.
    var current: RoundedDrawable? = null
    view.background = null
    val manager = componentListener.appDataProvider.paletteManager

    (view.background as? RoundedDrawable)?.let { existing ->
        current = existing
    }

    itemStyle.cornerRadius?.let { cornerRadius ->
        when {
            // A value for all corners takes precedence over per-corner values. With neither, no
            // corner step runs.
            cornerRadius.hasAll() -> {
                current = current.invoke(
                    BackgroundDrawableApplier(
                        view,
                        cornerRadius,
                        itemStyle,
                        manager,
                        fallback
                    )
                )
            }

            cornerRadius.hasTopRight() || cornerRadius.hasTopLeft() || cornerRadius.hasBottomLeft() || cornerRadius.hasBottomRight() -> {
                current = current.invoke(
                    CornerRadiiApplier(
                        view,
                        itemStyle,
                        manager,
                        fallback
                    )
                )
            }

            else -> {}
        }
    }

    // Callers pass ignoreBorderStyle to skip the border. A border width that does not convert to a
    // number also skips it.
    val border: ZPBorderStyle? = itemStyle.borderStyle.takeIf {
        !ignoreBorderStyle
    }
    border?.let {
        it.borderWidth.toNumber()?.toFloat()?.let { width ->
            current = current.invoke(
                BorderDrawableApplier(
                    width, view,
                    border,
                    itemStyle, manager,
                    fallback
                )
            )
        }
    }

    itemStyle.gradientStyle?.let {
        // An empty id list skips the gradient, and ids whose color does not resolve are dropped.
        // With ids a, b and c where b fails, the gradient gets two colors.
        val colors = it.colorIdList.takeIf { id -> id.isNotEmpty() }?.mapNotNull { id ->
            manager.getColor(id, fallback)?.toInt()
        }?.toIntArray()
        colors?.let { c ->
            current =
                current.invoke(
                    GradientDrawableStyler(
                        c,
                        it
                    )
                )
        }
    }

    manager.getColor(itemStyle.bgColorId, fallback)?.toInt()?.let { bg ->
        current =
            current.invoke(SolidColorStyler(bg))
    }

    // If no step produced a drawable, the view keeps the null background set at the start. For
    // example, an EditText loses its default background.
    current?.let {
        view.background = it
    }

    // Runs last, so isHide true makes the view GONE unless it is currently INVISIBLE.
    setVisibleUnlessGone(view, !itemStyle.isHide)
}

/**
 * Passes the style of the first conditional option that matches [conditionalValue] to [onResolve],
 * or the item's own style when none matches.
 */
internal fun resolveItemStyle(
    item: ZPItem,
    screenComponent: ScreenComponent,
    conditionalValue: String?,
    onResolve: (ZPItemStyle) -> Unit,
) {
    // A null conditional value, a missing uid or an unknown style entry all fall through to the
    // item's own style. onResolve is called exactly once.
    val conditionalStyle = conditionalValue?.let { value ->
        item.conditionalStyleUid?.let { uid ->
            screenComponent.appDataProvider.appData.conditionalStyles?.get(uid)
        }?.optionsList?.firstOrNull { option -> matchesCondition(option, value) }?.style
    }
    conditionalStyle?.let { onResolve(it) } ?: onResolve(item.style)
}

/**
 * All text comparisons are case-sensitive, so "Open" does not contain "op". The empty and notEmpty
 * conditions ignore the option's value, and unlisted conditions never match.
 */
private fun matchesCondition(item: ZPConditionalOption, value: String): Boolean = when (item.condition) {
    ZPCondition.`is` -> value == item.value
    ZPCondition.isNot -> value != item.value
    ZPCondition.contains -> value.contains(item.value, false)
    ZPCondition.notContains -> !value.contains(item.value, false)
    ZPCondition.empty -> value.isEmpty()
    ZPCondition.notEmpty -> value.isNotEmpty()
    ZPCondition.startsWith -> value.startsWith(item.value, false)
    ZPCondition.endsWith -> value.endsWith(item.value, false)
    else -> false
}

internal fun applyGroupItemStyle(
    group: ViewGroup, componentListener: ScreenComponent,
    itemStyle: ZPItemStyle, fallback: Int? = null,
) {
    // Group styling never ignores the border. The fallback color defaults to null.
    applyItemStyle(group, componentListener, itemStyle, fallback, false)
}

internal fun ViewGroup.bindGroupStyle(
    item: ZPItem,
    viewData: ComponentDataItem,
    componentListener: ScreenComponent,
    onStyleApplied: (ZPItemStyle) -> Unit,
) {
    resolveItemStyle(item, componentListener, viewData.conditionalValue) { derivedStyle ->
        applyGroupItemStyle(this, componentListener, derivedStyle)
        // Runs after the style is applied and receives the resolved style, not necessarily the
        // item's own.
        onStyleApplied(derivedStyle)
    }
}

internal fun EditText.bindEditTextStyle(
    item: ZPItem,
    viewData: ComponentDataItem,
    componentListener: ScreenComponent,
) {
    resolveItemStyle(item, componentListener, viewData.conditionalValue) { derivedStyle ->
        applyTextStyle(this, componentListener, derivedStyle.textStyle, null)
        applyItemStyle(
            this,
            componentListener,
            derivedStyle,
            null,
            false,
        )
    }
}

internal fun ImageView.bindImageStyle(
    item: ZPItem,
    viewData: ComponentDataItem,
    componentListener: ScreenComponent,
) {
    resolveItemStyle(item, componentListener, viewData.conditionalValue) { derivedStyle ->
        applyItemStyle(this, componentListener, derivedStyle, null, false)
    }
}

internal fun ProgressBar.bindProgressStyle(
    item: ZPItem,
    componentListener: ScreenComponent,
    viewData: ComponentDataItem,
    rebind: Boolean,
) {
    resolveItemStyle(item, componentListener, viewData.conditionalValue) { derivedStyle ->
        applyItemStyle(this, componentListener, derivedStyle, null, false)
    }
}

internal fun TextView.bindTextStyle(
    item: ZPItem,
    viewData: ComponentDataItem,
    componentListener: ScreenComponent,
) {
    resolveItemStyle(item, componentListener, viewData.conditionalValue) { derivedStyle ->
        applyTextStyle(this, componentListener, derivedStyle.textStyle, null)
    }
}

internal fun PlatformImageView.bindCustomStyle(
    item: ZPItem,
    componentListener: ScreenComponent,
    conditionalValue: String?,
    contentColor: Int?,
) {
    // contentColor becomes the fallback for every palette lookup in the background layers.
    resolveItemStyle(item, componentListener, conditionalValue) { derivedStyle ->
        applyItemStyle(this, componentListener, derivedStyle, contentColor, false)
    }
}

internal fun setVisibleUnlessGone(view: View, isVisible: Boolean) {
    // A view that is INVISIBLE is left as it is. Any other view becomes VISIBLE or GONE.
    if (view.visibility != View.INVISIBLE) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
