/*
 * Builds a collapsing header effect driven by an AppBarLayout's vertical offset.
 * createCollapsingTextViews hides the collapsed title and adds a tagged TextView styled like the
 * expanded title. It builds a ZPlatformCollapsingBehaviour around both titles and hands everything
 * to createCollapsingViews. That function captures the titles' styles and layouts into the
 * behaviour, stores the container's window position on it, and registers the offset and layout
 * listeners returned in an AppBarListenerDetacher. Separately, setFadeAndTranslationAnimation maps
 * the same offset to alpha and translation on a single view.
 */
package com.zoho.desk.platform.sdk.ui.animation

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.ui.classic.applyLocaleDirection
import com.zoho.desk.platform.sdk.ui.classic.resolveStartEnd
import com.zoho.desk.platform.sdk.ui.util.anyMatch
import com.zoho.desk.platform.sdk.ui.util.addGlobalLayoutCallback
import com.zoho.desk.platform.sdk.view.R
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Wires the collapsing behaviour between the expanded and collapsed header views:
 * listens to the app bar offset, captures the style and layout of both views,
 * attaches the behaviour to the collapsing view's layout params and applies the
 * configured locale to the views.
 *
 * Returns an [AppBarListenerDetacher] holding the registered listeners and observers.
 */
internal fun ViewGroup.createCollapsingViews(
    collapsingBehaviour: ZPlatformCollapsingBehaviour,
    collapsedView: View,
    expandedView: View,
    collapsingView: View,
    appDataProvider: AppDataHolder
): AppBarListenerDetacher {
    // The app bar may be absent, in which case no offset listener is added and the detacher
    // receives null for it.
    val appBarLayout = findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)
    val offsetChangeFunction = appBarLayout?.addOffsetListener(collapsingBehaviour, expandedView)

    // A measure spec of 0 is UNSPECIFIED with size 0, so the collapsed view gets measured sizes
    // before its style is captured.
    collapsedView.measure(0, 0)
    collapsingBehaviour.captureCollapsedStyle(collapsedView)
    collapsingBehaviour.captureExpandedStyle(expandedView)

    val viewObserver =
        addGlobalLayoutCallback(collapsedView.viewTreeObserver) {
            // Both offsets come from this container's window position, not from the collapsed
            // view's: x from the first element, y from the second.
            val dest = intArrayOf(0, 0)
            getLocationInWindow(dest)
            collapsingBehaviour.offsetX = dest[0].toFloat()

            val windowLocation = intArrayOf(0, 0)
            getLocationInWindow(windowLocation)
            collapsingBehaviour.offsetY = windowLocation[1].toFloat()

            collapsingBehaviour.captureCollapsedLayout(collapsedView)
        }

    val expandedViewObserver =
        addGlobalLayoutCallback(expandedView.getViewTreeObserver()) {
            collapsingBehaviour.captureExpandedLayout(expandedView)
        }

    // The behaviour is attached only to CoordinatorLayout params that have none yet, so a
    // behaviour already set is kept.
    val layoutParams = collapsingView.layoutParams as? CoordinatorLayout.LayoutParams
    if (layoutParams != null && layoutParams.behavior == null) {
        layoutParams.behavior = collapsingBehaviour
    }

    val appBar = findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)
    if (appBar != null) {
        val appBarObserver = appBar.viewTreeObserver
        appBarObserver.addOnGlobalLayoutListener(ExpandedLayoutListener(appBar, collapsingBehaviour, appBarObserver))
    }

    // With no configured locale, the views keep their current layout direction.
    val configuration = ZPlatformSDK.getConfiguration(appDataProvider.appId)
    val appLocale = configuration.locale

    appLocale?.let { locale ->
        listOf(expandedView, collapsedView, collapsingView).forEach { view ->
            view.applyLocaleDirection(locale)
        }
    }

    return AppBarListenerDetacher(this, offsetChangeFunction, viewObserver, expandedViewObserver)
}

