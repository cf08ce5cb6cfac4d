/*
 * Collects helpers for a map screen: a list search for a marker-bound entry, an image scale-factor
 * calculation, conversions from drawables to color lists and from image bitmaps to painters, a
 * version-gated outline path setter, and composables that resolve a theme color, pass a color and
 * the host view to an effect, and host a bottom sheet inside a modal dialog. The functions keep no
 * shared state of their own. Each composable receives a composer that must be a ComposerImpl and
 * pairs every group start with its end inside the same call. BottomSheetContent keeps a coroutine
 * scope, corner shape, padding and interaction source across recompositions and hands them to the
 * sheet body shown in the dialog.
 */
package app.map

import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.material3.e2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.window.SecureFlagPolicy
import app.composables.ComposeHelpers2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.crypto.keys.ComposerUtils
import app.crypto.keys.CoroutineScopeHolder
import app.crypto.keys.LaunchedEffectHelper
import app.map.ComposeHelpers
import app.dialog.ModalDialogs
import app.dialog.SheetDialogProperties
import app.graphics.Color2
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.internal.ComposableLambda
import app.lambda.ComposableLambdas
import app.layout.BoxMeasurePolicies
import app.layout.InsetsHolder
import app.layout.InsetsPadding
import app.layout.InsetsProvider
import app.map.model.Circle
import app.maps.ui.MapActionHandler
import app.maps.ui.MapScreenState
import app.modifier.Alignments
import combinator.Modifier2
import combinator.ModifierCompanion
import app.modifier.ModifierMaterializer
import app.proto.ComponentState
import app.proto.ThemeStore
import app.screen.ScreenState
import app.screen2.BottomSheetContent2
import app.screen2.ConditionalInvokeLambda
import app.screen2.ScrollDelta
import app.screen2.SectionContent
import app.screen2.SheetLambdas
import androidx.compose.material3.SheetState
import app.screen2.TimestampedContent
import app.screen2.ZeroOffsetPositionProvider
import app.semantics.Semantics
import app.shape.CornerShape
import app.shape.ShapeFactory
import app.shared.CommonHelpers
import app.sheet.SheetDismissAction
import app.theme.ThemeColors
import app.ui.binding.DashedPattern
import app.ui.binding.DottedPattern
import app.ui.binding.MapMarkerItem
import app.ui.callbacks.InteractionSources
import app.ui.callbacks.SwitchLambda
import app.unit.DpValue
import app.util.ComposeUtil
import coil.size.Scale
import com.google.android.gms.maps.model.LatLng
import com.zoho.desk.asap.asap_community.databinders.DispatchLambda
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.platform.base.manager.ui.BottomSheetType
import androidx.compose.ui.graphics.painter.BitmapPainter
import java.util.WeakHashMap
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.EmptyCoroutineContext
import v4.OutlineApi29
import v4.OutlineApi30

/**
 * Returns the first entry that is a BreadCrumbListDataBridge whose markerItem equals targetKey by
 * equals. Null entries and other types are skipped, and null comes back for an empty list or no
 * match; a null targetKey matches an entry whose markerItem is null.
 */
fun findItemByKey(itemMap: List<ListRefresher?>, targetKey: MapMarkerItem?): BreadCrumbListDataBridge? {
    val iterator = itemMap.iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        if (next is BreadCrumbListDataBridge && next.markerItem == targetKey) {
            return next
        }
    }
    return null
}

/**
 * Each axis ratio is required size over original size. FILL takes the larger ratio so both sides
 * cover the target, and FIT takes the smaller so both fit inside: 200x100 into 100x100 gives
 * ratios 0.5 and 1.0, so FILL is 1.0 and FIT is 0.5. A zero original side gives Infinity, or NaN
 * when the required side is also zero, because the division is done in doubles.
 */
