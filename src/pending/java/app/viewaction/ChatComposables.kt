/*
 * Provides static helpers in a companion object. Most are Compose UI functions for a bottom
 * navigation bar, its items, labels and icons, and segment screens. Each one opens a restart group
 * and remembers derived data, rebuilding it only when its keys change. When the group ends, it
 * registers a lambda that runs the function again with the same arguments. The other helpers cover
 * device feature checks, font weight adjustment, Content-Type parsing, packing two numbers into a
 * Long, composer operation arguments, image header probing, a lazily built encrypted database and
 * the user-agent string. State shared between calls lives in the companion's cached flags and in
 * the static fields that hold the database instance and the user agent. Subclasses must supply
 * setup, teardown and clear, and may override onInit and isSupported.
 */
package app.viewaction

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.M_2
import androidx.compose.material3.P1_2
import androidx.compose.material3.P_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.internal.w0_2
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.v4_2
import androidx.compose.ui.input.pointer.G_2
import androidx.compose.ui.input.pointer.J_2
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.text.D_2
import androidx.compose.ui.text.E_2
import androidx.compose.ui.text.F_2
import androidx.compose.ui.text.L_2
import androidx.compose.ui.unit.LayoutDirection
import binding.StateValue
import changelist.Operations
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.zoho.bm.chat.database.BarStyle
import com.zoho.bm.wms.ViewStyle
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import com.zoho.desk.asap.kb.repositorys.StateSaver
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.screen.ZPBottomBarView
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPSize
import com.zoho.desk.platform.proto.ui.item.ZPTextProperty
import com.zoho.gc.chat.database.ItemStyle
import components.NodeUpdaters
import components.TooltipLabelLambda
import drawscope.Fill
import exceptions.BadContentTypeFormatException
import extras.CreationExtras
import extras.EmptyCreationExtras
import font.FontFamily
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import foundation.ClickLambda
import foundation.InitialScrollStateLambda
import foundation.RestartGroupLambda
import foundation.ScreenDataLambda
import foundation.ScrollState
import geometry.Offsets
import gestures.EachGestureLambda
import graphics.Color
import graphics.Shadow
import http.ContentType
import http.HeaderValue
import imageheader.HeaderParser
import intl.PlatformLocales
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import lambda.ComposableLambdaImpl
import lambda.ComposableLambdas
import lambdas.ItemContentLambda
import lambdas.ScreenUpdateScopeLambda
import lambdas.UpdateScopeLambda
import layout.BoxMeasurePolicies
import layout.ContentInvokerLambda
import layout.PaddingValues
import layout.RowScope
import layout.WindowInsetsHolderCompanion
import modifier.Alignments
import modifier.ComposedModifiers
import modifier.Modifier
import combinator.ModifierCompanion
import navbar.BottomBarContentLambda
import navbar.DefaultMaxLinesLambda
import navbar.NavItemIconLambda
import navbar.NavItemIconRestartLambda
import navigation.NavBackStackEntry
import navigationcompose.BackStackEntryIdViewModel
import navigationcompose.ProviderContentLambda
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import platform.InspectorInfos
import props.PropertyStore
import render.ItemRenderData
import render.RenderScope
import renderer.ItemRenderer
import renderer.StateReaders
import resource.RecyclableBufferedInputStream
import pool.ArrayPool
import app.crypto.keys.Composer
import runtime.ComposerCompanion
import app.crypto.keys.ComposerImpl
import app.crypto.keys.ProvidedValue
import runtime.RuntimeHelpers
import screen.BottomBarData
import screen.NavItemData
import screen.ScreenData
import screen.SegmentData
import screen.UiData
import sdk.AppSDKRegistry
import segmentui.ScreenComposables
import segmentui.SegmentRestartLambda
import segmentui.SegmentSemanticsLambda
import semantics.SemanticsModifiers
import state.SaveableRemembers
import saveable.SaveableStateHolder
import style.BaselineShift
import style.Hyphens
import style.LineBreak
import style.TextAlign
import style.TextDecoration
import style.TextDirection
import style.TextGeometricTransform
import style.TextIndent
import style.TextMotion
import tokens.NavigationBarTokens
import typography.TextStyleResolver
import ui.BottomBarStyle
import ui.NoIcon
import ui.SizeStateController
import ui.SizeStateHolder
import ui.TextStyles
import util.Extensions
import vector.ImageVector
import viewmodel.ViewModelStoreOwnerLocal
import vm.ViewModels
import platform.ItemIcon

abstract class ChatComposables {