internal fun AppBarLayout.addOffsetListener(
    viewBehaviour: ZPlatformCollapsingBehaviour,
    expandedView: View,
): AppBarLayout.OnOffsetChangedListener {
    // Fires on every offset change, so a new update coroutine is launched for each scroll step.
    val listener = AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
        val scrollRange = appBarLayout.getTotalScrollRange()
        val updater = CollapsingAnimationUpdate(scrollRange, verticalOffset, viewBehaviour)
        viewBehaviour.coroutineScope.launch(Dispatchers.Main, block = updater)
        // After the first offset event the expanded view stays invisible; takeIf skips reassigning
        // when it is already hidden.
        expandedView.takeIf { it.visibility != View.INVISIBLE }?.also { view ->
            view.visibility = View.INVISIBLE
        }
    }
    addOnOffsetChangedListener(listener)
    // Returned so the detacher can later remove it from the app bar.
    return listener
}

internal fun ViewGroup.createCollapsingTextViews(
    expandedView: TextView,
    collapsedView: TextView,
    appDataProvider: AppDataHolder
): AppBarListenerDetacher {

    // 1. Remove existing collapsing view (if any)
    findViewWithTag<TextView>("COLLAPSING_TEXT_VIEW_TAG")?.let { existing ->
        removeView(existing)
    }

    // The collapsed title stays hidden while the generated view stands in for both titles.
    collapsedView.visibility = View.INVISIBLE

    // 2. Create collapsing TextView
    val collapsingView = TextView(context).apply {
        // An expanded title with null or empty text falls back to the collapsed title's text.
        text = expandedView.text?.takeIf { it.isNotEmpty() }
            ?: collapsedView.text

        gravity = expandedView.gravity
        textDirection = View.TEXT_DIRECTION_LOCALE
        setLineSpacing(
            expandedView.lineSpacingExtra,
            expandedView.lineSpacingMultiplier
        )
        typeface = expandedView.typeface
        ellipsize = TextUtils.TruncateAt.END

        // textSize is reported in pixels, so PX avoids scaling the size a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, expandedView.textSize)
        setTextColor(expandedView.currentTextColor)

        tag = "COLLAPSING_TEXT_VIEW_TAG"
        visibility = View.INVISIBLE
        // hidden until animation handles it
    }.also { addView(it) }

    // 3. Apply layout params
    (collapsingView.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
        // These params are CoordinatorLayout params only when this container creates them on
        // addView; otherwise this block is skipped. If the expanded view has not been measured
        // yet, both sizes are 0.
        height = expandedView.measuredHeight
        width = expandedView.measuredWidth
        gravity = Gravity.FILL
    }

    // 4. Create collapsing behavior
    val collapsingBehaviour = ZPlatformCollapsingBehaviour(expandedView, collapsedView).apply {
        dependentView = collapsingView
        refreshLayout()
        // A scroll range of 1 with offset 0 describes an app bar at rest, so an initial frame is
        // drawn before any scroll event.
        coroutineScope.launch(
            Dispatchers.Main,
            block = CollapsingAnimationUpdate(1, 0, this@apply)
        )
    }

    // 5. Return combined cleanup
    return createCollapsingViews(
        collapsingBehaviour,
        collapsedView,
        expandedView,
        collapsingView,
        appDataProvider
    )
}

/**
 * Fades and translates the view while the surrounding app bar scrolls.
 * Returns a function that removes the registered offset listener.
 */