fun calculateScaleFactor(originalWidth: Int, originalHeight: Int, requiredWidth: Int, requiredHeight: Int, scale: Scale): Double {
    val widthRatio = requiredWidth.toDouble() / originalWidth
    val heightRatio = requiredHeight.toDouble() / originalHeight
    return when (scale) {
        Scale.FILL -> Math.max(widthRatio, heightRatio)
        Scale.FIT -> Math.min(widthRatio, heightRatio)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * A ColorDrawable becomes a single-color list on every version. On Android 10 and later, a
 * ColorStateListDrawable yields its own list. Every other case, including a null receiver, returns
 * null.
 */
fun Drawable?.toColorStateList(): ColorStateList? {
    return when {
        this is ColorDrawable -> {
            ColorStateList.valueOf(color)
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            (this as? ColorStateListDrawable)?.colorStateList
        }
        else -> null
    }
}

fun ImageBitmap.createBitmapPainter(filterQuality: Int): BitmapPainter {
    // The painter starts at offset zero, and its size argument is built from the bitmap's width
    // and height; filter quality is set after construction.
    val painter = BitmapPainter(this, 0L, com.squareup.wire.o_2.b(bitmap.width, bitmap.height))
    painter.filterQuality = filterQuality
    return painter
}

/**
 * On Android 11 and later the path is set directly. Android 10 guards the call so that a rejected
 * path leaves the outline as it was.
 */
fun Outline.setOutlinePath(path: Path) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= Build.VERSION_CODES.R) {
        OutlineApi30.setPath(this, path)
    } else if (sdkInt >= Build.VERSION_CODES.Q) {
        try {
            OutlineApi29.setPath(this, path)
        } catch (e: IllegalArgumentException) {
            // A path the platform rejects leaves the outline unchanged.
        }
    } else {
        // Below Android 10 only convex paths are applied; a concave path leaves the outline
        // untouched.
        if (path.isConvex) {
            OutlineApi29.setPath(this, path)
        }
    }
}

/**
 * The typed value's string, or an empty string when it has none, keys a color state in the theme
 * store, and that state is remembered inside a replace group. config.store must be a ThemeStore,
 * or the cast throws.
 */
fun resolveColor(typedValue: TypedValue, screenState: ScreenState, composer: Composer?): Long {
    val composerImpl = composer as ComposerImpl
    composerImpl.startReplaceGroup(1559226082)
    val config = screenState.config
    val colorKey = typedValue.stringValue ?: ""
    val composableColorToCompose = ThemeColors.rememberStateColor((config.store as ThemeStore).getThemeColorState(colorKey), composerImpl)
    composerImpl.end(false)
    return composableColorToCompose
}

fun CircleOverlayHost(drawStyle: Long, composer: Composer?, changedFlags: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-690669452)
    // When the caller's lowest three flag bits are clear, the composer is asked whether drawStyle
    // changed, and 4 (changed) or 2 (unchanged) is recorded. Otherwise the caller's bits are used
    // as given.
    val dirty = if ((changedFlags and 0xe) == 0) (if (composerImpl.changedLong(drawStyle)) 4 else 2) or changedFlags else changedFlags
    // The body is skipped only when drawStyle is recorded as unchanged and the composer allows
    // skipping.
    if ((dirty and 0xb) == 2 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        // The host View comes from a composition local and is handed with drawStyle to the effect,
        // which also receives the color wrapped in Color2.
        val view = composerImpl.consume(AndroidCompositionLocals_androidKt.f) as View
        LaunchedEffectHelper.effect(Color2(drawStyle), e2(view, drawStyle), composerImpl)
    }
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        // The restart block lets this scope recompose on its own with the same drawStyle and
        // flags.
        recomposeScope.updateBlock = TimestampedContent(changedFlags, drawStyle)
    }
}