    companion object {

        /**
         * Result of the watch feature query, filled on the first call to isRestrictedDevice and
         * reused for the rest of the process.
         */
        @JvmField
        var cachedFlagA: Boolean? = null

        /**
         * Result of the "cn.google" feature query, filled lazily by isRestrictedDevice only when
         * the watch branch does not already decide the answer.
         */
        @JvmField
        var cachedFlagB: Boolean? = null

        @JvmField
        var cachedFlagC: Boolean? = null

        @JvmField
        var cachedFlagD: Boolean? = null

        @JvmField
        var cachedIcon: ImageVector? = null

        /** True on pre-N watches and on "cn.google" devices outside API 26..29. */
        @JvmStatic
        fun isRestrictedDevice(context: Context): Boolean {
            val packageManager = context.packageManager
            // The cache is filled from the first Context passed in, and later calls never query
            // the package manager for this feature again.
            if (cachedFlagA == null) {
                cachedFlagA = packageManager.hasSystemFeature("android.hardware.type.watch")
            }
            // The watch flag only matters below API 24. For example, a watch on API 23 returns
            // true here without the "cn.google" feature ever being queried.
            if (!cachedFlagA!! || Build.VERSION.SDK_INT >= 24) {
                if (cachedFlagB == null) {
                    cachedFlagB = context.packageManager.hasSystemFeature("cn.google")
                }
                if (cachedFlagB!!) {
                    val sdk = Build.VERSION.SDK_INT
                    // With the "cn.google" feature present, API 26 through 29 fall through to
                    // false, while API 25 or API 30 return true.
                    if (sdk < 26 || sdk >= 30) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        /**
         * Only forwards its arguments to the SizeStateHolder constructor.
         * createSizeStateController is the same for SizeStateController.
         */
        @JvmStatic
        fun createSizeStateHolder(
            size: ZPSize?,
            getStateVariable: Function1<Any?, Any?>,
            coroutineScope: CoroutineScope
        ): SizeStateHolder {
            return SizeStateHolder(size, getStateVariable, coroutineScope)
        }

        /** Applies the system font weight adjustment; Int.MAX_VALUE means "undefined". */
        @JvmStatic
        fun adjustFontWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            // The adjustment applies only on API 31 and up, when it is defined and non-zero, and
            // when there is a typeface to derive from.
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null
            ) {
                val weight = typeface.weight
                // The result is clamped to the 1..1000 weight range. For example, weight 400 with
                // adjustment 300 gives 700, while weight 900 with adjustment 300 gives 1200,
                // clamped to 1000. The italic flag carries over unchanged.
                return Typeface.create(
                    typeface,
                    (configuration.fontWeightAdjustment + weight).coerceIn(1, 1000),
                    typeface.isItalic
                )
            }
            // null means no adjustment applies, so the caller keeps its original typeface.
            return null
        }

        @JvmStatic
        fun parseContentType(value: String): ContentType {
            // A blank header counts as "any type" and is never passed to the parser below.
            if (value.isBlank()) {
                return ContentType.Any
            }
            // single() throws unless the parse yields exactly one header value, so a list of
            // several values is rejected here.
            val headerValue = com.squareup.wire.o_2.o0(value).single() as HeaderValue
            val parts = headerValue.value
            var slash = parts.indexOf('/')
            // Without a slash, only a bare "*" (surrounding spaces allowed) is accepted and mapped
            // to ContentType.Any. A value such as "text" throws.
            if (slash == -1) {
                if (parts.trim() != "*") {
                    throw BadContentTypeFormatException("Bad Content-Type format: $value")
                }
                return ContentType.Any
            }
            // Both parts are trimmed, so "text / html" becomes type "text" and subtype "html". An
            // empty type, as in "/html", throws.
            val type = parts.substring(0, slash).trim()
            if (type.isEmpty()) {
                throw BadContentTypeFormatException("Bad Content-Type format: $value")
            }
            // Moves past the slash so the subtype begins right after it.
            slash++
            val subtype = parts.substring(slash).trim()
            // Spaces left inside either part after trimming are rejected. For example, "te
            // xt/html" throws.
            if (type.contains(' ') || subtype.contains(' ')) {
                throw BadContentTypeFormatException("Bad Content-Type format: $value")
            }
            // "text/" throws because the subtype is empty, and "a/b/c" throws because its subtype
            // "b/c" still contains a slash.
            if (subtype.isEmpty() || subtype.contains('/')) {
                throw BadContentTypeFormatException("Bad Content-Type format: $value")
            }
            // The parameters parsed along with the value (for example, a charset) are passed
            // through unchanged.
            return ContentType(type, subtype, headerValue.params)
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is case-sensitive, so only the exact uppercase "GET" and "HEAD"
            // return false. "get" returns true.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun rememberScrollState(composer: Composer): ScrollState {
            val inputs = arrayOf<Any?>()
            val saver: StateSaver = ScrollState.Saver
            // The scroll state starts at 0, so the changed check is made against the constant 0.
            // The remembered factory is normally created once and reused on later recompositions.
            val initialChanged = (composer as ComposerImpl).changed(0)
            val composerImpl = composer
            var factory = composerImpl.rememberedValue()
            // ComposerCompanion.Empty marks a slot that has never been written. This is the first
            // composition.
            if (initialChanged || factory === ComposerCompanion.Empty) {
                factory = InitialScrollStateLambda(0, 0)
                composerImpl.updateRememberedValue(factory)
            }
            // rememberSaveable with ScrollState.Saver restores the previous scroll position after
            // saved state is restored. It calls the factory only when there is nothing to restore.
            return SaveableRemembers.rememberSaveable(
                inputs, saver, null, factory as Function0<*>, composerImpl, 0, 4
            ) as ScrollState
        }

        /** Fills every unspecified text attribute with its default for the given layout direction. */
        @JvmStatic
        fun resolveDefaults(style: L_2, direction: LayoutDirection): L_2 {
            val spanStyle: D_2 = style.a
            // Each span attribute that is unspecified or null is replaced by a fixed default. The
            // D_2 built below therefore has every field set.
            val foreground = spanStyle.a.takeOrElse(E_2.h)
            val fontSizeValue = spanStyle.b
            val fontSize = if (Extensions.isUnspecified(fontSizeValue)) F_2.a else fontSizeValue
            val fontWeight = spanStyle.c ?: FontWeight.Normal
            // Null font style and synthesis become the wrapped values 0 and 1.
            val fontStyle = FontStyle(spanStyle.d?.value ?: 0)
            val fontSynthesis = FontSynthesis(spanStyle.e?.value ?: 1)
            val fontFamily = spanStyle.f ?: FontFamily.Default
            val fontFeatureSettings = spanStyle.g ?: ""
            val letterSpacingValue = spanStyle.h
            val letterSpacing = if (Extensions.isUnspecified(letterSpacingValue)) F_2.b else letterSpacingValue
            val baselineShift = BaselineShift(spanStyle.i?.multiplier ?: 0.0f)
            val geometricTransform = spanStyle.j ?: TextGeometricTransform.None
            // Without an explicit locale list, the platform's current locales are used. The result
            // therefore depends on device settings at the time of the call.
            var localeList = spanStyle.k_2
            if (localeList == null) {
                localeList = PlatformLocales.delegate.current()
            }
            val backgroundValue = spanStyle.l
            // 16 is the packed value of an unspecified color
            val background = if (backgroundValue == 16L) F_2.c else backgroundValue
            val decoration = spanStyle.m ?: TextDecoration.None
            val shadow = spanStyle.n ?: Shadow.None
            val drawStyle = spanStyle.p ?: Fill
            val platformSpanStyle = spanStyle.o
            val resolvedSpan = D_2(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList,
                background, decoration, shadow, platformSpanStyle, drawStyle
            )
            val paragraphStyle = style.b
            // An unspecified alignment (Int.MIN_VALUE) becomes 5. Any other value is kept.
            val textAlign = if (TextAlign.sameAs(paragraphStyle.a, Int.MIN_VALUE)) 5 else paragraphStyle.a
            var textDirection = 5
            val directionValue = paragraphStyle.b
            // Direction 3 depends on the layout direction. Ltr gives 4, while Rtl keeps the
            // initial 5.
            if (TextDirection.sameAs(directionValue, 3)) {
                when (direction) {
                    LayoutDirection.Ltr -> textDirection = 4
                    LayoutDirection.Rtl -> {}
                }
            } else if (TextDirection.sameAs(directionValue, Int.MIN_VALUE)) {
                textDirection = when (direction) {
                    LayoutDirection.Ltr -> 1
                    LayoutDirection.Rtl -> 2
                }
            } else {
                // Any other explicit direction is copied unchanged, whatever the layout direction.
                textDirection = directionValue
            }
            val lineHeightValue = paragraphStyle.c
            // An unspecified line height takes the default value held in the t class of the text
            // package.
            val lineHeight = if (Extensions.isUnspecified(lineHeightValue)) androidx.compose.ui.text.t.a else lineHeightValue
            val textIndent = paragraphStyle.d ?: TextIndent.None
            val lineBreakValue = paragraphStyle.g
            // A line-break value of 0 counts as unset and becomes LineBreak.Simple. An unspecified
            // hyphens value becomes 1.
            val lineBreak = if (lineBreakValue == 0) LineBreak.Simple else lineBreakValue
            val hyphensValue = paragraphStyle.h
            val hyphens = if (Hyphens.sameAs(hyphensValue, Int.MIN_VALUE)) 1 else hyphensValue
            val textMotion = paragraphStyle.i ?: TextMotion.Static
            val platformParagraphStyle = paragraphStyle.e
            val lineHeightStyle = paragraphStyle.f
            val resolvedParagraph = androidx.compose.ui.text.s_2(
                textAlign, textDirection, lineHeight, textIndent, platformParagraphStyle,
                lineHeightStyle, lineBreak, hyphens, textMotion
            )
            // The platform style is carried over without resolution. Only the span and paragraph
            // parts get defaults.
            val platformStyle = style.c
            return L_2(resolvedSpan, resolvedParagraph, platformStyle)
        }

        @JvmStatic
        fun roundToIntOffset(packed: Long): Long {
            // Math.round on a Float returns an Int, so each coordinate is rounded to the nearest
            // integer before packing.
            val x = Math.round(Offsets.getX(packed))
            // x goes in the high 32 bits and y in the low 32. The mask stops a negative y from
            // sign-extending over x. For example, (1.4, -2.6) rounds to (1, -3) and packs to
            // 0x00000001FFFFFFFD.
            return (Math.round(Offsets.getY(packed)).toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        @JvmStatic
        fun setIntArgument(operations: Operations, index: Int, value: Int) {
            // Each argument index owns one bit of the pushed mask, so an index must stay below 32.
            // Kotlin's shl uses only the low five bits, so index 32 would reuse bit 0.
            val mask = 1 shl index
            val pushed = operations.pushedIntMask
            // Setting the same argument twice for the current operation is reported through
            // composeRuntimeError, using the parameter's name.
            if ((pushed and mask) != 0) {
                RuntimeHelpers.composeRuntimeError(
                    "Already pushed argument " + operations.peekOperation().intParamName(index)
                )
            }
            operations.pushedIntMask = mask or pushed
            // The current operation's arguments take the last `ints` slots of intArgs. For
            // example, with intArgsSize 10, 2 ints and index 1, the value goes to slot 9.
            operations.intArgs[operations.intArgsSize - operations.peekOperation().ints + index] = value
        }

        @JvmStatic
        fun setObjectArgument(operations: Operations, index: Int, value: Any?) {
            // Mirrors setIntArgument for object arguments, using the object mask, objectArgs and
            // the operation's object count.
            val mask = 1 shl index
            val pushed = operations.pushedObjectMask
            if ((pushed and mask) != 0) {
                RuntimeHelpers.composeRuntimeError(
                    "Already pushed argument " + operations.peekOperation().objectParamName(index)
                )
            }
            operations.pushedObjectMask = mask or pushed
            // With objectArgsSize 6, 3 objects and index 0, the value lands in slot 3.
            operations.objectArgs[operations.objectArgsSize - operations.peekOperation().objects + index] = value
        }

        @JvmStatic
        fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean, defaults: Int): Modifier {
            // Bit 2 of defaults marks that the caller left enabled out, which forces true. With
            // defaults 2 and enabled false, scrolling is still enabled.
            val isEnabled = if ((defaults and 2) != 0) true else enabled
            return ComposedModifiers.composed(
                modifier,
                InspectorInfos.noInspectorInfo,
                androidx.compose.foundation.h_2(state, false, null, isEnabled, true)
            )
        }

        @JvmStatic
        fun itemColors(style: ItemStyle, composer: Composer): Pair<Color, Color> {
            val composerImpl = composer as ComposerImpl
            // The replaceable group wraps the two state reads so that their slots stay grouped
            // together within the caller's composition.
            composerImpl.startReplaceableGroup(1103608680)
            // The first color comes from the view style's color state, with 0L as the fallback.
            val backgroundColor = StateReaders.collectColor(
                (style.viewStyle as ViewStyle).color as StateValue, 0L, composerImpl, 0, 1
            )
            val first = Color(backgroundColor)
            // The second color comes from the text properties' color state. NavItem uses the pair
            // as icon color and label color.
            val textColor = StateReaders.collectColor(
                (style.textProperties as PropertyStore).textColor as StateValue, 0L, composerImpl, 0, 1
            )
            val second = Color(textColor)
            val pair = Pair(first, second)
            // Closes the group opened above. Returning before this call would leave the composer's
            // groups unbalanced.
            composerImpl.end(false)
            return pair
        }

        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            // Raw bits keep NaN payloads unchanged. x fills the high half of the result.
            val high = java.lang.Float.floatToRawIntBits(x).toLong()
            // For example, 1.0f and 2.0f give 0x3F80000040000000. The mask keeps negative floats
            // in y, whose bit patterns are negative Ints, from overwriting x.
            return (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            // For example, high 1 and low -1 give 0x00000001FFFFFFFF. Without the mask, the sign
            // extension of low would set all of the high bits.
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        @JvmStatic
        fun LocalOwnersProvider(
            entry: NavBackStackEntry,
            saveableStateHolder: SaveableStateHolder,
            content: ComposableLambdaImpl,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            // The function is a restartable composable. Everything between this line and
            // endRestartGroup can be recomposed on its own.
            composerImpl.startRestartGroup(-1579360880)
            // The back-stack entry is provided as the view-model store owner, lifecycle owner and
            // saved-state registry owner. Content inside therefore sees that entry rather than the
            // enclosing owners.
            RuntimeHelpers.compositionLocalProvider(
                arrayOf<ProvidedValue>(
                    ViewModelStoreOwnerLocal.local.provides(entry),
                    LocalLifecycleOwner.provides(entry),
                    LocalSavedStateRegistryOwner.provides(entry)
                ),
                ComposableLambdas.composableLambda(
                    -52928304, composerImpl, ProviderContentLambda(saveableStateHolder, content, changed, 0)
                ),
                composerImpl,
                56
            )
            // endRestartGroup returns null when nothing read state that could trigger a restart.
            // Otherwise the lambda runs this function again with the same arguments.
            composerImpl.endRestartGroup()?.block =
                UpdateScopeLambda(entry, saveableStateHolder, content, changed, 9)
        }

        @JvmStatic
        fun BottomBarScreen(
            screenData: ScreenData,
            style: BottomBarStyle,
            onNavigate: Function1<Any?, Unit>,
            title: String?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1060335165)
            // BottomBarData is rebuilt only when screenData changes, because it is remembered
            // under that key.
            val dataChanged = composerImpl.changed(screenData)
            var remembered = composerImpl.rememberedValue()
            if (dataChanged || remembered === ComposerCompanion.Empty) {
                val barContent = ScreenComposables.barContent
                val app: ZPApp = screenData.app
                // The lookup fails fast with IllegalStateException if no SDK manager is registered
                // for the screen's app ID.
                val manager = AppSDKRegistry.get(app.appId)
                    ?: throw IllegalStateException("AppSDKManager not initialized for appId: " + app.appId)
                val propertyStore = manager.propertyStore()
                val bottomBar: ZPBottomBarView = screenData.bottomBar
                val key = bottomBar.toString()
                val dataLambda = ScreenDataLambda(screenData, 24)
                // A second lookup supplies the enabled flag. A missing manager here counts as
                // enabled.
                val currentManager = AppSDKRegistry.get(app.appId)
                val enabled = currentManager?.enabled ?: true
                // The bottom bar's own string form is the render scope's key, and ScreenDataLambda
                // lets the scope read the screen's data.
                val renderScope = ItemRenderer.createRenderScope(
                    key, propertyStore, dataLambda, barContent, screenData.stateProvider,
                    screenData.actionHandler, null, enabled, 132
                )
                val secondaryBinding = screenData.secondaryBinding
                val primaryBinding = screenData.primaryBinding
                remembered = BottomBarData(bottomBar, primaryBinding, renderScope, app, secondaryBinding)
                composerImpl.updateRememberedValue(remembered)
            }
            val bottomBarData = remembered as BottomBarData
            val barStyle: BarStyle = style.barStyle
            // Labels are shown unless the style's isHidden state reads true. The state read
            // defaults to false.
            val showLabels = !StateReaders.collectBoolean(barStyle.isHidden as StateValue, false, composerImpl, 0, 1)
            val insetsHolder = WindowInsetsHolderCompanion.current(composerImpl)
            val containerColor = StateReaders.collectColor(barStyle.containerColor as StateValue, 0L, composerImpl, 0, 1)
            val content = ComposableLambdas.composableLambda(
                479159094, composerImpl,
                BottomBarContentLambda(style, title, barStyle, bottomBarData, showLabels, onNavigate)
            )
            // The bar is drawn with the style's container color and the system-bar insets. Its
            // content comes from the remembered BottomBarData.
            Y1_2.a(null, containerColor, 0L, 0.0f, insetsHolder.systemBars, content, composerImpl, 196608, 13)
            // The restart lambda keeps the original changed flags so a restart reuses them.
            composerImpl.endRestartGroup()?.block =
                ScreenUpdateScopeLambda(changed, 5, screenData, style, onNavigate, title)
        }

        @JvmStatic
        fun getDatabase(context: Context): DeskTicketsDatabase {
            // The database is built once and stored in DeskTicketsDatabase.instance. Every later
            // call returns that same instance whatever Context is passed.
            if (DeskTicketsDatabase.instance == null) {
                // The native SQLCipher library has to be loaded before the open-helper factory
                // below can open the file.
                System.loadLibrary("sqlcipher")
                // Uses the application context so the singleton holds no reference to an Activity.
                val builder = androidx.room.B_2.d(
                    context.applicationContext, DeskTicketsDatabase::class.java, "ASAPTickets_Encrypted.db"
                )
                builder.h = true
                // Both migrations are registered, so existing files at the schema versions they
                // handle are upgraded rather than failing to open.
                builder.a(DeskTicketsDatabase.firstMigration, DeskTicketsDatabase.secondMigration)
                val charset = StandardCharsets.UTF_8
                val bytes = "YOUR_DB_PASSPHRASE".toByteArray(charset)
                // The open-helper factory receives the passphrase as UTF-8 bytes and opens the
                // file through SQLCipher.
                builder.g = SupportOpenHelperFactory(bytes)
                DeskTicketsDatabase.instance = builder.b() as DeskTicketsDatabase
            }
            return DeskTicketsDatabase.instance!!
        }

        @JvmStatic
        fun SegmentScreen(
            uiData: UiData,
            segment: ZPSegment,
            padding: PaddingValues,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(2080376957)
            // SegmentData is rebuilt whenever the segment or uiData changes, since the render
            // scope comes from uiData.
            val inputsChanged = composerImpl.changed(segment) or composerImpl.changed(uiData)
            var remembered = composerImpl.rememberedValue()
            if (inputsChanged || remembered === ComposerCompanion.Empty) {
                remembered = SegmentData(segment, segment.item, uiData.renderScope)
                composerImpl.updateRememberedValue(remembered)
            }
            // Shifting by 3 and masking with 0x70 moves this function's third-parameter bits
            // (0x380, padding) into the second slot of SegmentContent, which is also padding. For
            // example, 0x100 becomes 0x20, which SegmentContent reads as "changed". Its first slot
            // is left 0, so SegmentContent asks the composer about segmentData.
            SegmentContent(remembered as SegmentData, padding, composerImpl, (changed shr 3) and 0x70)
            composerImpl.endRestartGroup()?.block = UpdateScopeLambda(uiData, segment, padding, changed, 3)
        }

        @JvmStatic
        fun SegmentContent(segmentData: SegmentData, padding: PaddingValues, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-731759167)
            // When the caller sent no information for segmentData (bits 0xe are 0), the composer
            // is asked. The answer is 4 for changed or 2 for unchanged.
            val dirty0 = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(segmentData)) 4 else 2) or changed
            } else {
                changed
            }
            // The same check for padding in the next three bits gives 32 for changed or 16 for
            // unchanged.
            val dirty = if ((changed and 0x70) == 0) {
                dirty0 or (if (composerImpl.changed(padding)) 32 else 16)
            } else {
                dirty0
            }
            // 18 is 2 | 16, meaning both parameters are unchanged and bit 0 is clear. Only then,
            // and only while the composer is skipping, is the whole body skipped.
            if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // With no item there is nothing to render. The restart lambda is registered here
                // and the function returns before any node is emitted.
                if (segmentData.item == null) {
                    composerImpl.endRestartGroup()?.block = SegmentRestartLambda(segmentData, padding, changed, 0)
                    return
                }
                val modifier = SemanticsModifiers.semantics(
                    ModifierCompanion.instance, false, SegmentSemanticsLambda.instance
                )
                // The node acts as a box aligned to the top start. Its one child is the item
                // rendered below.
                val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composerImpl, modifier)
                val nodeCompanion = androidx.compose.ui.node.l_2.t0
                val constructor = androidx.compose.ui.node.k.b
                composerImpl.startReusableNode()
                // A new layout node is created only on first insertion. On recomposition the
                // existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setKeyHash = NodeUpdaters.setMeasurePolicyAndLocals(
                    nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap
                )
                // The composite key hash is written only on insertion or when the stored hash
                // differs, which avoids a redundant update on each recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeUpdaters.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // The materialized modifier, including the semantics set above, is applied to the
                // node.
                RuntimeHelpers.updaterSet(composerImpl, materialized, androidx.compose.ui.node.k.d)
                // The render data is rebuilt when the segment data or the padding changes. The
                // segment's string form is the render key.
                val inputsChanged = composerImpl.changed(segmentData) or composerImpl.changed(padding)
                var remembered = composerImpl.rememberedValue()
                if (inputsChanged || remembered === ComposerCompanion.Empty) {
                    val key = segmentData.segment.toString()
                    val renderScope = segmentData.renderScope
                    val item: ZPItem? = segmentData.item
                    remembered = ItemRenderData(key, item, null, renderScope, null, padding, 64)
                    composerImpl.updateRememberedValue(remembered)
                }
                ItemRenderer.RenderItem(remembered as ItemRenderData, null, composerImpl, 0)
                // end(true) closes the node opened by startReusableNode. The item therefore
                // becomes a child of this box.
                composerImpl.end(true)
            }
            // Also reached after a skip, so the restart lambda is re-registered on every pass that
            // gets past the early return.
            composerImpl.endRestartGroup()?.block = SegmentRestartLambda(segmentData, padding, changed, 1)
        }

        @JvmStatic
        fun SaveableStateProvider(
            saveableStateHolder: SaveableStateHolder,
            content: ComposableLambdaImpl,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1211832233)
            composerImpl.startReplaceableGroup(1729797275)
            // Composing this without a ViewModelStoreOwner in scope throws IllegalStateException.
            val owner = ViewModelStoreOwnerLocal.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // The owner's default creation extras are used only when the owner is an o_2.
            // Otherwise the extras are empty.
            val extras: CreationExtras = if (owner is androidx.lifecycle.o_2) {
                owner.defaultViewModelCreationExtras
            } else {
                EmptyCreationExtras
            }
            composerImpl.startReplaceableGroup(-1566358618)
            // BackStackEntryIdViewModel is scoped to the owner, so the same instance and id
            // persist for as long as the owner keeps it.
            val viewModel = ViewModels.viewModel(owner, BackStackEntryIdViewModel::class, null, null, extras)
            composerImpl.end(false)
            // The two end calls close both replaceable groups, the inner one first, before the
            // result is used.
            composerImpl.end(false)
            val idViewModel = viewModel as BackStackEntryIdViewModel
            // The holder is kept through a WeakReference, so the view model does not keep the
            // holder alive.
            idViewModel.saveableStateHolderRef = WeakReference(saveableStateHolder)
            // The view model's id is the key for the holder's saved state. Content restored under
            // the same id gets its earlier state back.
            saveableStateHolder.SaveableStateProvider(
                idViewModel.id, content, composerImpl, (changed and 0x70) or 0x208
            )
            composerImpl.endRestartGroup()?.block = ProviderContentLambda(saveableStateHolder, content, changed, 1)
        }

        @JvmStatic
        fun NavItemLabel(text: String, renderScope: RenderScope, style: ItemStyle, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1945523218)
            // The truncate type is read as an int from state. A value fromValue does not recognize
            // yields null and falls back to tail_ellipsis.
            var type = ZPTextProperty.ZPTruncateType.fromValue(
                StateReaders.collectInt(
                    (style.textProperties as PropertyStore).truncateType as StateValue, 0, composerImpl, 0, 1
                )
            )
            if (type == null) {
                type = ZPTextProperty.ZPTruncateType.tail_ellipsis
            }
            val properties = style.textProperties as PropertyStore
            val textStyle = TextStyleResolver.resolve(
                renderScope, TextStyles.fromProperties(properties), composerImpl, 72, 4
            )
            // Clip maps to overflow 1, and every other type, tail_ellipsis included, maps to 2.
            val overflow = when (type) {
                ZPTextProperty.ZPTruncateType.clip -> 1
                else -> 2
            }
            val defaultMaxLines = DefaultMaxLinesLambda.instance
            // Max lines come from the style's maxLines state, with DefaultMaxLinesLambda used as
            // the fallback. Only the text's change bits (0xe) are forwarded.
            v4_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow, false,
                StateReaders.collectMaxLines(properties.maxLines as StateValue, defaultMaxLines, composerImpl), 0,
                null, textStyle, composerImpl, changed and 0xe, 0, 55294
            )
            composerImpl.endRestartGroup()?.block = UpdateScopeLambda(text, renderScope, style, changed, 5)
        }

        @JvmStatic
        fun NavItem(rowScope: RowScope, item: NavItemData, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(247829396)
            // Same dirty-bit scheme as SegmentContent. rowScope uses the low slot and item uses
            // the next one, and the body is skipped only when both are unchanged.
            val dirty0 = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(rowScope)) 4 else 2) or changed
            } else {
                changed
            }
            val dirty = if ((changed and 0x70) == 0) {
                dirty0 or (if (composerImpl.changed(item)) 32 else 16)
            } else {
                dirty0
            }
            if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val selected = item.selected
                val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.a
                composerImpl.startReplaceableGroup(1012947396)
                val barStyle: BarStyle = item.colorStyle
                // itemColors is called three times, for the selected, unselected and disabled
                // styles. Each call returns its icon color first and its label color second.
                val selectedColors = itemColors(barStyle.selectedStyle as ItemStyle, composerImpl)
                val selectedIcon = selectedColors.first.value
                val selectedText = selectedColors.second.value
                val unselectedColors = itemColors(barStyle.unselectedStyle as ItemStyle, composerImpl)
                val unselectedIcon = unselectedColors.first.value
                val unselectedText = unselectedColors.second.value
                val disabledColors = itemColors(barStyle.disabledStyle as ItemStyle, composerImpl)
                val disabledIcon = disabledColors.first.value
                val disabledText = disabledColors.second.value
                val indicator = StateReaders.collectColor(barStyle.indicatorColor as StateValue, 0L, composerImpl, 0, 1)
                val colorScheme = composerImpl.consume(P_2.a) as M_2
                // The defaults are built from the theme tokens once and stored in the color
                // scheme's N field. Later items reuse them.
                var defaults = colorScheme.N
                if (defaults == null) {
                    val activeIcon = P_2.d(colorScheme, NavigationBarTokens.ActiveIconColor)
                    val activeLabel = P_2.d(colorScheme, NavigationBarTokens.ActiveLabelTextColor)
                    val activeIndicator = P_2.d(colorScheme, NavigationBarTokens.ActiveIndicatorColor)
                    val inactiveIconToken: ColorSchemeKeyTokens = NavigationBarTokens.InactiveIconColor
                    val inactiveIcon = P_2.d(colorScheme, inactiveIconToken)
                    val inactiveLabelToken: ColorSchemeKeyTokens = NavigationBarTokens.InactiveLabelTextColor
                    val inactiveLabel = P_2.d(colorScheme, inactiveLabelToken)
                    // The disabled defaults are the inactive icon and label colors at 0.38 alpha.
                    val disabledIconDefault = Color.withAlpha(0.38f, P_2.d(colorScheme, inactiveIconToken))
                    val disabledLabelDefault = Color.withAlpha(0.38f, P_2.d(colorScheme, inactiveLabelToken))
                    defaults = P1_2(
                        activeIcon, activeLabel, activeIndicator, inactiveIcon, inactiveLabel,
                        disabledIconDefault, disabledLabelDefault
                    )
                    // Storing the defaults on the scheme shares them with every item drawn under
                    // the same color scheme.
                    colorScheme.N = defaults
                }
                // 16 is the packed value of an unspecified color
                val l1 = if (selectedIcon == 16L) defaults.a else selectedIcon
                // Each color from the style falls back separately. For example, an item that sets
                // only the selected icon color keeps it and takes the other six from the defaults.
                val l2 = if (selectedText != 16L) selectedText else defaults.b
                val l3 = if (indicator == 16L) defaults.c else indicator
                val l4 = if (unselectedIcon != 16L) unselectedIcon else defaults.d
                val l5 = if (unselectedText != 16L) unselectedText else defaults.e
                val l6 = if (disabledIcon != 16L) disabledIcon else defaults.f
                val l7 = if (disabledText != 16L) disabledText else defaults.g
                val colors = P1_2(l1, l2, l3, l4, l5, l6, l7)
                composerImpl.end(false)
                val clickHandler = item.clickHandler
                // The click lambda is remembered under the click handler, so a new lambda is
                // created only when the handler changes.
                val handlerChanged = composerImpl.changed(clickHandler)
                var remembered = composerImpl.rememberedValue()
                if (handlerChanged || remembered === ComposerCompanion.Empty) {
                    remembered = ClickLambda(clickHandler, 14)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<*>
                val content = item.content
                val renderScope = item.renderScope
                val icon = item.icon
                val style = item.style
                val iconContent = ComposableLambdas.composableLambda(
                    -1090950599, composerImpl, NavItemIconLambda(content, icon, style, renderScope, 0)
                )
                val labelContent = ComposableLambdas.composableLambda(
                    1750550230, composerImpl, ItemContentLambda(content, renderScope, style, 6)
                )
                val alwaysShowLabel = item.alwaysShowLabel
                // Only the rowScope change bits (dirty and 0xe) are forwarded, combined with fixed
                // flags for the remaining arguments.
                Y1_2.b(
                    rowScope, selected, onClick, iconContent, fillModifier, item.enabled, labelContent,
                    alwaysShowLabel, colors, null, composerImpl, (dirty and 0xe) or 0x186c00
                )
            }
            // The restart lambda receives the original changed flags rather than the computed
            // dirty ones.
            composerImpl.endRestartGroup()?.block = RestartGroupLambda(rowScope, changed, 7, item)
        }

        @JvmStatic
        fun NavItemIcon(
            label: String,
            icon: ItemIcon,
            style: ItemStyle,
            renderScope: RenderScope,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-2092920816)
            // NoIcon draws nothing. Only the restart lambda is registered, so the group stays
            // balanced.
            if (icon == NoIcon) {
                composerImpl.endRestartGroup()?.block =
                    NavItemIconRestartLambda(label, icon, style, renderScope, changed, 0)
            } else {
                // The icon tint is read from the style's view color state.
                val color = StateReaders.collectColor(
                    (style.viewStyle as ViewStyle).color as StateValue, 0L, composerImpl, 0, 1
                )
                val iconContent = w0_2(icon, renderScope, style, color)
                // A blank label means no tooltip, and the icon is then drawn bare.
                val tooltip = Extensions.nonBlankOrNull(label)
                composerImpl.startReplaceableGroup(1117305157)
                // unit becomes non-null only on the tooltip path. A null value afterwards means
                // the icon still has to be drawn directly.
                var unit: Unit? = null
                if (tooltip != null) {
                    androidx.compose.material3.t.a(
                        ComposableLambdas.composableLambda(
                            -75862335, composerImpl, TooltipLabelLambda(style, renderScope, label, changed)
                        ),
                        null,
                        ComposableLambdas.composableLambda(
                            -303083325, composerImpl, ContentInvokerLambda(iconContent, 4)
                        ),
                        composerImpl,
                        390
                    )
                    unit = Unit
                }
                composerImpl.end(false)
                if (unit == null) {
                    iconContent.invoke(composerImpl, 0)
                }
                composerImpl.endRestartGroup()?.block =
                    NavItemIconRestartLambda(label, icon, style, renderScope, changed, 1)
            }
        }

        /** Rethrows a copy of the exception when one can be made, the original otherwise. */
        @JvmStatic
        fun throwCopied(exception: Throwable) {
            // Any failure while making the copy is swallowed, so the caller always gets either the
            // copy or the original.
            var copy: Throwable? = null
            try {
                copy = io.ktor.utils.io.D_2.b(exception, exception)
            } catch (ignored: Throwable) {
            }
            // The function never returns normally. Every path ends in a throw.
            throw copy ?: exception
        }

        /** Waits until no pointer of the current event is pressed any more. */
        @JvmStatic
        suspend fun awaitAllPointersUp(scope: G_2) {
            // Starts from the changes of the current event, so it returns at once if nothing is
            // pressed.
            var changes = scope.f.s.a as List<*>
            while (changes.any { (it as androidx.compose.ui.input.pointer.t).d }) {
                // Each new event is awaited in the Final pass, after the other passes have had a
                // chance to handle it.
                val event = scope.b(PointerEventPass.Final) as androidx.compose.ui.input.pointer.h_2
                changes = event.a as List<*>
            }
        }

        @JvmStatic
        suspend fun awaitEachGesture(scope: J_2, block: Function2<Any?, Any?, Any?>) {
            // The caller's coroutine context is captured and handed to the gesture lambda along
            // with the block.
            val context = coroutineContext
            scope.x0(EachGestureLambda(context, block, null))
        }

        @JvmStatic
        fun getUserAgent(): String {
            // The agent is computed once and cached in a static field. An empty cached string
            // counts as unset, the same as null.
            if (TextUtils.isEmpty(com.google.common.reflect.a_2.a)) {
                // The system's http.agent property is preferred when it is set and non-empty.
                com.google.common.reflect.a_2.a = System.getProperty("http.agent")
                if (TextUtils.isEmpty(com.google.common.reflect.a_2.a)) {
                    val release = Build.VERSION.RELEASE
                    val model = Build.MODEL
                    // The fallback is built from the OS release, device model and build display
                    // ID.
                    com.google.common.reflect.a_2.a =
                        "(Linux; Android " + release + "; " + model + " Build/" + Build.DISPLAY + ")"
                }
            }
            return com.google.common.reflect.a_2.a!!
        }

        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
            // message may be null, in which case the exception carries no message.
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Zero passes. Only negative values throw, and they throw without a message.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun compareUnsigned(first: Byte, second: Byte): Int {
            // Both bytes are read as 0..255 before subtracting. For example, (byte) 0xFF and 1
            // give 254, while a signed comparison would put 0xFF below 1.
            return (first.toInt() and 0xff) - (second.toInt() and 0xff)
        }

        @JvmStatic
        fun createSizeStateController(
            size: ZPSize?,
            getStateVariable: Function1<Any?, Any?>,
            coroutineScope: CoroutineScope
        ): SizeStateController {
            return SizeStateController(size, getStateVariable, coroutineScope)
        }

        /** Asks each parser in turn; the stream is marked (5 MiB limit) and reset after every attempt. */
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(parsers: List<*>, stream: InputStream?, arrayPool: ArrayPool): Int {
            // A null stream cannot be probed and reports -1, the same as no parser recognizing it.
            var input: InputStream = stream ?: return -1
            // Streams without mark support are wrapped in a buffered stream backed by the array
            // pool, so each parser can rewind.
            if (!input.markSupported()) {
                input = RecyclableBufferedInputStream(input, arrayPool)
            }
            // Marks 5 MiB (5242880 bytes). Under the InputStream contract, a parser that reads
            // past this limit may make the later reset fail.
            input.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                val orientation: Int
                try {
                    orientation = parser.getOrientation(input, arrayPool)
                } catch (e: Throwable) {
                    // On a parser failure the stream is rewound before rethrowing, and no further
                    // parsers are tried.
                    input.reset()
                    throw e
                }
                // The first parser that returns something other than -1 decides the result.
                if (orientation != -1) {
                    input.reset()
                    return orientation
                }
                // Rewinding after every miss makes each parser start reading at the same position.
                input.reset()
            }
            // Reached when the list is empty or every parser returned -1.
            return -1
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getType(parsers: List<*>, stream: InputStream?, arrayPool: ArrayPool): ImageType {
            // getType mirrors getOrientation, with ImageType.UNKNOWN in place of -1 for a null
            // stream, misses and the final result.
            var input: InputStream = stream ?: return ImageType.UNKNOWN
            if (!input.markSupported()) {
                input = RecyclableBufferedInputStream(input, arrayPool)
            }
            input.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                val type: ImageType
                val unknown: ImageType
                try {
                    type = parser.getType(input)
                    unknown = ImageType.UNKNOWN
                } catch (e: Throwable) {
                    input.reset()
                    throw e
                }
                // The first parser whose answer is not UNKNOWN wins, and the stream is left
                // rewound to the mark.
                if (type != unknown) {
                    input.reset()
                    return type
                }
                input.reset()
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        fun horizontalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean, defaults: Int): Modifier {
            // Bit 2 of defaults forces enabled to true, as in verticalScroll. The last argument,
            // false, is what sets this apart from the vertical variant.
            val isEnabled = if ((defaults and 2) != 0) true else enabled
            return ComposedModifiers.composed(
                modifier,
                InspectorInfos.noInspectorInfo,
                androidx.compose.foundation.h_2(state, false, null, isEnabled, false)
            )
        }

        /** Five-bit index taken from the hash at the given shift. */
        @JvmStatic
        fun indexSegment(hash: Int, shift: Int): Int {
            // The result is always in 0..31, even for a negative hash, because of the mask. For
            // example, hash 928 with shift 5 gives 928 >> 5 = 29.
            return (hash shr shift) and 0x1f
        }

        /** True for the Unicode punctuation categories (Pc, Pd, Ps, Pe, Pi, Pf, Po). */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            // In java.lang.Character these types are 20 dash, 21 start, 22 end, 23 connector, 24
            // other, 29 initial quote and 30 final quote punctuation.
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }
    }

    /**
     * The default does nothing. Subclasses override it when they need setup at init.
     */
    open fun onInit() {}

    /**
     * Returns false unless a subclass overrides it.
     */
    open fun isSupported(): Boolean {
        return false
    }

    /**
     * Every concrete subclass must implement setup, teardown and clear.
     */
    abstract fun setup()
    abstract fun teardown()
    abstract fun clear()
}