internal fun View.setFadeAndTranslationAnimation(
    animationList: List<ZPAnimation>,
    activity: FragmentActivity?,
    layout: ViewGroup?,
    appDataProvider: AppDataHolder
): (() -> Unit) {
    // anyMatch only sets flags; any number of matching entries has the same effect.
    val fadeIn = animationList.anyMatch { it.animationType == ZPAnimation.ZPAnimationType.fadeIn }
    val fadeOut = animationList.anyMatch { it.animationType == ZPAnimation.ZPAnimationType.fadeOut }
    // Shared by both listeners below; they stay 0, and translation is skipped, until a layout pass
    // resolves them.
    var translationXStart = 0f
    var translationXEnd = 0f
    var translationYStart = 0f
    var translationYEnd = 0f
    val translationAnimation =
        animationList.find { it.animationType == ZPAnimation.ZPAnimationType.translate }
    ZPlatformSDK.getConfiguration(appDataProvider.appId).locale?.let { locale ->
        listOf(layout).forEach { v ->
            v?.applyLocaleDirection(locale)
        }
    }
    // Listeners are registered only when a translate entry exists; otherwise the returned function
    // does nothing.
    if (translationAnimation != null) {
        val viewTreeObserver = this.viewTreeObserver
        measure(0, 0)
        var translationViewAvailable = false
        // Recomputes the translation endpoints on every layout pass until the view has a non-zero
        // width and height, then removes itself.
        val translationListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val widthInPx = measuredWidth
                val heightInPx = measuredHeight

                val translationX = resolveStartEnd(
                    this@setFadeAndTranslationAnimation,
                    activity,
                    widthInPx,
                    translationAnimation.configuration.translationValue.startX,
                    translationAnimation.configuration.translationValue.endX
                )
                translationXStart = translationX.first
                translationXEnd = translationX.second
                val translationY = resolveStartEnd(
                    this@setFadeAndTranslationAnimation,
                    activity,
                    heightInPx,
                    translationAnimation.configuration.translationValue.startY,
                    translationAnimation.configuration.translationValue.endY
                )
                translationYStart = translationY.first
                translationYEnd = translationY.second

                translationViewAvailable = widthInPx != 0 && heightInPx != 0
                if (translationViewAvailable && viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(translationListener)


        // Captured once, so clickability is only ever restored on a view that was clickable at
        // setup.
        val clickable = isClickable
        val updateUI = AppBarLayout.OnOffsetChangedListener { it: AppBarLayout, verticalOffset: Int ->
            val max = it.totalScrollRange
            if (max == 0) return@OnOffsetChangedListener
            val current = max + verticalOffset

            // current is the remaining range. For max 200 and verticalOffset -50, current is 150 and progress
            // is 0.25. A max of 0 is skipped above, as progress would not be finite.
            val progress = 1 - current.toFloat() / max.toFloat()

            // Opacities use a 0 to 100 scale.
            val startOpacity = if (fadeIn) 0 else 100
            val endOpacity = if (fadeOut) 0 else 100

            // The factor is 100 when endOpacity is 100, else 1. With fadeIn only and progress
            // 0.25, alpha is 100 * 0.25 * -1 + 100 = 75. With fadeOut only it is 1 * 0.25 * 1 + 0
            // = 0.25. With both it is 0.
            val alpha = ((endOpacity.takeIf { opacity -> opacity == 100 } ?: 1) * progress *
                ((startOpacity - endOpacity) / 100f) + endOpacity)

            run {
                // Skipped when neither fade is set. Otherwise 75 becomes 0.75, and 0.25 becomes
                // 0.0025 times 100, i.e. 0.25, so setAlpha receives 0 to 1 in both cases.
                if (endOpacity != 100 || startOpacity != 100) {
                    val opacityValue = alpha / 100f
                    setAlpha(opacityValue * (100f.takeIf { endOpacity == 0 } ?: 1f))
                }
                // Linear interpolation: start 0, end 40 and progress 0.25 give 10.
                if (translationXStart != 0f || translationXEnd != 0f) {
                    setTranslationX(
                        (translationXEnd - translationXStart) * progress + translationXStart
                    )
                }

                if (translationYStart != 0f || translationYEnd != 0f) {
                    // The Y value is truncated to two decimals, so 12.345 becomes 12.34.
                    setTranslationY(
                        ((((translationYEnd - translationYStart) * progress + translationYStart)
                                * 100).toInt() / 100f)
                    )
                }
            }
            // Clicks are disabled only at an alpha of exactly 0.
            if (alpha == 0f && isClickable) {
                isClickable = false
            }

            if (alpha > 0f && clickable && !isClickable) {
                isClickable = true
            }
        }
        // If the layout or its app bar is missing, nothing updates the view and the returned
        // function removes nothing.
        val appbarLayout = layout?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)
        appbarLayout?.addOnOffsetChangedListener(updateUI)

        return {
            appbarLayout?.removeOnOffsetChangedListener(updateUI)
        }
    }
    return {}
}