fun BottomSheetContent(dispatchLambda: DispatchLambda, modifier: Modifier2, sheetState: SheetState, shape: Float, scrim: Long, containerColor: Long, sheetPeekHeight: BottomSheetType, tonalElevation: Boolean, shadowElevation: Boolean, content: ComposableLambda, composer: Composer?, changedFlags: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(641850673)
    // Collects which parameters changed since the last composition.
    var dirty = (if ((changedFlags and 0xe) == 0) (if (composerImpl.changedInstance(dispatchLambda)) 4 else 2) or changedFlags else changedFlags) or 0x30
    // Each later parameter has its own bit field, filled from the composer's comparison only when
    // the caller left it clear. For sheetState, 256 means changed and 128 means unchanged.
    if ((changedFlags and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changed(sheetState)) 256 else 128
    }
    if ((changedFlags and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.changedFloat(shape)) 2048 else 1024
    }
    if ((changedFlags and 0xe000) == 0) {
        dirty = dirty or if (composerImpl.changedLong(scrim)) 16384 else 8192
    }
    if ((changedFlags and 0x70000) == 0) {
        dirty = dirty or if (composerImpl.changedLong(containerColor)) 131072 else 65536
    }
    if ((changedFlags and 0x380000) == 0) {
        dirty = dirty or if (composerImpl.changed(sheetPeekHeight)) 1048576 else 524288
    }
    if ((changedFlags and 0x1c00000) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(tonalElevation)) 8388608 else 4194304
    }
    if ((changedFlags and 0xe000000) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(shadowElevation)) 67108864 else 33554432
    }
    if ((changedFlags and 0x70000000) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(content)) 536870912 else 268435456
    }
    val modifier2: Modifier2
    // Skipping happens only when the masked dirty bits equal the fixed pattern and the composer
    // allows it. The caller's modifier is then kept, so the restart block gets it back.
    if ((dirty and 0x5b6db6db) == 306783378 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        modifier2 = modifier
    } else {
        composerImpl.startDefaults()
        // The caller's modifier survives only when bit 1 of changedFlags is set and defaults are
        // still valid; otherwise modifier2 becomes ModifierCompanion.instance.
        if ((changedFlags and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            modifier2 = modifier
        } else {
            modifier2 = ModifierCompanion.instance
        }
        composerImpl.endDefaults()
        val rememberedScope = composerImpl.rememberedValue()
        val aVar = ComposerEmpty.empty
        // The scope holder is created on first composition and reused afterwards, so ScrollDelta
        // and SheetDismissAction receive the same scope on every recomposition.
        val rememberCoroutineScope = (if (rememberedScope === aVar) ComposeUtil.rememberScopeHolder(LaunchedEffectHelper.createCoroutineScope(EmptyCoroutineContext, composerImpl), composerImpl) else rememberedScope) as CoroutineScopeHolder
        val coroutineScope = rememberCoroutineScope.scope
        val scrollDelta = ScrollDelta(dispatchLambda, sheetState, coroutineScope, 1)
        val dismissAction = SheetDismissAction(dispatchLambda, sheetState, coroutineScope)
        val zA_2 = sheetState.isVisible()
        val z3 = composerImpl.changed(shadowElevation) or composerImpl.changed(scrollDelta)
        var conditionalInvokeLambda = composerImpl.rememberedValue()
        // The back lambda is rebuilt when shadowElevation or scrollDelta compares as changed, and
        // on first composition.
        if (z3 || conditionalInvokeLambda === aVar) {
            conditionalInvokeLambda = ConditionalInvokeLambda(shadowElevation, scrollDelta, 0)
            composerImpl.updateRememberedValue(conditionalInvokeLambda)
        }
        // Back handling is enabled only while the sheet reports itself visible.
        CommonHelpers.backHandler(zA_2, conditionalInvokeLambda as () -> Unit, composerImpl, 0, 0)
        val insetsHolders: WeakHashMap<*, *> = InsetsHolder.instances
        val juaAnimatedPaddingValues = InsetsPadding.asPaddingValues(InsetsProvider.current(composerImpl).bottomInsets, composerImpl)
        val juaPaddingBottom = InsetsPadding.asPaddingValues(InsetsProvider.current(composerImpl).topInsets, composerImpl)
        val paddingChanged = composerImpl.changed(juaAnimatedPaddingValues)
        var rememberedValue = composerImpl.rememberedValue()
        // The padding derived from the bottom insets is recomputed only when those padding values
        // change.
        if (paddingChanged || rememberedValue === aVar) {
            val animatedValue = juaAnimatedPaddingValues.calculatePadding()
            rememberedValue = DpValue(animatedValue)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val juaAnimatedPaddingValuesValue = (rememberedValue as DpValue).value
        val shapeChanged = composerImpl.changed(shape)
        var rememberedValue2 = composerImpl.rememberedValue()
        // The first two corner arguments get the shape radius and the last two get zero, so 28f
        // gives 28, 28, 0, 0. The shape is rebuilt only when the radius changes.
        if (shapeChanged || rememberedValue2 === aVar) {
            val zero = 0f
            rememberedValue2 = ShapeFactory.roundedCornerShape(shape, shape, zero, zero)
            composerImpl.updateRememberedValue(rememberedValue2)
        }
        val juaShape = rememberedValue2 as CornerShape
        val rememberedValue3 = composerImpl.rememberedValue()
        // The interaction source is created once and reused.
        val interactionSource = (if (rememberedValue3 === aVar) InteractionSources.rememberSource(composerImpl) else rememberedValue3) as InteractionSource
        val semanticsModifier = Semantics.semantics(androidx.compose.foundation.layout.c_2.c, false, SheetLambdas.semanticsProperties)
        val measurePolicy = BoxMeasurePolicies.forAlignment(Alignments.topStart, false)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentLocals()
        val materializedModifier = ModifierMaterializer.materialize(composerImpl, semanticsModifier)
        val nodeFactory = androidx.compose.ui.node.k.b
        composerImpl.startReusableNode()
        // A new layout node is created while inserting; otherwise the existing node is reused and
        // only its values are updated.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerUtils.setNodeValue(composerImpl, measurePolicy, androidx.compose.ui.node.k.g)
        ComposerUtils.setNodeValue(composerImpl, localMap, androidx.compose.ui.node.k.f)
        val setCompositeKeyHash = androidx.compose.ui.node.k.j
        // The key hash is written on insertion or when the remembered value differs from the
        // current hash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeUtil.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposerUtils.setNodeValue(composerImpl, materializedModifier, androidx.compose.ui.node.k.d)
        // The sheet body captures dirty together with the remembered values, so it sees which
        // inputs changed in this composition.
        val composableLambda = ComposableLambdas.composableLambda(-1266798420, composerImpl, BottomSheetContent2(containerColor, tonalElevation, scrollDelta, dirty, sheetState, juaPaddingBottom, interactionSource, modifier2, juaShape, dismissAction, scrim, sheetPeekHeight, juaAnimatedPaddingValuesValue, content))
        var positionProvider = composerImpl.rememberedValue()
        if (positionProvider === aVar) {
            // The position provider is created once and kept for the dialog's lifetime in
            // composition.
            positionProvider = ZeroOffsetPositionProvider()
            composerImpl.updateRememberedValue(positionProvider)
        }
        val belowApi35 = Build.VERSION.SDK_INT < 35
        val dialogProperties = SheetDialogProperties(true, shadowElevation, tonalElevation, SecureFlagPolicy.Inherit, true, belowApi35, false)
        // The dialog's callback gets a separate ScrollDelta whose last argument is 0, distinct
        // from the one with 1 used for back handling and the sheet body.
        ModalDialogs.dialog(positionProvider as ZeroOffsetPositionProvider, ScrollDelta(dispatchLambda, sheetState, coroutineScope, 0), dialogProperties, composableLambda, composerImpl, 3078, 0)
        // Closes the layout node opened by startReusableNode above.
        composerImpl.end(true)
    }
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        // The restart block uses the caller's original changedFlags, not the computed dirty bits.
        recomposeScope.updateBlock = SectionContent(dispatchLambda, modifier2, sheetState, shape, scrim, containerColor, sheetPeekHeight, tonalElevation, shadowElevation, content, changedFlags)
    }
}
